/*
 * Lets the user pick clue records for one employee and pass them to the next transfer step.
 * doBusiness and onRefresh ask the presenter for the list. getThreadDistributeListDataSuccess then
 * turns the returned records into ThreadItemBean rows in mThreadList. The item click listener,
 * selectAllMain and the search result in onActivityResult keep several values in step with the
 * rows' selection flags: the counters index and showIndex, the flags isSelectAll and
 * isOverSelectAll, and the comma-joined clueRecordIds. The Next button starts
 * TransferThreadThreeActivity with those ids, and a successful result from it is passed back to
 * this screen's caller before it finishes.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.galnovex.sh.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferThreadSecondActivity extends BaseActivity<DistributeThreadListPresentImp> implements IDistributeThreadListPresenter.IDistributeThreadListView, OnRefreshLoadMoreListener {

    private RecyclerView lvThread;
    private TextView tvCancel, selectTvAll, tvNext;
    private ImageView selectImgAll,searchImgDelete;
    private DistributeThreadAdapter threadAdapter;
    /**
     * Rows shown in the list. Code only clears and refills this ArrayList and never reassigns it,
     * which the Serializable cast in onViewClick relies on.
     */
    private List<ThreadItemBean> mThreadList = new ArrayList<>();
    /**
     * When true, rows built from a load arrive already selected, and Next sends all = 1 instead of
     * 2.
     */
    private boolean isSelectAll = false;
    private LinearLayout selectAll;
    /**
     * Both are rebuilt from scratch on every selection change; clueRecordIds stays null until the
     * first tap, select-all or search result builds it.
     */
    private StringBuilder sbClientId;
    private String clueRecordIds, employeeNo;
    private int index = 0;//选中的数量
    private int current = 1;
    private int size = 10;
    private int all;
    private String search = "";
    private TextView etSearch;
    private SmartRefreshLayout refreshLayout;
    /**
     * Count shown in the Next label. It moves with index on taps and search results, but
     * select-all sets it to dataBeanList.size() while index gets the adapter's row count, so the
     * two differ when those sizes differ.
     */
    private int showIndex = 0;
    /**
     * Records from the last successful load. Its size is the total used by select-all and by the
     * check in onRefresh, and it is not replaced when a load returns null data.
     */
    private List<ThreadDistributeThreadListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Set when the selection reaches the full list. It is cleared when any item is deselected or
     * select-all is toggled off.
     */
    private boolean isOverSelectAll = false;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_sale_second;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initParam(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // Taken from the launching intent and forwarded to every list request, to the search
        // screen and to the next step; a missing extra gives null.
        employeeNo = getIntent().getStringExtra("employeeNo");
        lvThread = findViewById(R.id.lv_thread);
        tvCancel = findViewById(R.id.tv_cancel);

        selectAll = findViewById(R.id.select_all);
        selectTvAll = findViewById(R.id.select_tv_all);
        selectImgAll = findViewById(R.id.select_img_all);
        tvNext = findViewById(R.id.tv_next);
        etSearch = findViewById(R.id.et_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        searchImgDelete = findViewById(R.id.search_img_delete);
        ll_no_search = findViewById(R.id.ll_no_search);
        tv_no_info = findViewById(R.id.tv_no_info);
        initList();
    }


    private void initList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ContextHelper.getContext(), LinearLayoutManager.VERTICAL, false);
        lvThread.setLayoutManager(mLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_item_divider));
        lvThread.addItemDecoration(divider);
        // The adapter is handed mThreadList while it is still empty; rows arrive later through
        // notifyAdapter in the load callback.
        threadAdapter = new DistributeThreadAdapter(this, "1");
        lvThread.setAdapter(threadAdapter);
        threadAdapter.notifyAdapter(mThreadList, false);
        // Toggles one row and keeps index and showIndex in step. When the last unselected row is
        // selected, index reaches items.size() and the header switches to its cancel-all state.
        // Any deselection switches the header back and clears isSelectAll, so Next then sends all
        // = 2.
        threadAdapter.setOnItemClickListener((position, items) -> {
            ThreadItemBean bean = items.get(position);
            if (!bean.isSelect()) {
                index++;
                showIndex++;
                bean.setSelect(true);
                if (index == items.size()) {
                    isSelectAll = true;
                    selectTvAll.setText("取消全选");
                    selectImgAll.setImageResource(R.mipmap.icon_selection);
                    // This label is overwritten further down with the showIndex version, because
                    // index is at least 1 at that point.
                    tvNext.setText("下一步(" + dataBeanList.size() + ")");
                    isOverSelectAll = true;
                }
                isDistribute(index);
            } else {
                bean.setSelect(false);
                index--;
                showIndex--;
                if (index < items.size()) {
                    isOverSelectAll = false;
                }
                // A deselection leaves fewer than every item selected, so isOverSelectAll and
                // isSelectAll are both cleared.
                if (!isOverSelectAll) {
                    isSelectAll = false;
                }
                selectTvAll.setText("转移全部线索");
                selectImgAll.setImageResource(R.mipmap.icon_deselected);
                tvNext.setText("下一步");
                isDistribute(index);
            }
            threadAdapter.notifyDataSetChanged();
            // Ids are collected from mThreadList in list order rather than from items, each
            // followed by a comma.
            sbClientId = new StringBuilder();
            for (int j = 0; j < mThreadList.size(); j++) {
                if (mThreadList.get(j).isSelect()) {
                    sbClientId.append(mThreadList.get(j).getClueRecordId()).append(",");
                }
            }
            // String.split drops trailing empty strings. One selected id gives "7," and ["7"],
            // length 1, so the comma is removed. Two ids give "7,9," with length 2, so the last
            // character is cut and the result is "7,9". With nothing selected the builder is
            // empty, split yields [""], and clueRecordIds becomes "".
            if (sbClientId.toString().split(",").length == 1) {
                clueRecordIds = sbClientId.toString().replace(",", "");
                Log.e("clueRecordIds111", "" + clueRecordIds);
            } else {
                clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("clueRecordIds", "" + clueRecordIds);
            }

            // Once at least one row is selected, the label shows showIndex; at zero it drops the
            // count.
            if (index > 0) {
                tvNext.setText("下一步(" + showIndex + ")");
            } else {
                tvNext.setText("下一步");

            }
            Log.e("showIndex", "" + showIndex);
            Log.e("index", "" + index);
        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    /**
     * 判断下一步是否可点击
     */
    private void isDistribute(int index) {
        // Only the count is checked: zero disables Next and greys it, and any positive count
        // enables it with the blue style.
        if (index == 0) {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        etSearch.setOnClickListener(this);

    }

    @Override
    public void doBusiness() {
        // Shows the loading dialog that getThreadDistributeListDataSuccess or
        // getThreadDistributeListDataFail later closes; search is still its initial value here.
        showLoadDialog(this);
        presenter.getThreadDistributeListData("1", search, employeeNo);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:

                // all tells the next step whether select-all was on, 1 when isSelectAll and 2
                // otherwise; clueRecordIds is sent in both cases.
                if (isSelectAll) {
                    all = 1;
                } else {
                    all = 2;
                }
                Log.e("all", "" + all);
                Log.e("clientId", clueRecordIds);
                Intent mainIntent = new Intent(this, TransferThreadThreeActivity.class);
                mainIntent.putExtra("clueRecordIds", clueRecordIds);
                mainIntent.putExtra("all", all);
                mainIntent.putExtra("employeeNo", employeeNo);
                // Request code 2 is matched in onActivityResult, which closes this screen when the
                // next step reports RESULT_OK.
                startActivityForResult(mainIntent, 2);

                break;
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.search_img_delete:

                break;
            case R.id.et_search:
                Bundle bundle = new Bundle();
                // The cast holds because mThreadList is an ArrayList. The search screen gets the
                // rows with their current flags and returns a list under searchDataList, which is
                // handled with request code 0.
                bundle.putSerializable("dataList", (Serializable) mThreadList);
                bundle.putString("employeeNo", employeeNo);
                startActivityForResult(TransferThreadSearchActivity.class, bundle, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Log.e("==这里吗==", "哪有==");
                // Passes the next step's result data upward unchanged, so completion reaches
                // whoever opened this screen.
                setResult(RESULT_OK, data);
                this.finish();
            }

        }
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {              //获取B返回的数据, 刷新当前UI
                // The returned list replaces the rows. The adapter gets listExtra, and mThreadList
                // is refilled with the same bean objects. The ids and both counters are then
                // rebuilt from those flags.
                List<ThreadItemBean> listExtra = (List<ThreadItemBean>) data.getSerializableExtra("searchDataList");
                threadAdapter.notifyAdapter(listExtra, false);
                mThreadList.clear();
                mThreadList.addAll(listExtra);
                getThreadSalesName();
                index = 0;
                showIndex = 0;

                for (int i = 0; i < listExtra.size(); i++) {
                    if (listExtra.get(i).isSelect) {
                        index++;
                        showIndex++;
                    }
                }
                // Unlike the tap path, this label keeps the count even at zero, for example
                // "下一步(0)".
                tvNext.setText("下一步(" + showIndex + ")");

                if (index == 0) {
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
                } else {
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                    tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
                }
                // The select-all state follows the returned flags.
                if (index != listExtra.size()) {
                    selectTvAll.setText("转移全部线索");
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
    protected DistributeThreadListPresentImp getPresenter() {
        return new DistributeThreadListPresentImp(this);
    }


    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public void getDistributeChanceListSuccess(DisChanceListBean disChanceListBean) {

    }

    @Override
    public void getDistributeThreadListSuccess(DistributeThreadListData distributeChanceListBean) {
        // Appends the records to mThreadList without clearing it, each row selected when
        // isSelectAll is set. dataBeanList, the counters and clueRecordIds are left untouched, and
        // no loading dialog is closed here.
        if (distributeChanceListBean.getData() != null) {

            for (int i = 0; i < distributeChanceListBean.getData().getRecords().size(); i++) {
                if (isSelectAll) {
                    mThreadList.add(new ThreadItemBean(distributeChanceListBean.getData().getRecords().get(i).getClueRecordId(),
                            distributeChanceListBean.getData().getRecords().get(i).getCustomerName(),
                            distributeChanceListBean.getData().getRecords().get(i).getGender(),
                            distributeChanceListBean.getData().getRecords().get(i).getIntentLevel(),
                            distributeChanceListBean.getData().getRecords().get(i).getCreatedAt() + "",
                            distributeChanceListBean.getData().getRecords().get(i).getIntentCarName(),
                            true
                    ));
                } else {
                    mThreadList.add(new ThreadItemBean(distributeChanceListBean.getData().getRecords().get(i).getClueRecordId(),
                            distributeChanceListBean.getData().getRecords().get(i).getCustomerName(),
                            distributeChanceListBean.getData().getRecords().get(i).getGender(),
                            distributeChanceListBean.getData().getRecords().get(i).getIntentLevel(),
                            distributeChanceListBean.getData().getRecords().get(i).getCreatedAt() + "",
                            distributeChanceListBean.getData().getRecords().get(i).getIntentCarName(),
                            false
                    ));
                }
            }

        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        threadAdapter.notifyDataSetChanged();

    }

    @Override
    public void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean threadDistributeThreadListBean) {
        // Closes the dialog opened by doBusiness or onRefresh, then rebuilds mThreadList from
        // scratch. Per-row selections from before the load are dropped, and every row takes the
        // value of isSelectAll.
        closeLoadingDialog();
        mThreadList.clear();
        if (threadDistributeThreadListBean != null) {
            if (threadDistributeThreadListBean.getData() != null) {
                dataBeanList = threadDistributeThreadListBean.getData();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    if (isSelectAll) {
                        mThreadList.add(new ThreadItemBean(dataBeanList.get(i).getClueRecordId(),
                                dataBeanList.get(i).getCustomerName(),
                                dataBeanList.get(i).getGender(),
                                dataBeanList.get(i).getIntentLevel(),
                                dataBeanList.get(i).getCreatedAt() + "",
                                dataBeanList.get(i).getIntentCarName(),
                                true
                        ));
                    } else {
                        mThreadList.add(new ThreadItemBean(dataBeanList.get(i).getClueRecordId(),
                                dataBeanList.get(i).getCustomerName(),
                                dataBeanList.get(i).getGender(),
                                dataBeanList.get(i).getIntentLevel(),
                                dataBeanList.get(i).getCreatedAt() + "",
                                dataBeanList.get(i).getIntentCarName(),
                                false
                        ));
                    }
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
                threadAdapter.notifyAdapter(mThreadList, false);
                // An empty list, null data and a null response all show the "暂无线索" placeholder in
                // place of the list. Only the non-null data path finishes the refresh layout and
                // replaces dataBeanList.
                if (dataBeanList.size() == 0) {
                    lvThread.setVisibility(View.GONE);
                    ll_no_search.setVisibility(View.VISIBLE);
                    tv_no_info.setText("暂无线索");
                } else {
                    lvThread.setVisibility(View.VISIBLE);
                    ll_no_search.setVisibility(View.GONE);
                }
            } else {
                lvThread.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无线索");
            }
        } else {
            lvThread.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无线索");
        }

    }

    @Override
    public void getThreadDistributeListDataFail() {
        // On failure only the dialog closes; rows, counters and flags stay as they were.
        closeLoadingDialog();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more gesture at once; no request is made here.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull indicator is finished right away, and the dialog opened here covers the wait
        // for the reload.
        showLoadDialog(this);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }

        if (dataBeanList != null) {
            // Selection survives a refresh only when the count matches every loaded record. With
            // 10 records and 3 selected, 3 != 10, so the counters reset and the reload arrives
            // unselected. With all 10 selected, isSelectAll stays true and the reload arrives
            // selected.
            if (index != dataBeanList.size()) {
                isSelectAll = false;
                index = 0;
                showIndex = 0;
                tvNext.setText("下一步");
                isDistribute(index);
            }
        }
        current = 1;
        presenter.getThreadDistributeListData("1", search, employeeNo);
    }

    /**
     * 全选主方法
     */
    private void selectAllMain() {
        // Flips every row in the adapter's list and sets the header, Next label and flags to
        // match. It then redraws and rebuilds clueRecordIds through getThreadSalesName.
        if (threadAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            int size = threadAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                threadAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // index counts the adapter's rows, while showIndex and the label use
            // dataBeanList.size(); the two agree only while the adapter holds exactly the loaded
            // records.
            index = threadAdapter.getMyLiveList().size();
            // dataBeanList stays empty until the first successful load.
            showIndex = dataBeanList.size();
            selectTvAll.setText("取消全选");
            selectImgAll.setImageResource(R.mipmap.icon_selection);
            isSelectAll = true;
            isDistribute(index);
            tvNext.setText("下一步(" + dataBeanList.size() + ")");
            isOverSelectAll = true;
        } else {
            int size = threadAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                threadAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            showIndex = 0;
            selectTvAll.setText("转移全部线索");
            selectImgAll.setImageResource(R.mipmap.icon_deselected);
            isSelectAll = false;
            isDistribute(index);
            tvNext.setText("下一步");
            isOverSelectAll = false;
        }
        threadAdapter.notifyDataSetChanged();
        getThreadSalesName();
    }

    /**
     * Uses the same id joining as the click listener: selected rows of mThreadList in order,
     * comma-separated, or "" when none are selected. Callers set the flags before calling it.
     */
    private void getThreadSalesName(){
        sbClientId = new StringBuilder();
        for (int i = 0; i < mThreadList.size(); i++) {
            if (mThreadList.get(i).isSelect()) {
                sbClientId.append(mThreadList.get(i).getClueRecordId()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds222", "" + clueRecordIds);
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds333", "" + clueRecordIds);
        }
    }


    /**
     * Rejects any inserted text that contains a character from the two surrogate-pair ranges or
     * the U+2600 to U+27FF block. It shows a toast and returns "", which drops the whole
     * insertion; returning null keeps the input as typed.
     */
    InputFilter inputFilter = new InputFilter() {

        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence cs, int start, int end,
                                   Spanned spanned, int dStart, int dEnd) {
            Matcher matcher = enjoy.matcher(cs);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;


        }
    };

}
