/*
 * Shows one passenger-flow record as read-only text. initParam takes passengerFlowId from the
 * launching bundle, and doBusiness shows a loading dialog and asks the presenter for the record.
 * The presenter answers through getReceptionDetailsuccess or getReceptionDetailsFail, and both
 * close the dialog. On success each non-null field of the returned data is written into the views
 * found in initView, while null fields keep the layout's own text. The sex code is turned into a
 * title and avatar through the local code table, and two status codes are combined into one
 * validity label.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.CustomerDetailsBean;
import com.rallevio.dms.presenter.ICustomerDetailsPresenter;
import com.rallevio.dms.presenter.impl.CustomerDetailsPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

/**
 * 客户详情
 */

public class CustomerDetailsActivity extends BaseActivity<CustomerDetailsPresentImp> implements ICustomerDetailsPresenter.ICustomerDetailsView {

    /**
     * Id of the record to load. It is set only when the launching bundle carries it; otherwise it
     * stays null and null is passed to the presenter.
     */
    private String passengerFlowId;
    private TextView tv_person_num;
    private TextView tv_customer_name;
    private TextView tv_arrive_date;
    private TextView tv_leave_date;
    private TextView tv_sex;
    private TextView tv_phone_num;
    private TextView tv_intent_car;
    private TextView tv_flow_valid;
    private TextView tv_xiaoshouguwen;
    private TextView tv_remark;
    private ImageView iv_header_icon;

    @Override
    protected CustomerDetailsPresentImp getPresenter() {
        return new CustomerDetailsPresentImp(this);
    }

    @Override
    public void initParam(Bundle paramBundle) {
        if(paramBundle != null){
            passengerFlowId = paramBundle.getString("passengerFlowId");
        }
    }

    @Override
    public void initView(View paramView) {
        initTitleBar("客流详情");
        tv_person_num = (TextView) findViewById(R.id.tv_person_num);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_arrive_date = (TextView) findViewById(R.id.tv_arrive_date);
        tv_leave_date = (TextView) findViewById(R.id.tv_leave_date);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
        tv_intent_car = (TextView) findViewById(R.id.tv_intent_car);
        tv_flow_valid = (TextView) findViewById(R.id.tv_flow_valid);
        tv_xiaoshouguwen = (TextView) findViewById(R.id.tv_xiaoshouguwen);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_customer_details;
    }

    @Override
    public void doBusiness() {
        // Both presenter callbacks close the dialog shown here, so any new result path must also
        // call closeLoadingDialog.
        showLoadDialog(this);
        presenter.getReceptionDetails(passengerFlowId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onViewClick(View paramView) {

    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    @Override
    public void getReceptionDetailsuccess(CustomerDetailsBean paramResult) {
        closeLoadingDialog();
        // When the data body is null nothing is updated and every view keeps its layout text.
        if(paramResult.getData() != null){
            CustomerDetailsBean.DataBean data = paramResult.getData();
            if(data.getArrivePeopleNum() != null){
                tv_person_num.setText(data.getArrivePeopleNum());
            }
            if(data.getCustomerName() != null){
                tv_customer_name.setText(data.getCustomerName());
            }
            if(data.getArriveDate() != null){
                // Arrival and leave times arrive as timestamps and are turned into display text
                // through DateUtil.stampToDate2.
                tv_arrive_date.setText(DateUtil.stampToDate2(data.getArriveDate()));
            }
            if(data.getLeaveTime() != null){
                tv_leave_date.setText(DateUtil.stampToDate2(data.getLeaveTime()));
            }
            if(data.getSex() != null){
                // The SEX code is resolved to its name in the local code table, and that name
                // picks both the courtesy title and the default avatar. Any name other than the
                // two matched leaves title and avatar as they were.
                if(getCodeName("SEX",data.getSex()).equals("男")){
                    tv_sex.setText("先生");
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                }else if(getCodeName("SEX",data.getSex()).equals("女")){
                    tv_sex.setText("女士");
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                }
            }
            if(data.getCustomerMobile() != null){
                tv_phone_num.setText(data.getCustomerMobile());
            }
            if(data.getCarName() != null){
                tv_intent_car.setText(data.getCarName());
            }
            // cusValid "0" shows invalid. cusValid "1" defers to effective, where "0", "1" and "2"
            // give not converted, converted and not filed. For example, cusValid "1" with
            // effective "2" shows 未留档. Any other value of either code leaves the label unchanged.
            if(data.getCusValid() != null){
                if(data.getCusValid().equals("1")){
                    if(data.getEffective() != null){
                        if(data.getEffective().equals("0")){
                            tv_flow_valid.setText("未转化");
                        }else if(data.getEffective().equals("1")){
                            tv_flow_valid.setText("已转化");
                        }else if(data.getEffective().equals("2")){
                            tv_flow_valid.setText("未留档");
                        }
                    }
                }else if(data.getCusValid().equals("0")){
                    tv_flow_valid.setText("无效");
                }
            }
            if(data.getSalemanName() != null){
                tv_xiaoshouguwen.setText(data.getSalemanName());
            }
            if(data.getVMemo() != null){
                tv_remark.setText(data.getVMemo());
            }
        }
    }

    @Override
    public void getReceptionDetailsFail() {
        closeLoadingDialog();
    }
    /**
     * Resolves a code of the given type to its display name through the local SQLite code table.
     */
    public String getCodeName(String codeType, String code) {
        return SqlLiteUtil.getTcNameByCode(this, codeType, code);
    }
}
