/*
 * Search screen for picking transfer targets, opened with the caller's full selection list in the
 * "dataList" extra, held as threadList. Each search submitted from the keyboard, and each tap on
 * the clear icon, reloads mList from the presenter. Loaded rows start unselected and are then
 * marked from threadList by matching employee number, and the resulting count sets the confirm
 * button. Row taps toggle the shown row and copy the new flag onto matching entries in threadList.
 * Confirming returns threadList as "searchDataList" with RESULT_OK, so the caller sees every
 * change made across searches; cancelling returns nothing.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.presenter.ISelectSalesListPresenter;
import com.rallevio.dms.presenter.impl.SelectSalesListPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferThreadThreeSearchActivity extends BaseActivity<SelectSalesListPresentImp> implements ISelectSalesListPresenter.ISelectSalesListView {
    private TextView tvCancel, tvNext;
    private ListView lvSales;
    private CommonAdapter<SaleItemBean> mAdapter;
    private List<SaleItemBean> mList = new ArrayList<>();
    /**
     * Selection list received from the caller. Its status flags are the state that survives across
     * searches and is returned on confirm.
     */
    private List<SaleItemBean> threadList;
    /**
     * Selected rows among those currently shown in mList, not a count across threadList.
     */
    private int showIndex = 0;
    private EditText etSearch;
    private ImageView searchImgDelete;
    /**
     * Starts empty so the first load in doBusiness sends an empty search term.
     */
    private String search = "";
    private String employeeNo;

    @Override
    protected SelectSalesListPresentImp getPresenter() {
        return new SelectSalesListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // The list and the employee number are read only when a bundle is present; the employee
        // number comes from the intent, not the bundle.
        if (bundle != null) {
            threadList = (List<SaleItemBean>) bundle.getSerializable("dataList");
            employeeNo = getIntent().getStringExtra("employeeNo");
        }
    }

    @Override
    public void initView(View view) {
        lvSales = (ListView) findViewById(R.id.lv_sales);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvNext = (TextView) findViewById(R.id.tv_next);
        etSearch = (EditText) findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        etSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // The clear icon is shown only while the box holds text.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Rejects any typed or pasted text containing characters in the ranges matched by
        // inputFilter.
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a query. The trimmed text becomes the
            // term, and mList is emptied first because results are appended to it.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                showLoadDialog(TransferThreadThreeSearchActivity.this);
                presenter.getSelectSalesClueListData(search, "2", employeeNo);
                return true;
            }
            return false;
        });
        initListView();
    }

    @Override
    public void getSelectSalesListSuccess(NormalListResult<SaleItemBean> bean) {

    }

    @Override
    public void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> bean) {
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                mList.add(new SaleItemBean(bean.getData().get(i).getEmployeeNo(), bean.getData().get(i).getEmployeeName(), bean.getData().get(i).getClueCount(), bean.getData().get(i).getPotentialCustomerCount(), false));
            }
            // Recounts from zero. Each selected entry in threadList marks and counts every shown
            // row with the same employee number. Example: threadList with A and C selected and
            // results [A, B] gives showIndex 1, with A marked.
            showIndex = 0;
            for (int i = 0; i < threadList.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    if (threadList.get(i).isStatus()) {
                        if (threadList.get(i).getEmployeeNo().equals(mList.get(j).getEmployeeNo())) {
                            // Keeps the count from exceeding the number of shown rows when
                            // threadList holds the same employee more than once.
                            if (showIndex != mList.size()) {
                                showIndex++;
                            }
                            mList.get(j).setStatus(true);
                        }
                    }
                }
            }
            // The button state follows the count of selected rows in the new result set.
            if (showIndex != 0) {
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
                tvNext.setText("确定(" + showIndex + ")");
            } else {
                tvNext.setText("确定");
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            mAdapter.notifyDataSetChanged();
        }
        closeLoadingDialog();
    }

    @Override
    public void postDistributeClientBackSucc() {

    }

    @Override
    public void postDistributeClueBackSucc() {

    }

    private void initListView() {
        mAdapter = new CommonAdapter<SaleItemBean>(ContextHelper.getContext(), mList, R.layout.sales_item) {
            @Override
            public void convert(ViewHolder holder, SaleItemBean cartItemBean, int pos) {
                holder.setText(R.id.item_tv, cartItemBean.getEmployeeName());
                if (cartItemBean.status) {
                    holder.setImageResource(R.id.item_cb, R.mipmap.icon_selection);
                } else {
                    holder.setImageResource(R.id.item_cb, R.mipmap.icon_deselected);
                }
            }
        };
        lvSales.setAdapter(mAdapter);
        // Toggling writes the new flag through to all threadList entries with the same employee
        // number, so the choice persists after the next search replaces mList.
        lvSales.setOnItemClickListener((parent, view, position, id) -> {
            SaleItemBean saleTemp = mList.get(position);
            saleTemp.status = !saleTemp.status;
            if (saleTemp.status) {
                showIndex++;
                for (int i = 0; i < threadList.size(); i++) {
                    if (threadList.get(i).employeeNo.equals(saleTemp.employeeNo)) {
                        threadList.get(i).setStatus(saleTemp.status);
                    }
                }
            } else {
                showIndex--;
                for (int i = 0; i < threadList.size(); i++) {
                    if (threadList.get(i).employeeNo.equals(saleTemp.employeeNo)) {
                        threadList.get(i).setStatus(saleTemp.status);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            if (showIndex > 0) {
                tvNext.setText("确定(" + showIndex + ")");
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvNext.setTextColor(getResources().getColor(R.color.common_color_white));
            } else {
                tvNext.setText("确定");
                tvNext.setEnabled(false);
                tvNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tvNext.setTextColor(getResources().getColor(R.color.main_text_color));
            }

        });
    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(TransferThreadThreeSearchActivity.this);
        presenter.getSelectSalesClueListData(search, "2", employeeNo);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_thread_three_search;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                Intent i = new Intent();
                // Returns the caller's list with its updated flags. The caller replaces its rows
                // with this list and recounts its selection.
                i.putExtra("searchDataList", (Serializable) threadList);
                setResult(RESULT_OK, i);
                finish();
                break;
            // Clearing resets the term to empty and reloads the unfiltered list; the reload
            // re-marks the selections from threadList.
            case R.id.search_img_delete:
                etSearch.setText("");
                mList.clear();
                mAdapter.notifyDataSetChanged();
                search = "";
                showLoadDialog(TransferThreadThreeSearchActivity.this);
                presenter.getSelectSalesClueListData(search, "2", employeeNo);
                break;
        }
    }

    /**
     * Returning "" drops the whole inserted chunk, with a toast, when any of its characters falls
     * in the matched ranges. Returning null accepts the input unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMather = enjoy.matcher(source);
            if (emojiMather.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

}
