/*
 * Shows a selectable list of sales staff and submits a transfer of the clue records and customers
 * passed in the launching intent to the staff chosen. doBusiness asks the presenter for the staff
 * list, and getSelectSalesListSuccess appends the results to mList. Row taps toggle each item's
 * status, while showIndex counts the selections and employeeNos holds their comma-joined employee
 * numbers. Tapping the search field hands mList to TransferClientThreeSearchActivity under request
 * code 0, and onActivityResult replaces mList with the list it returns and recomputes both values.
 * The next button posts the transfer after a bottom confirmation, and postDistributeClientBackSucc
 * then returns RESULT_OK and closes the screen.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galnovex.sh.common.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class TransferClientThreeActivity extends BaseActivity<SelectSalesListPresentImp> implements ISelectSalesListPresenter.ISelectSalesListView {
    private LinearLayout llFinish;
    private String[] mStringArray;
    private CommonAdapter<SaleItemBean> mAdapter;
    private Spinner spSelect;
    private ArrayAdapter<String> spAdapter;
    private LinearLayout llNext;
    private MyListView lvSales;
    /**
     * Given to mAdapter when it is built and only changed in place (clear, add, addAll), never
     * reassigned, so each change is followed by notifyDataSetChanged to reach the list view.
     */
    private List<SaleItemBean> mList = new ArrayList<>();
    /**
     * Rebuilt from scratch after every selection change, so it only ever holds the current
     * selection.
     */
    private StringBuilder sbClientId;
    private String employeeNo;   //店销顾问的  id
    /**
     * Comma-joined employee numbers of the selected rows with no trailing comma, empty when
     * nothing is selected; sent as employeeIds in the transfer map.
     */
    private String employeeNos;     //多个list的 id
    private TextView tv_transfer;

    // Rejects emoji input
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Per the InputFilter contract, returning an empty string drops the inserted text, and
            // returning null keeps the input unchanged.
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    protected SelectSalesListPresentImp getPresenter() {
        return new SelectSalesListPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transfer_client_three;
    }

    @Override
    public void initParam(Bundle extras) {

    }

    /**
     * Read from the launching intent in initView and forwarded unchanged in the transfer map.
     */
    private String clueRecordIds = "";
    private String customerIds = "";

    @Override
    public void initView(View mainView) {
        // The extras are read here from getIntent because initParam is left empty.
        clueRecordIds = getIntent().getStringExtra("clueRecordIds");
        customerIds = getIntent().getStringExtra("customerIds");
        employeeNo = getIntent().getStringExtra("employeeNo");
        // Falls back to 100 when the launching intent has no "all" extra.
        all = getIntent().getIntExtra("all", 100);
        llNext = (LinearLayout) findViewById(R.id.ll_next);
        lvSales = (MyListView) findViewById(R.id.lv_sales);
        spSelect = (Spinner) findViewById(R.id.sp_select);
        llFinish = (LinearLayout) findViewById(R.id.ll_finish);
        tv_transfer = ((TextView) findViewById(R.id.tv_transfer));
        etSearch = (TextView) findViewById(R.id.et_search);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        // Must run after lvSales is looked up, since initListView sets the adapter and click
        // listener on it.
        initListView();
    }

    @Override
    public void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> result) {

    }

    /**
     * Appends to mList rather than replacing it, so callers clear mList before asking again; rows
     * are built with status false, so fresh results start unselected, and the button state is then
     * set from showIndex.
     */
    @Override
    public void getSelectSalesListSuccess(NormalListResult<SaleItemBean> result) {
        closeLoadingDialog();
        if (result.getData() != null) {
            for (int i = 0; i < result.getData().size(); i++) {
                mList.add(new SaleItemBean(result.getData().get(i).getEmployeeNo(), result.getData().get(i).getEmployeeName(), result.getData().get(i).getClueCount(), result.getData().get(i).getPotentialCustomerCount(), false));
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
    public void postDistributeClueBackSucc() {

    }

    /**
     * Reached after the presenter accepts the transfer; RESULT_OK tells the launching screen that
     * the transfer succeeded.
     */
    @Override
    public void postDistributeClientBackSucc() {
        ToastUtils.showShort(ContextHelper.getContext(), "转移成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private String search;

    private void initListView() {
        mAdapter = new CommonAdapter<SaleItemBean>(ContextHelper.getContext(), mList, R.layout.sales_item) {
            @Override
            public void convert(ViewHolder holder, SaleItemBean saleItemBean, int position) {
                // Each row shows the employee name and a selected or deselected icon taken from
                // the item's status.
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
            // Flipping status and moving showIndex by one keeps the count equal to the number of
            // selected rows, without a recount.
            saleItemBean.status = !saleItemBean.status;
            if (saleItemBean.status) {
                showIndex++;
            } else {
                showIndex--;
            }
            mAdapter.notifyDataSetChanged();
            sbClientId = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isStatus()) {
                    sbClientId.append(mList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Trailing comma removal, for example: none selected gives "" which splits into one
            // part, so employeeNos is ""; "A," splits into one part and becomes "A"; "A,B," has
            // two parts and the substring drops the last comma, giving "A,B".
            if (sbClientId.toString().split(",").length == 1) {
                employeeNos = sbClientId.toString().replace(",", "");
                Log.e("soStatus111", employeeNos + "");

            } else {
                employeeNos = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("soStatus", employeeNos + "");
            }
            // The button is disabled and grey at zero, and blue and enabled with the count in its
            // label otherwise.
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

    /**
     * Read from the intent in initView and sent as "all" with the transfer.
     */
    private int all;

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_next) {
            // Bundles the intent values and the current selection into the transfer request.
            Map<String, Object> map = new HashMap<>();

            map.put("all", all);
            map.put("clueRecordIds", clueRecordIds);
            map.put("customerIds", customerIds);
            map.put("employeeId", employeeNo);
            map.put("employeeIds", employeeNos);
            // The request is posted only when the bottom dialog's confirm is clicked; the map is
            // built before the dialog opens.
            UIUtils.alertBottomClientTransfer(TransferClientThreeActivity.this, new UIUtils.OnBottomTransferViewClick() {
                @Override
                public void onClick() {
                    presenter.postDistributeClientBack(map);
                }
            });
        } else if (id == R.id.ll_finish) {
            finish();

        } else if (id == R.id.search_img_delete) {
            // mList is cleared before reloading because getSelectSalesListSuccess appends to it.
            etSearch.setText("");
            mList.clear();
            search = "";
            presenter.getSelectSalesListData("SALER", search, "1", employeeNo);
        } else if (id == R.id.et_search) {
            Bundle bundle = new Bundle();
            // The current rows, with their selection status, go to the search screen; request code
            // 0 is the one onActivityResult checks.
            bundle.putSerializable("dataList", (Serializable) mList);
            bundle.putString("employeeNo", employeeNo);

            startActivityForResult(TransferClientThreeSearchActivity.class, bundle, 0);

        }
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    @Override
    public void initListener() {
        llNext.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        etSearch.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The loading dialog opened here is closed in getSelectSalesListSuccess.
        showLoadDialog(this);
        presenter.getSelectSalesListData("SALER", search, "1", employeeNo);
    }

    private TextView etSearch;
    /**
     * Number of selected rows; it drives the label and the enabled state of llNext.
     */
    private int showIndex = 0;
    private ImageView searchImgDelete;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The search screen returns the whole list it was given, with its statuses changed, so
            // it replaces mList entirely.
            List<SaleItemBean> searchDataList = (List<SaleItemBean>) data.getSerializableExtra("searchDataList");
            mList.clear();
            mList.addAll(searchDataList);
            sbClientId = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isStatus()) {
                    sbClientId.append(mList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbClientId.toString().split(",").length == 1) {
                employeeNos = sbClientId.toString().replace(",", "");
                Log.e("soStatus111", employeeNos + "");

            } else {
                employeeNos = sbClientId.substring(0, sbClientId.length() - 1);
                Log.e("soStatus", employeeNos + "");
            }
            // Recounted from the returned list rather than adjusted, since every selection may
            // have changed on the search screen.
            showIndex = 0;
            for (int i = 0; i < searchDataList.size(); i++) {
                if (searchDataList.get(i).isStatus()) {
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
}
