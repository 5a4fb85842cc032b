/*
 * Lets the user search for salespeople and tick or untick them, keeping those ticks on a list that
 * the calling screen supplies. The caller's list (dataList) comes in through the bundle. Each
 * query goes to the presenter with the constant "TELSALER" and the current search text, and
 * results arrive in getSelectSalesListSuccess. Each tick on a result row is copied onto every
 * dataList entry with the same employeeNo. The confirm button returns the whole dataList as
 * "searchDataList". showIndex counts the ticked rows and drives the confirm button, so dataList
 * must be set before results arrive or rows are tapped.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.presenter.ISelectSalesListPresenter;
import com.rallevio.dms.presenter.impl.SelectSalesListPresentImp;
import com.rallevio.dms.ui.adapter.SalePersonAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectSalesSearchActivity extends BaseActivity<SelectSalesListPresentImp> implements AdapterView.OnItemClickListener, ISelectSalesListPresenter.ISelectSalesListView {

    private ListView lvSales;
    private TextView tvCancel;
    private TextView tvNext;
    private EditText etSearch;
    /**
     * Rows currently shown. The adapter holds this same list object, so clearing it and calling
     * notifyDataSetChanged empties the screen.
     */
    private List<SaleItemBean> mList = new ArrayList<>();
    private SalePersonAdapter mAdapter;
    private ImageView searchImgDelete;
    private String search = "";
    /**
     * The caller's list, which stays the source of ticks across searches. It remains null if no
     * bundle was passed.
     */
    private List<SaleItemBean> dataList;
    /**
     * Number of ticked rows in the current result set, not in dataList as a whole.
     */
    private int showIndex = 0;

    @Override
    protected SelectSalesListPresentImp getPresenter() {
        return new SelectSalesListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // Unchecked cast of the value stored under "dataList".
            dataList = (List<SaleItemBean>) bundle.getSerializable("dataList");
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

    @Override
    public int bindLayout() {
        return R.layout.activity_select_sales_search;
    }

    @Override
    public void initView(View view) {
        initTitleBar("选择数营专员");
        lvSales = (ListView) findViewById(R.id.lv_sales);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvNext = (TextView) findViewById(R.id.tv_next);
        etSearch = (EditText) findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);


        // Shows the clear icon only while the field holds text.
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
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setFilters(new InputFilter[]{inputFilter});

        // Handles only the keyboard's search action. The list is cleared first because the success
        // callback appends to mList. Returning true consumes the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                showLoadDialog(this);
                presenter.getSelectSalesListData("TELSALER", search, "1", "");
                return true;
            }
            return false;
        });
        initListView();
    }

    InputFilter inputFilter = new InputFilter() {
        // Matches code points in the two surrogate-pair ranges and in U+2600–U+27FF.
        Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // If any character in the inserted text matches, the whole insertion is dropped by
            // returning "", and a toast is shown. For example, pasting "ab" plus one emoji inserts
            // nothing. Returning null keeps the input unchanged.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    private void initListView() {
        mAdapter = new SalePersonAdapter(getApplicationContext(), mList);
        lvSales.setAdapter(mAdapter);
        lvSales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaleItemBean bean = mList.get(position);
                // Flips the row's tick, adjusts the count by one, and mirrors the new state onto
                // matching dataList entries. dataList entries with a null employeeNo are skipped.
                bean.status = !bean.status;
                if (bean.status) {
                    showIndex++;
                    for (int j = 0; j < dataList.size(); j++) {
                        if (dataList.get(j).employeeNo != null && dataList.get(j).employeeNo.equals(bean.employeeNo)) {
                            dataList.get(j).setStatus(bean.status);
                        }
                    }
                } else {
                    showIndex--;
                    for (int j = 0; j < dataList.size(); j++) {
                        if (dataList.get(j).employeeNo != null && dataList.get(j).employeeNo.equals(bean.employeeNo)) {
                            dataList.get(j).setStatus(bean.status);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // With two ticked rows, for example, the button reads "确定(2)", is enabled and
                // turns blue. At zero it turns grey and is disabled.
                if (showIndex > 0) {
                    tvNext.setText("确定" + "(" + showIndex + ")");
                    tvNext.setEnabled(true);
                    tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                    tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
                } else {
                    tvNext.setText("确定");
                    tvNext.setEnabled(false);
                    tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                    tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                Intent intent = new Intent();
                // Sends back the full dataList with its ticks, including entries not present in
                // the current search result.
                intent.putExtra("searchDataList", (Serializable) dataList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.search_img_delete:
                // Resets the search to empty and reloads the unfiltered list.
                etSearch.setText("");
                mList.clear();
                mAdapter.notifyDataSetChanged();
                search = "";
                showLoadDialog(this);
                presenter.getSelectSalesListData("TELSALER", search, "1", "");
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
        showLoadDialog(this);
        presenter.getSelectSalesListData("TELSALER", search, "1", "");
    }


    /**
     * Required by the interface but unused, because initListView installs its own item listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void getSelectSalesListSuccess(NormalListResult<SaleItemBean> data) {

        // Rebuilds each row as a new bean with the tick off, then re-ticks rows whose employeeNo
        // matches a ticked dataList entry. Ticked entries therefore need a non-null employeeNo. If
        // the response data is null, the list and button are left as they were.
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                mList.add(new SaleItemBean(data.getData().get(i).getEmployeeNo(), data.getData().get(i).getEmployeeName(), data.getData().get(i).getClueCount(),
                        data.getData().get(i).getPotentialCustomerCount(), false));
            }

            showIndex = 0;
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    if (dataList.get(i).isStatus() && dataList.get(i).getEmployeeNo().equals(mList.get(j).getEmployeeNo())) {
                        // Stops the count from going past the number of rows. For example, with
                        // one row "A" and two ticked dataList entries "A", the count stays at 1.
                        if(showIndex != mList.size()) {
                            showIndex++;
                        }
                        mList.get(j).setStatus(true);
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
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            mAdapter.notifyDataSetChanged();
        }
        // Closes the loading dialog whether or not data was returned.
        closeLoadingDialog();
    }

    /**
     * The three callbacks below are required by the view interface and do nothing here.
     */
    @Override
    public void postDistributeClueBackSucc() {

    }

    @Override
    public void postDistributeClientBackSucc() {

    }

    @Override
    public void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> data) {

    }
}
