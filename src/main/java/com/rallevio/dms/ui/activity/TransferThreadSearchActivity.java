/*
 * Lets the user pick clue records for one employee, search them, and return the picks to the
 * caller. threadList arrives in the launch bundle and holds the selection that lasts across
 * searches: every tap copies its select flag onto the entries with the same clueRecordId, and each
 * load copies it back onto the new rows. The counters index and showIndex track how many shown
 * rows are selected and drive the confirm button's enabled state and label. The flags isSelectAll
 * and isOverSelectAll carry a select-everything state across pull-to-refresh. Confirming returns
 * threadList under "searchDataList" with RESULT_OK.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferThreadSearchActivity extends BaseActivity<DistributeThreadListPresentImp>
        implements IDistributeThreadListPresenter.IDistributeThreadListView, OnRefreshLoadMoreListener {
    private RecyclerView lvThread;
    private TextView tvCancel;
    private TextView tvNext;
    /**
     * Rows currently shown; each successful load clears and rebuilds it.
     */
    private List<ThreadItemBean> mThreadList = new ArrayList<>();
    /**
     * Selection handed in by the caller; taps write their flags onto it and the confirm button
     * returns it, so picks made under earlier keywords are kept.
     */
    private List<ThreadItemBean> threadList;
    private StringBuilder sbClientId;
    private List<ThreadDistributeThreadListBean.DataBean> dataBeanList;

    private DistributeThreadAdapter threadAdapter;
    /**
     * Comma-joined ids of the selected rows in mThreadList, rebuilt on every tap.
     */
    private String clueRecordIds;
    private String search = "";
    private EditText etSearch;
    private ImageView searchImgDelete;
    /**
     * Count of selected rows that decides the button's enabled state through isDistribute; it
     * moves together with showIndex on taps.
     */
    private int index = 0;
    /**
     * Count shown in the confirm label; the load callback stops raising it once it equals the
     * number of rows.
     */
    private int showIndex = 0;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set when taps have selected every row; while set, deselecting keeps isSelectAll true until
     * index falls back to 0.
     */
    private boolean isOverSelectAll = false;
    /**
     * When true, the next load marks every incoming row as selected.
     */
    private boolean isSelectAll = false;
    private String employeeNo;

    @Override
    protected DistributeThreadListPresentImp getPresenter() {
        return new DistributeThreadListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // threadList is only assigned when a bundle exists; the tap handler and the load
            // callback iterate it.
            threadList = (List<ThreadItemBean>) bundle.getSerializable("dataList");
            // Passed as the third argument of every list request.
            employeeNo = getIntent().getStringExtra("employeeNo");
        }
    }

    @Override
    public void initView(View view) {
        lvThread = (RecyclerView) findViewById(R.id.lv_thread);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvNext = (TextView) findViewById(R.id.tv_next);
        etSearch = (EditText) findViewById(R.id.et_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);

                }
            }
        });
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new keyword resets both counters and both select-all flags, because the load
                // callback rebuilds the counts by matching the new rows against threadList.
                search = etSearch.getText().toString().trim();
                index = 0;
                showIndex = 0;
                isSelectAll = false;
                isOverSelectAll = false;
                mThreadList.clear();
                threadAdapter.notifyDataSetChanged();
                // Every request in this activity passes "1" as the first argument.
                presenter.getThreadDistributeListData("1", search, employeeNo);
                return true;
            }
            return false;
        });
        initList();
    }


    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(ContextHelper.getContext(),
                LinearLayoutManager.VERTICAL, false);
        lvThread.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_item_divider));
        lvThread.addItemDecoration(divider);
        threadAdapter = new DistributeThreadAdapter(this, "1");
        lvThread.setAdapter(threadAdapter);
        threadAdapter.notifyAdapter(mThreadList, false);
        threadAdapter.setOnItemClickListener((position, list) -> {
            ThreadItemBean bean = list.get(position);
            // Every threadList entry with the tapped row's clueRecordId gets the same flag, so the
            // selection survives the next search or refresh.
            if (!bean.isSelect()) {
                for (int j = 0; j < threadList.size(); j++) {
                    if (threadList.get(j).getClueRecordId().equals(bean.getClueRecordId())) {
                        threadList.get(j).setSelect(true);
                    }
                }
                // Example: with 3 rows shown and 2 selected, tapping the third makes index 3,
                // which equals list.size(), so both select-all flags turn on.
                index = index + 1;
                showIndex = showIndex + 1;
                bean.setSelect(true);
                // Once every visible row is selected, isSelectAll makes a pull-to-refresh mark all
                // incoming rows as selected.
                if (index == list.size()) {
                    isSelectAll = true;
                    tvNext.setText("确定" + "(" + mThreadList.size() + ")");
                    isOverSelectAll = true;
                }
                isDistribute(index);
            } else {
                for (int j = 0; j < threadList.size(); j++) {
                    if (threadList.get(j).getClueRecordId().equals(bean.getClueRecordId())) {
                        threadList.get(j).setSelect(false);
                    }
                }
                bean.setSelect(false);
                index = index - 1;
                showIndex = showIndex - 1;
                // Example: after selecting all 3 rows, deselecting one leaves index 2;
                // isOverSelectAll is still true, so isSelectAll stays true. Only when index
                // reaches 0 are both cleared.
                if (index == 0){
                    isOverSelectAll = false;
                }
                if (!isOverSelectAll){
                    isSelectAll = false;
                }
                tvNext.setText("确定");
                isDistribute(index);
            }
            threadAdapter.notifyDataSetChanged();
            // Example: rows A and C selected give "A,C,", which splits into 2 parts, so the
            // trailing comma is cut to "A,C"; one pick gives "A," and the replace leaves "A". With
            // no pick the builder is empty, "".split(",") has length 1, and the result is "".
            sbClientId = new StringBuilder();
            for (int j = 0; j < mThreadList.size(); j++) {
                if (mThreadList.get(j).isSelect()) {
                    sbClientId.append(mThreadList.get(j).getClueRecordId()).append(",");
                }
            }
            if (sbClientId.toString().split(",").length == 1) {
                clueRecordIds = sbClientId.toString().replace(",", "");
                Log.e("clueRecordIds111", "" + clueRecordIds);
            } else {
                clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("clueRecordIds", "" + clueRecordIds);
            }
            // The final label shows showIndex while any row is selected, and a bare label
            // otherwise.
            if (index > 0) {
                tvNext.setText("确定" + "(" + showIndex + ")");
            } else {
                tvNext.setText("确定");
            }
            Log.e("showIndex", "" + showIndex);
            Log.e("index", "" + index);

        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    // 按钮显示状态
    private void isDistribute(int index) {
        // Index 0 disables the button with the gray style; any other value enables it with the
        // blue style.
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
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                Intent intent = new Intent();
                // Returns the caller's threadList rather than the visible rows, so selections made
                // under other keywords are included.
                intent.putExtra("searchDataList", (Serializable) threadList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.search_img_delete:
                // Clears the field, which lets the watcher hide the icon, then resets the counters
                // and flags and reloads with an empty keyword.
                etSearch.setText("");
                index = 0;
                showIndex = 0;
                isSelectAll = false;
                isOverSelectAll = false;
                mThreadList.clear();
                threadAdapter.notifyDataSetChanged();
                search = "";
                presenter.getThreadDistributeListData("1", search, employeeNo);
                break;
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
        // The initial load uses an empty keyword; only this path and onRefresh show the loading
        // dialog.
        showLoadDialog(this);
        search = "";
        presenter.getThreadDistributeListData("1", search, employeeNo);
    }

    @Override
    public void getThreadDistributeListDataSuccess(ThreadDistributeThreadListBean bean) {
        // Cleared before the null check; if bean or its data is null, only the dialog is closed
        // and the button and adapter are left untouched.
        mThreadList.clear();
        if (bean != null && bean.getData() != null) {
            dataBeanList = bean.getData();
            for (int i = 0; i < dataBeanList.size(); i++) {
                // isSelectAll decides the starting flag of every new row in this result.
                if (isSelectAll) {
                    mThreadList.add(new ThreadItemBean(dataBeanList.get(i).getClueRecordId(), dataBeanList.get(i).getCustomerName(), dataBeanList.get(i).getGender(),
                            dataBeanList.get(i).getIntentLevel(), dataBeanList.get(i).getCreatedAt() + "", dataBeanList.get(i).getIntentCarName(), true));
                } else {
                    mThreadList.add(new ThreadItemBean(dataBeanList.get(i).getClueRecordId(), dataBeanList.get(i).getCustomerName(), dataBeanList.get(i).getGender(),
                            dataBeanList.get(i).getIntentLevel(), dataBeanList.get(i).getCreatedAt() + "", dataBeanList.get(i).getIntentCarName(), false));
                }

            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
            }
            // countedRows lets each shown row raise the counters at most once. For example, two
            // selected threadList entries with id X both match row 0; the second add returns
            // false, so the counters rise by one.
            Set<Integer> countedRows = new HashSet<>();
            for (int i = 0; i < threadList.size(); i++) {
                for (int j = 0; j < mThreadList.size(); j++) {
                    if (threadList.get(i).isSelect() && threadList.get(i).getClueRecordId().equals(mThreadList.get(j).getClueRecordId())) {
                        // 全选过了   showIndex不再加1；
                        if (showIndex != mThreadList.size() && countedRows.add(j)) {
                            showIndex = showIndex + 1;
                            index = index + 1;
                        }

                        mThreadList.get(j).setSelect(true);
                    }
                }
            }
            // The button state follows the count of selected rows in the new result set.
            if (showIndex != 0) {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNext.setText("确定" + "(" + showIndex + ")");
            } else {
                tvNext.setText("确定");
                isDistribute(index);
            }
            threadAdapter.notifyDataSetChanged();
        }
        closeLoadingDialog();
    }

    @Override
    public void getThreadDistributeListDataFail() {
        closeLoadingDialog();
    }

    @Override
    public void getDistributeThreadListSuccess(DistributeThreadListData data) {

    }

    @Override
    public void getDistributeChanceListSuccess(DisChanceListBean bean) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
        // Counters are kept only when index equals the previous row count. Example: 5 of 5
        // selected are kept, while 3 of 5 are reset to 0, the button is disabled, and the load
        // callback recounts from threadList.
        if (dataBeanList == null || index != dataBeanList.size()) {
            isSelectAll = false;
            index = 0;
            showIndex = 0;
            tvNext.setText("确定");
            isDistribute(index);
        }
        showLoadDialog(this);
        presenter.getThreadDistributeListData("1", search, employeeNo);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_thread_search;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    /**
     * Same filter as in TransferThreadActivity: an inserted chunk with any character in these
     * ranges is dropped whole and a toast is shown.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m2 = enjoy.matcher(source);
            if (m2.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
