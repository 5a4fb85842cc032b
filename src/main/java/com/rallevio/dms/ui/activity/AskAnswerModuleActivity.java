/*
 * Shows the question-and-answer list in two tabs, unresolved and resolved.
 * AskAnswerModulePresenterImp loads the data and reports back through the unresolved/resolved
 * success and fail callbacks and the ranking callbacks. The shared list is the adapter's data.
 * onResume, a tab tap and pull-to-refresh each reset pageNum to 1 and clear the list before asking
 * the presenter, while load-more keeps the rows and appends the next page. solvetype decides which
 * presenter call each of these paths makes, so it must be set before a request goes out. onResume
 * also reloads the user's avatar, name and personal ranking each time the screen comes back.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.AskAnswerModuleBean;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.presenter.IAskAnswerModulePresenter;
import com.rallevio.dms.presenter.impl.AskAnswerModulePresenterImp;
import com.rallevio.dms.ui.adapter.AskAnswerModuleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答专区
 */

public class AskAnswerModuleActivity extends BaseActivity<AskAnswerModulePresenterImp> implements OnRefreshLoadMoreListener, IAskAnswerModulePresenter.IAskAnswerModuleView{
	private TextView unresolvedText;
	private TextView resolvedText;
	private ImageView unresolvedLine;
	private ImageView resolvedLine;
	private TextView myAnswerMain;
	private ListView listView;
	private TextView ranking;
	private LinearLayout rankingList;
	/**
	 * Single backing list shared by the adapter and the item click handler. The success callbacks
	 * only append to it, so any path that starts a fresh load must clear it first.
	 */
	private List<AskAnswerModuleBean.DataInfo> list = new ArrayList<AskAnswerModuleBean.DataInfo>();
	private AskAnswerModuleAdapter adapter;
	/**
	 * Page position sent to the presenter. It starts at 1 and is reset to 1 on resume, refresh and
	 * tab switch.
	 */
	private int pageNum = 1;
	private int pageSize = 10;
	private String solvetype = "0";//0：未解决问答，1：已解决问答
	private LinearLayout unresolved;
	private LinearLayout resolved;
	private TextView name;
	private CircleImageView circle_img;
	private SmartRefreshLayout refreshLayout;
	/**
	 * Total from the last unresolved response; the unresolved tab label shows it only when it is
	 * non-zero.
	 */
	private int unresolvedNum = 0;//未解决数量
	/**
	 * Bound to the main looper, so the adapter notifications posted from the success callbacks run
	 * on the UI thread whatever thread delivers the callback.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected AskAnswerModulePresenterImp getPresenter() {
		return new AskAnswerModulePresenterImp(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("=====",AccountUtils.getHeaderPic());
		ImageLoaderUtils.setImage1(circle_img, AccountUtils.getHeaderPic(), R.mipmap.icon_jetta_moren);
		name.setText(AccountUtils.getPersonName());
		pageNum = 1;
		// Clearing and notifying before the request hides the old rows while waiting, and keeps
		// the response from being appended to them.
		list.clear();
		adapter.notifyDataSetChanged();
		if (solvetype.equals("0")) {
			presenter.unresolved(pageNum,pageSize);
		} else {
			presenter.resolved(pageNum,pageSize);
		}
		// The ranking loads independently of the selected tab; its result arrives in
		// mypersonalRankingSuccess.
		presenter.personalRanking();
	}
	
	@Override
    public int bindLayout() {
        return R.layout.activity_ask_answer_module;
    }

	@Override
    public void initView(View view) {
		initTitleBar("问答专区");
		unresolved = (LinearLayout) view.findViewById(R.id.unresolved);
		resolved= (LinearLayout) view.findViewById(R.id.resolved);
		unresolvedText = (TextView) view.findViewById(R.id.unresolvedText);
		resolvedText = (TextView) view.findViewById(R.id.resolvedText);
		unresolvedLine = (ImageView) view.findViewById(R.id.unresolvedLine);
		resolvedLine = (ImageView) view.findViewById(R.id.resolvedLine);
		myAnswerMain = (TextView) view.findViewById(R.id.myAnswerMain);
		listView = (ListView) view.findViewById(R.id.listView);
		ranking = (TextView) view.findViewById(R.id.ranking);
		rankingList = (LinearLayout) view.findViewById(R.id.rankingList);

		// The activity is the listener for both pull-to-refresh and load-more; see onRefresh and
		// onLoadMore.
		refreshLayout =  findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshLoadMoreListener(this);

		circle_img = (CircleImageView)findViewById(R.id.circle_img);
		name = (TextView) findViewById(R.id.name);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent intent = new Intent(AskAnswerModuleActivity.this,AskAnswerDetailActivity.class);
				intent.putExtra("type","查看回答");
				intent.putExtra("bbsId", list.get(i).getBbsId());
				startActivity(intent);
			}
		});
		// The adapter receives solvetype as it is now ("0"); a tab switch gives it a new adapter.
		adapter = new AskAnswerModuleAdapter(this,list,solvetype);
		listView.setAdapter(adapter);
    }

	@Override
	public void onViewClick(View v) {
		int id = v.getId();
		if (id == R.id.unresolved) {
			solvetype = "0";
			pageNum = 1;
			list.clear();
			listView.setAdapter(adapter = new AskAnswerModuleAdapter(this, list, solvetype));
			unresolvedText.setTextColor(getResources().getColor(R.color.ask_expert_black));
			resolvedText.setTextColor(getResources().getColor(R.color.ask_edit));
			unresolvedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			resolvedText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			unresolvedLine.setVisibility(View.VISIBLE);
			resolvedLine.setVisibility(View.INVISIBLE);
			presenter.unresolved(pageNum, pageSize);
		}
		if(id == R.id.resolved){
			solvetype = "1";
			pageNum = 1;
			list.clear();
			listView.setAdapter(adapter = new AskAnswerModuleAdapter(this, list, solvetype));
			unresolvedText.setTextColor(getResources().getColor(R.color.ask_edit));
			resolvedText.setTextColor(getResources().getColor(R.color.ask_expert_black));
			unresolvedText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			resolvedText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			unresolvedLine.setVisibility(View.INVISIBLE);
			resolvedLine.setVisibility(View.VISIBLE);
			presenter.resolved(pageNum, pageSize);
		}
		// Both navigation branches below pass the same type extra value to their target screens.
		if (id == R.id.myAnswerMain) {
			Intent intent = new Intent(AskAnswerModuleActivity.this,MyOrOtherExpertAnswerMainActivity.class);
			intent.putExtra("type","我的主页");
			startActivity(intent);
		}
		if (id == R.id.rankingList) {
			Intent intent = new Intent(AskAnswerModuleActivity.this,RankingListActivity.class);
			intent.putExtra("type","我的主页");
			startActivity(intent);
		}
	}

	@Override
    public void initListener() {
		unresolved.setOnClickListener(this);
		resolved.setOnClickListener(this);
		myAnswerMain.setOnClickListener(this);
		rankingList.setOnClickListener(this);
    }

	@Override
    public void doBusiness() {

    }
	
	@Override
    public void initParam(Bundle arg0) {

    }

	@Override
	public int getTitleBarBg() {
		return R.color.common_color_white;
	}

	@Override
	public int getTitleBarId() {
		return R.layout.layout_base_titlebar_white;
	}

	@Override
	public void unresolvedSuccess(AskAnswerModuleBean beanInfo) {
		closeLoadingDialog();
		if (beanInfo.getData() != null) {
			// Example: a total of 5 makes the label 未解决(5); a total of 0 leaves it as plain 未解决.
			unresolvedNum = beanInfo.getData().getTotal();
			if (unresolvedNum == 0) {
				unresolvedText.setText("未解决");
			} else {
				unresolvedText.setText("未解决("+unresolvedNum+")");
			}
			if (beanInfo.getData().getData() != null) {
				for (int i = 0; i < beanInfo.getData().getData().size(); i++) {
					list.add(beanInfo.getData().getData().get(i));
				}
				// The refresh and load-more indicators are closed here too, although onRefresh and
				// onLoadMore already close them when the gesture starts.
				if (refreshLayout != null) {
					refreshLayout.finishRefresh(true);
					refreshLayout.finishLoadMore(true);
				}

				handler.post(new Runnable() {
					@Override
					public void run() {
						//这边是UI线程
						adapter.notifyDataSetChanged();
					}
				});

			} else {
				if (list.size() == 0) {
					Toast.makeText(this, "暂无数据", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
				}
			}
		} else {
			if (list.size() == 0) {
				Toast.makeText(this, "暂无数据", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void unresolvedFail() {
		list.clear();
		adapter.notifyDataSetChanged();
		Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public void resolvedSuccess(AskAnswerModuleBean beanInfo) {
		closeLoadingDialog();
		if (beanInfo.getData() != null) {
			if (beanInfo.getData().getData() != null) {
				for (int i = 0; i < beanInfo.getData().getData().size(); i++) {
					list.add(beanInfo.getData().getData().get(i));
				}
				if (refreshLayout != null) {
					refreshLayout.finishRefresh(true);
					refreshLayout.finishLoadMore(true);
				}

				handler.post(new Runnable() {
					@Override
					public void run() {
						//这边是UI线程
						adapter.notifyDataSetChanged();
					}
				});

			} else {
				if (list.size() == 0) {
					Toast.makeText(this, "暂无数据", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
				}
			}
		} else {
			if (list.size() == 0) {
				Toast.makeText(this, "暂无数据", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "没有更多数据了", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void resolvedFail() {
		list.clear();
		adapter.notifyDataSetChanged();
		Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public void mypersonalRankingSuccess(ClueBean beanInfo) {
		// The ranking value is shown as returned; a null value falls back to the text 0 plus an
		// error toast.
		if (beanInfo.getData() != null) {
			ranking.setText(beanInfo.getData());
		} else {
			ranking.setText("0");
			Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void mypersonalRankingFail() {
		Toast.makeText(this, "获取排行榜数据失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		if (refreshLayout != null) {
			refreshLayout.finishRefresh(true);
			refreshLayout.finishLoadMore(true);
		}
		pageNum = pageNum + pageSize;
		if (solvetype.equals("0")) {
			presenter.unresolved(pageNum, pageSize);
		} else {
			presenter.resolved(pageNum, pageSize);
		}
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		if (refreshLayout != null) {
			refreshLayout.finishRefresh(true);
			refreshLayout.finishLoadMore(true);
		}

		pageNum = 1;
		list.clear();
		adapter.notifyDataSetChanged();
		if (solvetype.equals("0")) {
			presenter.unresolved(pageNum, pageSize);
		} else {
			presenter.resolved(pageNum, pageSize);
		}
	}

}
