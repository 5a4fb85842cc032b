/*
 * Shows a paged list of sales follow-up visits and lets the user narrow it by search text, a
 * due-date chip and a filter popup. Each change of a criterion goes through getList. getList
 * resets to page one, clears mList and asks the presenter for data, passing every criterion held
 * in the fields. getSalesVisitListSuccess then appends the returned records and updates the chip
 * counts and the empty view. Pull-to-refresh restarts at page one, while load-more advances the
 * page and appends. The filter popup is rebuilt on each open from the stored filter fields, and a
 * detail screen opened from a row reloads the list when it returns RESULT_OK.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.rallevio.dms.bean.SaleVisitListBean;
import com.rallevio.dms.presenter.ISalesVisitPresenter;
import com.rallevio.dms.presenter.impl.SalesVisitPresentImp;
import com.rallevio.dms.ui.adapter.MultipleChoiceAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.PopListBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyGridView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * description：销售回访
 */
public class SalesVisitActivity extends BaseActivity<SalesVisitPresentImp>
        implements TextWatcher,
        OnRefreshLoadMoreListener,
        ISalesVisitPresenter.ISalesVisitView {
    private LinearLayout llTagFilter;
    private ImageView imgTagFilter;
    private LinearLayout llSearch;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleSaleVisit;
    /**
     * The adapter is built over mList itself, so any change to mList only shows after a notify
     * call on this adapter.
     */
    private BaseQuickAdapter<SaleVisitListBean.DataBean.VisitListBean.RecordsBean,
            BaseViewHolder> mAdapter;
    /**
     * Accumulates records across pages. It is cleared before every page-one request and filled
     * only by getSalesVisitListSuccess.
     */
    private List<SaleVisitListBean.DataBean.VisitListBean.RecordsBean> mList = new ArrayList<>();
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private ImageView searchImgDelete;
    private EditText etSearch;
    private TextView tvButtonOver;
    private TextView tvButtonToday;
    private TextView tvButtonFuture;
    /**
     * Codes of the checked visit-type options joined by commas, for example 05,07. Empty means no
     * type filter is sent.
     */
    private String visitTypeId = "";//回访状态列表Id
    /**
     * Page number sent to the presenter. It starts at 1, is reset to 1 by every reload and is
     * raised by one on each load-more.
     */
    private int current = 1;
    /**
     * Number of records requested per page.
     */
    private int size = 10;
    /**
     * Holds the search text only after the keyboard search action, so typing alone does not change
     * the query.
     */
    private String search = "";//选择类型搜索
    /**
     * 0 for overdue, 1 for today, 2 for future, or empty for no date chip. selected sets it;
     * unSelected and clearStatus empty it.
     */
    private String checkDate = "";//选中日期
    /**
     * Request code that ties the detail screen's result back to onActivityResult.
     */
    private final int JUMPTODETAILS = 1;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView visitTypeStatus;
    /**
     * Three visit-type options built once in initData. Every popup open wraps this same list in a
     * new adapter, so checked flags survive closing and reopening the popup.
     */
    private List<PopListBean> visitTypeStatusList;
    private PopupWindow popupWindow;
    private MultipleChoiceAdapter visitTypeStatusAdapter;
    private StringBuilder sbVisitTypeId;
    //================================================================
    private TextView saleVisitTvPlanStartDate;
    private TextView saleVisitTvPlanEndDate;
    private TextView saleVisitTvBuyStartDate;
    private TextView saleVisitTvBuyEndDate;
    /**
     * Recreated at the current time on each picker open, so the dialog starts on today and the
     * picked day is then written into it.
     */
    private Calendar calendar;
    /**
     * Filter dates in yyyy-MM-dd form. They are used for the popup labels and to test whether any
     * popup filter is active.
     */
    private String planStartDate = "";
    private String planEndDate = "";
    private String buyStartDate = "";
    private String buyEndDate = "";
    /**
     * The same four dates converted by DateUtil.dateToStamp1. Only these suffixed copies are
     * passed to the presenter.
     */
    private String planStartDateC = "";
    private String planEndDateC = "";
    private String buyStartDateC = "";
    private String buyEndDateC = "";

    @Override
    protected SalesVisitPresentImp getPresenter() {
        // The activity itself is handed over as the view, so list results come back through
        // getSalesVisitListSuccess.
        return new SalesVisitPresentImp(this);
    }


    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sales_visit;
    }

    @Override
    public void initParam(Bundle bundle) {
    }

    @Override
    public void initView(View rootView) {
        initTitleBar(getString(R.string.sale_visit));
        initData();
        initView();
    }

    private void initData() {
        visitTypeStatusList = new ArrayList<>();
        // The third argument is the code that goes into visitTypeId. It matches the action types
        // 05, 06 and 07 that convert turns into row labels.
        visitTypeStatusList.add(new PopListBean("3小时", false, "05"));
        visitTypeStatusList.add(new PopListBean("1天", false, "06"));
        visitTypeStatusList.add(new PopListBean("7天", false, "07"));
    }

    private void initView() {
        llTagFilter = (LinearLayout) findViewById(R.id.ll_tag_filter);
        imgTagFilter = (ImageView) findViewById(R.id.img_tag_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleSaleVisit = (RecyclerView) findViewById(R.id.recycle_sale_visit);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        searchImgDelete = findViewById(R.id.search_img_delete);
        etSearch = findViewById(R.id.et_search);
        // Watching the text lets afterTextChanged reload the list as soon as the box is emptied.
        etSearch.addTextChangedListener(this);
        // Only the keyboard search action commits the trimmed text into search and reloads from
        // page one. Returning true consumes that action; other actions are left to the default
        // handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                getList();
                return true;
            }
            return false;
        });
        //列表设置
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        // Vertical, not reversed, one row per visit record.
        recycleSaleVisit.setLayoutManager(manager);
        mAdapter = new BaseQuickAdapter<SaleVisitListBean.DataBean.VisitListBean.RecordsBean,
                BaseViewHolder>(R.layout.item_sale_visit_record, mList) {
            // Fills one row from one record. The sex code is turned into a display name through
            // getCodeName with the SEX type. A male or female name picks the matching icon and
            // avatar, and any other name falls back to neutral images.
            @Override
            protected void convert(BaseViewHolder helper, SaleVisitListBean.DataBean.VisitListBean.RecordsBean item) {
                //姓名
                helper.setText(R.id.sale_visit_record_item_name, item.getCusName());
                //车系
                helper.setText(R.id.sale_visit_record_item_car_index, item.getSaleTypeName());
                //性别
                if ("男".equals(getCodeName("SEX", item.getSex()))) {
                    helper.setImageResource(R.id.sale_visit_record_item_sex, R.mipmap.hone_icon_boy);
                    helper.setImageResource(R.id.sale_visit_record_item_head, R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX", item.getSex()))) {
                    helper.setImageResource(R.id.sale_visit_record_item_sex, R.mipmap.home_icon_girl);
                    helper.setImageResource(R.id.sale_visit_record_item_head, R.mipmap.moren_girl);
                } else {
                    helper.setImageDrawable(R.id.sale_visit_record_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                    helper.setImageResource(R.id.sale_visit_record_item_head, R.mipmap.icon_head_moren);
                }
                //回访类型
                if ("05".equals(item.getActionType())) {//3小时
                    // The list shows 3h for code 05, while the popup labels the same code 3小时.
                    helper.setText(R.id.sale_visit_record_item_action_type, "3h");
                } else if ("06".equals(item.getActionType())) {//1天
                    helper.setText(R.id.sale_visit_record_item_action_type, "1天");
                } else if ("07".equals(item.getActionType())) {//7天
                    helper.setText(R.id.sale_visit_record_item_action_type, "7天");
                }
                //回访时间
                helper.setText(R.id.sale_visit_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanExec()), "yyyy-MM-dd HH:mm"));
                //拨打电话
                helper.setOnClickListener(R.id.sale_visit_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calling and texting start only when the record has a mobile number.
                        // Dialing goes through UIUtils.requestPermission with that number, and the
                        // text message opens with an empty body.
                        if (item.getMobile() != null) {
                            UIUtils.requestPermission(SalesVisitActivity.this, item.getMobile());
                        }
                    }
                });
                //发短信
                helper.setOnClickListener(R.id.sale_visit_record_item_sms, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getMobile() != null) {
                            UIUtils.sendMessageByIntent(SalesVisitActivity.this, item.getMobile(), "");
                        }
                    }
                });
            }
        };
        // From here on, rows are drawn from mList through this adapter.
        recycleSaleVisit.setAdapter(mAdapter);
        // position indexes mList directly, which lines up with the rows because the adapter wraps
        // that same list. The record's visitId is the only value handed to the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("visitId", mList.get(position).getVisitId());
            // Started for a result so onActivityResult can reload the list after the detail screen
            // returns RESULT_OK.
            startActivityForResult(SaleVisitDetailsActivity.class, bundle, JUMPTODETAILS);
        });
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //头部滚动条
        tvButtonOver = (TextView) findViewById(R.id.tv_button_over);
        // The three chips are the overdue, today and future date filters. Each successful load
        // rewrites their labels with counts.
        tvButtonToday = (TextView) findViewById(R.id.tv_button_today);
        tvButtonFuture = (TextView) findViewById(R.id.tv_button_future);
    }

    /**
     * Puts the filter icon back. If any popup filter is set, it clears the visit-type code and
     * unchecks every option. It then reloads from page one. The four date fields are left as they
     * are.
     */
    private void RefreshUI() {
        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
        //重置条件
        if (TextUtils.isEmpty(visitTypeId) && TextUtils.isEmpty(planStartDate) && TextUtils.isEmpty(planEndDate) && TextUtils.isEmpty(buyStartDate) && TextUtils.isEmpty(buyEndDate)) {
        } else {
            visitTypeId = "";
            for (PopListBean popListBean : visitTypeStatusList) {
                popListBean.setType(false);
            }
            visitTypeStatusAdapter.notifyDataSetChanged();
        }
        getList();
    }

    @Override
    public void onViewClick(View view) {
        // Clicks for both the screen and the popup arrive here through setOnClickListener(this)
        // and are routed by view id. The popup ids can only arrive after setDialog has bound those
        // views.
        int i = view.getId();
        if (i == R.id.ll_tag_filter) {
            //筛选按钮
            setDialog();
        } else if (i == R.id.tv_dismiss) {
            // Closing with the X leaves any chosen filters in the fields without reloading. They
            // still take effect on the next request, because every request reads those fields.
            if (TextUtils.isEmpty(visitTypeId) && TextUtils.isEmpty(planStartDate) && TextUtils.isEmpty(planEndDate) && TextUtils.isEmpty(buyStartDate) && TextUtils.isEmpty(buyEndDate)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            popupWindow.dismiss();
        } else if (i == R.id.btn_reset) {
            // Reset clears every filter field and label, but it neither reloads nor closes the
            // popup.
            setBtnCannotPress();
        } else if (i == R.id.btn_ok) {
            if (TextUtils.isEmpty(visitTypeId) && TextUtils.isEmpty(planStartDate) && TextUtils.isEmpty(planEndDate) && TextUtils.isEmpty(buyStartDate) && TextUtils.isEmpty(buyEndDate)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            // On confirm, the date chip and checkDate are cleared whichever chip was selected,
            // then page one is reloaded with the popup filters. A confirmed popup filter therefore
            // never carries a chip filter with it.
            if (tvButtonToday.isSelected() || tvButtonFuture.isSelected() || tvButtonOver.isSelected()) {
                clearStatus();
                getList();
            } else {
                clearStatus();
                getList();
            }
            popupWindow.dismiss();
        } else if (i == R.id.search_img_delete) {
            // Setting empty text fires afterTextChanged, which already clears search and reloads.
            // The assignment that follows only repeats the clearing.
            etSearch.setText("");
            search = "";
        } else if (i == R.id.tv_button_over) {
            // Tapping a selected chip deselects it and drops the date filter. Tapping an
            // unselected one selects it and clears the other two, so at most one chip is selected
            // at a time. The reload starts inside selected or unSelected, before the other two
            // chips are cleared.
            Log.e("===", "1");
            if (tvButtonOver.isSelected()) {
                tvButtonOver.setSelected(false);
                unSelected(1);
            } else {
                tvButtonOver.setSelected(true);
                selected(1);
            }
            tvButtonToday.setSelected(false);
            tvButtonFuture.setSelected(false);
        } else if (i == R.id.tv_button_today) {
            Log.e("===", "22");
            if (tvButtonToday.isSelected()) {
                tvButtonToday.setSelected(false);
                unSelected(2);
            } else {
                tvButtonToday.setSelected(true);
                selected(2);
            }
            tvButtonOver.setSelected(false);
            tvButtonFuture.setSelected(false);
        } else if (i == R.id.tv_button_future) {
            Log.e("===", "33");
            if (tvButtonFuture.isSelected()) {
                tvButtonFuture.setSelected(false);
                unSelected(3);
            } else {
                tvButtonFuture.setSelected(true);
                selected(3);
            }
            tvButtonOver.setSelected(false);
            tvButtonToday.setSelected(false);
        } else if (i == R.id.sale_visit_tv_plan_start_date) {
            // The index tells timePicker which field to fill: 1 and 2 are the plan range, 3 and 4
            // the purchase range.
            timePicker(1);
        } else if (i == R.id.sale_visit_tv_plan_end_date) {
            timePicker(2);
        } else if (i == R.id.sale_visit_tv_buy_start_date) {
            timePicker(3);
        } else if (i == R.id.sale_visit_tv_buy_end_date) {
            timePicker(4);
        }
    }

    /**
     * Any deselection, whichever chip it was, clears the date filter and reloads from page one.
     */
    private void unSelected(int dateType) {
        checkDate = "";
        getList();
    }

    /**
     * Chips 1, 2 and 3 map to checkDate values 0, 1 and 2 before the reload. Any other value
     * leaves checkDate unchanged but still reloads.
     */
    private void selected(int dateType) {
        if (1 == dateType) {
            checkDate = "0";//逾期
        } else if (2 == dateType) {
            checkDate = "1";//今日
        } else if (3 == dateType) {
            checkDate = "2";//将来
        }
        getList();
    }

    @Override
    public void initListener() {
        // The popup buttons are wired separately in initListenerPop, because those views only
        // exist after the popup is inflated.
        llTagFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        tvButtonOver.setOnClickListener(this);
        tvButtonToday.setOnClickListener(this);
        tvButtonFuture.setOnClickListener(this);
    }

    /**
     * The first load uses the starting field values: page 1, ten records, and empty search, chip,
     * type and date filters.
     */
    @Override
    public void doBusiness() {
        //获取列表
        presenter.getSalesVisitListData(current, size, checkDate, search, visitTypeId, planStartDateC, planEndDateC, buyStartDateC, buyEndDateC);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied box drops the text filter and reloads at once. Non-empty text only shows the
        // clear icon and waits for the search action.
        if (s.toString().length() == 0) {
            search = "";
            searchImgDelete.setVisibility(View.GONE);
            getList();
        } else {
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both indicators are closed when the request is made; getSalesVisitListSuccess closes
        // them again when data arrives.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // Moves to the next page without clearing mList, so the results are appended. For example,
        // the second load-more with size 10 asks for page 3 and adds those rows after the first
        // twenty.
        current++;
        presenter.getSalesVisitListData(current, size, checkDate, search, visitTypeId, planStartDateC, planEndDateC, buyStartDateC, buyEndDateC);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // Same reset as getList: back to page one with mList emptied before the request, so new
        // results are not appended to old rows.
        current = 1;
        mList.clear();
        presenter.getSalesVisitListData(current, size, checkDate, search, visitTypeId, planStartDateC, planEndDateC, buyStartDateC, buyEndDateC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen reloads. Any other result leaves the list and
        // the page number as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case JUMPTODETAILS:
                    current = 1;
                    mList.clear();
                    presenter.getSalesVisitListData(current, size, checkDate, search, visitTypeId, planStartDateC, planEndDateC, buyStartDateC, buyEndDateC);
                    break;
            }
        }
    }

    /**
     * 功能描述：筛选弹窗
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A new popup view is inflated on every open. popInitView therefore has to rebind every
        // popup field and label before any listener is attached.
        View popupView = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.sale_visit_filter, null);   //将此部件以popupwindow的形式显示
        popInitView(popupView);
        // Focusable and full size, later shortened below the search bar on newer platforms.
        popupWindow = new PopupWindow(popupView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);    //设置弹出窗体的背景
        popupWindow.setTouchable(true);
        // Returning false means no touch is swallowed here, so touches reach the popup's own
        // views.
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(dw);    //设置背景
        // Outside taps close the popup; the background drawable set above goes with this so
        // outside touches can dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Dismissal by any route only restores the filter icon; no reload happens here.
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(visitTypeId) && TextUtils.isEmpty(planStartDate) && TextUtils.isEmpty(planEndDate) && TextUtils.isEmpty(buyStartDate) && TextUtils.isEmpty(buyEndDate)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24 the height is set to the space below the search bar. For example, a 1920 px
        // screen with the bar's bottom at 400 px gives 1520 px, so the popup fits under its
        // anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height = llSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached last because popInitView must first have assigned the popup view
        // fields.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        saleVisitTvPlanStartDate.setOnClickListener(this);
        saleVisitTvPlanEndDate.setOnClickListener(this);
        saleVisitTvBuyStartDate.setOnClickListener(this);
        saleVisitTvBuyEndDate.setOnClickListener(this);
    }

    /**
     * Each label shows 今日 or 将来 while its date is empty, otherwise the stored yyyy-MM-dd date, so
     * reopening the popup shows the earlier choices.
     */
    private void popInitView(View parent) {
        tvDismiss = parent.findViewById(R.id.tv_dismiss);
        btnReset = parent.findViewById(R.id.btn_reset);
        btnOk = parent.findViewById(R.id.btn_ok);
        scrollView = parent.findViewById(R.id.scrollView);
        llInner = parent.findViewById(R.id.ll_inner);
        visitTypeStatus = parent.findViewById(R.id.visit_type_status);
        saleVisitTvPlanStartDate = parent.findViewById(R.id.sale_visit_tv_plan_start_date);
        saleVisitTvPlanEndDate = parent.findViewById(R.id.sale_visit_tv_plan_end_date);
        saleVisitTvBuyStartDate = parent.findViewById(R.id.sale_visit_tv_buy_start_date);
        saleVisitTvBuyEndDate = parent.findViewById(R.id.sale_visit_tv_buy_end_date);
        //计划回访时间
        if (TextUtils.isEmpty(planStartDate)){
            saleVisitTvPlanStartDate.setText("今日");
        }else {
            saleVisitTvPlanStartDate.setText(planStartDate);
        }
        if (TextUtils.isEmpty(planEndDate)){
            saleVisitTvPlanEndDate.setText("将来");
        }else {
            saleVisitTvPlanEndDate.setText(planEndDate);
        }
        if (TextUtils.isEmpty(buyStartDate)){
            saleVisitTvBuyStartDate.setText("今日");
        }else {
            saleVisitTvBuyStartDate.setText(buyStartDate);
        }
        if (TextUtils.isEmpty(buyEndDate)){
            saleVisitTvBuyEndDate.setText("将来");
        }else {
            saleVisitTvBuyEndDate.setText(buyEndDate);
        }

        // The scroll reset is posted, so it runs only after this method and the popup display have
        // finished.
        scrollToTop(scrollView, llInner);

        // Built on the shared visitTypeStatusList, so checked flags carry over from earlier opens.
        visitTypeStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), visitTypeStatusList);
        visitTypeStatus.setAdapter(visitTypeStatusAdapter);

        //回访类型
        visitTypeStatus.setOnItemClickListener((adapterView, itemView, position, id) -> {
            // Toggles the tapped option, then rebuilds visitTypeId from every checked option in
            // list order.
            visitTypeStatusList.get(position).setType(!visitTypeStatusList.get(position).isType());
            visitTypeStatusAdapter.notifyDataSetChanged();
            sbVisitTypeId = new StringBuilder();
            for (int i = 0; i < visitTypeStatusList.size(); i++) {
                if (visitTypeStatusList.get(i).isType()) {
                    sbVisitTypeId.append(visitTypeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // String.split drops trailing empty strings. With nothing checked, the empty text
            // gives one piece and visitTypeId stays empty. With only 06 checked, 06, gives one
            // piece and becomes 06. With 05 and 07 checked, 05,07, gives two pieces and the
            // trailing comma is cut, leaving 05,07.
            if (sbVisitTypeId.toString().split(",").length == 1) {
                visitTypeId = sbVisitTypeId.toString().replace(",", "");
                Log.e("visitTypeId111", "" + visitTypeId);
            } else {
                visitTypeId = sbVisitTypeId.substring(0, sbVisitTypeId.length() - 1);
                Log.e("visitTypeId", "" + visitTypeId);
            }
        });
    }

    //重置筛选条件
    private void setBtnCannotPress() {
        // Clears both the label form and the stamp form of each date, so neither the popup labels
        // nor the next request keep them.
        visitTypeId = "";
        planEndDate = "";
        planEndDateC = "";
        planStartDate = "";
        planStartDateC = "";
        buyStartDate = "";
        buyStartDateC = "";
        buyEndDate = "";
        buyEndDateC = "";
        saleVisitTvPlanStartDate.setText("今日");
        saleVisitTvPlanEndDate.setText("将来");
        saleVisitTvBuyStartDate.setText("今日");
        saleVisitTvBuyEndDate.setText("将来");
        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
        // After a reset, Reset is drawn blue with white text and OK white with blue text.
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean popListBean : visitTypeStatusList) {
            popListBean.setType(false);
        }
        visitTypeStatusAdapter.notifyDataSetChanged();
    }

    //修改设置日期状态为未选中
    private void clearStatus() {
        // Clearing checkDate together with all three chips keeps the stored date filter and the
        // chip display in step.
        checkDate = "";
        tvButtonToday.setSelected(false);
        tvButtonOver.setSelected(false);
        tvButtonFuture.setSelected(false);
    }

    /**
     * 功能描述：弹出popwindow后，滚动到顶部
     */
    public static void scrollToTop(final View scrollView, final View innerLayout) {
        // Posted through a Handler on the calling thread, so it runs after the current work there.
        // If either view is null, the scroll is skipped.
        new Handler().post((Runnable) () -> {
            if (scrollView == null || innerLayout == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        });
    }

    /**
     * Every change of a criterion ends here: page one, an empty list, then one request carrying
     * all current filters. The results arrive in getSalesVisitListSuccess.
     */
    private void getList() {
        current = 1;
        mList.clear();
        presenter.getSalesVisitListData(current, size, checkDate, search, visitTypeId, planStartDateC, planEndDateC, buyStartDateC, buyEndDateC);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void getSalesVisitListSuccess(SaleVisitListBean bean) {
        // A null data object shows the empty view and leaves mList and the chip labels as they
        // were.
        if (null != bean.getData()) {
            // Chip labels take the server counts on every successful load, load-more included, for
            // example 逾期(3).
            tvButtonOver.setText("逾期" + "(" + bean.getData().getNumMap().getBeforeNum() + ")");
            tvButtonToday.setText("今日" + "(" + bean.getData().getNumMap().getTodatNum() + ")");
            tvButtonFuture.setText("将来" + "(" + bean.getData().getNumMap().getAfterNum() + ")");
            //数据加载
            for (int i = 0; i < bean.getData().getVisitList().getRecords().size(); i++) {
                // Appends rather than replaces, which is why every page-one request clears mList
                // first.
                mList.add(bean.getData().getVisitList().getRecords().get(i));
            }
            if (null != refreshLayout) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            // The total-count toast appears only when a popup filter, either the type or a date,
            // is set. Search text and the date chips alone do not show it.
            if (!TextUtils.isEmpty(visitTypeId) || !TextUtils.isEmpty(planStartDate) || !TextUtils.isEmpty(planEndDate) || !TextUtils.isEmpty(buyStartDate) || !TextUtils.isEmpty(buyEndDate)) {
                ToastUtils.showShort(ContextHelper.getContext(), "符合条件的回访计划" + bean.getData().getVisitList().getTotal() + "条");
            }
            // The empty view is shown when the list as a whole has no rows, not just the latest
            // page.
            if (mList.size() == 0) {
                recycleSaleVisit.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无回访计划");
            } else {
                recycleSaleVisit.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
            //已加载数等于总数，表示数据加载完毕。
            if (mList.size() == bean.getData().getVisitList().getTotal()) {
                // Once the loaded rows equal the server total, the footer stops offering
                // load-more. For example, with a total of 23, this happens after the third page of
                // ten brings mList to 23 rows.
                refreshLayout.getRefreshFooter().setNoMoreData(true);
            }
        } else {
            recycleSaleVisit.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无回访计划");
        }
    }

    private void timePicker(int i) {
        // A fresh instance per picker, shared with the callback below, which overwrites its year,
        // month and day.
        calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Plan dates: a new start is rejected only when it is after the end, so an equal start
            // and end is allowed. A rejected pick empties both stored forms of that date and
            // leaves its label untouched.
            if (1 == i) { //计划开始日期
                planStartDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    // The stamp form is what the presenter receives; if parsing throws, the stamp
                    // field keeps its previous value.
                    planStartDateC = DateUtil.dateToStamp1(planStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(planEndDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(planStartDate, planEndDate));
                    Log.d("===planStartDate", planStartDate);
                    Log.d("===planEndDate", planEndDate);
                    if (DateUtil.compareDate(planStartDate, planEndDate) == 1) {//1:前大于后
                        planStartDate = "";
                        planStartDateC = "";
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else {
                        saleVisitTvPlanStartDate.setText(planStartDate);
                    }
                } else {
                    saleVisitTvPlanStartDate.setText(planStartDate);
                }
            } else if (2 == i) { //计划结束日期
                // Mirrors the start case: the end is rejected only when the stored start is after
                // it.
                planEndDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    planEndDateC = DateUtil.dateToStamp1(planEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(planStartDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(planStartDate, planEndDate));
                    Log.d("===planStartDate", planStartDate);
                    Log.d("===planEndDate", planEndDate);
                    if (DateUtil.compareDate(planStartDate, planEndDate) == 1) {//1:前大于后
                        planEndDate = "";
                        planEndDateC = "";
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else {
                        saleVisitTvPlanEndDate.setText(planEndDate);
                    }
                } else {
                    saleVisitTvPlanEndDate.setText(planEndDate);
                }
            } else if (3 == i) { //购车起始日期
                // Purchase dates are stricter than plan dates: an equal start and end is rejected
                // too, and the label changes only when compareDate returns -1.
                buyStartDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    buyStartDateC = DateUtil.dateToStamp1(buyStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(buyEndDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(buyStartDate, buyEndDate));
                    if (DateUtil.compareDate(buyStartDate, buyEndDate) == 1 || DateUtil.compareDate(buyStartDate, buyEndDate) == 0) {//1:前大于后;0:时间相等
                        buyStartDate = "";
                        buyStartDateC = "";
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(buyStartDate, buyEndDate) == -1) {//-1:后大于前
                        saleVisitTvBuyStartDate.setText(buyStartDate);
                    }
                } else {
                    saleVisitTvBuyStartDate.setText(buyStartDate);
                }
            } else if (4 == i) { //购车结束日期
                // Same rule as the purchase start, checked against the stored start date.
                buyEndDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    buyEndDateC = DateUtil.dateToStamp1(buyEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(buyStartDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(buyStartDate, buyEndDate));
                    if (DateUtil.compareDate(buyStartDate, buyEndDate) == 1 || DateUtil.compareDate(buyStartDate, buyEndDate) == 0) {//1:前大于后;0:时间相等
                        buyEndDate = "";
                        buyEndDateC = "";
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(buyStartDate, buyEndDate) == -1) {//-1:后大于前
                        saleVisitTvBuyEndDate.setText(buyEndDate);
                    }
                } else {
                    saleVisitTvBuyEndDate.setText(buyEndDate);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 获取编码名称
     */
    public String getCodeName(String code_type, String code) {
        // Resolves a code within a code type to its display name through
        // SqlLiteUtil.getTcNameByCode; the rows use it with the SEX type.
        return SqlLiteUtil.getTcNameByCode(this, code_type, code);
    }
}
