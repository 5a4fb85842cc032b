/*
 * Middle step of the pick: lists the exterior colours for the series and type chosen on
 * CarTypeActivity. initView reads both beans, doBusiness asks the presenter for the colours, and
 * getListAllCarIndexColorSuccess fills the adapter's list and the parallel data list. Tapping a
 * colour starts CarTypeInnerColorActivity with request code 50002, and onActivityResult hands that
 * screen's RESULT_OK reply back to CarTypeActivity unchanged, so the final result is built on the
 * interior colour screen. The anyway row instead returns at once with only the series and type.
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
 * 外饰颜色
 */
public class CarTypeOutColorActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {
    private LinearLayout llAnyway;
    private ListView lvCarIndex;
    /**
     * This field and the next are read from the launching intent and passed on unchanged to the
     * next screen or into the result.
     */
    private SeriesBean seriesBean;
    private CarTypeBean carTypeBean;
    /**
     * Backing list shared with the adapter, filled only by the success callback.
     */
    private List<CarTypeOutColorBean> carTypeIndexList = new ArrayList<>();
    private CommonAdapter<CarTypeOutColorBean> carTypeIndexAdapter;
    /**
     * Wrappers for each loaded colour, in the same order as carTypeIndexList; null until the first
     * load succeeds.
     */
    private List<SingleTextPojo> data;

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_type_index;
    }

    @Override
    public void initParam(Bundle paramsBundle) {

    }

    @Override
    public void onViewClick(View v) {
        // Keeps the series and type already chosen and sets both colour keys to empty strings,
        // with "anyway" carrying the label for an unrestricted exterior colour.
        if (v.getId() == R.id.ll_anyway) {
            Intent intent = new Intent();
            intent.putExtra("series_bean", seriesBean);
            intent.putExtra("car_type_bean", carTypeBean);
            intent.putExtra("car_index_bean", "");
            intent.putExtra("car_color_bean", "");
            intent.putExtra("anyway", "外饰色不限");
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
        initTitleBar(getString(R.string.car_type_index));
        seriesBean = (SeriesBean) getIntent().getSerializableExtra("series_bean");
        carTypeBean = (CarTypeBean) getIntent().getSerializableExtra("car_type_bean");
        initListView();
    }

    private void initListView() {
        lvCarIndex = (ListView) findViewById(R.id.lv_car_index);
        carTypeIndexAdapter = new CommonAdapter<CarTypeOutColorBean>(ContextHelper.getContext(), carTypeIndexList, R.layout.car_item) {

            @Override
            public void convert(ViewHolder holder, CarTypeOutColorBean carTypeOutColorBean, int position) {
                holder.setText(R.id.library_base_item_single_show_text, carTypeOutColorBean.getTypeName());
                holder.setVisible(R.id.library_base_item_single_show_arrow, true);
            }
        };
        lvCarIndex.setAdapter(carTypeIndexAdapter);
        // The clicked position indexes into data, whose order matches the adapter's list, and the
        // chosen colour travels down under "car_index_bean". Because the request code is 50002,
        // onActivityResult forwards the interior colour screen's reply.
        lvCarIndex.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CarTypeInnerColorActivity.class);
            intent.putExtra("series_bean", seriesBean);
            intent.putExtra("car_type_bean", carTypeBean);
            intent.putExtra("car_index_bean", (CarTypeOutColorBean) data.get(position).getPojo());
            intent.putExtra("come", "CarTypeOutColorBean");
            startActivityForResult(intent, 50002);
        });

    }

    @Override
    public void initListener() {
        llAnyway.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The query uses the series type and the literal "01"; the interior colour screen calls
        // the same presenter with "02", and carTypeBean plays no part in the query.
        presenter.getListAllCarIndexColor(seriesBean.getType(), "01");
    }

    @Override
    public void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> ret) {
        // Each colour goes into both lists at the same index, which keeps a row position valid for
        // data.get in the click handler; an empty reply leaves only the anyway row usable.
        data = new ArrayList<>();
        for (int i = 0; i < ret.getData().size(); i++) {
            CarTypeOutColorBean carTypeOutColorBean = ret.getData().get(i);
            data.add(new SingleTextPojo(carTypeOutColorBean.getTypeName(), carTypeOutColorBean));
            carTypeIndexList.add(carTypeOutColorBean);
        }
        carTypeIndexAdapter.notifyDataSetChanged();
    }

    /**
     * This callback and the others left empty here belong to the shared view interface; this
     * screen only requests exterior colours.
     */
    @Override
    public void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> ret) {

    }

    @Override
    public void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> ret) {


    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 内饰颜色选择完成后，把结果直接返回给上一级
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
