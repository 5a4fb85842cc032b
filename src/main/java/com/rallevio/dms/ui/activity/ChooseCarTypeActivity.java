/*
 * Lists vehicle models fetched through a presenter and returns the one the user taps to the
 * calling screen. doBusiness shows a loading dialog and requests the list. chooseCarTypeSuccess
 * adds the received entries to carTypeLists and refreshes the adapter, and both result callbacks
 * close the dialog. A tap puts the entry's carId and modelName into the result Intent with
 * RESULT_OK and finishes.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChooseCarTypeBean;
import com.rallevio.dms.presenter.IChooseCarTypePresenter;
import com.rallevio.dms.presenter.impl.ChooseCarTypePresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.ContextHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择品牌车型
 */
public class ChooseCarTypeActivity extends BaseActivity<ChooseCarTypePresentImp> implements IChooseCarTypePresenter.IChooseCarTypeView {
    private ListView lv_choose_car_type;
    /**
     * Backing list shared by the adapter and the item click handler. ListView positions are used
     * directly as indexes into it, so both must see the same order.
     */
    private List<ChooseCarTypeBean.DataBean> carTypeLists = new ArrayList<>();
    private CommonAdapter<ChooseCarTypeBean.DataBean> carTypeAdapter;
    @Override
    public int bindLayout() {
        return R.layout.activity_choose_car_type;
    }

    @Override
    public void initParam(Bundle parms) {

    }

    @Override
    protected ChooseCarTypePresentImp getPresenter() {
        return new ChooseCarTypePresentImp(this);
    }

    @Override
    public void initView(View view) {
        initTitleBar("选择车型");
        lv_choose_car_type = (ListView) findViewById(R.id.lv_choose_car_type);
        initListView();
    }

    private void initListView() {
        carTypeAdapter = new CommonAdapter<ChooseCarTypeBean.DataBean>(ContextHelper.getContext(), carTypeLists, R.layout.item_choose_car_type) {
            @Override
            public void convert(ViewHolder holder, ChooseCarTypeBean.DataBean item, int position) {
                // Each row shows the entry's license tag and model name, filled into the item
                // layout for its position.
                holder.setText(R.id.tv_license_tag, item.getLicenseTag());
                holder.setText(R.id.tv_car_type, item.getModelName());
            }
        };
        lv_choose_car_type.setAdapter(carTypeAdapter);
        lv_choose_car_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes carTypeLists directly, which holds because no header views are
                // added to this ListView.
                String carId = carTypeLists.get(position).getCarId();
                String modelName = carTypeLists.get(position).getModelName();
                Intent intent = new Intent();
                intent.putExtra("carId",carId);
                intent.putExtra("modelName",modelName);
                // Callers read the choice from the result extras "carId" and "modelName". Leaving
                // without a tap never reaches this line, so RESULT_OK is not set.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {
        // The dialog stays up until the presenter calls either chooseCarTypeSuccess or
        // chooseCarTypeFail, since only those close it.
        showLoadDialog(this);
        presenter.chooseCarType();
    }

    @Override
    public void chooseCarTypeSuccess(ChooseCarTypeBean chooseCarTypeBean) {
        closeLoadingDialog();
        if (chooseCarTypeBean != null && chooseCarTypeBean.getData() != null) {
            List<ChooseCarTypeBean.DataBean> data = chooseCarTypeBean.getData();
            // Results are appended, not replaced. A null bean or data list leaves the list as it
            // was and only closes the dialog.
            carTypeLists.addAll(data);
            carTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void chooseCarTypeFail() {
        closeLoadingDialog();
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
