/*
 * Shows one sales follow-up visit and records its result. doBusiness asks the presenter for the
 * visit by the id passed in the launch bundle. getVisitDetailsSuccess fills the customer views and
 * then asks for the project's follow-up history, which getChanceFollowRecordSuccess loads into the
 * collapsible list. The user picks a follow-up mode through ThreadFollowModeActivity and types a
 * note of at most 200 characters. savaData then builds a SaveVisitBean for the presenter. On a
 * successful save the screen returns RESULT_OK, broadcasts a refresh and closes. A scroll listener
 * pins the tab header while the page scrolls.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.SaleVisitDetailsBean;
import com.rallevio.dms.bean.SaveVisitBean;
import com.rallevio.dms.presenter.ISaleVisitDetailsPresenter;
import com.rallevio.dms.presenter.impl.SaleVisitDetailsPresentImp;
import com.rallevio.dms.ui.adapter.ChanceFollowRecordAdapter;
import com.rallevio.dms.utils.UIUtils;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.DateUtil;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.MyListView;
import com.galnovex.sh.common.views.MyScrollView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SaleVisitDetailsActivity extends BaseActivity<SaleVisitDetailsPresentImp> implements MyScrollView
        .OnScrollListener, ISaleVisitDetailsPresenter.ISaleVisitDetailsView {
    private ImageView iv_header_icon;
    private LinearLayout ll_chance_history_record;
    private MyListView lv_chance_history_record;
    private ImageView iv_down_blue;
    private ImageView iv_up_blue;
    /**
     * Holds the state the next click on the history header will switch to: true means the next
     * click expands the list.
     */
    private boolean isShowHistoryRecord = true;
    private EditText et_chance_follow_details;
    private ImageView iv_edit_delete;
    /**
     * Read from the launch bundle key "visitId" in initParam; doBusiness passes it to the
     * presenter.
     */
    private String visitId;
    /**
     * 备注
     */
    private TextView tv_remark;
    /**
     * 客户姓名
     */
    private TextView tv_customer_name;
    /**
     * 销售回访 类型
     */
    private TextView tv_follow_type;
    /**
     * 预计购车时间
     */
    private TextView tv_buy_time;
    /**
     * 跟进时间
     */
    private TextView tv_plan_follow_time;
    /**
     * 手机号
     */
    private TextView tv_moblie_phone;
    private ImageView iv_sex;
    private LinearLayout ll_follow_mode;
    private TextView tv_follow_mode;
    /**
     * Request code for the follow-mode picker; onActivityResult only acts on results that carry
     * it.
     */
    private final int FOLLOW_MODE = 100;
    /**
     * Set only when the picker returns a choice. When it is set, savaData uses its code directly
     * instead of looking up the displayed label.
     */
    private Dict_data_TCCodeBean followModeBean;
    private TextView tv_length;
    private TextView tv_save;
    private LinearLayout mTabViewLayout;
    private LinearLayout mTopTabViewLayout;
    private LinearLayout mTopView;
    private ImageView iv_jump_details;
    private ImageView iv_phone;
    private ImageView iv_msg;

    /**
     * Null until getVisitDetailsSuccess runs. Every click action that needs the customer or
     * project, and savaData, stops early while it is null.
     */
    private SaleVisitDetailsBean.DataBean dataBean;
    /**
     * The string fields from here down are staging values that savaData copies into the
     * SaveVisitBean. Some of them are only overwritten when a source value exists, so they can
     * keep a value from an earlier save attempt.
     */
    private String actionMode = "";
    private String completeFlag = "";
    private String infoBack = "";
    private String linkResult = "";
    private String notes = "";
    private String oldVInfoBack = "";
    private String projectID = "";
    private String realExec = "";
    private String uID = "";
    private String updateBy = "";
    private String updateOn = "";

    @Override
    protected SaleVisitDetailsPresentImp getPresenter() {
        return new SaleVisitDetailsPresentImp(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        visitId = bundle.getString("visitId");
    }

    @Override
    public void initView(View view) {
        initTitleBar("销售回访");
        MyScrollView my_scrollview = (MyScrollView) findViewById(R.id.my_scrollview);
        ll_chance_history_record = (LinearLayout) findViewById(R.id.ll_chance_history_record);
        lv_chance_history_record = (MyListView) findViewById(R.id.lv_chance_history_record);
        et_chance_follow_details = (EditText) findViewById(R.id.et_chance_follow_details);
        iv_edit_delete = (ImageView) findViewById(R.id.iv_edit_delete);
        iv_down_blue = (ImageView) findViewById(R.id.iv_down_blue);
        iv_up_blue = (ImageView) findViewById(R.id.iv_up_blue);
        mTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabView);
        mTopTabViewLayout = (LinearLayout) findViewById(R.id.ll_tabTopView);
        mTopView = (LinearLayout) findViewById(R.id.tv_topView);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_jump_details = (ImageView) findViewById(R.id.iv_jump_details);
        iv_header_icon = (ImageView) findViewById(R.id.iv_header_icon);

        my_scrollview.setOnScrollListener(this);
        // Filters run in array order, so the pattern filter can drop an insertion before the
        // 200-character cap is checked.
        et_chance_follow_details.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(200)});

        et_chance_follow_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the characters left rather than the count used: with 37 characters typed,
                // 200 - 37 = 163 gives "163/200".
                int cur_length = et_chance_follow_details.getText().toString().length();
                int max = 200;
                int leng = max - cur_length;
                tv_length.setText(leng + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while there is text, so it disappears after a
                // manual erase as well as after a tap on it.
                if (et_chance_follow_details.getText().toString().length() == 0) {
                    iv_edit_delete.setVisibility(View.GONE);
                } else {
                    iv_edit_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_remark = (TextView) findViewById(R.id.tv_remark);
        tv_customer_name = (TextView) findViewById(R.id.tv_customer_name);
        tv_follow_type = (TextView) findViewById(R.id.tv_follow_type);
        tv_buy_time = (TextView) findViewById(R.id.tv_buy_time);
        tv_moblie_phone = (TextView) findViewById(R.id.tv_moblie_phone);
        tv_plan_follow_time = (TextView) findViewById(R.id.tv_plan_follow_time);
        iv_sex = (ImageView) findViewById(R.id.iv_sex);
        ll_follow_mode = (LinearLayout) findViewById(R.id.ll_follow_mode);
        tv_follow_mode = (TextView) findViewById(R.id.tv_follow_mode);
        tv_save = (TextView) findViewById(R.id.tv_save);
        iv_phone = (ImageView) findViewById(R.id.iv_phone);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);

        tv_follow_mode.setText("打电话");
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chance_history_record:
                //点击跟进记录
                if (isShowHistoryRecord) {
                    lv_chance_history_record.setVisibility(View.VISIBLE);
                    iv_down_blue.setVisibility(View.GONE);
                    iv_up_blue.setVisibility(View.VISIBLE);
                } else {
                    lv_chance_history_record.setVisibility(View.GONE);
                    iv_down_blue.setVisibility(View.VISIBLE);
                    iv_up_blue.setVisibility(View.GONE);
                }
                isShowHistoryRecord = !isShowHistoryRecord;
                break;
            case R.id.iv_edit_delete:
                //清除输入框
                et_chance_follow_details.setText("");
                iv_edit_delete.setVisibility(View.GONE);
                break;
            case R.id.ll_follow_mode:
                //点击跟进方式
                Bundle bundle_sh = new Bundle();
                // The picker gets the dictionary type so it lists FollowMode codes; its choice
                // comes back through onActivityResult under FOLLOW_MODE.
                bundle_sh.putString("data_dict_type", "FollowMode");
                startActivityForResult(ThreadFollowModeActivity.class, bundle_sh, FOLLOW_MODE);
                break;
            case R.id.iv_jump_details:
                //跳转到线索详情
                if (dataBean == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("projectId", dataBean.getProjectID());
                bundle.putString("type", "Visit");
                startActivity(ChanceDetailsActivity.class, bundle);
                break;
            case R.id.iv_header_icon:
                //跳转到线索详情
                if (dataBean == null) break;
                Bundle bundle1 = new Bundle();
                bundle1.putString("projectId", dataBean.getProjectID());
                bundle1.putString("type", "Visit");
                startActivity(ChanceDetailsActivity.class, bundle1);
                break;
            case R.id.tv_save:
                //点击保存
                savaData();
                break;
            case R.id.iv_phone:
                if (dataBean == null) break;
                // The phone number is handed to UIUtils, which handles the permission request
                // before a call.
                UIUtils.requestPermission(this, dataBean.getMobile());
                break;
            case R.id.iv_msg:
                if (dataBean == null) break;
                UIUtils.sendMessageByIntent(this, dataBean.getMobile(), "");
                break;
            default:
                break;
        }
    }


    //保存
    private void savaData() {
        // A label still reading the placeholder means no mode is known, so the save is refused
        // with an alert.
        if (tv_follow_mode.getText().toString().equals("请选择")) {
            UIUtils.alertCenterMsg(this, "跟进方式不能为空,请填写完成后再保存");
            return;
        }
        // Without a picker result, the code is found by matching the displayed Chinese label
        // against the local FollowMode dictionary. If several entries match, the last one wins; if
        // none match, actionMode keeps its earlier value.
        if (followModeBean == null) {
            List<Dict_data_TCCodeBean> followModeList = SqlLiteUtil.getTcCodeListByType(this, "FollowMode");
            for (int i = 0; i < followModeList.size(); i++) {
                if (followModeList.get(i).getCodeCnDesc().equals(tv_follow_mode.getText().toString())) {
                    actionMode = followModeList.get(i).getCodeId();
                }
            }
        } else {
            actionMode = followModeBean.getCodeId();
        }
        // Every save marks the visit complete and sends empty info, link-result, notes and update
        // fields; only the typed text travels, as oldVInfoBack.
        completeFlag = "1";
        infoBack = "";
        linkResult = "";
        notes = "";
        oldVInfoBack = et_chance_follow_details.getText().toString();
        if (oldVInfoBack.length()==0){
            UIUtils.alertCenterMsg(this, "跟进记录不能为空,请填写完成后再保存");
            return;
        }
        // Returns before any loading dialog is shown, so a save attempted before the details
        // arrive does nothing visible.
        if (dataBean == null) return;
        if (dataBean.getProjectID() != null) {
            projectID = dataBean.getProjectID();
        }

        try {
            // The execution time is the current time converted to a timestamp string. If parsing
            // fails, realExec keeps its previous value, which starts as "".
            realExec = DateUtil.dateToStamp(DateUtil.getPresentTime1());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dataBean.getVisitId() != null) {
            uID = dataBean.getVisitId();
        }
        updateBy = "";
        updateOn = "";

        SaveVisitBean saveVisitBean = new SaveVisitBean();
        saveVisitBean.setActionMode(actionMode);
        saveVisitBean.setCompleteFlag(completeFlag);
        saveVisitBean.setInfoBack(infoBack);
        saveVisitBean.setLinkResult(linkResult);
        saveVisitBean.setNotes(notes);
        saveVisitBean.setOldVInfoBack(oldVInfoBack);
        saveVisitBean.setProjectID(projectID);
        saveVisitBean.setRealExec(realExec);
        saveVisitBean.setUID(uID);
        saveVisitBean.setUpdateBy(updateBy);
        saveVisitBean.setUpdateOn(updateOn);
        // The dialog stays up until saveSaleVisitSuccess or saveSaleVisitFail closes it.
        showLoadDialog(this);
        presenter.saveSaleVisit(saveVisitBean);
    }

    @Override
    public void initListener() {
        ll_chance_history_record.setOnClickListener(this);
        iv_edit_delete.setOnClickListener(this);
        ll_follow_mode.setOnClickListener(this);
        iv_jump_details.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        iv_msg.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
        iv_header_icon.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        showLoadDialog(this);
        // The loading dialog opened here is closed by either visit-details callback.
        presenter.getVisitDetails(visitId);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sale_visit_details;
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
    public void onScroll(int scrollY) {
        //顶部的高度
        int mBuyLayout2ParentTop = mTabViewLayout.getTop();
        // Pins the header once the scroll reaches the tab row's top. For example, with the tab row
        // at 480 and a scrollY of 500, mTopView moves to the top container; at a scrollY of 0 it
        // moves back.
        if (scrollY > 0 && scrollY >= mBuyLayout2ParentTop) {
            // The parent check makes repeated scroll events no-ops; adding a view that still has a
            // parent would throw IllegalStateException.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }

    @Override
    public void getVisitDetailsSuccess(SaleVisitDetailsBean bean) {
        closeLoadingDialog();
        // The loading dialog is closed before the history request below; the history callbacks
        // never show or close it.
        dataBean = bean.getData();
        if (dataBean != null) {
            //设置销售回访类型
            if (dataBean.getActionType() != null) {
                String actionType = dataBean.getActionType();
                // Only the codes "05", "06" and "07" get a label; any other code leaves the type
                // view unchanged.
                if (actionType.equals("05")) {
                    tv_follow_type.setText("3小时回访");
                } else if (actionType.equals("06")) {
                    tv_follow_type.setText("24小时回访");
                } else if (actionType.equals("07")) {
                    tv_follow_type.setText("7天回访");
                }
            }
            //设置客户姓名
            if (dataBean.getCusName() != null) {
                tv_customer_name.setText(dataBean.getCusName());
            }
            //设置预计购车时间
            if (dataBean.getEstiCarTime() != null) {
                // Both dates arrive as timestamps and are formatted by DateUtil.stampToDate2. A
                // null field leaves the view as laid out.
                tv_buy_time.setText(DateUtil.stampToDate2(dataBean.getEstiCarTime()));
            }
            //设置手机号
            if (dataBean.getMobile() != null) {
                tv_moblie_phone.setText(dataBean.getMobile());
            }
            //设置备注
            if (dataBean.getNote() != null) {
                tv_remark.setText(dataBean.getNote());
            }
            //设置计划跟进时间
            if (dataBean.getPlanExec() != null) {
                tv_plan_follow_time.setText(DateUtil.stampToDate2(dataBean.getPlanExec()));
            }
            //设置性别
            if (dataBean.getSex() != null) {
                // The sex code is resolved to its local dictionary name. An unmatched name hides
                // only the sex icon and keeps the avatar's layout image, while a null code also
                // sets the default avatar.
                String sex = SqlLiteUtil.getTcNameByCode(this, "SEX", dataBean.getSex());
                if (sex.equals("男")) {
                    iv_sex.setImageResource(R.mipmap.hone_icon_boy);
                    iv_header_icon.setImageResource(R.mipmap.moren_boy);
                } else if (sex.equals("女")) {
                    iv_header_icon.setImageResource(R.mipmap.moren_girl);
                    iv_sex.setImageResource(R.mipmap.home_icon_girl);
                } else {
                    iv_sex.setVisibility(View.GONE);
                }
            } else {
                iv_sex.setVisibility(View.GONE);
                iv_header_icon.setImageResource(R.mipmap.icon_jetta_moren);
            }
            //设置跟进方式
            if (dataBean.getActionMode() != null) {
                // The server's action mode text replaces the "打电话" default set in initView.
                // savaData later matches this text against dictionary labels.
                tv_follow_mode.setText(dataBean.getActionMode());
            }
            // The history is fetched only after the visit loads, because it is keyed by the
            // visit's project id.
            presenter.getChanceFollowRecord(dataBean.getProjectID());
        }
    }

    @Override
    public void getVisitDetailsFail() {
        closeLoadingDialog();
    }

    @Override
    public void getChanceFollowRecordSuccess(FollowRecordBean bean) {
        List<FollowRecordBean.DataBean> followList = new ArrayList<>();
        // Copied into a fresh list that a new adapter receives, so each success replaces the whole
        // list.
        followList.addAll(bean.getData());
        ChanceFollowRecordAdapter chanceFollowRecordAdapter = new ChanceFollowRecordAdapter(this, followList);
        lv_chance_history_record.setAdapter(chanceFollowRecordAdapter);
    }

    @Override
    public void getChanceFollowRecordFail() {

    }

    @Override
    public void saveSaleVisitSuccess() {
        closeLoadingDialog();
        showToast("保存成功");
        // RESULT_OK tells the caller that the visit was saved.
        setResult(RESULT_OK);
        //发送广播
        Intent mIntent = new Intent("android.intent.action.CART_BROADCAST");
        mIntent.putExtra("data", "refresh");
        //发送广播方法一
        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
        //发送广播方法二
        sendBroadcast(mIntent);
        finish();
    }

    @Override
    public void saveSaleVisitFail() {
        closeLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the current mode and label unchanged.
        if (resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            switch (requestCode) {
                case FOLLOW_MODE:
                    // Storing the chosen bean makes savaData send its code and skip the label
                    // lookup.
                    followModeBean = (Dict_data_TCCodeBean) data.getSerializableExtra("DataDictPojo");
                    String followMode = followModeBean.getCodeCnDesc();
                    tv_follow_mode.setText(followMode);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * EditText 格式控制
     */
    InputFilter inputFilter = new InputFilter() {

        // The pattern is matched against the inserted source text only, not against text already
        // in the field.
        Pattern enjoy = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Any match drops the whole insertion by returning "" and shows a toast; returning
            // null accepts the source as typed.
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };
}
