/*
 * First step of a two-level dictionary picker for the type passed in as data_dict_type. The list
 * is filled from the local database through SqlLiteUtil when that has entries, otherwise by a
 * presenter request. Both paths keep only codes "01", "07" and "08" and add each kept entry to
 * data and tcList in the same order. Tapping a row opens ClientResourceTwoActivity for the second
 * level. When that returns RESULT_OK, the first- and second-level entries are passed back to this
 * activity's caller together.
 */
package com.rallevio.dms.ui.activity;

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

public class ClientResourceActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {

    private ListView lvClientResource;
    /**
     * data and tcList grow in step, so index i in both refers to the same entry. The adapter draws
     * tcList while the click handler reads data.
     */
    private List<SingleTextPojo> data = new ArrayList<>();
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;
    private String data_dict_type;
    /**
     * Request code for ClientResourceTwoActivity, checked again in onActivityResult.
     */
    private final int CLIENT_RESOURCE_TWO = 100;
    /**
     * Remembers the tapped first-level entry so onActivityResult can return it together with the
     * second-level choice.
     */
    private Dict_data_TCCodeBean bean;

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        // Reads the dictionary type supplied by the caller; every query in this activity uses it.
        data_dict_type = (String) bundle.get("data_dict_type");
        Log.e("data_dict_type", data_dict_type);
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.client_resource));
        initListView();
    }

    private void initListView() {
        lvClientResource = (ListView) findViewById(R.id.lv_client_resource);
        tcAdapter = new CommonAdapter<Dict_data_TCCodeBean>(ContextHelper.getContext(), tcList, R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, Dict_data_TCCodeBean pojo, int pos) {
                holder.setText(R.id.library_base_item_single_show_text, pojo.getCodeCnDesc());
                holder.setVisible(R.id.library_base_item_single_show_arrow, false);
            }
        };

        lvClientResource.setAdapter(tcAdapter);

        lvClientResource.setOnItemClickListener((parent, view, position, id) -> {

            // The row's entry becomes the parent for the next page. The second level is always
            // opened with type "CONTACTROAD2", whatever data_dict_type this page was given.
            bean = (Dict_data_TCCodeBean) data.get(position).getPojo();
            Bundle bundle = new Bundle();
            bundle.putSerializable("DataDictPojo", bean);
            bundle.putString("data_dict_type","CONTACTROAD2");
            startActivityForResult(ClientResourceTwoActivity.class, bundle, CLIENT_RESOURCE_TWO);
        });

        Log.e("缓存tcCode大小", "" + SqlLiteUtil.getTcCodeListByType(ClientResourceActivity.this, data_dict_type).size());
        //从数据库中查询
        if (SqlLiteUtil.getTcCodeListByType(ClientResourceActivity.this, data_dict_type).size() > 0) {
            List<Dict_data_TCCodeBean> tcList1 = new ArrayList<>();
            tcList1 = SqlLiteUtil.getTcCodeListByType(ClientResourceActivity.this, data_dict_type);
            for (int i = 0; i < tcList1.size(); i++) {
                // Keeps only the three listed code ids; every other stored entry of this type is
                // dropped.
                if (tcList1.get(i).getCodeId().equals("01") ||
                        tcList1.get(i).getCodeId().equals("07") ||
                        tcList1.get(i).getCodeId().equals("08")) {
                    data.add(new SingleTextPojo(tcList1.get(i).getCodeCnDesc(), tcList1.get(i)));
                    tcList.add(tcList1.get(i));
                }
            }
            tcAdapter.notifyDataSetChanged();
        } else {
            // Fallback when nothing is stored; the result arrives later in
            // getTcCodeTypeListSuccess.
            presenter.getTcCodeListBean(data_dict_type);
        }


    }

    @Override
    public void getTcCodeTypeListSuccess1(NormalListResult<Dict_data_TCCodeBean1> carIndexListResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. Backing out of the second level returns no RESULT_OK, so
        // this page stays open for another choice.
        if (resultCode == RESULT_OK && data != null && requestCode == CLIENT_RESOURCE_TWO) {
            Dict_data_TCCodeBean tcCodeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo2");
            Intent intent = new Intent();
            intent.putExtra("DataDictPojo", bean);
            intent.putExtra("DataDictPojo2", tcCodeBean);
            setResult(RESULT_OK, intent);
            finish();
        }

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

    @Override
    public int bindLayout() {
        return R.layout.client_resource_activity;
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Applies the same three-code filter as the database path, so both sources produce the same
     * list shape.
     */
    @Override
    public void getTcCodeTypeListSuccess(NormalListResult<Dict_data_TCCodeBean> carIndexListResult) {
        if (carIndexListResult != null && carIndexListResult.getData() != null) {
            for (int i = 0; i < carIndexListResult.getData().size(); i++) {
                Dict_data_TCCodeBean cities = carIndexListResult.getData().get(i);
                if (cities.getCodeId().equals("01") ||
                        cities.getCodeId().equals("07") ||
                        cities.getCodeId().equals("08")) {
                    data.add(new SingleTextPojo(cities.getCodeCnDesc(), cities));
                    tcList.add(cities);
                }
            }
        }
        // The adapter refresh is posted with runOnUiThread, so it runs on the main thread
        // whichever thread delivers this callback.
        runOnUiThread(()->{
            tcAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void getListAllCarTypeSuccess(NormalListResult<CarTypeBean> carIndexListResult) {

    }

    @Override
    public void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> carIndexListResult) {

    }

    @Override
    public void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> carIndexListResult) {

    }

    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> carIndexListResult) {

    }

}
