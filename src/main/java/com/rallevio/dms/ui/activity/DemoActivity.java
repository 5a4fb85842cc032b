/*
 * Exercises a few shared widgets on one screen with no presenter: an area picker fed from the
 * local address table, a six-column date-time picker, and a readout of the SIM card's details.
 * initListener wires each text view to onViewClick. Each picker or readout writes its result back
 * into the view that was tapped.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.rallevio.dms.R;
import com.galnovex.sh.common.address_pickview.AddressBean;
import com.galnovex.sh.common.address_pickview.AreaPickerView;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.SIMCardInfo;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DemoActivity extends BaseActivity{
    private List<AddressBean> areaBeanList = new ArrayList<>();
    private TextView tvProvince;
    /**
     * Indexes from the last area choice, handed back to the picker on reopening so that choice is
     * preselected. It is null until the first choice is made.
     */
    private int[] selectedIndexes;
    private AreaPickerView areaPickerView;
    private TextView tvTime;
    private TextView tvShare;
    private TextView tvGetNumber;


    @Override
    public int bindLayout() {
        return R.layout.activity_demo;
    }

    @Override
    public void initParam(Bundle paramBundle) {

    }

    @Override
    public void initView(View paramView) {
        tvProvince = (TextView) findViewById(R.id.tv_province);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvShare = (TextView) findViewById(R.id.tv_share);
        tvGetNumber = (TextView) findViewById(R.id.tv_get_number);
        initProvince();
    }
    private void initProvince() {
        areaBeanList = SqlLiteUtil.getAddressData();
        areaPickerView = new AreaPickerView(this,R.style.Dialog,areaBeanList);
        // The callback gets one index per level picked. With three indexes the text reads
        // province-city-district; otherwise it shows province and city only. For example, {2, 0,
        // 5} joins the names from areaBeanList[2], its city 0 and that city's district 5.
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            selectedIndexes = indexes;
            if(indexes.length == 3 ){
                tvProvince.setText(areaBeanList.get(indexes[0]).getProvinceName()+"-"+
                        areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getCityName()+"-"+
                        areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getDist().get(indexes[2]).getDistName());
            }else{
                tvProvince.setText(areaBeanList.get(indexes[0]).getProvinceName()+"-"+
                        areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getCityName());
            }
        });
    }

    @Override
    public void onViewClick(View paramView) {
        switch (paramView.getId()){
            case R.id.tv_province:
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
            case R.id.tv_time:
                timePiceker();
                break;
            case R.id.tv_share:

                break;
            case R.id.tv_get_number:
                // SIMCardInfo reads the operator name and phone number from the device's SIM. Both
                // are printed to standard output and shown together in the tapped view.
                SIMCardInfo siminfo = new SIMCardInfo(DemoActivity.this);
                System.out.println("供应商"+siminfo.getProvidersName());
                System.out.println("手机号"+siminfo.getNativePhoneNumber());
                tvGetNumber.setText(siminfo.getNativePhoneNumber()+siminfo.getProvidersName());

                break;
        }

    }

    private void timePiceker() {
        // The boolean array turns on all six columns, year through second, which match the six
        // labels set below.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(""+date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")
                .setTitleText("请选择")//标题文字
                .build();
        // The picker opens on the current date and time. On confirm, the chosen Date is shown
        // through its default toString.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected IBasePresenter getPresenter() {
        // Returns no presenter, since this screen makes no presenter requests.
        return null;
    }

    @Override
    public void initListener() {
        tvProvince.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvGetNumber.setOnClickListener(this);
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
