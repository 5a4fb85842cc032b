/*
 * Shows a searchable list of employees with their clue counts and, on a row tap, opens
 * TransferThreadSecondActivity for that employee. Data flows from the presenter's success
 * callbacks into mList, which backs the CommonAdapter. The field search keeps the last submitted
 * keyword, so a reload after the detail screen returns RESULT_OK, or after the keyword is cleared,
 * repeats the same query. Each reload path clears mList and notifies the adapter before the
 * request, so the callbacks, which only append, produce a fresh list.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.TransferClientRecordBean;
import com.rallevio.dms.bean.TransferThreadRecordBean;
import com.rallevio.dms.presenter.ITransferListPresenter;
import com.rallevio.dms.presenter.impl.TransferListPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view for TransferListPresentImp: getPresenter creates the presenter with this
 * activity, and results come back through the get...Success and Fail callbacks, each of which
 * closes the loading dialog.
 */
public class TransferThreadActivity extends BaseActivity<TransferListPresentImp> implements ITransferListPresenter.ITransferListView {

    private ImageView searchImgDelete;
    private ListView lvRecord;
    private EditText etSearch;
    private CommonAdapter<TransferThreadRecordBean> adapter;
    /**
     * Backing list of the adapter; the row click indexes into it directly by position.
     */
    private List<TransferThreadRecordBean> mList = new ArrayList<>();
    /**
     * Last keyword sent to the presenter; getList reuses it, so returning from the detail screen
     * keeps the current filter.
     */
    private String search;
    private String employeeNo;

    @Override
    protected TransferListPresentImp getPresenter() {
        return new TransferListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.transfer_thread_chance));
        // Delegates to the private no-argument overload, which does the view lookups and wiring.
        initView();
    }

    private void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        lvRecord = (ListView) findViewById(R.id.lv_record);
        // The watcher only shows the delete icon while the field has text and hides it when empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0){
                    searchImgDelete.setVisibility(View.GONE);
                }else {
                    searchImgDelete.setVisibility(View.VISIBLE);

                }
            }
        });
        etSearch.setFilters(new InputFilter[]{inputFilter});
        // The search key clears the old rows and redraws before requesting, so stale rows
        // disappear while loading; returning true consumes the action, while other actions return
        // false and keep default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoadDialog(this);
                search = etSearch.getText().toString().trim();
                mList.clear();
                adapter.notifyDataSetChanged();
                presenter.getTransferThreadListData(search);
                return true;
            }
            return false;
        });
        // The search listener above refers to adapter, which is assigned here, before any user
        // input can trigger that listener.
        adapter = new CommonAdapter<TransferThreadRecordBean>(ContextHelper.getContext(), mList, R.layout.item_thread_transfer_record) {
            @Override
            public void convert(ViewHolder holder, TransferThreadRecordBean bean, int position) {
                holder.setText(R.id.client_record_item_name, bean.getEmployeeName());
                // The count is joined with "" so a String, not an int, reaches setText.
                holder.setText(R.id.client_record_item_clue_no, "" + bean.getClueCount());
            }
        };
        lvRecord.setAdapter(adapter);
        lvRecord.setOnItemClickListener((parent, view, position, id) -> {
            employeeNo = mList.get(position).getEmployeeNo();
            Intent intent = new Intent(this, TransferThreadSecondActivity.class);
            intent.putExtra("employeeNo", employeeNo);
            // Request code 1 is the one onActivityResult checks before reloading.
            startActivityForResult(intent, 1);
        });

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.search_img_delete:
                // Clearing the text also fires the watcher, which hides this icon; getList then
                // reloads with an empty keyword.
                etSearch.setText("");
                search = "";
                getList();
                break;
        }
    }

    @Override
    public void initListener() {
        searchImgDelete.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        presenter.getTransferThreadListData(search);


    }

    @Override
    public void getTransferThreadListSuccess(NormalListResult<TransferThreadRecordBean> result) {
        closeLoadingDialog();
        // A null data list leaves the loading dialog closed and adds no rows to mList.
        if (result.getData() != null) {
            for (int i = 0; i < result.getData().size(); i++) {
                // Each server row is copied into a new bean whose two counts become strings
                // through + "" and whose last flag starts as false.
                mList.add(new TransferThreadRecordBean(result.getData().get(i).getEmployeeNo(), result.getData().get(i).getEmployeeName(),
                        result.getData().get(i).getClueCount() + "", result.getData().get(i).getPotentialCustomerCount() + "", false));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTransferThreadListFail() {
        closeLoadingDialog();
    }

    @Override
    public void getTransferChanceListSuccess(TransferClientRecordBean bean) {
        closeLoadingDialog();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Maps employee id, clue number and project number into the same row type and
                // appends them to mList, like the thread-list callback.
                mList.add(new TransferThreadRecordBean(bean.getData().get(i).getEmployeeId(), bean.getData().get(i).getEmployeeName(),
                        bean.getData().get(i).getClueNum(), bean.getData().get(i).getProjectNum(), false));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTransferChanceListFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 1, the row-click launch, triggers a reload.
        if (resultCode == RESULT_OK && requestCode == 1){
            Log.e("==这里吗","哪有");
            getList();
        }

    }

    /**
     * Shared reload: show the dialog, empty the list and redraw, then request with the stored
     * keyword.
     */
    private void getList(){
        showLoadDialog(this);
        mList.clear();
        adapter.notifyDataSetChanged();
        presenter.getTransferThreadListData(search);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_thread;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    /**
     * Returning "" discards the whole inserted chunk when any character in it matches, and
     * returning null accepts the input unchanged; for example, pasting two letters plus one
     * matching character inserts nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        // The first two alternatives are written as UTF-16 surrogate pairs, so they match
        // supplementary characters as Java strings store them; the third is a single-unit range.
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
