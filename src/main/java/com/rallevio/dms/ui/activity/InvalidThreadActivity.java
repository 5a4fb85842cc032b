/*
 * Bottom-sheet screen that lists cached invalid-reason codes and, when one is tapped, submits the
 * lead as invalid through the presenter. initParam reads the lead details, a follow-up note and a
 * type flag from the launch bundle. initView sizes the window to the lower half of the screen and
 * loads the close animations, and doBusiness fills the list from the local code cache. A tapped
 * row runs commitData, which copies lead fields into a ThreadFollowBean, shows a loading dialog
 * and calls the presenter. The presenter answers through invalidThreadSuccess or
 * invalidThreadFail, which both close the dialog; on success the type flag picks the next screen.
 */
package com.rallevio.dms.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SingleTextPojo;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.presenter.InvalidThreadPresenter;
import com.rallevio.dms.presenter.impl.InvalidThreadPresentImp;
import com.galnovex.sh.common.adapter.commonadapter.CommonAdapter;
import com.galnovex.sh.common.adapter.commonadapter.ViewHolder;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.galnovex.sh.common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：无效线索类
 */
public class InvalidThreadActivity extends BaseActivity<InvalidThreadPresentImp> implements InvalidThreadPresenter.IinvalidThreadView {

    /**
     * Animation resource ids read from the theme in initAnim and applied in finish; both stay 0
     * when the theme style defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    //无效原因
    private ImageView iv_close;
    private ListView lv_invalid_reason;
    /**
     * Rows show each code's Chinese description and hide the item arrow.
     */
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;
    /**
     * Holds the codes in display order, so a clicked list position indexes straight into it.
     */
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();
    private List<SingleTextPojo> data = new ArrayList<>();
    /**
     * Follow-up note from the launch bundle, sent as continueRemark when it is not null.
     */
    private String follow_record;

    //无效接口所需参数
    private String clueId = "";
    /**
     * Request fields start empty; commitData overwrites the lead-derived ones only when the lead
     * value is non-null, so a missing value is sent as an empty string, or as the value from an
     * earlier tap.
     */
    private String comeDate = "";
    private String continueRemark = "";
    private String defeatReasonId = "";
    private String inteInColour = "";
    private String inteOutColour = "";
    private String intentBrand = "";
    private String intentModel = "";
    private String intentSeries = "";
    private String invalid = "";
    private String invalidReason = "";
    private String invitationsResumeId = "";
    private String nextContactDate = "";
    private String nextContinueRemark = "";
    private String nextTrackMode = "";
    private String nextTrackType = "";
    private String planExec = "";
    private int recordVersion = 0;
    private String trackType = "";
    private String undeterminedReason = "";
    /**
     * Launch flag: "3" and "5" choose the next screen after success, and any other value,
     * including null, opens the lead details.
     */
    private String type;

    /**
     * Lead details from the "followBean" extra; commitData reads it on every tap.
     */
    private ThreadDetailsBean.DataBean dataBean;


    @Override
    public void initParam(Bundle param) {
        if (param != null){
            // Expects a ThreadDetailsBean under "followBean"; only its inner data object is kept.
            dataBean = ((ThreadDetailsBean) param.getSerializable("followBean")).getData();
            follow_record = param.getString("follow_record");
            type = param.getString("type");
        }
    }

    @Override
    public int getTitleBarId() {
        // Returns 0, so no title bar id is supplied.
        return 0;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invalid_thread;
    }

    @Override
    public void initView(View view) {
        // Full width and half the screen height, e.g. a 1920-pixel tall screen gives a 960-pixel
        // window anchored at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getScreentHeight(this)/2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        iv_close = findViewById(R.id.iv_close);
        lv_invalid_reason = findViewById(R.id.lv_invalid_reason);
        TextView tv_title = findViewById(R.id.tv_title);
        // Fake bold draws the title heavier without changing its typeface.
        tv_title.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                // finish is overridden below, so closing also plays the theme's close animation.
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        //无效原因绑定数据
        tcAdapter = new CommonAdapter<Dict_data_TCCodeBean>(ContextHelper.getContext(),
                tcList, R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, Dict_data_TCCodeBean item, int position) {
                holder.setText(R.id.library_base_item_single_show_text, item.getCodeCnDesc());
                holder.setVisible(R.id.library_base_item_single_show_arrow, false);
            }
        };
        lv_invalid_reason.setAdapter(tcAdapter);
        // The position maps directly to tcList because the adapter was built on that list.
        lv_invalid_reason.setOnItemClickListener(((parent, view, position, id) -> {
           // The code id, not the description text, is what becomes invalidReason.
           commitData(tcList.get(position).getCodeId());
        }));
        //从数据库中获取无效原因
        Log.e("缓存tcCode大小",SqlLiteUtil.getTcCodeListByType(this, "LeadDiscardRSN").size() +"");
        // Rows are loaded from "LeadsInvalidReason", but only when that cache query returns at
        // least one entry. Otherwise the list stays empty and nothing can be submitted.
        if (SqlLiteUtil.getTcCodeListByType(this, "LeadsInvalidReason").size()>0){
            // The cache is queried again here, and the result replaces this empty list.
            List<Dict_data_TCCodeBean> array = new ArrayList<>();
            array = SqlLiteUtil.getTcCodeListByType(this, "LeadsInvalidReason");
            for (int i = 0; i < array.size(); i++) {
                data.add(new SingleTextPojo(array.get(i).getCodeCnDesc(), array.get(i)));
                tcList.add(array.get(i));
            }
            // Needed because rows are added to tcList after the adapter was attached.
            tcAdapter.notifyDataSetChanged();
        }


    }

    /**
     * discription is the selected code id. Date, next-contact, defeat and undetermined fields are
     * cleared on each call, recordVersion is reset to 0, and each lead field is copied only when
     * it is non-null.
     */
    private void commitData(String discription) {
        if (dataBean.getClueRecordId() != null){
            clueId = dataBean.getClueRecordId();
        }
        comeDate = "";
        if (follow_record != null){
            continueRemark = follow_record;
        }
        defeatReasonId = "";
        if (dataBean.getInteInColour() != null){
            inteInColour = dataBean.getInteInColour();
        }
        if (dataBean.getInteOutColour() != null){
            inteOutColour = dataBean.getInteOutColour();
        }
        if (dataBean.getInteBrand() != null){
            intentBrand = dataBean.getInteBrand();
        }
        if (dataBean.getInteCarType() != null){
            intentModel = dataBean.getInteCarType();
        }
        if (dataBean.getInteCarSeries() != null){
            intentSeries = dataBean.getInteCarSeries();
        }
        invalid = "";
        invalidReason = discription;
        if (dataBean.getTrackId() != null){
            invitationsResumeId = dataBean.getTrackId();
        }
        nextContactDate = "";
        nextContinueRemark = "";
        nextTrackMode = "";
        nextTrackType = "";
        if (dataBean.getPreBuyDate() != null){
            planExec = dataBean.getPreBuyDate();
        }
        recordVersion = 0;
        if (dataBean.getActionType() != null){
            trackType = dataBean.getActionType();
        }
        undeterminedReason = "";
        ThreadFollowBean bean = new ThreadFollowBean();
        bean.setClueId(clueId);
        bean.setComeDate(comeDate);
        bean.setContinueRemark(continueRemark);
        bean.setDefeatReasonId(defeatReasonId);
        bean.setInteInColour(inteInColour);
        bean.setInteOutColour(inteOutColour);
        bean.setIntentBrand(intentBrand);
        bean.setIntentModel(intentModel);
        bean.setIntentSeries(intentSeries);
        bean.setInvalid(invalid);
        bean.setInvalidReason(invalidReason);
        bean.setInvitationsResumeId(invitationsResumeId);
        bean.setNextContactDate(nextContactDate);
        bean.setNextContinueRemark(nextContinueRemark);
        bean.setNextTrackMode(nextTrackMode);
        bean.setNextTrackType(nextTrackType);
        bean.setPlanExec(planExec);
        bean.setRecordVersion(recordVersion);
        bean.setTrackType(trackType);
        bean.setUndeterminedReason(undeterminedReason);
        // The dialog opens before the call and is closed in both presenter callbacks.
        showLoadDialog(this);
        presenter.invalidThread(bean);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish so it replaces the default exit transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);

    }

    /**
     * 底部弹窗
     */
    private void initAnim() {
        // Two-step lookup: first the theme's window animation style, then the close enter and exit
        // animations inside that style; each TypedArray is recycled before the variable is reused.
        TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();
        windowStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = windowStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowStyle.getResourceId(1, 0);
        windowStyle.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wl);
    }
    @Override
    protected InvalidThreadPresentImp getPresenter() {
        return new InvalidThreadPresentImp(this);
    }

    @Override
    public void invalidThreadSuccess() {
        closeLoadingDialog();
        // "3" opens ClearThreadActivity with the type passed on, "5" returns to MainActivity, and
        // anything else opens the lead detail screen for the same clue record id; every branch
        // then closes this sheet.
        if (type != null && type.equals("3")) {
            showToast("处理成功");
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            startActivity(ClearThreadActivity.class, bundle);
            finish();
        } else if (type != null && type.equals("5")) {
            showToast("处理成功");
            startActivity(MainActivity.class);
            finish();
        } else {
            showToast("处理成功");
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void invalidThreadFail() {
        // Only the dialog is closed; the sheet stays open, so another reason can be picked.
        closeLoadingDialog();
    }

    @Override
    public void getInvalidThreadListSuccess() {


    }

    @Override
    public void getInvalidThreadListFail() {

    }

}
