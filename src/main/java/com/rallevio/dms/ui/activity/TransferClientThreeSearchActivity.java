/*
 * Lets the user search the sales staff and change which staff are selected in the list handed over
 * by TransferClientThreeActivity. initParam stores that list as threadList. Each query, whether
 * from doBusiness, the keyboard search action or the clear icon, clears mList and asks the
 * presenter; getSelectSalesListSuccess then fills mList and marks the rows whose employee number
 * is selected in threadList. Toggling a row copies its new status to threadList entries with the
 * same employee number, and showIndex counts the selections for the confirm button. Confirming
 * returns threadList as "searchDataList" with RESULT_OK; cancelling finishes without setting a
 * result.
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

public class TransferClientThreeSearchActivity extends BaseActivity<SelectSalesListPresentImp> implements ISelectSalesListPresenter.ISelectSalesListView {
    private CommonAdapter<SaleItemBean> mAdapter;
    private List<SaleItemBean> mList = new ArrayList<>();
    /**
     * Starts empty, so the first load in doBusiness asks for the unfiltered list.
     */
    private String search = "";
    private EditText etSearch;
    private ListView lvSales;
    private TextView tvNext;
    private TextView tvCancel;
    /**
     * The launcher's list; its statuses are edited in place, and it, not mList, is what the
     * confirm button returns.
     */
    private List<SaleItemBean> threadList;
    private String employeeNo;   //店销顾问的  id

    @Override
    protected SelectSalesListPresentImp getPresenter() {
        return new SelectSalesListPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_client_three_search;
    }


    @Override
    public void initParam(Bundle extras) {
        if (extras != null) {
            // The list comes from the "dataList" entry of the bundle, while employeeNo is read
            // from the intent extras.
            threadList = (List<SaleItemBean>) extras.getSerializable("dataList");
            employeeNo = getIntent().getStringExtra("employeeNo");
        }

    }

    private ImageView searchImgDelete;

    @Override
    public void initView(View mainView) {
        lvSales = (ListView) findViewById(R.id.lv_sales);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvNext = (TextView) findViewById(R.id.tv_next);
        etSearch = (EditText) findViewById(R.id.et_search);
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
                // The clear icon is visible only while the field holds text.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);

                }
            }

        });
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // On the keyboard search action the text is trimmed and mList is cleared, because the
            // success callback appends; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = etSearch.getText().toString().trim();
                mList.clear();
                showLoadDialog(this);
                presenter.getSelectSalesListData("SALER", search, "1", employeeNo);
                return true;
            }
            return false;
        });
        initListView();
    }

    @Override
    public void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> result) {

    }

    /**
     * inputFilter matches this pattern against each inserted chunk of text.
     */
    Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = enjoy.matcher(source);
            // find() looks anywhere in the inserted text, so one matching character rejects the
            // whole insertion; returning an empty string drops it, and returning null keeps it.
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    public void getSelectSalesListSuccess(NormalListResult<SaleItemBean> result) {
        // Merges the earlier selection into the fresh results, for example: if threadList has A
        // and B selected and C not, and the query returns A and C, only A is marked and the button
        // reads with a count of 1.
        if (result.getData() != null) {
            for (int i = 0; i < result.getData().size(); i++) {
                mList.add(new SaleItemBean(result.getData().get(i).getEmployeeNo(), result.getData().get(i).getEmployeeName(), result.getData().get(i).getClueCount(), result.getData().get(i).getPotentialCustomerCount(), false));
            }


            showIndex = 0;
            for (int i = 0; i < threadList.size(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    if (threadList.get(i).getEmployeeNo() != null && threadList.get(i).isStatus() && threadList.get(i).getEmployeeNo().equals(mList.get(j).getEmployeeNo())) {
                        // The count is capped at the number of rows shown, so it cannot exceed
                        // mList.size().
                        if (showIndex != mList.size()) {
                            showIndex++;
                        }

                        mList.get(j).setStatus(true);
                    }
                }
            }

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
            mAdapter.notifyDataSetChanged();
        }
        // Closed outside the null check, so the dialog also goes away when no data comes back.
        closeLoadingDialog();
    }

    @Override
    public void postDistributeClueBackSucc() {

    }

    @Override
    public void postDistributeClientBackSucc() {

    }

    /**
     * Number of selected rows shown; it enables tvNext when above zero.
     */
    private int showIndex = 0;

    private void initListView() {
        mAdapter = new CommonAdapter<SaleItemBean>(ContextHelper.getContext(), mList, R.layout.sales_item) {
            @Override
            public void convert(ViewHolder holder, SaleItemBean saleItemBean, int position) {
                holder.setText(R.id.item_tv, saleItemBean.getEmployeeName());
                if (saleItemBean.status) {
                    holder.setImageResource(R.id.item_cb, R.mipmap.icon_selection);
                } else {
                    holder.setImageResource(R.id.item_cb, R.mipmap.icon_deselected);
                }
            }
        };
        lvSales.setAdapter(mAdapter);
        lvSales.setOnItemClickListener((parent, view, position, id) -> {
            SaleItemBean saleItemBean = mList.get(position);
            // Only threadList entries that have the same employee number receive the new status,
            // so the returned list carries changes only for employees it already held.
            saleItemBean.status = !saleItemBean.status;
            if (saleItemBean.status) {
                showIndex++;
                for (int i = 0; i < threadList.size(); i++) {

                    if (threadList.get(i).employeeNo != null && threadList.get(i).employeeNo.equals(saleItemBean.employeeNo))
                        threadList.get(i).setStatus(saleItemBean.status);
                }
            } else {
                showIndex--;
                for (int i = 0; i < threadList.size(); i++) {
                    if (threadList.get(i).employeeNo != null && threadList.get(i).employeeNo.equals(saleItemBean.employeeNo))
                        threadList.get(i).setStatus(saleItemBean.status);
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
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_next) {
            Intent intent = new Intent();
            // Sends threadList back with the statuses changed here; TransferClientThreeActivity
            // reads it under the same key.
            intent.putExtra("searchDataList", (Serializable) threadList);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.search_img_delete) {
            etSearch.setText("");
            // Cleared before reloading, since getSelectSalesListSuccess appends to mList.
            mList.clear();
            search = "";
            showLoadDialog(this);
            presenter.getSelectSalesListData("SALER", search, "1", employeeNo);

        }
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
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
        presenter.getSelectSalesListData("SALER", search, "1", employeeNo);
    }

}
