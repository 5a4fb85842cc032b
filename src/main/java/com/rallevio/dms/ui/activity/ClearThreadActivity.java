/*
 * Shows a paged list of cleaning-task clue records, with a search box, today and future tabs, and
 * a popup filter for quality grade, car series and a date range. doBusiness first loads the car
 * series; once they arrive, the series options are built and the first list and count requests go
 * out. Each query sends the same shared state to the presenter: page, size, search text, series
 * and quality ids, the start and end stamps, nowDate and "1". Results are appended to mList, so
 * every path that starts again at page 1 clears mList first. The count response only rewrites the
 * tab labels.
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
import com.rallevio.dms.bean.CleanClueSumData;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.presenter.IClearThreadListPresenter;
import com.rallevio.dms.presenter.impl.ClearThreadPresentImp;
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

public class ClearThreadActivity extends BaseActivity<ClearThreadPresentImp> implements OnRefreshLoadMoreListener, TextWatcher, IClearThreadListPresenter.IClearThreadView {
    /**
     * Launch mode read from the start bundle; "3" makes onBackPressed open MainActivity after
     * leaving.
     */
    private String type;
    private LinearLayout llTagFilter;
    private ImageView imgTagFilter;
    private LinearLayout llSearch;
    private RadioGroup radioGroupData;
    private ToggleRadioButton radioButtonToday;
    private ToggleRadioButton radioButtonFuture;
    private ToggleRadioButton radioButtonOver;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycleFollowUp;

    /**
     * Built over mList itself, so code that changes mList only needs notifyDataSetChanged to
     * redraw, and item click positions index mList directly.
     */
    private BaseQuickAdapter<NetFollowUpRecordBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private List<NetFollowUpRecordBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private ImageView searchImgDelete;
    private EditText etSearch;

    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;

    //状态品质数据集合
    private List<PopListBean> qualityStatusList;
    /**
     * Recreated each time the popup is built, but it wraps the same qualityStatusList, so ticks
     * made earlier stay visible.
     */
    private MultipleChoiceAdapter qualityStatusAdapter;
    //全部车系数据集合
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private MultipleChoiceAdapter seriesStatusAdapter;

//状态品质id
    private String qualityId = "";
    //全部车系id
    private String seriesId = "";
    /**
     * Rebuilt from scratch on every option click. It holds the ticked codes, each followed by a
     * comma, before they are trimmed into qualityId.
     */
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    /**
     * 1-based page index sent with every request. It is reset to 1 whenever the list is rebuilt
     * and raised by one on load-more; size fixes the page at 10 records.
     */
    private int current = 1;
    private int size = 10;
    private String search = "";
    /**
     * Tab filter sent to the server: "3" for the today tab, "2" for the future tab, "" when no tab
     * is checked. It starts as "3".
     */
    private String nowDate = "3";
    private TextView threadTvStartDate;
    private TextView threadTvEndDate;
    /**
     * Each date has two forms: the plain field holds the "yyyy-MM-dd" text shown in the popup, and
     * the C field holds the DateUtil.dateToStamp1 form that is sent in requests. An empty string
     * means that end of the range is not set.
     */
    private String threadStartDate = "";
    private String threadStartDateC = "";
    private String threadEndDate = "";
    private String threadEndDateC = "";
    private Calendar calendar;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current++;
        presenter.getClearThreadList(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
        presenter.getCleanClueSum(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        current = 1;
        mList.clear();
        presenter.getClearThreadList(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
        presenter.getCleanClueSum(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_clear_thread;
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
    public void initParam(Bundle params) {
        if (params != null) {
            type = params.getString("type");
        }
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.clear_task));
        initData();
        initView();
    }

    /**
     * Binds the list screen's views and wires search, list rows, item clicks, pull-to-refresh and
     * the tab group. The popup's own views are bound separately, each time the popup opens.
     */
    private void initView() {
        llTagFilter = (LinearLayout) findViewById(R.id.ll_tag_filter);
        imgTagFilter = (ImageView) findViewById(R.id.img_tag_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        radioGroupData = (RadioGroup) findViewById(R.id.radio_group_data);
        radioButtonToday = (ToggleRadioButton) findViewById(R.id.radio_button_today);
        radioButtonFuture = (ToggleRadioButton) findViewById(R.id.radio_button_future);
        radioButtonOver = (ToggleRadioButton) findViewById(R.id.radio_button_over);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recycleFollowUp = (RecyclerView) findViewById(R.id.recycle_follow_up);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        etSearch = (EditText) findViewById(R.id.et_search);

        etSearch.addTextChangedListener(this);
        // The typed text is only applied when the keyboard's search action fires. Returning true
        // consumes that action; any other action is passed on.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                current = 1;
                mList.clear();
                presenter.getClearThreadList(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
                presenter.getCleanClueSum(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
                return true;
            }
            return false;
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleFollowUp.setLayoutManager(manager);
        // Row binder that fills each clue record row: name, intended car, gender icons, date,
        // level, grade, track type, and call and message buttons.
        mAdapter = new BaseQuickAdapter<NetFollowUpRecordBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_clear_record, mList) {

            @Override
            protected void convert(BaseViewHolder helper, final NetFollowUpRecordBean.DataBean.RecordsBean item) {
                helper.setText(R.id.follow_up_record_item_name, item.getCustomerName());
                helper.setText(R.id.follow_up_record_item_car_index, item.getIntentCarName());
                // The raw gender code is turned into a display name through the local code table
                // ("SEX"). The two known names choose boy or girl icons; any other result,
                // including no match, falls back to the neutral icons.
                if("男".equals(getCodeName("SEX",item.getGender()))){
                    helper.setImageResource(R.id.follow_up_record_item_sex,R.mipmap.hone_icon_boy);
                    helper.setImageResource(R.id.follow_up_record_item_head,R.mipmap.moren_boy);
                }else if("女".equals(getCodeName("SEX",item.getGender()))){
                    helper.setImageResource(R.id.follow_up_record_item_sex,R.mipmap.home_icon_girl);
                    helper.setImageResource(R.id.follow_up_record_item_head,R.mipmap.moren_girl);
                }else{
                    helper.setImageDrawable(R.id.follow_up_record_item_sex,getResources().getDrawable(R.drawable.icon_sex_empty));
                    helper.setImageResource(R.id.follow_up_record_item_head,R.mipmap.icon_head_moren);
                }
                // The row date prefers planExec and falls back to createdAt, and is hidden when
                // both are null. Both values go through Long.valueOf, so they must be numeric
                // millisecond strings. This branch also hides the level row, but the preBuyDate
                // check below sets that row again.
                if (item.getPlanExec()==null){
                    helper.setVisible(R.id.follow_up_record_item_ll_level,false);
                    if (item.getCreatedAt()==null){
                        helper.setVisible(R.id.follow_up_record_item_img_date,false);
                        helper.setVisible(R.id.follow_up_record_item_date,false);
                    }else {
                        helper.setVisible(R.id.follow_up_record_item_img_date,true);
                        helper.setVisible(R.id.follow_up_record_item_date,true);
                        helper.setText(R.id.follow_up_record_item_date,DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()),"yyyy-MM-dd HH:mm"));
                    }
                }else{
                    helper.setVisible(R.id.follow_up_record_item_img_date,true);
                    helper.setVisible(R.id.follow_up_record_item_date,true);
                    helper.setText(R.id.follow_up_record_item_date,DateUtil.longToDateString(Long.valueOf(item.getPlanExec()),"yyyy-MM-dd HH:mm"));
                }

                // The level row is shown only when preBuyDate is non-null and intentLevel is
                // non-empty. Its label is the "leadslevel" code looked up in the local table, and
                // this check overrides the visibility set above.
                if (item.getPreBuyDate()!=null){
                    if (!TextUtils.isEmpty(item.getIntentLevel())){
                        helper.setVisible(R.id.follow_up_record_item_ll_level,true);
                        helper.setText(R.id.follow_up_record_item_intent_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),"leadslevel",item.getIntentLevel()));
                    }else{
                        helper.setVisible(R.id.follow_up_record_item_ll_level,false);
                    }

                }else{
                    helper.setVisible(R.id.follow_up_record_item_ll_level,false);
                }

                if (TextUtils.isEmpty(item.getGrade())) {
                    helper.setVisible(R.id.follow_up_record_item_ll_gradle, false);

                } else {
                    helper.setVisible(R.id.follow_up_record_item_ll_gradle, true);
                    helper.setText(R.id.follow_up_record_item_intent_gradle, item.getGrade());
                }
                // This row uses setGone instead of setVisible, so an empty track type removes it
                // from the layout rather than leaving a blank gap. The label comes from the
                // "LACTIONTYPE" code table.
                if (TextUtils.isEmpty(item.getTrackType())) {
                    helper.setGone(R.id.follow_up_record_item_ll_track_type, false);
                } else {
                    helper.setGone(R.id.follow_up_record_item_ll_track_type, true);
                    helper.setText(R.id.follow_up_record_item_track_type, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),"LACTIONTYPE",item.getTrackType()));
                }
                // The call button hands the record's phone number to UIUtils.requestPermission.
                // The message button opens a message to the same number with an empty body.
                helper.setOnClickListener(R.id.follow_up_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.requestPermission(ClearThreadActivity.this,item.getMobilePhone());
                    }
                });
                helper.setOnClickListener(R.id.follow_up_record_item_msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.sendMessageByIntent(ClearThreadActivity.this,item.getMobilePhone(),"");
                    }
                });
            }
        };
        recycleFollowUp.setAdapter(mAdapter);
        // Opens the follow-up screen for the tapped record, passing its clueRecordId and type "3".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("clueRecordId", mList.get(position).getClueRecordId());
            bundle.putString("type", "3");
            startActivity(SaleThreadFollowActivity.class, bundle);
        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Only the today and future tabs have cases here; checking radioButtonOver sends no
        // request from this listener. getList works nowDate out again from the checked buttons, so
        // the values set here are overwritten with the same result.
        radioGroupData.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_today:
                    nowDate = "3";
                    getList();
                    break;
                case R.id.radio_button_future:
                    nowDate = "2";
                    getList();
                    break;
            }
        });
    }

    /**
     * 重置刷新界面
     */
    private void RefreshUI() {
        imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
        if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(threadStartDateC) || !TextUtils.isEmpty(threadEndDateC)) {
            qualityId = "";
            seriesId = "";
            threadStartDate = "";
            threadStartDateC = "";
            threadEndDate = "";
            threadEndDateC = "";
            threadTvStartDate.setText("今日");
            threadTvEndDate.setText("将来");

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
     * Fixed quality options. The first argument is the label, the third is the code that is later
     * read back with getEmployeeNo and joined into qualityId (for example "02" for the second
     * option).
     */
    private void initData() {
        qualityStatusList = new ArrayList<>();
        PopListBean popListBean2 = new PopListBean("H", false, "01");
        qualityStatusList.add(popListBean2);
        PopListBean popListBean3 = new PopListBean("A", false, "02");
        qualityStatusList.add(popListBean3);
        PopListBean popListBean4 = new PopListBean("B", false, "03");
        qualityStatusList.add(popListBean4);
        PopListBean popListBean5 = new PopListBean("C", false, "04");
        qualityStatusList.add(popListBean5);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tag_filter://筛选
                setDialog();//设置弹框界面和触发事件
                break;
            case R.id.tv_dismiss://点消失界面
                if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(threadStartDateC) && TextUtils.isEmpty(threadEndDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
                popupWindow.dismiss();
                break;
            case R.id.btn_reset://重置
                setBtnCannotPress();
                break;
            case R.id.btn_ok://确认
                if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(threadStartDateC) && TextUtils.isEmpty(threadEndDateC)) {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                } else {
                    imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
                }
                // When a tab is checked, this branch only unchecks the tabs and sends no request
                // itself. When no tab is checked, it clears nowDate and reloads page 1 with the
                // new filters.
                if (radioButtonToday.isChecked() || radioButtonFuture.isChecked()) {
                    clearStatus();
                } else {
                    clearStatus();
                    getList();
                }
                popupWindow.dismiss();
                break;
            case R.id.thread_tv_start_date://开始时间
                timePicker(1);
                break;
            case R.id.thread_tv_end_date://结束时间
                timePicker(2);
                break;

        }
    }

    @Override
    public void initListener() {
        llTagFilter.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        presenter.getAllSeriesData();
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.clear_task_record_filter, null);
        //初始化视图
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 设置背景颜色，要想为false，必须要setTouchable(true)
        ColorDrawable dw = new ColorDrawable(0x0000);
        popupWindow.setTouchable(true);
        // Returning false leaves touch events to the popup's own handling, which is what closes it
        // on an outside tap.
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;
            // 这里如果返回true的话，touch事件将被拦截
            // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        });
        // 背景设置为透明
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(threadStartDateC) && TextUtils.isEmpty(threadEndDateC)) {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));

            } else {
                imgTagFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_screen_optional));
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and later, the height is set explicitly so the popup fills the space below the
        // search bar: screen height minus the bottom of its visible rectangle, for example 1920 −
        // 400 = 1520 px.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height = llSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            // 设置好参数之后再show
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // The popup controls get their listeners only after popInitView has bound the fields they
        // use.
        initListenerPop();
    }

    /**
     * 初始化点击事件监听器
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        threadTvStartDate.setOnClickListener(this);
        threadTvEndDate.setOnClickListener(this);
    }

    /**
     * 初始化弹框内容视图
     *
     * @param view 初始化弹框内容视图
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        qualityStatus = view.findViewById(R.id.quality_status);
        seriesStatus = view.findViewById(R.id.series_status);
        threadTvStartDate = view.findViewById(R.id.thread_tv_start_date);
        threadTvEndDate = view.findViewById(R.id.thread_tv_end_date);

        if (TextUtils.isEmpty(threadStartDate)) {
            threadTvStartDate.setText("今日");
        } else {
            threadTvStartDate.setText(threadStartDate);
        }
        if (TextUtils.isEmpty(threadEndDate)) {
            threadTvEndDate.setText("将来");
        } else {
            threadTvEndDate.setText(threadEndDate);
        }

        // The scroll reset is posted rather than run directly, so it takes effect after the new
        // popup has been laid out.
        scrollToTop(scrollView, llInner);

        //状态品质多选适配器
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);

        // Toggles the tapped option, then rebuilds qualityId from every ticked option in list
        // order. Ticking the first and third gives "01,03,", which splits into 2 parts, so the
        // trailing comma is cut off to give "01,03". A single tick "02," splits into 1 part, and
        // removing the comma gives "02". No ticks gives "", which also splits into 1 part and
        // stays "".
        qualityStatus.setOnItemClickListener((parent, view1, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    //品质id拼接
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if ((sbQualityId.toString().split(",").length) == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("AllSeries111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("AllSeries", "" + qualityId);
            }
        });

        //全部车系多选适配器展示
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same joining rule as the quality grid, using the series codeIds supplied when
        // seriesStatusList was filled. For example, two ticks give "a,b" and no ticks give "".
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    //车系id拼接
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if ((sbSeriesId.toString().split(",").length) == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
        });
    }

    /**
     * 调整滑动机制
     *
     * @param scrollTarget 滚动的target对象
     * @param contentView  contentView
     */
    public static void scrollToTop(final View scrollTarget, final View contentView) {
        new Handler().post(() -> {
            if (scrollTarget == null || contentView == null) {
                return;
            }
            // 滚动回顶部
            scrollTarget.scrollTo(0, 0);
        });
    }

    /**
     * 重置筛选条件
     */
    private void setBtnCannotPress() {
        qualityId = "";
        seriesId = "";
        threadStartDate = "";
        threadStartDateC = "";
        threadEndDate = "";
        threadEndDateC = "";
        threadTvStartDate.setText("今日");
        threadTvEndDate.setText("将来");
        btnOk.setBackgroundResource(R.color.common_color_white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.base_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));

        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Empties nowDate and unchecks all three tabs, so a later getList also works nowDate out as
     * "".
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
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 0) {
            current = 1;
            search = "";
            mList.clear();
            presenter.getClearThreadList(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
            presenter.getCleanClueSum(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
            searchImgDelete.setVisibility(View.GONE);
        } else {
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ClearThreadPresentImp getPresenter() {
        return new ClearThreadPresentImp(this);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void getClearThreadListSuccess(NetFollowUpRecordBean netFollowUpRecordBean) {
        if (netFollowUpRecordBean.getData() != null) {
            for (int i = 0; i < netFollowUpRecordBean.getData().getRecords().size(); i++) {
                mList.add(netFollowUpRecordBean.getData().getRecords().get(i));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(qualityId) || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(threadStartDateC) || !TextUtils.isEmpty(threadEndDateC)) {
                ToastUtils.showShort(ContextHelper.getContext(), "符合条件的清洗任务" + netFollowUpRecordBean.getData().getTotal() + "条");
            }
            if (mList.size() == 0) {
                recycleFollowUp.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无线索");
            } else {
                recycleFollowUp.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
            }
            if (mList.size() == netFollowUpRecordBean.getData().getTotal()) {
                refreshLayout.getRefreshFooter().setNoMoreData(true);
            }
        } else {
            recycleFollowUp.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无线索");
        }


    }

    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> dataBeanNormalListResult) {
        if (dataBeanNormalListResult.getData() != null) {
            for (int i = 0; i < dataBeanNormalListResult.getData().size(); i++) {
                seriesStatusList.add(new PopListBean(dataBeanNormalListResult.getData().get(i).getTypeName(), false, dataBeanNormalListResult.getData().get(i).getCodeId()));
            }
            presenter.getClearThreadList(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
            presenter.getCleanClueSum(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
        }
    }

    @Override
    public void getCleanClueSumSuccess(CleanClueSumData cleanClueSumData) {
        if (cleanClueSumData.getData() != null) {
            int todaySum = cleanClueSumData.getData().getTodaySum() + cleanClueSumData.getData().getOverDateSum();
            radioButtonToday.setText("今日任务(" + todaySum + ")");
            radioButtonFuture.setText("明日任务(" + cleanClueSumData.getData().getFutureSum() + ")");
        }

    }

    /**
     * Starts over at page 1 with nowDate taken from the checked tab: today first, then future,
     * otherwise "". It then sends both requests with the current filters.
     */
    private void getList() {
        current = 1;
        mList.clear();
        if (radioButtonToday.isChecked()) {
            nowDate = "3";
        } else if (radioButtonFuture.isChecked()) {
            nowDate = "2";
        } else {
            nowDate = "";
        }
        presenter.getClearThreadList(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
        presenter.getCleanClueSum(current, size, search, seriesId, qualityId, threadStartDateC, threadEndDateC, nowDate, "1");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (type != null && type.equals("3")) {
            startActivity(MainActivity.class);
            finish();
        }

    }

    //时间选择器
    private void timePicker(int num) {
        calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, i, i1, i2) -> {
            calendar.set(Calendar.YEAR, i);
            calendar.set(Calendar.MONTH, i1);
            calendar.set(Calendar.DAY_OF_MONTH, i2);

            if (1 == num) {
                threadStartDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    threadStartDateC = DateUtil.dateToStamp1(threadStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A start date on or after the end date is rejected: both start fields are cleared
                // and a toast is shown. A start date equal to the end date is rejected too, so a
                // valid range spans at least two days. Only a result of -1 updates the label.
                if (!TextUtils.isEmpty(threadEndDate)) {
                    Log.e("时间比较", DateUtil.compareDate(threadStartDate, threadEndDate) + "");
                    if (DateUtil.compareDate(threadStartDate, threadEndDate) == 1 || DateUtil.compareDate(threadStartDate, threadEndDate) == 0) {

                        threadStartDate = "";
                        threadStartDateC = "";

                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(threadStartDate, threadEndDate) == -1) {

                        threadTvStartDate.setText(threadStartDate);
                    }

                } else {
                    threadTvStartDate.setText(threadStartDate);

                }
            } else if (2 == num) {
                threadEndDate = DateUtil.date2String(calendar.getTime(), "yyyy-MM-dd");
                try {
                    threadEndDateC = DateUtil.dateToStamp1(threadEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Mirror of the start-date check. An end date on or before the start date clears
                // both end fields, and only an earlier start date lets the new end date reach the
                // label.
                if (!TextUtils.isEmpty(threadStartDate)) {

                    Log.e("时间比较", DateUtil.compareDate(threadStartDate, threadEndDate) + "");
                    if (DateUtil.compareDate(threadStartDate, threadEndDate) == 1 || DateUtil.compareDate(threadStartDate, threadEndDate) == 0) {

                        threadEndDate = "";
                        threadEndDateC = "";
                        ToastUtils.showShort(ContextHelper.getContext(), "起始日期应在结束日期之前");
                    } else if (DateUtil.compareDate(threadStartDate, threadEndDate) == -1) {

                        threadTvEndDate.setText(threadEndDate);
                    }
                } else {

                    threadTvEndDate.setText(threadEndDate);
                }
            }


        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }
    /**
     * Looks up the display name stored under fatherCode for the given code in the local code
     * table, using this activity as the context.
     */
    public String getCodeName(String fatherCode, String code) {
        return SqlLiteUtil.getTcNameByCode(this, fatherCode, code);
    }
}
