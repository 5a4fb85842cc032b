/*
 * Second-level picker that lists child entries of dictionary type data_dict_type under the parent
 * code resourceOne. Entries are read only from the local database through SqlLiteUtil, and codes
 * "01" and "02" are left out. Tapping an entry returns it as DataDictPojo2 with RESULT_OK and
 * finishes. If no child entries are stored the list stays empty, because no presenter exists to
 * fetch them.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SingleTextPojo;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户来源二级页面
 */
public class
        ClientResourceTwo2Activity extends BaseActivity {

    private ListView lvClientResource;
    private List<SingleTextPojo> data = new ArrayList<>();
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;
    private String data_dict_type;
    private String resourceOne;
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();

    @Override
    protected IBasePresenter getPresenter() {
        // No presenter backs this page; its data comes only from the local database.
        return null;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Without a bundle both values stay null, and the database query below runs with nulls.
        if (bundle != null) {
            data_dict_type = (String) bundle.get("data_dict_type");
            resourceOne = bundle.getString("resourceOne");
        }
    }

    @Override
    public void initView(View view) {
        initTitleBar("客户来源");
        lvClientResource = (ListView) findViewById(R.id.lv_client_resource);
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

        // data and tcList are filled in step, so position in data matches the row the adapter drew
        // from tcList.
        lvClientResource.setOnItemClickListener((parent, view, position, id) -> {

                Intent intent = new Intent();
                intent.putExtra("DataDictPojo2", (Dict_data_TCCodeBean) data.get(position).getPojo());
                Log.e("DataDictPojo2",data.get(position).getPojo().toString());
                setResult(RESULT_OK, intent);
                finish();
        });

        // This log counts the first-level list of the type, not the second-level list queried
        // below.
        Log.e("缓存tcCode大小", "" + SqlLiteUtil.getTcCodeListByType(ClientResourceTwo2Activity.this, data_dict_type).size());
        //从数据库中查询
        if (SqlLiteUtil.getSecondListByType(ClientResourceTwo2Activity.this, data_dict_type, resourceOne).size() > 0) {

            List<Dict_data_TCCodeBean> tcList1 = new ArrayList<>();
            tcList1 = SqlLiteUtil.getSecondListByType(ClientResourceTwo2Activity.this, data_dict_type, resourceOne);
            for (int i = 0; i < tcList1.size(); i++) {
                // Drops the two listed code ids; every other child entry is shown.
                if (!tcList1.get(i).getCodeId().equals("01") &&
                        !tcList1.get(i).getCodeId().equals("02")) {
                    data.add(new SingleTextPojo(tcList1.get(i).getCodeCnDesc(), tcList1.get(i)));
                    tcList.add(tcList1.get(i));
                }
            }
            tcAdapter.notifyDataSetChanged();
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
    public int bindLayout() {
        return R.layout.activity_client_resource_two2;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }
}
