/*
 * Lets the user pick one or more sales staff as targets for transferring clue records, then
 * submits the transfer. The clue record ids, the current employee number and an "all" value arrive
 * as intent extras. doBusiness asks the presenter for the candidate list, and
 * getSelectSalesClueListSuccess appends each returned row, unselected, into mList, which backs the
 * list adapter. Row taps and the search screen's result both update the selection flags in mList,
 * the selected count showIndex and the comma-joined employeeNos, and these drive the transfer
 * button's label and enabled state. Tapping the enabled button asks for confirmation and posts the
 * transfer; on success the screen returns RESULT_OK and closes.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.presenter.ISelectSalesListPresenter;
import com.rallevio.dms.presenter.impl.SelectSalesListPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferThreadThreeActivity extends BaseActivity<SelectSalesListPresentImp> implements ISelectSalesListPresenter.ISelectSalesListView {

    private LinearLayout llNext;
    private ListView lvSales;
    private Spinner spSelect;
    private ArrayAdapter<String> spAdapter;
    private String[] mStringArray;
    private CommonAdapter<SaleItemBean> mAdapter;
    private LinearLayout llFinish;
    /**
     * Rows shown by the list adapter. The adapter holds this same list object, so it is changed in
     * place with clear/addAll rather than reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<SaleItemBean> mList = new ArrayList<>();
    private List<SaleItemBean> mListYiXuanZe = new ArrayList<>();
    /**
     * Number of rows currently marked selected. At 0 the transfer button is greyed and disabled;
     * any other value is shown in its label as "转移(n)".
     */
    private int showIndex = 0;
    private String clueRecordIds, employeeNo;
    private TextView tv_transfer;
    private StringBuilder sbClientId;
    /**
     * Comma-separated employee numbers of the selected rows, sent as "employeeNos" with the
     * transfer request.
     */
    private String employeeNos;
    private String search;
    private TextView etSearch;
    private int all;
    private ImageView searchImgDelete;
    private String isCome;

    @Override
    protected SelectSalesListPresentImp getPresenter() {
        return new SelectSalesListPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        clueRecordIds = getIntent().getStringExtra("clueRecordIds");
        employeeNo = getIntent().getStringExtra("employeeNo");
        // Falls back to 100 when the caller supplied no "all" extra.
        all = getIntent().getIntExtra("all", 100);
        llNext = (LinearLayout) findViewById(R.id.ll_next);
        lvSales = (ListView) findViewById(R.id.lv_sales);
        spSelect = (Spinner) findViewById(R.id.sp_select);
        llFinish = (LinearLayout) findViewById(R.id.ll_finish);
        tv_transfer = findViewById(R.id.tv_transfer);
        etSearch = findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        initListView();
    }

    @Override
    public void getSelectSalesListSuccess(NormalListResult<SaleItemBean> bean) {

    }

    @Override
    public void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> bean) {
        // Rows are appended, not replaced, so any caller that reloads must clear mList first.
        // Every new row starts unselected whatever its source state.
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                mList.add(new SaleItemBean(bean.getData().get(i).getEmployeeNo(), bean.getData().get(i).getEmployeeName(), bean.getData().get(i).getClueCount(), bean.getData().get(i).getPotentialCustomerCount(), false));
            }
            // showIndex is not reset here, so the button reflects whatever count the current
            // selection already holds.
            if (showIndex == 0) {
                tv_transfer.setText("转移");
                llNext.setEnabled(false);
                llNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tv_transfer.setTextColor(getResources().getColor(R.color.main_text_color));
            } else {
                tv_transfer.setText("转移(" + showIndex + ")");
                llNext.setEnabled(true);
                llNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tv_transfer.setTextColor(getResources().getColor(R.color.common_color_white));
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
        // On a successful transfer the caller gets RESULT_OK with an empty Intent and this screen
        // closes.
        ToastUtils.showShort(ContextHelper.getContext(), "转移成功");
        setResult(RESULT_OK, new Intent());
        finish();

    }

    private void initListView() {
        // Each row shows the employee name and a selected or deselected icon, chosen from the
        // row's status flag.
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
        // Toggles the tapped row and moves showIndex by one in the matching direction. It then
        // rebuilds employeeNos from all selected rows and refreshes the button.
        lvSales.setOnItemClickListener((parent, view, position, id) -> {
            SaleItemBean saleTemp = mList.get(position);
            saleTemp.status = !saleTemp.status;
            if (saleTemp.status) {
                showIndex++;
                for (int i = 0; i < mListYiXuanZe.size(); i++) {
                    if (mListYiXuanZe.get(i).employeeNo.equals(saleTemp.employeeNo)) {
                        mListYiXuanZe.get(i).setStatus(saleTemp.status);
                    }
                }
            } else {
                showIndex--;
                for (int i = 0; i < mListYiXuanZe.size(); i++) {
                    if (mListYiXuanZe.get(i).employeeNo.equals(saleTemp.employeeNo)) {
                        mListYiXuanZe.get(i).setStatus(saleTemp.status);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            // Rebuilt from scratch on each tap so it always mirrors the current flags in mList;
            // each selected number gets a trailing comma.
            sbClientId = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isStatus()) {
                    sbClientId.append(mList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Strips the trailing comma: "" splits to one empty element and stays ""; "A," splits
            // to [A] and becomes "A"; "A,B," splits to two elements, so the last character is cut
            // to give "A,B".
            if (sbClientId.toString().split(",").length == 1) {
                employeeNos = sbClientId.toString().replace(",", "");
                Log.e("soStatus111",""+employeeNos);
            } else {
                employeeNos = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("soStatus",""+employeeNos);

            }
            // Same button rule as after loading: a count of 0 gives a grey, disabled button, and
            // any other count gives a blue button with the count in its label.
            if (showIndex == 0) {
                tv_transfer.setText("转移");
                llNext.setEnabled(false);
                llNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tv_transfer.setTextColor(getResources().getColor(R.color.main_text_color));
            } else {
                tv_transfer.setText("转移(" + showIndex + ")");
                llNext.setEnabled(true);
                llNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tv_transfer.setTextColor(getResources().getColor(R.color.common_color_white));
            }

        });
    }

    @Override
    public void initListener() {
        llNext.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        etSearch.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(TransferThreadThreeActivity.this);
        // The first load passes search unset, because the field is only assigned when the clear
        // icon resets it.
        presenter.getSelectSalesClueListData(search, "2", employeeNo);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_sale_three;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the search screen launched from the et_search click; only a
        // RESULT_OK return carries the updated list.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The returned list is the one handed to the search screen as "dataList", with its
            // selection flags changed there. It replaces mList wholesale before employeeNos is
            // rebuilt the same way as after a tap.
            List<SaleItemBean> dataList = (List<SaleItemBean>) data.getSerializableExtra("searchDataList");
            mList.clear();
            mList.addAll(dataList);
            sbClientId = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isStatus()) {
                    sbClientId.append(mList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbClientId.toString().split(",").length == 1) {
                employeeNos = sbClientId.toString().replace(",", "");
                Log.e("soStatus111",""+employeeNos);
            } else {
                employeeNos = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("soStatus",""+employeeNos);
            }
            // Recounted from the returned flags instead of adjusted, because the search screen may
            // have toggled any number of rows.
            showIndex = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isStatus()) {
                    showIndex++;
                }
            }
            if (showIndex == 0) {
                tv_transfer.setText("转移");
                llNext.setEnabled(false);
                llNext.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tv_transfer.setTextColor(getResources().getColor(R.color.main_text_color));
            } else {
                tv_transfer.setText("转移(" + showIndex + ")");
                llNext.setEnabled(true);
                llNext.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tv_transfer.setTextColor(getResources().getColor(R.color.common_color_white));
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_next:
                // Nothing is sent when no clue record ids were passed in. The post only happens
                // after the bottom confirmation dialog is clicked, using the map built at the time
                // of the tap.
                if (!TextUtils.isEmpty(clueRecordIds)) {
                    Map<String, Object> map = new HashMap();
                    map.put("all", all);
                    map.put("clueRecordIds", clueRecordIds);
                    map.put("employeeNo", employeeNo);
                    map.put("employeeNos", employeeNos);
                    map.put("isDistribute", "1");
                    map.put("strategy", "0");
                    UIUtils.alertBottomClientTransfer(TransferThreadThreeActivity.this, new UIUtils.OnBottomTransferViewClick() {
                        @Override
                        public void onClick() {
                            presenter.postDistributeClueBack(map);
                        }
                    });
                }
                break;
            case R.id.ll_finish:
                finish();
                break;
            case R.id.search_img_delete:
                etSearch.setText("");
                mList.clear();
                search = "";
                showLoadDialog(TransferThreadThreeActivity.this);
                presenter.getSelectSalesClueListData(search, "2", employeeNo);
                break;
            case R.id.et_search:
                Bundle b = new Bundle();
                // Passes the full current list so the search screen can carry over and edit the
                // selection flags; the edited list comes back in onActivityResult.
                b.putSerializable("dataList", (Serializable) mList);
                b.putString("employeeNo", employeeNo);
                startActivityForResult(TransferThreadThreeSearchActivity.class, b,0);
                break;
        }
    }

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
