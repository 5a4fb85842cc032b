/*
 * Shows a searchable list of employees with their clue and potential-customer counts, and opens a
 * second screen for the employee that is tapped. Each query goes through the presenter's
 * getTransferChanceListData with the current search text. Results come back through
 * getTransferChanceListSuccess, which appends rows to mList and toggles between the list and the
 * empty-state view. The search action, the delete icon, emptying the field and an OK result from
 * the second screen each clear the list before requesting again. This matters because the success
 * callback only appends.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

public class TransferClientActivity extends BaseActivity<TransferListPresentImp> implements ITransferListPresenter.ITransferListView,TextWatcher{

    private EditText etSearch;
    private ListView lvRecord;
    /**
     * Backing list shared by the adapter, the item-click handler and the presenter callbacks, so
     * it must be cleared before each new request or old rows stay.
     */
    private List<TransferThreadRecordBean> mList = new ArrayList<>();
    private CommonAdapter<TransferThreadRecordBean> adapter;
    private LinearLayout ll_no_search;
    private ImageView searchImgDelete;
    /**
     * Last query sent to the presenter; it is null until a search or reload sets it, so the first
     * request from doBusiness passes null.
     */
    private String search;
    private TextView tv_no_info;
    private String employeeNo;

    @Override
    protected TransferListPresentImp getPresenter() {
        return new TransferListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_sale_chance;
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.transfer_sale_chance));
        // Calls the private no-argument overload, which is separate from the framework callback
        // that receives the root view.
        initView();
    }

    private void initView(){
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        lvRecord = (ListView) findViewById(R.id.lv_record);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        // Only toggles the delete icon; the activity's own watcher registered below does the same
        // and also reloads when the field is emptied.
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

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
        //设置表情过滤
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.addTextChangedListener(this);
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索键
                search = etSearch.getText().toString().trim();
                // Clearing and redrawing before the request keeps the appended result from mixing
                // with the previous query's rows.
                mList.clear();
                adapter.notifyDataSetChanged();
                showLoadDialog(TransferClientActivity.this);
                presenter.getTransferChanceListData(search);
                return true;
            }
            return false;
        });
        // The list starts empty, so the counts and names are bound only after the first successful
        // response.
        adapter = new CommonAdapter<TransferThreadRecordBean>(ContextHelper.getContext(), mList, R.layout.item_chance_record) {
            @Override
            public void convert(ViewHolder holder, TransferThreadRecordBean bean, int position) {
                holder.setText(R.id.client_record_item_name,bean.getEmployeeName());
                // The counts are concatenated with an empty string so that setText receives a
                // String rather than an int.
                holder.setText(R.id.client_record_item_clue_no,bean.getClueCount()+"");
                holder.setText(R.id.client_record_item_chance_no, bean.getPotentialCustomerCount()+"");
            }
        };
        lvRecord.setAdapter(adapter);
        // Request code 1 here is the value onActivityResult checks before reloading.
        lvRecord.setOnItemClickListener((adapterView, view, i, l) -> {
            employeeNo = mList.get(i).getEmployeeNo();
            Intent intent = new Intent(this, TransferClientSecondActivity.class);
            intent.putExtra("employeeNo",employeeNo);
            startActivityForResult(intent,1);
        });
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search_img_delete://叉号
                // Emptying the field fires afterTextChanged, which hides the icon and reloads the
                // unfiltered list.
                etSearch.setText("");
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
        // Nothing clears mList here, which works because this first request runs while the list is
        // still empty.
        presenter.getTransferChanceListData(search);
    }

    @Override
    public void getTransferThreadListSuccess(NormalListResult<TransferThreadRecordBean> normalListResult) {

    }

    @Override
    public void getTransferThreadListFail() {
        closeLoadingDialog();
    }

    @Override
    public void getTransferChanceListSuccess(TransferClientRecordBean bean) {
        closeLoadingDialog();
        //服务器返回的数据是有数据的，
            if (bean.getData() != null){
                // Each server entry is copied into a new row built from employee id, name, clue
                // count and project count, with the last flag set to false.
                for (int i =0; i< bean.getData().size();i++){
                    TransferThreadRecordBean item = new TransferThreadRecordBean(bean.getData().get(i).getEmployeeId(), bean.getData().get(i).getEmployeeName(),
                            bean.getData().get(i).getClueNum(), bean.getData().get(i).getProjectNum(),false);
                    mList.add(item);
                }
                // A non-null but empty data list leaves mList empty, so this branch still shows
                // the empty-state text.
                adapter.notifyDataSetChanged();
                //实际上加入的数据是没有数据的，
                if (mList.size() == 0){
                    lvRecord.setVisibility(View.GONE);
                    ll_no_search.setVisibility(View.VISIBLE);
                    tv_no_info.setText("暂无客户");
                }else{
                    lvRecord.setVisibility(View.VISIBLE);
                    ll_no_search.setVisibility(View.GONE);
                }
            }else{
                lvRecord.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无客户");
            }
    }

    @Override
    public void getTransferChanceListFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 triggers a reload. The reload resets search to
        // empty, but the text in the field is left unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Log.e("到这里吗","是滴==");
            getList();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == 0) {
            searchImgDelete.setVisibility(View.GONE);
            // Deleting the last character, or tapping the delete icon, reloads the full list
            // without a filter.
            getList();
        } else {
            searchImgDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This reset is shared by emptying the field and returning from the second screen. It shows
     * the loader, clears the rows and re-queries with an empty search.
     */
    private void getList(){
        showLoadDialog(this);
        mList.clear();
        adapter.notifyDataSetChanged();
        search = "";
        presenter.getTransferChanceListData(search);
    }

    /**
     * This filter is installed on the search field in initView and rejects input that contains
     * characters in the listed ranges.
     */
    InputFilter inputFilter = new InputFilter() {
        // The first two alternatives match surrogate pairs, so those characters are caught as
        // two-char sequences. The third alternative covers a single-char block.
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            Matcher matcher = enjoy.matcher(charSequence);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(),"不支持输入表情");
                // Returning an empty string drops the whole inserted chunk when any character in
                // it matches, for example when pasted text contains a single emoji. Returning null
                // keeps the input unchanged.
                return "";
            } else {
                return null;
            }
        }
    };
}
