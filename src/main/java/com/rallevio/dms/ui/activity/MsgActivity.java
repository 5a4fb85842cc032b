/*
 * Shows the user's notices as a paged list with pull-to-refresh and load-more, and opens a
 * notice's details when a row is tapped. doBusiness requests page 1 of 10 through the presenter.
 * getNoticeListSuccess appends the returned records to recordLists, which is the list the adapter
 * draws, and switches between the list and the empty view. onRefresh resets the page and clears
 * the rows, while onLoadMore advances the page, and getNoticeListFail steps it back. A tap marks
 * the row read and fetches its details, which either open a follow-up plan screen for the user's
 * role or appear in a bottom dialog.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.NoticeDetailsBean;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.presenter.IMsgPresenter;
import com.rallevio.dms.presenter.impl.MsgPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity<MsgPresentImp> implements OnRefreshLoadMoreListener, UIUtils.OnMsgTransferViewClick, IMsgPresenter.IMsgView {


    private RecyclerView recycleFlow;
    private ImageView ivClose;
    /**
     * Draws one item_msg_record row per entry of recordLists, showing the content, a relative time
     * and a red dot for unread notices.
     */
    private BaseQuickAdapter<NoticeListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private List<NoticeListBean.DataBean.RecordsBean> mList;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout ll_no_search;

    private List<String> msgIndexList;
    private List<String> msgOutIndexList;

    private TextView tv_no_info;
    /**
     * 1-based page number sent with every list request; load-more raises it, refresh resets it to
     * 1, and a failed request lowers it again.
     */
    private int current = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * Holds the records of every page loaded so far; it is the list handed to the adapter, and row
     * clicks look up their record here by position.
     */
    List<NoticeListBean.DataBean.RecordsBean> recordLists = new ArrayList<>();
    private boolean isUpdate = false;

    @Override
    protected MsgPresentImp getPresenter() {
        return new MsgPresentImp(MsgActivity.this);
    }

    @Override
    public void initView(View view) {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleFlow = (RecyclerView) findViewById(R.id.recycle_msg);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);

        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleFlow.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<NoticeListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_msg_record, recordLists) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.RecordsBean item) {
                helper.setText(R.id.msg_tv_title, item.getContent());

                // Time is shown relative to now, trying whole days first, then hours, then
                // minutes. A record created 90 minutes ago has a day difference of 0 and an hour
                // difference of 1, so it shows "1小时前". When no difference is positive it shows
                // "刚刚".
                String createOn = DateUtil.stampToDate2(item.getCreateOn());
                long betweenDay = DateUtil.dateDiffDay(createOn, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
                long betweenHour = DateUtil.dateDiffHour(createOn, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
                long betweenMinute = DateUtil.dateDiffMinutes(createOn, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
                if (betweenDay > 0) {
                    helper.setText(R.id.msg_tv_time, betweenDay + "天前");
                } else if (betweenDay == 0 && betweenHour > 0) {
                    helper.setText(R.id.msg_tv_time, betweenHour + "小时前");
                } else if (betweenDay == 0 && betweenHour == 0 && betweenMinute > 0) {
                    helper.setText(R.id.msg_tv_time, betweenMinute + "分钟前");
                } else {
                    helper.setText(R.id.msg_tv_time, "刚刚");
                }

                // A readStatus of 0 shows the red dot and any other value hides it; the click
                // handler below sets 1 so the dot disappears.
                if (item.getReadStatus() == 0) {
                    helper.setVisible(R.id.fl_red_point, true);
                } else {
                    helper.setVisible(R.id.fl_red_point, false);
                }
            }
        };
        recycleFlow.setAdapter(mAdapter);
        // The row is marked read locally before the detail request, so the dot clears even if that
        // request fails; notifyDataSetChanged rebinds every visible row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    recordLists.get(position).setReadStatus(1);
                    adapter.notifyDataSetChanged();
                    showLoadDialog(this);
                    // The result arrives in getNoticeDetailSuccess or getNoticeDetailFail, and
                    // both close the dialog opened on the line above.
                    presenter.getNoticeDetail(recordLists.get(position).getId());
                }
        );
        // Pull-down and pull-up gestures both come back to this activity's onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every time this screen stops, an intent carrying data=refresh is sent both through
        // LocalBroadcastManager and as a normal broadcast, so receivers registered in either way
        // get it.
        Intent in = new Intent("android.intent.action.CART_BROADCAST");
        in.putExtra("data", "refresh");

        LocalBroadcastManager.getInstance(this).sendBroadcast(in);

        sendBroadcast(in);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_msg;
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        // Loads the first page once the screen is set up; the same three-argument call is used by
        // refresh and load-more.
        presenter.getNoticeList(current, 0, size);
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        // The gesture spinners are finished at once because the blocking load dialog shows
        // progress instead.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
        // Moves to the next page before requesting it; if page 3 is requested and fails,
        // getNoticeListFail returns current to 2 so the next pull asks for page 3 again.
        current++;

        showLoadDialog(this);
        presenter.getNoticeList(current, 0, size);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
        // The rows are cleared before the request so that the fresh page 1 replaces the old rows
        // instead of being appended after them.
        current = 1;


        showLoadDialog(this);
        recordLists.clear();
        mAdapter.notifyDataSetChanged();
        presenter.getNoticeList(current, 0, size);
    }

    @Override
    public void onMsgListClick(int position) {
        // Called back by the notice dialog opened in getNoticeDetailSuccess, which receives this
        // activity as its click listener.
        ToastUtils.showShort(ContextHelper.getContext(), "你选择了" + position);
    }

    @Override
    public void getNoticeListSuccess(NoticeListBean bean) {
        closeLoadingDialog();
        if (bean.getData() != null) {
            NoticeListBean.DataBean templateBean = bean.getData();
            if (templateBean.getRecords() != null) {
                List<NoticeListBean.DataBean.RecordsBean> records = templateBean.getRecords();


                // Appending serves both cases: after a refresh the list is already empty, and
                // after load-more the new page follows the earlier ones.
                recordLists.addAll(records);
                mAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                // The check uses the accumulated list, so an empty later page keeps the rows
                // already shown visible.
                if (recordLists.size() == 0) {
                    recycleFlow.setVisibility(View.GONE);
                    ll_no_search.setVisibility(View.VISIBLE);
                    tv_no_info.setText("暂无通知内容");
                } else {
                    recycleFlow.setVisibility(View.VISIBLE);
                    ll_no_search.setVisibility(View.GONE);
                }
            } else {
                recycleFlow.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无通知内容");
            }
            // Once the page just loaded equals the total page count, further load-more is
            // disabled; with 3 pages this happens after page 3 arrives.
            if (current == templateBean.getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }


        } else {
            recycleFlow.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无通知内容");
        }

    }

    @Override
    public void getNoticeListFail() {
        closeLoadingDialog();
        // The page is never lowered below 1, so a failed first load or refresh still retries page
        // 1.
        if (current > 1) {
            current--;
        }
    }

    @Override
    public void getNoticeDetailSuccess(NoticeDetailsBean bean) {
        closeLoadingDialog();
        if (bean.getData() != null) {
            NoticeDetailsBean.DataBean templateBean = bean.getData();
            // Each field starts as an empty string so that startsWith and the dialog never receive
            // null when the response omits a value.
            String businessType = "";
            String noticeDate = "";
            String content = "";
            String checkDetail = "";

            List<NoticeDetailsBean.DataBean.BusinessListBean> businessListBeans = new ArrayList<>();

            if (templateBean.getBusinessType() != null) {
                businessType = templateBean.getBusinessType();
            }

            if (templateBean.getCreateOn() != null) {
                noticeDate = DateUtil.stampToDate2(templateBean.getCreateOn());
            }

            if (templateBean.getTitle() != null) {
                content = templateBean.getTitle();
            }

            if (templateBean.getBusinessList() != null) {
                List<NoticeDetailsBean.DataBean.BusinessListBean> businessList = templateBean.getBusinessList();
                // Only a non-empty business list is copied; otherwise the dialog gets an empty
                // list.
                if (businessList.size() > 0) {
                    businessListBeans.addAll(businessList);
                }
            }

            if (templateBean.getCheckDetail() != null) {
                checkDetail = templateBean.getCheckDetail();
            }


            // business types starting with "4" open the role's follow-up plan; others show the notice dialog
            if (businessType.startsWith("4")) {
                // Users whose role is neither of these two values get no screen and no dialog for
                // these notices.
                if ("SALER".equals(AccountUtils.getRole())) {
                    startActivity(SalesFollowUpPlanActivity.class);
                } else if ("TELSALER".equals(AccountUtils.getRole())) {
                    startActivity(NetsFollowUpPlanActivity.class);
                }
            } else {
                // This activity is passed as the dialog's click listener, so the dialog's clicks
                // come back to onMsgListClick.
                UIUtils.alertBottomNotice(this,
                        content,
                        noticeDate,
                        businessType,
                        checkDetail,
                        businessListBeans,
                        this);

            }


        }

    }

    @Override
    public void getNoticeDetailFail() {
        // Only the dialog is closed; the row stays marked read.
        closeLoadingDialog();
    }

}
