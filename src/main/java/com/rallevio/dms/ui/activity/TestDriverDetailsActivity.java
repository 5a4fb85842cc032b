/*
 * Shows one test drive record and lets the user enter its results or cancel it while it is in
 * progress. The record id and project id come from the launch bundle, doBusiness asks the
 * presenter for the details, and the presenter answers through getTestDriveDetailsSuccess or
 * getTestDriveDetailsFail, which fill the views and keep the record in the data field. The two
 * button handlers read that field, so they do nothing until a load has stored a record with a
 * state. Each presenter call opens a loading dialog that its success and failure callbacks close.
 * A successful cancel, or a child screen returning RESULT_OK, ends this screen with RESULT_OK.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.TestDriverDetailsBean;
import com.rallevio.dms.presenter.ITestDriverDetailsPresenter;
import com.rallevio.dms.presenter.impl.TestDriverDetailsPresentImp;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.ImageLoaderUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TestDriverDetailsActivity extends BaseActivity<TestDriverDetailsPresentImp> implements ITestDriverDetailsPresenter.ITestDriverDetailsView {
    /**
     * Record id from the launch bundle, used to load and cancel the record and forwarded to the
     * input screen.
     */
    private String vId;
    private String projectId;
    private TextView tv_input_test_driver_info;//录入试驾信息
    private TextView tv_cancel_test_driver;
    private LinearLayout ll_btns;
    private TextView tv_customer_name;
    private TextView tv_test_driver_type;
    private TextView tv_creat_time;
    private TextView tv_test_driver_state;
    private TextView tv_card_num;
    private LinearLayout ll_test_driver_info;
    private TextView tv_test_route;  //试驾路线
    private ImageView iv_sex;
    private TextView tv_intent_level;
    private TextView tv_begin_time;
    private TextView tv_over_time;
    private TextView tv_begin_millins;
    private TextView tv_over_millins;
    private TextView tv_zong_millins;
    private ImageView iv_zheng;
    private ImageView iv_fu;
    private ImageView iv_header_icon;
    private ImageView iv_test_route;
    private TextView tv_car_name;//车型组
    /**
     * Record from the last successful load; it stays null until then, and the click handlers and
     * photo listeners read it when they run.
     */
    private TestDriverDetailsBean.DataBean data;
    /**
     * Shared by every photo listener, each of which clears and refills it on tap so the browser
     * receives only that tap's urls.
     */
    private ArrayList<String> mPictureLists = new ArrayList<>();//进入图片浏览器的url地址
    private String cusId;


    @Override
    protected TestDriverDetailsPresentImp getPresenter() {
        return new TestDriverDetailsPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_test_driver_details;
    }

    /**
     * Without a bundle both ids stay null, and doBusiness still passes the null id to the
     * presenter.
     */
    @Override
    public void initParam(Bundle paramBundle) {
        if (paramBundle != null) {
            vId = paramBundle.getString("vId");
            projectId = paramBundle.getString("projectId");
        }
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
    public void initView(View viewRoot) {
        initTitleBar("试驾详情");

        tv_input_test_driver_info = (TextView) findViewById(R.id.tv_input_test_driver_info);
        tv_cancel_test_driver = (TextView) findViewById(R.id.tv_cancel_test_driver);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_test_driver_type = (TextView) findViewById(R.id.tv_test_driver_type);

        tv_creat_time = (TextView) findViewById(R.id.tv_creat_time);
        tv_test_driver_state = (TextView) findViewById(R.id.tv_test_driver_state);
        tv_card_num = (TextView) findViewById(R.id.tv_card_num);
        ll_test_driver_info = (LinearLayout) findViewById(R.id.ll_test_driver_info);
        tv_test_route = (TextView) findViewById(R.id.tv_test_route);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);

        tv_intent_level = (TextView) findViewById(R.id.tv_intent_level);
        tv_begin_time = (TextView) findViewById(R.id.tv_begin_time);
        tv_over_time = (TextView) findViewById(R.id.tv_over_time);
        tv_begin_millins = (TextView) findViewById(R.id.tv_begin_millins);
        tv_over_millins = (TextView) findViewById(R.id.tv_over_millins);

        tv_zong_millins = (TextView) findViewById(R.id.tv_zong_millins);
        iv_zheng = (ImageView) findViewById(R.id.iv_zheng);
        iv_fu = (ImageView) findViewById(R.id.iv_fu);
        tv_car_name = (TextView) findViewById(R.id.tv_car_name);
        ll_btns = (LinearLayout) findViewById(R.id.ll_btns);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        iv_test_route = (ImageView) findViewById(R.id.iv_test_route);

    }

    /**
     * Both buttons act only while the state is "1"; states "2" and "3" show a centred message, and
     * "4" or any other value does nothing.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_input_test_driver_info://录入试驾信息
                if (data == null || data.getState() == null) {
                    return;
                }
                if (data.getState().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vId", vId);
                    bundle.putString("projectId", projectId);
                    bundle.putString("creatOn", data.getCreateOn());
                    bundle.putString("endMile", data.getMill());
                    // Request code 0; the input screen's result comes back through
                    // onActivityResult, which closes this screen on RESULT_OK. The create time and
                    // the mill value are forwarded as creatOn and endMile.
                    startActivityForResult(InputTestDriverInfoActivity.class, bundle, 0);
                } else if (data.getState().equals("3")) {
                    UIUtils.alertCenterMsg(TestDriverDetailsActivity.this, "试驾已结束");
                } else if (data.getState().equals("2")) {
                    UIUtils.alertCenterMsg(TestDriverDetailsActivity.this, "试驾已取消");
                }
                break;
            case R.id.tv_cancel_test_driver://取消试驾
                if (data == null || data.getState() == null) {
                    return;
                }
                if (data.getState().equals("1")) {
                    // The dialog is closed by whichever of cancelTestDriverSuccess or
                    // cancelTestDriverFail the presenter calls.
                    showLoadDialog(TestDriverDetailsActivity.this);
                    presenter.cancelTestDriver(vId);
                } else if (data.getState().equals("3")) {
                    UIUtils.alertCenterMsg(TestDriverDetailsActivity.this, "试驾已结束");
                } else if (data.getState().equals("2")) {
                    UIUtils.alertCenterMsg(TestDriverDetailsActivity.this, "试驾已取消");
                }

                break;
        }
    }

    @Override
    public void initListener() {
        tv_input_test_driver_info.setOnClickListener(this);
        tv_cancel_test_driver.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(TestDriverDetailsActivity.this);
        presenter.getTestDriveDetails(vId);
    }

    /**
     * A null response only closes the dialog, leaving every view at its layout default, while a
     * response without data shows a toast and hides the buttons.
     */
    @Override
    public void getTestDriveDetailsSuccess(TestDriverDetailsBean testDriveDetails) {
        closeLoadingDialog();
        if (testDriveDetails == null) {
            return;
        }
        if (testDriveDetails.getData() != null) {
            data = testDriveDetails.getData();
            tv_customer_name.setText(data.getCusName());
            if (data.getGender() != null) {
                // Turns the gender code into its display name through the local code table; any
                // name other than the male one gets the female icons.
                String sexName = getCodeName("SEX", data.getGender());
                if (sexName.equals("男")) {
                    iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);

                } else {
                    iv_sex.setImageResource(R.mipmap.home_icon_girl);
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);

                }
            } else {
                // With no gender, only the sex icon is set, and the header icon keeps whatever the
                // layout gives it.
                iv_sex.setImageResource(R.mipmap.hone_icon_boy);
            }

            if (data.getIntentLevel() != null) {
                String intentLevelName = getCodeName("leadslevel", data.getIntentLevel());
                tv_intent_level.setText(intentLevelName);
            }
            //1:试驾中，2：取消试驾，3:试驾结束，4:预约

            if (data.getState() != null && data.getState().length() != 0) {
                // Only the cancelled and finished states hide the button row; in-progress and
                // appointment keep it, and a null or empty state hides the status label instead.
                if (data.getState().equals("1")) {
                    tv_test_driver_state.setText("试驾中");
                } else if (data.getState().equals("2")) {
                    tv_test_driver_state.setText("取消试驾");
                    ll_btns.setVisibility(View.GONE);
                } else if (data.getState().equals("3")) {
                    ll_btns.setVisibility(View.GONE);
                    tv_test_driver_state.setText("试驾结束");
                } else if (data.getState().equals("4")) {
                    tv_test_driver_state.setText("预约");
                }
            } else {
                tv_test_driver_state.setVisibility(View.GONE);
            }


            // This compares the displayed label, not the code, so the info block stays visible
            // only when state "3" wrote the finished label above.
            if (!tv_test_driver_state.getText().toString().equals("试驾结束")) {
                //当试驾状态不等于结束，隐藏试驾信息
                ll_test_driver_info.setVisibility(View.GONE);
            }

            // 1：试乘 ; 其他：试乘试驾
            String driveType = data.getDriveType();
            // Any drive type other than "1" is shown as the combined ride-and-drive type.
            if (driveType.equals("1")) {
                tv_test_driver_type.setText("试乘");
            } else {
                tv_test_driver_type.setText("试乘试驾");
            }
            //卡号，驾驶证号
            if (driveType.equals("1")) {
                // For the ride-only type the card number is shown as it comes, even when null; for
                // other types a null card number falls back to the driving licence number.
                tv_card_num.setText(data.getCardNo());
            } else {
                if (data.getCardNo() != null) {
                    tv_card_num.setText(data.getCardNo());
                } else {
                    tv_card_num.setText(data.getDriveCardNo());
                }
            }
            if (data.getProdMixName() != null) {
                tv_car_name.setText(data.getProdMixName());
            }

            if (data.getTryCarPath() != null) {
                // The route image opens alone in the browser when tapped.
                ImageLoaderUtils.setImage1(iv_test_route, data.getTryCarPath(), R.mipmap.gallery_03_big);
                iv_test_route.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getTryCarPath());
                        imageBrower(0, mPictureLists);
                    }
                });

            }

            //日期格式化
            String creatTime = DateUtil.stampToDate2(data.getCreateOn());
            // The create time is formatted without a null check, unlike the begin and end times
            // below.
            tv_creat_time.setText(creatTime);
            if (data.getTryBegin() != null) {
                String beginTime = DateUtil.stampToDate2(data.getTryBegin());
                tv_begin_time.setText(beginTime);
            }
            if (data.getTryEnd() != null) {
                String endTime = DateUtil.stampToDate2(data.getTryEnd());
                tv_over_time.setText(endTime);
            }

            if (data.getBeginMile() != null && data.getEndMile() != null) {
                tv_begin_millins.setText(data.getBeginMile());
                tv_over_millins.setText(data.getEndMile());
                // Both mileages are strings parsed as floats, for example end "125.5" and begin
                // "100" give 25.5, which the pattern prints as "25.50"; a smaller end mileage
                // prints a negative distance.
                float endMile = Float.parseFloat(data.getEndMile());
                float beginMile = Float.parseFloat(data.getBeginMile());
                float millins = endMile - beginMile;
                // The pattern always prints two decimals and at least one integer digit, so 0.5
                // becomes "0.50".
                DecimalFormat df = new DecimalFormat("##0.00");
                String resultMillins = df.format(millins);
                tv_zong_millins.setText(resultMillins);
            }

            //////////////////////////////////////////////////////////////////////////////
            //证件正反面照片，两面都有时点击可浏览两张
            if (data.getCardNoFUrl() != null && !data.getCardNoFUrl().equals("")) {
                // With only the front photo present, tapping it browses just that one image.
                ImageLoaderUtils.setImage1(iv_zheng, data.getCardNoFUrl(), R.mipmap.gallery_03_big);
                iv_zheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getCardNoFUrl());
                        imageBrower(0, mPictureLists);
                    }
                });
            }

            if (data.getCardNoBUrl() != null && !data.getCardNoBUrl().equals("")) {
                // With only the back photo present, tapping it browses just that one image.
                ImageLoaderUtils.setImage1(iv_fu, data.getCardNoBUrl(), R.mipmap.gallery_03_big);
                iv_fu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getCardNoBUrl());
                        imageBrower(0, mPictureLists);

                    }
                });
            }

            // When both sides exist these listeners replace the single-image ones set above: both
            // views browse the same two-image list, with the front view starting at index 0 and
            // the back view at index 1.
            if (data.getCardNoFUrl() != null && data.getCardNoBUrl() != null && !data.getCardNoFUrl().equals("") && !data.getCardNoBUrl().equals("")) {
                iv_zheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getCardNoFUrl());
                        mPictureLists.add(data.getCardNoBUrl());
                        imageBrower(0, mPictureLists);
                    }
                });
                iv_fu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getCardNoFUrl());
                        mPictureLists.add(data.getCardNoBUrl());
                        imageBrower(1, mPictureLists);
                    }
                });
            }

            //////////////////////////////////////////////////////////////////////////////
            //驾驶证正反面照片
            if (data.getDriveCardNoFUrl() != null && !data.getDriveCardNoFUrl().equals("")) {
                // The driving licence photos load into the same two image views after the ID card
                // photos, so any licence photo present replaces the card photo and its click
                // listener on that view.
                ImageLoaderUtils.setImage1(iv_zheng, data.getDriveCardNoFUrl(), R.mipmap.gallery_03_big);

                iv_zheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getDriveCardNoFUrl());
                        imageBrower(0, mPictureLists);
                    }
                });
            }

            if (data.getDriveCardNoBUrl() != null && !data.getDriveCardNoBUrl().equals("")) {
                // The licence back photo likewise replaces the card back photo and its listener on
                // the back view.
                ImageLoaderUtils.setImage1(iv_fu, data.getDriveCardNoBUrl(), R.mipmap.gallery_03_big);
                iv_fu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getDriveCardNoBUrl());
                        imageBrower(0, mPictureLists);
                    }
                });
            }


            // Same two-image pairing as for the ID card; because it runs last, the licence pair
            // wins when both documents have both sides.
            if (data.getDriveCardNoFUrl() != null && data.getDriveCardNoBUrl() != null && !data.getDriveCardNoFUrl().equals("") && !data.getDriveCardNoBUrl().equals("")) {
                iv_zheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getDriveCardNoFUrl());
                        mPictureLists.add(data.getDriveCardNoBUrl());
                        imageBrower(0, mPictureLists);
                    }
                });
                iv_fu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPictureLists.clear();
                        mPictureLists.add(data.getDriveCardNoFUrl());
                        mPictureLists.add(data.getDriveCardNoBUrl());
                        imageBrower(1, mPictureLists);
                    }
                });
            }

            "1".equals(data.getState());

        } else {
            // Hiding the buttons when there is no record matches the null-data guard in
            // onViewClick, which would ignore taps anyway.
            showToast("暂无数据显示");
            ll_btns.setVisibility(View.GONE);
        }

    }

    @Override
    public void getTestDriveDetailsFail() {
        // On failure the views keep their layout defaults and data stays as it was, so the buttons
        // stay inert if no load has succeeded.
        closeLoadingDialog();
    }


    /**
     * Starts the image pager with the url list under "image_urls" and the starting position under
     * "image_index"; it uses startActivity, so the pager sends no result to onActivityResult.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(mContext, GrImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }


    @Override
    public void cancelTestDriverSuccess() {
        closeLoadingDialog();
        // Reports RESULT_OK to the screen that started this one for a result, then closes, so a
        // cancelled record is not left on screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelTestDriverFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, but the input screen is the only one started for a result here,
        // so RESULT_OK means test drive info was entered; it is passed on upward and this screen
        // closes.
        if (resultCode == RESULT_OK) {
            // 录入试驾信息成功
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 类型,code获取value值
     *
     * @param type 类型
     * @param code code
     * @return value值
     */
    public String getCodeName(String type, String code) {
        // Resolves a code to its display name in the local code table for the given dictionary
        // type, such as "SEX" or "leadslevel".
        return SqlLiteUtil.getTcNameByCode(this, type, code);
    }

}
