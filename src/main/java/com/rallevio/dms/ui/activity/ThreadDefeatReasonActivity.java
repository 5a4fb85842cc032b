/*
 * Shows a bottom-anchored, half-screen list of lead defeat reasons read from the local dictionary
 * cache under type "LeadDiscardRSN", and submits the tapped reason together with a typed remark.
 * initParam takes the lead details bean, the follow-up text and a routing type from the launch
 * bundle, and doBusiness fills the list. A tap runs commitData, which copies fields from the
 * details bean into a ThreadFollowBean and hands it to the presenter. The result comes back
 * through threadDefeatReasonSuccess, which routes to another screen by type, or
 * threadDefeatReasonFail, which only closes the loading dialog.
 */
package com.rallevio.dms.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.SingleTextPojo;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.presenter.IThreadDefeatReasonPresenter;
import com.rallevio.dms.presenter.impl.ThreadDefeatReasonPresentImp;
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
 * 线索战败原因弹窗
 */
public class ThreadDefeatReasonActivity extends BaseActivity<ThreadDefeatReasonPresentImp> implements IThreadDefeatReasonPresenter
        .IThreadDefeatReasonView{

    @Override
    protected ThreadDefeatReasonPresentImp getPresenter() {
        // The presenter gets this activity as its view, so its outcome arrives through the two
        // threadDefeatReason callbacks below.
        return new ThreadDefeatReasonPresentImp(this);
    }
    /**
     * Resource ids of the theme's activity-close animations, filled by initAnim. They are 0 when
     * the theme defines none, and overridePendingTransition treats 0 as no animation.
     */
    protected int activityCloseEnterAnimation, activityCloseExitAnimation;
    /**
     * Reason rows backing the adapter. Row position i in the ListView is index i here, and the
     * click handler relies on this to look up the code id.
     */
    private List<Dict_data_TCCodeBean> tcList = new ArrayList<>();
    private List<SingleTextPojo> data = new ArrayList<>();
    private CommonAdapter<Dict_data_TCCodeBean> tcAdapter;

    private ListView lv_defeat_reason;
    private ImageView iv_close;
    private EditText remark;
    /**
     * Submission fields start empty. commitData overwrites most of them from the details bean only
     * when the bean's value is non-null, so a null getter leaves the field at its earlier value,
     * which is empty on the first submit.
     */
    private String clueId="";
    private String comeDate="";
    private String continueRemark="";
    private String defeatReasonId="";
    private String inteInColour="";
    private String inteOutColour="";
    private String intentBrand="";
    private String intentModel="";
    private String intentSeries="";
    private String invalid="";
    private String invalidReason="";
    private String invitationsResumeId="";
    private String nextContactDate="";
    private String nextContinueRemark="";
    private String nextTrackMode="";
    private String nextTrackType="";
    private String planExec="";
    private int recordVersion=0;
    private String trackType="";
    private String undeterminedReason="";
    /**
     * Lead details from the launch bundle under "followBean". commitData and the fallback success
     * route read it without a null check, so the activity must be started with that extra.
     */
    private ThreadDetailsBean.DataBean dataBean;
    private String follow_record;
    /**
     * Routing key for the success screen: "1" and "2" each open a follow-up plan list, and any
     * other value, including null, reopens the lead details.
     */
    private String type;

    @Override
    public int bindLayout() {
        return R.layout.activity_thread_defeat_reason;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Without a bundle, dataBean, follow_record and type all stay null.
        if(bundle != null){
            ThreadDetailsBean bean = (ThreadDetailsBean) bundle.getSerializable("followBean");
            dataBean = bean.getData();
            follow_record = bundle.getString("follow_record");
            type = bundle.getString("type");
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView(View view) {
        // Full width and half the screen height, anchored at the bottom, so the activity sits like
        // a sheet over the previous screen. On a 1920 px tall screen the sheet is 960 px high.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                UIUtils.getScreentHeight(this)/2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        lv_defeat_reason = (ListView)findViewById(R.id.lv_defeat_reason);
        iv_close = (ImageView)findViewById(R.id.iv_close);
        TextView tv_title = (TextView)findViewById(R.id.tv_title);
        TextPaint tp = tv_title.getPaint();
        // Fake bold thickens the title's strokes through its paint, without switching to a bold
        // typeface.
        tp.setFakeBoldText(true);
        remark = (EditText)findViewById(R.id.remark);
    }

    @Override
    public void onViewClick(View view) {
        if(view.getId()==R.id.iv_close){
            finish();
        }
    }

    @Override
    public void initListener() {
        iv_close.setOnClickListener(this);
        lv_defeat_reason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Exact-empty check: a remark made only of spaces passes and is submitted as
                // typed.
                if(remark.getText().toString().equals("")){
                    Toast.makeText(ThreadDefeatReasonActivity.this,"请输入战败备注",Toast.LENGTH_LONG).show();
                    return;
                }
                // The row position indexes tcList because the adapter is backed by that same list
                // object.
                String defeatReasonId = tcList.get(i).getCodeId();
                commitData(defeatReasonId,remark.getText().toString());
            }
        });
    }

    /**
     * Lead id, intent colours, brand, model, series, track id, planned buy date and action type
     * come from dataBean. The follow-up text comes from follow_record, and the reason code and
     * remark come from the tapped row. Come date, invalid, next-contact and undetermined fields
     * are always sent empty, with record version 0.
     */
    private void commitData(String defeatReasonId,String remark){
        if(dataBean.getClueRecordId()!=null){
            clueId = dataBean.getClueRecordId();
        }
        comeDate = "";
        if(follow_record!=null){
            continueRemark = follow_record;
        }
        // The field, not the parameter of the same name, is what gets copied into the bean below.
        this.defeatReasonId = defeatReasonId;
        if(dataBean.getInteInColour()!=null){
            inteInColour = dataBean.getInteInColour();
        }
        if(dataBean.getInteOutColour()!=null){
            inteOutColour = dataBean.getInteOutColour();
        }
        if(dataBean.getInteBrand()!=null){
            intentBrand = dataBean.getInteBrand();
        }
        if(dataBean.getInteCarType()!=null){
            intentModel = dataBean.getInteCarType();
        }
        if(dataBean.getInteCarSeries()!=null){
            intentSeries = dataBean.getInteCarSeries();
        }
        invalid = "";
        invalidReason = "";
        if(dataBean.getTrackId()!=null){
            invitationsResumeId = dataBean.getTrackId();
        }
        nextContactDate = "";
        nextContinueRemark = "";
        nextTrackMode = "";
        nextTrackType = "";
        if(dataBean.getPreBuyDate()!=null){
            planExec = dataBean.getPreBuyDate();
        }
        recordVersion = 0;
        if(dataBean.getActionType()!=null){
            trackType = dataBean.getActionType();
        }

        undeterminedReason = "";

        ThreadFollowBean bean = new ThreadFollowBean();
        bean.setClueId(clueId);
        bean.setComeDate(comeDate);
        bean.setContinueRemark(continueRemark);
        bean.setDefeatReasonId(this.defeatReasonId);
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
        bean.setDefeateRemark(remark);
        // The loading dialog opens before the request; threadDefeatReasonFail closes it, and the
        // success path leaves this screen.
        showLoadDialog(this);
        presenter.threadDefeatReason(bean);
    }

    @Override
    public void doBusiness() {
        // Each row shows the code's getCodeCnDesc text and hides the arrow icon of the shared
        // car_item layout.
        tcAdapter = new CommonAdapter<Dict_data_TCCodeBean>(ContextHelper.getContext(), tcList, R.layout.car_item) {
            @Override
            public void convert(ViewHolder holder, Dict_data_TCCodeBean pojo, int position) {

                holder.setText(R.id.library_base_item_single_show_text, pojo.getCodeCnDesc());
                holder.setVisible(R.id.library_base_item_single_show_arrow, false);

            }
        };
        lv_defeat_reason.setAdapter(tcAdapter);

        lv_defeat_reason.setOnItemClickListener((adapterView, view, i, l) -> {
            if (remark.getText().toString().equals(""))
            {
                Toast.makeText(ThreadDefeatReasonActivity.this, "请输入战败备注", Toast.LENGTH_LONG).show();
                return;
            }
            String id = tcList.get(i).getCodeId();
            commitData(id, remark.getText().toString());
        });

        // Logs the cached reason count. If the cache holds no "LeadDiscardRSN" codes, the list
        // stays empty, because this screen makes no network request for them.
        Log.e("缓存tcCode大小",""+SqlLiteUtil.getTcCodeListByType(this, "LeadDiscardRSN").size());
        if (SqlLiteUtil.getTcCodeListByType(this, "LeadDiscardRSN").size() > 0)
        { //说明有数据
            List<Dict_data_TCCodeBean> tcCodeListByType = new ArrayList<>();
            tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "LeadDiscardRSN");
            for (int j = 0; j < tcCodeListByType.size(); j++)
            {
                data.add(new SingleTextPojo(tcCodeListByType.get(j).getCodeCnDesc(), tcCodeListByType.get(j)));
                // Codes are appended in cache order; notifyDataSetChanged then makes the ListView
                // redraw from the filled tcList.
                tcList.add(tcCodeListByType.get(j));
            }
            tcAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void threadDefeatReasonSuccess() {
        // After the confirmation toast, every branch opens the next screen and then finishes this
        // one, so the sheet does not remain behind it.
        showToast("线索申请战败成功");
        if(type!=null && type.equals("1")){
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            startActivity(SalesFollowUpPlanActivity.class,bundle);
            finish();
        }else if(type!=null && type.equals("2")){
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            startActivity(NetsFollowUpPlanActivity.class,bundle);
            finish();
        }else{
            Bundle bundle = new Bundle();
            // The details screen gets the lead id under "id"; this branch reads dataBean, so it
            // depends on the launch bundle having been present.
            bundle.putString("id",dataBean.getClueRecordId());
            startActivity(SaleThreadDetailsActivity.class,bundle);
            finish();
        }
    }

    @Override
    public void threadDefeatReasonFail() {
        // Only the loading dialog is dismissed. The sheet stays open with the remark untouched, so
        // another reason can be tapped.
        closeLoadingDialog();
    }

    @Override
    public void finish() {
        // overridePendingTransition must come right after super.finish so that the theme's close
        // animations replace the default exit transition.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    private void initAnim() {
        // Two-step theme lookup: first the resource id of the window animation style, then the
        // close-enter and close-exit animations inside that style. Each TypedArray is recycled
        // before the next one is obtained.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
        Window window = getWindow();
        // Sets the bottom gravity and full width again through the window attributes, in line with
        // the layout set in initView.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

    }
}
