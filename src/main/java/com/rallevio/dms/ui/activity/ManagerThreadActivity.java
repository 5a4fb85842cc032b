/*
 * Shows a paged, searchable list of clue records, with customer name, intent level, intended car
 * and status, plus a full-screen filter popup whose options are multi-select grids. At startup,
 * doBusiness asks the presenter for all car series; getListAllCarSeriesSuccess then fills the
 * series options and requests employees; getSalesListSuccess fills the client options and loads
 * the first page. Every list request sends the same shared state: current, size, search and the
 * four comma-joined filter id strings. Each page-1 reload resets current and clears
 * managerThreadList first. Reloads also come from the search box, the delete icon,
 * pull-to-refresh, an EventBus MyEvent and a RESULT_OK return from the detail screen.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.rallevio.dms.bean.ManagerThreadListData;
import com.rallevio.dms.bean.MyEvent;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.presenter.IManagerThreadListPresenter;
import com.rallevio.dms.presenter.impl.ManagerThreadListPresentImp;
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
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the refresh layout's refresh/load-more listener and the search
 * box's text watcher. All callbacks read and write the same paging and filter fields below.
 */
public class ManagerThreadActivity extends BaseActivity<ManagerThreadListPresentImp>
        implements OnRefreshLoadMoreListener, IManagerThreadListPresenter.IManagerThreadListView,
        TextWatcher {

    private LinearLayout llTagFilter;
    private com.galnovex.sh.common.views.MyGridView seriesStatus;
    private com.galnovex.sh.common.views.MyGridView qualityStatus;
    private Button btnReset;
    private Button btnOk;
    private PopupWindow popupWindow;
    /**
     * Options for the car-series grid, built from the series response with typeName as label and
     * codeId as value. Entries are only appended here, never replaced.
     */
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private TextView tvDismiss;
    private ScrollView scrollView;
    private LinearLayout llInner;
    /**
     * Options for the intent-level grid, built once in initData from the local "leadslevel"
     * dictionary.
     */
    private List<PopListBean> qualityStatusList;
    private SmartRefreshLayout refreshLayout;
    /**
     * Comma-joined values of the ticked intent-level options, or empty when none is ticked. It is
     * sent as a filter with every list request until reset.
     */
    private String qualityId = "";
    /**
     * Comma-joined values of the ticked car-series options, or empty when none is ticked. It is
     * rebuilt on every click in the series grid.
     */
    private String seriesId = "";
    /**
     * Backing list shared with mAdapter. Pages are appended to it in getManagerThreadListSuccess,
     * and it is cleared before every page-1 request so old rows never mix with a new result.
     */
    private List<ManagerThreadListData.DataBean.RecordsBean> managerThreadList = new ArrayList<>();
    /**
     * Assigned in initView only for the SALMANAGER, MATDIRECTOR, TELSALER and SALER roles. Each
     * role pair gets its own row layout.
     */
    private BaseQuickAdapter<ManagerThreadListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * One-based page number sent to the presenter. onLoadMore advances it, and
     * getManagerThreadListFail steps it back.
     */
    private int current = 1;
    /**
     * Page size sent with every request, so page 3 asks for rows 21 to 30.
     */
    private int size = 10;
    private EditText etSearch;
    /**
     * Starts as the launching bundle's "search" value, which Bundle.getString returns as null if
     * the key is absent. After that it holds the trimmed text of the last search.
     */
    private String search = "";
    private RecyclerView recycleFollowUp;
    private LinearLayout llSearch;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private com.galnovex.sh.common.views.MyGridView clientStatus;
    private com.galnovex.sh.common.views.MyGridView chanceStatus;
    /**
     * Fixed clue-status options, codes "1" to "8", built in initData. They use the same codes the
     * list rows turn into status badges.
     */
    private List<PopListBean> chanceStatusList;
    /**
     * Employee options for the client grid, filled by getSalesListSuccess with employeeName as
     * label and employeeNo as value.
     */
    private List<PopListBean> clientStatusList = new ArrayList<>();
    private MultipleChoiceAdapter chanceStatusAdapter;
    private MultipleChoiceAdapter clientStatusAdapter;
    /**
     * Comma-joined status codes of the ticked clue-status options, or empty.
     */
    private String chanceId = "";
    /**
     * Comma-joined employee numbers of the ticked client options, or empty. Only the manager roles
     * can see the grid that sets it.
     */
    private String clientId = "";
    /**
     * Scratch builders for the id joins. A new one is made on every grid click, so they hold no
     * state between clicks.
     */
    private StringBuilder sbSeriesId;
    private StringBuilder sbQualityId;
    private StringBuilder sbChanceId;
    private StringBuilder sbClientId;
    private LinearLayout llChanceFilterClient;
    private ImageView imgTagFilter;
    /**
     * This is set by the delete icon before it blanks the text, so afterTextChanged does not send
     * a second request. It is set back to false right after, so clearing the text by hand still
     * reloads.
     */
    private boolean isDelete = false;
    private ImageView searchImgDelete;
    /**
     * Request code for the detail screen opened for result. onActivityResult reloads only when
     * this code comes back with RESULT_OK.
     */
    private final int JUMPTO_THREAD_DETAILS = 100;

    /**
     * Only logs. The real EventBus registration happens in initView, and unregistration in
     * onDestroy.
     */
    @Override
    public void registerBus() {
        Log.d("", "registerBus");
    }

    @Override
    public void unregisterBus() {
        Log.d("", "unregisterBus");
    }


    private ImageView iv_warning;

    /**
     * Unregisters from EventBus, which balances the register call in initView. It also puts
     * numTipsType back to its default.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        numTipsType = "numTips";

    }

    /**
     * This is passed to onRefresh requests. "numTips" lets the success callback toast the match
     * count, and any other value suppresses it. After an event it stays "noNumTips" until
     * the refresh it starts has sent its request.
     */
    private String numTipsType = "numTips";

    /**
     * Any MyEvent, whatever its message, starts a silent page-1 refresh on the main thread. The
     * null check covers the short window where the activity is registered at the start of initView
     * but has not yet found refreshLayout.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MyEvent event) {
        String messgae = event.getMessgae();
        Log.i(TAG, "onEventMain: " + event.getMessgae());
        numTipsType = "noNumTips";
        if (refreshLayout!=null)
            refreshLayout.autoRefresh();
    }

    /**
     * Receives the same MyEvent on the posting thread and only logs it. It does not touch the
     * list.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPosting(MyEvent event) {
        String messgae = event.getMessgae();
        Log.i(TAG, "onEventPosting: " + event.getMessgae());
    }

    /**
     * The presenter gets this activity as its view, so every request it makes reports back through
     * the callbacks below.
     */
    @Override
    protected ManagerThreadListPresentImp getPresenter() {
        return new ManagerThreadListPresentImp(this);
    }

    /**
     * Only the search text is read from the launch bundle. It is used to prefill the search box
     * and as the first request's keyword.
     */
    @Override
    public void initParam(Bundle bundle) {
        search = bundle.getString("search");

    }

    /**
     * Sets the title, builds the fixed filter option lists, then wires the views and the
     * role-specific adapter.
     */
    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.manager_thread));
        initData();
        initView();
    }

    private void initView() {
        // Registering before the views are found is why onEventMain has to null-check
        // refreshLayout.
        EventBus.getDefault().register(this);
        llTagFilter = findViewById(R.id.ll_tag_filter);
        imgTagFilter = findViewById(R.id.img_tag_filter);
        llSearch = findViewById(R.id.ll_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        recycleFollowUp = findViewById(R.id.recycle_follow_up);
        searchImgDelete = findViewById(R.id.search_img_delete);
        ll_no_search = findViewById(R.id.ll_no_search);
        tv_no_info = findViewById(R.id.tv_no_info);
        // Vertical, non-reversed list of clue records.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleFollowUp.setLayoutManager(manager);
        //如果是销售经理或者是总监就是大佬如下样式
        if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
            mAdapter = new BaseQuickAdapter<ManagerThreadListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_manager_thread_zong, managerThreadList) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerThreadListData.DataBean.RecordsBean item) {
                    //意向等级
                    helper.setText(R.id.manager_thread_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
                    //意向车款
                    helper.setText(R.id.manager_thread_record_item_car_index, item.getIntentCarName());
                    //拥有人
                    helper.setText(R.id.manager_thread_record_item_own_name, item.getOwnerName());
                    //客户名字
                    helper.setText(R.id.manager_thread_record_item_name, item.getCustomerName());
                    //客户性别
                    String sex = getCodeName("SEX", "" + item.getGender());
                    if ("男".equals(sex)) {
                        helper.setImageResource(R.id.manager_thread_record_item_sex, R.mipmap.hone_icon_boy);
                        helper.setImageResource(R.id.manager_thread_record_item_head, R.mipmap.moren_boy);
                    } else if ("女".equals(sex)) {
                        helper.setImageResource(R.id.manager_thread_record_item_sex, R.mipmap.home_icon_girl);
                        helper.setImageResource(R.id.manager_thread_record_item_head, R.mipmap.moren_girl);
                    } else {
                        helper.setImageDrawable(R.id.manager_thread_record_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                        helper.setImageResource(R.id.manager_thread_record_item_head, R.mipmap.icon_head_moren);
                    }

                    //线索类型
                    String clueStatus = item.getClueStatus();
                    if ("1".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "已到店");

                    } else if ("2".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "无效");

                    } else if ("3".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "战败");

                    } else if ("4".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "待分配");

                    } else if ("5".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "待处理");

                    } else if ("6".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "跟进中");

                    } else if ("7".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "待判定");

                    } else if ("8".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "战败申请");

                    } else {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, false);
                    }
                }
            };
            recycleFollowUp.setAdapter(mAdapter);

            //点击去详情
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", managerThreadList.get(position).getClueRecordId());
                startActivity(SaleThreadDetailsActivity.class, bundle);
            });
        } else if ("TELSALER".equals(AccountUtils.getRole()) || "SALER".equals(AccountUtils.getRole())) {

            mAdapter = new BaseQuickAdapter<ManagerThreadListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_manager_thread, managerThreadList) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerThreadListData.DataBean.RecordsBean item) {
                    //客户名字
                    helper.setText(R.id.manager_thread_record_item_name, item.getCustomerName());
                    //意向等级
                    helper.setText(R.id.manager_thread_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
                    //意向车款
                    helper.setText(R.id.manager_thread_record_item_car_index, item.getIntentCarName());
                    //客户性别
                    String sex = getCodeName("SEX", "" + item.getGender());
                    if ("男".equals(sex)) {
                        helper.setImageResource(R.id.manager_thread_record_item_sex, R.mipmap.hone_icon_boy);
                        helper.setImageResource(R.id.manager_thread_record_item_head, R.mipmap.moren_boy);
                    } else if ("女".equals(sex)) {
                        helper.setImageResource(R.id.manager_thread_record_item_sex, R.mipmap.home_icon_girl);
                        helper.setImageResource(R.id.manager_thread_record_item_head, R.mipmap.moren_girl);
                    } else {
                        helper.setImageDrawable(R.id.manager_thread_record_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                        helper.setImageResource(R.id.manager_thread_record_item_head, R.mipmap.icon_head_moren);
                    }
                    //到店时间
                    if (item.getPreBuyDate() != null) {
                        helper.setText(R.id.manager_thread_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPreBuyDate()), "yyyy-MM-dd HH:mm"));

                    }

                    //线索类型
                    String clueStatus = item.getClueStatus();
                    if ("1".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "已到店");

                    } else if ("2".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "无效");

                    } else if ("3".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "战败");

                    } else if ("4".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "待分配");

                    } else if ("5".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "待处理");

                    } else if ("6".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "跟进中");

                    } else if ("7".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "待判定");

                    } else if ("8".equals(clueStatus)) {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, true);
                        helper.setText(R.id.manager_thread_record_tv_track_type, "战败申请");

                    } else {
                        helper.setVisible(R.id.manager_thread_record_ll_track_type, false);
                    }

                    //拨打手机号
                    helper.setOnClickListener(R.id.manager_thread_record_item_phone, (View view) -> {
                        if (item.getMobilePhone() != null) {
                            UIUtils.requestPermission(ManagerThreadActivity.this, item.getMobilePhone());
                        }

                    });
                    //发短信
                    helper.setOnClickListener(R.id.manager_thread_record_item_sms, (View view) -> {
                        if (item.getMobilePhone() != null) {
                            UIUtils.sendMessageByIntent(ManagerThreadActivity.this, item.getMobilePhone(), "");
                        }

                    });

                    // The warning icon needs toProject "1" and a status outside "1" to "4". For
                    // example, toProject "1" with status "6" shows it, while toProject "1" with
                    // status "3" hides it.
                    if (item.getToProject().equals("1") && !clueStatus.equals("1") && !clueStatus.equals("2") && !clueStatus.equals("3") && !clueStatus.equals("4")) {
                        helper.setVisible(R.id.iv_warning, true);
                    } else {
                        helper.setVisible(R.id.iv_warning, false);
                    }

                }
            };
            recycleFollowUp.setAdapter(mAdapter);

            //点击去详情
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", managerThreadList.get(position).getClueRecordId());
                startActivityForResult(SaleThreadDetailsActivity.class, bundle, JUMPTO_THREAD_DETAILS);
            });
        }

        // Pull-down and pull-up on the list go to onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        etSearch = findViewById(R.id.et_search);
        // The text is set before the watcher is attached, so prefilling the box does not fire
        // afterTextChanged or send an extra request.
        etSearch.setText(search);
        etSearch.addTextChangedListener(this);
        // Only the keyboard's search action runs a keyword search. It trims the text, restarts at
        // page 1 and asks for the match-count toast. Returning true consumes that action, and any
        // other action is left to the default handling.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                current = 1;
                managerThreadList.clear();
                presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
                return true;
            }
            return false;
        });

    }

    /**
     * 从详情返回列表刷新数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match, so other results returning to this
        // activity do not reload the list.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == JUMPTO_THREAD_DETAILS) {
            current = 1;
            managerThreadList.clear();
            presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
        }
    }

    /**
     * Builds the two fixed filter option lists. The value passed as each PopListBean's third
     * constructor argument is read back through getEmployeeNo when the grid ids are joined.
     */
    private void initData() {
        List<Dict_data_TCCodeBean> tcCodeListByType
                = SqlLiteUtil.getTcCodeListByType(this, "leadslevel");


        qualityStatusList = new ArrayList<>();
        // One option per dictionary row, using the Chinese description as the label and the code
        // id as the filter value. All options start unticked.
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            qualityStatusList.add(new PopListBean(
                    tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }

        chanceStatusList = new ArrayList<>();
        // These codes must stay in step with the status badges in the row adapters, because a
        // ticked option's code is sent as chanceId.
        chanceStatusList.add(new PopListBean("已到店", false, "1"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("无效", false, "2"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("战败", false, "3"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("待分配", false, "4"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("待处理", false, "5"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("跟进中", false, "6"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("待判定", false, "7"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请
        chanceStatusList.add(new PopListBean("战败申请", false, "8"));//1已到店，2无效，3战败，4待分配，5待处理，6跟进中，7待判定，8战败申请

    }


    /**
     * One handler serves the activity's views and the popup's views. The popup cases need
     * popupWindow to be built, which only setDialog does.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tag_filter:
                //筛选标签
                setDialog();
                break;

            // Closing the popup sends no request, but the ticked ids stay in the fields. They
            // still apply to the next refresh, page load or search.
            case R.id.tv_dismiss:
                if ("TELSALER".equals(AccountUtils.getRole()) || "SALER".equals(AccountUtils.getRole())) {
                    if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(seriesId)) {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    } else {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    }
                } else if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                    if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId)) {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    } else {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    }
                }
                popupWindow.dismiss();
                break;
            // Reset clears the ids and unticks every option. It leaves the popup open and does not
            // reload until OK is pressed.
            case R.id.btn_reset:
                //重置
                setBtnCannotPress();
                break;
            // OK reloads page 1 with the current ids, then closes the popup. Closing also runs the
            // dismiss listener set in setDialog.
            case R.id.btn_ok:
                if ("TELSALER".equals(AccountUtils.getRole()) || "SALER".equals(AccountUtils.getRole())) {
                    if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(seriesId)) {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    } else {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    }
                } else if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                    if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId)) {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    } else {
                        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                    }
                }
                //确定按钮
                getList();
                popupWindow.dismiss();
                break;
            // Blanking the box here is paired with an explicit reload. The reload uses "numTips",
            // so active filters still toast the match count.
            case R.id.search_img_delete://删除按钮
                isDelete = true;
                etSearch.setText("");
                isDelete = false;
                search = "";
                current = 1;
                managerThreadList.clear();
                presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
                break;
        }
    }

    /**
     * Only the filter bar and the delete icon are wired here. The popup's buttons get their
     * listeners in initListenerPop each time the popup is rebuilt.
     */
    @Override
    public void initListener() {
        llTagFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    /**
     * Starts the chain series, then employees, then the first page. The list itself is not
     * requested until both option lists have loaded.
     */
    @Override
    public void doBusiness() {
        //获取所有车系
        presenter.getAllSeriesData();
    }


    /**
     * The pull-up animation is ended at once and the loading dialog shows progress instead. The
     * page advances before the request, and getManagerThreadListFail undoes that if the request
     * fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

        showLoadDialog(this);
        current++;
        presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
    }

    /**
     * numTipsType is sent and then reset. For example, a MyEvent sets "noNumTips", autoRefresh
     * reaches this method, the request goes out with "noNumTips", and every later refresh sends
     * "numTips" again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        showLoadDialog(this);
        current = 1;
        managerThreadList.clear();
        presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, numTipsType);
        numTipsType = "numTips";

    }


    /**
     * Each call inflates a new filter view with new adapters over the same option lists. Ticks
     * survive reopening because they live in the PopListBean objects, not in the views.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {

        //加载布局
        View view = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.manager_sales_record_filter, null);

        popInitView(view);

        //MATCH_PARENT 让弹窗和屏幕一样大
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置弹窗弹出动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable cd = new ColorDrawable(0x000000);
        popupWindow.setTouchable(true);
        // Returning false lets every touch continue to the popup's normal handling. Touch
        // interception adds nothing.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                //（点击外部可以销毁）
                return false;
            }
        });
        // The background drawable together with setOutsideTouchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        // Runs on every close, whether from the dismiss text, OK or a touch outside. It resets the
        // filter icon for the two role pairs.
        popupWindow.setOnDismissListener(() -> {
            if ("TELSALER".equals(AccountUtils.getRole()) || "SALER".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(seriesId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            } else if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(chanceId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientId)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
            }
        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24, the popup is sized to fill the screen below the search bar. For example,
        // with heightPixels 1920 and the bar's bottom at 400, the height is 1520. Older versions
        // keep the MATCH_PARENT height it was built with.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect r = new Rect();
            llSearch.getGlobalVisibleRect(r);
            //弹窗高度为屏幕高度减去搜索栏底部的位置
            int height = llSearch.getResources().getDisplayMetrics().heightPixels - r.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        // Must run after popInitView, because tvDismiss, btnReset and btnOk are assigned there.
        initListenerPop();
    }


    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }


    /**
     * 初始化PopView
     *
     * @param view
     */
    private void popInitView(View view) {
        //筛选窗 标签
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        // The fields set here are replaced each time the popup opens, so they always point at the
        // current popup's views.
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);

        //筛选按钮
        qualityStatus = view.findViewById(R.id.quality_status);
        seriesStatus = view.findViewById(R.id.series_status);
        chanceStatus = view.findViewById(R.id.chance_status);
        clientStatus = view.findViewById(R.id.client_status);
        llChanceFilterClient = view.findViewById(R.id.ll_chance_filter_client);

        // Only the manager roles see the client grid. For the other roles clientId stays empty
        // unless it was set earlier.
        if ("TELSALER".equals(AccountUtils.getRole()) || "SALER".equals(AccountUtils.getRole())) {
            llChanceFilterClient.setVisibility(View.GONE);
            clientStatus.setVisibility(View.GONE);
        } else if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
            llChanceFilterClient.setVisibility(View.VISIBLE);
            clientStatus.setVisibility(View.VISIBLE);
        }

        // Each new popup starts scrolled to its first filter group.
        scrollToTop(scrollView, llInner);//滚到顶部

        //置顾
        clientStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), clientStatusList);
        clientStatus.setAdapter(clientStatusAdapter);
        // A tap flips that option's tick, then rebuilds clientId from every ticked option in list
        // order.
        clientStatus.setOnItemClickListener((parent, view1, position, rowId) -> {
            //多选
            clientStatusList.get(position).setType(!clientStatusList.get(position).isType());
            clientStatusAdapter.notifyDataSetChanged();
            //判断点击的是哪一个
            sbClientId = new StringBuilder();
            for (int i = 0; i < clientStatusList.size(); i++) {
                if (clientStatusList.get(i).isType()) {
                    sbClientId.append(clientStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            // For example, ticks on values A and C give "A,C,", which splits into two parts, so
            // the trailing comma is cut and clientId is "A,C". A single tick gives "A," and
            // becomes "A". With no ticks the builder is empty, "".split(",") returns one element,
            // and clientId becomes "".
            if ((sbClientId.toString().split(",")).length == 1) {
                clientId = sbClientId.toString().replace(",", "");
                Log.e("soStatus111", "" + clientId);
            } else {
                clientId = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("soStatus", "" + clientId);
            }

        });

        //意向等级
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Same toggle and join as the client grid, producing qualityId from the intent-level
        // codes.
        qualityStatus.setOnItemClickListener((parent, view1, position, rowId) -> {
            //多选
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            //判断点击的是哪一个
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            if ((sbQualityId.toString().split(",")).length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("AllSeries111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("AllSeries", "" + qualityId);
            }
        });

        //车系
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same toggle and join, producing seriesId from the series codeIds.
        seriesStatus.setOnItemClickListener((parent, view1, position, rowId) -> {
            //多选
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            //判断点击的是哪一个
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            if ((sbSeriesId.toString().split(",")).length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }

        });

        //线索状态
        chanceStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), chanceStatusList);
        chanceStatus.setAdapter(chanceStatusAdapter);
        // Same toggle and join, producing chanceId from the fixed codes "1" to "8".
        chanceStatus.setOnItemClickListener((parent, view1, position, rowId) -> {
            //多选
            chanceStatusList.get(position).setType(!chanceStatusList.get(position).isType());
            chanceStatusAdapter.notifyDataSetChanged();
            //判断点击的是哪一个
            sbChanceId = new StringBuilder();
            for (int i = 0; i < chanceStatusList.size(); i++) {
                if (chanceStatusList.get(i).isType()) {
                    sbChanceId.append(chanceStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            if ((sbChanceId.toString().split(",")).length == 1) {
                chanceId = sbChanceId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbChanceId);
            } else {
                chanceId = sbChanceId.substring(0, sbChanceId.length() - 1);
                Log.e("AllSeries", "" + sbChanceId);
            }

        });


    }


    /**
     * 滚到顶部
     *
     * @param scroll
     * @param inner
     */
    public static void scrollToTop(final View scroll, final View inner) {

        // The Handler is bound to the calling thread's looper. Posting delays the scroll until the
        // current work, including building the popup, has finished. The null check runs inside the
        // posted task.
        Handler mHandler = new Handler();

        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    /**
     * Must run only after the popup has been opened once, because it styles btnOk and btnReset and
     * notifies all four adapters, all of which popInitView creates.
     */
    private void setBtnCannotPress() {
        qualityId = "";
        seriesId = "";

        chanceId = "";
        clientId = "";

        // Swaps the styling of the two buttons, so Reset appears highlighted after a reset.
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));

        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));


        // Unticks every option so the grids and the cleared id strings agree.
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean bean : chanceStatusList) {
            bean.setType(false);
        }
        chanceStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : clientStatusList) {
            bean.setType(false);
        }
        clientStatusAdapter.notifyDataSetChanged();


    }


    /**
     * Closes the loading dialog and appends the returned records after any rows already loaded. A
     * response with no data shows the empty view and leaves paging untouched.
     */
    @Override
    public void getManagerThreadListSuccess(ManagerThreadListData data, String type) {
        closeLoadingDialog();

        if (data.getData() != null) {
            for (int i = 0; i < data.getData().getRecords().size(); i++) {
                managerThreadList.add(data.getData().getRecords().get(i));
            }

            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            // The count toast needs type "numTips" and at least one filter id set for the role.
            // Search text alone does not show it. For example, a SALER with chanceId "6" and a
            // total of 12 gets a toast with 12.
            if (type.equals("numTips")) {
                if ("TELSALER".equals(AccountUtils.getRole()) || "SALER".equals(AccountUtils.getRole())) {
                    if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(chanceId) || !TextUtils.isEmpty(seriesId)) {
                        ToastUtils.showShort(ContextHelper.getContext(), "符合条件的线索" + data.getData().getTotal() + "条");
                    }
                } else if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                    if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(chanceId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(clientId)) {
                        ToastUtils.showShort(ContextHelper.getContext(), "符合条件的线索" + data.getData().getTotal() + "条");
                    }
                }
            }
            // The empty view depends on the whole accumulated list, not on this page alone. A
            // later empty page keeps the earlier rows visible.
            if (managerThreadList.size() == 0) {
                recycleFollowUp.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无线索");
            } else {
                recycleFollowUp.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
            // Paging stops once the requested page reaches the server's page count, including
            // zero. For example, with pages 3 the load after page 3 is disabled. Any other page
            // turns load-more on again.
            if (current >= data.getData().getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.getRefreshFooter().setNoMoreData(false);
            }
        } else {
            recycleFollowUp.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无线索");
        }

    }


    /**
     * Only the loading dialog and the page number are touched. The list and the empty view stay as
     * they were.
     */
    @Override
    public void getManagerThreadListFail() {
        // On failure the dialog closes and a page advanced by onLoadMore is stepped back, so the
        // next pull asks for it again.
        closeLoadingDialog();
        if (current > 1) {
            current--;
        }
    }

    /**
     * Builds the series options, then asks for employees. SALMANAGER asks for SALER staff,
     * MATDIRECTOR for TELSALER staff, and any other role for its own role. A response with no data
     * stops the chain, so no list page is requested.
     */
    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> data) {
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                seriesStatusList.add(new PopListBean(data.getData().get(i).getTypeName(), false, data.getData().get(i).getCodeId()));
            }
            if ("SALMANAGER".equals(AccountUtils.getRole())) {
                presenter.getEmployeeListData("", "SALER");
            } else if ("MATDIRECTOR".equals(AccountUtils.getRole())) {
                presenter.getEmployeeListData("", "TELSALER");
            } else {
                presenter.getEmployeeListData("", AccountUtils.getRole());
            }
        }
    }

    /**
     * Fills the client options, then loads the first page with the loading dialog shown. At
     * startup current is still 1 and every filter id is empty.
     */
    @Override
    public void getSalesListSuccess(NormalListResult<SaleItemBean> data) {
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                clientStatusList.add(new PopListBean(data.getData().get(i).getEmployeeName(), false, data.getData().get(i).getEmployeeNo()));
            }
            showLoadDialog(this);
            presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
        }
    }

    /**
     * Not used. Only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 搜索字符串改变
     *
     * @param s      改变后的String
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box by hand reloads unfiltered page 1. Non-empty text only shows the delete
        // icon. While the delete icon blanks the text, only the icon visibility follows it.
        if (!isDelete) {
            if (s.toString().length() == 0) {
                current = 1;
                search = "";
                managerThreadList.clear();
                presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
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
     * Starts a fresh page-1 request with the current filters and asks for the match-count toast.
     * The OK button uses it.
     */
    private void getList() {
        current = 1;
        managerThreadList.clear();
        presenter.getManagerThreadListData(current, size, search, seriesId, qualityId, chanceId, clientId, "numTips");
    }

    /**
     * Looks up a code's display name in the local dictionary. The row adapters use it for the
     * "SEX" codes.
     */
    public String getCodeName(String codeType, String codeId) {
        return SqlLiteUtil.getTcNameByCode(this, codeType, codeId);
    }

    /**
     * Layout that holds the search bar, the refresh layout, the list and the empty view found in
     * initView.
     */
    @Override
    public int bindLayout() {
        return R.layout.activity_manager_thread;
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
     * Not used by this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
