/*
 * Shows a marketing report screen that fills four sections from network requests started in
 * initView: summary counts, a spread-content list, a per-channel horizontal bar chart and a
 * self-count list. The boolean intent extra read in onCreate switches the first three requests to
 * their commissioner endpoints, enables the self-count request and is forwarded to the detail
 * screen. Channel counts are turned into bar entries, then wrapped by initData and drawn by
 * initBarChart. Four sort headers share the RCNtag and RCNorderorder fields, and each click
 * updates both and re-requests the self-count list. Each request callback sets its own section's
 * visibility, and every onComplete closes the shared loadingProgress.
 */
package com.fenvilio.extend.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.adapter.ConversationAdapter;
import com.fenvilio.extend.adapter.RCNAdapter;
import com.fenvilio.extend.adapter.RSpreadAdapter;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.ChannelCountEntity;
import com.fenvilio.extend.bean.RCNEntity;
import com.fenvilio.extend.bean.RSpreadEntity;
import com.fenvilio.extend.bean.RequestParams;
import com.fenvilio.extend.bean.SelfCounts;
import com.fenvilio.extend.network.NetListener;
import com.fenvilio.extend.network.NetPaths;
import com.fenvilio.extend.network.RequstManager;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.photoviewer.ImagePagerActivity;
import com.fenvilio.extend.widget.photoviewer.PictureConfig;
import com.youth.xframe.adapter.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销报表
 */
public class MarketingReportAcyivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tv_num_* views receive the summary counts from getRCN. rb_share, rb_brower, rb_visit and
     * rb_consult are the sort headers for the self-count list and get recolored and given a
     * right-side sort icon in setListener.
     */
    private TextView tv_num_share, tv_num_brower, tv_num_visit, rb_share, rb_brower, rb_visit, rb_consult, tv_num_consult, tv_num_convert;
    private TextView rb_svisit;
    LinearLayout llBack;
    private HorizontalBarChart mBarChart;
    private BarData mBarData;
    /**
     * Reused for each channel-count response and cleared at the start of every success callback,
     * so a repeated load replaces entries instead of appending to them.
     */
    ArrayList<BarEntry> values1 = new ArrayList<>();
    ArrayList<BarEntry> values2 = new ArrayList<>();
    /**
     * Used by initBarChart's groupBars call and also in getChannelCount, where (0.06 + 0.32) × 100
     * = 38 becomes the x step between channels.
     */
    float groupSpace = 0.06f;
    float barSpace = 0.32f;
    TextView tvHeaderTitle;
    private RecyclerView rv_rspread;
    private List<RSpreadEntity> rspDataList = new ArrayList<>();
    private RSpreadAdapter rSpreadAdapter;
    private RecyclerView rv_rcn;
    /**
     * Replaced wholesale by each getSelfCount response and passed to rcnAdapter together with the
     * current sort flag.
     */
    private List<SelfCounts> rcnDataList = new ArrayList<>();
    private RCNAdapter rcnAdapter;
    TextView tv_rsp_more;   //查看更多 rspread
    TextView tv_rcn_more;   //查看更多 rcn
    private TextView rb_spread;
    /**
     * Defaults to false when the extra is absent. When true, requests use the commissioner
     * endpoints and the self-count list is loaded.
     */
    private boolean IS_MANAGER_SALES_NAME = false;
    private static String brokerPositionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and setListener runs after
        // initView because it attaches to the views found there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_report_acyivity);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(false).init();   //状态栏样式

        IS_MANAGER_SALES_NAME = getIntent().getBooleanExtra("IS_MANAGER_SALES_NAME", false);
        initView();
        mBarChart.setNoDataText("暂无数据");
        setListener();
    }

    private void initView() {
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        tvHeaderTitle.setText("营销报表");
        tv_num_share = (TextView) findViewById(R.id.tv_num_share);
        tv_num_brower = (TextView) findViewById(R.id.tv_num_brower);
        tv_num_visit = (TextView) findViewById(R.id.tv_num_visit);

        rb_share = (TextView) findViewById(R.id.rb_share);
        rb_brower = (TextView) findViewById(R.id.rb_brower);
        rb_visit = (TextView) findViewById(R.id.rb_visit);
        rb_consult = (TextView) findViewById(R.id.rb_consult);
        rb_svisit = (TextView) findViewById(R.id.rb_svisit);
        tv_num_consult = (TextView) findViewById(R.id.tv_num_consult);
        tv_num_convert = (TextView) findViewById(R.id.tv_num_convert);
        tv_rsp_more = (TextView) findViewById(R.id.tv_rsp_more);
        tv_rcn_more = (TextView) findViewById(R.id.tv_rcn_more);

        llBack = (LinearLayout) findViewById(R.id.ll_back);

        mBarChart = (HorizontalBarChart) findViewById(R.id.chart1);
        rv_rcn = (RecyclerView) findViewById(R.id.rv_rcn);
        // Both lists get the same divider. Turning nested scrolling off lets the list move with
        // its parent's scroll rather than handling nested scroll on its own.
        rv_rcn.addItemDecoration(new DividerDecoration(Color.parseColor("#ffefefef"), 2, 20, 0));
        rv_rcn.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_rcn.setNestedScrollingEnabled(false);
        rcnAdapter = new RCNAdapter(getContext());
        rv_rcn.setAdapter(rcnAdapter);

        rv_rspread = (RecyclerView) findViewById(R.id.rv_rspread);
        rv_rspread.addItemDecoration(new DividerDecoration(Color.parseColor("#ffefefef"), 2, 20, 0));
        rv_rspread.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_rspread.setNestedScrollingEnabled(false);
        rSpreadAdapter = new RSpreadAdapter(getContext());
        rv_rspread.setAdapter(rSpreadAdapter);

        mBarChart.setClickable(false);//关闭chart柱状图的点击事件

        // The requests are started one after another without waiting for each other. Each callback
        // shows or hides only its own section, so the sections can fill in any order.
        getRCN();
        getRSpread();
        getChannelCount();
        if (IS_MANAGER_SALES_NAME) {
            getSelfCount();
        }
        // A tapped image opens the pager viewer with a one-item list. The shared arrayList is
        // cleared first so only the tapped URL is shown, at index 0.
        rSpreadAdapter.setPhotoListener(new ConversationAdapter.OnPhotoListener() {
            @Override
            public void click(int position, String url) {
                arrayList.clear();
                arrayList.add(url);
                PictureConfig config = new PictureConfig.Builder()
                        .setListData(arrayList)     //图片数据List<String> list
                        .setPosition(0) //图片下标
                        .setDownloadPath("pictureviewer")  //图片下载文件夹地址
                        .setIsShowNumber(false) //是否显示数字页码
                        .needDownload(true)   //是否开启下载
                        .setPlacrHolder(R.drawable.icon_default_load_image) //占位图地址
                        .build();

                ImagePagerActivity.startActivity(getContext(), config);
            }
        });
    }

    /**
     * A single list reused by every photo click instead of allocating a new one each time.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    /**
     * set1 carries the one-time-spread values in blue, with highlight alpha 0 so a tap does not
     * dim the bar. The BarData holds set1 plus a new empty set, which gives it the two data sets
     * that MPAndroidChart's groupBars requires. Values are formatted with one decimal place and no
     * suffix.
     */
    private void initData(ArrayList<BarEntry> values1, ArrayList<BarEntry> values2) {
        BarDataSet set1 = new BarDataSet(values1, "一次传播");
        set1.setColor(getResources().getColor(R.color.blue_4e9));
        set1.setHighLightAlpha(0);//未设置时, 默认点击值变暗
        set1.setStackLabels(new String[]{"1", "2", "3"});//设置点击柱子的值

        BarDataSet set2 = new BarDataSet(values2, "");
        set2.setColor(getResources().getColor(R.color.transparent));

        mBarData = new BarData(set1, new BarDataSet(new ArrayList<BarEntry>(), ""));
        mBarData.setValueFormatter(new StackedValueFormatter(false,"",1));


        initBarChart();
    }

    private void initBarChart() {
        mBarChart.setData(mBarData);
        // Each group of two sets is 2 × (0.15 + 0.32) + 0.06 = 1.0 x units wide, so the five
        // groups fill the 0–5 axis range set below. groupBars, starting at x = 0, rewrites each
        // entry's x value into these slots. setData must come first because grouping works on the
        // chart's current data.
        mBarData.setBarWidth(0.15f);

        //从起点xStart=0开始分组
        mBarChart.groupBars(0, groupSpace, barSpace);
        mBarChart.setDrawValueAboveBar(true);//数值绘制在柱子顶部
        // After grouping, the data recalculates its bounds, then the chart is notified and
        // redrawn.
        mBarChart.getData().notifyDataChanged();
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();


        // An empty description suppresses the library's default corner label. Pinch and double-tap
        // scaling are turned off, and the left value axis is hidden.
        Description description = new Description();
        description.setText("");
        mBarChart.setDescription(description);
        mBarChart.setScaleEnabled(false);
        mBarChart.getAxisLeft().setEnabled(false);

        // In a horizontal bar chart the x axis runs vertically, so these settings style the
        // category side that holds the channel labels.
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//位置，设置在底部
        xAxis.setDrawGridLines(false);//是否绘制该方向上的格网
        xAxis.setTextSize(10f);

        xAxis.setAxisLineWidth(1f);// 设置坐标轴线的宽度
        // With a range of 0–5, granularity 1 and centered labels, the five labels sit mid-way
        // between whole numbers, which is at each group's center. The names are given in the order
        // the channels are added in getChannelCount: wb, kj, qq, pyq, wx.
        xAxis.setLabelCount(5);
        xAxis.setAxisMinimum(0f);//坐标轴最小值
        xAxis.setAxisMaximum(5);//坐标轴最大值
        xAxis.setGranularity(1f);//标签的间隔

        xAxis.setCenterAxisLabels(true);//标签居中
        //设置绘制X轴Label的格式
        xAxis.setValueFormatter(new XFormattedValue(new String[]{"微博","QQ空间","QQ","朋友圈","微信"}));
        // This later call overrides the 10f text size set above.
        xAxis.setTextSize(7f);
        xAxis.setTextColor(getResources().getColor(R.color.gray_70767f));



        // The right value axis is shown and starts at 0, so bar lengths are measured from zero.
        YAxis yAxisRight = mBarChart.getAxisRight();
        yAxisRight.setEnabled(true);


        YAxis yAxisLeft = mBarChart.getAxisLeft();
        yAxisLeft.setDrawAxisLine(true);
        //保证y轴数据完整，从0开始
        yAxisRight.setMinWidth(0);
        yAxisRight.setAxisMinimum(0f);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setAxisMinimum(0f);
    }

    /**
     * RCNorderorder is sent as the value of the selected *Desc key in getSelfCount and flips on
     * every header click. RSpreadorder is sent with the spread request and passed to its adapter.
     */
    private boolean RCNorderorder = true; // true 降序
    private boolean RSpreadorder = false; // true 降序

    /**
     * RSpreadtag chooses which sort key carries RSpreadorder while the other key is sent empty: 1
     * selects spreadIndexDesc and 2 selects browerCountDesc. With the initial values this sends
     * browerCountDesc=false. "more" is always false for this screen.
     */
    private void getRSpread() {
        loadingProgress.show();
        RequestParams<RSpreadEntity> params = new RequestParams<>();
        params.url = IS_MANAGER_SALES_NAME ? NetPaths.getCommissionerRSpread : NetPaths.getRSpread;
        if (RSpreadtag == 1) {
            params.query.put("spreadIndexDesc", RSpreadorder);
            params.query.put("browerCountDesc", "");
        } else if (RSpreadtag == 2) {
            params.query.put("browerCountDesc", RSpreadorder);
            params.query.put("spreadIndexDesc", "");
        }
        params.query.put("more", false);

        RequstManager.request(params, new NetListener<RSpreadEntity>() {
            @Override
            public void onSuccess(List<RSpreadEntity> items) {
                // A null result leaves the list and section unchanged. The assignment inside the
                // call both stores and passes the new list. An empty list hides ll_spread and
                // shows a toast.
                if (items != null) {
                    rSpreadAdapter.setListBean(rspDataList = items, RSpreadorder);
                    rSpreadAdapter.notifyDataSetChanged();

                    findViewById(R.id.ll_spread).setVisibility(rspDataList.size() > 0? View.VISIBLE : View.GONE);
                    if (rspDataList.size() <= 0)
                        ToastUtils.show(getContext(), "无传播内容分析数据", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the spread section is hidden and the server message is shown.
                findViewById(R.id.ll_spread).setVisibility(View.GONE);
                ToastUtils.show(getContext(), msg, Toast.LENGTH_LONG);
            }

            @Override
            public void onComplete() {
                // The null check guards against the indicator having been released before the
                // callback arrives.
                if (loadingProgress != null) {
                    loadingProgress.close();
                }
            }
        });
    }

    /**
     * Exactly one of the four *Desc keys carries RCNorderorder and the other three are sent as
     * empty strings. For example, RCNtag 3 with order true sends visitCountDesc=true and the rest
     * "". A tag outside 1–4 sends only more=false.
     */
    private void getSelfCount() {
        RequestParams<SelfCounts> params = new RequestParams<>();
        params.url = NetPaths.getSelfCount;

        if (RCNtag == 4) {  //  咨询量
            params.query.put("consultCountDesc", RCNorderorder);
            params.query.put("shareCountDesc", "");
            params.query.put("visitCountDesc", "");
            params.query.put("browerCountDesc", "");
        } else if (RCNtag == 1) {   //  分享量
            params.query.put("shareCountDesc", RCNorderorder);
            params.query.put("visitCountDesc", "");
            params.query.put("browerCountDesc", "");
            params.query.put("consultCountDesc", "");
        } else if (RCNtag == 3) {   //  访问量

            params.query.put("visitCountDesc", RCNorderorder);
            params.query.put("browerCountDesc", "");
            params.query.put("consultCountDesc", "");
            params.query.put("shareCountDesc", "");
        } else if (RCNtag == 2) {   //  浏览量

            params.query.put("browerCountDesc", RCNorderorder);
            params.query.put("consultCountDesc", "");
            params.query.put("shareCountDesc", "");
            params.query.put("visitCountDesc", "");
        }
        params.query.put("more", false);

        loadingProgress.show();
        RequstManager.request(params, new NetListener<SelfCounts>() {
            @Override
            public void onSuccess(List<SelfCounts> items) {
                // The section is shown only when the response has at least one row.
                findViewById(R.id.ll_rcn).setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);

                rcnDataList = items;
                rcnAdapter.setListBean(rcnDataList, RCNorderorder);
                rcnAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(getContext(), msg, Toast.LENGTH_LONG);
            }

            @Override
            public void onComplete() {
                if (loadingProgress != null) {
                    loadingProgress.close();
                }
            }
        });
    }

    /**
     * The back button and both "more" links are handled by onClick. Each sort header repeats the
     * same steps for itself: turn itself blue and the other three gray, pick its arrow from the
     * order value before the flip, reset the others to the neutral icon, set RCNtag, flip the
     * shared order and reload. Because the flag is shared, switching to a different column also
     * flips the direction.
     */
    private void setListener() {
        llBack.setOnClickListener(this);
        tv_rsp_more.setOnClickListener(this);
        tv_rcn_more.setOnClickListener(this);
        rb_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                rb_share.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                rb_consult.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_brower.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_visit.setTextColor(getResources().getColor(R.color.gray_70767f));

                drawRight(RCNorderorder ? R.drawable.icon_paixu_down2x : R.drawable.icon_paixu_up2x, rb_share);
                drawRight(R.drawable.icon_paixu_nor2x, rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x, rb_brower);
                drawRight(R.drawable.icon_paixu_nor2x, rb_visit);

                RCNtag = 1;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });

        rb_brower.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                rb_share.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_consult.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_brower.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                rb_visit.setTextColor(getResources().getColor(R.color.gray_70767f));

                drawRight(RCNorderorder ? R.drawable.icon_paixu_down2x : R.drawable.icon_paixu_up2x, rb_brower);
                drawRight(R.drawable.icon_paixu_nor2x, rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x, rb_share);
                drawRight(R.drawable.icon_paixu_nor2x, rb_visit);

                RCNtag = 2;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
        rb_visit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                rb_share.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_consult.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_brower.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_visit.setTextColor(getResources().getColor(R.color.blue_1B75F7));

                drawRight(RCNorderorder ? R.drawable.icon_paixu_down2x : R.drawable.icon_paixu_up2x, rb_visit);
                drawRight(R.drawable.icon_paixu_nor2x, rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x, rb_share);
                drawRight(R.drawable.icon_paixu_nor2x, rb_brower);

                RCNtag = 3;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
        rb_consult.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                rb_share.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_consult.setTextColor(getResources().getColor(R.color.blue_1B75F7));
                rb_brower.setTextColor(getResources().getColor(R.color.gray_70767f));
                rb_visit.setTextColor(getResources().getColor(R.color.gray_70767f));

                drawRight(RCNorderorder ? R.drawable.icon_paixu_down2x : R.drawable.icon_paixu_up2x, rb_consult);
                drawRight(R.drawable.icon_paixu_nor2x, rb_brower);
                drawRight(R.drawable.icon_paixu_nor2x, rb_share);
                drawRight(R.drawable.icon_paixu_nor2x, rb_visit);

                RCNtag = 4;
                RCNorderorder = !RCNorderorder;
                getSelfCount();
            }
        });
    }

    /**
     * RCNtag maps 1 to share, 2 to browse, 3 to visit and 4 to consult, matching the branches in
     * getSelfCount. RSpreadtag uses 1 for spread index and 2 for browse count.
     */
    private int RCNtag = 1; //记录 RCN的点击切换状态
    private int RSpreadtag = 2; //记录 RSpread的点击切换状态

    /**
     * Returns a single entity. On success ll_flfz is shown and the five counts are written, with
     * concatenation to "" turning each number into text. On failure the section is hidden with no
     * message. Unlike getRSpread and getSelfCount, this request does not show the indicator but
     * still closes it on completion.
     */
    private void getRCN() {
        RequestParams<RCNEntity> params = new RequestParams<>();
        params.url = IS_MANAGER_SALES_NAME ? NetPaths.getCommissionerRCN : NetPaths.getRCN;
        RequstManager.request(params, new NetListener<RCNEntity>() {
            @Override
            public void onSuccess(RCNEntity items) {

                findViewById(R.id.ll_flfz).setVisibility(View.VISIBLE);

                tv_num_share.setText(items.getShareCount() + "");
                tv_num_visit.setText(items.getVisitCount() + "");
                tv_num_brower.setText(items.getBrowerCount() + "");
                tv_num_consult.setText(items.getConsultCount() + "");
                tv_num_convert.setText(items.getConvertCount() + "");
            }

            @Override
            public void onFail(int code, String msg) {
                findViewById(R.id.ll_flfz).setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                if (loadingProgress != null) {
                    loadingProgress.close();
                }
            }
        });
    }

    /**
     * Divisor applied to every channel value. It stays 1 in this class, so values pass through
     * unchanged.
     */
    private int maxlength = 1;    //最大长度
    /**
     * Each of the five channels adds one entry to values1 (one-time spread) and one to values2
     * (second spread) at the same x position, and then initData builds the chart. onFail does
     * nothing, so a failed load leaves the chart showing its no-data text.
     */
    private void getChannelCount() {
        RequestParams<ChannelCountEntity> params = new RequestParams<>();
        params.url = IS_MANAGER_SALES_NAME ? NetPaths.getCommissionerChannelCount : NetPaths.getChannelCount;
        RequstManager.request(params, new NetListener<ChannelCountEntity>() {
            @Override
            public void onSuccess(ChannelCountEntity items) {

                values1.clear();
                values2.clear();

                // Scaling by 100 gives a step of 38 between channels, so the entries start at x =
                // 0, 38, 76, 114 and 152 before groupBars repositions them.
                float length = 100;
                float groupSpaces = (groupSpace + barSpace) * length;

                ChannelCountEntity.WbBean wBean = items.getWb();

                //一次传播
                values1.add(new BarEntry(0, wBean.getOneShare()/maxlength));
                //二次传播
                values2.add(new BarEntry(0, wBean.getTwoShare()/maxlength));

                ChannelCountEntity.KjBean kjBean = items.getKj();
                // Multiplying by 1 through 4 gives each later channel the next multiple of the
                // 38-unit step.
                float groupSpace2 = groupSpaces * 1;
                //一次传播
                values1.add(new BarEntry(groupSpace2, kjBean.getOneShare()/maxlength));
                //二次传播
                values2.add(new BarEntry(groupSpace2, kjBean.getTwoShare()/maxlength));

                ChannelCountEntity.QqBean qqBean = items.getQq();
                float groupSpace3 = groupSpaces * 2;
                //一次传播
                values1.add(new BarEntry(groupSpace3, qqBean.getOneShare()/maxlength));
                //二次传播
                values2.add(new BarEntry(groupSpace3, qqBean.getTwoShare()/maxlength));

                ChannelCountEntity.PyqBean pyqBean = items.getPyq();
                float groupSpace4 = groupSpaces * 3;
                //一次传播
                values1.add(new BarEntry(groupSpace4, pyqBean.getOneShare()/maxlength));
                //二次传播
                values2.add(new BarEntry(groupSpace4, pyqBean.getTwoShare()/maxlength));

                ChannelCountEntity.WxBean wxBean = items.getWx();
                float groupSpace5 = groupSpaces * 4;
                //一次传播
                values1.add(new BarEntry(groupSpace5, wxBean.getOneShare()/maxlength));
                //二次传播
                values2.add(new BarEntry(groupSpace5, wxBean.getTwoShare()/maxlength));

                initData(values1, values2);
            }

            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onComplete() {
                if (loadingProgress != null) {
                    loadingProgress.close();
                }
            }
        });
    }

    @Override
    protected void onPre() {

    }

    /**
     * Both "more" links open the same detail screen and differ only in the type extra: 1 for the
     * spread list and 0 for the self-count list. Both forward the manager flag so the detail
     * screen can pick matching endpoints.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ll_back) {
            finish();

        } else if (v.getId() == R.id.tv_rsp_more) {
            Intent intent = new Intent(getContext(), MarketingDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("IS_MANAGER_SALES_NAME",IS_MANAGER_SALES_NAME);
            startActivity(intent);

        } else if (v.getId() == R.id.tv_rcn_more) {
            Intent intent = new Intent(getContext(), MarketingDetailActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("IS_MANAGER_SALES_NAME",IS_MANAGER_SALES_NAME);
            startActivity(intent);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable already has bounds, so they are set
     * to its minimum size first. The call replaces the right icon and clears any left, top or
     * bottom drawable.
     */
    private void drawRight(int resId, TextView tv) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

}
