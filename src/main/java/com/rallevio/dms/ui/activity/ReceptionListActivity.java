/*
 * Shows a paged, searchable list of showroom reception records and lets the user narrow it with a
 * search box, two mutually exclusive toggle buttons and a drop-down filter popup. Every reload
 * follows the same pattern: reset current to 1, clear mList, show the loading dialog, then call
 * the presenter twice, once for the page of records and once for the counts shown on the toggle
 * labels. The presenter answers through getReceptionListDataSuccess/Fail and
 * getSalPassFlowSumSuccess, which append to mList and update the labels. The fields search, valid,
 * flowId, dateId, current and isShaixuan are shared state between all these paths and are
 * forwarded unchanged by load-more and by the return from the register screen.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.rallevio.dms.bean.ReceptionListBean;
import com.rallevio.dms.bean.RecrptionListValidNumBean;
import com.rallevio.dms.presenter.IReceptionListPresenter;
import com.rallevio.dms.presenter.impl.ReceptionListPresentImp;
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
import com.galnovex.sh.common.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 展厅接待列表
 */

public class ReceptionListActivity extends BaseActivity<ReceptionListPresentImp> implements IReceptionListPresenter.IReceptionListView, OnRefreshLoadMoreListener {

    /**
     * Pull-to-refresh and load-more container; this activity is registered as its listener in
     * initRecycle, so onRefresh and onLoadMore below are its callbacks.
     */
    private SmartRefreshLayout refreshLayout;

    private TextView tv_button_youxiao;

    private ImageView imgTagFilter;

    private RecyclerView recycleFlow;

    /**
     * Backing list handed to mAdapter in its constructor, so changes here show after
     * notifyDataSetChanged. It is cleared before every page-1 reload and appended to on success,
     * and the item click handler indexes it by adapter position.
     */
    private List<ReceptionListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private BaseQuickAdapter<ReceptionListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private LinearLayout ll_filter;
    private LinearLayout llSearch;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private EditText et_search;
    private ImageView search_img_delete;

    /**
     * Option lists for the popup grids; each PopListBean's third constructor value (read back as
     * employeeNo) becomes flowId or dateId when selected, and its type flag marks the current
     * selection.
     */
    private List<PopListBean> flowListStatus;//跟进状态
    private List<PopListBean> dateListStatus;//下次回访日期
    private FlowSingleChoiceAdapter flowAdapter;//跟进状态
    private FlowSingleChoiceAdapter dateAdapter;//下次回访日期
    //弹窗相关
    private PopupWindow popupWindow;
    private TextView tvDismiss;//页面空白处
    private Button btnReset;//重置Btn
    private Button btnOk;//确定Btn
    private MyGridView flowStatus;
    private MyGridView dateStatus;

    /**
     * Empty string means no filter for that field; set by taps in the popup grids and cleared by
     * both reset methods.
     */
    private String flowId = "";//跟进状态
    private String dateId = "";//下次回访日期
    /**
     * 1-based page number sent with each request; onLoadMore increments it and
     * getReceptionListDataFail steps it back when above 1.
     */
    private int current = 1;//请求的页数
    private int size = 10; //请求条数
    private String search = "";//搜索姓名或者手机号
    private ScrollView scrollView;
    private LinearLayout llInner;
    private TextView tv_button_wuxiao;
    /**
     * Set to "1" or "0" by the two toggle buttons and to "" by the resets; forwarded as-is on
     * load-more and after returning from the register screen.
     */
    private String valid;
    /**
     * Guards the TextWatcher while the X button calls setText(""), so clearing the text there does
     * not also start the watcher's own reload; without it the X click would send the requests
     * twice.
     */
    private boolean isDelete = false;//点“X”清空
    /**
     * Request code checked in onActivityResult; only the register screen is started with it.
     */
    private final int JUMP_TO_CUSTOMER_REGISTER = 100;//跳转到客流登记界面
    /**
     * True only for requests sent from getFlowList, which makes the success callback show a toast
     * with the matching total; every other reload sets it back to false.
     */
    private boolean isShaixuan = false;//是否是筛选

    @Override
    protected ReceptionListPresentImp getPresenter() {
        return new ReceptionListPresentImp(this);
    }

    @Override
    public void initParam(Bundle params) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reception_list;
    }

    @Override
    public void initView(View view) {
        // Runs before the listeners are attached because setBtnCannotPress1, reachable from the
        // search watcher, iterates flowListStatus and dateListStatus and needs them non-null.
        initData();
        initTitleBar("展厅接待");
        tv_button_youxiao = (TextView) findViewById(R.id.tv_button_youxiao);
        tv_button_wuxiao = (TextView) findViewById(R.id.tv_button_wuxiao);
        refreshLayout = findViewById(R.id.refresh_layout);
        recycleFlow = findViewById(R.id.recycle_flow);
        ll_filter = (LinearLayout) findViewById(R.id.ll_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        et_search = (EditText) findViewById(R.id.et_search);
        search_img_delete = (ImageView) findViewById(R.id.search_img_delete);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text becomes empty by manual editing, the whole list is reloaded with
                // no search and no filters; non-empty text only toggles the X icon, and the search
                // itself waits for the keyboard search action.
                if (!isDelete) {//点击X后，不做以下操作刷新页面
                    if (s.toString().length() == 0) {
                        //手动清空搜索栏的文字，更新列表
                        if (tv_button_youxiao.isSelected()) {
                            tv_button_youxiao.setSelected(false);
                        }
                        if (tv_button_wuxiao.isSelected()) {
                            tv_button_wuxiao.setSelected(false);
                        }
                        current = 1;
                        search = "";
                        valid = "";
                        // Uses the null-checking reset because the popup, and with it btnOk,
                        // btnReset and the grid adapters, may never have been created yet.
                        setBtnCannotPress1();
                        mList.clear();
                        showLoadDialog(ReceptionListActivity.this);
                        isShaixuan = false;
                        // Both calls use page 1 and empty filters, so the list and the toggle
                        // counts stay in step.
                        presenter.getReceptionListData("", search, current, "", "", size);
                        presenter.getSalPassFlowSum("", search, current, "", "", size);
                        search_img_delete.setVisibility(View.GONE);
                    } else {
                        search_img_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    //点“X”之后的显示隐藏
                    if (s.toString().length() == 0) {
                        search_img_delete.setVisibility(View.GONE);
                    } else {
                        search_img_delete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Handles only the keyboard's search action, restarting from page 1 with the trimmed text
        // and clearing the toggles and popup filters; any other action returns false and is left
        // to default handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (tv_button_youxiao.isSelected()) {
                    tv_button_youxiao.setSelected(false);
                }
                if (tv_button_wuxiao.isSelected()) {
                    tv_button_wuxiao.setSelected(false);
                }
                // Trimming means input of only spaces is sent as an empty search, the same as no
                // search.
                search = et_search.getText().toString().trim();
                valid = "";
                setBtnCannotPress1();
                current = 1;
                mList.clear();
                showLoadDialog(ReceptionListActivity.this);
                isShaixuan = false;
                presenter.getReceptionListData("", search, current, "", "", size);
                presenter.getSalPassFlowSum("", search, current, "", "", size);
                return true;
            }
            return false;
        });

        initRecycle();
    }

    /**
     * 弹窗筛选列表数据
     */
    private void initData() {
        // Flow options carry ids "0" and "1"; date options carry "0", "3" and "7", and these ids
        // are what the requests receive as flowId and dateId.
        flowListStatus = new ArrayList<>();
        flowListStatus.add(new PopListBean("已完成", false, "0"));
        flowListStatus.add(new PopListBean("未完成", false, "1"));
        dateListStatus = new ArrayList<>();
        dateListStatus.add(new PopListBean("今日", false, "0"));
        dateListStatus.add(new PopListBean("三天内", false, "3"));
        dateListStatus.add(new PopListBean("一周内", false, "7"));
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleFlow.setLayoutManager(layoutManager);
        // Item binding: fields are set only when non-null, so a missing arrive count or salesman
        // name leaves the layout default instead of clearing it.
        mAdapter = new BaseQuickAdapter<ReceptionListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.receptionist_item_flow_home, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ReceptionListBean.DataBean.RecordsBean item) {
                //禁止item重用
                helper.setIsRecyclable(false);
                // A null customer name is shown as empty text rather than left untouched.
                if (item.getCustomerName() != null) {
                    helper.setText(R.id.spread_item_name, item.getCustomerName());
                } else {
                    helper.setText(R.id.spread_item_name, "");
                }
                if (item.getArrivePeopleNum() != null) {
                    helper.setText(R.id.spread_item_num, item.getArrivePeopleNum());
                }
                if (item.getSalemanName() != null) {
                    helper.setText(R.id.manager_thread_record_item_own_name, item.getSalemanName());
                }
                // A present leave time marks the record finished: the formatted leave time is
                // shown and tv_complete turns blue with the finished label; without it leave_date
                // is hidden and tv_complete keeps its layout default.
                if (item.getLeaveTime() != null) {
                    helper.setText(R.id.leave_date, "离店时间" + ":" + DateUtil.stampToDate2(item.getLeaveTime()));
                    helper.setTextColor(R.id.tv_complete, getResources().getColor(R.color.base_blue));
                    helper.setText(R.id.tv_complete, "已完成");
                } else {
                    helper.setVisible(R.id.leave_date, false);
                }
                if (item.getArriveDate() != null) {
                    helper.setText(R.id.arrive_date, "进店时间" + ":" + DateUtil.stampToDate2(item.getArriveDate()));
                }
                // The sex code is translated through getCodeName; only the two matching names
                // switch the avatar, any other value keeps the layout's image.
                if (item.getSex() != null) {
                    if (getCodeName("SEX", item.getSex()).equals("男")) {
                        helper.setImageResource(R.id.iv_header_icon, R.mipmap.moren_boy);
                    } else if (getCodeName("SEX", item.getSex()).equals("女")) {
                        helper.setImageResource(R.id.iv_header_icon, R.mipmap.moren_girl);
                    }
                }

            }
        };
        recycleFlow.setAdapter(mAdapter);
        // Every branch passes the record's passengerFlowId; only the register screen is started
        // for a result, so only returning from it triggers the reload in onActivityResult.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //如果离店时间不为空  进入展厅接待详情页面；如果离店时间为空且有效状态为：1 进入展厅接待编辑页面；如果离店时间为空且有效状态为：0 进入展厅接待详情页面；
            String leaveDate = mList.get(position).getLeaveTime();
            String cusValid = mList.get(position).getCusValid();
            Bundle bundle;
            // A null and an empty leave time are treated alike as still in the showroom.
            if (leaveDate == null || leaveDate.equals("")) {
                if (cusValid != null && cusValid.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("passengerFlowId", mList.get(position).getPassengerFlowId());
                    startActivityForResult(CustomerRegisterActivity.class, bundle,JUMP_TO_CUSTOMER_REGISTER);
                } else {
                    bundle = new Bundle();
                    bundle.putString("passengerFlowId", mList.get(position).getPassengerFlowId());
                    startActivity(CustomerDetailsActivity.class, bundle);
                }
            } else {
                bundle = new Bundle();
                bundle.putString("passengerFlowId", mList.get(position).getPassengerFlowId());
                startActivity(CustomerDetailsActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 keeping the current search, valid, flowId and dateId, so the user's view
        // survives an edit; isShaixuan is false so no count toast appears.
        if (resultCode == RESULT_OK && requestCode == JUMP_TO_CUSTOMER_REGISTER) {
            showLoadDialog(mContext);
            current = 1;
            mList.clear();
            isShaixuan = false;
            presenter.getReceptionListData(dateId, search, current, valid, flowId, size);
            presenter.getSalPassFlowSum(dateId, search, current, valid, flowId, size);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // X button: clears both toggles, the text and all filters, then reloads page 1
            // unfiltered.
            case R.id.search_img_delete://X
                if (tv_button_youxiao.isSelected()) {
                    tv_button_youxiao.setSelected(false);
                }
                if (tv_button_wuxiao.isSelected()) {
                    tv_button_wuxiao.setSelected(false);
                }
                current = 1;
                // isDelete is raised before setText("") and lowered after, because
                // afterTextChanged runs synchronously inside setText; swapping these steps would
                // fire the watcher's reload too.
                isDelete = true;
                et_search.setText("");
                isDelete = false;
                search = "";
                valid = "";
                setBtnCannotPress1();
                mList.clear();
                showLoadDialog(this);
                isShaixuan = false;
                presenter.getReceptionListData("", search, current, "", "", size);
                presenter.getSalPassFlowSum("", search, current, "", "", size);
                break;
            case R.id.tv_button_youxiao://有效
                // Toggles this button and always deselects the other, so at most one is active;
                // pressing once sets valid to "1", pressing again sets it to "". Search and popup
                // filters are kept.
                if (tv_button_youxiao.isSelected()) {
                    tv_button_youxiao.setSelected(false);
                } else {
                    tv_button_youxiao.setSelected(true);
                }
                tv_button_wuxiao.setSelected(false);
                current = 1;
                mList.clear();
                valid = tv_button_youxiao.isSelected() ? "1" : "";
                showLoadDialog(this);
                isShaixuan = false;
                presenter.getReceptionListData(dateId, search, current, valid, flowId, size);
                presenter.getSalPassFlowSum(dateId, search, current, valid, flowId, size);
                break;
            case R.id.tv_button_wuxiao://无效
                if (tv_button_wuxiao.isSelected()) {
                    tv_button_wuxiao.setSelected(false);
                } else {
                    tv_button_wuxiao.setSelected(true);
                }
                tv_button_youxiao.setSelected(false);
                current = 1;
                mList.clear();
                // Mirror of the case above: selected sends valid "0", deselected sends "".
                valid = tv_button_wuxiao.isSelected() ? "0" : "";
                showLoadDialog(this);
                isShaixuan = false;
                presenter.getReceptionListData(dateId, search, current, valid, flowId, size);
                presenter.getSalPassFlowSum(dateId, search, current, valid, flowId, size);
                break;
            case R.id.ll_filter://筛选
                // Builds a fresh popup each time; selections persist because the option lists are
                // reused.
                setDialog();
                break;
            case R.id.tv_dismiss://页面空白处
                popupWindow.dismiss();
                break;
            case R.id.btn_reset://重置
                // Only clears the popup's selections and ids; nothing is reloaded until the
                // confirm button is pressed.
                setBtnCannotPress();
                break;
            case R.id.btn_ok://确定
                // Sends the filtered request before dismissing, so dateId and flowId from the
                // popup are used as they are now.
                getFlowList();
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 重置
     */
    private void setBtnCannotPress() {
        // Reads the popup buttons and adapters without null checks, which holds because it is only
        // reached from btn_reset, a view inside an open popup.
        dateId = "";
        flowId = "";
        // Swaps the button colours so the reset button appears highlighted after a reset.
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean popListBean : flowListStatus) {
            popListBean.setType(false);
        }
        flowAdapter.notifyDataSetChanged();
        for (PopListBean popListBean : dateListStatus) {
            popListBean.setType(false);
        }
        dateAdapter.notifyDataSetChanged();

    }

    /**
     * 重置
     */
    private void setBtnCannotPress1() {
        // Same reset as setBtnCannotPress but tolerant of the popup never having been opened; the
        // option flags are cleared in either case, so the next popup opens with nothing selected.
        dateId = "";
        flowId = "";
        if (btnOk != null) {
            btnOk.setBackgroundResource(R.color.common_color_white);
            btnOk.setTextColor(Color.parseColor("#1371f7"));
        }
        if (btnReset != null) {
            btnReset.setBackgroundResource(R.color.base_blue);
            btnReset.setTextColor(Color.parseColor("#ffffff"));
        }
        for (PopListBean popListBean : flowListStatus) {
            popListBean.setType(false);
        }
        if (flowAdapter != null) {
            flowAdapter.notifyDataSetChanged();
        }
        for (PopListBean popListBean : dateListStatus) {
            popListBean.setType(false);
        }
        if (dateAdapter != null) {
            dateAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 筛选
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // The popup layout is inflated with the application context from ContextHelper and no
        // parent.
        View pictureTypeView = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.flow_record_filter, null);
        popInitView(pictureTypeView);
        // Full-size and focusable; the height is overridden below on newer platforms.
        popupWindow = new PopupWindow(pictureTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置弹框的弹出和消失动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        //设置PopupWindow的背景
        ColorDrawable dw = new ColorDrawable(0x00);
        // 设置弹框可点击
        popupWindow.setTouchable(true);
        // 设置弹框点击其他区域消失
        popupWindow.setTouchInterceptor((view, motionEvent) -> false);
        //设置popwindow背景，然后点击popwindow外和popwindow消失
        popupWindow.setBackgroundDrawable(dw);
        // Together with the transparent background set above, allows a touch outside the popup to
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        //防止虚拟软键盘被弹出菜单覆盖
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and above the popup height is set to the space below the search bar: screen
        // height minus the bar's bottom edge, e.g. 1920 − 300 = 1620 pixels.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height = llSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        //响应pop中控件的单击事件
        initListenerPop();

    }

    /**
     * 弹框的监听事件
     */
    private void initListenerPop() {
        // All three popup controls report to this activity's click handling, where onViewClick
        // dispatches by view id.
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Rebinds the popup fields and creates new grid adapters on every opening; the adapters wrap
     * the same option lists, so earlier type flags show as selected again.
     */
    private void popInitView(View view) {
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        btnReset = (Button) view.findViewById(R.id.btn_reset);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        scrollToTop(scrollView, llInner);
        flowStatus = (MyGridView) view.findViewById(R.id.flow_status);
        dateStatus = (MyGridView) view.findViewById(R.id.date_status);

        flowAdapter = new FlowSingleChoiceAdapter(getApplicationContext(), flowListStatus);
        flowStatus.setAdapter(flowAdapter);
        // setDefSelect is called with the tapped position first, then that item's type flag is
        // toggled: tapping a selected item clears flowId, tapping an unselected one sets flowId to
        // its id.
        flowStatus.setOnItemClickListener((parent, view1, position, id) ->
        {
            //先初始化数据，主要是更新adpater和之前选中的状态
            flowAdapter.setDefSelect(position);
            //切换新的选择效果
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

        dateAdapter = new FlowSingleChoiceAdapter(getApplicationContext(), dateListStatus);
        dateStatus.setAdapter(dateAdapter);
        // Same toggle logic for the date grid, writing dateId.
        dateStatus.setOnItemClickListener((parent, view12, position, id) -> {
            //先初始化数据，主要是更新adpater和之前选中的状态
            dateAdapter.setDefSelect(position);
            //切换新的选择效果
            if (dateListStatus.get(position).type) {
                dateListStatus.get(position).setType(false);
                dateAdapter.notifyDataSetChanged();
                dateId = "";
            } else {
                dateListStatus.get(position).setType(true);
                dateAdapter.notifyDataSetChanged();
                dateId = dateListStatus.get(position).getEmployeeNo();
            }

        });


    }

    /**
     * Posts the scroll to the calling thread's looper queue, so it runs after the work already
     * queued, such as laying out the new popup; the null check runs at that later time.
     */
    public static void scrollToTop(final View scroll, final View inner) {
        Handler handler = new Handler();
        handler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    @Override
    public void initListener() {
        // The popup's own controls get their listeners in initListenerPop, since they only exist
        // once the popup is built.
        tv_button_youxiao.setOnClickListener(this);
        tv_button_wuxiao.setOnClickListener(this);
        ll_filter.setOnClickListener(this);
        search_img_delete.setOnClickListener(this);//x
    }

    //筛选
    private void getFlowList() {
        // Confirm from the popup: clears the toggles and valid, keeps the current search, and
        // reloads page 1 with the popup's dateId and flowId; isShaixuan makes the success callback
        // show the matching total.
        if (tv_button_youxiao.isSelected()) {
            tv_button_youxiao.setSelected(false);
        }
        if (tv_button_wuxiao.isSelected()) {
            tv_button_wuxiao.setSelected(false);
        }
        mList.clear();
        current = 1;
        valid = "";
        if (presenter != null) {
            showLoadDialog(this);
            isShaixuan = true;
            //flowId：跟进状态ID  dateId（下次回访日期的ID）
            presenter.getReceptionListData(dateId, search, current, "", flowId, size);
            presenter.getSalPassFlowSum(dateId, search, current, "", flowId, size);
        }
        if (flowAdapter != null) {
            flowAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doBusiness() {
        // Initial load: page 1, no filters, with search still at its initial empty value.
        showLoadDialog(this);
        presenter.getReceptionListData("", search, current, "", "", size);
        presenter.getSalPassFlowSum("", search, current, "", "", size);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
        // The refresh indicators are finished at once, before the request is sent, rather than
        // when the response arrives.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);//传入false表示刷新失败
            refreshLayout.finishLoadMore(true);//传入false表示加载失败
        }
        showLoadDialog(mContext);
        // The page is advanced before the request; if it fails, getReceptionListDataFail steps it
        // back, e.g. page 3 failing leaves current at 2 so the next load-more asks for page 3
        // again.
        current++;
        isShaixuan = false;
        presenter.getReceptionListData(dateId, search, current, valid, flowId, size);
        presenter.getSalPassFlowSum(dateId, search, current, valid, flowId, size);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
        // Pull-to-refresh drops every filter, the toggles and the search value, and reloads page 1
        // with empty arguments.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);//传入false表示刷新失败
            refreshLayout.finishLoadMore(true);//传入false表示加载失败
        }
        if (tv_button_youxiao.isSelected()) {
            tv_button_youxiao.setSelected(false);
        }
        if (tv_button_wuxiao.isSelected()) {
            tv_button_wuxiao.setSelected(false);
        }
        setBtnCannotPress1();
        search = "";
        valid = "";
        showLoadDialog(mContext);
        current = 1;
        mList.clear();
        isShaixuan = false;
        presenter.getReceptionListData("", "", current, "", "", size);
        presenter.getSalPassFlowSum("", "", current, "", "", size);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void getReceptionListDataSuccess(ReceptionListBean bean) {
        // A missing data object or record list shows the empty view; records are appended, never
        // replacing the list, so reloads rely on callers having cleared mList.
        if (bean.getData() != null) {
            ReceptionListBean.DataBean dataBean = bean.getData();
            if (dataBean.getRecords() != null) {
                List<ReceptionListBean.DataBean.RecordsBean> records1 = dataBean.getRecords();
                if (records1.size() > 0) {
                    // The footer's no-more-data state is reset whenever records arrive and set
                    // again once the list holds the server total; with a total of 23 and size 10,
                    // pages of 10, 10 and 3 reach 23 on the third load. An empty page leaves the
                    // footer as it was.
                    refreshLayout.getRefreshFooter().setNoMoreData(false);
                    mList.addAll(records1);
                    mAdapter.notifyDataSetChanged();
                    if (mList.size() == dataBean.getTotal()) {
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                    }
                }
                // Only confirmed popup filters reach this toast, which reports the server's total
                // rather than the page size.
                if (isShaixuan) {
                    ToastUtils.showShort(ContextHelper.getContext(), "符合条件的客流" + dataBean.getTotal() + "条");
                }
                //页面暂无数据样式
                if (mList.size() == 0) {
                    recycleFlow.setVisibility(View.GONE);
                    ll_no_search.setVisibility(View.VISIBLE);
                    tv_no_info.setText("暂无客流");
                } else {
                    recycleFlow.setVisibility(View.VISIBLE);
                    ll_no_search.setVisibility(View.GONE);
                }
            } else {
                recycleFlow.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无客流");
            }
        } else {
            recycleFlow.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无客流");
        }
        // Only the list response closes the loading dialog; the count response does not touch it.
        closeLoadingDialog();

    }

    @Override
    public void getReceptionListDataFail() {
        // On failure, the dialog is closed and a failed next page is stepped back so it is
        // requested again; the list is left as it was.
        if (current > 1) {
            current--;
        }
        closeLoadingDialog();
    }


    //获取展厅接待各个状态数量
    @Override
    public void getSalPassFlowSumSuccess(RecrptionListValidNumBean bean) {
        // Each label is updated only when its count is present, otherwise it keeps its previous
        // text; a missing data object resets both labels to zero.
        if (bean.getData() != null) {
            RecrptionListValidNumBean.DataBean dataBean = bean.getData();
            if (dataBean.getInvalidCount() != null) {
                String invalidCount = dataBean.getInvalidCount();
                tv_button_wuxiao.setText("无效" + "(" + invalidCount + ")");
            }
            if (dataBean.getValidCount() != null) {
                String validCount = dataBean.getValidCount();
                tv_button_youxiao.setText("有效" + "(" + validCount + ")");
            }
        } else {
            tv_button_wuxiao.setText("无效(0)");
            tv_button_youxiao.setText("有效(0)");
        }
    }

    /**
     * 通过codenum获取name
     */
    public String getCodeName(String codeType, String codenum) {
        // Looks the code up through SqlLiteUtil with this activity as context; used by the item
        // binding to turn the sex code into a displayable name.
        return SqlLiteUtil.getTcNameByCode(ReceptionListActivity.this, codeType, codenum);
    }

    @Override
    public int getTitleBarId() {
        // Title bar layout and its background colour are supplied to BaseActivity through these
        // two overrides.
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

}
