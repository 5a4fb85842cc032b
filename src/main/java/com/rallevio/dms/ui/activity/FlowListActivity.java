/*
 * Shows a paged list of passenger-flow records loaded through the presenter, with a drop-down
 * popup that filters by completion status and by date, and sends taps on a record to follow-up
 * screens. The page counters (current, size), the filter ids (flowId, dateId) and mList are shared
 * by every load path. onResume, onRefresh and the popup's confirm button go back to page 1 and
 * clear mList, while onLoadMore moves current forward. getFlowListSuccess then appends the records
 * and switches between the list and the empty view. A record's convert button calls UpdateStatus,
 * and postFlowAddDataSuccess either opens a screen chosen by projectOrClue or asks a yes/no
 * question that sends a further update.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowRecordBean;
import com.rallevio.dms.presenter.IFlowListPresenter;
import com.rallevio.dms.presenter.impl.FlowListPresentImp;
import com.rallevio.dms.ui.adapter.FlowSingleChoiceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.PopListBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.IosAlertDialog;
import com.galnovex.sh.common.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowListActivity extends BaseActivity<FlowListPresentImp> implements OnRefreshLoadMoreListener, IFlowListPresenter.IFlowListView {
    private ImageView ivClose;
    private ImageView imgTagFilter;
    private LinearLayout llSearch;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleFlow;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    /**
     * The employeeNo of the completion-status option picked in the popup, or empty when none is
     * picked; it is sent as a filter on every list request.
     */
    private String flowId = "";
    //客户状态列表
    private List<PopListBean> flowListStatus;
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView flowStatus;
    private FlowSingleChoiceAdapter flowAdapter;
    /**
     * The employeeNo of the date option picked in the popup, or empty; it is sent alongside flowId
     * on every list request.
     */
    private String dateId = "";
    private List<PopListBean> dateListStatus;
    private MyGridView dateStatus;
    private FlowSingleChoiceAdapter dateAdapter;

    //当前页面
    private int current = 1;
    //每页显示的数据量
    private int size = 10;
    /**
     * Backing list that mAdapter renders directly. Loads for page 1 clear it, and each successful
     * response appends to it, so the adapter has to be notified after every change.
     */
    private List<FlowRecordBean.DataBean.RecordsBean> mList =
            new ArrayList<>();

    private BaseQuickAdapter<FlowRecordBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Id of the record whose convert button was tapped last. UpdateStatus sends it, and the clue
     * branch of postFlowAddDataSuccess passes it on, so it must be set before UpdateStatus runs.
     */
    private String passengerFlowId;

    @Override
    protected FlowListPresentImp getPresenter() {
        return new FlowListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void doBusiness() {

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
    public int bindLayout() {
        return R.layout.activity_flow_list;
    }

    @Override
    public void initView(View view) {
        // Builds the option lists that the popup adapters wrap. Each popup opening creates new
        // adapters over these same list objects, so the chosen options stay marked between
        // openings.
        initData();
        ivClose = (ImageView) findViewById(R.id.iv_close);
        imgTagFilter = (ImageView) findViewById(R.id.img_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleFlow = (RecyclerView) findViewById(R.id.recycle_flow);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        // Must run after refreshLayout and recycleFlow are looked up, because it installs the
        // adapter and the refresh listener on them.
        initRecycle();

    }

    private void initData() {
        flowListStatus = new ArrayList<>();
        flowListStatus.add(new PopListBean("已完成", false, "0"));
        flowListStatus.add(new PopListBean("未完成", false, "1"));

        dateListStatus = new ArrayList<>();
        dateListStatus.add(new PopListBean("今日", false, "0"));
        dateListStatus.add(new PopListBean("三天内", false, "3"));
        dateListStatus.add(new PopListBean("一周内", false, "7"));
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleFlow.setLayoutManager(manager);
        // Binds each record to an item_flow_record row, using mList as its data, so clearing or
        // appending to mList changes what the rows show.
        mAdapter = new BaseQuickAdapter<FlowRecordBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_flow_record, mList) {
            /**
             * 利用子视图填充数据
             *
             * @param holder
             * @param item
             */
            @Override
            protected void convert(BaseViewHolder holder, FlowRecordBean.DataBean.RecordsBean item) {
                holder.setText(R.id.flow_record_item_name, item.getCustomerName());
                holder.setText(R.id.people_num, item.getArrivePeopleNum());

                // Rows are not reused for other records. The ll_change listener is only attached
                // when conversion is "1", and leave_date is only ever hidden, so a reused row
                // could keep those settings from an earlier record.
                holder.setIsRecyclable(false);
                String conversion = item.getConversion();//1表示可转化为商机
                String finish = item.getFinish();
                // With conversion "0", or any value other than "1", no listener is attached. With
                // "1", a tap sends status update 2 for this record, but only when the customer
                // name is non-empty.
                if ("0".equals(conversion)) {

                } else if ("1".equals(conversion)) {
                    holder.setOnClickListener(R.id.ll_change, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.getCustomerName() != null && !item.getCustomerName().equals("")) {
                                passengerFlowId = item.getPassengerFlowId();
                                UpdateStatus(2);
                            } else {
                                showToast("客户姓名不能为空");
                            }
                        }
                    });
                }
                // finish values "0", "1" and "2" each choose a label and a colour for tv_complete;
                // any other value leaves it as the layout defines it.
                if ("0".equals(finish)) {
                    holder.setVisible(R.id.tv_complete, true);
                    holder.setText(R.id.tv_complete, "未完成");
                    holder.setTextColor(R.id.tv_complete, getResources().getColor(R.color.main_red));
                } else if ("1".equals(finish)) {
                    holder.setVisible(R.id.tv_complete, true);
                    holder.setText(R.id.tv_complete, "已完成");
                    holder.setTextColor(R.id.tv_complete, getResources().getColor(R.color.base_blue));
                } else if ("2".equals(finish)) {
                    holder.setVisible(R.id.tv_complete, true);
                    holder.setText(R.id.tv_complete, "未转化");
                    holder.setTextColor(R.id.tv_complete, getResources().getColor(R.color.main_text_color));
                }
                if (!TextUtils.isEmpty(item.getArriveDate())) {
                    // The arrival date is a numeric timestamp string that Long.valueOf parses
                    // before formatting as month-day hour:minute; non-numeric text throws
                    // NumberFormatException here.
                    holder.setText(R.id.arrive_date, "进店时间:" + DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm"));
                } else {
                    holder.setText(R.id.arrive_date, "进店时间:");
                }
                // A leave time that is empty or exactly "0" counts as not left yet, so the row is
                // hidden instead of showing a label with no time.
                if (!TextUtils.isEmpty(item.getLeaveTime()) && !item.getLeaveTime().equals("0")) {
                    holder.setText(R.id.leave_date, "离店时间:" + DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm"));
                } else {
                    holder.setVisible(R.id.leave_date, false);
                }
                //判断是男还是女
                if (item.getSex() != null) {
                    if (getCodeName("SEX", item.getSex()).equals("男")) {
                        holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_boy);
                    } else {
                        holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_girl);
                    }
                }
            }
        };

        recycleFlow.setAdapter(mAdapter);
        // finish "0" opens SpreadFlowAddActivity for result 0x01. finish "1" opens
        // FlowIndexActivity when effective is "1" or "2", and otherwise the same
        // SpreadFlowAddActivity form. Any other finish value does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String finish = mList.get(position).getFinish();
            String effective = mList.get(position).getEffective();
            if ("0".equals(finish)) {
                Intent intent = new Intent(FlowListActivity.this, SpreadFlowAddActivity.class);
                intent.putExtra("flowId", mList.get(position).getPassengerFlowId());
                intent.putExtra("finish", mList.get(position).getFinish());
                intent.putExtra("effective", mList.get(position).getEffective());
                intent.putExtra("isCome", "1");
                intent.putExtra("type", "2");
                startActivityForResult(intent, 0x01);
            } else if ("1".equals(finish)) {
                if ("1".equals(effective) || "2".equals(effective)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flowId", mList.get(position).getPassengerFlowId());
                    startActivity(FlowIndexActivity.class, bundle);
                } else {
                    Intent intent = new Intent(FlowListActivity.this, SpreadFlowAddActivity.class);
                    intent.putExtra("flowId", mList.get(position).getPassengerFlowId());
                    intent.putExtra("finish", mList.get(position).getFinish());
                    intent.putExtra("effective", mList.get(position).getEffective());
                    intent.putExtra("isCome", "1");
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, 0x01);
                }

            }

        });
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is only logged; the list is reloaded by onResume when this screen comes back.
        if (resultCode == RESULT_OK && requestCode == 0x01) {
            Log.e("到这里吗", "是滴==");
        }
    }

    /**
     * Handles clicks from the activity's own views and from the popup, whose views get this
     * listener in initListenerPop.
     */
    @Override
    public void onViewClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.img_filter) {
            setDialog();
        } else if (id == R.id.tv_dismiss) {
            if (TextUtils.isEmpty(dateId) && TextUtils.isEmpty(flowId)) {
                imgTagFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            // Closing the popup this way keeps the current filter choices but does not reload, so
            // the list keeps its old filter until confirm or a refresh.
            popupWindow.dismiss();

        } else if (id == R.id.btn_reset) {
            // Clears both filter ids and every option mark without reloading; the list changes
            // only when confirm is pressed.
            setBtnCannotPress();
        } else if (id == R.id.btn_ok) {
            //请求网络请求数据
            if (TextUtils.isEmpty(dateId) && TextUtils.isEmpty(flowId)) {
                imgTagFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            // Reloads from page 1 using whatever flowId and dateId are set at this point.
            getFlowList();
            popupWindow.dismiss();
        }
    }

    /**
     * operationType is 2 from a row's convert button and 3 or 4 from the confirmation dialog. The
     * presenter's answer arrives in postFlowAddDataSuccess or postFlowAddDataFail, and both close
     * the loading dialog opened here.
     */
    private void UpdateStatus(int operationType) {
        Map<Object, Object> map = new HashMap<>();
        map.put("listFollowConvert ", 1);
        map.put("passengerFlowId", passengerFlowId);
        map.put("operationType", operationType);
        Log.e("==operationType", operationType + "");
        Log.e("==passengerFlowId", passengerFlowId);
        showLoadDialog(this);
        presenter.postFlowAddIndex(map);
    }

    /**
     * Uses btnOk, btnReset and both adapters, which exist only after setDialog has built the
     * popup. It is reached only through btn_reset, which is inside that popup.
     */
    private void setBtnCannotPress() {
        dateId = "";
        flowId = "";
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));

        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean bean : flowListStatus
        ) {
            bean.setType(false);
        }
        flowAdapter.notifyDataSetChanged();

        //日期状态
        for (PopListBean bean : dateListStatus
        ) {
            bean.setType(false);
        }
        dateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(this);
        imgTagFilter.setOnClickListener(this);
    }

    /**
     * Runs on first display and again after every screen opened from here returns, so changes made
     * there show up. The filters stay in place and only the paging is reset.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //重置list集合，重新
        showLoadDialog(mContext);
        mList.clear();
        //重置current 和 size
        current = 1;
        size = 10;
        this.presenter.getFlowListData(current, size, flowId, dateId);
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A new popup view is inflated on each opening, so its views, adapters and listeners are
        // replaced every time the filter icon is tapped.
        View popView = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.flow_record_filter, null);
        popInitView(popView);
        popupWindow = new PopupWindow(popView,
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A ColorDrawable with colour 0 is fully transparent; it is set as the popup background so
        // the content shows through, together with outside-touch dismissal.
        ColorDrawable cd = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false consumes nothing, so touches still reach the popup's content.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(flowId) && TextUtils.isEmpty(dateId)) {
                imgTagFilter.setImageDrawable(FlowListActivity.this.getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(FlowListActivity.this.getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
        });

        //防止输入框遮挡
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // PopupWindow keeps only the last mode set, so ADJUST_RESIZE replaces the STATE_UNCHANGED
        // value set just above.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //处理android 7.0以上的机型
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = llSearch.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Runs after popInitView, because the listeners are attached to the views it just looked
        // up.
        initListenerPop();

    }

    private void initListenerPop() {

        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);

    }

    private void popInitView(View popView) {
        tvDismiss = (TextView) popView.findViewById(R.id.tv_dismiss);
        btnReset = (Button) popView.findViewById(R.id.btn_reset);
        btnOk = (Button) popView.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) popView.findViewById(R.id.scrollView);
        llInner = (LinearLayout) popView.findViewById(R.id.ll_inner);
        // Posted to a Handler, so the scroll to the top happens only after the views already
        // queued for layout have been handled.
        scrollToTop(scrollView, llInner);
        flowStatus = (MyGridView) popView.findViewById(R.id.flow_status);
        dateStatus = (MyGridView) popView.findViewById(R.id.date_status);
        //客户状态
        flowAdapter = new FlowSingleChoiceAdapter(getApplicationContext(), flowListStatus);
        flowStatus.setAdapter(flowAdapter);
        // Tapping an option toggles its mark. Setting the mark copies its employeeNo into flowId
        // and clearing it empties flowId, so the last tapped option decides the filter.
        flowStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            flowAdapter.setDefSelect(position);
            if (flowListStatus.get(position).type) {
                flowListStatus.get(position).setType(false);
                flowAdapter.notifyDataSetChanged();
                Log.e("111", "选中后放开的内容" + flowListStatus.get(position).employeeNo);
                flowId = "";
            } else {
                flowListStatus.get(position).setType(true);
                flowAdapter.notifyDataSetChanged();
                Log.e("111", "选中的内容" + flowListStatus.get(position).employeeNo);
                flowId = flowListStatus.get(position).employeeNo;
            }
        });

        //日期状态
        dateAdapter = new FlowSingleChoiceAdapter(getApplicationContext(), dateListStatus);
        dateStatus.setAdapter(dateAdapter);
        // Same toggle as the status grid, but it drives dateId.
        dateStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            dateAdapter.setDefSelect(position);
            if (dateListStatus.get(position).type) {
                dateListStatus.get(position).setType(false);
                dateAdapter.notifyDataSetChanged();
                dateId = "";
            } else {
                dateListStatus.get(position).setType(true);
                dateAdapter.notifyDataSetChanged();
                dateId = dateListStatus.get(position).employeeNo;
            }
        });

    }

    /**
     * The Handler is tied to the calling thread's looper, so the scroll runs on a later pass. If
     * either view is null, nothing happens.
     */
    public static void scrollToTop(final View scroll, final View inner) {
        new Handler().post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The pull indicators are closed at once, and the loading dialog shows progress instead.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        //请求更多数据
        showLoadDialog(mContext);
        // current moves forward before the request; getFlowListFail moves it back if the page
        // fails.
        current++;
        this.presenter.getFlowListData(current, size, flowId, dateId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        showLoadDialog(mContext);
        current = 1;
        // The list is cleared before the request, so a successful response replaces the contents
        // instead of adding to them.
        mList.clear();
        this.presenter.getFlowListData(current, size, flowId, dateId);
    }

    @Override
    public void getFlowListSuccess(FlowRecordBean bean) {
        closeLoadingDialog();
        // Records are appended to whatever is already in mList. Page-1 callers clear it first, so
        // only onLoadMore adds to an existing list.
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                mList.add(bean.getData().getRecords().get(i));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();

            // The total match count is shown only while at least one filter is set.
            if (!TextUtils.isEmpty(dateId) || !TextUtils.isEmpty(flowId)) {
                ToastUtils.showShort(ContextHelper.getContext(), "符合条件的客流" + bean.getData().getTotal() + "条");
            }
            if (mList.size() == 0) {
                //隐藏内容
                recycleFlow.setVisibility(View.GONE);
                //提示
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无客流信息");
            } else {
                //显示内容
                recycleFlow.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
            // Load-more is switched off when the page just loaded reaches the reported page
            // count, including zero; any other page turns it on again.
            if (current >= bean.getData().getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.getRefreshFooter().setNoMoreData(false);
            }
        } else {
            //隐藏内容
            recycleFlow.setVisibility(View.GONE);
            //提示
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无客流信息");
        }
    }


    @Override
    public void getFlowListFail() {
        closeLoadingDialog();
        // A failed load-more gives back the page it advanced to, so the next one asks again.
        if (current > 1) {
            current--;
        }
    }

    @Override
    public void postFlowAddDataSuccess(FlowAddTransSuccessBean bean) {
        closeLoadingDialog();
        //商机还是线索
        if (bean.getData().getProjectOrClue() != null) {
            String projectOrClue = bean.getData().getProjectOrClue();
            //值为0则是新建线索 独立判断
            if (projectOrClue.equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putString("passengerFlowId", passengerFlowId);
                bundle.putString("type", "2");
                startActivity(ChanceConversionActivity.class, bundle);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (projectOrClue.equals("1")) {
                //值为1则编辑商机
                Bundle bundle = new Bundle();
                bundle.putString("projectId", bean.getData().getProjectId());
                startActivity(EditSaleChanceActivity.class, bundle);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (projectOrClue.equals("2")) {
                //值为2则跳转商机详情
                Bundle bundle = new Bundle();
                bundle.putString("projectId", bean.getData().getProjectId());
                startActivity(ChanceDetailsActivity.class, bundle);
                finish();
            } else if (projectOrClue.equals("4")) {
                //值为4则线索、商机、车辆都不能新建且弹框接口
                new IosAlertDialog(this).builder().setCancelable(false).setMsg(bean.getData().getIsOperation()).setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UpdateStatus(3);
                    }
                }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UpdateStatus(4);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }).show();

            }

        }
    }

    @Override
    public void postFlowAddDataFail(String error) {
        closeLoadingDialog();
    }

    /**
     * Unlike onResume and onRefresh, this load shows no loading dialog, but it resets paging the
     * same way.
     */
    private void getFlowList() {
        mList.clear();
        current = 1;
        if (this.presenter != null) {
            this.presenter.getFlowListData(current, size, flowId,dateId);
        }
        if (flowAdapter != null) {
            flowAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Looks up the display name for a code of the given type in the local SQLite code table.
     */
    public String getCodeName(String type, String content) {

        return SqlLiteUtil.getTcNameByCode(this, type, content);
    }
}
