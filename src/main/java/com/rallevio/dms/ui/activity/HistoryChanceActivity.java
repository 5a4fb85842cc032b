/*
 * Shows one customer's past sales opportunities. The customer's phone number comes from the start
 * Bundle, and the rows come from the presenter. initParam reads the phone number. initView builds
 * a vertical RecyclerView whose adapter is backed directly by the lists field, and doBusiness
 * shows a loading dialog and makes the request. The presenter answers through
 * getHistoryChanceSuccess or getHistoryChanceFail. Success appends rows and switches between the
 * list and an empty-state view. Pull-to-refresh clears lists and makes the request again, and
 * tapping a row opens HistoryChanceDetailsActivity with that row's projectId. Because the adapter
 * holds the same list object, every add or clear must be followed by notifyDataSetChanged.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.HistoryChanceBean;
import com.rallevio.dms.presenter.IHistoryChancePresenter;
import com.rallevio.dms.presenter.impl.HistoryChancePresentImp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：历史机会列表
 */

public class HistoryChanceActivity extends BaseActivity<HistoryChancePresentImp> implements IHistoryChancePresenter.IHistoryChanceView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private RecyclerView recycle_history_chance;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<HistoryChanceBean.DataBean, BaseViewHolder> mAdapter;
    /**
     * Replaced in initParam; Bundle.getString gives null when the "mobilePhone" key is absent.
     */
    private String mobilePhone = "";
    /**
     * The adapter's own backing list, so row positions index straight into it.
     */
    List<HistoryChanceBean.DataBean> lists = new ArrayList<>();
    private LinearLayout ll_no_search;
    private TextView tv_no_info;

    @Override
    protected HistoryChancePresentImp getPresenter() {
        return new HistoryChancePresentImp(this);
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
    public int bindLayout() {
        return R.layout.activity_history_chance;
    }

    @Override
    public void initParam(Bundle params) {
        // params must not be null, or this line throws.
        mobilePhone = params.getString("mobilePhone");
    }

    @Override
    public void initView(View view) {
        initTitleBar("历史机会");
        recycle_history_chance = (RecyclerView) findViewById(R.id.recycle_history_chance);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle_history_chance.setLayoutManager(layoutManager);
        // Each row fills only the fields that are non-null; a null field leaves that view as it
        // was.
        mAdapter = new BaseQuickAdapter<HistoryChanceBean.DataBean, BaseViewHolder>(R.layout.item_list_history_chance,
                lists) {
            @Override
            protected void convert(BaseViewHolder helper, HistoryChanceBean.DataBean item) {
                if (item != null) {
                    if (item.getCustomerName() != null) {
                        helper.setText(R.id.tv_histoty_chance_name, item.getCustomerName());
                    }
                    if (item.getCarName() != null) {
                        helper.setText(R.id.tv_car_name, item.getCarName());
                    }
                    if (item.getGender() != null) {
                        // The gender code is turned into a display name through the local SQLite
                        // dictionary "SEX". The name "男" selects the boy icons, and any other name
                        // selects the girl icons.
                        if (getCodeName("SEX", item.getGender()).equals("男")) {
                            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.hone_icon_boy);
                            helper.setBackgroundRes(R.id.iv_header_icon, R.mipmap.moren_boy);
                        } else {
                            helper.setBackgroundRes(R.id.iv_sex, R.mipmap.home_icon_girl);
                            helper.setBackgroundRes(R.id.iv_header_icon, R.mipmap.moren_girl);
                        }
                    }
                    if (item.getProjectStatus() != null) {
                        // Status "1" shows the success image and "2" the defeat image; any other
                        // code leaves the background untouched.
                        if (item.getProjectStatus().equals("1")) {
                            helper.setBackgroundRes(R.id.iv_defeat_or_success, R.mipmap.img_success);
                        } else if (item.getProjectStatus().equals("2")) {
                            helper.setBackgroundRes(R.id.iv_defeat_or_success, R.mipmap.img_defeat);
                        }
                    }
                    if (item.getStartTime() != null){
                        helper.setText(R.id.tv_begin_time,DateUtil.stampToDate2(item.getStartTime()));
                    }
                    if (item.getEndTime() != null){
                        helper.setText(R.id.tv_end_time,DateUtil.stampToDate2(item.getEndTime()));
                    }
                }
            }
        };
        recycle_history_chance.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With load-more off, only pull-to-refresh reaches onRefresh; onLoadMore would run only if
        // this were enabled.
        refreshLayout.setEnableLoadMore(false);
        findViewById(R.id.view).setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {
        // Both presenter callbacks close this dialog.
        showLoadDialog(this);
        presenter.getHistoryChanceList(mobilePhone);
    }

    @Override
    public void getHistoryChanceSuccess(HistoryChanceBean bean) {
        closeLoadingDialog();
        // Null or empty data shows the empty-state view with "暂无历史机会"; otherwise rows are
        // appended.
        if (bean.getData() != null && bean.getData().size() > 0) {
            List<HistoryChanceBean.DataBean> data = bean.getData();
            // Appends rather than replaces, so a refresh clears lists before asking again, keeping
            // rows from doubling.
            lists.addAll(data);
            mAdapter.notifyDataSetChanged();
            if (lists.size() == 0) {
                recycle_history_chance.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无历史机会");
            } else {
                recycle_history_chance.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
        } else {
            recycle_history_chance.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无历史机会");
        }
    }

    @Override
    public void getHistoryChanceFail() {
        // On failure only the dialog closes; rows and visibility stay as they were.
        closeLoadingDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes lists, the adapter's own list, so it matches the tapped row.
        bundle.putString("projectId", lists.get(position).getProjectId());
        startActivity(HistoryChanceDetailsActivity.class, bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            // The refresh indicator is finished before the request starts; the loading dialog
            // shows progress instead.
            refreshlayout.finishRefresh(true);//传入false表示刷新失败
            refreshlayout.finishLoadMore(true);//传入false表示加载失败
        }
        showLoadDialog(this);
        lists.clear();
        presenter.getHistoryChanceList(mobilePhone);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);//传入false表示刷新失败
            refreshlayout.finishLoadMore(true);//传入false表示加载失败
        }
        showLoadDialog(this);
        // Clearing and notifying first removes the old rows at once; the success callback refills
        // the list.
        lists.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getHistoryChanceList(mobilePhone);
    }

    /**
     * Looks up the display name for code tcCode in dictionary tcId through SqlLiteUtil.
     */
    public String getCodeName(String tcId, String tcCode) {
        return SqlLiteUtil.getTcNameByCode(this, tcId, tcCode);
    }

}
