/*
 * Shows the car types of the series passed in as "series_bean" and is the first of three screens
 * in a pick: type, then exterior colour, then interior colour. initView reads the series and
 * builds the list, doBusiness asks the presenter for the types, and getListAllCarTypeSuccess fills
 * both the adapter's list and the parallel data list that the click handler reads. Tapping a type
 * starts CarTypeOutColorActivity for a result, and a RESULT_OK reply from it is handed straight
 * back to this screen's caller. The anyway row instead returns at once with only the series
 * chosen.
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
 * 车型选择界面
 */
public class CarTypeActivity extends BaseActivity<CarIndexPresentImp> implements ICarIndexPresenter.ICarIndexView {
    private LinearLayout llAnyway;
    private ListView lvCarType;
    private SeriesBean series_bean;
    /**
     * Backing list shared with the adapter; it is filled only in the success callback, which then
     * tells the adapter to redraw.
     */
    private List<CarTypeBean> carTypeList = new ArrayList<>();
    private CommonAdapter<CarTypeBean> carTypeAdapter;
    /**
     * One SingleTextPojo per loaded type, kept in the same order as carTypeList, so a list
     * position picks the same bean from either list; it stays null until the first load succeeds.
     */
    private List<SingleTextPojo> data;

    @Override
    protected CarIndexPresentImp getPresenter() {
        return new CarIndexPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_car_type;
    }

    @Override
    public void initParam(Bundle paramsBundle) {

    }

    @Override
    public void onViewClick(View v) {
        // The anyway row ends the pick here: the bean keys that were not chosen carry empty
        // strings instead of beans, and "anyway" holds the label for an unrestricted type.
        if (v.getId() == R.id.ll_anyway) {
            Intent intent = new Intent();
            intent.putExtra("series_bean", series_bean);
            intent.putExtra("car_type_bean", "");
            intent.putExtra("car_index_bean", "");
            intent.putExtra("car_color_bean", "");
            intent.putExtra("anyway", "车型不限");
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
        initTitleBar(getString(R.string.car_type));
        // doBusiness dereferences series_bean, so the screen that starts this one has to supply
        // this extra.
        series_bean = (SeriesBean) getIntent().getSerializableExtra("series_bean");
        initListView();
    }

    private void initListView() {

        llAnyway = (LinearLayout) findViewById(R.id.ll_anyway);
        lvCarType = (ListView) findViewById(R.id.lv_car_type);
        carTypeAdapter = new CommonAdapter<CarTypeBean>(ContextHelper.getContext(), carTypeList, R.layout.car_item) {

            @Override
            public void convert(ViewHolder holder, CarTypeBean carTypeBean, int position) {
                holder.setText(R.id.library_base_item_single_show_text, carTypeBean.getTypeName());
                holder.setVisible(R.id.library_base_item_single_show_arrow, true);
            }
        };
        lvCarType.setAdapter(carTypeAdapter);
        // The position indexes into data, which is filled in step with carTypeList, so the clicked
        // row and the bean sent on match. Request code 50002 is the value onActivityResult checks
        // before forwarding the final pick.
        lvCarType.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CarTypeOutColorActivity.class);
            intent.putExtra("series_bean", series_bean);
            intent.putExtra("car_type_bean", (CarTypeBean) data.get(position).getPojo());
            intent.putExtra("come", "CarTypeBean");
            startActivityForResult(intent, 50002);
        });
    }

    @Override
    public void initListener() {
        llAnyway.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The series type is sent to the presenter in its String form.
        presenter.getListAllCarType(series_bean.getType() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 下一级选择完成后，把结果直接返回给上一级
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void getListAllCarTypeSuccess(NormalListResult<CarTypeBean> ret) {
        // Each loaded type goes into both lists at the same index, which keeps a row position
        // valid for data.get in the click handler; an empty reply adds nothing and leaves only the
        // anyway row usable.
        data = new ArrayList<>();
        for (int i = 0; i < ret.getData().size(); i++) {
            CarTypeBean carTypeBean = ret.getData().get(i);
            data.add(new SingleTextPojo(carTypeBean.getTypeName(), carTypeBean));
            carTypeList.add(carTypeBean);
        }
        carTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The remaining callbacks belong to the shared view interface and are left empty, because this
     * screen only requests car types.
     */
    @Override
    public void getListAllCarIndexColorSuccess(NormalListResult<CarTypeOutColorBean> ret) {

    }

    @Override
    public void getListAllCarInnerColorSuccess(NormalListResult<CarTypeInnerColorBean> ret) {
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

}
