/*
 * Shows one sales opportunity, identified by the projectId extra, on a screen with three tabs: the
 * opportunity's details, its follow-up records and its offer history. Each tab is filled by a
 * presenter callback, and the details callback also starts the offer-history load. The status code
 * from the details (cAbandon), together with the account role, decides which action buttons show,
 * how they are labelled and what a tap does. Actions open other screens for a result. Any
 * RESULT_OK return reloads details and follow records. initParam must run before doBusiness,
 * because every presenter request is keyed by projectId.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.rallevio.dms.bean.MyEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view half of the presenter pair, so every request it sends comes back through one of
 * the Success or Fail callbacks below, and those callbacks do all the view filling.
 */
public class ChanceDetailsActivity extends BaseActivity<ChanceDetailsPresentImp> implements AdapterView.OnItemClickListener, IChanceDetailsPresenter.IChanceDetailsView {


    private ListView lv_chance_offer_history;
    private ListView lv_chance_follow_record;
    private TextView tv_customer_name;
    private ImageView iv_sex;
    private TextView tv_intent_level;
    private TextView tv_moblie_phone;
    private TextView tv_creat_time;
    private TextView tv_customer_from;
    private TextView tv_customer_type;
    private TextView tv_customer_name1;
    private TextView tv_gender;
    private TextView tv_moblie_phone1;
    private TextView tv_buy_date;
    private TextView tv_buy_car_type;
    private TextView tv_buy_car_mode;
    private TextView tv_remark;
    private TextView tv_defeateRemark;
    private TextView tv_next_plan_time;

    private TextView tv_no_info;

    private LinearLayout ll_chance_follow;
    private LinearLayout ll_test_driver;
    private LinearLayout ll_link;
    private LinearLayout ll_edit_thread;
    private LinearLayout ll_offer;
    private LinearLayout ll_btns;
    private LinearLayout ll_msg_phone;
    private LinearLayout ll_link_info;

    private LinearLayout defeateRemarkLayout; //战败原因

    private TextView tv_contact_name;
    private TextView tv_intention_car_type;
    private TextView tv_address;
    private TextView tv_city;
    private TextView tv_personal_sex;
    private TextView tv_link_name;
    private TextView tv_link_sex;
    private TextView tv_link_custel;
    private TextView tv_link_phone;
    private TextView tv_jingpin1;
    private TextView tv_jingpin2;


    private FrameLayout fl_intent_level;
    private LinearLayout ll_sex;
    private LinearLayout ll_link_sex;
    private ImageView iv_phone;
    private ImageView iv_msg;

    private ImageView iv_header_icon;


    private TextView tv_chance_info;
    private TextView tv_chance_follow_record;
    private TextView tv_chance_offer_history;

    //机会信息，跟进记录，报价历史的视图
    private ScrollView sv_chance_info;
    private LinearLayout ll_contact_record;
    private LinearLayout ll_offer_history;
    private LinearLayout ll_no_search_contact_record;
    private LinearLayout ll_no_search_offer_history;

    //页面传入的参数
    private String type;
    private String projectId;

    /**
     * Request code for the follow-detail screen; onActivityResult does not tell request codes
     * apart, so this and the others only label the launches.
     */
    private final int JUMP_FOLLOW = 6;

    private ChanceFollowRecordAdapter chanceFollowRecordAdapter;
    private OfferHistoryAdapter offerHistoryAdapter;
    /**
     * Latest details response, passed whole as a Serializable to the offer, edit and test-drive
     * registration screens; it stays null until the first details callback.
     */
    private ChanceDetailsBean detailsBean;

    /**
     * Starts empty and is only overwritten with a non-null phone, so the title-bar history button
     * always has a string to pass.
     */
    private String mobilePhone = "";
    private LinearLayout ll_btns_btns;

    /**
     * Request code for the edit screen; like JUMP_FOLLOW it has no effect on how the result is
     * handled.
     */
    private int JUMPEDITCHANCE = 5;

    private TextView ll_chance_follow_text;
    private TextView ll_edit_thread_text;

    /**
     * Separators between the offer, test-drive and follow buttons; showDefeatReviewButtons hides
     * them together with those buttons.
     */
    private View line2,line3;

    //0：正常状态  1：已成交  2：已战败  5：提交战败
    private String cAbandon;

    /**
     * Called by BaseActivity to build the presenter that is later reached through the inherited
     * presenter field; it hands this activity in as the callback view.
     */
    @Override
    protected ChanceDetailsPresentImp getPresenter() {
        return new ChanceDetailsPresentImp(this);
    }

    @Override
    public void initParam(Bundle extras) {
        // extras is dereferenced directly, so the launching screen must supply a bundle; a missing
        // key leaves projectId or type null.
        projectId = extras.getString("projectId");
        type=extras.getString("type");
    }

    @Override
    public void initView(View view) {

        // The right title icon opens the history of other opportunities for the same mobile
        // number, which only becomes known after details load.
        initTitleBar("机会详情", R.mipmap.icon_history_chance, new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                if (mobilePhone != null) {
                    bundle.putString("mobilePhone", mobilePhone);
                    startActivity(HistoryChanceActivity.class, bundle);
                }
            }
        });


        tv_chance_info = (TextView) findViewById(R.id.tv_chance_info);
        tv_chance_follow_record = (TextView) findViewById(R.id.tv_chance_follow_record);
        tv_chance_offer_history = (TextView) findViewById(R.id.tv_chance_offer_history);

        sv_chance_info = (ScrollView) findViewById(R.id.sv_chance_info);
        lv_chance_follow_record = (ListView) findViewById(R.id.lv_chance_follow_record);
        lv_chance_offer_history = (ListView) findViewById(R.id.lv_chance_offer_history);

        ll_chance_follow = (LinearLayout) findViewById(R.id.ll_chance_follow);
        ll_chance_follow_text = (TextView) findViewById(R.id.ll_chance_follow_text);
        ll_chance_follow_text.setText("跟进");


        ll_test_driver = (LinearLayout) findViewById(R.id.ll_test_driver);
        ll_offer = (LinearLayout) findViewById(R.id.ll_offer);
        ll_edit_thread = (LinearLayout) findViewById(R.id.ll_edit_thread);
        ll_edit_thread_text = (TextView) findViewById(R.id.ll_edit_thread_text);
        ll_edit_thread_text.setText("编辑");

        //操作按钮之间的分隔线
        line2 = findViewById(R.id.line2);
        line2.setVisibility(View.VISIBLE);
        line3 = findViewById(R.id.line3);
        line3.setVisibility(View.VISIBLE);

        // The details tab starts selected, so its label starts bold to match the styling
        // onViewClick applies on tab changes.
        tv_chance_info.getPaint().setFakeBoldText(true);


        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        tv_intent_level = (TextView) findViewById(R.id.tv_intent_level);
        tv_moblie_phone = (TextView) findViewById(R.id.tv_moblie_phone);
        tv_creat_time = (TextView) findViewById(R.id.tv_creat_time);
        tv_customer_from = (TextView) findViewById(R.id.tv_customer_from);
        tv_customer_type = (TextView) findViewById(R.id.tv_customer_type);
        tv_customer_name1 = (TextView) findViewById(R.id.tv_customer_name1);
        tv_gender = (TextView) findViewById(R.id.tv_gender);

        tv_moblie_phone1 = (TextView) findViewById(R.id.tv_moblie_phone1);
        tv_buy_date = (TextView) findViewById(R.id.tv_buy_date);
        tv_buy_car_type = (TextView) findViewById(R.id.tv_buy_car_type);
        tv_buy_car_mode = (TextView) findViewById(R.id.tv_buy_car_mode);

        defeateRemarkLayout=(LinearLayout)findViewById(R.id.defeateRemarkLayout);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_defeateRemark=(TextView)findViewById(R.id.tv_defeateRemark);
        tv_next_plan_time = (TextView) findViewById(R.id.tv_next_plan_time);

        ll_btns = (LinearLayout) findViewById(R.id.ll_btns);
        ll_msg_phone = (LinearLayout) findViewById(R.id.ll_msg_phone);

        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        tv_intention_car_type = (TextView) findViewById(R.id.tv_intention_car_type);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_personal_sex = (TextView) findViewById(R.id.tv_personal_sex);

        ll_link = (LinearLayout) findViewById(R.id.ll_link);
        ll_link_info = (LinearLayout) findViewById(R.id.ll_link_info);

        tv_link_name = (TextView) findViewById(R.id.tv_link_name);
        tv_link_sex = (TextView) findViewById(R.id.tv_link_sex);
        tv_link_custel = (TextView) findViewById(R.id.tv_link_custel);
        tv_link_phone = (TextView) findViewById(R.id.tv_link_phone);
        tv_jingpin1 = (TextView) findViewById(R.id.tv_jingpin1);
        tv_jingpin2 = (TextView) findViewById(R.id.tv_jingpin2);

        fl_intent_level = (FrameLayout) findViewById(R.id.fl_intent_level);

        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);

        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
        ll_link_sex = (LinearLayout) findViewById(R.id.ll_link_sex);
        ll_contact_record = (LinearLayout) findViewById(R.id.ll_contact_record);
        ll_offer_history = (LinearLayout) findViewById(R.id.ll_offer_history);

        ll_no_search_contact_record = (LinearLayout) findViewById(R.id.ll_no_search_contact_record);
        ll_no_search_offer_history = (LinearLayout) findViewById(R.id.ll_no_search_offer_history);


        //销售经理进机会详情，隐藏操作按钮和电话短信
        if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
            // Manager roles get neither the action bar nor phone and message icons;
            // getChanceDetailsSuccess later sets ll_btns again by status, so this is only the
            // state before data arrives.
            ll_btns.setVisibility(View.GONE);
            ll_msg_phone.setVisibility(View.GONE);
        }


        //从到访进入机会详情后 隐藏底部按钮栏
        if (type!=null&&type.equals("Visit")){
            // type "Visit" hides the bar only until the details callback, whose status branches
            // set ll_btns visibility directly.
            ll_btns.setVisibility(View.GONE);
        }

        ll_btns_btns= (LinearLayout) findViewById(R.id.ll_btns_btns);

    }

    @Override
    public void onViewClick(View view) {
        // The three tab labels switch which of the three content views is visible and restyle the
        // labels; the four action buttons first check cAbandon, which stays null until details
        // arrive, so taps before that take each button's final branch.
        switch (view.getId()) {
            // Each tab case shows its own view, hides the other two, and makes only its own label
            // dark and bold, so exactly one tab looks selected.
            case R.id.tv_chance_info:
                sv_chance_info.setVisibility(View.VISIBLE);
                ll_contact_record.setVisibility(View.GONE);
                ll_offer_history.setVisibility(View.GONE);

                tv_chance_info.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_chance_follow_record.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_offer_history.setTextColor(getResources().getColor(R.color.thread_text_gray));

                tv_chance_info.getPaint().setFakeBoldText(true);
                tv_chance_follow_record.getPaint().setFakeBoldText(false);
                tv_chance_offer_history.getPaint().setFakeBoldText(false);
                break;
            case R.id.tv_chance_follow_record:
                sv_chance_info.setVisibility(View.GONE);
                ll_contact_record.setVisibility(View.VISIBLE);
                ll_offer_history.setVisibility(View.GONE);

                tv_chance_info.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_follow_record.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_chance_offer_history.setTextColor(getResources().getColor(R.color.thread_text_gray));

                tv_chance_info.getPaint().setFakeBoldText(false);
                tv_chance_follow_record.getPaint().setFakeBoldText(true);
                tv_chance_offer_history.getPaint().setFakeBoldText(false);
                break;
            case R.id.tv_chance_offer_history:
                ll_contact_record.setVisibility(View.GONE);
                ll_offer_history.setVisibility(View.VISIBLE);
                sv_chance_info.setVisibility(View.GONE);

                tv_chance_info.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_follow_record.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_chance_offer_history.setTextColor(getResources().getColor(R.color.main_text_color));

                tv_chance_info.getPaint().setFakeBoldText(false);
                tv_chance_follow_record.getPaint().setFakeBoldText(false);
                tv_chance_offer_history.getPaint().setFakeBoldText(true);
                break;
            case R.id.ll_chance_follow:

                // Status "1" and "2" only show a toast; status "5" turns this button into the
                // reject action and opens the reason screen with the project id passed as
                // clueRecordId.
                if (cAbandon!=null&&cAbandon.equals("1")){
                    UIUtils.alertCenterMsg(this,"已成交");
                }else if (cAbandon!=null&&cAbandon.equals("2")){
                    UIUtils.alertCenterMsg(this,"已战败");
                }else if (cAbandon!=null&&cAbandon.equals("5")){
                    Bundle bundle = new Bundle();
                    bundle.putString("clueRecordId", detailsBean.getData().getProjectId());
                    bundle.putString("from", "机会管理");
                    startActivity(RejectReasonActivity.class,bundle);
                } else {
                    //跟进
                    if (detailsBean == null || detailsBean.getData() == null) break;
                    // Follow-up needs a tracking plan; without one the user only gets a toast and
                    // no screen opens.
                    if (detailsBean.getData().getTrackingPlanId()==null){
                        UIUtils.alertCenterMsg(ChanceDetailsActivity.this,"暂无跟进信息");
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("trackingPlanId", detailsBean.getData().getTrackingPlanId());
                        startActivityForResult(ChanceFollowDetailsActivity.class, bundle, JUMP_FOLLOW);
                    }
                }
                break;
            case R.id.ll_test_driver:
                if (cAbandon!=null&&cAbandon.equals("1")){
                    UIUtils.alertCenterMsg(this,"已成交");
                }else if (cAbandon!=null&&cAbandon.equals("2")){
                    UIUtils.alertCenterMsg(this,"已战败");
                }else{
                    // The loading dialog opened here is closed by either test-drive callback; the
                    // presenter call asks whether a test drive is already running for this role.
                    showLoadDialog(this);
                    presenter.getHomeDriverTesting(AccountUtils.getRole());//判断是否有试驾信息
                }
                break;
            case R.id.ll_offer:
                if (cAbandon!=null&&cAbandon.equals("1")){
                    UIUtils.alertCenterMsg(this,"已成交");
                }else if (cAbandon!=null&&cAbandon.equals("2")){
                    UIUtils.alertCenterMsg(this,"已战败");
                }else{
                    //跳转至报价
                    Bundle bundle = new Bundle();
                    // Offer entry is blocked only for closed statuses; the whole details bean
                    // travels to the offer screen, and its result comes back as request code 0.
                    bundle.putSerializable("detailsBean", detailsBean);
                    startActivityForResult(CustomerOfferActivity.class, bundle, 0);
                }
                break;
            case R.id.ll_edit_thread:
                if (cAbandon!=null&&cAbandon.equals("1")){
                    UIUtils.alertCenterMsg(this,"已成交");
                }else if (cAbandon!=null&&cAbandon.equals("2")){
                    UIUtils.alertCenterMsg(this,"已战败");
                }else if (cAbandon!=null&&cAbandon.equals("5")){
                    //审核战败  上级通过战败
                    presenter.examineDefeateProjectReason(detailsBean.getData().getProjectId());
                }else{
                    // In status "5" this button is relabelled as approve and calls the presenter
                    // directly instead of opening the editor.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailsBean", detailsBean);
                    startActivityForResult(EditSaleChanceActivity.class, bundle, JUMPEDITCHANCE);
                }
                break;
            case R.id.iv_phone:
                if (detailsBean == null || detailsBean.getData() == null) break;
                // Both phone and message use the customer's own mobile from the loaded details,
                // not the contact person's number shown further down.
                UIUtils.requestPermission(ChanceDetailsActivity.this, detailsBean.getData().getMobilePhone());
                break;
            case R.id.iv_msg:
                if (detailsBean == null || detailsBean.getData() == null) break;
                UIUtils.sendMessageByIntent(ChanceDetailsActivity.this, detailsBean.getData().getMobilePhone(), "");
                break;

            default:
                break;
        }

    }

    /**
     * Only the follow-record list gets an item listener; rows in the offer-history list do nothing
     * when tapped.
     */
    @Override
    public void initListener() {
        tv_chance_info.setOnClickListener(this);
        tv_chance_follow_record.setOnClickListener(this);
        tv_chance_offer_history.setOnClickListener(this);
        ll_chance_follow.setOnClickListener(this);
        ll_test_driver.setOnClickListener(this);
        ll_offer.setOnClickListener(this);
        lv_chance_follow_record.setOnItemClickListener(this);
        ll_edit_thread.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        iv_msg.setOnClickListener(this);


    }

    @Override
    public void doBusiness() {
        // The dialog is closed by the details callback; the follow-record request runs alongside
        // and does not touch the dialog.
        showLoadDialog(this);
        presenter.getChanceDetails(projectId);

        presenter.getChanceFollowRecord(projectId);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_chance_details;
    }

    /**
     * The tapped row's activeType decides the target: a test drive opens its detail for result
     * code 3, a quote opens that single offer by record id, and any other row opens call records
     * only when its record flag is "1"; other rows do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // dataLists is the same list given to the follow-record adapter, so position indexes the
        // row that was tapped.
        if (dataLists.get(position).getActiveType().equals("试驾")) {
            if (detailsBean != null && detailsBean.getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cusId", detailsBean.getData().getCustomerId());
                bundle.putString("vId",dataLists.get(position).getRecordId());
                bundle.putString("projectId", projectId);
                startActivityForResult(TestDriverDetailsActivity.class, bundle, 3);
            }
        } else if (dataLists.get(position).getActiveType().equals("报价")) {
            Bundle bundle = new Bundle();
            bundle.putString("uID", dataLists.get(position).getRecordId());
            startActivity(CustomerOneOfferHistoryActivity.class, bundle);
        } else if  ("1".equals(dataLists.get(position).getRecord())) {
            Bundle bundle = new Bundle();
            bundle.putString("businessType", dataLists.get(position).getBusinessType());
            bundle.putString("id", dataLists.get(position).getBusinessId());
            startActivity(CallRecordListActivity.class, bundle);
        }
    }


    /**
     * Details are requested again on every resume, so changes made in launched screens show even
     * when they return without RESULT_OK.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getChanceDetails(projectId);

    }

    /**
     * With review, follow and edit become 驳回 and 通过 and the other buttons hide; without it,
     * all four show with their own labels.
     */
    private void showDefeatReviewButtons(boolean review) {
        // One visibility value drives all four hidden views, so the buttons and their separators
        // always change together.
        int others = review ? View.GONE : View.VISIBLE;
        ll_edit_thread_text.setText(review ? "通过" : "编辑");
        //驳回 提交战败 只保留两项按钮
        ll_offer.setVisibility(others);
        line2.setVisibility(others);
        ll_test_driver.setVisibility(others);
        line3.setVisibility(others);
        ll_chance_follow_text.setText(review ? "驳回" : "跟进");
    }

    @Override
    public void getChanceDetailsSuccess(ChanceDetailsBean detailsBean) {
        closeLoadingDialog();
        // The response is stored before the null check, so a response without data still replaces
        // the previous bean while the views keep their old content.
        this.detailsBean = detailsBean;
        // The status decides the button bar. Under "5", follow and edit are relabelled 驳回 and 通过,
        // and offer and test drive are hidden together with their separators. Each load first puts
        // all four back and restores the labels, because the same screen can receive new details
        // after a status change.
        if (detailsBean == null || detailsBean.getData() == null) return;
        showDefeatReviewButtons(false);
        // Roles SALMANAGER and MATDIRECTOR count as managers. Status "0" shows the bar only to
        // others, "2" hides it for everyone, and "5" shows it only to managers in review mode. Any
        // other status, including "1" or none, also toggles the phone and message icons.
        if ("0".equals(this.detailsBean.getData().getcAbandon())) { //正常状态
            //正常状态   销售顾问显示按钮      销售经理都不显示
            if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                ll_btns.setVisibility(View.GONE);//销售经理不显示
            } else {
                ll_btns.setVisibility(View.VISIBLE);//销售顾问显示按钮
            }
        } else if ("2".equals(this.detailsBean.getData().getcAbandon())) { //已战败
            //已战败       不显示
            ll_btns.setVisibility(View.GONE);
        } else if ("5".equals(this.detailsBean.getData().getcAbandon())) {//提交战败状态
            //提交战败状态   销售顾问不显示按钮    销售经理显示
            if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                ll_btns.setVisibility(View.VISIBLE);//上级显示
            } else {
                ll_btns.setVisibility(View.GONE);//销售顾问不显示
            }
            showDefeatReviewButtons(true);

        } else {//已成交等其他状态，也显示按钮，点击时再判断是否能操作
            // Closed deals fall into this branch, and their buttons stay visible to advisers; the
            // toast checks in onViewClick are what stop those actions.
            if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                ll_btns.setVisibility(View.GONE);//销售经理不显示
                ll_msg_phone.setVisibility(View.GONE);//销售经理不显示
            } else {
                ll_btns.setVisibility(View.VISIBLE);//销售顾问显示按钮
                ll_msg_phone.setVisibility(View.VISIBLE);//销售顾问显示
            }
        }

        // data is non-null here because of the early return above, so the field reads below do not
        // need their own bean check.
        ChanceDetailsBean.DataBean data = detailsBean.getData();

        // The mobile fills both the header and the details row and is kept for the title-bar
        // history button.
        if (data.getMobilePhone() != null) {
            mobilePhone = data.getMobilePhone();
            tv_moblie_phone1.setText(mobilePhone);
            tv_moblie_phone.setText(mobilePhone);
        }
        if (data.getCustomerName() != null) {
            tv_customer_name.setText(data.getCustomerName());
            tv_customer_name1.setText(data.getCustomerName());
        }

        // Only managers see which consultant owns the opportunity; for other roles this label
        // keeps its layout visibility.
        if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
            tv_contact_name.setVisibility(View.VISIBLE);
            tv_contact_name.setText(data.getConsultantName());
        }
        //性别数据字典 SEX
        if (data.getGender() != null) {
            // The dictionary name, not the raw code, picks the icon and avatar, so a name other
            // than the two matched ones keeps the default images.
            iv_sex.setVisibility(View.VISIBLE);
            String name=getCodeName("SEX", data.getGender());
            tv_gender.setText(name);
            if (name.equals("男")) {
                iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                iv_header_icon.setImageResource(R.mipmap.moren_boy);
            } else if (name.equals("女")) {
                iv_sex.setImageResource(R.mipmap.home_icon_girl);
                iv_header_icon.setImageResource(R.mipmap.moren_girl);
            }
        } else {
            iv_sex.setVisibility(View.GONE);
        }
        //意向等级       数据字典leadslevel
        if (data.getIntentLevel() != null) {
            // With no intent level the whole badge frame is hidden rather than left with empty
            // text.
            String name = getCodeName("leadslevel", data.getIntentLevel());
            tv_intent_level.setText(name);
        }else{
            fl_intent_level.setVisibility(View.GONE);
        }
        //创建时间
        if (data.getCreatedAt() != null) {

            // Creation time and the next plan use stampToDate2, while the purchase date below uses
            // stampToDate1, so they can show different date formats.
            String createdTime = DateUtil.stampToDate2(data.getCreatedAt());
            tv_creat_time.setText(createdTime);
        }


        //线索来源  展示为：一级/二级
        String name2 = getCodeName("CONTACTROAD2", data.getCustomerFrom2());
        // Source is shown as first level, a slash, then second level, both looked up in their own
        // dictionaries.
        String name = getCodeName("CONTACTROAD", data.getCustomerFrom());
        tv_customer_from.setText(name + "/" + name2);

        //客户类型 ：  名称：客户类型    字典数据  CUSCLASS
        String typeName = getCodeName("CUSCLASS", data.getCustomerType());
        tv_customer_type.setText(typeName);
        // A customer type named 私人 shows the customer's own gender row; every other type shows the
        // contact person's gender row instead.
        if (typeName.equals("私人")) {
            ll_link_sex.setVisibility(View.GONE);
            ll_sex.setVisibility(View.VISIBLE);
        } else {
            ll_sex.setVisibility(View.GONE);
            ll_link_sex.setVisibility(View.VISIBLE);
        }

        //期望购车时间
        if (data.getExpectedPurchaseDate() != null) {
            String purchaseDate = DateUtil.stampToDate1(data.getExpectedPurchaseDate());
            tv_buy_date.setText(purchaseDate);
        }

        //购车类型    数据字典 BuyType
        if (data.getBuyType() != null) {
            String name1 = getCodeName("BuyType", data.getBuyType());
            tv_buy_car_type.setText(name1);
        }
        //购车方式    数据字典 PAYTYPE
        if (data.getPayType() != null) {
            String name1 = getCodeName("PAYTYPE", data.getPayType());
            tv_buy_car_mode.setText(name1);
        }

        //备注
        if (data.getRemark() != null) {
            tv_remark.setText(data.getRemark());
        }

        //战败原因
        if (data.getDefeateRemark()!=null){
            tv_defeateRemark.setText(data.getDefeateRemark());
        }

        //下次跟进计划
        if (data.getPlanDate() != null) {

            // INVISIBLE rather than GONE in the else branch keeps this line's space, so the layout
            // does not shift when no plan exists.
            String planDateText = DateUtil.stampToDate2(data.getPlanDate());
            tv_next_plan_time.setText("下次跟进计划：" + planDateText);
            tv_next_plan_time.setVisibility(View.VISIBLE);
        } else {
            tv_next_plan_time.setVisibility(View.INVISIBLE);

        }


        /**意向车型(款)*/

        if (data.getCarName() != null) {
            tv_intention_car_type.setText(data.getCarName());
        }

        if (data.getAddress() != null) {
            tv_address.setText(data.getAddress());

        }

        //客户所在地
        if (data.getProvince() != null && data.getCity() != null && data.getArea() != null) {

            // All three codes map to names through the local region tables and are joined with no
            // separator; province plus city gives two names, and province alone shows the raw
            // province code.
            String provences = SqlLiteUtil.getProvinceNameByCode(data.getProvince());
            String city = SqlLiteUtil.getCityNameByCode(data.getProvince(), data.getCity());
            String area = SqlLiteUtil.getAreaNameByCode(data.getProvince(), data.getCity(), data.getArea());


            tv_city.setText(provences + city + area);
        } else if (data.getProvince() != null && data.getCity() != null) {
            tv_city.setText(SqlLiteUtil.getProvinceNameByCode(data.getProvince())
                    + SqlLiteUtil.getCityNameByCode(data.getProvince(), data.getCity()));
        } else if (data.getProvince() != null) {
            tv_city.setText(data.getProvince());
        }
        if (data.getContactName() != null) {
            tv_link_name.setText(data.getContactName());
        }
        if (data.getContactSex() != null) {
            tv_link_sex.setText(getCodeName("SEX", data.getContactSex()));
        }
        if (data.getSeatNumber() != null) {
            tv_link_custel.setText(data.getSeatNumber());
        }
        if (data.getvLkMobile() != null) {
            tv_link_phone.setText(data.getvLkMobile());
        }
        if (data.getCompetingProducts1() != null) {
            tv_jingpin1.setText(data.getCompetingProducts1());
        }
        if (data.getCompetingProducts2() != null) {
            tv_jingpin2.setText(data.getCompetingProducts2());
        }

        //成交或战败状态显灰色
        if (data.getcAbandon() != null) {
            // cAbandon is only updated when the response carries a status, so a response without
            // one keeps the previous value for the click checks.
            cAbandon = data.getcAbandon();
            if (data.getcAbandon().equals("1") || data.getcAbandon().equals("2")) {
                ll_edit_thread.setBackgroundColor(getResources().getColor(R.color.search_bg));
                ll_offer.setBackgroundColor(getResources().getColor(R.color.search_bg));
                ll_test_driver.setBackgroundColor(getResources().getColor(R.color.search_bg));
                ll_chance_follow.setBackgroundColor(getResources().getColor(R.color.search_bg));
            }

        }
        // The offer history is fetched here rather than in doBusiness, so it reloads on every
        // details load, including the one from onResume.
        presenter.getIsAddPrice(data.getCustomerId());
        presenter.getOfferHistory(projectId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from any launched screen triggers the same refresh, whichever request
        // code started it.
        if (resultCode == RESULT_OK) {

            if (offerHistoryAdapter != null) {
                offerHistoryAdapter.notifyDataSetChanged();

            }

            //刷新跟进列表
            presenter.getChanceFollowRecord(projectId);
            if (chanceFollowRecordAdapter != null) {
                chanceFollowRecordAdapter.notifyDataSetChanged();
            }
            // The dialog comes up again because the details reload below will close it in its
            // success or fail callback.
            showLoadDialog(this);
            presenter.getChanceDetails(projectId);
            presenter.getChanceFollowRecord(projectId);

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

    @Override
    public void getChanceFollowRecordSuccess(FollowRecordBean bean) {
        // Every success replaces the list and builds a new adapter, so old rows never mix with new
        // ones; an empty list shows the placeholder instead of the list.
        dataLists = bean.getData();
        if (dataLists.size() > 0) {
            chanceFollowRecordAdapter = new ChanceFollowRecordAdapter(this, dataLists);
            lv_chance_follow_record.setAdapter(chanceFollowRecordAdapter);
            lv_chance_follow_record.setVisibility(View.VISIBLE);
            ll_no_search_contact_record.setVisibility(View.GONE);
        } else {
            lv_chance_follow_record.setVisibility(View.GONE);
            ll_no_search_contact_record.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared between the follow-record callback and onItemClick; it is null until the first
     * follow-record success.
     */
    List<FollowRecordBean.DataBean> dataLists;

    @Override
    public void getChanceFollowRecordFail() {

    }

    @Override
    public void getOfferHistorySuccess(CustomerHistoryOfferBean bean) {
        // Rows are copied into a new list before being handed to the adapter, and an empty
        // response shows the no-data placeholder instead.
        List<CustomerHistoryOfferBean.DataBean> historyOfferBean = new ArrayList<>();

        List<CustomerHistoryOfferBean.DataBean> dataBeanList;

        dataBeanList = bean.getData();
        if (dataBeanList.size() > 0) {
            historyOfferBean.addAll(dataBeanList);
            offerHistoryAdapter = new OfferHistoryAdapter(this, historyOfferBean);
            lv_chance_offer_history.setAdapter(offerHistoryAdapter);
            lv_chance_offer_history.setVisibility(View.VISIBLE);
            ll_no_search_offer_history.setVisibility(View.GONE);
        } else {

            lv_chance_offer_history.setVisibility(View.GONE);
            ll_no_search_offer_history.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void getOfferHistoryFail() {

    }

    @Override
    public void getHomeDriverTestingSuccess(HomeTestDriverBean bean) {
        closeLoadingDialog();
        // A non-empty list means a test drive is already in progress, which only produces a toast;
        // an empty list opens registration with the details bean for request code 1.
        if (bean.getData().size() > 0) {
            UIUtils.alertCenterMsg(ChanceDetailsActivity.this, "当前已有客户正在试驾");
        } else {
            //机会详情传给试驾登记页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("detailsBean", detailsBean);
            startActivityForResult(TestDriverRegisterActivity.class, bundle, 1);
        }
    }

    @Override
    public void getHomeDriverTestingFail() {
        closeLoadingDialog();
    }

    @Override
    public void examineDefeateProjectReasonSuccess() {//通过战败审核
        showToast("申请战败通过");
        // The refresh event is posted from a new background thread, and EventBus delivers it to
        // subscribers according to each subscriber's thread mode.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MyEvent("刷新列表"));
            }
        }).start();
    }

    @Override
    public void examineDefeateProjectReasonFail() {
        closeLoadingDialog();
    }

    /**
     * Converts a dictionary code to its display name for the given type through the local
     * database; every dictionary-backed label on this screen goes through here.
     */
    public String getCodeName(String tcType, String tcCode) {
        return SqlLiteUtil.getTcNameByCode(ChanceDetailsActivity.this, tcType, tcCode);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so this screen is already finishing when the type check
        // decides whether to open another screen.
        super.onBackPressed();
        if (type!=null){
            if (type.equals("1")){
                // For type "1" the same refresh intent goes out both through LocalBroadcastManager
                // and as a normal system broadcast, and then the main screen opens.
                Intent broadCast=new Intent("android.intent.action.CART_BROADCAST");
                broadCast.putExtra("data","refresh");
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadCast);
                sendBroadcast(broadCast);
                startActivity(MainActivity.class);
                finish();
            }else if (type.equals("2")){
                // For type "2" the flow list opens instead; any other type, including "Visit",
                // just returns to the previous screen.
                startActivity(FlowListActivity.class);
                finish();
            }

        }

    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    /**
     * The blue title bar layout pairs with the blue background from getTitleBarBg so that
     * BaseActivity draws a matching title bar.
     */
    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

}
