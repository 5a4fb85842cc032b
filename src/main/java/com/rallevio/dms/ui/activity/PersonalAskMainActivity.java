/*
 * Shows a screen with three tabs and a list of expert questions. initView hides the base title
 * bar, finds the tab views, binds ExpertQuestionAdapter to the list this activity owns and fills
 * it with sample rows. initListener sends tab taps to onViewClick, which only restyles the tabs
 * and never changes what the list holds. No presenter is used.
 */
package com.rallevio.dms.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ExpertQuestionBean;
import com.rallevio.dms.ui.adapter.ExpertQuestionAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalAskMainActivity extends BaseActivity {


    /**
     * Tab containers; initListener registers each with this activity as click handler, and the
     * tapped container's id picks the branch in onViewClick.
     */
    private LinearLayout post;
    private LinearLayout video;
    private LinearLayout questionAnswer;

    /**
     * Tab labels; the selected one gets the ask_expert_num color and bold face, the other two get
     * black_666666 and normal face.
     */
    private TextView postText;
    private TextView videoText;
    private TextView questionAnswerText;

    /**
     * Underline indicators, one per tab; after a tap exactly one is VISIBLE and the others
     * INVISIBLE, so they keep their space and the tab row does not shift.
     */
    private ImageView postLine;
    private ImageView videoLine;
    private ImageView questionAnswerLine;

    private ListView listView;
    private ExpertQuestionAdapter adapter;
    /**
     * Shared with the adapter by reference, so rows appear by adding to this list and then calling
     * notifyDataSetChanged.
     */
    private List<ExpertQuestionBean> list = new ArrayList<>();


    @Override
    public int bindLayout() {
        return R.layout.activity_personal_ask_main;
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        //隐藏title
        titleBarView.setVisibility(View.GONE);
        post = view.findViewById(R.id.post);
        video = view.findViewById(R.id.video);
        questionAnswer = view.findViewById(R.id.questionAnswer);
        postText = view.findViewById(R.id.postText);
        videoText = view.findViewById(R.id.videoText);
        questionAnswerText = view.findViewById(R.id.questionAnswerText);
        postLine = view.findViewById(R.id.postLine);
        videoLine = view.findViewById(R.id.videoLine);
        questionAnswerLine = view.findViewById(R.id.questionAnswerLine);
        listView = view.findViewById(R.id.listView);
        // The adapter must exist before initData runs, because initData calls notifyDataSetChanged
        // on it.
        adapter = new ExpertQuestionAdapter(this,list);
        listView.setAdapter(adapter);
        initData();
    }

    /**
     * Appends six rows with identical id, content, question and source values; each call adds to
     * the list, so a second call would leave twelve rows.
     */
    private void initData(){
        //构造测试数据
        for (int i = 0;i < 6;i++){
            ExpertQuestionBean bean = new ExpertQuestionBean();
            bean.setId("1");
            bean.setContent("大家是否可适当九分裤");
            bean.setQustion("问题1");
            bean.setFrom("个人主页");
            list.add(bean);
        }
        // Needed because the rows were added after setAdapter, and the list view redraws only on
        // this notice.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onViewClick(View v) {
        // Each if tests its own id; a click from any other view changes nothing, and no branch
        // reloads the list.
        int id = v.getId();
        //我的帖子
        if(id == R.id.post){
            postText.setTextColor(getResources().getColor(R.color.ask_expert_num));
            videoText.setTextColor(getResources().getColor(R.color.black_666666));
            questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
            postText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            videoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            postLine.setVisibility(View.VISIBLE);
            videoLine.setVisibility(View.INVISIBLE);
            questionAnswerLine.setVisibility(View.INVISIBLE);
        }
        //我的视频
        if(id == R.id.video){
            postText.setTextColor(getResources().getColor(R.color.black_666666));
            videoText.setTextColor(getResources().getColor(R.color.ask_expert_num));
            questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
            postText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            videoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            postLine.setVisibility(View.INVISIBLE);
            videoLine.setVisibility(View.VISIBLE);
            questionAnswerLine.setVisibility(View.INVISIBLE);
        }
        //答疑解惑
        if(id == R.id.questionAnswer){
            postText.setTextColor(getResources().getColor(R.color.black_666666));
            videoText.setTextColor(getResources().getColor(R.color.black_666666));
            questionAnswerText.setTextColor(getResources().getColor(R.color.ask_expert_num));
            postText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            videoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            postLine.setVisibility(View.INVISIBLE);
            videoLine.setVisibility(View.INVISIBLE);
            questionAnswerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter for this screen, so nothing here calls into one.
        return null;
    }

    @Override
    public int getTitleBarBg() { //返回title背景颜色
        // Zero background id; the title bar is hidden in initView in any case.
        return 0;
    }

    @Override
    public void initListener()
    {
        post.setOnClickListener(this);
        video.setOnClickListener(this);
        questionAnswer.setOnClickListener(this);
    }
}
