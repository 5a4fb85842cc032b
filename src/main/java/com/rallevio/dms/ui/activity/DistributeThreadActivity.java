/*
 * Shows clue records in a pull-to-refresh list where the user ticks rows one at a time or all at
 * once, then hands the ticked ids to a sales-selection screen. The presenter's list callback turns
 * each response entry into a ThreadItemBean and appends it to the shared list that the adapter
 * displays. Row clicks, select-all and returned search results all change the isSelect flags on
 * those beans and then recount the selection into index and showIndex. After each change the
 * selected ids are joined into clueRecordIds, and the distribute button is enabled with a count or
 * greyed out. A refresh clears the list before requesting again, so the success callback can
 * append without duplicating rows.
 */
package com.rallevio.dms.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.DisChanceListBean;
import com.rallevio.dms.bean.DistributeThreadListData;
import com.rallevio.dms.bean.ThreadDistributeThreadListBean;
import com.rallevio.dms.bean.ThreadItemBean;
import com.rallevio.dms.presenter.IDistributeThreadListPresenter;
import com.rallevio.dms.presenter.impl.DistributeThreadListPresentImp;
import com.rallevio.dms.ui.adapter.DistributeThreadAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.ContextHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the setText calls that build button labels by concatenating a count
 * into literal text.
 */
@SuppressLint("SetTextI18n")
public class DistributeThreadActivity extends BaseActivity<DistributeThreadListPresentImp> implements
        OnRefreshLoadMoreListener, DistributeThreadAdapter.OnItemClickListener, IDistributeThreadListPresenter.IDistributeThreadListView {
    private RecyclerView distributeThreadRv;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout selectAll;
    private TextView selectTvAll;
    private ImageView selectImgAll;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private DistributeThreadAdapter mAdapter;
    /**
     * Rows on screen. The same instance is given to the adapter in initRecycle and passed to the
     * search screen, so clearing or refilling it changes what the adapter shows.
     */
    private List<ThreadItemBean> list = new ArrayList<>();
    private TextView tvDistribute;
    /**
     * Number of selected rows. It is compared with dataBeans.size() to decide whether everything
     * is selected, and passed to isDistribute to enable the button; showIndex tracks the same
     * count for the button label.
     */
    private int index = 0;
    /**
     * While true, rows built from a new response start selected, and the distribute click sends
     * all = 1.
     */
    private boolean isSelectAll = false;
    private int showIndex = 0;
    /**
     * Set once every row has been selected and cleared when any row is deselected.
     */
    private boolean isOverSelectAll = false; // 是否是过全选
    private StringBuilder sbClientId;
    /**
     * Comma-joined ids of the selected rows, rebuilt after each selection change and sent to
     * SelectSalesActivity.
     */
    private String clueRecordIds;
    private LinearLayout ll_btns;
    /**
     * Static reference to the live activity, set in initView and cleared in onDestroy.
     */
    public static DistributeThreadActivity instance;
    private TextView et_search;
    private LinearLayout ll_search;
    private int current = 1;
    private int size = 7;
    private DistributeThreadListData.DataBean dataBean;
    /**
     * Entries of the last list response; its size is the total that select-all and row clicks
     * compare index against. It stays null until the first successful response.
     */
    private List<ThreadDistributeThreadListBean.DataBean> dataBeans;
    private int all;
    /**
     * Request code that ties the search screen's result back to onActivityResult.
     */
    private final int JUMP_TO_SEARCH = 100;
    @Override
    protected DistributeThreadListPresentImp getPresenter() {
        // The presenter gets this activity as its view, so its callbacks arrive in the
        // getThread.../getDistribute... methods below.
        return new DistributeThreadListPresentImp(this);
    }

    @Override
    public void initView(View view) {
        instance = this;
        initTitleBar(getString(R.string.thread_distribute));
       refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
       distributeThreadRv = (RecyclerView)findViewById(R.id.distribute_thread_rv);
       selectAll = (LinearLayout)findViewById(R.id.select_all);
       selectTvAll = (TextView)findViewById(R.id.select_tv_all);
       tvDistribute = (TextView)findViewById(R.id.tv_distribute);
       selectImgAll = (ImageView)findViewById(R.id.select_img_all);
       ll_no_search = (LinearLayout)findViewById(R.id.ll_no_search);
       tv_no_info = (TextView)findViewById(R.id.tv_no_info);
       ll_btns = (LinearLayout)findViewById(R.id.ll_btns);
       ll_search = (LinearLayout) findViewById(R.id.ll_search);
       et_search = (TextView)findViewById(R.id.et_search);
        // initRecycle uses distributeThreadRv and refreshLayout, so it must run after the
        // findViewById calls above.
        initRecycle();
    }

    private void initRecycle() {
        LinearLayoutManager mManager = new LinearLayoutManager(ContextHelper.getContext(), LinearLayoutManager.VERTICAL, false);
        distributeThreadRv.setLayoutManager(mManager);
        mAdapter = new DistributeThreadAdapter(this, "0");
        distributeThreadRv.setAdapter(mAdapter);
        // The adapter receives the shared list while it is still empty; later responses fill that
        // same list and only call notifyDataSetChanged.
        mAdapter.notifyAdapter(list,false);
        // One listener handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.tv_distribute:
                // all is 1 while isSelectAll holds, and 2 otherwise.
                if(isSelectAll){
                    all = 1;
                }else{
                    all = 2;
                }
                Log.e("all", ""+all);
                Log.e("clientId", clueRecordIds);
                // The sales screen receives the joined ids, the all flag and isCome set to "2".
                Bundle bundle = new Bundle();
                bundle.putString("clueRecordIds",clueRecordIds);
                bundle.putInt("all",all);
                bundle.putString("isCome","2");
                startActivity(SelectSalesActivity.class,bundle);
                break;
            case R.id.et_search:
                Bundle bundle2 = new Bundle();
                // Passes the current rows, with their selection flags, so the search screen can
                // return them; the cast holds because list is an ArrayList, which is Serializable.
                bundle2.putSerializable("dataList", (Serializable) list);
                startActivityForResult(DistributeThreadSearchActivity.class, bundle2, JUMP_TO_SEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_TO_SEARCH) {
            if (resultCode == RESULT_OK) {
                // Only a JUMP_TO_SEARCH result with RESULT_OK reaches here.
                List<ThreadItemBean> searchList = (List<ThreadItemBean>) data.getSerializableExtra("searchDataList");
                // The field list is refilled with the returned items and handed to the adapter, so
                // both show the same rows.
                list.clear();
                list.addAll(searchList);
                mAdapter.notifyAdapter(list, false);
                // Rebuilds clueRecordIds from the refilled list, so a following distribute click
                // sends the returned selection.
                getThreadSalesName();
                index = 0;
                showIndex = 0;
                // Recounts from the returned flags. Example: 5 rows come back, 2 of them selected,
                // so index = showIndex = 2, the label reads 分配(2), the button is enabled, and
                // select-all shows as off because 2 != 5. If every row is selected, or the list
                // comes back empty (0 == 0), the select-all state turns on.
                for (int i = 0; i < searchList.size(); i++) {
                    if (searchList.get(i).isSelect) {
                        index++;
                        showIndex++;
                    }
                }
                tvDistribute.setText("分配" + "(" + showIndex + ")");
                if (index == 0) {
                    tvDistribute.setEnabled(false);
                    tvDistribute.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    tvDistribute.setTextColor(getResources().getColor(R.color.main_text_color));
                } else {
                    tvDistribute.setEnabled(true);
                    tvDistribute.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                    tvDistribute.setTextColor(getResources().getColor(R.color.common_color_white));

                }
                if (index != list.size()) {
                    selectTvAll.setText("选择全部");
                    selectImgAll.setImageResource(R.mipmap.icon_deselected);
                    isSelectAll = false;
                    isOverSelectAll = false;
                } else {
                    selectTvAll.setText("取消全选");
                    selectImgAll.setImageResource(R.mipmap.icon_selection);
                    isSelectAll = true;
                    isOverSelectAll = true;
                }
            }
        }
    }

    @Override
    public void initParam(Bundle params) {

    }

    @Override
    public void initListener() {
        selectAll.setOnClickListener(this);
        tvDistribute.setOnClickListener(this);
        et_search.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Initial load; the dialog is closed in both the success and the fail callback.
        showLoadDialog(this);
        presenter.getThreadDistributeListData("0", "", "");
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more only stops the indicators and requests no further page.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (refreshlayout != null) {
            refreshlayout.finishRefresh(true);
            refreshlayout.finishLoadMore(true);
        }
        // The selection counters reset only when not everything was selected. When index equals
        // the previous total, isSelectAll stays true, the reloaded rows arrive selected, and
        // getThreadDistributeListDataSuccess sets the counters again.
        if(dataBeans!=null) {
            if (index != dataBeans.size()) {
                isSelectAll = false;
                index = 0;
                showIndex = 0;
                tvDistribute.setText("分配");
                isDistribute(index);
            }
        }
        current = 1;
        // The list must be cleared before the request because the success callback appends to it.
        list.clear();
        showLoadDialog(this);
        presenter.getThreadDistributeListData("0", "", "");
    }


    @Override
    public void onItemClickListener(int position, List<ThreadItemBean> list) {
        // The bean belongs to the list passed in by the adapter, so toggling its flag changes the
        // row in place.
        ThreadItemBean bean = list.get(position);
        if (!bean.isSelect()) {
            index++;
            showIndex++;
            bean.setSelect(true);
            // Reaching the response total turns select-all on. For example, with 3 rows the third
            // tick makes index 3 and sets the label to 分配(3).
            if (index == dataBeans.size()) {
                isSelectAll = true;
                selectTvAll.setText("取消全选");
                selectImgAll.setImageResource(R.mipmap.icon_selection);
                tvDistribute.setText("分配(" + dataBeans.size() + ")");
                isOverSelectAll = true;
            }
            isDistribute(index);
        } else {
            bean.setSelect(false);
            index--;
            showIndex--;
            // When index falls below the total, both isOverSelectAll and isSelectAll drop, and the
            // select-all control shows as off.
            if (index < dataBeans.size()) {
                isOverSelectAll = false;
            }
            if (!isOverSelectAll) {
                isSelectAll = false;
            }
            selectTvAll.setText("选择全部");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            tvDistribute.setText("分配");
            isDistribute(index);
        }
        // Redraws rows after the flag change, before the ids are rebuilt.
        mAdapter.notifyDataSetChanged();
        sbClientId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                sbClientId.append(list.get(i).getClueRecordId()).append(",");
            }
        }
        // Trace: with ids 11 and 12 selected the builder holds "11,12,", which splits into two
        // parts, so the last comma is cut to give "11,12". With only 11 selected, "11," splits
        // into one part because split drops trailing empty strings, and replace removes the comma.
        // With no selection the builder is empty, split still returns one element, and the first
        // branch runs.
        if (sbClientId.toString().split(",").length == 1) {
            //如果只有一项数据选中，则直接去掉'，'分号即可
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            //数据有多条的时候，需要把最后一个','号去掉
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }
        // The label shows a count only while at least one row is selected.
        if (index > 0) {
            tvDistribute.setText("分配" + "(" + showIndex + ")");
        } else {
            tvDistribute.setText("分配");
        }
        Log.e("showIndex", "" + showIndex);
        Log.e("index", "" + index);
    }

    private void selectAllMain() {
        // Nothing happens if the adapter was not created yet.
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            // Flags are set on the adapter's own list, while the counters are taken from
            // dataBeans.size() and not from list.
            for (int i = 0, j = mAdapter.getMyLiveList().size(); i < j; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = dataBeans.size();
            showIndex = dataBeans.size();
            selectTvAll.setText("取消全选");
            selectImgAll.setImageResource(R.mipmap.icon_selection);
            isSelectAll = true;
            isDistribute(index);
            tvDistribute.setText("分配("+dataBeans.size()+")");
            isOverSelectAll = true;
        } else {
            for (int i = 0, j = mAdapter.getMyLiveList().size(); i < j; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            showIndex = 0;
            selectTvAll.setText("选择全部");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            isSelectAll = false;
            isDistribute(index);
            tvDistribute.setText("分配");
            isOverSelectAll = false;
        }
        mAdapter.notifyDataSetChanged();
        // Rebuilds clueRecordIds after the bulk change so the distribute click sends the new
        // selection.
        getThreadSalesName();
    }

    /**
     * A count of zero disables the distribute button and styles it grey; any other count enables
     * it with the blue background and white text.
     */
    private void isDistribute(int i) {
        if (i == 0) {
            tvDistribute.setEnabled(false);
            tvDistribute.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvDistribute.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tvDistribute.setEnabled(true);
            tvDistribute.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvDistribute.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    /**
     * Uses the same join as onItemClickListener and is called after bulk changes: select-all,
     * search results, and a reload while everything is selected.
     */
    private void getThreadSalesName() {
        sbClientId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                sbClientId.append(list.get(i).getClueRecordId()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            //如果只有一项数据选中，则直接去掉'，'分号即可
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds222", "" + clueRecordIds);
        } else {
            //数据有多条的时候，需要把最后一个','号去掉
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds333", "" + clueRecordIds);

        }
    }

    @Override
    public void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean threadDistributeThreadListBean) {
        closeLoadingDialog();
        // Three cases lead to the empty view: a null response, null data, or data whose entries
        // add no rows.
        if(threadDistributeThreadListBean!=null) {
            if(threadDistributeThreadListBean.getData()!=null) {
                dataBeans = threadDistributeThreadListBean.getData();
                // Each entry becomes one row whose selected flag copies isSelectAll; createdAt is
                // turned into text by string concatenation.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (isSelectAll) {
                        list.add(new ThreadItemBean(dataBeans.get(i).getClueRecordId(), dataBeans.get(i)
                                .getCustomerName(), dataBeans.get(i).getGender(),
                                dataBeans.get(i).getIntentLevel(), dataBeans.get(i).getCreatedAt() + "",
                                dataBeans.get(i).getIntentCarName(), true));
                    } else {
                        list.add(new ThreadItemBean(dataBeans.get(i).getClueRecordId(), dataBeans.get(i)
                                .getCustomerName(), dataBeans.get(i).getGender(),
                                dataBeans.get(i).getIntentLevel(), dataBeans.get(i).getCreatedAt() + "",
                                dataBeans.get(i).getIntentCarName(), false));
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                mAdapter.notifyDataSetChanged();
                // When everything is selected, the counters and ids follow the new total. For
                // example, 4 entries give the label 分配(4) and the ids of all four rows.
                if (isSelectAll) {
                    index = dataBeans.size();
                    showIndex = dataBeans.size();
                    tvDistribute.setText("分配(" + dataBeans.size() + ")");
                    isDistribute(index);
                    getThreadSalesName();
                }
                // The check runs on list after appending, so an empty entry list also hides the
                // buttons and shows 暂无线索.
                if (list.size() == 0) {
                    distributeThreadRv.setVisibility(View.GONE);
                    ll_btns.setVisibility(View.GONE);
                    ll_no_search.setVisibility(View.VISIBLE);
                    tv_no_info.setText("暂无线索");
                } else {
                    distributeThreadRv.setVisibility(View.VISIBLE);
                    ll_btns.setVisibility(View.VISIBLE);
                    ll_no_search.setVisibility(View.GONE);
                }
            }else{
                distributeThreadRv.setVisibility(View.GONE);
                ll_btns.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无线索");
            }
        }else{
            distributeThreadRv.setVisibility(View.GONE);
            ll_btns.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无线索");
        }
    }

    @Override
    public void getThreadDistributeListDataFail() {
        // On failure only the dialog closes and rows are redrawn; the list, counters and ids keep
        // their values.
        closeLoadingDialog();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void getDistributeThreadListSuccess(DistributeThreadListData threadListBean) {
        // Appends the paged records and keeps their data in dataBean. It does not update the
        // counters or ids and does not close the loading dialog.
        if(threadListBean.getData()!=null) {
            dataBean = threadListBean.getData();
            for (int i = 0; i < threadListBean.getData().getRecords().size(); i++) {
                if (isSelectAll) {
                    list.add(new ThreadItemBean(threadListBean.getData().getRecords().get(i).getClueRecordId(), threadListBean.getData().getRecords().get(i)
                            .getCustomerName(), threadListBean.getData().getRecords().get(i).getGender(),
                            threadListBean.getData().getRecords().get(i).getIntentLevel(), threadListBean.getData().getRecords().get(i).getCreatedAt() + "",
                            threadListBean.getData().getRecords().get(i).getIntentCarName(), true));
                } else {
                    list.add(new ThreadItemBean(threadListBean.getData().getRecords().get(i).getClueRecordId(), threadListBean.getData().getRecords().get(i)
                            .getCustomerName(), threadListBean.getData().getRecords().get(i).getGender(),
                            threadListBean.getData().getRecords().get(i).getIntentLevel(), threadListBean.getData().getRecords().get(i).getCreatedAt() + "",
                            threadListBean.getData().getRecords().get(i).getIntentCarName(), false));
                }
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDistributeChanceListSuccess(DisChanceListBean distributeListBean) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_distribute_thread;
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
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only if it still points at this activity, so destroying an older
        // activity does not wipe a newer one set in its own initView.
        if (instance == this) {
            instance = null;
        }
    }
}
