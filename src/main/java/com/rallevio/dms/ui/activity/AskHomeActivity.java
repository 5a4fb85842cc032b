/*
 * Shows a screen with four tabs (recommend, fan activity, questions and answers, hotspot) above a
 * list. Tapping a tab only restyles the four tab headers; nothing here changes the list content
 * when the tab changes. initView fills the list once, with six default-constructed
 * QuestionAndAnswerBean items. No presenter is created, because getPresenter returns null.
 */
package com.rallevio.dms.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.QuestionAndAnswerBean;
import com.rallevio.dms.ui.adapter.QuestionAndAnswerAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
* 问答首页
*/

public class AskHomeActivity extends BaseActivity {
	private TextView recommendText;
	private TextView fanActivityText;
	private TextView questionAnswerText;
	private TextView hotspotText;
	private ImageView recommendLine;
	private ImageView fanActivityLine;
	private ImageView questionAnswerLine;
	private ImageView hotspotLine;
    private ListView listView;
    private LinearLayout recommend;
    private LinearLayout fanActivity;
    private LinearLayout questionAnswer;
    private LinearLayout hotspot;
	/**
	 * Backing data for QuestionAndAnswerAdapter; only initData adds to it.
	 */
	private List<QuestionAndAnswerBean> list = new ArrayList<QuestionAndAnswerBean>();
	private QuestionAndAnswerAdapter adapter;
	
	@Override
    public int bindLayout() {
        return R.layout.activity_ask_home;
    }
	
	@Override
    public void initView(View view) {
		// Hides the title bar view provided by BaseActivity on this screen.
		titleBarView.setVisibility(View.GONE);
		recommend = (LinearLayout) view.findViewById(R.id.recommend);
		fanActivity = (LinearLayout) view.findViewById(R.id.fanActivity);
		questionAnswer = (LinearLayout) view.findViewById(R.id.questionAnswer);
		hotspot = (LinearLayout) view.findViewById(R.id.hotspot);
		recommendText = (TextView) view.findViewById(R.id.recommendText);
		fanActivityText = (TextView) view.findViewById(R.id.fanActivityText);
		questionAnswerText = (TextView) view.findViewById(R.id.questionAnswerText);
		hotspotText = (TextView) view.findViewById(R.id.hotspotText);
		recommendLine = (ImageView) view.findViewById(R.id.recommendLine);
		fanActivityLine = (ImageView) view.findViewById(R.id.fanActivityLine);
		questionAnswerLine = (ImageView) view.findViewById(R.id.questionAnswerLine);
		hotspotLine = (ImageView) findViewById(R.id.hotspotLine);
		listView = (ListView) view.findViewById(R.id.listView);
		// The adapter is attached while the list is still empty, so initData must notify it after
		// adding items or the rows would not appear.
		adapter = new QuestionAndAnswerAdapter(this,list);
        listView.setAdapter(adapter);
		initData();
	}
	
	private void initData() {
		// Adds six default-constructed beans, giving six rows. The count is fixed here and not
		// read from any response.
		for (int i = 0; i < 6; i++) {
			QuestionAndAnswerBean bean = new QuestionAndAnswerBean();
			list.add(bean);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onViewClick(View v) {
		int id = v.getId();
		if(id == R.id.recommend){
			recommendText.setTextColor(getResources().getColor(R.color.ask_expert_num));
			fanActivityText.setTextColor(getResources().getColor(R.color.black_666666));
			questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
			hotspotText.setTextColor(getResources().getColor(R.color.black_666666));
			recommendText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			fanActivityText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			hotspotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			// The unit is passed explicitly, so the sizes are dip values rather than the sp unit
			// that setTextSize(float) uses.
			recommendText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
			fanActivityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			questionAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			hotspotText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			recommendLine.setVisibility(View.VISIBLE);
			// GONE, unlike INVISIBLE, also frees the underline's layout space while it is hidden.
			fanActivityLine.setVisibility(View.GONE);
			questionAnswerLine.setVisibility(View.GONE);
			hotspotLine.setVisibility(View.GONE);
		}
		if (id == R.id.fanActivity) {
			recommendText.setTextColor(getResources().getColor(R.color.black_666666));
			fanActivityText.setTextColor(getResources().getColor(R.color.ask_expert_num));
			questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
			hotspotText.setTextColor(getResources().getColor(R.color.black_666666));
			recommendText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			fanActivityText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			hotspotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			recommendText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			fanActivityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
			questionAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			hotspotText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			recommendLine.setVisibility(View.GONE);
			fanActivityLine.setVisibility(View.VISIBLE);
			questionAnswerLine.setVisibility(View.GONE);
			hotspotLine.setVisibility(View.GONE);
		}
		if (id == R.id.questionAnswer) {
			recommendText.setTextColor(getResources().getColor(R.color.black_666666));
			fanActivityText.setTextColor(getResources().getColor(R.color.black_666666));
			questionAnswerText.setTextColor(getResources().getColor(R.color.ask_expert_num));
			hotspotText.setTextColor(getResources().getColor(R.color.black_666666));
			recommendText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			fanActivityText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			hotspotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			recommendText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			fanActivityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			questionAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
			hotspotText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			recommendLine.setVisibility(View.GONE);
			fanActivityLine.setVisibility(View.GONE);
			questionAnswerLine.setVisibility(View.VISIBLE);
			hotspotLine.setVisibility(View.GONE);
		}
		if (id == R.id.hotspot) {
			recommendText.setTextColor(getResources().getColor(R.color.black_666666));
			fanActivityText.setTextColor(getResources().getColor(R.color.black_666666));
			questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
			hotspotText.setTextColor(getResources().getColor(R.color.ask_expert_num));
			recommendText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			fanActivityText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			hotspotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			recommendText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			fanActivityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			questionAnswerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
			hotspotText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
			recommendLine.setVisibility(View.GONE);
			fanActivityLine.setVisibility(View.GONE);
			questionAnswerLine.setVisibility(View.GONE);
			hotspotLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initListener() {
		recommend.setOnClickListener(this);
		fanActivity.setOnClickListener(this);
		questionAnswer.setOnClickListener(this);
		hotspot.setOnClickListener(this);
	}

	@Override
	public void doBusiness() {
		
	}

	@Override
	public void initParam(Bundle arg0) {
		
	}

	@Override
	protected IBasePresenter getPresenter() {
		return null;
	}

	@Override
	public int getTitleBarBg() {
		return 0;
	}
}
