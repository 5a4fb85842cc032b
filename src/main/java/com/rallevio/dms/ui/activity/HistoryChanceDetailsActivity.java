/*
 * Shows the details of one sales opportunity, identified by the "projectId" string from the launch
 * bundle, across three tabs: an info scroll view, a follow-record list and an offer-history list.
 * initParam stores the id, initView looks up every widget, initListener wires the tabs, icons and
 * follow-record rows back to this activity, and doBusiness asks the presenter for the details, the
 * follow records and the offer history. The presenter answers through the IChanceDetailsView
 * callbacks, which fill the widgets or install list adapters. Two fields are shared between
 * callbacks: detailsBean, set when the details arrive, and dataLists, set when the follow records
 * arrive; the click handlers read both.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.rallevio.dms.presenter.IChanceDetailsPresenter;
import com.rallevio.dms.presenter.impl.ChanceDetailsPresentImp;
import com.rallevio.dms.ui.adapter.ChanceFollowRecordAdapter;
import com.rallevio.dms.ui.adapter.OfferHistoryAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the tabs and icons and its own item listener for the
 * follow-record list, so all taps are routed to onViewClick and onItemClick below.
 */
public class HistoryChanceDetailsActivity extends BaseActivity<ChanceDetailsPresentImp> implements IChanceDetailsPresenter.IChanceDetailsView, AdapterView.OnItemClickListener {
    private TextView tv_chance_details_info;
    private TextView tv_chance_details_follow_record;
    private TextView tv_chance_details_offer_history;
    private ScrollView sv_chance_details_info;
    private ListView lv_chance_details_follow_record;
    private ListView lv_chance_details_offer_history;
    private TextView tv_moblie_phone;
    private TextView tv_moblie_phone1;
    private TextView tv_customer_name;
    private TextView tv_customer_name1;
    private TextView tv_contact_name;
    private TextView tv_gender;
    private ImageView iv_sex;
    private TextView tv_intent_level;
    private FrameLayout fl_intent_level;
    private TextView tv_creat_time;
    private TextView tv_customer_from;
    private TextView tv_customer_type;
    private TextView tv_buy_date;
    private TextView tv_buy_car_type;
    private TextView tv_buy_car_mode;
    private TextView tv_remark;
    private TextView tv_intention_car_type;
    private TextView tv_address;
    private TextView tv_city;
    private TextView tv_link_name;
    private TextView tv_link_sex;
    private TextView tv_link_custel;
    private TextView tv_link_phone;
    private TextView tv_jingpin1;
    private TextView tv_jingpin2;
    private ImageView iv_msg;
    private ImageView iv_phone;
    private ImageView iv_header_icon;
    /**
     * Key for every presenter request. It stays null when no bundle is given or the bundle lacks
     * "projectId", and is then passed on as null.
     */
    private String projectId;

    /**
     * Null until getChanceDetailsSuccess receives non-null data. The message and phone icons and
     * the test-drive row navigation all check it, so they do nothing before the details load.
     */
    private ChanceDetailsBean.DataBean detailsBean;


    @Override
    protected ChanceDetailsPresentImp getPresenter() {
        // The presenter is given this view, which is how the success and fail callbacks below
        // reach this activity.
        return new ChanceDetailsPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            projectId = bundle.getString("projectId");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_history_chance_details;
    }

    @Override
    public void initView(View view) {
        // The title reads "opportunity details".
        initTitleBar("机会明细");
        tv_chance_details_info = ((TextView) findViewById(R.id.tv_chance_info));
        tv_chance_details_follow_record = ((TextView) findViewById(R.id.tv_chance_follow_record));
        tv_chance_details_offer_history = ((TextView) findViewById(R.id.tv_chance_offer_history));
        sv_chance_details_info = ((ScrollView) findViewById(R.id.sv_chance_info));
        lv_chance_details_follow_record = ((ListView) findViewById(R.id.lv_chance_follow_record));
        lv_chance_details_offer_history = ((ListView) findViewById(R.id.lv_chance_offer_history));
        //加粗
        tv_chance_details_info.getPaint().setFakeBoldText(true);
        tv_moblie_phone = ((TextView) findViewById(R.id.tv_moblie_phone));
        tv_moblie_phone1 = ((TextView) findViewById(R.id.tv_moblie_phone1));
        tv_customer_name = ((TextView) findViewById(R.id.tv_customer_name));
        tv_customer_name1 = ((TextView) findViewById(R.id.tv_customer_name1));
        tv_contact_name = ((TextView) findViewById(R.id.tv_contact_name));
        tv_gender = ((TextView) findViewById(R.id.tv_gender));

        iv_sex = ((ImageView) findViewById(R.id.iv_sex));
        tv_intent_level = ((TextView) findViewById(R.id.tv_intent_level));
        fl_intent_level = ((FrameLayout) findViewById(R.id.fl_intent_level));
        tv_creat_time = ((TextView) findViewById(R.id.tv_creat_time));
        tv_customer_from = ((TextView) findViewById(R.id.tv_customer_from));
        tv_customer_type = ((TextView) findViewById(R.id.tv_customer_type));
        tv_buy_date = ((TextView) findViewById(R.id.tv_buy_date));
        tv_buy_car_type = ((TextView) findViewById(R.id.tv_buy_car_type));
        tv_buy_car_mode = ((TextView) findViewById(R.id.tv_buy_car_mode));
        tv_remark = ((TextView) findViewById(R.id.tv_remark));
        tv_intention_car_type = ((TextView) findViewById(R.id.tv_intention_car_type));
        tv_address = ((TextView) findViewById(R.id.tv_address));
        tv_city = ((TextView) findViewById(R.id.tv_city));
        tv_link_name = ((TextView) findViewById(R.id.tv_link_name));
        tv_link_sex = ((TextView) findViewById(R.id.tv_link_sex));
        tv_link_custel = ((TextView) findViewById(R.id.tv_link_custel));
        tv_link_phone = ((TextView) findViewById(R.id.tv_link_phone));
        tv_jingpin1 = ((TextView) findViewById(R.id.tv_jingpin1));
        tv_jingpin2 = ((TextView) findViewById(R.id.tv_jingpin2));
        iv_msg = ((ImageView) findViewById(R.id.iv_msg));
        iv_phone = ((ImageView) findViewById(R.id.iv_phone));
        iv_header_icon = ((ImageView) findViewById(R.id.iv_header_icon));
    }

    @Override
    public void onViewClick(View v) {
        // Each tab case shows its own panel and hides the other two, then gives its label the main
        // text colour and fake bold while graying and unbolding the other labels. A new tab would
        // need matching lines in all three cases to keep exactly one panel visible.
        switch (v.getId()) {
            case R.id.tv_chance_info:
                sv_chance_details_info.setVisibility(View.VISIBLE);
                lv_chance_details_follow_record.setVisibility(View.GONE);
                lv_chance_details_offer_history.setVisibility(View.GONE);
                tv_chance_details_info.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_chance_details_follow_record.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_details_offer_history.setTextColor(getResources().getColor(R.color.thread_text_gray));

                // Bold is faked on the label's Paint, so it has to be switched off explicitly on
                // the labels that lose focus.
                tv_chance_details_info.getPaint().setFakeBoldText(true);
                tv_chance_details_follow_record.getPaint().setFakeBoldText(false);
                tv_chance_details_offer_history.getPaint().setFakeBoldText(false);
                break;
            case R.id.tv_chance_follow_record:
                //跟进记录
                lv_chance_details_follow_record.setVisibility(View.VISIBLE);
                sv_chance_details_info.setVisibility(View.GONE);
                lv_chance_details_offer_history.setVisibility(View.GONE);
                tv_chance_details_info.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_details_follow_record.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_chance_details_offer_history.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_details_info.getPaint().setFakeBoldText(false);
                tv_chance_details_follow_record.getPaint().setFakeBoldText(true);
                tv_chance_details_offer_history.getPaint().setFakeBoldText(false);
                break;
            case R.id.tv_chance_offer_history:
                //历史报价
                lv_chance_details_offer_history.setVisibility(View.VISIBLE);
                lv_chance_details_follow_record.setVisibility(View.GONE);
                sv_chance_details_info.setVisibility(View.GONE);
                tv_chance_details_info.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_details_follow_record.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_details_offer_history.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_chance_details_info.getPaint().setFakeBoldText(false);
                tv_chance_details_follow_record.getPaint().setFakeBoldText(false);
                tv_chance_details_offer_history.getPaint().setFakeBoldText(true);
                break;
            case R.id.iv_msg:
                // Both icons use the customer's mobile number from detailsBean, the message icon
                // through sendMessageByIntent with an empty body and the phone icon through
                // UIUtils.requestPermission. Before the details load, taps on either icon are
                // ignored.
                if (detailsBean != null) {
                    UIUtils.sendMessageByIntent(this,detailsBean.getMobilePhone(),"");
                }
                break;
            case R.id.iv_phone:
                if (detailsBean != null) {
                    UIUtils.requestPermission(this,detailsBean.getMobilePhone());
                }
                break;
        }
    }


    @Override
    public void initListener() {
        // These calls dereference fields assigned in initView, so the views must be looked up
        // first. Only the follow-record list gets an item listener; rows in the offer-history list
        // do nothing when tapped.
        tv_chance_details_info.setOnClickListener(this);
        tv_chance_details_follow_record.setOnClickListener(this);
        tv_chance_details_offer_history.setOnClickListener(this);
        lv_chance_details_follow_record.setOnItemClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The loading dialog is closed only by the details success and fail callbacks. The
        // follow-record and offer-history responses leave it open.
        showLoadDialog(this);
        // The three requests are sent one after another with the same projectId, and each has its
        // own pair of callbacks.
        presenter.getChanceDetails(projectId);
        //获取机会跟进记录
        presenter.getChanceFollowRecord(projectId);
        //获取机会历史报价
        presenter.getOfferHistory(projectId);
    }

    @Override
    public void getChanceDetailsSuccess(ChanceDetailsBean chanceDetailsBean) {
        closeLoadingDialog();
        if (chanceDetailsBean != null) {
            detailsBean = chanceDetailsBean.getData();
            if (detailsBean!=null){
                // Each optional field is written only when non-null, so a missing value leaves the
                // widget's layout text in place rather than showing "null".
                if (detailsBean.getMobilePhone() != null) {
                    String mobilePhone = detailsBean.getMobilePhone();
                    tv_moblie_phone1.setText(mobilePhone);
                    tv_moblie_phone.setText(mobilePhone);
                }
                if (detailsBean.getCustomerName() != null) {
                    tv_customer_name.setText(detailsBean.getCustomerName());
                    tv_customer_name1.setText(detailsBean.getCustomerName());
                }

                // The consultant's name is shown only when the account role is "SALMANAGER" or
                // "MATDIRECTOR". For any other role the view keeps the visibility set in its
                // layout.
                if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())){
                    tv_contact_name.setVisibility(View.VISIBLE);
                    tv_contact_name.setText(detailsBean.getConsultantName());
                }
                if (detailsBean.getGender() != null) {
                    // The gender code is mapped through the "SEX" dictionary. A name equal to "男"
                    // (male) selects the boy icons, and every other name selects the girl icons. A
                    // null gender hides only iv_sex, and the header icon keeps its layout image.
                    String sex = getCodeName("SEX", detailsBean.getGender());
                    tv_gender.setText(sex);
                    if (sex.equals("男")) {
                        iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                        iv_header_icon.setImageResource(R.mipmap.moren_boy);
                    }else {
                        iv_sex.setImageResource(R.mipmap.home_icon_girl);
                        iv_header_icon.setImageResource(R.mipmap.moren_girl);
                    }
                }else {
                    iv_sex.setVisibility(View.GONE);
                }
                if (detailsBean.getIntentLevel() != null) {
                    // With no intent level, the whole fl_intent_level frame is hidden rather than
                    // just its text.
                    String intentLevel = getCodeName("leadslevel", detailsBean.getIntentLevel());
                    tv_intent_level.setText(intentLevel);
                }else {
                    fl_intent_level.setVisibility(View.GONE);
                }

                if (detailsBean.getCreatedAt() != null) {
                    // The creation time is formatted with stampToDate2, while the expected
                    // purchase date below uses stampToDate1.
                    String createTime = DateUtil.stampToDate2(detailsBean.getCreatedAt());
                    tv_creat_time.setText(createTime);
                }
                // The customer-source codes are looked up without a null check and joined as
                // "first/second". For example, if the lookups return "A" and "B", the view shows
                // "A/B".
                String customerFromSecond = getCodeName("CONTACTROAD2", detailsBean.getCustomerFrom2());
                String customerFromFirst = getCodeName("CONTACTROAD", detailsBean.getCustomerFrom());

                tv_customer_from.setText(customerFromFirst +"/"+customerFromSecond);
                // The customer type is also looked up without a null guard, so its text comes from
                // whatever the lookup returns for the code.
                String customerType = getCodeName("CUSCLASS", detailsBean.getCustomerType());
                tv_customer_type.setText(customerType);

                if (detailsBean.getExpectedPurchaseDate() != null) {
                    String expectedPurchaseDate = DateUtil.stampToDate1(detailsBean.getExpectedPurchaseDate());
                    tv_buy_date.setText(expectedPurchaseDate);
                }

                if (detailsBean.getBuyType() != null) {
                    String buyType = getCodeName("BuyType", detailsBean.getBuyType());
                    tv_buy_car_type.setText(buyType);
                }

                if (detailsBean.getPayType() != null) {
                    String payType = getCodeName("PAYTYPE", detailsBean.getPayType());
                    tv_buy_car_mode.setText(payType);
                }
                if (detailsBean.getRemark() != null) {
                    tv_remark.setText(detailsBean.getRemark());
                }

                if (detailsBean.getCarName() != null) {
                    tv_intention_car_type.setText(detailsBean.getCarName());
                }
                if (detailsBean.getAddress() != null) {
                    tv_address.setText(detailsBean.getAddress());
                }

                // Names are looked up in SQLite when province and city codes are present, with the
                // area name added when an area code is present too. With only a province code the
                // raw code is shown.
                if (detailsBean.getProvince() != null && detailsBean.getCity() != null && detailsBean.getArea() != null) {
                    String provinceCode = detailsBean.getProvince();
                    String province = SqlLiteUtil.getProvinceNameByCode(provinceCode);
                    String city = SqlLiteUtil.getCityNameByCode(detailsBean.getProvince(), detailsBean.getCity());
                    String area = SqlLiteUtil.getAreaNameByCode(detailsBean.getProvince(), detailsBean.getCity(), detailsBean.getArea());
                    // Province, city and area names are joined with no separator between them.
                    tv_city.setText(province + city + area);
                } else if (detailsBean.getProvince() != null && detailsBean.getCity() != null) {
                    tv_city.setText(SqlLiteUtil.getProvinceNameByCode(detailsBean.getProvince()) + SqlLiteUtil.getCityNameByCode(detailsBean.getProvince(), detailsBean.getCity()));
                } else if (detailsBean.getProvince() != null) {
                    tv_city.setText(detailsBean.getProvince());
                }

                if (detailsBean.getContactName() != null) {
                    tv_link_name.setText(detailsBean.getContactName());
                }
                if (detailsBean.getContactSex() != null) {
                    // The contact's gender uses the same "SEX" dictionary as the customer's
                    // gender, but only the text is set and no icon changes.
                    tv_link_sex.setText(getCodeName("SEX", detailsBean.getContactSex()));
                }
                if (detailsBean.getSeatNumber() != null) {
                    tv_link_custel.setText(detailsBean.getSeatNumber());
                }
                if (detailsBean.getvLkMobile() != null) {
                    tv_link_phone.setText(detailsBean.getvLkMobile());
                }

                if (detailsBean.getCompetingProducts1() != null) {
                    tv_jingpin1.setText(detailsBean.getCompetingProducts1());
                }
                if (detailsBean.getCompetingProducts2() != null) {
                    tv_jingpin2.setText(detailsBean.getCompetingProducts2());
                }
                // Once the details are known, the add-price check is requested by customer id, and
                // its callbacks are empty here. Offer history is requested again by projectId, so
                // its success callback runs once more and replaces the offer-history adapter.
                presenter.getIsAddPrice(detailsBean.getCustomerId());
                presenter.getOfferHistory(projectId);
            }
        }

    }

    @Override
    public void getChanceDetailsFail() {
        closeLoadingDialog();
    }

    @Override
    public void getIsAddPriceSuccess() {

    }

    @Override
    public void getIsAddPriceFail() {

    }

    /**
     * Set only by getChanceFollowRecordSuccess and read by onItemClick. Positions line up with the
     * list rows because the adapter is built on this same list.
     */
    List<FollowRecordBean.DataBean> dataLists;

    @Override
    public void getChanceFollowRecordSuccess(FollowRecordBean followRecordBean) {
        // The records list is passed straight to the adapter, so this field and the adapter share
        // one list.
        dataLists = followRecordBean.getData();
        ChanceFollowRecordAdapter recordAdapter = new ChanceFollowRecordAdapter(this, dataLists);
        lv_chance_details_follow_record.setAdapter(recordAdapter);
    }

    @Override
    public void getChanceFollowRecordFail() {

    }

    @Override
    public void getHomeDriverTestingSuccess(HomeTestDriverBean homeTestDriverBean) {

    }

    @Override
    public void getHomeDriverTestingFail() {

    }

    @Override
    public void getOfferHistorySuccess(CustomerHistoryOfferBean customerHistoryOfferBean) {
        // The response data is copied into a new ArrayList, so the adapter holds a list separate
        // from the response bean. A repeat response builds a fresh copy and a fresh adapter.
        List<CustomerHistoryOfferBean.DataBean> dataBeanList = new ArrayList<>();
        dataBeanList.addAll(customerHistoryOfferBean.getData());
        OfferHistoryAdapter offerHistoryAdapter = new OfferHistoryAdapter(this, dataBeanList);
        lv_chance_details_offer_history.setAdapter(offerHistoryAdapter);
    }

    @Override
    public void getOfferHistoryFail() {

    }

    @Override
    public void examineDefeateProjectReasonSuccess() {

    }

    @Override
    public void examineDefeateProjectReasonFail() {

    }

    /**
     * Resolves a code to its display name from the local dictionary group named by id, such as
     * "SEX", "leadslevel", "CONTACTROAD" or "PAYTYPE", through SqlLiteUtil with this activity as
     * context.
     */
    public String getCodeName(String id, String code) {

        return SqlLiteUtil.getTcNameByCode(this, id, code);
    }

    @Override
    public int getTitleBarBg() {
        // These two overrides give the title bar the blue background colour and the blue title-bar
        // layout.
        return R.color.base_blue;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows of type "试驾" (test drive) open TestDriverDetailsActivity with the customer id, the
        // record id as "vId" and the projectId, but only once detailsBean is set. Rows of type
        // "报价" (quote) open CustomerOneOfferHistoryActivity with the record id under "uID". Any
        // other type is ignored. A test-drive row tapped before the details load reaches the
        // else-if, does not match "报价", and does nothing.
        if (dataLists.get(position).getActiveType().equals("试驾") && detailsBean != null){
            Bundle bundle = new Bundle();
            bundle.putString("cusId",detailsBean.getCustomerId());
            bundle.putString("vId", dataLists.get(position).getRecordId());
            bundle.putString("projectId",projectId);
            startActivity(TestDriverDetailsActivity.class, bundle);
        } else if (dataLists.get(position).getActiveType().equals("报价")){
            Bundle bundle = new Bundle();
            bundle.putString("uID",dataLists.get(position).getRecordId());
            startActivity(CustomerOneOfferHistoryActivity.class,bundle);
        }
    }
}
