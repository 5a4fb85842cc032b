/*
 * Shows a paged list of sales chances with a search box, pull-to-refresh, load-more and a pop-up
 * filter of four multi-select groups (intent level, car series, chance status and current owner).
 * doBusiness starts a chain: getListAllCarSeriesSuccess fills the series options, then a SALER
 * requests page one directly, while a SALMANAGER first loads the SALER employee list in
 * getSalesListSuccess and requests page one from there. Every list request passes the shared state
 * current, size, search and the four comma-joined id strings. Results come back in
 * getManagerChanceListSuccess, which appends to mList. So every path that starts at page one sets
 * current to 1 and clears mList before calling the presenter.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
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
import com.rallevio.dms.bean.ManagerChanceListBean;
import com.rallevio.dms.bean.MyEvent;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.presenter.IManagerChanceListPresenter;
import com.rallevio.dms.presenter.impl.ManagerChanceListPresentImp;
import com.rallevio.dms.ui.adapter.MultipleChoiceAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.PopListBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：销售经理--查看所有机会
 */
public class ManagerSaleChanceActivity extends BaseActivity<ManagerChanceListPresentImp>
        implements OnRefreshLoadMoreListener, IManagerChanceListPresenter.IManagerChanceListView, TextWatcher {

    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView qualityStatus;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MyGridView seriesStatus;
    private MyGridView clientStatus;
    private LinearLayout llChanceFilterClient;
    private MyGridView chanceStatus;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter chanceStatusAdapter;
    private MultipleChoiceAdapter clientStatusAdapter;
    private PopupWindow popupWindow;
    /**
     * Backing list for mAdapter and the source of projectId on item click; it is only ever
     * appended to by getManagerChanceListSuccess and emptied before page-one requests.
     */
    private List<ManagerChanceListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private BaseQuickAdapter<ManagerChanceListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private RecyclerView recycleFollowUp;
    private SmartRefreshLayout refreshLayout;
    private List<PopListBean> qualityStatusList;  //意向等级(筛选)
    private List<PopListBean> seriesStatusList = new ArrayList<>();  //意向车系(筛选)
    private List<PopListBean> chanceStatusList;   //机会状态(筛选)
    private List<PopListBean> clientStatusList = new ArrayList<>();  //当前所属(筛选)
    /**
     * Rebuilt from scratch on every tap in the matching filter group, then reduced to the id
     * string fields below.
     */
    private StringBuilder sbQualityId, sbSeriesId, sbChanceId, sbClientId;
    private ImageView searchImgDelete;//清空搜索记录
    private LinearLayout ll_no_search;//无搜索结果
    private TextView tv_no_info;//暂无信息
    private EditText etSearch;//搜索框
    /**
     * Comma-joined codes of the selected options in each filter group, or "" when none is
     * selected; they are updated as soon as an option is tapped, not only on OK.
     */
    private String qualityId = "";
    private String seriesId = "";
    private String chanceId = "";
    private String clientId = "";
    private LinearLayout llTagFilter;  //筛选
    private ImageView imgTagFilter;  //筛选
    private LinearLayout llSearch;
    /**
     * One-based page number: set to 1 by search, refresh, filter OK and clearing the text, raised
     * by onLoadMore, and lowered again by getManagerChanceListFail.
     */
    private int current = 1;
    private int size = 10;
    private String search = "";
    /**
     * Passed as the last argument of the list request and compared with "numTips" in
     * getManagerChanceListSuccess. Only onRefresh uses this field. Once onEventMain sets it to
     * "noNumTips", the next refresh passes it and then sets it back to "numTips". Every other
     * request passes the literal "numTips".
     */
    private String numTipsType = "numTips";

    @Override
    public void registerBus() {
        Log.d("", "registerBus");
    }

    @Override
    public void unregisterBus() {
        Log.d("", "unregisterBus");
    }


    /**
     * Unregisters from the default EventBus and restores numTipsType so a pending "noNumTips" does
     * not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        numTipsType = "numTips";
    }

    //注册接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MyEvent Message) {
        Message.getMessgae();
        Log.i(TAG, "onEventMain: " + Message.getMessgae());
        // Any MyEvent makes the next refresh skip the match-count toast; autoRefresh then drives
        // onRefresh through the listener set in initView, which consumes the flag.
        numTipsType = "noNumTips";
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    /**
     * Only logs the event; the refresh is handled by onEventMain.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)  //可以在Posting线程里接收Main线程发的消息
    public void onEventPosting(MyEvent Message) {
        Message.getMessgae();
        Log.i(TAG, "onEventPosting: " + Message.getMessgae());
    }

    @Override
    protected ManagerChanceListPresentImp getPresenter() {
        return new ManagerChanceListPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_manager_sale_chance;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    /**
     * The passed query becomes the initial search text and is sent with the first list request; it
     * stays as given until the user searches or clears the box.
     */
    @Override
    public void initParam(Bundle bundle) {
        search = bundle.getString("search");
    }

    /**
     * initData builds the fixed filter options before initView binds widgets; the series and owner
     * options arrive later from the presenter.
     */
    @Override
    public void initView(View contentView) {
        initTitleBar(getString(R.string.manager_sale_chance));//设置标题
        initData();
        initView();
    }

    /**
     * Binds the list screen widgets, wires the search box, chooses the row layout by role and
     * hooks item clicks and refresh callbacks.
     */
    private void initView() {
        llTagFilter = findViewById(R.id.ll_tag_filter);
        imgTagFilter = findViewById(R.id.img_tag_filter);
        llSearch = findViewById(R.id.ll_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        recycleFollowUp = findViewById(R.id.recycle_follow_up);
        ll_no_search = findViewById(R.id.ll_no_search);
        tv_no_info = findViewById(R.id.tv_no_info);
        searchImgDelete = findViewById(R.id.search_img_delete);
        etSearch = (EditText) findViewById(R.id.et_search);
        // The text is set before the watcher is added, so the initial query does not fire
        // afterTextChanged and its empty-text reload.
        etSearch.setText(search);
        etSearch.addTextChangedListener(this);
        //搜索框的键盘搜索键点击回调
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Keyboard search is the only path that sends typed text: it restarts at page one with
            // the trimmed query and the current filters.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                search = etSearch.getText().toString().trim();
                current = 1;
                mList.clear();
                showLoadDialog(ManagerSaleChanceActivity.this);
                presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, "numTips");
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(ManagerSaleChanceActivity.this, LinearLayoutManager.VERTICAL, false);
        recycleFollowUp.setLayoutManager(layoutManager);
        // mAdapter is assigned only for the roles SALER and SALMANAGER; the saler row adds call
        // and SMS buttons, the manager row adds the consultant name.
        if ("SALER".equals(AccountUtils.getRole())) {
            mAdapter = new BaseQuickAdapter<ManagerChanceListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_chance_list_record, mList) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerChanceListBean.DataBean.RecordsBean item) {
                    helper.setText(R.id.chance_record_item_name, item.getCustomerName());
                    helper.setText(R.id.chance_record_item_car_index, item.getCarName());
                    // The level row is hidden for an empty code; otherwise the code is shown as
                    // its name from the "leadslevel" dictionary.
                    if (TextUtils.isEmpty(item.getIntentLevel())) {
                        //意向等级为空,时隐藏布局
                        helper.setVisible(R.id.chance_record_item_intent_ll_level, false);
                    } else {
                        //不为空时,显示
                        helper.setVisible(R.id.chance_record_item_intent_ll_level, true);
                        helper.setText(R.id.chance_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
                    }
                    // The gender code is turned into its dictionary name under type "SEX" and
                    // compared with the two Chinese names; any other result, including no match,
                    // gets the empty icon and default head.
                    if ("男".equals(getCodeName("SEX", item.getGender()))) {
                        helper.setImageResource(R.id.chance_record_item_sex, R.mipmap.hone_icon_boy);
                        helper.setImageResource(R.id.chance_record_item_head, R.mipmap.moren_boy);
                    } else if ("女".equals(getCodeName("SEX", item.getGender()))) {
                        helper.setImageResource(R.id.chance_record_item_sex, R.mipmap.home_icon_girl);
                        helper.setImageResource(R.id.chance_record_item_head, R.mipmap.moren_girl);
                    } else {
                        helper.setImageDrawable(R.id.chance_record_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));//设置性别图标
                        helper.setImageResource(R.id.chance_record_item_head, R.mipmap.icon_head_moren);
                    }
                    helper.setOnClickListener(R.id.chance_record_item_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calling and texting start only when the record carries a phone
                            // number.
                            if (item.getMobilePhone() != null) {
                                UIUtils.requestPermission(ManagerSaleChanceActivity.this, item.getMobilePhone());
                            }
                        }
                    });
                    helper.setOnClickListener(R.id.chance_record_item_sms, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (item.getMobilePhone() != null) {
                                UIUtils.sendMessageByIntent(ManagerSaleChanceActivity.this, item.getMobilePhone(), "");
                            }
                        }
                    });

                }
            };
        } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
            // Unlike the saler row, the level text is always set, even when the code is empty.
            mAdapter = new BaseQuickAdapter<ManagerChanceListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_chance_list_record_m, mList) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerChanceListBean.DataBean.RecordsBean item) {
                    helper.setText(R.id.chance_record_item_name, item.getCustomerName());
                    helper.setText(R.id.chance_record_item_car_index, item.getCarName());
                    helper.setText(R.id.chance_record_item_own, item.getConsultantName());
                    helper.setText(R.id.chance_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
                    if ("男".equals(getCodeName("SEX", item.getGender()))) {
                        helper.setImageResource(R.id.chance_record_item_sex, R.mipmap.hone_icon_boy);
                        helper.setImageResource(R.id.chance_record_item_head, R.mipmap.moren_boy);
                    } else if ("女".equals(getCodeName("SEX", item.getGender()))) {
                        helper.setImageResource(R.id.chance_record_item_sex, R.mipmap.home_icon_girl);
                        helper.setImageResource(R.id.chance_record_item_head, R.mipmap.moren_girl);
                    } else {
                        helper.setImageDrawable(R.id.chance_record_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));//设置性别图标
                        helper.setImageResource(R.id.chance_record_item_head, R.mipmap.icon_head_moren);
                    }
                }
            };
        }
        recycleFollowUp.setAdapter(mAdapter);
        // position indexes mList, the list the adapter was built with, and its projectId is the
        // only value handed to the details screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle b = new Bundle();
            b.putString("projectId", mList.get(position).getProjectId());
            startActivity(ChanceDetailsActivity.class, b);
        });


        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    /**
     * Intent-level options come from the local dictionary type "INTENTIONLEVEL", each unselected
     * with its codeId as the value.
     */
    private void initData() {
        //初始化数据
        List<Dict_data_TCCodeBean> qualityData = SqlLiteUtil.getTcCodeListByType(ManagerSaleChanceActivity.this, "INTENTIONLEVEL");
        qualityStatusList = new ArrayList<>();
        for (int i = 0; i < qualityData.size(); i++) {
            qualityStatusList.add(new PopListBean(qualityData.get(i).getCodeCnDesc(), false, qualityData.get(i).getCodeId()));
        }

        //机会状态(筛选)
        chanceStatusList = new ArrayList<>();
        // Chance status uses four fixed options whose codes "0", "1", "2" and "5" are sent as
        // chanceId.
        chanceStatusList.add(new PopListBean("跟进中", false, "0"));
        chanceStatusList.add(new PopListBean("已交车", false, "1"));
        chanceStatusList.add(new PopListBean("已战败", false, "2"));
        chanceStatusList.add(new PopListBean("战败申请", false, "5"));

    }

    /**
     * Handles the filter icon, the three popup buttons and the clear-search icon, all registered
     * with this activity as the listener.
     */
    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_tag_filter) {  //筛选
            setDialog();
        } else if (id == R.id.tv_dismiss) {   //取消
            if ("SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
            popupWindow.dismiss();
        } else if (id == R.id.btn_reset) {     //重置
            setBtnCannotPress();
        } else if (id == R.id.btn_ok) {        //确定
            if ("SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
            getList();
            popupWindow.dismiss();
        } else if (id == R.id.search_img_delete) {
            // setText("") fires afterTextChanged, which already resets to page one and requests
            // the unfiltered text list.
            etSearch.setText("");
            search = "";
            mList.clear();
        }
    }


    @Override
    public void initListener() {
        llTagFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    /**
     * Only loads the series options; the first list request waits for that result, and for a
     * manager also for the employee list.
     */
    @Override
    public void doBusiness() {
        presenter.getAllSeriesData();
    }

    /**
     * Indicators are closed right away and the loading dialog stands in for them; the next page is
     * appended by getManagerChanceListSuccess.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current += 1;
        showLoadDialog(ManagerSaleChanceActivity.this);
        presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, "numTips");
    }

    /**
     * Page one always reloads with the current text and filters; the tip flag is passed once and
     * then restored, so only the refresh started by onEventMain skips the toast.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current = 1;
        mList.clear();
        showLoadDialog(ManagerSaleChanceActivity.this);
        presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, numTipsType);
        numTipsType = "numTips";

    }

    /**
     * Builds a new popup on every open, but the option lists are kept in fields, so earlier
     * selections still show as ticked.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        //筛选项的布局视图
        View popView = LayoutInflater.from(ContextHelper.getContext()).inflate(
                R.layout.manager_sales_record_filter, null);
        TextView tvFilter = popView.findViewById(R.id.tv_state);
        tvFilter.setText("机会状态");
        popInitView(popView);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popView, -1,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // 设置进入的动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // The transparent background plus outside-touchable setting lets a touch outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw); // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);

        // Runs on every dismissal, whether from Cancel, OK or an outside touch, and sets the
        // filter icon.
        popupWindow.setOnDismissListener(() -> {
            if ("SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // PopupWindow显示的位置
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height = llSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Must follow popInitView, which assigns the three button fields that get listeners here.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }


    /**
     * Binds the popup widgets, scrolls it to the top and attaches a multi-select adapter and
     * toggle handler to each of the four option lists.
     */
    private void popInitView(View popView) {
        tvDismiss = popView.findViewById(R.id.tv_dismiss);
        btnReset = popView.findViewById(R.id.btn_reset);
        btnOk = popView.findViewById(R.id.btn_ok);
        scrollView = popView.findViewById(R.id.scrollView);
        llInner = popView.findViewById(R.id.ll_inner);
        qualityStatus = popView.findViewById(R.id.quality_status); //意向等级(筛选)
        seriesStatus = popView.findViewById(R.id.series_status);   //意向车系(筛选)
        chanceStatus = popView.findViewById(R.id.chance_status);   //机会状态(筛选)
        clientStatus = popView.findViewById(R.id.client_status);   //当前所属(筛选)


        llChanceFilterClient = popView.findViewById(R.id.ll_chance_filter_client);
        // The scroll is posted, so it runs after the new popup content has been laid out.
        scrollToTop(scrollView, llInner);

        // The owner group is shown only to managers, so for a saler clientId stays "" (or whatever
        // an earlier reset left, which is also "").
        if ("SALER".equals(AccountUtils.getRole())) {
            llChanceFilterClient.setVisibility(View.GONE);  //当前所属
            clientStatus.setVisibility(View.GONE);
        } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
            llChanceFilterClient.setVisibility(View.VISIBLE);  //当前所属
            clientStatus.setVisibility(View.VISIBLE);
        }

        //意向等级
        qualityStatusAdapter = new MultipleChoiceAdapter(
                getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Each tap flips one option, then the id string is rebuilt from every selected option in
        // list order rather than patched.
        qualityStatus.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // The trailing comma is dropped either way: one selection "x," splits to one part and
            // loses its comma, none gives "" (split yields one empty part), and two or more are
            // cut by one char.
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("AllSeries111", qualityId + "");
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("AllSeries", qualityId + "");
            }
        });

        //意向车系
        seriesStatusAdapter = new MultipleChoiceAdapter(
                getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus
                .setOnItemClickListener((parent, view, position, id) -> {
                    // Same toggle-and-rebuild rule as intent level, using each series codeId as
                    // the value.
                    seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
                    seriesStatusAdapter.notifyDataSetChanged();
                    sbSeriesId = new StringBuilder();
                    for (int i = 0; i < seriesStatusList.size(); i++) {
                        if (seriesStatusList.get(i).isType()) {
                            sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                        }
                    }
                    if (sbSeriesId.toString().split(",").length == 1) {
                        seriesId = sbSeriesId.toString().replace(",", "");
                        Log.e("AllSeries111", sbSeriesId + "");
                    } else {
                        seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                        Log.e("AllSeries", sbSeriesId + "");
                    }
                });

        //机会状态
        chanceStatusAdapter = new MultipleChoiceAdapter(
                getApplicationContext(), chanceStatusList);
        chanceStatus.setAdapter(chanceStatusAdapter);
        chanceStatus
                .setOnItemClickListener((parent, view, position, id) -> {
                    // Example: ticking "0" then "2" builds "0,2,", which splits into two parts, so
                    // chanceId becomes "0,2".
                    chanceStatusList.get(position).setType(!chanceStatusList.get(position).isType());
                    chanceStatusAdapter.notifyDataSetChanged();
                    sbChanceId = new StringBuilder();
                    for (int i = 0; i < chanceStatusList.size(); i++) {
                        if (chanceStatusList.get(i).isType()) {
                            sbChanceId.append(chanceStatusList.get(i).getEmployeeNo()).append(",");
                        }
                    }
                    if (sbChanceId.toString().split(",").length == 1) {
                        chanceId = sbChanceId.toString().replace(",", "");
                        Log.e("AllSeries111", sbChanceId + "");
                    } else {
                        chanceId = sbChanceId.substring(0, sbChanceId.length() - 1);
                        Log.e("AllSeries", sbChanceId + "");
                    }
                });

        //当前所属
        clientStatusAdapter = new MultipleChoiceAdapter(
                getApplicationContext(), clientStatusList);
        clientStatus.setAdapter(clientStatusAdapter);
        clientStatus
                .setOnItemClickListener((parent, view, position, id) -> {
                    // Owner options carry employee numbers, so clientId is a comma list of the
                    // selected salers' numbers.
                    clientStatusList.get(position).setType(!clientStatusList.get(position).isType());
                    clientStatusAdapter.notifyDataSetChanged();
                    sbClientId = new StringBuilder();
                    for (int i = 0; i < clientStatusList.size(); i++) {
                        if (clientStatusList.get(i).isType()) {
                            sbClientId.append(clientStatusList.get(i).getEmployeeNo()).append(",");
                        }
                    }
                    if (sbClientId.toString().split(",").length == 1) {
                        clientId = sbClientId.toString().replace(",", "");
                        Log.e("AllClient111", sbClientId + "");
                    } else {
                        clientId = sbClientId.substring(0, sbClientId.length() - 1);
                        Log.e("AllClient", sbClientId + "");
                    }
                });
    }


    // 让ScrollView滚动到顶部
    public static void scrollToTop(final View scroll,
                                      final View inner) {
        // The Handler binds to the calling thread's looper, here the main thread, so the scroll
        // runs on a later pass; a null view skips it.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    // 恢复初始状态
    private void setBtnCannotPress() {
        //重置 恢复初始状态
        qualityId = "";
        seriesId = "";
        chanceId = "";
        clientId = "";
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        //意向车系(筛选)
        for (PopListBean bean : seriesStatusList
        ) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        //意向等级(筛选)
        for (PopListBean bean : qualityStatusList
        ) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        //机会状态(筛选)
        for (PopListBean bean : chanceStatusList
        ) {
            bean.setType(false);
        }
        chanceStatusAdapter.notifyDataSetChanged();
        //当前所属(筛选)
        for (PopListBean bean : clientStatusList
        ) {
            bean.setType(false);
        }
        clientStatusAdapter.notifyDataSetChanged();

    }

    /**
     * Records are appended to mList, so callers clear it before requesting page 1. The filterType
     * argument carries the tip type passed with the request.
     */
    @Override
    public void getManagerChanceListSuccess(ManagerChanceListBean info, String filterType) {
        // Closing the loading dialog comes first so it closes even when the response has no data.
        closeLoadingDialog();
        // With no data the list is not touched and the empty view is shown; mList was already
        // cleared by page-one callers.
        if (info.getData() != null) {
            for (int i = 0; i < info.getData().getRecords().size(); i++) {
                mList.add(info.getData().getRecords().get(i));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            // The match-count toast shows only for requests sent with "numTips" and only when at
            // least one filter id the role can set is non-empty; a saler ignores clientId.
            if (filterType.equals("numTips")) {
                if ("SALER".equals(AccountUtils.getRole())) {
                    if (!(TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId))) {
                        ToastUtils.showShort(ContextHelper.getContext(), "符合条件的机会" + info.getData().getTotal() + "条");
                    }
                } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
                    if (!(TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId))) {
                        ToastUtils.showShort(ContextHelper.getContext(), "符合条件的机会" + info.getData().getTotal() + "条");
                    }
                }
            }
            // The empty view depends on the whole accumulated list, not just the page just loaded.
            if (mList.size() == 0) {
                recycleFollowUp.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无机会");
            } else {
                recycleFollowUp.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
            // Stops load-more when the page just loaded reaches the page count reported by the
            // response, including zero; any other page turns load-more on again.
            if (current >= info.getData().getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.getRefreshFooter().setNoMoreData(false);
            }
        } else {
            recycleFollowUp.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无机会");
        }

    }

    /**
     * Closes the dialog and steps current back after a failed later page. mList is left as it is.
     */
    @Override
    public void getManagerChanceListFail() {
        closeLoadingDialog();
        // Example: load-more moved current from 2 to 3 and failed; it returns to 2, so the next
        // load-more asks for page 3 again.
        if (current > 1) {
            current -= 1;
        }
    }

    /**
     * Fills the series options once per load, then starts the role's next step; without data
     * neither the owner list nor the chance list is requested.
     */
    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> info) {
        if (info.getData() != null) {
            for (int i = 0; i < info.getData().size(); i++) {
                seriesStatusList.add(new PopListBean(
                        info.getData().get(i).getTypeName(), false, info.getData().get(i).getCodeId()));
            }
            if ("SALER".equals(AccountUtils.getRole())) {
                showLoadDialog(ManagerSaleChanceActivity.this);
                presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, "numTips");
            } else if ("SALMANAGER".equals(AccountUtils.getRole())) {
                // A manager first loads the employees with role SALER for the owner filter; the
                // list request follows in getSalesListSuccess.
                presenter.getEmployeeListData("", "SALER");
            }
        }
    }

    @Override
    public void getSalesListSuccess(NormalListResult<SaleItemBean> info) {
        // Each option shows the employee name and stores the employee number as its value; page
        // one is requested only when data is present.
        if (info.getData() != null) {
            for (int i = 0; i < info.getData().size(); i++) {
                clientStatusList.add(new PopListBean(
                        info.getData().get(i).getEmployeeName(), false, info.getData().get(i).getEmployeeNo()));
            }
            showLoadDialog(ManagerSaleChanceActivity.this);
            presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, "numTips");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the box reloads page one without text but keeps the filters; typing only shows
        // the clear icon, as the search itself waits for the keyboard search key.
        if (s.toString().length() == 0) {
            current = 1;
            search = "";
            mList.clear();
            showLoadDialog(ManagerSaleChanceActivity.this);
            presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, "numTips");
            searchImgDelete.setVisibility(View.GONE);
        } else {
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Shared page-one reload for the filter OK button, using the current text and filter ids.
     */
    private void getList() {

        current = 1;
        mList.clear();
        showLoadDialog(ManagerSaleChanceActivity.this);
        presenter.getManagerChanceListData(current, size, search, qualityId, chanceId, seriesId, clientId, "numTips");
    }

    //根据code获取名称
    public String getCodeName(String type, String code) {
        return SqlLiteUtil.getTcNameByCode(this, type, code);
    }
}
