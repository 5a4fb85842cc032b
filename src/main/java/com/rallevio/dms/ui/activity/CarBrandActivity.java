/*
 * Shows a list of car brands; tapping a brand opens CarSeriesActivity with that brand and two
 * flags, using request code 50002. When that screen returns RESULT_OK, its result intent is passed
 * up to this activity's caller and this screen finishes, so the selection travels back along the
 * chain. brandList backs brandAdapter; doBusiness asks the presenter for the series list, and
 * every view callback implemented here has an empty body.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.Dict_data_TCCodeBean1;
import com.rallevio.dms.bean.SingleTextPojo;
import com.rallevio.dms.presenter.ICarIndexPresenter;
import com.rallevio.dms.presenter.impl.CarIndexPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.CarBrandBean;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeInnerColorBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 品牌选择
 */
public class CarBrandActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {

    private MyListView lvBrand;
    /**
     * Forwarded unchanged to CarSeriesActivity on each tap.
     */
    private boolean is_to_model = false;
    private boolean is_to_color = false;
    private CommonAdapter<CarBrandBean> brandAdapter;
    /**
     * Backs brandAdapter directly, so the click handler below reads the same list the rows are
     * drawn from.
     */
    private List<CarBrandBean> brandList = new ArrayList<>();
    private List<SingleTextPojo> data;

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_brand;
    }

    @Override
    public void initParam(Bundle params) {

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
    public void initView(View view) {
        initTitleBar(getString(R.string.car_brand));
        // is_to_model defaults to true when the extra is absent; is_to_color defaults to false.
        is_to_model = getIntent().getBooleanExtra("is_to_model", true);
        is_to_color = getIntent().getBooleanExtra("is_to_color", false);

        initListView();
    }

    private void initListView() {
        lvBrand = findViewById(R.id.lv_brand);
        // Each row shows the brand name with its arrow made visible.
        brandAdapter = new CommonAdapter<CarBrandBean>(ContextHelper.getContext(), brandList, R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, CarBrandBean baseModel, int position) {
                holder.setText(R.id.library_base_item_single_show_text, baseModel.getBrandName());
                holder.setVisible(R.id.library_base_item_single_show_arrow, true);
            }
        };

        lvBrand.setAdapter(brandAdapter);
        lvBrand.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(CarBrandActivity.this, CarSeriesActivity.class);
            // The item is looked up in brandList, the adapter's own list, at the clicked list
            // position.
            intent.putExtra("car_brand", brandList.get(position));
            intent.putExtra("is_to_model", is_to_model);
            intent.putExtra("is_to_color", is_to_color);
            // The request code 50002 is the one checked in onActivityResult.
            startActivityForResult(intent, 50002);

        });
    }


    @Override
    public void doBusiness() {
        // Starts the presenter's series request; the response arrives in
        // getListAllCarSeriesSuccess.
        presenter.getListAllCarSeries();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> data) {

    }

    @Override
    public void getListAllCarTypeSuccess(NormalListResult<CarTypeBean> data) {

    }

    @Override
    public void getTcCodeTypeListSuccess(NormalListResult<Dict_data_TCCodeBean> data) {

    }

    @Override
    public void getTcCodeTypeListSuccess1(NormalListResult<Dict_data_TCCodeBean1> data) {

    }

    @Override
    public void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> data) {

    }

    @Override
    public void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are forwarded; a cancelled child leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case (50002): {
                    // Passes the child's data intent on unchanged so the caller receives whatever
                    // the deeper screens set.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                }

                default:
                    break;
            }
        }

    }
}
