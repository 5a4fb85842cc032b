/*
 * Second-level picker that lists the child entries of dictionary type data_dict_type under a
 * parent code, read from the local database through SqlLiteUtil. The parent code comes from the
 * DataDictPojo entry sent by ClientResourceActivity, otherwise from a codeId extra. Rows whose
 * description equals a fixed label are drawn on grey and ignore taps. Tapping any other row
 * returns that entry as DataDictPojo2 with RESULT_OK, which ClientResourceActivity combines with
 * the first-level choice.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
        ClientResourceTwoActivity extends BaseActivity {

    private ListView lvClientResource;

    private List<SingleTextPojo> data = new ArrayList<>();
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;
    private String data_dict_type;
    private String codeId;
    /**
     * Parent entry chosen on the first level; when present, its code id selects which children are
     * listed.
     */
    private Dict_data_TCCodeBean dataDictPojo;
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            data_dict_type = (String) bundle.get("data_dict_type");
            // The caller in ClientResourceActivity stores the tapped first-level entry under this
            // key.
            dataDictPojo = (Dict_data_TCCodeBean) bundle.getSerializable("DataDictPojo");
            codeId = (String) bundle.get("codeId");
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
                LinearLayout view = holder.getView(R.id.item);
                // Sets the background on both branches because rows are recycled. A row that last
                // showed the fixed label would otherwise stay grey after being reused for another
                // entry.
                if (pojo.getCodeCnDesc().equals("云端计划")) {
                    view.setBackgroundColor(getResources().getColor(R.color.bg_grey_f6));
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.common_color_white));
                }
            }
        };

        lvClientResource.setAdapter(tcAdapter);

        lvClientResource.setOnItemClickListener((parent, view, position, id) -> {
            LinearLayout layout = view.findViewById(R.id.item);
            TextView textView = view.findViewById(R.id.library_base_item_single_show_text);
            // Matches the row by its displayed text, so the label row stays on screen and returns
            // nothing when tapped.
            if (!textView.getText().toString().equals("云端计划")) {
                layout.setBackgroundColor(getResources().getColor(R.color.common_color_white));
                Intent intent = new Intent();
                intent.putExtra("DataDictPojo2", (Dict_data_TCCodeBean) data.get(position).getPojo());
                Log.e("DataDictPojo2",data.get(position).getPojo().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Log.e("缓存tcCode大小", "" + SqlLiteUtil.getTcCodeListByType(ClientResourceTwoActivity.this, data_dict_type).size());
        //从数据库中查询

        if (dataDictPojo != null) {
            codeId = dataDictPojo.getCodeId();
        } else if (codeId != null) {
            codeId = getIntent().getStringExtra("codeId");
        }

        // Unlike the other second-level page, every stored child entry is listed here with no code
        // filter.
        if (SqlLiteUtil.getSecondListByType(ClientResourceTwoActivity.this, data_dict_type, codeId).size() > 0) {

            List<Dict_data_TCCodeBean> tcList1 = new ArrayList<>();
            tcList1 = SqlLiteUtil.getSecondListByType(ClientResourceTwoActivity.this, data_dict_type, codeId);
            for (int i = 0; i < tcList1.size(); i++) {
                data.add(new SingleTextPojo(tcList1.get(i).getCodeCnDesc(), tcList1.get(i)));
                tcList.add(tcList1.get(i));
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
        return R.layout.activity_client_resource_two;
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
