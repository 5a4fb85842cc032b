/*
 * Shows a paged, searchable list of sales order records, with a drop-down popup for filtering by
 * order status, salesperson, car series and date range. doBusiness first asks the presenter for
 * the filter options. getManagerOrderFilterListSuccess stores them and then requests the first
 * page, and getManagerOrderListSuccess appends each returned page to mList. Every list request
 * sends the same shared state: current page, size, search text, the comma-joined series, user and
 * order ids, and startDateC/endDateC. The role from AccountUtils decides which filter sections and
 * which list column are visible. Popup views and option adapters exist only after setDialog has
 * run, so every popup-button handler depends on the popup having been opened.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ManagerOrderBaseData;
import com.rallevio.dms.presenter.IManagerOrderListPresenter;
import com.rallevio.dms.presenter.impl.ManagerOrderListPresentImp;
import com.rallevio.dms.ui.adapter.MultipleChoiceAdapter;
import com.rallevio.dms.ui.adapter.SingleChoiceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.ManagerOrderRecordBean;
import com.galnovex.sh.common.bean.PopListBean;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.NumberUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyGridView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the refresh/load-more listener for paging, the presenter's view callbacks for
 * results, and TextWatcher for the search box.
 */
public class ManagerOrderActivity extends BaseActivity<ManagerOrderListPresentImp> implements OnRefreshLoadMoreListener, IManagerOrderListPresenter.IManagerOrderListView, TextWatcher {
    private LinearLayout llTagFilter;
    private ImageView imgTagFilter;
    private LinearLayout llSearch;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleFollowUp;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    /**
     * Backing list shared with mAdapter. It is cleared before every page-1 request and grown by
     * getManagerOrderListSuccess, so it must be changed in place rather than reassigned.
     */
    private List<ManagerOrderRecordBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private BaseQuickAdapter<ManagerOrderRecordBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    //filter pop
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private LinearLayout llOrderStatus;
    private MyGridView orderStatus;
    private LinearLayout llUser;
    private MyGridView userStatus;
    private MyGridView seriesStatus;
    private TextView orderTvStartDate;
    private TextView orderTvEndDate;
    /**
     * Filter options as PopListBean(label, selected, id), where isType is the selected flag and
     * getEmployeeNo the id. Series and user options come from the server; order status options are
     * fixed in initData.
     */
    private List<PopListBean> seriesStatusList= new ArrayList<>();
    private List<PopListBean> userStatusList= new ArrayList<>();
    private List<PopListBean> orderStatusList= new ArrayList<>();
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter userStatusAdapter;
    private SingleChoiceAdapter orderStatusAdapter;
    /**
     * Rebuilt on every option tap to join the selected ids with commas before they are copied into
     * the matching id field.
     */
    private StringBuilder sbSeriesId;
    private StringBuilder sbUserId;
    private StringBuilder sbOrderId;
    /**
     * Comma-joined selected ids, or "" for no selection. They are written as soon as an option is
     * tapped, so a dismissed popup still leaves them applied to the next reload.
     */
    private String userId = "";
    private String seriesId = "";
    private String orderId = "";
    /**
     * One-based page number sent with each request; size is the page length of 10 records.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Holds the search text last submitted. It changes only on the keyboard search action or when
     * the box is cleared, not on every keystroke.
     */
    private String search = "";
    private ImageView searchImgDelete;
    private EditText etSearch;
    /**
     * Set only while the delete icon clears the box, so afterTextChanged skips its own reload and
     * the delete handler issues a single request instead.
     */
    private boolean isDelete = false;
    private Calendar calendar;
    /**
     * Display dates as "yyyy-MM-dd"; the C fields hold the DateUtil.dateToStamp1 form sent to the
     * presenter. An empty value means no bound, and the labels then read 今日 and 将来.
     */
    private String startDate = "";
    private String endDate = "";
    private String startDateC = "";
    private String endDateC = "";

    @Override
    protected ManagerOrderListPresentImp getPresenter() {
        return new ManagerOrderListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View hostView) {
        // initData builds the fixed order status options before initView binds the list, paging
        // and search views.
        initTitleBar("销售订单");
        initData();
        initView();
    }

    private void initView() {
        llTagFilter = (LinearLayout) findViewById(R.id.ll_tag_filter);
        imgTagFilter = (ImageView) findViewById(R.id.img_tag_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleFollowUp = (RecyclerView) findViewById(R.id.recycle_follow_up);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        LinearLayoutManager homeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleFollowUp.setLayoutManager(homeLayoutManager);
        // Binds each record row; one row layout serves both roles, with the salesperson column
        // toggled per role.
        mAdapter = new BaseQuickAdapter<ManagerOrderRecordBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderRecordBean.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_user_name, item.getCusName());
                helper.setText(R.id.tv_order_num, item.getBillno());
                // Only the SALER and SALMANAGER roles change the salesperson view; any other role
                // leaves it as the layout inflates it.
                if ("SALER".equals(AccountUtils.getRole())) {
                    helper.setVisible(R.id.tv_sales,false);
                }else if ("SALMANAGER".equals(AccountUtils.getRole())) {
                    helper.setVisible(R.id.tv_sales,true);
                    helper.setText(R.id.tv_sales, item.getPersonName());
                }
                helper.setText(R.id.tv_car_style,item.getSaleTypeName());
                helper.setText(R.id.tv_order_price, item.getLastPrice());
                //设置性别图标
                if ("男".equals(getCodeName("SEX",item.getSex()))) {
                    helper.setImageResource(R.id.tv_sex, R.mipmap.hone_icon_boy);
                } else if ("女".equals(getCodeName("SEX",item.getSex()))) {
                    helper.setImageResource(R.id.tv_sex, R.mipmap.home_icon_girl);
                } else {
                    helper.setImageDrawable(R.id.tv_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                }
                // The price string must parse as a double to be formatted by NumberUtils; a null
                // price shows " ￥0".
                if (item.getLastPrice() != null) {
                    helper.setText(R.id.tv_order_price, " ￥" + NumberUtils.formatString(Double.parseDouble(item.getLastPrice())));
                } else {
                    helper.setText(R.id.tv_order_price, " ￥0");
                }
                //设置配车状态
                if ("0".equals(item.getBmatch())) {
                    helper.setImageResource(R.id.img_order_state, R.mipmap.icon_order_status_no);
                } else if ("1".equals(item.getBmatch())) {
                    helper.setImageResource(R.id.img_order_state, R.mipmap.icon_order_status_co);
                }
            }
        };
        recycleFollowUp.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(this);
        // The keyboard search action commits the trimmed text and reloads from page 1 through
        // getOrderStatusList. Returning true consumes the action; other actions fall through to
        // the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                getOrderStatusList();
                return true;
            }
            return false;
        });
    }

    private void initData() {
        //主管工单筛选状态
        orderStatusList = new ArrayList<>();
        orderStatusList.add(new PopListBean("未配",false,"0"));
        orderStatusList.add(new PopListBean("已配",false,"1"));
    }

    @Override
    public void initListener() {
        // Both views use this activity as the click listener, and onViewClick tells them apart by
        // view id.
        llTagFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Only the filter options are requested here. The first page of orders is requested from
        // getManagerOrderFilterListSuccess, after the series and user lists are filled.
        presenter.getManagerOrderFilterListData();
    }

    @Override
    public void onViewClick(View view) {
        // Handles the list screen and popup views by id. The dismiss button only updates the
        // filter icon and closes the popup, while OK also reloads page 1 with the current
        // selections.
        final int id = view.getId();
        if (id == R.id.ll_tag_filter) {
            setDialog();
        } else if (id == R.id.tv_dismiss) {
            if ("SALMANAGER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(userId) && TextUtils.isEmpty(seriesId) & TextUtils.isEmpty(startDateC) && TextUtils.isEmpty(endDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(seriesId) & TextUtils.isEmpty(startDateC) && TextUtils.isEmpty(endDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
            popupWindow.dismiss();
        } else if (id == R.id.btn_reset) {
            setBtnCannotPress();
        } else if (id == R.id.btn_ok) {
            if ("SALMANAGER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(userId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(startDateC) && TextUtils.isEmpty(endDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(seriesId) & TextUtils.isEmpty(startDateC) && TextUtils.isEmpty(endDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
            popupWindow.dismiss();
            getOrderStatusList();
        } else if (id == R.id.search_img_delete) {
            // isDelete is true only around setText, so the watcher just hides the icon. This
            // branch then resets to page 1 and issues the one reload itself.
            isDelete = true;
            etSearch.setText("");
            isDelete = false;
            search = "";
            current = 1;
            mList.clear();
            presenter.getManagerOrderListData(current, size, search, seriesId, userId,orderId ,startDateC,endDateC);
        } else if (id == R.id.order_tv_start_date) {
            timePicker(1);
        } else if (id == R.id.order_tv_end_date) {
            timePicker(2);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends both indicators at once, then asks for the next page; getManagerOrderListSuccess
        // appends that page to the rows already shown.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current++;
        presenter.getManagerOrderListData(current, size, search, seriesId, userId,orderId ,startDateC,endDateC);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // Going back to page 1 and clearing mList first means the response replaces the list
        // instead of adding to it.
        current = 1;
        mList.clear();
        presenter.getManagerOrderListData(current, size, search, seriesId, userId,orderId ,startDateC,endDateC);
    }

    /**
     * 弹出popupWindow
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A new popup view is inflated on each open, so popInitView rebinds the fields and
        // initFilterUI builds new adapters. Selection flags still carry over because they live in
        // the shared PopListBean lists.
        View popupWindowView = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.manager_order_record_filter, null);
        popInitView(popupWindowView);
        // A focusable popup with a transparent background and outside touch enabled closes on a
        // tap outside it, which runs the dismiss listener below.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//FILL_PARENT
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if ("SALMANAGER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(userId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(startDateC) && TextUtils.isEmpty(endDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(seriesId) & TextUtils.isEmpty(startDateC) && TextUtils.isEmpty(endDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and up the height is set to the space below the search bar: for example,
        // heightPixels 1920 with rect.bottom 400 gives 1520. Older versions keep the MATCH_PARENT
        // height from the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = llSearch.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached last because popInitView must first assign the popup's views to
        // these fields.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        orderTvStartDate.setOnClickListener(this);
        orderTvEndDate.setOnClickListener(this);
    }
    private void popInitView(View popupWindowView) {
        tvDismiss = (TextView) popupWindowView.findViewById(R.id.tv_dismiss);
        btnReset = (Button) popupWindowView.findViewById(R.id.btn_reset);
        btnOk = (Button) popupWindowView.findViewById(R.id.btn_ok);
        //筛选内容
        scrollView = (ScrollView) popupWindowView.findViewById(R.id.scrollView);
        llInner = (LinearLayout) popupWindowView.findViewById(R.id.ll_inner);
        llOrderStatus = (LinearLayout) popupWindowView.findViewById(R.id.ll_order_status);
        orderStatus = (MyGridView) popupWindowView.findViewById(R.id.order_status);
        llUser = (LinearLayout) popupWindowView.findViewById(R.id.ll_user);
        userStatus = (MyGridView) popupWindowView.findViewById(R.id.user_status);
        seriesStatus = (MyGridView) popupWindowView.findViewById(R.id.series_status);
        orderTvStartDate = (TextView) popupWindowView.findViewById(R.id.order_tv_start_date);
        orderTvEndDate = (TextView) popupWindowView.findViewById(R.id.order_tv_end_date);
        // Reopening the popup shows the dates picked earlier, or the default labels when none are
        // set.
        if (TextUtils.isEmpty(startDate)) {
            orderTvStartDate.setText("今日");
        } else {
            orderTvStartDate.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            orderTvEndDate.setText("将来");
        } else {
            orderTvEndDate.setText(endDate);
        }
        // Resets the filter scroll position each time the popup is built.
        scrollToTop(scrollView, llInner);
        // SALER hides the salesperson section; SALMANAGER shows both the order status and
        // salesperson sections.
        if ("SALER".equals(AccountUtils.getRole())) {
            llUser.setVisibility(View.GONE);
            userStatus.setVisibility(View.GONE);
        } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
            llOrderStatus.setVisibility(View.VISIBLE);
            orderStatus.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.VISIBLE);
            userStatus.setVisibility(View.VISIBLE);
        }
        initFilterUI();
    }

    //Scroll to the top
    public static void scrollToTop(final View scroll, final View inner) {
        // The Handler is tied to the calling thread's looper, and posting delays the scroll until
        // after the current layout pass. Both views are null-checked inside the posted task.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    /**
     * Reset clears every filter field and date label, swaps the two buttons' colours, and
     * unselects every option in all three lists. It does not reload; the OK button does. The three
     * adapters must already exist, which holds once the popup has been built.
     */
    private void setBtnCannotPress() {
        userId = "";
        seriesId = "";
        orderId = "";
        startDate = "";
        endDate = "";
        startDateC = "";
        endDateC = "";
        orderTvStartDate.setText("今日");
        orderTvEndDate.setText("将来");
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean beanOrder : orderStatusList) {
            beanOrder.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();
        for (PopListBean beanSeries : seriesStatusList) {
            beanSeries.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean beanUser : userStatusList) {
            beanUser.setType(false);
        }
        userStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void getManagerOrderListSuccess(ManagerOrderRecordBean beanList) {
        // Null data shows the empty state without touching mList. Otherwise the records are
        // appended, and the empty view is shown only when mList is still empty.
        if (beanList.getData() != null) {
            for (int i = 0; i < beanList.getData().getRecords().size(); i++) {
                mList.add(beanList.getData().getRecords().get(i));
            }
            if (null != refreshLayout) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            // The matching total is shown only when a filter or date bound is set; search text
            // alone does not trigger it.
            if (!TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(userId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(startDateC) || !TextUtils.isEmpty(endDateC)) {
                ToastUtils.showShort(ContextHelper.getContext(), "符合条件的订单" + beanList.getData().getTotal() + "条");
            }
            // Reaching the page count (including zero) stops load-more; any other page turns it
            // on again. After that, refresh resets current to 1 before the next request.
            if (current >= beanList.getData().getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.getRefreshFooter().setNoMoreData(false);
            }
            // The check is on the whole accumulated list, so an empty later page keeps the earlier
            // rows visible.
            if (mList.size() == 0) {
                recycleFollowUp.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无订单");
            } else {
                recycleFollowUp.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
        } else {
            recycleFollowUp.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无订单");
        }
    }

    @Override
    public void getManagerOrderFilterListSuccess(ManagerOrderBaseData bean) {
        // Series and user options are added with none selected. The first order list request runs
        // after this whether or not data came back.
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().getCarsMap().size(); i++) {
                seriesStatusList.add(new PopListBean(bean.getData().getCarsMap().get(i).getSeriesName(), false, bean.getData().getCarsMap().get(i).getSeriesId()));
            }
            for (int i = 0; i < bean.getData().getUsersMap().size(); i++) {
                userStatusList.add(new PopListBean(bean.getData().getUsersMap().get(i).getPersonName(), false, bean.getData().getUsersMap().get(i).getUserId()));
            }
        }
        presenter.getManagerOrderListData(current, size, search, seriesId, userId,orderId ,startDateC,endDateC);
    }
    //系列填充显示
    private void initFilterUI() {
        // Each tap on an option flips its flag, then joins the ids of all selected options into
        // one comma-separated string.
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            // Ids A and B build "A,B,", which splits into 2 parts, so the trailing comma is cut to
            // give "A,B". One id "A," splits into 1 part and its comma is removed. No selection
            // builds "", which also splits into 1 part and stays "".
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + seriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + seriesId);
            }
        });
        userStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), userStatusList);
        userStatus.setAdapter(userStatusAdapter);
        userStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            userStatusList.get(position).setType(!userStatusList.get(position).isType());
            userStatusAdapter.notifyDataSetChanged();
            sbUserId = new StringBuilder();
            for (int i = 0; i < userStatusList.size(); i++) {
                if (userStatusList.get(i).isType()) {
                    sbUserId.append(userStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbUserId.toString().split(",").length == 1) {
                userId = sbUserId.toString().replace(",", "");
                Log.e("userIds111", "" + userId);
            } else {
                userId = sbUserId.substring(0, sbUserId.length() - 1);
                Log.e("userIds", "" + userId);
            }
        });
        orderStatusAdapter = new SingleChoiceAdapter(getApplicationContext(), orderStatusList);
        orderStatus.setAdapter(orderStatusAdapter);
        orderStatus.setOnItemClickListener((parent, itemView, position, id) -> {
            // Single choice: the tapped option is toggled and every other option is cleared. With
            // "0" selected, tapping "1" gives orderId "1"; tapping the selected "1" again gives
            // "".
            orderStatusList.get(position).setType(!orderStatusList.get(position).isType());
            orderStatusAdapter.notifyDataSetChanged();
            sbOrderId = new StringBuilder();
            for (int i = 0; i < orderStatusList.size(); i++) {
                if (i != position) {
                    orderStatusList.get(i).setType(false);
                }
                if (orderStatusList.get(i).isType()) {
                    sbOrderId.append(orderStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbOrderId.toString().split(",").length == 1) {
                orderId = sbOrderId.toString().replace(",", "");
                Log.e("orderId111", "" + orderId);
            } else {
                orderId = sbOrderId.substring(0, sbOrderId.length() - 1);
                Log.e("orderId", "" + orderId);
            }
        });
    }

    @Override
    public int bindLayout() {
        // Layout for the list screen; the popup uses its own layout, inflated in setDialog.
        return R.layout.activity_manager_order;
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the user empties the box by hand, the unfiltered list reloads from page 1.
        // Non-empty text only shows the delete icon, because a search is submitted through the
        // keyboard action.
        if (!isDelete) {
            if (s.toString().length() == 0) {
                current = 1;
                search = "";
                mList.clear();
                presenter.getManagerOrderListData(current, size, search, seriesId, userId,orderId ,startDateC,endDateC);
                searchImgDelete.setVisibility(View.GONE);
            } else {
                searchImgDelete.setVisibility(View.VISIBLE);
            }
        } else {
            if (s.toString().length() == 0) {
                searchImgDelete.setVisibility(View.GONE);
            } else {
                searchImgDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared page-1 reload used by the keyboard search action and the OK button, keeping all
     * current filters.
     */
    private void getOrderStatusList() {
        Log.e("seriesId", seriesId + "m");
        current = 1;
        mList.clear();
        presenter.getManagerOrderListData(current, size, search, seriesId, userId,orderId ,startDateC,endDateC);
    }

    /**
     * 选择时间
     */
    private void timePicker(final int type) {
        // Type 1 sets the start date and type 2 the end date, and the dialog opens on today. If
        // dateToStamp1 throws ParseException, the C field keeps its earlier value.
        calendar = Calendar.getInstance();
        new DatePickerDialog(ManagerOrderActivity.this, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (1 == type) {
                startDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    startDateC = DateUtil.dateToStamp1(startDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The dates are compared only when the other bound is set; with no end date, any
                // start date is accepted and shown.
                if (!TextUtils.isEmpty(endDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                    // The start must be strictly before the end. An equal or later date clears
                    // only the side just picked; a cleared start label shows "今日" again.
                    if (DateUtil.compareDate(startDate, endDate) == 1 || DateUtil.compareDate(startDate, endDate) == 0) {
                        startDate = "";
                        startDateC = "";
                        orderTvStartDate.setText("今日");
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(startDate, endDate) == -1) {
                        orderTvStartDate.setText(startDate);
                    }
                } else {
                    orderTvStartDate.setText(startDate);
                }
            } else if (2 == type) {
                endDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    endDateC = DateUtil.dateToStamp1(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Mirrors the start-date rule: an end date that is not after the start date clears
                // only the end date and its C value.
                if (!TextUtils.isEmpty(startDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                    if (DateUtil.compareDate(startDate, endDate) == 1 || DateUtil.compareDate(startDate, endDate) == 0) {
                        endDate = "";
                        endDateC = "";
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(startDate, endDate) == -1) {
                        orderTvEndDate.setText(endDate);
                    }
                } else {
                    orderTvEndDate.setText(endDate);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    //代码项转名称
    public String getCodeName(String tcId,String tcCode){
      return SqlLiteUtil.getTcNameByCode(this,tcId,tcCode);
    }


}
