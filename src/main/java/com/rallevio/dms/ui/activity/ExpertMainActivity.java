/*
 * Shows a question list in a NoScrollListview inside a ScrollView, fed through
 * ExpertQuestionAdapter from the list field. initView binds the views, builds the adapter over
 * that list and then calls initData, which fills the list and refreshes the adapter. No presenter
 * is used, and the listener, business and click hooks do nothing.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ExpertQuestionBean;
import com.rallevio.dms.ui.adapter.ExpertQuestionAdapter;
import com.rallevio.dms.utils.NoScrollListview;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家技师主页
 */
public class ExpertMainActivity extends BaseActivity {
    private TextView tv_title;
    private ScrollView scrollView;
    /**
     * 问题列表
     */
    private NoScrollListview listView;
    private ExpertQuestionAdapter adapter;
    /**
     * Created here so it exists before initView builds the adapter over it; initData later appends
     * to this same list, then notifies the adapter.
     */
    private List<ExpertQuestionBean> list=new ArrayList<ExpertQuestionBean>();

    @Override
    public int getTitleBarBg() {
        return 0;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_expert_main;
    }

    @Override
    public void initParam(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // The base title bar is hidden and the layout's own tv_title shows the heading instead.
        titleBarView.setVisibility(View.GONE);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("专家技师主页");
        scrollView=(ScrollView)view.findViewById(R.id.scrollView);
        // Starts the scroll view at the top.
        scrollView.smoothScrollTo(0,0);

        listView = (NoScrollListview) findViewById(R.id.listView);
        adapter = new ExpertQuestionAdapter(this,list);
        listView.setAdapter(adapter);
        initData();
    }


    private void initData() {
        // Adds six entries with identical id "1" and identical text, so the list shows six
        // identical rows.
        for (int i=0;i<6;i++){
            ExpertQuestionBean questionBean = new ExpertQuestionBean();
            questionBean.setId("1");
            questionBean.setContent("大家是否可适当九分裤");
            questionBean.setQustion("问题1");
            questionBean.setFrom("专家技师主页");
            list.add(questionBean);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onViewClick(View view) {

    }
}
