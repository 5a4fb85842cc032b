/*
 * Drives the home tab of the promotion module, bound to the spread_fragment layout. It shows or
 * hides cards by the account role and fills each card's list through a chain of presenter calls,
 * where each success callback starts the next request. doBusiness, pull-to-refresh and a "refresh"
 * local broadcast all start the chain with the pending-reception flow list; that callback then
 * asks for the role's follow-up list and, right after, the notice list. For TELSALER the follow-up
 * callback requests the pending-thread list; for SALER it requests the test-drive card, whose
 * callback requests the return-visit list. Each list field is shared by its adapter and its
 * item-click listener, and the loading dialog opened in doBusiness is closed by the notice
 * callback, by the last step of either chain, or by any failure callback shown here.
 */
package com.rallevio.dms.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.FollowUpRecordBean;
import com.rallevio.dms.bean.HomeFlowListBean;
import com.rallevio.dms.bean.HomeSaleVisitBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.presenter.ISpreadPresenter;
import com.rallevio.dms.presenter.impl.SpreadPresentImp;
import com.rallevio.dms.ui.activity.ChanceFollowDetailsActivity;
import com.rallevio.dms.ui.activity.ClearThreadActivity;
import com.rallevio.dms.ui.activity.FlowListActivity;
import com.rallevio.dms.ui.activity.HomeSearchActivity;
import com.rallevio.dms.ui.activity.ManagerOrderActivity;
import com.rallevio.dms.ui.activity.MsgActivity;
import com.rallevio.dms.ui.activity.NetsFollowUpPlanActivity;
import com.rallevio.dms.ui.activity.SaleThreadFollowActivity;
import com.rallevio.dms.ui.activity.SaleThreadFollowPlanActivity;
import com.rallevio.dms.ui.activity.SaleVisitDetailsActivity;
import com.rallevio.dms.ui.activity.SalesFollowUpPlanActivity;
import com.rallevio.dms.ui.activity.SalesVisitActivity;
import com.rallevio.dms.ui.activity.SpreadFlowAddActivity;
import com.rallevio.dms.ui.activity.TestDriverDetailsActivity;
import com.rallevio.dms.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter1;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.BaseFragment;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyListView;
import com.galnovex.sh.common.views.MyScrollView;
import com.galnovex.sh.common.widget.ScrollTextView;
import com.galnovex.sh.common.widget.ScrollTextView1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:推广模块主页面
 */
public class SpreadFragment extends BaseFragment<SpreadPresentImp> implements ISpreadPresenter.ISpreadView, OnRefreshLoadMoreListener
                                                        ,MyScrollView.OnScrollListener {

    /*************************************
     * 通知滚动
     *****************************************/
    private ScrollTextView st_tongzhi;
    /**
     * Kept in a field so onActivityCreated can unregister an earlier instance before registering a
     * new one, and onDestroy can unregister it.
     */
    private BroadcastReceiver refreshReceiver;
    private ScrollTextView1 st_tongzhi_time;
    /**
     * Notice texts fed to st_tongzhi; demographicsListTime holds the label at the same index for
     * st_tongzhi_time. Both are cleared and rebuilt together in getNoticeListSuccess, so they
     * always grow in step and keep equal length.
     */
    private List<String> demographicsList;// 通知消息
    private List<String> demographicsListTime;// 通知消息的时间戳

    private LinearLayout spreadMsg; // 消息中心
    private TextView      editSearchClient;
    private ImageView searchImgDelete;

    /**
     * 待接待
     */
    private MyListView lvJieThread;
    /**
     * Shows the server total from the last non-empty response, or "0" when the response had no
     * records.
     */
    private TextView   tvJieDaiN; // 待接待人数
    private LinearLayout llJieDai;
    /**
     * Hidden when a response has no records, so an empty card shows only its header and count.
     */
    private View         viewJieThread;// 待接待整块
    /**
     * Shown only for SALER in initView; TELSALER hides it.
     */
    private LinearLayout llJieDaiV; // 待接待这块按角色显示
    /**
     * Built on flowList in initList; every change to flowList is followed by notifyDataSetChanged
     * so the list view never draws with a stale row count.
     */
    private CommonAdapter1<HomeFlowListBean.DataBean.RecordsBean> adapter;

    /**
     * 线索待跟进（客服推广）
     */
    private MyListView lvRecordThread;
    /**
     * Container of the TELSALER pending-thread card, hidden for SALER.
     */
    private LinearLayout llThreadV;
    private LinearLayout llThread;
    private View         viewRecordThread;
    private TextView     tvThread; // 线索待跟进人数
    /**
     * Built on clearList; its rows are filled by getClearThreadListSuccess, the last step of the
     * TELSALER chain.
     */
    private CommonAdapter<NetFollowUpRecordBean.DataBean.RecordsBean> clearAdapter;

    /*****************************
     * 试驾客户
     *************************************/
    private LinearLayout llTestDriver;
    private TextView tv_test_driver_customer_name;
    private TextView tv_test_driver_state;
    private ImageView iv_test_driver_sex;
    /**
     * Found by the same id as llTestDriver, so both fields name one view: llTestDriver gets the
     * click listener and role visibility, and this one is shown or hidden by the test-drive
     * callback.
     */
    private LinearLayout ll_test_driver;


    /*****************************
     * 线索待跟进（销售顾问）：线索和机会的待跟进
     *************************************/
    private LinearLayout llGenJinS;
    /**
     * Lists followList, the SALER preview of clue and chance follow-ups.
     */
    private MyListView   lvRecordFollow;
    private View             viewRecordFollow;
    private TextView         tvGenJinS;
    private CommonAdapter<FollowUpRecordBean.DataBean.RecordsBean> sFollowAdapter; // 待跟进的线索 +机会的待跟进

    /*************************************
     * 待跟进记录（客服推广）
     ***************************************/
    private LinearLayout                                           llGenJinN;
    /**
     * Lists nFollowList, the TELSALER follow-up preview; shown only for that role.
     */
    private MyListView                                             lvGenJinN;
    private View                                                       viewGenJinN;
    private TextView                                                   tvGenJinN;
    private CommonAdapter<NetFollowUpRecordBean.DataBean.RecordsBean> nFollowAdapter;


    /*************************************
     * 回访
     *****************************************/
    private LinearLayout llHuiFang;
    /**
     * Lists homeListSaleVisit, the SALER return-visit preview.
     */
    private MyListView lvRecordHui;
    private TextView tvSaleVisitNum;
    private CommonAdapter<HomeSaleVisitBean.DataBean.IndexVisitListBean> saleVisitAdapter;



    /**
     * Each list below is the backing list of one adapter and of that adapter's item-click
     * listener, which reads it by row position. Callbacks clear and refill them in place, never
     * replacing the reference the adapter was built on.
     */
    private  List<HomeFlowListBean.DataBean.RecordsBean> flowList = new ArrayList<>(); // 待接待
    private List<NetFollowUpRecordBean.DataBean.RecordsBean> clearList = new ArrayList<>(); // 待跟进
    private List<FollowUpRecordBean.DataBean.RecordsBean> followList = new ArrayList<>(); // 待跟进的线索 +机会的待跟进
    private List<NetFollowUpRecordBean.DataBean.RecordsBean> nFollowList = new ArrayList<>(); // 客服推广待跟进记录


    /**
     * Page number sent with every list request; it is only ever set to 1, since load-more is
     * switched off in initView.
     */
    private int current = 1;
    /**
     * Rows asked for by the follow-up and pending-thread requests, so those cards preview a few
     * records while their count labels show the server total.
     */
    private int size = 3; // 每次请求的条数
    /**
     * Page size for the flow list, large enough for the whole list to arrive in one response;
     * getHomeFlowListSuccess relies on that when it replaces flowList with the records it
     * receives.
     */
    private int size1 = 9999; // 待接待流程

    /**
     * Pull-to-refresh container; its animation is stopped from onRefresh, onResume and the notice
     * and visit callbacks.
     */
    private SmartRefreshLayout refresh;

    /**
     * Last trimmed query read from editSearchClient when a search is started from onViewClick.
     */
    private String search;
    private LinearLayout ll_search;// 点击搜索栏跳转到界面
    /**
     * Scroll view whose offset drives the sticky header in onScroll.
     */
    private MyScrollView flContent; // 自定义的scrollview
    /**
     * In-content holder of mTopView; mTopTabViewLayout below is the fixed holder, and onScroll
     * moves mTopView between the two.
     */
    private LinearLayout mTabViewLayout;
    private LinearLayout mTopTabViewLayout;
    private LinearLayout mTopView; // 顶部


    /**
     * Creates the presenter with this fragment as its view, so the presenter reports back through
     * the ISpreadView success and fail callbacks below.
     */
    @Override
    protected SpreadPresentImp getPresenter() {
        return new SpreadPresentImp(this);
    }


    /**
     * Looks up the views, sets up the refresh container and the scroll listener, applies
     * role-based visibility and builds the adapters through initList. initListener and doBusiness
     * use fields filled here, so this has to run first.
     */
    @Override
    public void initView(View view) {
        spreadMsg = (LinearLayout) view.findViewById(R.id.spread_msg); // 消息中心
        editSearchClient = (TextView) view.findViewById(R.id.edit_search_client); // 搜索输入框
        searchImgDelete = (ImageView) view.findViewById(R.id.search_img_delete); // 搜索点击删除

        llJieDai = (LinearLayout) view.findViewById(R.id.ll_jie_dai); // 待接待
        lvRecordThread = (MyListView) view.findViewById(R.id.lv_record_thread); // 待处理记录
        lvGenJinN = (MyListView) view.findViewById(R.id.lv_gen_jin_n); // 客服推广待跟进
        lvJieThread = (MyListView) view.findViewById(R.id.lv_jie_thread); // 待接待
        lvRecordHui = (MyListView) view.findViewById(R.id.lv_record_sale_visit); //回访
        lvRecordFollow = (MyListView) view.findViewById(R.id.lv_record_follow); //线索待跟进（销售顾问）：线索和机会的待跟进

        // 待*界面
        llJieDaiV = (LinearLayout) view.findViewById(R.id.ll_jie_dai_v);  // 待接待展示
        llThreadV = (LinearLayout)view.findViewById(R.id.ll_thread_v);
        llThread = (LinearLayout)view.findViewById(R.id.ll_thread); // 待跟进
        llTestDriver = (LinearLayout)view.findViewById(R.id.ll_test_driver);
        tvJieDaiN = (TextView) view.findViewById(R.id.tv_jie_dai_n); // 待接待
        llGenJinN = (LinearLayout)view.findViewById(R.id.ll_gen_jin_n); //客服推广待跟进
        llGenJinS = (LinearLayout)view.findViewById(R.id.ll_gen_jin_s); //线索待跟进（销售顾问）
        llHuiFang = (LinearLayout)view.findViewById(R.id.ll_hui_fang); //回访：销售顾问
        tvGenJinN = (TextView)view.findViewById(R.id.tv_gen_jin_n); // 客服推广待跟进
        tvGenJinS = (TextView)view.findViewById(R.id.tv_gen_jin_s); //线索待跟进（销售顾问）
        tvThread = (TextView)view.findViewById(R.id.tv_thread); // 待处理
        tvSaleVisitNum = (TextView) view.findViewById(R.id.tv_sale_visit_num);

        // Only pull-to-refresh is used: load-more is disabled right after, which is why onLoadMore
        // is empty and current never advances.
        refresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setOnRefreshLoadMoreListener(this);
        refresh.setEnableLoadMore(false);


        // 推广流程界面
        st_tongzhi = (ScrollTextView) view.findViewById(R.id.st_tongzhi);
        st_tongzhi_time = (ScrollTextView1) view.findViewById(R.id.st_tongzhi_time);

        viewJieThread = view.findViewById(R.id.view_jie_thread);
        viewRecordThread = view.findViewById(R.id.view_record_thread);
        viewGenJinN = view.findViewById(R.id.view_gen_jin_n);
        viewRecordFollow = view.findViewById(R.id.view_record_follow);
        viewRecordSaleVisit = view.findViewById(R.id.view_record_sale_visit);

        flContent = (MyScrollView) view.findViewById(R.id.my_scrollview);
        mTabViewLayout = (LinearLayout) view.findViewById(R.id.ll_tabView);
        mTopTabViewLayout = (LinearLayout) view.findViewById(R.id.ll_tabTopView);
        mTopView = (LinearLayout) view.findViewById(R.id.tv_topView);
        // onScroll uses mTabViewLayout, mTopTabViewLayout and mTopView, all found just above, so
        // the listener is attached only after them.
        flContent.setOnScrollListener(this);


        /**
         * 搜索
         */
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);


        /**
         * 销售顾问：SALER
         * 客服专员：TELSALER
         */
        demographicsList = new ArrayList<>();
        // Both notice lists exist before any notice callback, which clears and refills them.
        demographicsListTime = new ArrayList<>();

        // The role decides which cards exist. Any role other than TELSALER or SALER leaves every
        // card as the layout declares it, and getHomeFlowListSuccess then requests no follow-up
        // list for it.
        if ("TELSALER".equals(AccountUtils.getRole())) { // 客服推广：
            llJieDaiV.setVisibility(View.GONE); // 待接待：不显示
            llThreadV.setVisibility(View.VISIBLE); // 线索待跟进（客服推广）显示
            llGenJinN.setVisibility(View.VISIBLE); //客服推广待跟进显示
            llGenJinS.setVisibility(View.GONE); //线索待跟进（销售顾问）
            llHuiFang.setVisibility(View.GONE); //回访：销售顾问
            llTestDriver.setVisibility(View.GONE);
        } else if("SALER".equals(AccountUtils.getRole())){ // 销售顾问：
            llJieDaiV.setVisibility(View.VISIBLE); // 待接待：显示
            llThreadV.setVisibility(View.GONE); // 线索待跟进（客服推广）不显示
            llGenJinN.setVisibility(View.GONE); //客服推广待跟进不显示
            llGenJinS.setVisibility(View.VISIBLE); //线索待跟进（销售顾问）
            llHuiFang.setVisibility(View.VISIBLE); //回访：销售顾问
            llTestDriver.setVisibility(View.VISIBLE);
            // The order entry is shown and wired only for SALER; its clicks reach onViewClick
            // under tv_home_order.
            view.findViewById(R.id.tv_home_order).setVisibility(View.VISIBLE); // 销售订单：销售顾问
            view.findViewById(R.id.tv_home_order).setOnClickListener(this);
        }

        // The adapters are built after the list views above are found; the test-drive views looked
        // up below are used only by getHomeDriverTestingSuccess.
        initList();

        tv_test_driver_customer_name = (TextView) view.findViewById(R.id.tv_test_driver_customer_name); // 客户名称
        tv_test_driver_state = (TextView) view.findViewById(R.id.tv_test_driver_state); // 当前状态
        iv_test_driver_sex = (ImageView) view.findViewById(R.id.iv_test_driver_sex); // 性别
        ll_test_driver = (LinearLayout)view.findViewById(R.id.ll_test_driver);

        // initListener attaches a listener to this icon, so this lookup has to happen before
        // initListener runs.
        iv_home_search = (ImageView) view.findViewById(R.id.iv_home_search);


    }

    /** 初始化数据 */
    private void initList() {

        // 待接待
        adapter = new CommonAdapter1<HomeFlowListBean.DataBean.RecordsBean>(ContextHelper.getContext(), flowList, R.layout.spread_item_flow) {
            // Fills one pending-reception row: name, people count, arrival time, a status label
            // chosen by finish, the conversion marker and an avatar from the SEX dictionary name.
            // A finish or conversion code not matched below leaves that view unchanged; e.g.
            // finish "1" gives 已完成 in base_blue, while finish "3" sets no label.
            @Override
            public void convert(ViewHolder holder, HomeFlowListBean.DataBean.RecordsBean bean, int i) { // bean是对象
                holder.setText(R.id.spread_item_name, bean.getCustomerName());
                holder.setText(R.id.spread_item_num, bean.getArrivePeopleNum());
                // The arrival date is a string of digits turned into a long for DateUtil;
                // Long.valueOf throws NumberFormatException if it holds anything else, and a null
                // date leaves the view untouched.
                if (bean.getArriveDate() != null) {
                    holder.setText(R.id.arrive_date, DateUtil.longToDateString(Long.valueOf(bean.getArriveDate()), "yyyy-MM-dd HH:mm"));
                }
                String s = bean.getFinish();
                if ("0".equals(s)) {
                    holder.setText(R.id.tv_complete, "未完成");
                    holder.setTextColor(R.id.tv_complete, getResources().getColor(R.color.main_red));
                } else if ("1".equals(s)) {
                    holder.setText(R.id.tv_complete, "已完成");
                    holder.setTextColor(R.id.tv_complete, getResources().getColor(R.color.base_blue));
                } else if ("2".equals(s)) {
                    holder.setText(R.id.tv_complete, "未转化");
                    holder.setTextColor(R.id.tv_complete, getResources().getColor(R.color.main_text_color));
                }

                // Empty and "0" both hide ll_change, so the marker appears only for "1".
                String conversion = bean.getConversion();
                if (TextUtils.isEmpty(conversion)) {
                    holder.setVisible(R.id.ll_change, false);
                } else if ("0".equals(conversion)) {
                    holder.setVisible(R.id.ll_change, false);
                } else if ("1".equals(conversion)) {
                    holder.setVisible(R.id.ll_change, true);
                }
            /*筛选性别，更换头像*/
                if (bean.getSex()!=null) {
                    if (getCodeName("SEX",bean.getSex()).equals("男")){
                        holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_boy);
                    }else if (getCodeName("SEX",bean.getSex()).equals("女")){
                        holder.setImageResource(R.id.iv_header_icon, R.mipmap.moren_girl);
                    }else {
                        holder.setImageResource(R.id.iv_header_icon, R.mipmap.icon_head_moren);
                    }
                }else {
                    holder.setImageResource(R.id.iv_header_icon, R.mipmap.icon_head_moren);
                }
            }
        };
        lvJieThread.setAdapter(adapter);
        // Reads the tapped record from flowList, the list the adapter was built on, and passes its
        // flow id, finish and effective codes with the fixed isCome and type values to
        // SpreadFlowAddActivity.
        lvJieThread.setOnItemClickListener((parent,view,position,id)->{
            Intent intent = new Intent(getActivity(), SpreadFlowAddActivity.class);
            intent.putExtra("flowId", flowList.get(position).getPassengerFlowId());
            intent.putExtra("finish", flowList.get(position).getFinish());
            intent.putExtra("effective", flowList.get(position).getEffective());
            intent.putExtra("isCome", "0"); // 待接待
            intent.putExtra("type", "1");
            startActivity(intent);
        });

        // 待处理记录
        clearAdapter = new CommonAdapter<NetFollowUpRecordBean.DataBean.RecordsBean>(ContextHelper.getContext(), clearList, R.layout.spread_item_clear) {

            // Row of the TELSALER pending-thread card. Gender sets both a small sex icon and a
            // head image; when the SEX dictionary name is neither 男 nor 女, including a null
            // gender, it falls back to icon_sex_empty and the default head.
            @Override
            public void convert(ViewHolder holder, final NetFollowUpRecordBean.DataBean.RecordsBean item, int position) {
                holder.setText(R.id.thread_record_item_name, item.getCustomerName());
 /*筛选性别，更换头像*/
                if ("男".equals(getCodeName("SEX",item.getGender()))) {
                    holder.setImageResource(R.id.thread_record_item_sex,R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.moren_boy);
                }else if ("女".equals(getCodeName("SEX",item.getGender()))){
                    holder.setImageResource(R.id.thread_record_item_sex,R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.moren_girl);
                }else {
                    holder.setImageDrawable(R.id.thread_record_item_sex,getResources().getDrawable(R.drawable.icon_sex_empty));
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.icon_head_moren);
                }

                /**
                 * 日期类型：planExec --- createdAt
                 * 1.planExec为空,且createdAt不为null,显示createdAt和日期icon
                 * 2.planExec不为空,显示planExec，日期icon
                 * 3.其他情况 隐藏日期和icon
                 */
                if (item.getPlanExec() == null) {
                    if (item.getCreatedAt() == null) {
                        holder.setVisible(R.id.thread_record_item_img_date, false);
                        holder.setVisible(R.id.thread_record_item_date, false);
                    }else{
                        holder.setVisible(R.id.thread_record_item_img_date, true);
                        holder.setVisible(R.id.thread_record_item_date, true);
                        holder.setText(R.id.thread_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));//创建时间
                    }
                } else {
                    holder.setVisible(R.id.thread_record_item_img_date, true);
                    holder.setVisible(R.id.thread_record_item_date, true);
                    holder.setText(R.id.thread_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanExec()), "yyyy-MM-dd HH:mm"));//实际跟进时间
                }

                // An empty track type hides the status block through setInVisible; otherwise the
                // block shows the LACTIONTYPE dictionary name for the code.
                if(TextUtils.isEmpty(item.getTrackType())){
                    holder.setInVisible(R.id.clear_record_ll_item_status,false);
                }else{
                    holder.setInVisible(R.id.clear_record_ll_item_status,true);
                    holder.setText(R.id.clear_record_item_status,SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "LACTIONTYPE",item.getTrackType()));
                }
                // The listener is set on each bind so it captures this row's item; a null phone
                // makes the tap do nothing, otherwise UIUtils.requestPermission gets the activity
                // and the number.
                holder.setOnClickListener(R.id.thread_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMobilePhone() != null) {
                            UIUtils.requestPermission(SpreadFragment.this.getActivity(),item.getMobilePhone());
                        }
                    }
                });
            }
        };
        lvRecordThread.setAdapter(clearAdapter);
        // Opens the thread follow screen for the tapped clearList record, keyed by its
        // clueRecordId with type "5".
        lvRecordThread.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Bundle bundle=new Bundle();
                bundle.putString("clueRecordId", clearList.get(i).getClueRecordId());
                bundle.putString("type","5");
                startActivity(SaleThreadFollowActivity.class,bundle);
            }
        });

        // 线索待跟进销售顾问
        sFollowAdapter = new CommonAdapter<FollowUpRecordBean.DataBean.RecordsBean>(ContextHelper.getContext(), followList, R.layout.spread_item_sale_follow) {

            // Row of the SALER follow-up card, which mixes clues and chances; customerType is both
            // shown as text and used to pick the dictionary that names the track type.
            @Override
            public void convert(ViewHolder holder, final FollowUpRecordBean.DataBean.RecordsBean item, int position) {
                holder.setText(R.id.thread_record_item_name, item.getCustomerName());
                holder.setText(R.id.thread_record_tv_chance, item.getCustomerType());
/*筛选性别，更换头像*/
                if ("男".equals(getCodeName("SEX",item.getGender()))) {
                    holder.setImageResource(R.id.thread_record_item_sex,R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.moren_boy);
                }else if ("女".equals(getCodeName("SEX",item.getGender()))){
                    holder.setImageResource(R.id.thread_record_item_sex,R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.moren_girl);
                }else {
                    holder.setImageDrawable(R.id.thread_record_item_sex,getResources().getDrawable(R.drawable.icon_sex_empty));
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.icon_head_moren);
                }

                // Clues name the track type from LACTIONTYPE, chances from PACTIONTYPE; a chance
                // whose lookup returns an empty name hides the block instead of showing blank
                // text. Any other customerType leaves the block as it was.
                if ("线索".equals(item.getCustomerType())) {
                    if(TextUtils.isEmpty(item.getTrackType())){
                        holder.setInVisible(R.id.thread_record_item_ll_track_type,false);
                    }else{
                        holder.setInVisible(R.id.thread_record_item_ll_track_type,true);
                        holder.setText(R.id.thread_record_item_tv_track_type,SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "LACTIONTYPE", item.getTrackType()));
                    }

                }else if ("机会".equals(item.getCustomerType())){
                    if(TextUtils.isEmpty(item.getTrackType())){
                        holder.setInVisible(R.id.thread_record_item_ll_track_type,false);
                    }else{
                        String trackTypeStr=SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "PACTIONTYPE", item.getTrackType());
                        if(trackTypeStr.equals("")){
                            holder.setInVisible(R.id.thread_record_item_ll_track_type,false);
                        }else{
                            holder.setInVisible(R.id.thread_record_item_ll_track_type,true);
                            holder.setText(R.id.thread_record_item_tv_track_type,trackTypeStr);
                        }

                    }
                }

                // An empty plan date leaves the date view as it was; otherwise the digits are
                // formatted as yyyy-MM-dd HH:mm.
                if(!TextUtils.isEmpty(item.getPlanDate())){
                    holder.setText(R.id.thread_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanDate()), "yyyy-MM-dd HH:mm"));
                }


                holder.setOnClickListener(R.id.thread_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMobilePhone() != null) {
                            UIUtils.requestPermission(SpreadFragment.this.getActivity(),item.getMobilePhone());
                        }
                    }
                });
            }
        };
        lvRecordFollow.setAdapter(sFollowAdapter);
        lvRecordFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Navigation keys on dataType, not on the displayed customerType: "0" opens the clue
            // follow-plan screen and "1" opens the chance details, each given trackId under its
            // own key and its own type; any other value does nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                String dataType = followList.get(i).getDataType();
                if("0".equals(dataType)){ // 线索
                    Bundle bundle=new Bundle();
                    bundle.putString("clueRecordId", followList.get(i).getTrackId());
                    bundle.putString("type","5");
                    startActivity(SaleThreadFollowPlanActivity.class,bundle);
                }else if("1".equals(dataType)){ // 机会
                    Bundle bundle=new Bundle();
                    bundle.putString("trackingPlanId", followList.get(i).getTrackId());
                    bundle.putString("type","3");
                    startActivity(ChanceFollowDetailsActivity.class,bundle);
                }
            }
        });


        // 客服推广待跟进的数据
        nFollowAdapter = new CommonAdapter<NetFollowUpRecordBean.DataBean.RecordsBean>(ContextHelper.getContext(), nFollowList, R.layout.spread_item_client) {

            // Row of the TELSALER follow-up card. It uses the same avatar and LACTIONTYPE
            // track-type handling as the pending-thread rows, but takes its date only from
            // planExec and leaves the date view unchanged when that is empty.
            @Override
            public void convert(ViewHolder holder, final NetFollowUpRecordBean.DataBean.RecordsBean item, int position) {
                holder.setText(R.id.thread_record_item_name, item.getCustomerName());
                 /*筛选性别，更换头像*/
                if ("男".equals(getCodeName("SEX",item.getGender()))) {
                    holder.setImageResource(R.id.thread_record_item_sex,R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.moren_boy);
                }else if ("女".equals(getCodeName("SEX",item.getGender()))){
                    holder.setImageResource(R.id.thread_record_item_sex,R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.moren_girl);
                }else {
                    holder.setImageDrawable(R.id.thread_record_item_sex,getResources().getDrawable(R.drawable.icon_sex_empty));
                    holder.setImageResource(R.id.thread_record_item_head,R.mipmap.icon_head_moren);
                }

                if(TextUtils.isEmpty(item.getTrackType())){
                    holder.setInVisible(R.id.thread_record_item_ll_track_type,false);
                }else{
                    holder.setInVisible(R.id.thread_record_item_ll_track_type,true);
                    holder.setText(R.id.thread_record_item_track_type,SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),"LACTIONTYPE",item.getTrackType()));
                }

                if (!TextUtils.isEmpty(item.getPlanExec())) {
                    holder.setText(R.id.thread_record_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanExec()), "yyyy-MM-dd HH:mm"));
                }

                holder.setOnClickListener(R.id.thread_record_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMobilePhone() != null) {
                            UIUtils.requestPermission(SpreadFragment.this.getActivity(),item.getMobilePhone());
                        }
                    }
                });
            }
        };
        lvGenJinN.setAdapter(nFollowAdapter);
        /**
         * 客服推广待跟进记录： // 根据planType区分跳转界面----机会、线索
         * 1.线索----线索详情
         * 2.机会----机会详情
         */
        lvGenJinN.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // planType picks the target: a clue passes trackId as clueRecordId with type "5",
                // while a chance passes clueRecordId as trackingPlanId and no type; any other
                // value only logs the position.
                Log.e("数营专员的列表",i+"条");
                // planType---线索、机会
                if("线索".equals((nFollowList.get(i).getPlanType()))){
                    Bundle bundle=new Bundle();
                    bundle.putString("clueRecordId", nFollowList.get(i).getTrackId()); //trackId---线索ID
                    bundle.putString("type","5"); // 跳转到跟进记录
                    startActivity(SaleThreadFollowPlanActivity.class,bundle);
                }else if ("机会".equals((nFollowList.get(i).getPlanType()))){
                    Bundle bundle=new Bundle();
                    bundle.putString("trackingPlanId", nFollowList.get(i).getClueRecordId());
                    startActivity(ChanceFollowDetailsActivity.class,bundle);
                }
            }
        });

        // 回访
        saleVisitAdapter = new CommonAdapter<HomeSaleVisitBean.DataBean.IndexVisitListBean>(ContextHelper.getContext(), homeListSaleVisit, R.layout.home_item_sale_visit) {
            // Return-visit row. actionType "05", "06" and "07" map to the interval labels 3h, 1天
            // and 7天, and any other code leaves the label as it was; a null planExec leaves the
            // date unchanged.
            @Override
            public void convert(ViewHolder holder, final HomeSaleVisitBean.DataBean.IndexVisitListBean item, int position) {
            holder.setText(R.id.sale_visit_item_name, item.getCusName());
                /*筛选性别，更换头像*/
                if ("男".equals(getCodeName("SEX",item.getSex()))) {
                    holder.setImageResource(R.id.sale_visit_item_sex, R.mipmap.hone_icon_boy);
                    holder.setImageResource(R.id.sale_visit_item_head, R.mipmap.moren_boy);
                }else if ("女".equals(getCodeName("SEX",item.getSex()))){
                    holder.setImageResource(R.id.sale_visit_item_sex, R.mipmap.home_icon_girl);
                    holder.setImageResource(R.id.sale_visit_item_head, R.mipmap.moren_girl);
                }else {
                    holder.setImageDrawable(R.id.sale_visit_item_sex, getResources().getDrawable(R.drawable.icon_sex_empty));
                    holder.setImageResource(R.id.sale_visit_item_head, R.mipmap.icon_head_moren);
                }
                if (item.getPlanExec() != null) {
                    holder.setText(R.id.sale_visit_item_date, DateUtil.longToDateString(Long.valueOf(item.getPlanExec()), "yyyy-MM-dd HH:mm"));
                }
                if ("05".equals(item.getActionType())){
                    holder.setText(R.id.sale_visit_tv_action_type,"3h");
                }else if ("06".equals(item.getActionType())){
                    holder.setText(R.id.sale_visit_tv_action_type,"1天");
                }else if ("07".equals(item.getActionType())){
                    holder.setText(R.id.sale_visit_tv_action_type,"7天");
                }
                holder.setOnClickListener(R.id.sale_visit_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getMobile() != null) {
                            UIUtils.requestPermission(SpreadFragment.this.getActivity(),item.getMobile());
                        }
                    }
                });
            }
        };
        lvRecordHui.setAdapter(saleVisitAdapter);
        lvRecordHui.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Opens the visit details for the tapped homeListSaleVisit record, keyed by visitId.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Bundle mBundle=new Bundle();
                mBundle.putString("visitId", homeListSaleVisit.get(i).getVisitId());
                startActivity(SaleVisitDetailsActivity.class,mBundle);
            }
        });

    }


    /**
     * Dispatches clicks by view id for the views given this fragment as listener in initView and
     * initListener. The search icon and the search text both open HomeSearchActivity with the
     * trimmed text, which may be empty; the delete icon only clears the text.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.search_img_delete: // 删除搜索框
                editSearchClient.setText("");
                break;
            case R.id.ll_jie_dai: // 跳转待接待清单
                startActivity(FlowListActivity.class);
                break;
            case R.id.spread_msg: // 跳转到消息中心
                startActivity(MsgActivity.class);
                break;
            case R.id.ll_thread:
                startActivity(ClearThreadActivity.class);
                break;
            case R.id.ll_test_driver: // 试驾客户
                // testId is null until getHomeDriverTestingSuccess has shown a record. Starting
                // the details screen with TESTDRIVERDETAILS lets onActivityResult reload the card
                // on return.
                Bundle bundle = new Bundle();
                bundle.putString("vId",testId);
                startActivityForResult(TestDriverDetailsActivity.class, bundle,TESTDRIVERDETAILS);
                break;
            case R.id.ll_gen_jin_n: // 跳转客服推广跟进界面
                startActivity(NetsFollowUpPlanActivity.class);
                break;
            case R.id.ll_gen_jin_s: // 跳转销售顾问跟进界面
                startActivity(SalesFollowUpPlanActivity.class);
                break;
            case R.id.ll_hui_fang: // 回访
                startActivity(SalesVisitActivity.class);
                break;
            case R.id.tv_home_order: // 销售订单
                startActivity(ManagerOrderActivity.class);
                break;

            case R.id.iv_home_search: // 搜索客户
                search = editSearchClient.getText().toString().trim();
                Bundle bundle1 = new Bundle();
                bundle1.putString("search",search);
                startActivity(HomeSearchActivity.class,bundle1);
                break;

            case R.id.edit_search_client:
                search = editSearchClient.getText().toString().trim();
                Bundle bundle2 = new Bundle();
                bundle2.putString("search",search);
                startActivity(HomeSearchActivity.class,bundle2);
                break;


        }

    }
    /**
     * Request code for the test-drive details screen, matched in onActivityResult together with
     * RESULT_OK.
     */
    private  final  int TESTDRIVERDETAILS = 100;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the test-drive detail screen reloads the card. Its success
        // handler requests the visit list again, so the chain re-runs from the test-drive step
        // and the visit list is emptied first.
        if (resultCode == Activity.RESULT_OK&&requestCode == TESTDRIVERDETAILS){
            homeListSaleVisit.clear();
            saleVisitAdapter.notifyDataSetChanged();
            presenter.getHomeDriverTesting(AccountUtils.getRole());
        }
    }


    /******************************
     * ImageView 点击事件 配合homesearchActivity使用
     *****************************/
    private ImageView iv_home_search;


    /**
     * Registers this fragment for clicks on the cards, the search views and the message entry;
     * tv_home_order is wired separately in initView, for SALER only. Every field used here comes
     * from initView.
     */
    @Override
    public void initListener() {
        llGenJinS.setOnClickListener(this); // 销售顾问推广待跟进
        searchImgDelete.setOnClickListener(this); // 推广搜索框的删除键
        llJieDai.setOnClickListener(this); // 待接待客户清单
        spreadMsg.setOnClickListener(this); // 跳转到消息中心
        llThread.setOnClickListener(this);
        llTestDriver.setOnClickListener(this);
        llGenJinN.setOnClickListener(this); //客服推广待跟进
        llHuiFang.setOnClickListener(this); //销售顾问回访
        iv_home_search.setOnClickListener(this);
        editSearchClient.setOnClickListener(this);
    }

    /**
     * Starts the load chain at the first page with the whole-list size. The dialog shown here
     * stays up until a later success or fail callback closes it.
     */
    @Override
    public void doBusiness() {
        /**
         * 在业务事务或者是网络请求时显示的dialog
         * 注意在失败时去让dialog消失
         */
        BaseActivity.showLoadDialog(mContext);

        presenter.getHomeFlowList(current,size1); //待接待清单


    }


    /**
     * First step of every load. With no records the card's list is hidden and its count set to
     * "0"; otherwise flowList is rebuilt and the count shows the server total. Whatever the data,
     * even when it is null, it then requests the role's follow-up list and the notice list, so the
     * chain continues.
     */
    @Override
    public void getHomeFlowListSuccess(HomeFlowListBean homeFlowListBean) { // 待接待
        if (homeFlowListBean.getData() != null) {
            if (homeFlowListBean.getData().getRecords().size() == 0) {
                viewJieThread.setVisibility(View.GONE);
                tvJieDaiN.setText("0");
            } else if (homeFlowListBean.getData().getRecords().size() > 0) {
                viewJieThread.setVisibility(View.VISIBLE);
                // The whole list comes in one response, so it replaces what flowList held.
                flowList.clear();
                for (int i = 0; i < homeFlowListBean.getData().getRecords().size(); i++) {
                    flowList.add(homeFlowListBean.getData().getRecords().get(i));
                }
                // Rows with finish "1" and effective "2" are dropped after merging.
                for (int i = 0; i < flowList.size(); i++) {
                    if (flowList.get(i).getFinish().equals("1")&&flowList.get(i).getEffective().equals("2")){
                        flowList.remove(i);
                        // Decrementing i after a removal checks the same index again, since it now
                        // holds the next record; e.g. with rows A, B, C where only B matches, B is
                        // removed at i = 1, C moves to index 1 and is checked next.
                        i--;
                    }
                }
                adapter.notifyDataSetChanged();
                // The total is the server's count, taken before the filter above, so it can exceed
                // the number of rows shown.
                tvJieDaiN.setText(homeFlowListBean.getData().getTotal()+ "");
            }
        }

          /**
         * 按角色请求待跟进记录
         */
         if ("TELSALER".equals(AccountUtils.getRole())) {
            // The notice request that follows runs alongside this one, so the notice callback may
            // close the loading dialog before this role's chain ends.
            presenter.getNetFollowUpPlanListData(current, size);
        } else if ("SALER".equals(AccountUtils.getRole())) {
            presenter.getFollowUpPlanListData(current, size);
        }


        /**
         * 请求通知公告
         */
         presenter.getNoticeList(1, 0, 50);



    }

    /**
     * A failure ends the chain here: only the loading dialog is closed, and neither the follow-up
     * list nor the notice list is requested.
     */
    @Override
    public void getHomeFlowListFail() {
        BaseActivity.closeLoadingDialog();
    }

    /**
     * SALER chain step. Records replace what followList held, and the test-drive card is
     * requested next even when data is null.
     */
    @Override
    public void getFollowUpPlanListSuccess(FollowUpRecordBean followUpRecordBean) { // 待跟进的线索 +机会的待跟进
        if (followUpRecordBean.getData() != null) {
            // Refresh and the broadcast clear followList before the chain runs, so a response with
            // no records then leaves the card empty with count "0".
            if (followUpRecordBean.getData().getRecords().size() == 0) {
                viewRecordFollow.setVisibility(View.GONE);
                tvGenJinS.setText("0");

            }else if (followUpRecordBean.getData().getRecords().size() > 0){
                viewRecordFollow.setVisibility(View.VISIBLE);
                followList.clear();
                for (int i = 0; i < followUpRecordBean.getData().getRecords().size(); i++) {
                    followList.add(followUpRecordBean.getData().getRecords().get(i));
                }
                sFollowAdapter.notifyDataSetChanged();
                tvGenJinS.setText(followUpRecordBean.getData().getTotal() + "");
            }

        }
        /**
         * 请求试驾客户
         */
        presenter.getHomeDriverTesting(AccountUtils.getRole());
    }

    /**
     * Closing the dialog here also means the test-drive and visit cards are not requested in this
     * load.
     */
    @Override
    public void getFollowUpPlanListFail() {
        BaseActivity.closeLoadingDialog();
    }

    /**
     * TELSALER step. It replaces nFollowList with the records received, then requests the
     * pending-thread list; that request is made only when data is non-null.
     */
    @Override
    public void getNetFollowUpPlanListSuccess(NetFollowUpRecordBean netFollowUpRecordBean) { // 客服推广待跟进记录

        if (netFollowUpRecordBean.getData() != null) {
            if (netFollowUpRecordBean.getData().getRecords().size() == 0) {
                viewGenJinN.setVisibility(View.GONE);
                tvGenJinN.setText("0");
            } else if (netFollowUpRecordBean.getData().getRecords().size() > 0) {
                viewGenJinN.setVisibility(View.VISIBLE);
                nFollowList.clear();
                for (int i = 0; i < netFollowUpRecordBean.getData().getRecords().size(); i++) {
                    nFollowList.add(netFollowUpRecordBean.getData().getRecords().get(i));
                }
                nFollowAdapter.notifyDataSetChanged();
                tvGenJinN.setText(netFollowUpRecordBean.getData().getTotal() + "");
            }

            presenter.getClearThreadList(current,size);
        }
    }

    @Override
    public void getNetFollowUpPlanListFail() {
        BaseActivity.closeLoadingDialog();
    }

    /**
     * Last step of the TELSALER chain, so it closes the loading dialog before filling clearList
     * from the response.
     */
    @Override
    public void getClearThreadListSuccess(NetFollowUpRecordBean netFollowUpRecordBean) {
        BaseActivity.closeLoadingDialog();
        if (netFollowUpRecordBean.getData() != null) {
            if (netFollowUpRecordBean.getData().getRecords().size() == 0) {
                viewRecordThread.setVisibility(View.GONE);
                tvThread.setText("0");
            } else if (netFollowUpRecordBean.getData().getRecords().size() > 0) {
                viewRecordThread.setVisibility(View.VISIBLE);
                clearList.clear();
                for (int i = 0; i < netFollowUpRecordBean.getData().getRecords().size(); i++) {
                    clearList.add(netFollowUpRecordBean.getData().getRecords().get(i));
                }
                clearAdapter.notifyDataSetChanged();
                tvThread.setText(netFollowUpRecordBean.getData().getTotal() + "");
            }

        }
    }

    @Override
    public void getClearThreadListFail() {
        BaseActivity.closeLoadingDialog();
    }

    /**
     * 区域
     *
     * @param areaListBean
     */
    @Override
    public void getListAllRegionSuccess(Dictdata_AreaBean1 areaListBean) {
        // Replaces the locally stored region dictionary with the one received.
        SqlLiteUtil.resetDataArea(areaListBean);
    }

    @Override
    public void getListAllRegionFail() {
        BaseActivity.closeLoadingDialog();
    }


    /**************
     * 试驾客户
     ******************/
    private String testId;
    /**
     * SALER step after the follow-up list, and also after a successful return from test-drive
     * details. Only the first record is shown and its testId kept for the card click; an empty
     * list hides the card. The visit list is requested only when data is non-null.
     */
    @Override
    public void getHomeDriverTestingSuccess(HomeTestDriverBean homeTestDriverBean) {

        if (homeTestDriverBean.getData() != null) {
            List<HomeTestDriverBean.DataBean> list = homeTestDriverBean.getData();
            if (list.size() > 0) {
                ll_test_driver.setVisibility(View.VISIBLE);
                tv_test_driver_customer_name.setText(list.get(0).getCusName());
                String state = list.get(0).getState();//试驾状态
                /**
                 * 1-试驾中，2-取消试驾，3-试驾结束，4-预约
                 */
                if (state.equals("1")){
                    tv_test_driver_state.setText("试驾中");
                }else if (state.equals("2")){
                    tv_test_driver_state.setText("取消试驾");
                }else if (state.equals("3")){
                    tv_test_driver_state.setText("试驾结束");
                }else if (state.equals("4")){
                    tv_test_driver_state.setText("预约");
                }
                // Any sex name other than 男, including an empty lookup result, shows the girl
                // icon.
                if (SqlLiteUtil.getTcNameByCode(getActivity(),"SEX", list.get(0).getSex()).equals("男")){
                    iv_test_driver_sex.setImageResource(R.mipmap.hone_icon_boy);
                }else {
                    iv_test_driver_sex.setImageResource(R.mipmap.home_icon_girl);
                }
                testId = list.get(0).getTestId();
            }else {
                ll_test_driver.setVisibility(View.GONE);
            }

            /**
             * 请求回访界面
             */
            presenter.getHomeSaleVisit();

        }
    }

    @Override
    public void getHomeDriverTestingFail() {
        BaseActivity.closeLoadingDialog();
    }



    /***************************
     * 回访
     *******************************/
    private View        viewRecordSaleVisit;
    /**
     * Backing list of saleVisitAdapter; it is created when the fragment is constructed, before
     * initList builds the adapter on it.
     */
    private List<HomeSaleVisitBean.DataBean.IndexVisitListBean> homeListSaleVisit = new ArrayList<>();


    /*****************************
     * 回访界面请求数据
     *
     * @param indexVisitBean
     *****************************************/
    @Override
    public void getHomeSaleVisitSuccess(HomeSaleVisitBean indexVisitBean) {
        // Last step of the SALER chain, so the loading dialog opened in doBusiness is closed here.
        // Visits replace what homeListSaleVisit held.
        BaseActivity.closeLoadingDialog();
        if (indexVisitBean.getData() != null) {
            // The refresh animation is stopped only when data is non-null.
            if (refresh!=null) {
                refresh.finishRefresh(true);
                refresh.finishLoadMore(true);
            }

            // The visit total comes from allVisitNum and is set apart from the number of rows
            // listed.
            tvSaleVisitNum.setText(indexVisitBean.getData().getAllVisitNum());
            if (indexVisitBean.getData().getIndexVisitList().size() == 0) {
                viewRecordSaleVisit.setVisibility(View.GONE);
            } else if (indexVisitBean.getData().getIndexVisitList().size() > 0) {
                viewRecordSaleVisit.setVisibility(View.VISIBLE);
                homeListSaleVisit.clear();
                for (int i = 0; i < indexVisitBean.getData().getIndexVisitList().size(); i++) {
                    homeListSaleVisit.add(indexVisitBean.getData().getIndexVisitList().get(i));
                }
                saleVisitAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getHomeSaleVisitFail() {
        BaseActivity.closeLoadingDialog();
    }


    /**
     * 消息通知公告
     * @param noticeListBean
     */
    @Override
    public void getNoticeListSuccess(NoticeListBean noticeListBean) {
        // Stops the refresh animation and closes the dialog before building the rotating lists;
        // since this request runs beside the role's chain, the dialog can close while later cards
        // are still loading.
        if (refresh!=null) {
            refresh.finishRefresh(true);
            refresh.finishLoadMore(true);
        }
        BaseActivity.closeLoadingDialog();

        // Both lists are emptied first so that repeated loads do not append to the rotation.
        if (demographicsList.size() > 0) {
            demographicsList.clear();
        }
        if (demographicsListTime.size() > 0) {
            demographicsListTime.clear();
        }

        // With null data both lists stay empty and the scrolling views keep whatever they last
        // showed.
        if (noticeListBean.getData() != null) {
            NoticeListBean.DataBean noticeData = noticeListBean.getData();

            if (noticeData.getRecords() != null) {
                // The message entry is shown as soon as a records list exists, even an empty one.
                spreadMsg.setVisibility(View.VISIBLE);
                List<NoticeListBean.DataBean.RecordsBean> list = noticeData.getRecords();
                if (list.size() == 0) {
                    // An empty list becomes one placeholder line paired with a blank time label,
                    // so the two views still scroll in step.
                    demographicsList.add("暂无未读通知");
                    demographicsListTime.add("  ");
                    if (demographicsList.size() > 0) {
                        st_tongzhi.setList(demographicsList,0);
                    }
                    if (demographicsListTime.size() > 0) {
                        st_tongzhi_time.setList(demographicsListTime,0);
                    }
                    if (demographicsList.size() > 0 && demographicsListTime.size() > 0) {
                        st_tongzhi.startScroll();
                        st_tongzhi_time.startScroll();
                    }
                } else {
                    // Time labels are paired with contents by index, so each notice is expected to
                    // add exactly one label. When no difference is positive the label is "刚刚".
                    for (int i = 0; i < list.size(); i++) {
                        demographicsList.add(list.get(i).getContent());
                        // Each notice's creation time is formatted and compared with the present
                        // time in the same yyyy-MM-dd HH:mm pattern, giving day, hour and minute
                        // differences.
                        String createOn = DateUtil.stampToDate2(list.get(i).getCreateOn());
                        long days = DateUtil.dateDiffDay(createOn, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
                        long hours = DateUtil.dateDiffHour(createOn, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");
                        long minutes = DateUtil.dateDiffMinutes(createOn, DateUtil.getPresentTime3(), "yyyy-MM-dd HH:mm");

                        // The largest positive unit wins: days 2 gives "2天前"; days 0 and hours 3
                        // gives "3小时前"; days 0, hours 0 and minutes 5 gives "5分钟前"; when all three
                        // are 0 the label is "刚刚".
                        if (days > 0) {
                            demographicsListTime.add(days + "天前");
                        } else {
                            if (days == 0 && hours > 0) {
                                demographicsListTime.add(hours + "小时前");
                            } else {
                                if (days == 0 && hours == 0 && minutes > 0) {
                                    demographicsListTime.add(minutes + "分钟前");
                                } else {
                                    demographicsListTime.add("刚刚");
                                }
                            }
                        }
                    }
                    // 把需要循环的list放到autoTextView中
                    if (demographicsList.size() > 0) {

                        // Both views start again from index 0 with the new lists, and scrolling
                        // starts only when both lists are non-empty.
                        st_tongzhi.setList(demographicsList,0);
                    }
                    if (demographicsListTime.size() > 0) {
                        st_tongzhi_time.setList(demographicsListTime,0);
                    }

                    if (demographicsList.size() > 0 && demographicsListTime.size() > 0) {
                        st_tongzhi.startScroll();
                        st_tongzhi_time.startScroll();

                    }
                }
            } else {
                // Null records get the same placeholder pair as an empty list, but spreadMsg keeps
                // whatever visibility it had.
                demographicsList.add("暂无未读通知");
                demographicsListTime.add("  ");
                // 把需要循环的list放到autoTextView中
                if (demographicsList.size() > 0) {
                    st_tongzhi.setList(demographicsList,0);
                }
                if (demographicsListTime.size() > 0) {
                    st_tongzhi_time.setList(demographicsListTime,0);
                }
                if (demographicsList.size() > 0 && demographicsListTime.size() > 0) {
                    st_tongzhi.startScroll();
                    st_tongzhi_time.startScroll();
                }
            }

        }


    }


    /**
     * Stops any refresh animation still running when the tab comes back; no data is reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume刷新","onResume");
        if (refresh!=null) {
            refresh.finishRefresh(true);
            refresh.finishLoadMore(true);
        }

    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * The animation is stopped at once, not when data arrives. The reload then restarts the chain
     * with the flow list, which brings the follow-up, notice and later cards with it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        if (refreshLayout!=null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

        // All five lists are cleared before the reload.
        current = 1;
        flowList.clear();
        clearList.clear();
        followList.clear();
        nFollowList.clear();
        homeListSaleVisit.clear();
        notifyCleared();
        if (presenter!=null){
            presenter.getHomeFlowList(current,size1);
        }

    }


    /** The lists' adapters learn of the clearing at once: a layout before the reload must not meet stale counts. */
    private void notifyCleared() {
        adapter.notifyDataSetChanged();
        clearAdapter.notifyDataSetChanged();
        sFollowAdapter.notifyDataSetChanged();
        nFollowAdapter.notifyDataSetChanged();
        saleVisitAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing is paused here beyond the base class; the broadcast receiver stays registered until
     * onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 广播接收刷新消息
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listens on the local broadcast manager for CART_BROADCAST; a "refresh" data extra
        // triggers the same reset and reload as onRefresh, without touching the refresh animation.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        // An earlier receiver is dropped first, so a repeated onActivityCreated does not leave two
        // receivers that would each reload the chain.
        if (refreshReceiver != null) {
            localBroadcastManager.unregisterReceiver(refreshReceiver);
        }
        localBroadcastManager.registerReceiver(refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                Log.e("==msg",msg);
                if ("refresh".equals(msg)){
                    current = 1;
                    flowList.clear();
                    clearList.clear();
                    followList.clear();
                    nFollowList.clear();
                    homeListSaleVisit.clear();
                    notifyCleared();
                    if (presenter!=null){
                        presenter.getHomeFlowList(current,size1);
                    }
                }
            }
        },intentFilter);
    }

    /**
     * Sticky header: once the content scrolls past the top of mTabViewLayout, mTopView moves into
     * the fixed mTopTabViewLayout with a blue background, and scrolling back moves it home and
     * clears the background. The parent checks make each move happen once per crossing. With a top
     * of 300, scrollY 299 keeps it in place and 300 pins it; with a top of 0, scrollY must still
     * be above 0. The API annotation matches View.setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScroll(int scrollY) {

        int mfloatHeight = mTabViewLayout.getTop();
        if (scrollY > 0 && scrollY >= mfloatHeight) {
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                // Any other parent is emptied because addView throws IllegalStateException for a
                // view that still has a parent.
                ViewGroup p = (ViewGroup) mTopView.getParent();
                if (p != null) {
                    p.removeAllViews();
                }
                mTopTabViewLayout.addView(mTopView);
                mTopTabViewLayout.setBackgroundResource(R.color.base_blue);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
                mTopTabViewLayout.setBackground(null);
            }
        }
    }

    /**
     * Looks up the display name of a dictionary code under fieldName, such as SEX, in the local
     * database with the activity as context; the adapters compare the result with 男 and 女.
     */
    public String getCodeName(String fieldName, String code) {
        return SqlLiteUtil.getTcNameByCode(this.getActivity(), fieldName, code);
    }

    @Override
    public int bindLayout() {
        // Layout whose ids initView looks up.
        return R.layout.spread_fragment;
    }


    /**
     * 表情符号过滤 输入框用的到，当前没用
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

            // A single match anywhere in the inserted text rejects all of it: returning "" inserts
            // nothing and shows a toast, while returning null keeps the input as typed, per the
            // InputFilter contract.
            Matcher emojiMatcher = enjoy.matcher(charSequence);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                return "";
            }
            return null;
        }
    };


    /**
     * No arguments are read from the bundle.
     */
    @Override
    public void initParam(Bundle params) {

    }

    @Override
    public void onDestroy() {
        // Left registered, the receiver would outlive this tab and reload through a destroyed presenter.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
