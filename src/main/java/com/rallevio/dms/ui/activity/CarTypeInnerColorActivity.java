/*
 * Last step of the pick: lists interior colours and returns the whole selection to the screen that
 * started it. initView reads the series, type and exterior colour beans passed down from
 * CarTypeOutColorActivity, doBusiness requests the interior colours for the series type, and
 * getListAllCarInnerColorSuccess fills the adapter's list and the parallel data list. Tapping a
 * colour or the anyway row sets RESULT_OK with all four selection keys and finishes.
 * CarTypeOutColorActivity and then CarTypeActivity pass that result back up through their
 * onActivityResult.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 内饰颜色
 */
public class CarTypeInnerColorActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {
    private LinearLayout llAnyway;
    private ListView lvCarColor;
    /**
     * This field and the next two hold beans received from the earlier screens; they are not
     * changed here, only copied into the result intent.
     */
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    private CarTypeOutColorBean carTypeOutColorBean;
    /**
     * Backing list shared with the adapter, filled only by the success callback.
     */
    private List<CarTypeInnerColorBean> carColorList = new ArrayList<>();
    private CommonAdapter<CarTypeInnerColorBean> carColorAdapter;
    /**
     * Wrappers for each loaded colour, in the same order as carColorList; null until the first
     * load succeeds.
     */
    private List<SingleTextPojo> data;

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_color;
    }

    @Override
    public void onViewClick(View v) {
        // Keeps the type and exterior colour already chosen and leaves only the interior colour
        // key as an empty string, with "anyway" carrying the label for an unrestricted interior
        // colour.
        if (v.getId() == R.id.ll_anyway) {
            Intent intent = new Intent();
            intent.putExtra("series_bean", seriesBean);
            intent.putExtra("car_type_bean", carTypeBean);
            intent.putExtra("car_index_bean", carTypeOutColorBean);
            intent.putExtra("car_color_bean", "");
            intent.putExtra("anyway", "内饰颜色不限");
            setResult(RESULT_OK, intent);
            finish();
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
    public void initView(View view) {
        llAnyway = (LinearLayout) findViewById(R.id.ll_anyway);
        initTitleBar(getString(R.string.car_color));
        seriesBean = (SeriesBean) getIntent().getSerializableExtra("series_bean");
        carTypeBean = (CarTypeBean) getIntent().getSerializableExtra("car_type_bean");
        // Read under "car_index_bean", the key CarTypeOutColorActivity uses for its chosen
        // exterior colour.
        carTypeOutColorBean = (CarTypeOutColorBean) getIntent().getSerializableExtra("car_index_bean");
        initListView();
    }

    private void initListView() {

        lvCarColor = (ListView) findViewById(R.id.lv_car_color);
        carColorAdapter = new CommonAdapter<CarTypeInnerColorBean>(ContextHelper.getContext(), carColorList, R.layout.car_item) {

            @Override
            public void convert(ViewHolder holder, CarTypeInnerColorBean carTypeInnerColorBean, int position) {
                holder.setText(R.id.library_base_item_single_show_text, carTypeInnerColorBean.getTypeName());
                holder.setVisible(R.id.library_base_item_single_show_arrow, true);
            }
        };
        lvCarColor.setAdapter(carColorAdapter);
        // No further screen starts from here. The chosen colour is put in the intent together with
        // the three beans passed in, and the result is returned directly, ending the chain; "come"
        // marks it as an interior colour pick.
        lvCarColor.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("series_bean", seriesBean);
            intent.putExtra("car_type_bean", carTypeBean);
            intent.putExtra("car_index_bean", carTypeOutColorBean);
            intent.putExtra("car_color_bean", (CarTypeInnerColorBean) data.get(position).getPojo());
            intent.putExtra("come", "CarInnerColorBean");
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initListener() {
        llAnyway.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The query uses the series type and the literal "02"; the exterior colour screen calls
        // the same presenter with "01", and carTypeBean plays no part in the query.
        presenter.getListAllCarInnerColor(seriesBean.getType(), "02");
    }

    @Override
    public void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> ret) {

    }

    @Override
    public void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> ret) {
        // Each colour goes into both lists at the same index, so a clicked position finds its bean
        // in data; an empty reply leaves the list empty and only the anyway row usable.
        data = new ArrayList<>();
        for (int i = 0; i < ret.getData().size(); i++) {
            CarTypeInnerColorBean carTypeInnerColorBean = ret.getData().get(i);
            data.add(new SingleTextPojo(carTypeInnerColorBean.getTypeName(), carTypeInnerColorBean));
            carColorList.add(carTypeInnerColorBean);
        }
        carColorAdapter.notifyDataSetChanged();
    }

    /**
     * This callback and the others left empty here belong to the shared view interface; this
     * screen only requests interior colours.
     */
    @Override
    public void getListAllCarTypeSuccess(NormalListResult<CarTypeBean> ret) {

    }

    @Override
    public void getTcCodeTypeListSuccess(NormalListResult<Dict_data_TCCodeBean> ret) {

    }

    @Override
    public void getTcCodeTypeListSuccess1(NormalListResult<Dict_data_TCCodeBean1> ret) {

    }

    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> ret) {


    }

    @Override
    public void initParam(Bundle paramsBundle) {

    }
}
