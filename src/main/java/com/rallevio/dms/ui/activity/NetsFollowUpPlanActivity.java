/*
 * Shows a paged, filterable list of follow-up plans, with overdue, today and future counts on
 * three radio buttons, a search box and a popup filter panel. doBusiness first requests car
 * series. The series callback fills the series options and sends the first sum and list requests.
 * Later reloads go through getList, onRefresh or onLoadMore, which all pass the same shared filter
 * fields (search, nowDate, the id strings and the date stamps) to the presenter. Results come back
 * through getNetFollowUpPlanListSuccess, which appends to mList, and getNetFollowUpPlanSumSuccess,
 * which relabels the radio buttons. The popup is inflated again on each opening, but choices
 * persist in the option lists and string fields.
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
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.FollowUpRecordBean;
import com.rallevio.dms.bean.FollowUpSumBean;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.presenter.IFollowUpPlanListPresenter;
import com.rallevio.dms.presenter.impl.FollowUpPlanPresentImp;
import com.rallevio.dms.ui.adapter.MultipleChoiceAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.PopListBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyGridView;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 网络版跟进计划
 */
public class NetsFollowUpPlanActivity extends BaseActivity<FollowUpPlanPresentImp> implements OnRefreshLoadMoreListener, IFollowUpPlanListPresenter.IFollowUpPlanListView, TextWatcher {
    private RecyclerView recycleFollowUp;
    private RadioGroup radioGroupData;
    private ToggleRadioButton radioButtonToday;
    private ToggleRadioButton radioButtonFuture;
    private ToggleRadioButton radioButtonOver;
    private ToggleRadioButton radioButtonClear;
    /**
     * Built over the same mList instance, so changing mList and calling notifyDataSetChanged is
     * how rows get updated.
     */
    private BaseQuickAdapter<NetFollowUpRecordBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Holds every page loaded so far: page-1 reloads clear it and the list callback appends each
     * response's records.
     */
    private List<NetFollowUpRecordBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private EditText etSearch;//搜索框
    private ImageView searchImgDelete;//删除搜索内容按钮

    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private MyGridView followTypeStatus;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    private ScrollView scrollView;
    private LinearLayout llInner;
    /**
     * Period code sent with every request: "1" for today, "2" for future, "0" for overdue, "" for
     * none. It stays null until the radio listener, getList or clearStatus assigns it, so the
     * first request after the series load can carry null.
     */
    private String nowDate;

    private TextView planTvStartDate;
    private Calendar calendar;
    private TextView planTvEndDate;
    private TextView threadTvStartDate;
    private TextView threadTvEndDate;
    private MultipleChoiceAdapter followTypeAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private List<PopListBean> followTypeStatusList;
    private List<PopListBean> qualityStatusList;
    /**
     * Created eagerly because getListAllCarSeriesSuccess appends to it before any popup exists;
     * each series response adds to it and nothing here clears it.
     */
    private List<PopListBean> seriesStatusList = new ArrayList<PopListBean>();
    /**
     * Each builder is recreated on every tap in its grid and only holds the codes of ticked items
     * followed by commas.
     */
    private StringBuilder sbQualityId,sbSeriesId,sbFollowTypeId,sbClientId;
    /**
     * The four id fields hold comma-joined option codes, with "" meaning no filter on that
     * dimension.
     */
    private String qualityId = "";
    private String seriesId = "";
    private String followTypeId = "";
    private String clientTypeId = "";
    private LinearLayout llTagFilter;
    private ImageView imgTagFilter;
    private PopupWindow popupWindow;
    /**
     * Page number starting at 1; with size 10, page n asks for records 10(n-1)+1 to 10n.
     */
    private int current = 1;
    private int size = 10;
    private String search = "";
    /**
     * Plan date range: pStartDate and pEndDate are the "yyyy-MM-dd" strings shown in the popup,
     * and the C versions are their DateUtil.dateToStamp1 conversions sent to the presenter. ""
     * means unset.
     */
    private String pStartDate = "";
    private String pEndDate = "";
    private String pStartDateC = "";
    private String pEndDateC = "";

    /**
     * Lead date range, kept with the same display-string and converted-stamp pairing as the plan
     * range above.
     */
    private String tStartDate = "";
    private String tStartDateC = "";
    private String tEndDate = "";
    private String tEndDateC = "";
    private List<PopListBean> clientStatusList;
    private MultipleChoiceAdapter clientStatusAdapter;
    private MyGridView clientStatus;
    private LinearLayout llSearch;
    /**
     * Taken from the launch extras; the value "2" makes the back button open MainActivity.
     */
    private String type;

    @Override
    protected FollowUpPlanPresentImp getPresenter() {
        // Binds the presenter to this activity as its view, which is how the success callbacks
        // below receive its results.
        return new FollowUpPlanPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // The activity can be launched without extras, in which case type stays null.
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //设置刷新
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // After the first page current is 1, so one load-more asks for page 2, which with size 10
        // covers records 11 to 20.
        current = current + 1;
        presenter.getNetFollowUpPlanListData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
        presenter.getNetFollowUpPlanSumData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //设置刷新
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current = 1;
        mList.clear();
        presenter.getNetFollowUpPlanSumData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
        presenter.getNetFollowUpPlanListData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
    }

    /**
     * TextWatcher needs this callback; this screen acts on text changes only in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_nets_follow_up_plan;
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.follow_up));
        initData();
        initView();
    }

    private void initView() {
        llTagFilter = findViewById(R.id.ll_tag_filter);
        imgTagFilter = findViewById(R.id.img_tag_filter);
        llSearch = findViewById(R.id.ll_search);
        radioGroupData = findViewById(R.id.radio_group_data);
        radioButtonToday = findViewById(R.id.radio_button_today);
        radioButtonFuture = findViewById(R.id.radio_button_future);
        radioButtonOver = findViewById(R.id.radio_button_over);
        radioButtonClear = findViewById(R.id.radio_button_clear);
        refreshLayout = findViewById(R.id.refresh_layout);
        recycleFollowUp = findViewById(R.id.recycle_follow_up);
        ll_no_search = findViewById(R.id.ll_no_search);
        tv_no_info = findViewById(R.id.tv_no_info);
        //搜索
        searchImgDelete = findViewById(R.id.search_img_delete);
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(this);
        // The search runs only on the keyboard's search action. The trimmed text becomes the
        // search term and the list reloads from page 1. Other actions return false so the editor
        // handles them normally.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索功能
                search = etSearch.getText().toString().trim();
                getList();
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(NetsFollowUpPlanActivity.this, RecyclerView.VERTICAL, false);
        recycleFollowUp.setLayoutManager(layoutManager);
        // Binds one plan record per row. Codes are turned into display names through the local
        // dictionary tables via SqlLiteUtil.
        mAdapter = new BaseQuickAdapter<NetFollowUpRecordBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_net_follow_up_record, mList) {
            @Override
            protected void convert(BaseViewHolder helper, NetFollowUpRecordBean.DataBean.RecordsBean item) {
                helper.setText(R.id.follow_up_record_item_name, item.getCustomerName());
                helper.setText(R.id.follow_up_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
                helper.setText(R.id.follow_up_record_item_car_index, item.getIntentCarName());
                helper.setText(R.id.follow_up_record_tv_chance, item.getPlanType());
                // The gender code is resolved through the "SEX" table. "男" picks the boy icons,
                // "女" the girl icons, and any other result, including no match, shows the neutral
                // icons.
                if ("男".equals(getCodeName("SEX", item.getGender()))) {
                    helper.setImageResource(R.id.follow_up_record_item_sex, R.mipmap.hone_icon_boy);
                    helper.setImageResource(R.id.follow_up_record_item_head, R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX", item.getGender()))) {
                    helper.setImageResource(R.id.follow_up_record_item_sex, R.mipmap.home_icon_girl);
                    helper.setImageResource(R.id.follow_up_record_item_head, R.mipmap.moren_girl);
                } else {
                    helper.setImageDrawable(R.id.follow_up_record_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                    helper.setImageResource(R.id.follow_up_record_item_head, R.mipmap.icon_head_moren);
                }
                // planExec holds epoch milliseconds as a string, so it must parse as a decimal
                // long. The date text is set only when the value is present.
                if (item.getPlanExec() != null) {
                    helper.setText(R.id.follow_up_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanExec()), "yyyy-MM-dd HH:mm"));
                }
                helper.setVisible(R.id.follow_up_record_item_ll_level, true);
                helper.setText(R.id.follow_up_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
                // Grade uses setVisible, so an empty grade leaves a blank that keeps its space.
                // Track type below uses setGone, so an empty value collapses its row.
                if (TextUtils.isEmpty(item.getGrade())) {
                    helper.setVisible(R.id.follow_up_record_item_ll_gradle, false);
                } else {
                    helper.setVisible(R.id.follow_up_record_item_ll_gradle, true);
                    helper.setText(R.id.follow_up_record_item_intent_gradle, item.getGrade());
                }
                if (TextUtils.isEmpty(item.getTrackType())) {
                    helper.setGone(R.id.follow_up_record_item_ll_track_type, false);
                } else {
                    helper.setGone(R.id.follow_up_record_item_ll_track_type, true);
                    helper.setText(R.id.follow_up_record_item_track_type, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "LACTIONTYPE", item.getTrackType()));
                }

                // Calling and texting go through UIUtils with the record's mobile number. They do
                // nothing when the number is null, and the SMS starts with an empty body.
                helper.setOnClickListener(R.id.follow_up_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMobilePhone() != null) {
                            UIUtils.requestPermission(NetsFollowUpPlanActivity.this, item.getMobilePhone());
                        }
                    }
                });
                helper.setOnClickListener(R.id.follow_up_record_item_sms, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMobilePhone() != null) {
                            UIUtils.sendMessageByIntent(NetsFollowUpPlanActivity.this, item.getMobilePhone(), "");
                        }
                    }
                });
            }
        };
        recycleFollowUp.setAdapter(mAdapter);
        // Routing depends on planType. "线索" opens SaleThreadFollowPlanActivity with trackId passed
        // as "clueRecordId". "机会" opens ChanceFollowDetailsActivity with clueRecordId passed as
        // "trackingPlanId". Both pass type "2", and other plan types do nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("线索".equals(mList.get(position).getPlanType())) {
                Bundle bundle = new Bundle();
                bundle.putString("clueRecordId", mList.get(position).getTrackId());
                bundle.putString("type", "2");
                startActivity(SaleThreadFollowPlanActivity.class, bundle);
            } else if ("机会".equals(mList.get(position).getPlanType())) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("trackingPlanId", mList.get(position).getClueRecordId());
                startActivity(ChanceFollowDetailsActivity.class, bundle);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Each period button sets its code and reloads; getList derives nowDate again from the
        // checked state, so both agree. The clear button triggers nothing here.
        radioGroupData.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_today://今日
                    nowDate = "1";
                    getList();
                    break;
                case R.id.radio_button_future://将来
                    nowDate = "2";
                    getList();
                    break;
                case R.id.radio_button_over://逾期
                    nowDate = "0";
                    getList();
                    break;
                case R.id.radio_button_clear:
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Blanks every filter field and resets the date labels only when at least one filter is set,
     * then unticks the follow-type, series and quality options. It reloads from page 1 in either
     * case.
     */
    private void RefreshUI() {
        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
        if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(followTypeId)
                || !TextUtils.isEmpty(pStartDateC) || !TextUtils.isEmpty(pEndDateC) || !TextUtils.isEmpty(clientTypeId)
                || !TextUtils.isEmpty(tStartDateC) || !TextUtils.isEmpty(tEndDateC)) {
            qualityId = "";
            seriesId = "";
            followTypeId = "";
            clientTypeId = "";

            pStartDate = "";
            pEndDate = "";
            pStartDateC = "";
            pEndDateC = "";
            tStartDate = "";
            tEndDate = "";
            tStartDateC = "";
            tEndDateC="";
            planTvStartDate.setText("今日");
            planTvEndDate.setText("将来");
            threadTvStartDate.setText("今日");
            threadTvEndDate.setText("将来");
            for (PopListBean bean : followTypeStatusList) {
                bean.setType(false);
            }
            followTypeAdapter.notifyDataSetChanged();
            for (PopListBean bean : seriesStatusList) {
                bean.setType(false);
            }
            seriesStatusAdapter.notifyDataSetChanged();
            for (PopListBean bean : qualityStatusList) {
                bean.setType(false);
            }
            qualityStatusAdapter.notifyDataSetChanged();
        }
        getList();
    }


    /**
     * Builds the fixed option lists. The third constructor argument is the code that the grid
     * listeners later read back with getEmployeeNo and join into the request ids; the loop adds
     * quality options H, A, B and C with codes "01" to "04".
     */
    private void initData() {
        clientStatusList = new ArrayList<PopListBean>();
        PopListBean item = new PopListBean("线索", false, "0");

        clientStatusList.add(item);
        followTypeStatusList = new ArrayList<PopListBean>();
        PopListBean item1 = new PopListBean("常规跟进", false, "12");
        PopListBean item2 = new PopListBean("节假日问候", false, "13");
        PopListBean item3 = new PopListBean("试驾试乘", false, "14");
        followTypeStatusList.add(item1);
        followTypeStatusList.add(item2);
        followTypeStatusList.add(item3);
        qualityStatusList = new ArrayList<PopListBean>();
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                qualityStatusList.add(new PopListBean("H", false, "01"));
            } else if (i == 1) {
                qualityStatusList.add(new PopListBean("A", false, "02"));
            } else if (i == 2) {
                qualityStatusList.add(new PopListBean("B", false, "03"));
            } else if (i == 3) {
                qualityStatusList.add(new PopListBean("C", false, "04"));
            }
        }

    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_tag_filter) {
            //初始化Popwindow
            setDialog();
        } else if (id == R.id.tv_dismiss) {
            if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(pStartDateC) ||
                    !TextUtils.isEmpty(pEndDateC) || !TextUtils.isEmpty(clientTypeId) || !TextUtils.isEmpty(tStartDateC)
                    || !TextUtils.isEmpty(tEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            popupWindow.dismiss();
        } else if (id == R.id.btn_reset) {
            //重置
            setBtnCannotPress();
        } else if (id == R.id.btn_ok) {
            // Confirming always clears the period selection through clearStatus. Only when no
            // period button was checked does this branch reload the list itself. The filter values
            // chosen in the popup are already in the fields, because the grid and date listeners
            // write them as the user picks.
            if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(pStartDateC) ||
                    !TextUtils.isEmpty(pEndDateC) || !TextUtils.isEmpty(clientTypeId) ||
                    !TextUtils.isEmpty(tStartDateC) || !TextUtils.isEmpty(tEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            if (radioButtonToday.isChecked() || radioButtonFuture.isChecked() || radioButtonOver.isChecked()) {
                clearStatus();
            } else {
                clearStatus();
                getList();
            }
            popupWindow.dismiss();
        } else if (id == R.id.plan_tv_start_date) {
            timePicker(1);
        } else if (id == R.id.plan_tv_end_date) {
            timePicker(2);
        } else if (id == R.id.thread_tv_start_date) {
            timePicker(3);
        } else if (id == R.id.thread_tv_end_date) {
            timePicker(4);
        }
    }

    @Override
    public void initListener() {
        // Only the filter trigger is wired here; the popup's views do not exist until setDialog
        // inflates them.
        llTagFilter.setOnClickListener(this);
    }


    @Override
    public void doBusiness() {
        // The first network step: plan loading waits for the series callback, so the series
        // options are in place before the first list is shown.
        presenter.getAllSeriesData();
    }


    @SuppressLint("WrongConstant")
    private void setDialog() {
        View views = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.net_follow_up_record_filter, null);
        //选择初始化
        popInitView(views);
        // A full-size focusable popup with a transparent background and outside touch enabled, so
        // tapping outside its content dismisses it.
        popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((view, motionEvent) -> false);

        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(clientTypeId) &&
                    TextUtils.isEmpty(pStartDateC) && TextUtils.isEmpty(pEndDateC) && TextUtils.isEmpty(tStartDateC)
                    && TextUtils.isEmpty(tEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
        });
        // The second call replaces the first, so the mode that takes effect is
        // SOFT_INPUT_ADJUST_RESIZE.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24 the height is set to the screen height minus the bottom of the search bar,
        // so the popup fills only the space below it. Example: a 1920 px screen with the bar
        // ending at 400 px gives a height of 1520 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height = llSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Must run after popInitView, since the listener targets are the views that were just
        // inflated.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        planTvStartDate.setOnClickListener(this);
        planTvEndDate.setOnClickListener(this);
        threadTvStartDate.setOnClickListener(this);
        threadTvEndDate.setOnClickListener(this);
    }

    /**
     * Rebinds the popup fields to the new views. Date labels show stored dates or the "今日" and
     * "将来" placeholders when empty.
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        qualityStatus = view.findViewById(R.id.quality_status);
        seriesStatus = view.findViewById(R.id.series_status);
        followTypeStatus = view.findViewById(R.id.follow_type_status);
        planTvStartDate = view.findViewById(R.id.plan_tv_start_date);
        planTvEndDate = view.findViewById(R.id.plan_tv_end_date);
        threadTvStartDate = view.findViewById(R.id.thread_tv_start_date);
        threadTvEndDate = view.findViewById(R.id.thread_tv_end_date);
        clientStatus = view.findViewById(R.id.client_status);

        if (TextUtils.isEmpty(pStartDate)) {
            planTvStartDate.setText("今日");
        } else {
            planTvStartDate.setText(pStartDate);
        }
        if (TextUtils.isEmpty(pEndDate)) {
            planTvEndDate.setText("将来");
        } else {
            planTvEndDate.setText(pEndDate);
        }

        if (TextUtils.isEmpty(tStartDate)) {
            threadTvStartDate.setText("今日");
        } else {
            threadTvStartDate.setText(tStartDate);
        }
        if (TextUtils.isEmpty(tEndDate)) {
            threadTvEndDate.setText("将来");
        } else {
            threadTvEndDate.setText(tEndDate);
        }
        NetsFollowUpPlanActivity.scrollToTop(scrollView, llInner);

        clientStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), clientStatusList);
        clientStatus.setAdapter(clientStatusAdapter);
        //客户状态
        clientStatus.setOnItemClickListener((parent, view1, position, id) -> {
            clientStatusList.get(position).setType(!clientStatusList.get(position).isType());
            clientStatusAdapter.notifyDataSetChanged();
            sbClientId = new StringBuilder();
            for (int i = 0; i < clientStatusList.size(); i++) {
                if (clientStatusList.get(i).isType()) {
                    sbClientId.append(clientStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbClientId.toString().split(",").length == 1) {
                clientTypeId = sbClientId.toString().replace(",", "");
                Log.e("followType111", "" + clientTypeId);
            } else {
                clientTypeId = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("followType", "" + clientTypeId);
            }
            // The exact value "0,1" is sent as "1,2" instead.
            if ("0,1".equals(clientTypeId)) {
                clientTypeId = "1,2";
            }
        });
        followTypeAdapter = new MultipleChoiceAdapter(getApplicationContext(), followTypeStatusList);
        followTypeStatus.setAdapter(followTypeAdapter);
        //跟进类型
        followTypeStatus.setOnItemClickListener((parent, view1, position, id) -> {
            followTypeStatusList.get(position).setType(!followTypeStatusList.get(position).isType());
            followTypeAdapter.notifyDataSetChanged();
            sbFollowTypeId = new StringBuilder();
            for (int i = 0; i < followTypeStatusList.size(); i++) {
                if (followTypeStatusList.get(i).isType()) {
                    sbFollowTypeId.append(followTypeStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbFollowTypeId.toString().split(",").length == 1) {
                followTypeId = sbFollowTypeId.toString().replace(",", "");
                Log.e("followType111", "" + followTypeId);
            } else {
                followTypeId = sbFollowTypeId.substring(0, sbFollowTypeId.length() - 1);
                Log.e("followType", "" + followTypeId);
            }
        });
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        //品质选择
        qualityStatus.setOnItemClickListener((parent, view1, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("AllSeries111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("AllSeries", "" + qualityId);
            }
        });

        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        //车系选择
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {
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
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
        });

    }

    /**
     * The scroll is posted to the calling thread's looper, so it runs after the current message
     * has finished and the inflated content can be laid out first. It skips the scroll if either
     * view is null.
     */
    public static void scrollToTop(final View target, final View content) {
        new Handler().post(() -> {
            if (target == null || content == null) return;
            target.scrollTo(0, 0);
        });
    }

    /**
     * Reset empties every filter field and both date ranges, restores the placeholders, highlights
     * the reset button and unticks all four option lists. It does not reload; that happens on
     * confirm.
     */
    private void setBtnCannotPress() {
        qualityId = "";
        seriesId = "";
        followTypeId = "";
        clientTypeId = "";
        pEndDate = "";
        pStartDate = "";
        pEndDateC = "";
        pStartDateC = "";
        planTvStartDate.setText("今日");
        planTvEndDate.setText("将来");

        tEndDate = "";
        tStartDate = "";
        tEndDateC = "";
        tStartDateC = "";
        threadTvStartDate.setText("今日");
        threadTvEndDate.setText("将来");
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean bean : followTypeStatusList) {
            bean.setType(false);
        }
        followTypeAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : clientStatusList) {
            bean.setType(false);
        }
        clientStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the period code and unchecks all three period buttons.
     */
    private void clearStatus() {
        nowDate = "";
        radioButtonToday.setChecked(false);
        radioButtonFuture.setChecked(false);
        radioButtonOver.setChecked(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() == 0) {
            search = "";
            searchImgDelete.setVisibility(View.GONE);
            getList();
        } else {
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view interface requires these two callbacks; this screen's data arrives through the two
     * Net callbacks below.
     */
    @Override
    public void getFollowUpPlanListSuccess(FollowUpRecordBean followUpRecordBean) {
    }

    @Override
    public void getFollowUpPlanSumSuccess(FollowUpSumBean data) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void getNetFollowUpPlanListSuccess(NetFollowUpRecordBean data) {
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().getRecords().size(); i++) {
                mList.add(data.getData().getRecords().get(i));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(pStartDateC) ||
                    !TextUtils.isEmpty(pEndDateC) || !TextUtils.isEmpty(clientTypeId) || !TextUtils.isEmpty(tEndDateC)
                    || !TextUtils.isEmpty(tStartDateC)) {
                ToastUtils.showShort(ContextHelper.getContext(), "符合条件的跟进计划" + data.getData().getTotal() + "条");
            }
            if (mList.size() == 0) {
                recycleFollowUp.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无跟进计划");
            } else {
                recycleFollowUp.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
            // Load-more is turned off once every record has arrived. With a total of 23, mList
            // grows to 10, 20 and 23, and only the third page sets no-more-data.
            refreshLayout.getRefreshFooter().setNoMoreData(mList.size() == data.getData().getTotal());
        } else {
            recycleFollowUp.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无跟进计划");
        }
    }

    @Override
    public void getNetFollowUpPlanSumSuccess(FollowUpSumBean data) {
        if (data.getData() != null) {
            radioButtonOver.setText("逾期(" + data.getData().getOverDateSum() + ")");
            radioButtonToday.setText("今日(" + data.getData().getTodaySum() + ")");
            radioButtonFuture.setText("将来(" + data.getData().getFutureSum() + ")");
        }
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    /*
     * 车系数据加载后再请求跟进计划
     * */
    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> data) {
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                seriesStatusList.add(new PopListBean(data.getData().get(i).getTypeName(), false, data.getData().get(i).getCodeId()));
            }
            presenter.getNetFollowUpPlanSumData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
            presenter.getNetFollowUpPlanListData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
        }
    }

    /**
     * Resets to page 1 and empties mList so the callback starts fresh. nowDate is derived from the
     * checked button, with today checked first, then future, then overdue, and "" when none is
     * checked.
     */
    private void getList() {
        current = 1;
        mList.clear();
        if(radioButtonToday.isChecked()){
            nowDate = "1";
        }else if(radioButtonFuture.isChecked()){
            nowDate = "2";
        }else if(radioButtonOver.isChecked()){
            nowDate = "0";
        }else{
            nowDate = "";
        }
        presenter.getNetFollowUpPlanListData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
        presenter.getNetFollowUpPlanSumData(current, size, search,nowDate, qualityId, seriesId, pStartDateC, pEndDateC, clientTypeId, tStartDateC, tEndDateC);
    }

    /*
     * i: 1 计划起始日期 2 计划结束日期 3 线索起始日期 4 线索结束日期
     * */
    private void timePicker(final int i) {
        calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (1 == i) {
                pStartDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                Log.e("起始时间==", pStartDate);
                try {
                    pStartDateC = DateUtil.dateToStamp1(pStartDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pEndDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(pStartDate, pEndDate));

                    // The start must be strictly before the end. A start on or after the end is
                    // rejected, both start fields are cleared and the label shows 今日 again.
                    if (DateUtil.compareDate(pStartDate, pEndDate) == 1 || DateUtil.compareDate(pStartDate, pEndDate) == 0) {
                        pStartDate = "";
                        pStartDateC = "";
                        planTvStartDate.setText("今日");
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(pStartDate, pEndDate) == -1) {
                        planTvStartDate.setText(pStartDate);
                    }
                } else {
                    planTvStartDate.setText(pStartDate);
                }
            } else if (2 == i) {
                pEndDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                Log.e("结束时间==", pEndDate);
                try {
                    pEndDateC = DateUtil.dateToStamp1(pEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pStartDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(pStartDate, pEndDate));
                    if (DateUtil.compareDate(pStartDate, pEndDate) == 1 || DateUtil.compareDate(pStartDate, pEndDate) == 0) {
                        pEndDate = "";
                        pEndDateC = "";
                        planTvEndDate.setText("将来");
                        ToastUtils.showShort(ContextHelper.getContext(), "结束日期应在起始日期之后");
                    } else if (DateUtil.compareDate(pStartDate, pEndDate) == -1) {
                        planTvEndDate.setText(pEndDate);
                    }
                } else {
                    planTvEndDate.setText(pEndDate);
                }
            } else if (3 == i) {
                tStartDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                Log.e("结束时间==", tStartDate);
                try {
                    tStartDateC = DateUtil.dateToStamp1(tStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(tEndDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(tStartDate, tEndDate));

                    if (DateUtil.compareDate(tStartDate, tEndDate) == 1 || DateUtil.compareDate(tStartDate, tEndDate) == 0) {
                        tStartDate = "";
                        tStartDateC = "";
                        threadTvStartDate.setText("今日");
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(tStartDate, tEndDate) == -1) {
                        threadTvStartDate.setText(tStartDate);
                    }
                } else {
                    threadTvStartDate.setText(tStartDate);
                }
            } else if (4 == i) {
                tEndDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                Log.e("结束时间==", tEndDate);
                try {
                    tEndDateC = DateUtil.dateToStamp1(tEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(tStartDate)) {
                    Log.e("时间比较", "" + DateUtil.compareDate(tStartDate, tEndDate));
                    if (DateUtil.compareDate(tStartDate, tEndDate) == 1 || DateUtil.compareDate(tStartDate, tEndDate) == 0) {
                        tEndDate = "";
                        tEndDateC = "";
                        threadTvEndDate.setText("将来");
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(tStartDate, tEndDate) == -1) {
                        threadTvEndDate.setText(tEndDate);
                    }
                } else {
                    threadTvEndDate.setText(tEndDate);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(type != null && type.equals("2")){
            startActivity(MainActivity.class);
            finish();
        }
    }
    /*
     * 根据传进来的表名和编码查datedict数据
     * */
    public String getCodeName(String tableCode, String code) {
        return SqlLiteUtil.getTcNameByCode(this, tableCode, code);
    }
}
