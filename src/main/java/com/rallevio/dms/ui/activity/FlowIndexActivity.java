/*
 * Shows the details of one record whose id arrives as "flowId" in the launch Bundle. doBusiness
 * opens a loading dialog and asks FlowIndexPresentImp for the record; the presenter answers
 * through getFlowIndexDataSuccess, which fills the text views, or getFlowIndexDataFail, and both
 * close the dialog. The gender code is turned into a name through the local code table by
 * getCodeName. The other IFlowIndexView callbacks are empty here.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.FlowAddTransSuccessBean;
import com.rallevio.dms.bean.FlowIndexBean;
import com.rallevio.dms.bean.GetPhoneBackData;
import com.rallevio.dms.presenter.IFlowIndexPresenter;
import com.rallevio.dms.presenter.impl.FlowIndexPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

public class FlowIndexActivity extends BaseActivity<FlowIndexPresentImp> implements
        IFlowIndexPresenter.IFlowIndexView {
    /**
     * 流资ID
     */
    private String flowId;

    /**
     * 来店人数
     */
    private TextView flowIndexTvFlowNum;
    /**
     * 客户姓名
     */
    private TextView flowIndexTvFlowName;
    /**
     * 来店日期
     */
    private TextView flowIndexTvArriveDate;
    /**
     * 离店日期
     */
    private TextView flowIndexTvLeaveDate;
    /**
     * 性别
     */
    private TextView flowIndexTvSex;
    /**
     * 电话
     */
    private TextView flowIndexTvPhone;
    /**
     * 车型选择
     */
    private TextView flowIndexTvCarSelect;
    /**
     * 流资是否有效
     */
    private TextView flowIndexTvFlowValid;
    /**
     * 备注
     */
    private TextView flowIndexTvRemark;

    /**
     * 性别图标
     */
    private ImageView iv_header_icon;

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    @Override
    protected FlowIndexPresentImp getPresenter() {
        return new FlowIndexPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_flow_index;
    }

    @Override
    public void initParam(Bundle parms) {
        // Reads the id from the Bundle; if the extra is absent, flowId is null and is passed to
        // the presenter unchanged.
        flowId = parms.getString("flowId");
    }

    @Override
    public void initView(View view) {
        initTitleBar(getString(R.string.flow_index));
        flowIndexTvFlowNum = (TextView) findViewById(R.id.flow_index_tv_flow_num);
        flowIndexTvFlowName = (TextView) findViewById(R.id.flow_index_tv_flow_name);
        flowIndexTvArriveDate = (TextView) findViewById(R.id.flow_index_tv_arrive_date);
        flowIndexTvLeaveDate = (TextView) findViewById(R.id.flow_index_tv_leave_date);
        flowIndexTvSex = (TextView) findViewById(R.id.flow_index_tv_sex);
        flowIndexTvPhone = (TextView) findViewById(R.id.flow_index_tv_phone);
        flowIndexTvCarSelect = (TextView) findViewById(R.id.flow_index_tv_car_select);
        flowIndexTvFlowValid = (TextView) findViewById(R.id.flow_index_tv_flow_valid);
        flowIndexTvRemark = (TextView) findViewById(R.id.flow_index_tv_remark);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        // Requests the record for the id read in initParam; the result comes back through one of
        // the two callbacks below.
        presenter.getFlowIndexData(flowId);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void postFlowAddDataSuccess(FlowAddTransSuccessBean flowAddTransSuccessBean) {

    }

    @Override
    public void postFlowAddDataFail(String error) {

    }

    @Override
    public void getFlowIndexDataSuccess(FlowIndexBean flowIndexBean) {
        closeLoadingDialog();
        // When the response holds no data, every view keeps its layout value; the dialog is
        // already closed.
        if (flowIndexBean.getData()!=null) {
            flowIndexTvFlowNum.setText(flowIndexBean.getData().getArrivePeopleNum());
            flowIndexTvFlowName.setText(flowIndexBean.getData().getCustomerName());
            if (flowIndexBean.getData().getArriveDate()!=null) {
                // The date is a string of epoch milliseconds; Long.valueOf throws
                // NumberFormatException if it is not numeric. It is shown as "yyyy-MM-dd HH:mm".
                String arrivedatetime = DateUtil.longToDateString(
                        Long.valueOf(flowIndexBean.getData().getArriveDate()), "yyyy-MM-dd HH:mm");
                flowIndexTvArriveDate.setText(arrivedatetime);
            }
            if (flowIndexBean.getData().getLeaveTime()!=null) {
                String leavedatetime = DateUtil.longToDateString(
                        Long.valueOf(flowIndexBean.getData().getLeaveTime()), "yyyy-MM-dd HH:mm");
                flowIndexTvLeaveDate.setText(leavedatetime);
            }
            if (flowIndexBean.getData().getGender()!=null) {
                String gender = flowIndexBean.getData().getGender();
                // The gender code is looked up under kind "SEX": a name of "男" shows "先生" with the
                // boy icon, "女" shows "女士" with the girl icon, and any other name leaves both
                // views as they were.
                if ("男".equals(getCodeName("SEX",gender))) {
                    flowIndexTvSex.setText("先生");
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                } else if ("女".equals(getCodeName("SEX",gender))) {
                    flowIndexTvSex.setText("女士");
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                }
            }

            flowIndexTvPhone.setText(flowIndexBean.getData().getMobilePhone());
            flowIndexTvCarSelect.setText(flowIndexBean.getData().getCarName());
            String effective = flowIndexBean.getData().getEffective();
            // Effective codes "0", "1" and "2" map to 未转化, 已转化 and 未留档; any other value, including
            // null, leaves the text unchanged.
            if ("0".equals(effective)) {
                flowIndexTvFlowValid.setText("未转化");
            } else  if ("1".equals(effective)) {
                flowIndexTvFlowValid.setText("已转化");
            }else  if ("2".equals(effective)) {
                flowIndexTvFlowValid.setText("未留档");
            }
            flowIndexTvRemark.setText(flowIndexBean.getData().getRemark());
        }

    }

    @Override
    public void getFlowIndexDataFail() {
        // Only the dialog is closed; all fields keep their layout values.
        closeLoadingDialog();

    }

    @Override
    public void getPhoneBackIndexSuccess(GetPhoneBackData getPhoneBackData) {

    }

    @Override
    public void getPhoneBackIndexFail() {

    }

    /**
     * Resolves a code id to its display name within the given kind through SqlLiteUtil, using this
     * activity as the context.
     */
    public String getCodeName(String tcKind, String codeId){
        return SqlLiteUtil.getTcNameByCode(this, tcKind, codeId);
    }
}
