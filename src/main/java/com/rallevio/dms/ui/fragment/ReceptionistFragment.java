/*
 * Shows a receptionist home tab: a list of customer flow records with their total, and a pair of
 * scrolling notice tickers with relative times. doBusiness opens a loading dialog and asks the
 * presenter for the home data. Its success callback fills flowList and then requests the notice
 * list, whose success callback stops the refresh spinner, closes the dialog and restarts both
 * tickers. Pull-to-refresh and a local "refresh" broadcast both reset current, empty flowList and
 * repeat the home-data request. onScroll moves mTopView between the in-page tab layout and a top
 * bar so it stays pinned once the page scrolls past it.
 */
package com.rallevio.dms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.NoticeListBean;
import com.rallevio.dms.bean.ReceptionistHomeListBean;
import com.rallevio.dms.presenter.IReceptionistPresenter;
import com.rallevio.dms.presenter.impl.IReceptionistPresentImp;
import com.rallevio.dms.ui.activity.CustomerRegisterActivity;
import com.rallevio.dms.ui.activity.MsgActivity;
import com.rallevio.dms.ui.activity.ReceptionListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter1;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.BaseFragment;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.views.MyListView;
import com.galnovex.sh.common.views.MyScrollView;
import com.galnovex.sh.common.widget.ScrollTextView;
import com.galnovex.sh.common.widget.ScrollTextView1;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own presenter view, refresh listener and scroll listener, which is why the
 * presenter, SmartRefreshLayout and MyScrollView are all handed this.
 */
public class ReceptionistFragment extends BaseFragment<IReceptionistPresentImp>  implements IReceptionistPresenter.IReceptionistView,OnRefreshLoadMoreListener, MyScrollView.OnScrollListener {
    private LinearLayout spreadMsg,llJieDai,llJieDaiV;
    private TextView editSearchClient,tvJieDaiN;
    private ImageView searchImgDelete;
    private BroadcastReceiver refreshReceiver;
    private ScrollTextView st_tongzhi;
    private ScrollTextView1 st_tongzhi_time;
    private MyListView lvJieThread;
    /**
     * Every update changes flowList in place and then calls notifyDataSetChanged on this adapter,
     * which was built over that same list in initList.
     */
    private CommonAdapter1<ReceptionistHomeListBean.DataBean.RecordsBean> adapter;
    /**
     * current is only ever set to 1 and is sent with size1 on every home-data request; nothing
     * increments it, and load-more is switched off, so each request is a full reload.
     */
    private int current=1;
    private int size1=9999;
    /**
     * Filled from the trimmed search box text just before it is sent to ReceptionListActivity.
     */
    private String search;
    private List<ReceptionistHomeListBean.DataBean.RecordsBean>flowList=new ArrayList<>();
    private SmartRefreshLayout refresh;
    /**
     * Cleared and refilled together in getNoticeListSuccess, one time entry per content entry, so
     * index i of each list describes the same notice.
     */
    private List<String> demographicsList;//通知内容
    private List<String> demographicsListTime;//通知时间
    /**
     * Hidden when the home data holds no records and shown again once records arrive.
     */
    private View viewJieThread;
    /**
     * 首页导航tab标签的linearlayout
     */
    private LinearLayout mTabViewLayout;
    /**
     * 顶部导航栏tab标签的linearlayout
     */
    private LinearLayout mTopTabViewLayout;
    /**
     * 首页导航tab标签的linearlayout可能存在的一个
     */
    private LinearLayout mTopView;
    private ImageView iv_home_search;
    /**
     * Found by the same id as editSearchClient, so both fields point at one view; clicks are
     * registered through this field while the text is read through the other.
     */
    private TextView edit_search_client;
    private TextView tv_chance_follow_defeat;

    @Override
    protected IReceptionistPresentImp getPresenter() {
        // The presenter gets this fragment as its view, so its results come back through the
        // getReceptionistHomeData and getNoticeList callbacks below.
        return new IReceptionistPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_receptionist;
    }

    @Override
    public void initParam(Bundle paramsBundle) {

    }

    @Override
    public void initView(View view) {
        spreadMsg=view.findViewById(R.id.spread_msg);
        editSearchClient=view.findViewById(R.id.edit_search_client);
        searchImgDelete=view.findViewById(R.id.search_img_delete);
        llJieDai=view.findViewById(R.id.ll_jie_dai);
        lvJieThread=view.findViewById(R.id.lv_jie_thread);
        llJieDaiV=view.findViewById(R.id.ll_jie_dai_v);
        tvJieDaiN=view.findViewById(R.id.tv_jie_dai_n);
        refresh=view.findViewById(R.id.refresh);
        refresh.setOnRefreshLoadMoreListener(this);
        // With load-more off, only onRefresh is triggered by the pull gesture; onLoadMore stays
        // empty.
        refresh.setEnableLoadMore(false);
        st_tongzhi=view.findViewById(R.id.st_tongzhi);
        st_tongzhi_time=view.findViewById(R.id.st_tongzhi_time);
        viewJieThread=view.findViewById(R.id.view_jie_thread);
        MyScrollView mScrollView = view.findViewById(R.id.my_scrollview);
        mTabViewLayout=view.findViewById(R.id.ll_tabView);
        mTopTabViewLayout=(LinearLayout) view.findViewById(R.id.ll_tabTopView);
        mTopView=(LinearLayout) view.findViewById(R.id.tv_topView);
        // Every scroll position reported by the scroll view goes to onScroll, which pins or unpins
        // mTopView.
        mScrollView.setOnScrollListener(this);
        // Created here, before doBusiness starts the request chain, so the notice callback always
        // has lists to clear and fill.
        demographicsList=new ArrayList<>();
        demographicsListTime=new ArrayList<>();
        iv_home_search=view.findViewById(R.id.iv_home_search);
        edit_search_client=view.findViewById(R.id.edit_search_client);
        tv_chance_follow_defeat=view.findViewById(R.id.tv_chance_follow_defeat);
        // Runs last so lvJieThread has already been found before the adapter is attached to it.
        initList();
    }

    private void initList() {
        adapter = new CommonAdapter1<ReceptionistHomeListBean.DataBean.RecordsBean>(ContextHelper.getContext(), flowList, R.layout.receptionist_item_flow) {
            @Override
            public void convert(ViewHolder holder, ReceptionistHomeListBean.DataBean.RecordsBean bean, int position) {
                // Each field falls back to "" (or the default icon) when null, so a reused row
                // never keeps text or an image from the record it showed before.
                if(bean.getCustomerName()!=null){
                    holder.setText(R.id.spread_item_name,bean.getCustomerName());
                }else{
                    holder.setText(R.id.spread_item_name,"");
                }

                if(bean.getArrivePeopleNum()!=null){
                    holder.setText(R.id.spread_item_num,bean.getArrivePeopleNum());
                }else{
                    holder.setText(R.id.spread_item_num,"");
                }
                if(bean.getSalemanName()!=null){
                    holder.setText(R.id.manager_thread_record_item_own_name,bean.getSalemanName());
                }else{
                    holder.setText(R.id.manager_thread_record_item_own_name,"");
                }
                if(bean.getArriveDate()!=null){
                    holder.setText(R.id.arrive_date, DateUtil.stampToDate2(bean.getArriveDate()));
                }else{
                    holder.setText(R.id.arrive_date,"");
                }
                if(bean.getCusStatus()!=null){
                    // Only status "1" is drawn as completed; other values clear a reused row's word.
                    if(bean.getCusStatus().equals("1")){
                        holder.setTextColor(R.id.tv_complete,getResources().getColor(R.color.base_blue));
                        holder.setText(R.id.tv_complete,"已完成");
                    }else{
                        holder.setText(R.id.tv_complete,"");
                    }
                }else{
                    holder.setText(R.id.tv_complete,"");
                }
                if(bean.getSex()!=null){
                    // The sex code is turned into a display name through the SQLite code table;
                    // "男" picks the boy icon, "女" the girl icon, and any other name the default
                    // head icon.
                    String sex=getCodeName("SEX",bean.getSex());
                    if(sex.equals("男")){
                        holder.setImageResource(R.id.iv_header_icon,R.mipmap.moren_boy);
                    }else if(sex.equals("女")){
                        holder.setImageResource(R.id.iv_header_icon,R.mipmap.moren_girl);
                    }else{
                        holder.setImageResource(R.id.iv_header_icon,R.mipmap.icon_head_moren);
                    }
                }else{
                    holder.setImageResource(R.id.iv_header_icon,R.mipmap.icon_head_moren);
                }
            }

        };
        lvJieThread.setAdapter(adapter);
        // The row position indexes flowList directly, so the opened CustomerRegisterActivity
        // receives the passengerFlowId of the tapped record.
        lvJieThread.setOnItemClickListener((parent, view1, position, id) -> {
            //客户信息
            Bundle bundle=new Bundle();
            bundle.putString("passengerFlowId",flowList.get(position).getPassengerFlowId());
            startActivity(CustomerRegisterActivity.class,bundle);
        });

    }

    @Override
    public void onViewClick(View v) {
        if(v.getId()==R.id.search_img_delete){
            // Only empties the box; the list on this page is not reloaded.
            editSearchClient.setText("");
        }else if(v.getId()==R.id.ll_jie_dai){
            startActivity(ReceptionListActivity .class);
        }else if(v.getId()==R.id.spread_msg){
            startActivity(MsgActivity.class);
        }else if(v.getId()==R.id.edit_search_client){
            //搜索
            search=editSearchClient.getText().toString().trim();
            Bundle bundle=new Bundle();
            bundle.putString("search",search);
            startActivity(ReceptionListActivity .class,bundle);
        }else if(v.getId()==R.id.iv_home_search){
            //搜索
            search=editSearchClient.getText().toString().trim();
            Bundle bundle=new Bundle();
            bundle.putString("search",search);
            startActivity(ReceptionListActivity .class,bundle);
        }else if(v.getId()==R.id.tv_chance_follow_defeat){
            // Opened without a bundle, unlike a row tap, which passes a passengerFlowId.
            startActivity(CustomerRegisterActivity .class);
        }
    }

    @Override
    public void initListener() {
        // The fragment itself is set as the click listener of each of these views, and onViewClick
        // tells them apart by id.
        searchImgDelete.setOnClickListener(this);
        llJieDai.setOnClickListener(this);
        spreadMsg.setOnClickListener(this);
        edit_search_client.setOnClickListener(this);
        iv_home_search.setOnClickListener(this);
        tv_chance_follow_defeat.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The dialog is closed by getReceptionistHomeDataFail, by getReceptionistHomeDataSuccess,
        // or by getNoticeListSuccess at the end of the chain.
        BaseActivity.showLoadDialog(mContext);
        presenter.getReceptionistHomeData(current,size1 );

    }

    /**
     * 滚动监听
     *
     * @param y
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onScroll(int y) {
        // The tab layout's top edge inside the scroll content is the scroll offset at which it
        // would reach the top of the screen.
        int tabsHeight = mTabViewLayout.getTop();
        // y must also be above 0, so at the very top the view stays in the page even when
        // tabsHeight is 0.
        if (y > 0 && y >= tabsHeight) {
            // The parent check makes repeated scroll events past the threshold do nothing, since a
            // view that already has a parent cannot be added again.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                // If mTopView is still attached somewhere other than mTabViewLayout, that parent
                // is emptied so the following addView can take it.
                ViewGroup parent = (ViewGroup) this.mTopView.getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                mTopTabViewLayout.addView(mTopView);
                mTopTabViewLayout.setBackgroundResource(R.color.base_blue);
            }

        } else{
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                // Moving back clears the blue background that was set when the view was pinned.
                mTabViewLayout.addView(mTopView);
                mTopTabViewLayout.setBackground(null);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if(refreshlayout!=null){
            // The spinner is stopped at once rather than when the data returns.
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
        current=1;
        // The list is emptied before the request, so it shows no rows until the response arrives.
        flowList.clear();
        adapter.notifyDataSetChanged();
        if(presenter!=null){
            presenter.getReceptionistHomeData(current,size1 );
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }

    public String getCodeName(String type, String code) {
        // Looks the code up in the local SQLite code table of the given type, using the host
        // activity as context.
        return SqlLiteUtil.getTcNameByCode(getActivity(), type, code);
    }

    @Override
    public void getReceptionistHomeDataSuccess(ReceptionistHomeListBean data) {
        BaseActivity.closeLoadingDialog();
        // When data or records are null, the list and the counter keep their current contents, but
        // the notice request below still goes out.
        if(data.getData()!=null){
            ReceptionistHomeListBean.DataBean bean=data.getData();
            if(bean.getRecords()!=null){
                List<ReceptionistHomeListBean.DataBean.RecordsBean> records = bean.getRecords();
                if(records.size()>0){
                    viewJieThread.setVisibility(View.VISIBLE);
                    tvJieDaiN.setText(data.getData().getTotal()+"");
                    // The whole list comes in one response, so it replaces what flowList held.
                    // The counter shows the server total, not the number of rows held.
                    flowList.clear();
                    flowList.addAll(records);
                    adapter.notifyDataSetChanged();
                }else{
                    // An empty record list hides the list block and sets the counter to "0".
                    viewJieThread.setVisibility(View.GONE);
                    tvJieDaiN.setText("0");
                }
            }
        }

        //获取通知列表
        presenter.getNoticeList(1,0,50);
    }

    @Override
    public void getReceptionistHomeDataFail() {
        // Only the dialog is closed; the list keeps what it held and no notice request is made.
        BaseActivity.closeLoadingDialog();
    }

    @Override
    public void getNoticeListSuccess(NoticeListBean noticeListBean) {
        // Stops the spinner left running by any pull that did not already finish it.
        if(refresh!=null){
            refresh.finishRefresh(true);
            refresh.finishLoadMore(true);
        }
        BaseActivity.closeLoadingDialog();
        if(demographicsList.size()>0){
            demographicsList.clear();
        }
        if(demographicsListTime.size()>0){
            demographicsListTime.clear();
        }
        // With null data the lists are emptied but the tickers are not handed new lists.
        if(noticeListBean.getData()!=null){
            NoticeListBean.DataBean data = noticeListBean.getData();
            if(data.getRecords()!=null){
                // The message area is shown only when a records list exists, even an empty one.
                spreadMsg.setVisibility(View.VISIBLE);
                List<NoticeListBean.DataBean.RecordsBean> records = data.getRecords();
                if(records.size()==0){
                    // An empty notice list still gives each ticker one entry, a placeholder text
                    // with a blank time, so both tickers always have something to scroll.
                    demographicsList.add("暂无未读通知");
                    demographicsListTime.add("  ");
                    if(demographicsList.size()>0){
                        st_tongzhi.setList(demographicsList,0);
                    }
                    if(demographicsListTime.size()>0){
                        st_tongzhi_time.setList(demographicsListTime,0);
                    }
                    if(demographicsList.size()>0&&demographicsListTime.size()>0){
                        st_tongzhi.startScroll();
                        st_tongzhi_time.startScroll();
                    }

                }else{
                    for(int i=0;i<records.size();i++){
                        demographicsList.add(records.get(i).getContent());
                        // The creation stamp is formatted and then compared with the present time
                        // in the "yyyy-MM-dd HH:mm" pattern, as whole days, hours and minutes.
                        String time=DateUtil.stampToDate2(records.get(i).getCreateOn());
                        long ced=DateUtil.dateDiffDay(time,DateUtil.getPresentTime3(),"yyyy-MM-dd HH:mm");
                        long ceh=DateUtil.dateDiffHour(time,DateUtil.getPresentTime3(),"yyyy-MM-dd HH:mm");
                        long cem=DateUtil.dateDiffMinutes(time,DateUtil.getPresentTime3(),"yyyy-MM-dd HH:mm");
                        // Only the first positive unit is shown, in the order days, hours,
                        // minutes. For example, 0 days and 3 hours gives "3小时前". Otherwise the
                        // entry is "刚刚", so each notice adds exactly one time entry.
                        if(ced>0){
                            demographicsListTime.add(ced+"天前");
                        }else if(ced==0&&ceh>0){
                            demographicsListTime.add(ceh+"小时前");
                        }else if(ced==0&&ceh==0&&cem>0){
                            demographicsListTime.add(cem+"分钟前");
                        }else{
                            demographicsListTime.add("刚刚");
                        }
                    }
                    // Both lists now hold one entry per notice, at least one, so both tickers are
                    // set from index 0 and restarted.
                    if(demographicsList.size()>0){
                        st_tongzhi.setList(demographicsList,0);
                    }
                    if(demographicsListTime.size()>0){
                        st_tongzhi_time.setList(demographicsListTime,0);
                    }
                    if(demographicsList.size()>0&&demographicsListTime.size()>0){
                        st_tongzhi.startScroll();
                        st_tongzhi_time.startScroll();
                    }

                }
            }else{
                // Null records are treated like an empty list: one placeholder entry, without
                // making the message area visible.
                demographicsList.add("暂无未读通知");
                demographicsListTime.add("  ");
                if(demographicsList.size()>0){
                    st_tongzhi.setList(demographicsList,0);
                }
                if(demographicsListTime.size()>0){
                    st_tongzhi_time.setList(demographicsListTime,0);
                }
                if(demographicsList.size()>0&&demographicsListTime.size()>0){
                    st_tongzhi.startScroll();
                    st_tongzhi_time.startScroll();
                }

            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        // An earlier receiver is removed first, so a repeated onActivityCreated leaves only one
        // receiver and one reload per broadcast.
        if (refreshReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(refreshReceiver);
        }
        mLocalBroadcastManager.registerReceiver(refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String stringExtra = intent.getStringExtra("data");
                //收到广播接受的数据
                Log.e("==msg",stringExtra);
                // Comparing from the literal means a missing "data" extra simply does not match;
                // any other value is ignored.
                if("refresh".equals(stringExtra)){
                    current=1;
                    // Reloads like onRefresh, but with no spinner to finish and no loading dialog
                    // shown.
                    flowList.clear();
                    adapter.notifyDataSetChanged();
                    if(presenter!=null){
                        presenter.getReceptionistHomeData(current,size1 );
                    }


                }
            }
        },filter);

    }

    @Override
    public void onDestroy() {
        // Left registered, the receiver would outlive this tab and reload through a destroyed presenter.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
