/*
 * Lets the user pick one or more sales staff and distribute the leads passed in by the launcher to
 * them. The staff list is loaded once in doBusiness into mList, which the adapter, the row toggle
 * and the search screen round trip all share. Each selection change rebuilds the comma-joined
 * employeeNos string and the count shown on the distribute button. After a successful post it
 * broadcasts a refresh both locally and system-wide and closes itself, and it also closes the lead
 * distribution screen when opened with isCome "2".
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SaleItemBean;
import com.rallevio.dms.presenter.ISelectSalesListPresenter;
import com.rallevio.dms.presenter.impl.SelectSalesListPresentImp;
import com.rallevio.dms.ui.adapter.SalePersonAdapter;
import com.rallevio.dms.ui.adapter.TestArrayAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.IosAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSalesActivity extends BaseActivity<SelectSalesListPresentImp> implements AdapterView.OnItemClickListener, ISelectSalesListPresenter.ISelectSalesListView {

    private TextView et_search;
    private ListView lvSales;
    private Button tvDistribute;
    private SalePersonAdapter mAdapter;
    private List<SaleItemBean> mList =  new ArrayList<>();
    /**
     * Passed in by the launcher and sent unchanged with the distribution request; the distribute
     * tap does nothing while it is empty.
     */
    private String clueRecordIds;
    private String isCome;
    private int all;
    /**
     * Comma-joined employee numbers of the selected rows, e.g. "E1,E2"; null until the first
     * selection change.
     */
    private String employeeNos;
    private StringBuilder sbClientId;
    /**
     * Number of selected rows shown in the button label; moved by one per toggle and recounted
     * from scratch after the search screen returns.
     */
    private int showIndex= 0;
    private Spinner spSelect;
    private List<String> mStringArray;
    private ArrayAdapter<String> spAdapter;


    /*
    * 跳转到搜索销售人员界面的请求码
    * */
    private final int JUMP_TO_SEARCH = 100;

    @Override
    protected SelectSalesListPresentImp getPresenter() {
        return new SelectSalesListPresentImp(this);
    }


    @Override
    public void initParam(Bundle bundle) {
        // all is read with getInt, so it is 0 when the bundle lacks it.
        clueRecordIds = bundle.getString("clueRecordIds");
        isCome = bundle.getString("isCome");
        all = bundle.getInt("all");
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.select_sales));
        tvDistribute = findViewById(R.id.tv_distribute);
        lvSales = findViewById(R.id.lv_sales);
        spSelect = (Spinner) findViewById(R.id.sp_select);
        mStringArray = new ArrayList<>();
        // Labels for the spinner; choosing one only raises a toast, and the request built in
        // onViewClick sets strategy to "0" either way.
        mStringArray.add("平均分配");
        mStringArray.add("随机分配");
        spAdapter = new TestArrayAdapter(SelectSalesActivity.this, mStringArray);
        spSelect.setAdapter(spAdapter);
        spSelect.setOnItemSelectedListener(new SelectSalesActivity.ItemSelectedListenerImpl());
        //listview
        initListView();

        et_search = findViewById(R.id.et_search);


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_sales;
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
    public void getSelectSalesListSuccess(NormalListResult<SaleItemBean> saleItemBeanNormalListResult) {
        // Appends a copy of each returned employee with the selection cleared; a null data list
        // leaves mList unchanged.
        closeLoadingDialog();
        if(saleItemBeanNormalListResult.getData() != null) {
            for (int i = 0; i< saleItemBeanNormalListResult.getData().size(); i ++ ) {
                mList.add(new SaleItemBean(saleItemBeanNormalListResult.getData().get(i).getEmployeeNo(), saleItemBeanNormalListResult.getData().get(i).getEmployeeName(), saleItemBeanNormalListResult.getData().get(i).getClueCount(), saleItemBeanNormalListResult.getData().get(i).getPotentialCustomerCount(), false));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSelectSalesClueListSuccess(NormalListResult<SaleItemBean> saleItemBeanNormalListResult) {

    }

    @Override
    public void postDistributeClueBackSucc() {
        showToast("分配成功");
        // Sent through LocalBroadcastManager and again as a global broadcast, so receivers
        // registered either way get the "refresh" extra.
        Intent intent = new Intent("android.intent.action.HOME_FRAGMENT");
        intent.putExtra("data","refresh");
        //LocalBroadcastManager自带的发送广播的方法,传递参数和BroadCastReceiver相同
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        sendBroadcast(intent);

        finish();
        // When isCome is "2", the lead distribution screen is closed as well through its static
        // instance.
        if("2".equals(isCome)) {
            // 线索分配界面的销毁
            DistributeThreadActivity.instance.finish();
        }
    }

    /**
     * 初始化ListView
     */
    private void initListView() {

        mAdapter = new SalePersonAdapter(getApplicationContext(), mList);
        lvSales.setAdapter(mAdapter);
        lvSales.setOnItemClickListener(this);

    }

    @Override
    public void initListener() {
        tvDistribute.setOnClickListener(this);
        et_search.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(SelectSalesActivity.this);
        presenter.getSelectSalesListData("TELSALER", "", "1", "");
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_distribute) {
            Log.e("all",  all+"");
            Log.e("clueRecordIds", clueRecordIds);
            Log.e("employeeNos", employeeNos);

            // Nothing happens without lead ids; otherwise the request waits for confirmation in
            // the dialog.
            if(!TextUtils.isEmpty(clueRecordIds)) {
                Map<String, Object> map = new HashMap<>();
                map.put("all", all);
                map.put("clueRecordIds", clueRecordIds);
                map.put("employeeNos", employeeNos);
                map.put("isDistribute", "0");
                map.put("strategy", "0");
                new IosAlertDialog(this).builder()
                        .setCancelable(false)
                        .setMsg("确定是否分配？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.postDistributeClueBack(map);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        } else if(id == R.id.et_search) {// 跳转到搜索销售专员界面
            Bundle bd = new Bundle();
            // The whole list, with the current selection flags, goes to the search screen, which
            // sends back a full replacement list.
            bd.putSerializable("dataList", (Serializable) mList);
            startActivityForResult(SelectSalesSearchActivity.class, bd ,JUMP_TO_SEARCH);
        }
    }

    @Override
    public void postDistributeClientBackSucc() {
    }

    /**
     * 选择销售人员（可多选）
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles the tapped row, then rebuilds employeeNos from every selected row instead of
        // patching the previous string.
        SaleItemBean item = mList.get(position);
        // 更改状态
        item.status = !item.status;

        // mAdapter:notifyDataSetChanged方法的作用更新。
        mAdapter.notifyDataSetChanged();

        if(item.status) {
            showIndex ++;
        } else {
            showIndex --;
        }

        // 拼接employeeNo数据
        sbClientId = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).isStatus()) {
                sbClientId.append(mList.get(i).getEmployeeNo()).append(",");
            }
        }

        // 判断拼接字符串中是否含，
        String[] arrayList = sbClientId.toString().split(",");
        if(arrayList.length == 1) {
            employeeNos = sbClientId.toString().replace(",","");
            Log.e("soStatus111", "" + employeeNos);
        } else {
            employeeNos = sbClientId.substring(0,sbClientId.length() -1);
            Log.e("soStatus", "" + employeeNos);
        }

        // An empty employeeNos disables the button and greys it; any selection enables it and
        // turns it blue.
        isDistribute(employeeNos);
        if(showIndex == 0) {
            tvDistribute.setText("分配");
        } else {
            tvDistribute.setText("分配("+showIndex+")");
        }

    }

    /**
     * 是否可点击变色
     * @param employeeNos 已选人员编号
     */
    private void isDistribute(String employeeNos) {
        if(TextUtils.isEmpty(employeeNos)) {
            tvDistribute.setEnabled(false);
            tvDistribute.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
            tvDistribute.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            tvDistribute.setEnabled(true);
            tvDistribute.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            tvDistribute.setTextColor(getResources().getColor(R.color.common_color_white));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 搜索页面返回的选择结果
        if(requestCode == JUMP_TO_SEARCH && resultCode == RESULT_OK) {
            // Refills mList in place so the adapter, which holds the same list, shows the
            // selection made on the search screen.
            List<SaleItemBean> searchDataList = (List<SaleItemBean>) data.getSerializableExtra("searchDataList");

            mList.clear();
            mList.addAll(searchDataList);


            // 拼接employeeNo数据
            sbClientId = new StringBuilder();
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).isStatus()) {
                    sbClientId.append(mList.get(i).getEmployeeNo()).append(",");
                }
            }

            // 判断拼接字符串中是否含，
            String[] arrayList = sbClientId.toString().split(",");
            if(arrayList.length == 1) {
                employeeNos = sbClientId.toString().replace(",","");
                Log.e("soStatus111", "" + employeeNos);
            } else {
                employeeNos = sbClientId.substring(0,sbClientId.length() -1);
                Log.e("soStatus", "" + employeeNos);
            }

            // The count is rebuilt here because toggles made on the search screen never passed
            // through onItemClick.
            showIndex = 0;
            for (int i = 0; i < searchDataList.size(); i++) {
                if(searchDataList.get(i).isStatus()) {
                    showIndex ++;
                }
            }


            // Same enable and styling rule as isDistribute, keyed on the count instead of the
            // string.
            if(showIndex == 0) {
                tvDistribute.setText("分配");
                tvDistribute.setEnabled(false);
                tvDistribute.setBackgroundResource(R.drawable.library_base_bg_gray_corner);
                tvDistribute.setTextColor(getResources().getColor(R.color.main_text_color));
            } else {
                tvDistribute.setText("分配("+showIndex+")");
                tvDistribute.setEnabled(true);
                tvDistribute.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                tvDistribute.setTextColor(getResources().getColor(R.color.common_color_white));
            }


            mAdapter.notifyDataSetChanged();
        }
    }

    // 分配方式下拉框的选择监听
    private class ItemSelectedListenerImpl implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only shows the chosen label as a toast.
            ToastUtils.showShort(ContextHelper.getContext(), spSelect.getSelectedItem().toString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
