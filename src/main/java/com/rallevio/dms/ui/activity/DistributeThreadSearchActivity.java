/*
 * Lets the user search clue records, tick rows and hand the ticked state back to the previous
 * screen. The screen receives dataList through initParam, and doBusiness, a search or a
 * pull-to-refresh sends a keyword request through the presenter.
 * getThreadDistributeListDataSuccess rebuilds mThreadList from the response and re-ticks rows
 * whose clueRecordId is selected in dataList. Row clicks flip the select flag on both the visible
 * row and every matching dataList entry. The counters index and showIndex track how many rows are
 * ticked and drive the confirm button through isDistribute. Confirming returns dataList, so ticks
 * made under earlier keywords are kept.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 搜索线索并选择要分配的线索，选择结果通过 searchDataList 返回上一个界面
 */
public class DistributeThreadSearchActivity extends BaseActivity<DistributeThreadListPresentImp> implements OnRefreshLoadMoreListener, DistributeThreadAdapter.OnItemClickListener, IDistributeThreadListPresenter.IDistributeThreadListView {
    private TextView tvCancel, tvNext;
    private RecyclerView lvThread;
    /**
     * Rows shown by the adapter; it is cleared and refilled in place rather than replaced, and
     * every change is signalled with notifyDataSetChanged.
     */
    private List<ThreadItemBean> mThreadList = new ArrayList<>();
    private EditText etSearch;
    private DistributeThreadAdapter threadAdapter;
    private SmartRefreshLayout refreshLayout;
    private ImageView searchImgDelete;
    /**
     * Comma-joined IDs of the ticked visible rows, rebuilt after every row click.
     */
    private String clueRecordIds;
    private StringBuilder sbClientId;
    /**
     * Raw data of the last successful response; onRefresh compares its size with index to decide
     * whether to keep the counters.
     */
    private List<ThreadDistributeThreadListBean.DataBean> dataBeanList;
    /**
     * Selection state that outlives each search: its select flags are what tv_next returns, and
     * the response and click code loop over it without a null check, so callers must supply it.
     */
    private List<ThreadItemBean> dataList;
    /**
     * Current trimmed keyword, sent with every request so pull-to-refresh repeats the same search.
     */
    private String search="";

    @Override
    protected DistributeThreadListPresentImp getPresenter() {
        return new DistributeThreadListPresentImp(this);
    }

    @Override
    public void initParam(Bundle arguments) {
        // Without arguments dataList stays null, which the loops over it in the click and response
        // code do not tolerate.
        if (arguments != null) {
            dataList = (List<ThreadItemBean>) arguments.getSerializable("dataList");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_distribute_thread_search;
    }

    /**
     * isSelectAll becomes true when the tick count reaches the row count; isOverSelectAll keeps it
     * true on a deselect until the count drops back to zero.
     */
    private boolean isOverSelectAll=false;
    private  boolean isSelectAll=false;
    @Override
    public void initView(View view) {
        initTitleBar("线索分配");

        lvThread = (RecyclerView) findViewById(R.id.lv_thread);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvNext = (TextView) findViewById(R.id.tv_next);
        etSearch = (EditText) findViewById(R.id.et_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                }else{
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A search empties the list and resets both counters and the button before the
            // request, because the success callback rebuilds the count from dataList. Returning
            // true consumes the search action, and other actions return false so their default
            // handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                index=0;
                showIndex=0;
                tvNext.setText("确定");
                isDistribute(index);
                mThreadList.clear();
                threadAdapter.notifyDataSetChanged();
                presenter.getThreadDistributeListData("0", search, "");
                return true;
            }
            return false;
        });
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextHelper.getContext(), LinearLayoutManager.VERTICAL, false);
        lvThread.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_item_divider));
        lvThread.addItemDecoration(dividerItemDecoration);
        threadAdapter = new DistributeThreadAdapter(this,"0");
        lvThread.setAdapter(threadAdapter);
        threadAdapter.notifyAdapter(mThreadList, false);
        // Ticking increments both counters, and un-ticking decrements them, before the label and
        // the ID string are rebuilt. For example, with 3 rows, ticking the third makes index 3,
        // equal to list.size(), so isSelectAll is set.
        threadAdapter.setOnItemClickListener((position, list) -> {
            ThreadItemBean threadItemBean = list.get(position);
            if (!threadItemBean.isSelect()) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getClueRecordId().equals(threadItemBean.getClueRecordId())) {
                        dataList.get(i).setSelect(true);
                    }
                }
                index++;
                showIndex++;
                threadItemBean.setSelect(true);
                if (index == list.size()) {
                    isSelectAll = true;
                    tvNext.setText("确定(" + mThreadList.size() + ")");
                    isOverSelectAll = true;
                }
                isDistribute(index);
            } else {
                // Un-ticking also clears the flag on the matching dataList entry, so the row comes
                // back unticked after a later search.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getClueRecordId().equals(threadItemBean.getClueRecordId())) {
                        dataList.get(i).setSelect(false);
                    }
                }
                threadItemBean.setSelect(false);
                index--;
                showIndex--;
                if (index == 0) {
                    isOverSelectAll=false;
                }
                if(!isOverSelectAll){
                    isSelectAll=false;
                }
                tvNext.setText("确定");
                isDistribute(index);
            }
            threadAdapter.notifyDataSetChanged();
            // The IDs are joined with a trailing comma that is then stripped. Ticked A and B give
            // "A,B,", which splits into 2 parts, so the last character is cut to give "A,B". A
            // lone "A," splits into 1 part and the replace gives "A". With nothing ticked,
            // "".split(",") also has length 1, so the result is "".
            sbClientId = new StringBuilder();
            for (int i=0;i<mThreadList.size();i++) {
                if (mThreadList.get(i).isSelect()) {
                    sbClientId.append(mThreadList.get(i).getClueRecordId()).append(",");
                }
            }
            if (sbClientId.toString().split(",").length == 1) {
                clueRecordIds = sbClientId.toString().replace(",", "");
                Log.e("clueRecordIds111", "" + clueRecordIds);
            } else {
                clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("clueRecordIds", "" + clueRecordIds);
            }
            // The label shows showIndex only while at least one row is ticked.
            if (index > 0) {
                tvNext.setText("确定(" + showIndex + ")");
            } else {
                tvNext.setText("确定");
            }
            Log.e("showIndex", "" + showIndex);
            Log.e("index", "" + index);
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    private int index=0;
    private int showIndex=0;

    /**
     * 根据选中数量切换确定按钮的可用状态和样式
     */
    private void isDistribute(int index) {
        if (index==0) {
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
        }else {
            tvNext.setEnabled(true);
            tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }
    /**
     * 不支持输入表情的监听
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern patterns = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = patterns.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_next) {
            Intent intent = new Intent();
            intent.putExtra("searchDataList", (Serializable) dataList);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.search_img_delete) {
            // Clearing the box resets everything the same way a search does and reloads with an
            // empty keyword.
            etSearch.setText("");
            index=0;
            showIndex=0;
            tvNext.setText("确定");
            isDistribute(index);
            mThreadList.clear();
            threadAdapter.notifyDataSetChanged();
            search="";
            presenter.getThreadDistributeListData("0", search, "");
        }
    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        search="";
        presenter.getThreadDistributeListData("0",search, "");
    }


    @Override
    public void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean data) {
        mThreadList.clear();
        if (data != null && data.getData() != null) {
            dataBeanList = data.getData();
            for (int i = 0; i < dataBeanList.size(); i++) {
                mThreadList.add(new ThreadItemBean(dataBeanList.get(i).getClueRecordId(), dataBeanList.get(i).getCustomerName(), dataBeanList.get(i).getGender(), dataBeanList.get(i).getIntentLevel(), "" + dataBeanList.get(i).getCreatedAt(), dataBeanList.get(i).getIntentCarName(), false));
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            /**
             * 选中状态下面的对应关系
             */
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < mThreadList.size(); j++) {
                    if (dataList.get(i).isSelect && dataList.get(i).getClueRecordId().equals(mThreadList.get(j).getClueRecordId())) {
                        if(showIndex!=mThreadList.size()){
                            showIndex++;
                            index++;
                        }
                        mThreadList.get(j).setSelect(true);
                    }
                }

            }


            // Only the enabled case is applied here; the disabled state was set by the reset done
            // before the request.
            if (showIndex!=0) {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNext.setText("确定(" + showIndex + ")");
            }
            threadAdapter.notifyDataSetChanged();
        }
        // The dialog is closed even when the response has no data.
        closeLoadingDialog();
    }

    @Override
    public void getThreadDistributeListDataFail() {
        closeLoadingDialog();
    }

    @Override
    public void onItemClickListener(int position, List<ThreadItemBean> list) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        if(dataBeanList == null || index!= dataBeanList.size()){
            isSelectAll=false;
            index=0;
            showIndex=0;
            tvNext.setText("确定");
            isDistribute(index);
        }
        showLoadDialog(this);
        presenter.getThreadDistributeListData("0", search, "");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void getDistributeChanceListSuccess(DisChanceListBean listBean) {

    }

    @Override
    public void getDistributeThreadListSuccess(DistributeThreadListData data) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }
}
