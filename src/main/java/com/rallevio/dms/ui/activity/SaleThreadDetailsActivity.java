/*
 * Shows one sales lead, identified by the "id" launch extra, as two tabs: a details scroll view
 * and a list of follow-up records. Every onResume clears the list and asks the presenter for both
 * the records and the details, and the presenter's callbacks fill the views. The details bean is
 * kept in data. The bottom buttons, the message and phone icons and the title-bar action all do
 * nothing until a successful details load has set data. The lead's status code and the account
 * role decide which buttons show, what they are labelled and which screen each tap opens.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.MyEvent;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.presenter.IThreadDetailsPresenter;
import com.rallevio.dms.presenter.impl.ThreadDetailsPresentImp;
import com.rallevio.dms.ui.adapter.MyFollowRecordAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for ThreadDetailsPresentImp; getPresenter builds that presenter, and the
 * inherited presenter field is what onResume and onViewClick call.
 */
public class SaleThreadDetailsActivity extends BaseActivity<ThreadDetailsPresentImp> implements IThreadDetailsPresenter.IThreadDetailsView {

    /**
     * Read from the "type" extra; only the value "1" matters, in onBackPressed.
     */
    private String type;
    private TextView tv_next_follow_plan,tv_intent_level, tv_thread_info, tv_follow_record, tv_thread_details_title_name, tv_customer_name, tv_customer_type, tv_thread_details_gender, tv_thread_details_title_tel, tv_thread_details_tel, tv_thread_details_clue_source_status, tv_thread_details_intent_car_type, tv_buy_car_type, tv_payment_method, tv_buy_date, tv_remark;
    /**
     * threadId is passed to both presenter queries on every resume; it is null if the launch
     * bundle had no "id" key.
     */
    private String threadId,trackId;
    private ScrollView sv_thread_info;
    private ListView lv_record_follow;
    /**
     * Backs the follow-record adapter, and item clicks index into it by position, so it must
     * always hold exactly what the adapter shows; onResume empties it and getFollowRecordSuccess
     * refills it.
     */
    private List<FollowRecordBean.DataBean> mListRecords = new ArrayList<>();
    private LinearLayout ll_follow, ll_edit_thread;
    private TextView tv_creat_time;
    private LinearLayout ll_link,ll_link_info,ll_personalsex;
    private TextView tv_link_name,tv_link_sex;
    private TextView tv_link_custel;
    private TextView tv_personal_sex;
    private TextView tv_jingpin1, tv_jingpin2;
    private ImageView iv_sex, iv_msg, iv_phone,iv_header_icon;
    private FrameLayout fl_intent_level;
    /**
     * 线索状态
     */
    private TextView manager_thread_record_tv_track_type;
    private LinearLayout manager_thread_record_ll_track_type;

    /**
     * ll_list is the record tab's container, switched against sv_thread_info by the tab clicks;
     * ll_no_search is the empty state shown when the record list comes back empty.
     */
    private LinearLayout ll_no_search,ll_list;
    private TextView tv_no_info;
    private LinearLayout defeateRemarkLayout;
    private TextView tv_defeateRemark;
    /**
     * Formatted creation time; the same text goes into tv_creat_time, whose text is later passed
     * to the edit screen.
     */
    private String createdTime;
    /**
     * The last details bean from a 200 result; it stays null until then, and every button handler
     * checks it first.
     */
    private ThreadDetailsBean.DataBean data;
    private LinearLayout ll_btns,ll_msg_phone;
    private TextView text_follow,text_edit_thread,tv_contact_name;

    @Override
    protected ThreadDetailsPresentImp getPresenter() {
        // The activity passes itself so the presenter can deliver results through the
        // IThreadDetailsView callbacks below.
        return new ThreadDetailsPresentImp(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sale_thread_details;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Bundle.getString returns null for a missing key, so both fields may be null.
        threadId = bundle.getString("id");
        type = bundle.getString("type");
    }

    @Override
    public int getTitleBarBg() {
        return R.color.base_blue;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public void initView(View view) {
        //title
        initTitleBar("线索明细", R.mipmap.icon_history_chance, new OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Opens the history screen for this phone number only once details are loaded and
                // the phone is non-null; otherwise the tap is ignored.
                Bundle bundle = new Bundle();
                if (data != null) {
                    if (data.getMobilePhone() != null) {
                        bundle.putString("mobilePhone", data.getMobilePhone());
                        startActivity(HistoryChanceActivity.class, bundle);
                    }
                }
            }
        });
        defeateRemarkLayout = (LinearLayout) findViewById(R.id.defeateRemarkLayout);
        tv_defeateRemark = (TextView) findViewById(R.id.tv_defeateRemark);
        //数据
        lv_record_follow = (ListView) findViewById(R.id.lv_follow_record);
        //线索信息 和 记录
        tv_thread_info = (TextView) findViewById(R.id.tv_thread_info);
        tv_follow_record = (TextView) findViewById(R.id.tv_follow_record);
        sv_thread_info = (ScrollView) findViewById(R.id.sv_thread_info);
        //ll_button
        ll_follow = (LinearLayout) findViewById(R.id.ll_follow);
        ll_edit_thread = (LinearLayout) findViewById(R.id.ll_edit_thread);
        //线索信息
        tv_thread_details_title_name = (TextView) findViewById(R.id.tv_thread_details_title_name);//客户名字
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_customer_type = (TextView) findViewById(R.id.tv_customer_type);//客户类型
        tv_thread_details_gender = (TextView) findViewById(R.id.tv_thread_details_gender);//性别
        tv_thread_details_title_tel = (TextView) findViewById(R.id.tv_thread_details_title_tel);//电话号码
        tv_thread_details_tel = (TextView) findViewById(R.id.tv_thread_details_tel);//电话号码
        tv_thread_details_clue_source_status = (TextView) findViewById(R.id.tv_thread_details_clue_source_status);//线索来源
        tv_thread_details_intent_car_type = (TextView) findViewById(R.id.tv_thread_details_intent_car_type);//意向车系
        tv_buy_car_type = (TextView) findViewById(R.id.tv_buy_car_type);//意向车型
        tv_payment_method = (TextView) findViewById(R.id.tv_payment_method);//付款方式
        tv_buy_date = (TextView) findViewById(R.id.tv_buy_date);//购车时间
        tv_remark = (TextView) findViewById(R.id.tv_remark);//备注
        // The info tab starts styled as selected, matching the state onViewClick sets when
        // tv_thread_info is tapped.
        tv_thread_info.getPaint().setFakeBoldText(true);
        tv_creat_time = (TextView) findViewById(R.id.tv_creat_time);//线索创建时间
        tv_intent_level = (TextView) findViewById(R.id.tv_intent_level);//线索级别
        iv_sex = (ImageView) findViewById(R.id.iv_sex);//性别图标
        tv_next_follow_plan = (TextView) findViewById(R.id.tv_next_follow_plan);//跟进计划
        tv_personal_sex= (TextView) findViewById(R.id.tv_personal_sex);//个人客户性别
        ll_link = (LinearLayout) findViewById(R.id.ll_link);//联系人姓名 父布局
        ll_link_info = (LinearLayout) findViewById(R.id.ll_link_info);//联系人所有信息
        ll_personalsex=(LinearLayout)findViewById(R.id.ll_personalsex);//个人客户性别
        tv_link_name = (TextView) findViewById(R.id.tv_link_name);//联系人姓名
        tv_link_sex= (TextView) findViewById(R.id.tv_link_sex);//联系人性别
        tv_link_custel = (TextView) findViewById(R.id.tv_link_custel);//联系人电话
        tv_jingpin1 = (TextView) findViewById(R.id.tv_jingpin1);//竞品1
        tv_jingpin2 = (TextView) findViewById(R.id.tv_jingpin2);//竞品2

        fl_intent_level = (FrameLayout) findViewById(R.id.fl_intent_level);
        //底部点击
        iv_msg = (ImageView) findViewById(R.id.iv_msg);//短信
        iv_phone = (ImageView) findViewById(R.id.iv_phone);//拨打电话
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);
        /**
         * 线索状态
         */
        manager_thread_record_tv_track_type = (TextView) findViewById(R.id.manager_thread_record_tv_track_type);
        manager_thread_record_ll_track_type = (LinearLayout) findViewById(R.id.manager_thread_record_ll_track_type);
        ll_no_search = (LinearLayout) findViewById(R.id.ll_no_search);
        tv_no_info = (TextView) findViewById(R.id.tv_no_info);
        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        ll_btns = (LinearLayout) findViewById(R.id.ll_btns);
        ll_msg_phone = (LinearLayout) findViewById(R.id.ll_msg_phone);
        tv_contact_name = (TextView) findViewById(R.id.tv_contact_name);
        // The two manager roles start with the action buttons and the message/phone icons hidden;
        // getThreadDetailsSuccess can later show ll_btns again for status 8 or hide it for other
        // roles.
        if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
            ll_btns.setVisibility(View.GONE);
            ll_msg_phone.setVisibility(View.GONE);
        }

        lv_record_follow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only records whose getRecord() is "1" open the call-record list, with that
                // record's business type and id; other rows ignore the tap. The position is safe
                // to use on mListRecords because the adapter is built from that same list.
                if ("1".equals(mListRecords.get(position).getRecord())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("businessType",mListRecords.get(position).getBusinessType());
                    bundle.putString("id",mListRecords.get(position).getBusinessId());
                    startActivity(CallRecordListActivity.class,bundle);
                }
            }
        });
        text_edit_thread = (TextView) findViewById(R.id.text_edit_thread);
        // Default labels; getThreadDetailsSuccess swaps them to approve and reject wording when
        // the lead's status is "8".
        text_edit_thread.setText("编辑");
        text_follow = (TextView) findViewById(R.id.text_follow);
        text_follow.setText("跟进");

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initListener() {

        // The activity itself is the listener for all six views, and the switch in onViewClick
        // handles each id.
        tv_thread_info.setOnClickListener(this);
        tv_follow_record.setOnClickListener(this);
        ll_follow.setOnClickListener(this);
        ll_edit_thread.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The two tab cases are mirror images: each shows its own panel, hides the other, and
            // moves the dark colour and bold text to its own header.
            case R.id.tv_thread_info:
                sv_thread_info.setVisibility(View.VISIBLE);
                ll_list.setVisibility(View.GONE);
                tv_thread_info.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_thread_info.getPaint().setFakeBoldText(true);

                tv_follow_record.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_follow_record.getPaint().setFakeBoldText(false);
                break;
            case R.id.tv_follow_record:
                ll_list.setVisibility(View.VISIBLE);
                sv_thread_info.setVisibility(View.GONE);
                tv_thread_info.setTextColor(getResources().getColor(R.color.thread_text_gray));
                tv_follow_record.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_follow_record.getPaint().setFakeBoldText(true);
                tv_thread_info.getPaint().setFakeBoldText(false);
                break;
            case R.id.ll_edit_thread:
                // A tap before the first successful details load does nothing.
                if (data == null) break;
                String clueStatus = data.getClueStatus();
                // For status "8" this button is the approve action: it sends the record id to
                // threadExamineDefeatReason, and the result returns in
                // threadExamineDefeatReasonSuccess or threadExamineDefeatReasonFail.
                if ("8".equals(clueStatus)) {
                    presenter.threadExamineDefeatReason(data.getClueRecordId());
                }else{
                    // The follow label changes here before the status checks, so it changes even
                    // when one of the checks below refuses the edit.
                    text_follow.setText("继续");
                    /**
                     * 1,已到店
                     2,无效
                     3,战败
                     4,待分配
                     5,待处理
                     6,跟进中
                     7,待判定
                     8,战败申请*/
                    if(clueStatus!=null){
                        // Statuses "1", "2" and "3" show a centred message and return; "4" to "7",
                        // any other code and a null status fall through to the edit screen.
                        if(clueStatus.equals("1")){
                            UIUtils.alertCenterMsg(SaleThreadDetailsActivity.this,"线索已到店，不可编辑");
                            return;
                        }else if(clueStatus.equals("2")){
                            UIUtils.alertCenterMsg(SaleThreadDetailsActivity.this,"线索已无效，不可编辑");
                            return;
                        }else if(clueStatus.equals("3")){
                            UIUtils.alertCenterMsg(SaleThreadDetailsActivity.this,"线索已战败，不可编辑");
                            return;
                        }
                    }

                    // The edit screen gets the ids, both source codes, the creation time as
                    // currently displayed and the whole bean; putSerializable requires DataBean to
                    // be Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putString("clueRecordId", data.getClueRecordId());
                    bundle.putString("clueSourceStatus", data.getClueSourceStatus());
                    bundle.putString("clueTwoSourceStatus", data.getClueTwoSourceStatus());
                    bundle.putString("createdTime", tv_creat_time.getText().toString());
                    bundle.putSerializable("data", data);
                    startActivity(EditThreadActivity.class, bundle);
                }

                break;
            case R.id.ll_follow:
                if (data == null) break;
                // Follow button routing by status: "1"/"2"/"3" show a message, "5"/"7" open the
                // follow screen, "6" the follow-plan screen, and "8" the reject-reason screen.
                // "4", any other code and null do nothing.
                String clueStatus1 = data.getClueStatus();
                if(clueStatus1!=null){

                    if(clueStatus1.equals("1")||clueStatus1.equals("2")||clueStatus1.equals("3")){
                        UIUtils.alertCenterMsg(SaleThreadDetailsActivity.this,"暂无跟进计划");
                        return;
                    }

                    if(clueStatus1.equals("5")||clueStatus1.equals("7")){
                        Bundle bundle = new Bundle();
                        bundle.putString("clueRecordId", data.getClueRecordId());
                        startActivity(SaleThreadFollowActivity.class, bundle);
                    }else if(clueStatus1.equals("6")){
                        Bundle bundle = new Bundle();
                        bundle.putString("clueRecordId", data.getClueRecordId());
                        startActivity(SaleThreadFollowPlanActivity.class, bundle);
                    }else if(clueStatus1.equals("8")){
                        Bundle bundle = new Bundle();
                        bundle.putString("clueRecordId", data.getClueRecordId());
                        // The extra "from" tells the reject screen which module started it; the
                        // value is a fixed label.
                        bundle.putString("from","线索管理");
                        startActivity(RejectReasonActivity.class, bundle);
                    }

                }

                break;
            case R.id.iv_msg:
                if (data == null) break;
                // Starts an SMS to the lead's mobile number with an empty body.
                UIUtils.sendMessageByIntent(SaleThreadDetailsActivity.this, data.getMobilePhone(), "");
                break;
            case R.id.iv_phone:
                if (data == null) break;
                // Hands the lead's mobile number to UIUtils.requestPermission; nothing happens
                // before details are loaded.
                UIUtils.requestPermission(SaleThreadDetailsActivity.this, data.getMobilePhone());
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, such as after the edit or follow screens, so
        // the data is fetched again. The list and adapter are cleared first because the success
        // callback appends with addAll, and without the clear the records would appear twice.
        mListRecords.clear();
        lv_record_follow.setAdapter(null);
        // The two requests share one loading dialog, and whichever callback arrives first closes
        // it.
        showLoadDialog(this);
        presenter.getFollowRecord(threadId);
        presenter.getThreadDetails(threadId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets RESULT_OK each time the activity stops, whether or not anything was edited.
        setResult(RESULT_OK);
    }

    @Override
    public void getFollowRecordSuccess(FollowRecordBean bean) {
        // bean.getData() is read without a null check, and a zero-size list switches to the empty
        // state with its message. A fresh adapter is created on each success and wraps the shared
        // mListRecords.
        closeLoadingDialog();
        List<FollowRecordBean.DataBean> data = bean.getData();
        if (data.size() > 0) {
            lv_record_follow.setVisibility(View.VISIBLE);
            ll_no_search.setVisibility(View.GONE);
            mListRecords.addAll(data);
            lv_record_follow.setAdapter(new MyFollowRecordAdapter(this, mListRecords));

        } else {
            lv_record_follow.setVisibility(View.GONE);
            ll_no_search.setVisibility(View.VISIBLE);
            tv_no_info.setText("暂无接触记录");
        }
    }

    @Override
    public void getFollowRecordFail() {
        // On failure only the dialog is closed; the list stays empty, as onResume left it.
        closeLoadingDialog();
    }

    @Override
    public void getThreadDetailsSuccess(ThreadDetailsBean bean) {
        closeLoadingDialog();
        // Only result code 200 replaces data and refreshes the views; any other code leaves the
        // previous bean and views unchanged.
        if (bean.getResultCode() == 200) {
            data = bean.getData();
            // Status "8" relabels the two buttons to approve and reject, matching what the click
            // handlers do for that status; every other status restores the defaults.
            if(data!=null&&data.getClueStatus() != null && data.getClueStatus().equals("8")){
                text_edit_thread.setText("通过");
                text_follow.setText("驳回");
            }else{
                text_edit_thread.setText("编辑");
                text_follow.setText("跟进");
            }
            if (data != null) {
                trackId=data.getTrackId();
                tv_thread_details_title_name.setText(data.getCustomerName());
                tv_customer_name.setText(data.getCustomerName());
                // Manager roles also see the lead owner's name, and a customer name longer than 4
                // characters caps the title view at 4 ems, so it fits beside the owner name.
                if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                    //展示——电话—线索所属人姓名
                    tv_contact_name.setVisibility(View.VISIBLE);
                    tv_contact_name.setText(data.getOwnerName());
                    if(data.getCustomerName().length()>4){
                        tv_thread_details_title_name.setMaxEms(4);
                    }
                }
                // The dictionary lookup can return null; the type label is then left as it was.
                String codeName = getCodeName("CUSCLASS", data.getCustomerType());
                if (codeName != null)
                    tv_customer_type.setText(codeName);//客户类型
                // A private customer shows only the personal gender row; any other type, including
                // an unresolved one, shows the contact-person rows instead.
                if("私人".equals(codeName)){//个人客户
                    ll_link.setVisibility(View.GONE);//联系人姓名的父布局
                    ll_link_info.setVisibility(View.GONE);
                    ll_personalsex.setVisibility(View.VISIBLE);
                }else{//非个人客户//联系人
                    ll_personalsex.setVisibility(View.GONE);
                    ll_link.setVisibility(View.VISIBLE);//联系人姓名的父布局
                    ll_link_info.setVisibility(View.VISIBLE);
                }

                // The icons follow the decoded gender name; a missing or unrecognised gender hides
                // iv_sex and uses the neutral avatar.
                if (data.getGender() != null && "男".equals(getCodeName("SEX", data.getGender()))) {
                    iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                } else if (data.getGender() != null && "女".equals(getCodeName("SEX", data.getGender()))) {
                    iv_sex.setImageResource(R.mipmap.home_icon_girl);
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                } else {
                    iv_sex.setVisibility(View.GONE);
                    iv_header_icon.setImageResource(R.mipmap.icon_head_moren);
                }
                if (data.getGender() != null) {
                    String codeName1 = getCodeName("SEX", data.getGender());
                    tv_thread_details_gender.setText(codeName1);//性别
                    tv_link_sex.setText(codeName1);//联系人性别
                }

                tv_thread_details_title_tel.setText(data.getMobilePhone());//电话
                tv_thread_details_tel.setText(data.getMobilePhone());
                // The source text appears only when both the first and second level codes resolve.
                // For example, names "A" and "B" display as "A/B"; if either is null, the text is
                // left unchanged.
                String codeName1 = getCodeName("CONTACTROAD", data.getClueSourceStatus());
                String codeName2 = getCodeName("CONTACTROAD2", data.getClueTwoSourceStatus());
                if (codeName1 != null && codeName2 != null)
                    tv_thread_details_clue_source_status.setText(codeName1 + "/" + codeName2);//中间要有 /
                //意向车系
                tv_thread_details_intent_car_type.setText(data.getIntentCarName());
                // Buy type and the remark are set even when the lookup or field is null, which
                // blanks the view.
                String codeName3 = getCodeName("BuyType", data.getBuyType());
                tv_buy_car_type.setText(codeName3);
                String codeName4 = getCodeName("PAYTYPE", data.getPaymentMethod());
                if (codeName4 != null)
                    tv_payment_method.setText(codeName4);
                if (data.getPreBuyDate() != null) {
                    // The purchase date and the creation time are timestamps formatted by two
                    // different DateUtil methods, stampToDate1 and stampToDate2.
                    String date = DateUtil.stampToDate1(data.getPreBuyDate());
                    tv_buy_date.setText(date);
                }
                tv_remark.setText(data.getRemark());
                if (data.getDefeateRemark() != null) {
                    tv_defeateRemark.setText(data.getDefeateRemark());
                }

                String createdAt = data.getCreatedAt();
                if (createdAt != null) {
                    createdTime = DateUtil.stampToDate2(createdAt);
                    tv_creat_time.setText(createdTime);
                }

                //leadslevel
                if (data.getIntentLevel() != null) {
                    // 没有购车时间时不显示线索级别
                    if (data.getPreBuyDate()==null){
                        // The intent level is shown only when both the level and a purchase date
                        // exist; otherwise the whole frame is hidden. No branch here makes it
                        // visible again.
                        fl_intent_level.setVisibility(View.GONE);
                    }else {
                        String tcNameByCode = SqlLiteUtil.getTcNameByCode(mContext,"leadslevel",data.getIntentLevel());
                        tv_intent_level.setText(tcNameByCode);
                    }
                } else {
                    fl_intent_level.setVisibility(View.GONE);
                }

                if(data.getPlanExec()!=null){
                    // The next-plan line is made INVISIBLE, keeping its space, when there is no
                    // plan or when the status is "1", "2" or "3", even if a plan exists.
                    tv_next_follow_plan.setText("下次跟进计划："+DateUtil.stampToDate2(data.getPlanExec()));
                }else{
                    tv_next_follow_plan.setVisibility(View.INVISIBLE);
                }
                if("1".equals(data.getClueStatus())||"2".equals(data.getClueStatus())||"3".equals(data.getClueStatus())){
                    tv_next_follow_plan.setVisibility(View.INVISIBLE);

                }
                if (data.getCusTel() != null) {
                    tv_link_custel.setText(data.getCusTel());//联系人电话
                }
                if (data.getContactName() != null) {
                    tv_link_name.setText(data.getContactName());//联系人名称
                }
                if (data.getCompetitor1() != null) {
                    tv_jingpin1.setText(data.getCompetitor1());
                }
                if (data.getCompetitor2() != null) {
                    tv_jingpin2.setText(data.getCompetitor2());
                }
                //状态
                if (data.getClueStatus() != null) {
                    // Status mapping for the badge: "1" to "3" grey out both buttons, and "3" also
                    // hides ll_btns. "6" shows the buttons only to non-manager roles, "8" only to
                    // manager roles, "4", "5" and "7" only set the label, and an unknown code
                    // hides the badge row. A null status leaves the badge as it was.
                    if ("1".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("已到店");
                        ll_edit_thread.setBackgroundColor(getResources().getColor(R.color.search_bg));
                        ll_follow.setBackgroundColor(getResources().getColor(R.color.search_bg));
                    } else if ("2".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("无效");
                        ll_edit_thread.setBackgroundColor(getResources().getColor(R.color.search_bg));
                        ll_follow.setBackgroundColor(getResources().getColor(R.color.search_bg));
                    } else if ("3".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("战败");
                        ll_edit_thread.setBackgroundColor(getResources().getColor(R.color.search_bg));
                        ll_follow.setBackgroundColor(getResources().getColor(R.color.search_bg));
                        ll_btns.setVisibility(View.GONE);
                    } else if ("4".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("待分配");
                    } else if ("5".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("待处理");
                    } else if ("6".equals(data.getClueStatus())) {//跟进中
                        manager_thread_record_tv_track_type.setText("跟进中");
                        if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                            ll_btns.setVisibility(View.GONE);
                        } else {
                            ll_btns.setVisibility(View.VISIBLE);
                        }
                    } else if ("7".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("待判定");
                    }
                    else if ("8".equals(data.getClueStatus())) {
                        manager_thread_record_tv_track_type.setText("战败申请");
                        if ("SALMANAGER".equals(AccountUtils.getRole()) || "MATDIRECTOR".equals(AccountUtils.getRole())) {
                            ll_btns.setVisibility(View.VISIBLE);
                        } else {
                            ll_btns.setVisibility(View.GONE);
                        }
                    }else{
                        manager_thread_record_ll_track_type.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void getThreadDetailsFail() {
        closeLoadingDialog();
    }


    @Override
    public void effectiveThreadSuccess() {

    }

    @Override
    public void effectiveThreadFail() {

    }


    @Override
    public void threadExamineDefeatReasonSuccess() {
        // Reports approval and posts the refresh event from a new thread; this screen does not
        // reload itself here, and any refresh of the details waits for the next onResume.
        showToast("申请战败通过");
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MyEvent("刷新列表"));
            }
        }).start();

    }

    @Override
    public void threadExamineDefeatReasonFail() {
        // Failure only closes the dialog; no message is shown and data is unchanged.
        closeLoadingDialog();
    }

    @Override
    public void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean) {

    }

    public String getCodeName(String codeType, String code) {

        // Resolves a code to its display name through the local dictionary via SqlLiteUtil, keyed
        // by the dictionary type and the code; callers in this class treat null as "not found".
        return SqlLiteUtil.getTcNameByCode(SaleThreadDetailsActivity.this, codeType, code);
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When launched with type "1", going back also starts MainActivity with
        // NEW_TASK|CLEAR_TASK, which clears the current task so MainActivity becomes its root,
        // then finishes this screen.
        if(type!=null&&type.equals("1")){
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.finish();
        }
    }
}
