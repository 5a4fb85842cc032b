/*
 * Shows a screen whose list, inside a scroll view, is filled with six blank AnswerDetailBean items
 * as placeholder data; it uses no presenter, and the remaining BaseActivity hooks are left empty.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.AnswerDetailBean;
import com.rallevio.dms.ui.adapter.AnswerDetailAdapter;
import com.rallevio.dms.utils.NoScrollListview;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AnswerDetailActivity extends BaseActivity {

    private ScrollView scrollView;
    private NoScrollListview listView;
    //模拟6条数据
    private List<AnswerDetailBean> list = new ArrayList<>();
    private AnswerDetailAdapter adapter;

    @Override
    public void initView(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        // Scrolls to the top once the view is built, so the page opens at its start.
        scrollView.smoothScrollTo(0, 0);

        listView = (NoScrollListview) findViewById(R.id.listView);
        adapter = new AnswerDetailAdapter(this, list);
        listView.setAdapter(adapter);
        // Runs after setAdapter, so the adapter already holds the shared list when initData fills
        // it and calls notifyDataSetChanged.
        initData();
    }

    /**
     * 模拟数据
     */
    private void initData() {
        for (int i = 0; i < 6; i++) {
            // Each bean is created with its no-argument constructor and nothing is set on it.
            AnswerDetailBean bean = new AnswerDetailBean();
            list.add(bean);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_answer_detail;
    }


    @Override
    public void doBusiness() {

    }

    @Override
    public int getTitleBarBg() {
        return 0;
    }

    @Override
    public void initListener() {

    }


}
