/*
 * Lists the dictionary codes of the type passed in as data_dict_type and returns the one the user
 * taps to the calling activity. initListView first reads the codes from the local SQLite table.
 * Only when none are stored does it ask the presenter, whose getTcCodeTypeListSuccess callback
 * appends the fetched codes. Two lists are filled in step: tcList backs the adapter, and data is
 * indexed by the clicked position, so both must keep the same order. The remaining view callbacks
 * belong to the presenter's interface and do nothing here.
 */
package com.rallevio.dms.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.Dict_data_TCCodeBean1;
import com.rallevio.dms.bean.SingleTextPojo;
import com.rallevio.dms.presenter.ICarIndexPresenter;
import com.rallevio.dms.presenter.impl.CarIndexPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户类型
 */

public class CustomerTypeActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();

    /**
     * Each code wrapped with its Chinese description. The click handler reads the code back from
     * here by position, so it must match tcList entry for entry.
     */
    private List<SingleTextPojo> data = new ArrayList<>();
    private ListView lv_customer_type;
    private String data_dict_type;

    @Override
    public void getTcCodeTypeListSuccess(NormalListResult<Dict_data_TCCodeBean> paramResult) {
        if(paramResult != null && paramResult.getData() != null){
            for (int i = 0; i < paramResult.getData().size(); i++) {
                Dict_data_TCCodeBean dictDataTCPojo = paramResult.getData().get(i);
                data.add(new SingleTextPojo(dictDataTCPojo.getCodeCnDesc(),dictDataTCPojo));
                tcList.add(dictDataTCPojo);
            }
        }
        // The adapter refresh is posted to the UI thread, whichever thread delivers the result.
        CustomerTypeActivity.this.runOnUiThread(() -> {
            tcAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getTcCodeTypeListSuccess1(NormalListResult<Dict_data_TCCodeBean1> paramResult) {

    }

    @Override
    public void getListAllCarTypeSuccess(NormalListResult<CarTypeBean> paramResult) {

    }

    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> paramResult) {

    }



    @Override
    public void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> paramResult) {

    }

    @Override
    public void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> paramResult) {

    }

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public void initParam(Bundle paramBundle) {
        // The bundle is read without a null check, so the caller must always pass one carrying
        // data_dict_type.
        data_dict_type = (String) paramBundle.get("data_dict_type");
        Log.e("data_dict_type",data_dict_type);
    }

    @Override
    public void initView(View paramView) {
        initTitleBar("客户类型");
        lv_customer_type = (ListView) findViewById(R.id.lv_customer_type);
        initListView();
    }
    private void initListView() {
        // Each row shows the code's Chinese description. The shared row layout's arrow is hidden
        // because a tap ends the selection rather than opening another level.
        tcAdapter = new CommonAdapter<Dict_data_TCCodeBean>(ContextHelper.getContext(),tcList,R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, Dict_data_TCCodeBean o, int position) {
                holder.setText(R.id.library_base_item_single_show_text,o.getCodeCnDesc());
                holder.setVisible(R.id.library_base_item_single_show_arrow,false);
            }
        };
        lv_customer_type.setAdapter(tcAdapter);
        lv_customer_type.setOnItemClickListener((parent, view, position, id) -> {
            // The chosen code goes back as the "DataDictPojo" extra with RESULT_OK, and the screen
            // closes so the caller receives it in onActivityResult.
            Intent data = new Intent();
            data.putExtra("DataDictPojo",
                    (Dict_data_TCCodeBean)CustomerTypeActivity.this.data.get(position).getPojo());
            Log.e("DataDictPojo",CustomerTypeActivity.this.data.get(position).getPojo()
                    .toString());
            setResult(Activity.RESULT_OK,data);
            finish();
        });
        // Stored codes win; the network request is made only for a type that has no local entries.
        if(SqlLiteUtil.getTcCodeListByType(this,data_dict_type).size() >0){
            List<Dict_data_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, data_dict_type);
            for (int i = 0; i < tcCodeListByType.size(); i++) {
                data.add(new SingleTextPojo(tcCodeListByType.get(i).getCodeCnDesc(),tcCodeListByType.get(i)));
                tcList.add(tcCodeListByType.get(i));

            }
        }else{
            presenter.getTcCodeListBean(data_dict_type);
        }
    }

    @Override
    public void onViewClick(View paramView) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_type;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_white;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.common_color_white;
    }

}
