/*
 * Lists car series from the presenter and opens CarTypeActivity for the tapped series, using
 * request code 50002. A RESULT_OK reply is passed on to this activity's caller and this screen
 * then finishes. getListAllCarSeriesSuccess fills seriesList, which the adapter draws, and a
 * parallel data list that wraps the same series objects, so a row position indexes both. The click
 * handler reads the series from data, not from seriesList.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 车系选择
 */
public class CarSeriesActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {

    private ListView lvSeries;
    private CommonAdapter<SeriesBean> seriesAdapter;
    private List<SeriesBean> seriesList = new ArrayList<>();
    /**
     * Parallel to seriesList by index; it stays null until the first successful response.
     */
    private List<SingleTextPojo> data;

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_series;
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

        initTitleBar(getString(R.string.car_series));

        initListView();
    }

    private void initListView() {
        lvSeries = findViewById(R.id.lv_series);
        // Each row shows the series' type name with its arrow made visible.
        seriesAdapter = new CommonAdapter<SeriesBean>(ContextHelper.getContext(), seriesList, R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, SeriesBean baseModel, int position) {
                holder.setText(R.id.library_base_item_single_show_text, baseModel.getTypeName());
                holder.setVisible(R.id.library_base_item_single_show_arrow, true);
            }
        };

        lvSeries.setAdapter(seriesAdapter);
        lvSeries.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(CarSeriesActivity.this, CarTypeActivity.class);
            // The wrapped object is cast back to SeriesBean, the type it was stored as in
            // getListAllCarSeriesSuccess.
            intent.putExtra("series_bean", (SeriesBean) data.get(position).getPojo());
            startActivityForResult(intent, 50002);

        });
    }


    @Override
    public void doBusiness() {
        // Starts the series request that later fills both lists.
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
        // data is rebuilt on every call, while seriesList is appended to.
        this.data = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            SeriesBean series = data.getData().get(i);
            // Each entry wraps the series' type together with the series itself.
            this.data.add(new SingleTextPojo(series.getType(), series));
            seriesList.add(series);
        }
        // Redraws the rows after all series have been added.
        seriesAdapter.notifyDataSetChanged();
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
        // Only OK results are forwarded; a cancel keeps this list showing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case (50002): {
                    // Relays the child's data intent unchanged to the caller.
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
