/*
 * Shows a stock overview grouped by car line, filtered by a status code ("0" all, "1" in stock,
 * "2" in transit). The presenter loads the car lines, and the response rows go into mList, which
 * the adapter displays. Tapping a car line row asks for its car types; the response is attached to
 * that row and the row is marked chosen. Tapping a car type opens the detail screen with the
 * current filter. The status radio buttons clear mList and reload with the new code.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ManagerInventoryListBean;
import com.rallevio.dms.bean.ManagerInventoryListData;
import com.rallevio.dms.bean.SecondManagerInventoryListData;
import com.rallevio.dms.bean.SelectCarTypeListBean;
import com.rallevio.dms.presenter.IManagerInventoryPresenter;
import com.rallevio.dms.presenter.impl.ManagerInventoryPresentImp;
import com.rallevio.dms.ui.adapter.FirstAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.util.ArrayList;
import java.util.List;

public class ManagerInventoryActivity extends BaseActivity<ManagerInventoryPresentImp> implements IManagerInventoryPresenter.IManagerInventoryView, FirstAdapter.FistItemClick {

    private RadioGroup radioGroupInventory;
    private ToggleRadioButton radioButtonOne;
    private ToggleRadioButton radioButtonTwo;
    private ListView listView;
    private LinearLayout ll_no_search;
    private TextView tv_no_info;
    private FirstAdapter mAdapter;

    /**
     * Sent with every car-line and car-type request and forwarded to the detail screen. Only
     * getList changes it, based on which radio button is checked.
     */
    private String checkTable = "0";//库存状态:0 全部 1:在库 2:在途
    private List<ManagerInventoryListData> mList = new ArrayList<>();
    private List<SecondManagerInventoryListData> sList = new ArrayList<>();
    /**
     * Index of the car line whose car types were last requested. The success callback has no
     * position of its own and reads this field to pick the row that receives sList.
     */
    private int mPosition;
    private ManagerInventoryListData carLineEntry;
    private SecondManagerInventoryListData carTypeEntry;
    /**
     * In-stock count text from the first carNum entry of the latest response. If no response has
     * carried that entry yet, it stays null and onItemClick forwards the text "null".
     */
    private String selectCarTypeSize;

    @Override
    protected ManagerInventoryPresentImp getPresenter() {
        return new ManagerInventoryPresentImp(this);
    }


    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public void initView(View mRootView) {
        initTitleBar(getString(R.string.manager_inventory));
        initView();
    }

    private void initView() {
        radioGroupInventory = findViewById(R.id.radio_group_inventory);
        radioButtonOne = findViewById(R.id.radio_button_one);
        radioButtonTwo = findViewById(R.id.radio_button_two);
        listView = findViewById(R.id.lv_inventory);
        ll_no_search = findViewById(R.id.ll_no_search);
        tv_no_info = findViewById(R.id.tv_no_info);
        // The adapter is built on mList itself, so rows change only by editing this list and then
        // calling notifyDataSetChanged.
        mAdapter = new FirstAdapter(this, mList, this);
        listView.setAdapter(mAdapter);
        // Both cases call getList, which reads the checked state itself. A cleared group reports
        // -1, which matches no case, so nothing reloads then.
        radioGroupInventory.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_one://在库
                    getList();

                    break;
                case R.id.radio_button_two://在途
                    getList();

                    break;
            }
        });
    }

    @Override
    public void doBusiness() {
        // The first load uses checkTable "0"; the dialog is closed in the response callback.
        showLoadDialog(this);
        presenter.getManagerInventoryList(checkTable);//库存展厅总数list
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_manager_inventory;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

    //库存展厅总数list
    @Override
    public void getManagerInventoryList(ManagerInventoryListBean managerInventoryListBean) {
        // Rows are appended, not replaced. getList clears mList before a filter change, otherwise
        // responses would stack.
        closeLoadingDialog();
        if (managerInventoryListBean.getData() != null) {
            if (managerInventoryListBean.getData().getCarLineList() != null) {
                // A null element still adds an empty entry, so the row count equals the server
                // list size. Null fields are skipped, so the setters never receive null.
                for (int i = 0; i < managerInventoryListBean.getData().getCarLineList().size(); i++) {
                    carLineEntry = new ManagerInventoryListData();
                    if (managerInventoryListBean.getData().getCarLineList().get(i) != null) {
                        if (managerInventoryListBean.getData().getCarLineList().get(i).getCarLineCode() != null) {
                            carLineEntry.setCarLineCode(managerInventoryListBean.getData().getCarLineList().get(i).getCarLineCode());
                        }
                        if (managerInventoryListBean.getData().getCarLineList().get(i).getCarLineName() != null) {
                            carLineEntry.setCarLineName(managerInventoryListBean.getData().getCarLineList().get(i).getCarLineName());
                        }
                        if (managerInventoryListBean.getData().getCarLineList().get(i).getCarLineLock() != null) {
                            carLineEntry.setCarLineLock(managerInventoryListBean.getData().getCarLineList().get(i).getCarLineLock());
                        }
                        if (managerInventoryListBean.getData().getCarLineList().get(i).getCarLineUnLock() != null) {
                            carLineEntry.setCarLineUnLock(managerInventoryListBean.getData().getCarLineList().get(i).getCarLineUnLock());
                        }
                    }
                    mList.add(carLineEntry);
                }
                mAdapter.notifyDataSetChanged();
            }
            if (managerInventoryListBean.getData().getCarNumList() != null && !managerInventoryListBean.getData().getCarNumList().isEmpty()) {
                // Only the first entry counts. For example, inWarehouseNum 12 and onRoadNum 3 give
                // the labels 在库(12) and 在途(3), and selectCarTypeSize becomes "12".
                selectCarTypeSize = managerInventoryListBean.getData().getCarNumList().get(0).getInWarehouseNum() + "";
                radioButtonOne.setText("在库(" + managerInventoryListBean.getData().getCarNumList().get(0).getInWarehouseNum() + ")");
                radioButtonTwo.setText("在途(" + managerInventoryListBean.getData().getCarNumList().get(0).getOnRoadNum() + ")");
            }
            // Both missing data and a car-line list that produced no rows show the same empty
            // message.
            if (mList.size() == 0) {
                listView.setVisibility(View.GONE);
                ll_no_search.setVisibility(View.VISIBLE);
                tv_no_info.setText("暂无库存");
            } else {
                listView.setVisibility(View.VISIBLE);
                ll_no_search.setVisibility(View.GONE);
                tv_no_info.setText("暂无库存");
            }
        } else {
            listView.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无库存");
        }
    }

    @Override
    public void getSelectCarTypeListSuccess(SelectCarTypeListBean selectCarTypeListBean) {
        closeLoadingDialog();
        // A null or empty result leaves mList and the chosen flags unchanged.
        if (selectCarTypeListBean.getData() != null && selectCarTypeListBean.getData().size() > 0) {
            sList.clear();
            for (int i = 0; i < selectCarTypeListBean.getData().size(); i++) {
                carTypeEntry = new SecondManagerInventoryListData();
                carTypeEntry.setCarTypeCode(selectCarTypeListBean.getData().get(i).getCarTypeCode());
                carTypeEntry.setCarTypeName(selectCarTypeListBean.getData().get(i).getCarTypeName());
                carTypeEntry.setCarTypeLock(selectCarTypeListBean.getData().get(i).getCarTypeLock());
                carTypeEntry.setCarTypeUnLock(selectCarTypeListBean.getData().get(i).getCarTypeUnLock());
                sList.add(carTypeEntry);
            }
            //刷新一级条目mList中的二级sList
            for (int i = 0; i < mList.size(); i++) {
                if (i == mPosition) {
                    mList.get(i).setList(sList);
                    mList.get(i).setChoose(true);
                } else {
                    mList.get(i).setChoose(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(String carTypeCode,String carTypeName) {
        Log.e("==carTypeCode", carTypeCode + "");
        Log.e("==carTypeName", carTypeName + "");

        // These keys must match what ManagerInventoryIndexActivity.initParam reads.
        Bundle bundle = new Bundle();
        bundle.putString("carTypeCode", carTypeCode);
        bundle.putString("checkTable", checkTable);//1：在库，2：在途，0：全部
        bundle.putString("carTypeNameSize", selectCarTypeSize + "");
        bundle.putString("carTypeName", carTypeName);
        startActivity(ManagerInventoryIndexActivity.class, bundle);
    }


    //二级条目的点击
    @Override
    public void onTypeCheck(String carTypeCode, int mPosition) {
        // Must be stored before the request, because getSelectCarTypeListSuccess reads it to find
        // the target row.
        this.mPosition = mPosition;
        Log.e("==", "关闭");
        Log.e("==", "mPosition=" + this.mPosition);
        sList.clear();
        showLoadDialog(this);
        // The car line code is looked up by the clicked position, so mList must still hold the
        // rows the adapter displayed.
        presenter.getSelectCarTypeList(mList.get(mPosition).getCarLineCode(), checkTable);//获取库存车系下的车型列表

    }

    private void getList() {
        // Clearing and notifying before the request removes the old rows at once, so the response
        // does not append to the previous filter's rows.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if (radioButtonOne.isChecked()) {//在库
            checkTable = "1";

        } else if (radioButtonTwo.isChecked()) {//在途
            checkTable = "2";
        } else {
            checkTable = "0";
        }
        showLoadDialog(this);
        presenter.getManagerInventoryList(checkTable);//库存展厅总数list
    }

}
