/*
 * A question list screen with four header tabs (post, video, Q&A, comment). initView builds the
 * list adapter and then fills its list with six identical entries. A tap on a tab only restyles
 * the tab headers so that the tapped one looks selected. No presenter or network work is involved.
 */
package com.rallevio.dms.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ExpertQuestionBean;
import com.rallevio.dms.ui.adapter.ExpertQuestionAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAskActivity extends BaseActivity{

    /**
     * Tab containers; initListener routes their clicks to onViewClick.
     */
    private LinearLayout post,video,questionAnswer,comment;
    /**
     * Tab titles: the selected one gets the ask_expert_num colour and bold, and the others get
     * black_666666 and normal weight.
     */
    private TextView postText,videoText,questionAnswerText,commentText;
    /**
     * Tab underlines: the selected one is VISIBLE and the others INVISIBLE, so the header layout
     * keeps its size when the selection changes.
     */
    private ImageView postLine,videoLine,questionAnswerLine,commentLine;
    private ListView listView;
    private ExpertQuestionAdapter adapter;
    /**
     * Backing list shared with the adapter; initData fills it after the adapter is created.
     */
    private List<ExpertQuestionBean> list=new ArrayList<>();
    private ScrollView scrollView;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_ask;
    }

    @Override
    public int getTitleBarBg() {
        return 0;
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        post=(LinearLayout) view.findViewById(R.id.post);
        video=(LinearLayout)view.findViewById(R.id.video);
        questionAnswer=(LinearLayout)view.findViewById(R.id.questionAnswer);
        comment=(LinearLayout)view.findViewById(R.id.comment);
        postText=(TextView)view.findViewById(R.id.postText);
        videoText=(TextView)view.findViewById(R.id.videoText);
        questionAnswerText=(TextView)view.findViewById(R.id.questionAnswerText);
        commentText=(TextView)view.findViewById(R.id.commentText);
        postLine=(ImageView)view.findViewById(R.id.postLine);
        videoLine=(ImageView)view.findViewById(R.id.videoLine);
        questionAnswerLine=(ImageView)view.findViewById(R.id.questionAnswerLine);
        commentLine=(ImageView)view.findViewById(R.id.commentLine);
        listView=(ListView)view.findViewById(R.id.listView);
        // The adapter is built on the still-empty list, so the later notifyDataSetChanged is what
        // makes the entries appear.
        adapter=new ExpertQuestionAdapter(this,list);
        listView.setAdapter(adapter);
        scrollView=(ScrollView)view.findViewById(R.id.scrollView);
        // Scrolls the outer ScrollView to the top when the view is set up.
        scrollView.smoothScrollTo(0,0);
        initData();
    }

    private void initData() {
        // Adds six entries that carry the same id, content, question and source text.
        for(int i=0;i<6;i++){
            ExpertQuestionBean bean=new ExpertQuestionBean();
            bean.setId("1");
            bean.setContent("大家是否可适当九分裤");
            bean.setQustion("问题1");
            bean.setFrom("个人主页");
            list.add(bean);
        }

        // A single notify after the loop redraws the list once instead of once per entry.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {
        post.setOnClickListener(this);
        video.setOnClickListener(this);
        questionAnswer.setOnClickListener(this);
        comment.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        // Each case marks exactly one tab selected and resets the other three, so tapping the
        // current tab just reapplies the same styles; the list content is not changed by any tab.
        switch (v.getId()){
            case R.id.post:
                postText.setTextColor(getResources().getColor(R.color.ask_expert_num));
                videoText.setTextColor(getResources().getColor(R.color.black_666666));
                questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
                commentText.setTextColor(getResources().getColor(R.color.black_666666));
                postText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                videoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                commentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                postLine.setVisibility(View.VISIBLE);
                videoLine.setVisibility(View.INVISIBLE);
                questionAnswerLine.setVisibility(View.INVISIBLE);
                commentLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.video:
                postText.setTextColor(getResources().getColor(R.color.black_666666));
                videoText.setTextColor(getResources().getColor(R.color.ask_expert_num));
                questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
                commentText.setTextColor(getResources().getColor(R.color.black_666666));
                postText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                videoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                commentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                postLine.setVisibility(View.INVISIBLE);
                videoLine.setVisibility(View.VISIBLE);
                questionAnswerLine.setVisibility(View.INVISIBLE);
                commentLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.questionAnswer:
                postText.setTextColor(getResources().getColor(R.color.black_666666));
                videoText.setTextColor(getResources().getColor(R.color.black_666666));
                questionAnswerText.setTextColor(getResources().getColor(R.color.ask_expert_num));
                commentText.setTextColor(getResources().getColor(R.color.black_666666));
                postText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                videoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                commentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                postLine.setVisibility(View.INVISIBLE);
                videoLine.setVisibility(View.INVISIBLE);
                questionAnswerLine.setVisibility(View.VISIBLE);
                commentLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.comment:
                postText.setTextColor(getResources().getColor(R.color.black_666666));
                videoText.setTextColor(getResources().getColor(R.color.black_666666));
                questionAnswerText.setTextColor(getResources().getColor(R.color.black_666666));
                commentText.setTextColor(getResources().getColor(R.color.ask_expert_num));
                postText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                videoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                questionAnswerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                commentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                postLine.setVisibility(View.INVISIBLE);
                videoLine.setVisibility(View.INVISIBLE);
                questionAnswerLine.setVisibility(View.INVISIBLE);
                commentLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
