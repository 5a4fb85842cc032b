/*
 * Shows a paged list of sales follow-up plans for leads and opportunities, with a keyword search,
 * three date tabs and a pop-up filter panel. Startup runs as a chain: doBusiness asks the
 * presenter for all car series, getListAllCarSeriesSuccess turns them into filter choices and asks
 * for the tab counts, and getFollowUpPlanSumSuccess writes the counts onto the tabs and then asks
 * for the list. getFollowUpPlanListSuccess appends the returned records to mList. Every request
 * sends the same shared fields: page, page size, search text, conditionDay, and the comma-joined
 * filter codes and request-form dates. Tab changes, keyboard search and confirm go through
 * getList, which restarts at page one, while pull-to-refresh, load-more and clearing the search
 * ask for the list directly.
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
import android.support.v7.widget.OrientationHelper;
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
import android.widget.FrameLayout;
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
 * @description： 线索跟进-跟进计划管理界面
 */
public class SalesFollowUpPlanActivity extends BaseActivity<FollowUpPlanPresentImp>
        implements OnRefreshLoadMoreListener, IFollowUpPlanListPresenter.IFollowUpPlanListView, TextWatcher {


    /**
     * Search bar row; the filter pop-up is anchored just below it and, on Android N and later,
     * sized to the screen height left under it.
     */
    private LinearLayout llSearch;
    private LinearLayout llTagFilter;


    /**
     * Backing list handed to mAdapter, so the adapter renders whatever is appended here; callers
     * clear it before asking for page one, and getFollowUpPlanListSuccess appends each page's
     * records.
     */
    private List<FollowUpRecordBean.DataBean.RecordsBean> mList = new ArrayList();
    //筛选非车系
    private List<PopListBean> clientStatusList;
    private List<PopListBean> qualityStatusList;
    /**
     * Created here rather than in initData because it is filled from the car-series reply, which
     * appends one entry per series each time it arrives.
     */
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private List<PopListBean> followTypeStatusList;

    /**
     * These adapters are rebuilt each time the filter pop-up opens, over the same lists, so the
     * checked flags stored in the PopListBean items survive between openings.
     */
    private MultipleChoiceAdapter clientStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private MultipleChoiceAdapter followTypeStatusAdapter;

    //筛选条件
    private String qualityId = "";
    /**
     * Each filter keeps a StringBuilder used while rebuilding its code string on every tap, and a
     * String holding the result, e.g. "01,03" when H and B are checked, or empty when nothing is;
     * an empty string is what the checks elsewhere treat as no filter.
     */
    private StringBuilder sbQualityId;
    private String clientId = "";
    private StringBuilder sbClientId;
    private String seriesId = "";
    private StringBuilder sbSeriesId;
    private String followTypeId = "";
    private StringBuilder sbFollowTypeId;

    /**
     * Page number sent with each list request, starting at 1; load-more increments it and every
     * other reload resets it to 1. size is the fixed page length of 10.
     */
    private int current = 1;
    private int size = 10;
    private String search = "";   //搜索条件
    /**
     * Taken from the launch bundle; a value of "1" makes the back button open MainActivity.
     */
    private String type;

    private String conditionDay = "";   //筛选日期条件 1：今日，0：逾期，2：将来

    /**
     * Each date bound is held twice: the plain value is the yyyy-MM-dd text shown on the filter
     * label, and the one ending in C is the same day converted by DateUtil.dateToStamp1 for the
     * request. An empty value means the bound is not set, and the label falls back to 今日 or 将来.
     */
    private String pStartDate = "";  //筛选计划开始时间
    private String pEndDate = "";  //计划结束开始时间

    private String pEndDateC = "";  //筛选计划结束时间，后台请求参数
    private String pStartDateC = "";  //计划开始时间，后台请求参数

    private String tStartDate = "";  //筛选线程开始日期
    private String tEndDate = "";  //筛选线程结束日期

    private String tEndDateC = "";    //筛选线程结束日期，后台请求参数
    private String tStartDateC = "";  //筛选线程开始日期，后台请求参数

    //控件
    private BaseQuickAdapter<FollowUpRecordBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private RadioGroup radioGroupData;
    private ToggleRadioButton radioButtonToday;
    private ToggleRadioButton radioButtonFuture;
    private ToggleRadioButton radioButtonOver;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleFollowUp;
    private LinearLayout ll_no_search;
    private EditText etSearch;  //搜索
    private ImageView searchImgDelete;
    private TextView tv_no_info;
    private ImageView imgTagFilter;

    /**
     * Views inside the filter pop-up; popInitView reassigns them every time the pop-up opens, and
     * they are unset until the first opening.
     */
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView clientStatus;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    private MyGridView followTypeStatus;
    private TextView planTvStartDate;
    private TextView planTvEndDate;
    private TextView threadTvStartDate;
    private TextView threadTvEndDate;
    private PopupWindow popupWindow;


    @Override
    protected FollowUpPlanPresentImp getPresenter() {
        // The presenter receives this activity as its view, so its replies land in the
        // get...Success methods below.
        return new FollowUpPlanPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_follow_up_plan;
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // A null bundle leaves type null, which onBackPressed treats as a plain back.
            type = bundle.getString("type");
        }
    }

    @Override
    public void initView(View view) {
        // Sets the title first, then builds the fixed filter lists, then looks up widgets and
        // attaches listeners.
        initTitleBar(getString(R.string.follow_up));
        initData();
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        llTagFilter = findViewById(R.id.ll_tag_filter);
        imgTagFilter = findViewById(R.id.img_tag_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);

        radioGroupData = findViewById(R.id.radio_group_data);
        radioButtonToday = findViewById(R.id.radio_button_today);
        radioButtonFuture = findViewById(R.id.radio_button_future);
        radioButtonOver = findViewById(R.id.radio_button_over);


        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleFollowUp = findViewById(R.id.recycle_follow_up);
        ll_no_search = findViewById(R.id.ll_no_search);
        tv_no_info = findViewById(R.id.tv_no_info);


        searchImgDelete = findViewById(R.id.search_img_delete);
        etSearch = findViewById(R.id.et_search);
        // The activity watches the text only to show or hide the clear icon and to blank the
        // search term; typing alone sends no request.
        etSearch.addTextChangedListener(this);
        //搜索
        etSearch.setOnEditorActionListener((view, i, event) -> {
            // Only the keyboard's search action commits the trimmed text and reloads from page
            // one; returning true consumes that action, and any other action is passed on by
            // returning false.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                getList();
                return true;
            }
            return false;
        });


        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recycleFollowUp.setLayoutManager(manager);
        // Binds one record per row. In BaseViewHolder, setVisible switches between VISIBLE and
        // INVISIBLE, keeping the space, while setGone switches between VISIBLE and GONE,
        // collapsing it.
        mAdapter = new BaseQuickAdapter<FollowUpRecordBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_follow_up_record
                , mList) {
            @Override
            protected void convert(BaseViewHolder helper, FollowUpRecordBean.DataBean.RecordsBean item) {
                helper.setText(R.id.follow_up_record_item_name, item.getCustomerName());
                // The raw level code is shown first; the lead and opportunity branches overwrite
                // it with its display name from the local leadslevel code table, and other
                // customer types keep the raw code.
                helper.setText(R.id.follow_up_record_item_intent_level, item.getIntentLevel());
                helper.setText(R.id.follow_up_record_item_car_index, item.getCarName());
                helper.setText(R.id.follow_up_record_tv_chance, item.getCustomerType());

                // Leads show the level, show the grade row only when a grade exists, and translate
                // the track type through the LACTIONTYPE table.
                if ("线索".equals(item.getCustomerType())) {
                    helper.setVisible(R.id.follow_up_record_item_ll_level, true);
                    helper.setText(R.id.follow_up_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));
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
                } else if ("机会".equals(item.getCustomerType())) {
                    // Opportunities never show the grade row and translate the track type through
                    // PACTIONTYPE instead; if that lookup yields an empty name, the row is
                    // collapsed just as when there is no track type.
                    helper.setVisible(R.id.follow_up_record_item_ll_level, true);
                    helper.setVisible(R.id.follow_up_record_item_ll_gradle, false);
                    helper.setText(R.id.follow_up_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "leadslevel", item.getIntentLevel()));

                    if (TextUtils.isEmpty(item.getTrackType())) {
                        helper.setGone(R.id.follow_up_record_item_ll_track_type, false);
                    } else {
                        String contactTrackType = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "PACTIONTYPE", item.getTrackType());
                        if (contactTrackType.equals("")) {
                            helper.setGone(R.id.follow_up_record_item_ll_track_type, false);
                        } else {
                            helper.setGone(R.id.follow_up_record_item_ll_track_type, true);
                            helper.setText(R.id.follow_up_record_item_track_type, contactTrackType);
                        }
                    }
                }

                // The gender code is translated through the SEX table and compared to the display
                // names 男 and 女; anything else, including a missing code, gets the neutral sex
                // icon and the default avatar.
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

                // planDate is parsed as a long timestamp. A null date clears the label.
                if (item.getPlanDate() != null) {
                    helper.setText(R.id.follow_up_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.follow_up_record_item_date, "");
                }

                // Listeners are set on each bind and capture this row's item, so a recycled row
                // acts on the record it currently shows; a null phone makes the tap do nothing.
                helper.setOnClickListener(R.id.follow_up_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getMobilePhone() != null) {
                            UIUtils.requestPermission(SalesFollowUpPlanActivity.this, item.getMobilePhone());
                        }
                    }
                });
                helper.setOnClickListener(R.id.follow_up_record_item_sms, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getMobilePhone() != null) {
                            // Opens messaging for the number with an empty body.
                            UIUtils.sendMessageByIntent(SalesFollowUpPlanActivity.this, item.getMobilePhone(), "");

                        }

                    }
                });

                // A toProject value of "1" shows the warning icon and any other non-null value
                // hides it; when it is null, the icon's visibility is not touched here.
                if (item.getToProject() != null) {
                    if (item.getToProject().equals("1")) {
                        helper.setVisible(R.id.iv_warning, true);
                    } else {
                        helper.setVisible(R.id.iv_warning, false);

                    }
                }
            }
        };

        recycleFollowUp.setAdapter(mAdapter);
        // Opens a detail screen by dataType: "0" opens the lead plan screen keyed by clueRecordId,
        // "1" opens the opportunity detail keyed by trackingPlanId, both with type "1"; any other
        // dataType does nothing. The position indexes mList directly because it is the adapter's
        // data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0".equals(mList.get(position).getDataType())) {
                Bundle bundle = new Bundle();
                bundle.putString("clueRecordId", mList.get(position).getTrackId());
                bundle.putString("type", "1");
                startActivity(SaleThreadFollowPlanActivity.class, bundle);

            } else if ("1".equals(mList.get(position).getDataType())) {
                Bundle bundle = new Bundle();
                bundle.putString("trackingPlanId", mList.get(position).getTrackId());
                bundle.putString("type", "1");
                startActivity(ChanceFollowDetailsActivity.class, bundle);
            }

        });


        // Pull-down and pull-up both come back to this activity's onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Picking a tab stores its code and reloads; getList then reads the buttons again and sets
        // conditionDay from whichever one is checked.
        radioGroupData.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radio_button_today:
                    conditionDay = "1";
                    getList();
                    break;
                case R.id.radio_button_future:
                    conditionDay = "2";
                    getList();
                    break;
                case R.id.radio_button_over:
                    conditionDay = "0";
                    getList();
                    break;
                default:
                    break;
            }

        });

    }

    private void RefreshUI() {
        //在清空条件，同时消除所有选中状态。
        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));

        if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(clientId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(pStartDateC)
                || !TextUtils.isEmpty(pEndDateC) || !TextUtils.isEmpty(tStartDateC) || !TextUtils.isEmpty(tEndDateC)) {
            qualityId = "";
            clientId = "";
            seriesId = "";
            pStartDate = "";
            pStartDateC = "";
            pEndDate = "";
            pEndDateC = "";
            tStartDate = "";
            tStartDateC = "";
            tEndDate = "";
            tEndDateC = "";
            planTvStartDate.setText("今日");
            planTvEndDate.setText("将来");
            threadTvStartDate.setText("今日");
            threadTvEndDate.setText("将来");

            for (PopListBean popListBean : followTypeStatusList) {
                popListBean.setType(false);
            }
            followTypeStatusAdapter.notifyDataSetChanged();

            for (PopListBean popListBean : clientStatusList) {
                popListBean.setType(false);
            }
            clientStatusAdapter.notifyDataSetChanged();

            for (PopListBean popListBean : seriesStatusList) {
                popListBean.setType(false);
            }
            seriesStatusAdapter.notifyDataSetChanged();

            for (PopListBean popListBean : qualityStatusList) {
                popListBean.setType(false);
            }
            qualityStatusAdapter.notifyDataSetChanged();


        }

        getList();

    }


    /**
     * 初始化数据
     */
    private void initData() {

        // Fixed choices for the filter pop-up; each PopListBean carries a label, an unchecked
        // flag, and the code joined into the request string. Customer type uses 0 for 线索 and 1 for
        // 机会, and quality uses 01 to 04 for H, A, B and C.
        clientStatusList = new ArrayList<>();
        clientStatusList.add(new PopListBean("线索", false, "0"));
        clientStatusList.add(new PopListBean("机会", false, "1"));

        followTypeStatusList = new ArrayList<>();
        followTypeStatusList.add(new PopListBean("常规跟进", false, "12"));
        followTypeStatusList.add(new PopListBean("节假日问候", false, "13"));
        followTypeStatusList.add(new PopListBean("试驾试乘", false, "14"));

        qualityStatusList = new ArrayList<>();
        qualityStatusList.add(new PopListBean("H", false, "01"));
        qualityStatusList.add(new PopListBean("A", false, "02"));
        qualityStatusList.add(new PopListBean("B", false, "03"));
        qualityStatusList.add(new PopListBean("C", false, "04"));

    }


    @Override
    public void onViewClick(View v) {
        // A single click dispatcher for the filter button, the search clear icon, and the controls
        // inside the filter pop-up, all of which initListener and initListenerPop register with
        // this activity.
        int id = v.getId();
        if (id == R.id.ll_tag_filter) {
            //筛选
            setDialog();

        } else if (id == R.id.tv_dismiss) {
            //筛选监听
            if (TextUtils.isEmpty(clientId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(pStartDateC)
                    && TextUtils.isEmpty(pEndDateC) && TextUtils.isEmpty(tStartDateC) && TextUtils.isEmpty(tEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
            // Closing this way keeps the chosen filters in the fields and sends no request; they
            // take effect the next time a reload runs.
            popupWindow.dismiss();

        } else if (id == R.id.btn_reset) {
            // Reset clears the filter codes and dates, the pop-up labels and the checked flags,
            // and restyles the two buttons, but it leaves the pop-up open and does not reload.
            setBtnCannotPress();

        } else if (id == R.id.btn_ok) {

            if (TextUtils.isEmpty(clientId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(pStartDateC)
                    && TextUtils.isEmpty(pEndDateC) && TextUtils.isEmpty(tStartDateC) && TextUtils.isEmpty(tEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }


            // Confirming always clears conditionDay and unchecks the date tabs. getList is called
            // here only when no tab was checked; when one was checked, this branch makes no
            // getList call.
            if (radioButtonToday.isChecked() || radioButtonFuture.isChecked() || radioButtonOver.isChecked()) {
                clearStatus();
            } else {
                clearStatus();
                getList();
            }
            popupWindow.dismiss();

        } else if (id == R.id.search_img_delete) {
            // Clearing the search restarts at page one and asks for the list directly, skipping
            // the counts request, so the tab totals stay as they were.
            search = "";
            etSearch.setText("");
            current = 1;
            mList.clear();
            presenter.getFollowUpPlanListData(current, size, search, conditionDay, clientId, qualityId, seriesId, pStartDateC, pEndDateC, tStartDateC, tEndDateC);

        } else if (id == R.id.plan_tv_start_date) {
            // The number tells timePicker which of the four dates to edit, as listed in its
            // comment.
            timePicker(1);

        } else if (id == R.id.plan_tv_end_date) {
            timePicker(2);
        } else if (id == R.id.thread_tv_start_date) {
            timePicker(3);
        } else if (id == R.id.thread_tv_end_date) {
            timePicker(4);
        }
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        // The pop-up's own buttons and labels are wired in initListenerPop instead, because those
        // views are recreated each time the pop-up opens.
        llTagFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);

    }

    /**
     * 业务操作入口
     */
    @Override
    public void doBusiness() {
        // 获取全部车系信息
        presenter.getAllSeriesData();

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
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The spinner and footer are closed at once rather than on reply;
        // getFollowUpPlanListSuccess closes them again when data arrives.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }

        // The next page is appended to mList with the current filters; only the list is requested,
        // not the counts.
        current++;
        presenter.getFollowUpPlanListData(current, size, search, conditionDay, clientId, qualityId, seriesId, pStartDateC, pEndDateC, tStartDateC, tEndDateC);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
        // Pull-down reload clears the list and starts from page one but, unlike getList, does not
        // refresh the tab counts.
        current = 1;
        mList.clear();
        presenter.getFollowUpPlanListData(current, size, search, conditionDay, clientId, qualityId, seriesId, pStartDateC, pEndDateC, tStartDateC, tEndDateC);

    }

    /**
     * @description 筛选条件
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {

        // The pop-up is rebuilt from its layout each time it opens; popInitView then looks up its
        // views, restores labels from the saved dates, and attaches fresh adapters over the kept
        // choice lists.
        View contentView = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.follow_up_record_filter, null);
        popInitView(contentView);

        // Full-size and focusable; the transparent background together with outside-touchable lets
        // a tap outside close it.
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable passerDraw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(passerDraw);
        popupWindow.setOutsideTouchable(true);

        // However the pop-up closes, the filter icon is set to the same drawable.
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(clientId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(pStartDateC)
                    && TextUtils.isEmpty(pEndDateC) && TextUtils.isEmpty(tStartDateC) && TextUtils.isEmpty(tEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // On N and later, the height is set explicitly to the screen space below the search bar,
        // e.g. a 1920-pixel-tall screen with the bar ending at 300 gives 1620; earlier versions
        // use the MATCH_PARENT height alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);//拿到view的坐标

            int h = llSearch.getResources().getDisplayMetrics().heightPixels - rect.bottom;//屏幕高度占满-距顶部，从而算出要占的高度
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached only after popInitView, since the fields they use now point at
        // the views of this new pop-up.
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

    private void popInitView(View contentView) {
        tvDismiss = (TextView) contentView.findViewById(R.id.tv_dismiss);
        btnReset = (Button) contentView.findViewById(R.id.btn_reset);
        btnOk = (Button) contentView.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) contentView.findViewById(R.id.scrollView);
        llInner = (LinearLayout) contentView.findViewById(R.id.ll_inner);
        clientStatus = (MyGridView) contentView.findViewById(R.id.client_status);
        qualityStatus = (MyGridView) contentView.findViewById(R.id.quality_status);
        seriesStatus = (MyGridView) contentView.findViewById(R.id.series_status);
        followTypeStatus = (MyGridView) contentView.findViewById(R.id.follow_type_status);
        planTvStartDate = (TextView) contentView.findViewById(R.id.plan_tv_start_date);
        planTvEndDate = (TextView) contentView.findViewById(R.id.plan_tv_end_date);
        threadTvStartDate = (TextView) contentView.findViewById(R.id.thread_tv_start_date);
        threadTvEndDate = (TextView) contentView.findViewById(R.id.thread_tv_end_date);

        // Empty saved dates show the placeholders 今日 and 将来 instead of a date.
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

        followTypeStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), followTypeStatusList);
        followTypeStatus.setAdapter(followTypeStatusAdapter);
        // Each tap flips the item's flag, redraws, then rebuilds the joined code string from all
        // checked items. With 12 and 14 checked, the builder holds "12,14,"; split gives two
        // parts, and the trailing comma is cut to give "12,14". With only 13, it holds "13," and
        // the comma is removed to give "13". With none, it holds "", split yields one empty part,
        // and the result is empty.
        followTypeStatus.setOnItemClickListener((parent, itemview, position, id) -> {
            //更新状态
            followTypeStatusList.get(position).setType(!followTypeStatusList.get(position).isType());
            followTypeStatusAdapter.notifyDataSetChanged();

            //获取选中数据
            sbFollowTypeId = new StringBuilder();
            for (int i = 0; i < followTypeStatusList.size(); i++) {
                if (followTypeStatusList.get(i).isType()) {
                    sbFollowTypeId.append(followTypeStatusList.get(i).getEmployeeNo())
                            .append(",");
                }
            }
            if (sbFollowTypeId.toString().split(",").length == 1) {
                followTypeId = sbFollowTypeId.toString().replace(",", "");
                Log.e("soStatus111", "" + followTypeId);
            } else {
                followTypeId = sbFollowTypeId.substring(0, sbFollowTypeId.length() - 1);
                Log.e("soStatus", "" + followTypeId);
            }

        });

        clientStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), clientStatusList);
        clientStatus.setAdapter(clientStatusAdapter);
        // Posted so the scroll runs after the freshly inflated content is laid out, putting the
        // panel at its top.
        scrollToTop(scrollView, llInner);
        clientStatus.setOnItemClickListener((parent, itemview, position, id) -> {
            //更新状态
            clientStatusList.get(position).setType(!clientStatusList.get(position).isType());
            clientStatusAdapter.notifyDataSetChanged();

            //获取选中数据
            sbClientId = new StringBuilder();
            for (int i = 0; i < clientStatusList.size(); i++) {
                if (clientStatusList.get(i).isType()) {
                    sbClientId.append(clientStatusList.get(i).getEmployeeNo())
                            .append(",");
                }
            }
            // Customer type codes join the same way, e.g. both checked gives "0,1".
            if (sbClientId.toString().split(",").length == 1) {
                clientId = sbClientId.toString().replace(",", "");
                Log.e("soStatus111", "" + clientId);
            } else {
                clientId = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("soStatus", "" + clientId);
            }
        });

        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        qualityStatus.setOnItemClickListener((parent, itemview, position, id) -> {
            //更新状态
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo())
                            .append(",");
                }
            }
            //获取选中数据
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
        // Series codes are the codeIds from the car-series reply, joined by the same steps.
        seriesStatus.setOnItemClickListener((parent, itemview, position, id) -> {
            //更新状态
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            //获取选中数据
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo())
                            .append(",");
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
     * The Handler is created on the calling thread's looper, so this must be called from a thread
     * that has one, here the UI thread; null views make the posted task do nothing.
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

    /**
     * Returns the pop-up to its unfiltered look: it clears the quality, customer type and series
     * codes and both date ranges, resets the labels, unchecks every item in the four lists, and
     * highlights Reset over OK. It uses the pop-up views and adapters, so it can only run once the
     * pop-up has been built.
     */
    private void setBtnCannotPress() {
        qualityId = "";
        clientId = "";
        seriesId = "";
        pEndDate = "";
        pEndDateC = "";
        pStartDate = "";
        pStartDateC = "";
        tEndDate = "";
        tEndDateC = "";
        tStartDate = "";
        tStartDateC = "";
        planTvStartDate.setText("今日");
        planTvEndDate.setText("将来");
        threadTvStartDate.setText("今日");
        threadTvEndDate.setText("将来");
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean popListBean : followTypeStatusList) {
            popListBean.setType(false);
        }
        followTypeStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : clientStatusList) {
            popListBean.setType(false);
        }
        clientStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : seriesStatusList) {
            popListBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : qualityStatusList) {
            popListBean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

    }

    /**
     * Clears the day condition and unchecks all three tabs, so the next request carries no day
     * filter.
     */
    private void clearStatus() {
        conditionDay = "";
        radioButtonToday.setChecked(false);
        radioButtonFuture.setChecked(false);
        radioButtonOver.setChecked(false);
    }


    /**
     * 线索跟进列表请求成功执行
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void getFollowUpPlanListSuccess(FollowUpRecordBean list) {
        // A null data block shows the empty state without touching mList. Otherwise records are
        // appended in order, so for page one the caller must already have cleared mList.
        if (list.getData() != null) {
            for (int i = 0; i < list.getData().getRecords().size(); i++) {
                mList.add(list.getData().getRecords().get(i));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            // The total toast appears only when a customer type, quality, series or date filter is
            // set.
            if (!TextUtils.isEmpty(clientId) || !TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(pStartDateC)
                    || !TextUtils.isEmpty(pEndDateC) || !TextUtils.isEmpty(tStartDateC) || !TextUtils.isEmpty(tEndDateC)) {
                ToastUtils.showShort(ContextHelper.getContext(), "符合条件的跟进计划" + list.getData().getTotal() + "条");
            }

            if (mList.size() == 0) {
                recycleFollowUp.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无跟进计划");
            } else {
                recycleFollowUp.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);

            }
            // Paging ends when the loaded count reaches the server total: with 23 records and 10
            // per page, pages 1, 2 and 3 bring 10 + 10 + 3 = 23, and the footer is marked as
            // having no more data.
            if (mList.size() == list.getData().getTotal()) {
                refreshLayout.getRefreshFooter().setNoMoreData(true);
            }

        } else {
            recycleFollowUp.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无跟进计划");

        }

    }

    @Override
    public void getFollowUpPlanSumSuccess(FollowUpSumBean followUpSumBean) {
        if (followUpSumBean.getData() != null) {
            // Tab labels carry the counts in brackets, e.g. 逾期(5). The list request follows with
            // the same parameters, even when the sum reply has no data.
            radioButtonOver.setText("逾期(" + followUpSumBean.getData().getOverDateSum() + ")");
            radioButtonToday.setText("今日(" + followUpSumBean.getData().getTodaySum() + ")");
            radioButtonFuture.setText("将来(" + followUpSumBean.getData().getFutureSum() + ")");
        }

        presenter.getFollowUpPlanListData(current, size, search, conditionDay, clientId, qualityId, seriesId, pStartDateC, pEndDateC, tStartDateC, tEndDateC);

    }

    /**
     * 获取品牌车系请求成功执行
     *
     * @param seriesBeans
     */
    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> seriesBeans) {
        // Series become filter choices labelled by typeName and coded by codeId; the startup chain
        // continues to the counts and list requests only when data is non-null.
        if (seriesBeans.getData() != null) {
            for (int i = 0; i < seriesBeans.getData().size(); i++) {
                seriesStatusList.add(new PopListBean(seriesBeans.getData().get(i).getTypeName(), false, seriesBeans.getData().get(i).getCodeId()));
            }
            //默认加载所有车系下的跟进计划列表
            presenter.getFollowUpPlanSumData(current, size, search, conditionDay, clientId, qualityId, seriesId, pStartDateC, pEndDateC, tStartDateC, tEndDateC);
        }
    }


    @Override
    public void getNetFollowUpPlanListSuccess(NetFollowUpRecordBean netRecordBean) {

    }

    @Override
    public void getNetFollowUpPlanSumSuccess(FollowUpSumBean followUpSumBean) {

    }


    /**
     * 监听逐字改变
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty box resets the search term and hides the clear icon; no request is sent until
        // the keyboard search or the clear icon is used.
        if (s.toString().length() == 0) {
            search = "";
            searchImgDelete.setVisibility(View.GONE);
        } else {
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }

    private void getList() {
        // Restarts paging, empties the list, and derives conditionDay from whichever tab is
        // checked, with none checked giving an empty condition. It requests the counts, whose
        // reply then requests the list.
        current = 1;
        mList.clear();
        if (radioButtonToday.isChecked()) {
            conditionDay = "1";
        } else if (radioButtonFuture.isChecked()) {
            conditionDay = "2";
        } else if (radioButtonOver.isChecked()) {
            conditionDay = "0";
        } else {
            conditionDay = "";
        }
        Log.e("conditionDay", "" + conditionDay);
        Log.e("clientId", "" + clientId);
        presenter.getFollowUpPlanSumData(current, size, search, conditionDay, clientId, qualityId, seriesId, pStartDateC, pEndDateC, tStartDateC, tEndDateC);

    }

    /**
     * Replaced on each timePicker call; it seeds the dialog with today and then holds the picked
     * day.
     */
    private Calendar calendar;

    /**
     * 日期选择
     *
     * @param i 1：跟进计划开始日期，2：跟进计划结束日期，3：线程开始日期，4：线程结束日期
     */
    private void timePicker(int i) {
        calendar = Calendar.getInstance(); //获取当前时间
        // The listener turns the picked day into yyyy-MM-dd for the label and into the request
        // value via DateUtil.dateToStamp1; if parsing throws, the trace is printed and the request
        // value keeps what it held before.
        new DatePickerDialog(SalesFollowUpPlanActivity.this, (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (1 == i) {
                pStartDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    pStartDateC = DateUtil.dateToStamp1(pStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(pEndDate)) {
                    //结束时间存在

                    Log.e("时间比较", "" + DateUtil.compareDate(pStartDate, pEndDate));
                    // A compareDate result of 1 or 0 means the start is not before the end, so the
                    // newly picked start is dropped and the placeholder shown; only -1 accepts it.
                    // A start on the same day as the end is therefore rejected too. With no end
                    // set, any start is accepted.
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
                try {
                    pEndDateC = DateUtil.dateToStamp1(pEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(pStartDate)) {
                    //开始时间存在
                    Log.e("时间比较", "" + DateUtil.compareDate(pStartDate, pEndDate));

                    // Same rule from the other side: an end on or before the start is dropped, and
                    // its label goes back to 将来.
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
                try {
                    tStartDateC = DateUtil.dateToStamp1(tStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(tEndDate)) {
                    //结束时间存在

                    Log.e("时间比较", "" + DateUtil.compareDate(tStartDate, tEndDate));
                    // The second date range follows the same rules on its own fields.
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
                try {
                    tEndDateC = DateUtil.dateToStamp1(tEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(tStartDate)) {
                    //开始时间存在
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
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onBackPressed() {
        // Normal back handling runs first; when the screen was launched with type "1",
        // MainActivity is then started and this screen finished.
        super.onBackPressed();
        if (type != null) {
            if (type.equals("1")) {
                startActivity(MainActivity.class);
                finish();
            }
        }
    }

    public String getCodeName(String type, String itemId) {
        // Looks up the display name for a code in the given local code table; the adapter uses it
        // with the SEX table.
        return SqlLiteUtil.getTcNameByCode(this, type, itemId);
    }
}
