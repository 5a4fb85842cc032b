/*
 * Shows a bottom sheet that lists defeat reasons from the local "ABANDONRSN" dictionary and marks
 * a sales chance as defeated. Tapping a reason requires a non-empty remark. The tap then builds a
 * ChanceFollowBean from the chance data passed in, with that reason's code id, and hands it to the
 * presenter. The success callback routes by the incoming type: "1" opens the sales follow-up plan,
 * "2" opens the outlet follow-up plan, and any other value returns RESULT_OK to the caller.
 */
package com.rallevio.dms.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ChanceFollowDetailsBean;
import com.rallevio.dms.presenter.IChanceDefeatReasonPresenter;
import com.rallevio.dms.presenter.impl.ChanceDefeatReasonPresentImp;
import com.rallevio.dms.ui.adapter.InvalidThreadReasonAdapter;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.UIUtils;

import java.util.List;

public class ChanceDefeatReasonActivity extends BaseActivity<ChanceDefeatReasonPresentImp> implements IChanceDefeatReasonPresenter.IChanceDefeatReasonView {

    private ListView lv_chance_defeat_reason;
    private ImageView iv_close;

    /**
     * Chance details supplied by the caller. commitData copies most of the submitted fields from
     * it.
     */
    private ChanceFollowDetailsBean.DataBean data;
    private String type;
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    /**
     * These fields start as "" and are reassigned on every commit. The null-guarded ones keep
     * their earlier value, "" on the first commit, when the source field is null.
     */
    private String carBuyingTime = "";
    private String continueRemark = "";
    private String defeatReason = "";
    private String inColor = "";
    private String intentModel = "";
    private String intentSeries = "";
    private String operateType = "";
    private String outColor = "";
    private String projectId = "";
    private int recordVersion = 0;
    private String trackWay = "";
    private String trackingPlanId = "";
    private String customerId = "";

    private String contactDate = "";
    private String trackTask = "";
    private String trackType = "";
    private String trackTypeNext = "";
    private EditText remark;
    /**
     * Loaded in doBusiness. It is the same list given to the adapter, so a list position indexes
     * it directly.
     */
    private List<Dict_data_TCCodeBean> lists;

    @Override
    protected ChanceDefeatReasonPresentImp getPresenter() {
        return new ChanceDefeatReasonPresentImp(this);
    }


    @Override
    public void initParam(Bundle args) {
        if (args != null) {
            data = (ChanceFollowDetailsBean.DataBean) args.getSerializable("data");
            type = args.getString("type");
        }
    }

    @Override
    public void initView(View view) {
        // Half the screen height by integer division; for example, 1920 px gives 960 px.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.getScreentHeight(this) / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        initAnim();

        lv_chance_defeat_reason = (ListView) findViewById(R.id.lv_chance_defeat_reason);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextPaint tp = tv_title.getPaint();
        // Fake bold draws the title heavier without needing a bold font face.
        tp.setFakeBoldText(true);
        remark = findViewById(R.id.remark);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                finish();
            }
            break;
        }
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);

        lv_chance_defeat_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only an exactly empty remark is refused, so whitespace alone passes. The
                // selected reason is sent at once, with no separate confirm step.
                if (remark.getText().toString().equals("")) {
                    Toast.makeText(ChanceDefeatReasonActivity.this, "请输入战败备注", Toast.LENGTH_LONG).show();
                } else {
                    String codeId = lists.get(position).getCodeId();
                    commitData(codeId, remark.getText().toString());
                }

            }
        });

    }

    /**
     * Fields copied without a null check can be sent as null, while the guarded ones fall back to
     * "". The follow-up DTO is always sent with empty strings, and operateType is fixed at "0"
     * with recordVersion 0.
     */
    private void commitData(String defeatReason,String defeatRemark) {

        carBuyingTime = data.getExpectedPurchaseDate();
        continueRemark = data.getFollowUpRecord();
        if (data.getCustomerId() != null) {
            customerId = data.getCustomerId();
        }
        this.defeatReason = defeatReason;
        if (data.getInColor() != null) {
            inColor = data.getInColor();
        }

        if (data.getIntentModelId() != null) {
            intentModel = data.getIntentModelId();
        }
        if (data.getIntentSeriesId() != null) {
            intentSeries = data.getIntentSeriesId();
        }
        operateType = "0";
        if (data.getOutColor() != null) {
            outColor = data.getOutColor();
        }
        projectId = data.getProjectId();
        recordVersion = 0;
        trackWay = data.getFollowUpMode();
        trackingPlanId = data.getTrackingPlanId();

        contactDate = "";
        trackTask = "";
        trackType = "";
        trackTypeNext = "";

        ChanceFollowBean chanceFollowBean = new ChanceFollowBean();

        ChanceFollowBean.FollowUpDTOBean followUpDTOBean = new ChanceFollowBean.FollowUpDTOBean();
        followUpDTOBean.setContactDate(contactDate);
        followUpDTOBean.setTrackTask(trackTask);
        followUpDTOBean.setTrackType(trackType);
        followUpDTOBean.setTrackTypeNext(trackTypeNext);

        chanceFollowBean.setFollowUpDTO(followUpDTOBean);
        chanceFollowBean.setCarBuyingTime(carBuyingTime);
        chanceFollowBean.setContinueRemark(continueRemark);
        chanceFollowBean.setDefeatReason(this.defeatReason);
        chanceFollowBean.setInColor(inColor);
        chanceFollowBean.setIntentModel(intentModel);
        chanceFollowBean.setIntentSeries(intentSeries);
        chanceFollowBean.setOperateType(operateType);
        chanceFollowBean.setOutColor(outColor);
        chanceFollowBean.setProjectId(projectId);
        chanceFollowBean.setRecordVersion(recordVersion);
        chanceFollowBean.setTrackWay(trackWay);
        chanceFollowBean.setTrackingPlanId(trackingPlanId);
        chanceFollowBean.setCustomerId(customerId);
        chanceFollowBean.setDefeateRemark(defeatRemark);

        // Closed by chanceDefeatReasonSuccess or chanceDefeatReasonFail.
        showLoadDialog(ChanceDefeatReasonActivity.this);
        presenter.chanceDefeatReason(chanceFollowBean);
    }

    @Override
    public void doBusiness() {
        lists = SqlLiteUtil.getTcCodeListByType(this, "ABANDONRSN");
        lv_chance_defeat_reason.setAdapter(new InvalidThreadReasonAdapter(this, lists));
    }

    @Override
    public void chanceDefeatReasonSuccess() {
        showToast("机会已战败");
        closeLoadingDialog();
        // Types "1" and "2" open a fresh plan screen instead of returning a result. Only the
        // fallback branch sets RESULT_OK for the caller.
        if (type != null && type.equals("1")) {//销售计划跟进

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(SalesFollowUpPlanActivity.class, bundle);
            finish();
        } else if (type != null && type.equals("2")) {//网点计划跟进

            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(NetsFollowUpPlanActivity.class, bundle);
            finish();

        } else {
            showToast("处理成功");
            setResult(RESULT_OK);
            finish();

        }

    }

    @Override
    public void chanceDefeatReasonFail() {
        closeLoadingDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Replays the theme's close animations read in initAnim; an id of 0 leaves that side of
        // the transition with no animation.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Resolves the close enter and exit animations from the theme's windowAnimationStyle and pins
     * the window to the bottom at full width.
     */
    private void initAnim() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(resourceId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_chance_defeat_reason;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


}
