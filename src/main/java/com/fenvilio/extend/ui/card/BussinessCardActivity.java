/*
 * Shows the user's own business card, fetched from the server through
 * CommonBiz.getBussinessCardInfor. The fetch runs when the screen is created and again in every
 * onResume, so values saved on the edit screen appear on return. Each successful response is kept
 * in bussinessCardEntity. The edit button reads that field and passes it on as a Parcelable, and
 * the share button reads its avatar. The share button also builds a share link from stored session
 * values. Views are injected by ButterKnife, and the loading dialog comes from BaseActivity.
 */
package com.fenvilio.extend.ui.card;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.BussinessCardEntity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.network.http.API;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.CircleImageView;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.imageload.XImage;
import com.youth.xframe.utils.log.XLog;

/**
 * 描述：我的名片
 */
public class BussinessCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;

    @BindView(R.id.iv_small_program)
    ImageView ivSmallProgram;

    @BindView(R.id.btn_edit_card)
    Button btnEditCard;

    @BindView(R.id.btn_share_card)
    Button btnShareCard;

    //姓名
    @BindView(R.id.tv_name)
    TextView tvName;

    //职位
    @BindView(R.id.tv_job)
    TextView tvJob;

    //公司名
    @BindView(R.id.tv_company)
    TextView tvCompany;

    //手机号码
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    //微信号
    @BindView(R.id.tv_wechat_num)
    TextView tvWechatNum;

    //公司地址
    @BindView(R.id.tv_address_num)
    TextView tvAddressNum;

    @BindView(R.id.rl_wechat)
    LinearLayout rl_wechat;

    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;

    /**
     * Last card returned by the server; it stays null until the first successful response, and
     * every later response replaces it.
     */
    BussinessCardEntity bussinessCardEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_card);
        // The status bar colour and window fitting must be applied before ButterKnife.bind and the
        // first fetch, so the views are laid out under the configured bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_2089F9)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();
        // Binding has to come before initView and setListener, because both use the @BindView
        // fields.
        ButterKnife.bind(this);
        initView();
        setListener();

    }

    @Override
    protected void onPre() {

    }


    private void initView() {
        tvHeaderTitle.setText("我的名片");
        // onResume runs right after onCreate, so the first show of the screen issues this request
        // twice.
        getBussinessCardInfor();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching here is what refreshes the card after BussinessCardEditActivity saves and
        // finishes.
        getBussinessCardInfor();
    }

    private void getBussinessCardInfor() {

        // The loading dialog is closed in both onSuccess and onFailed, so every request that
        // reaches the server closes it once.
        loadingProgress.show();
        try {
            CommonBiz.getBussinessCardInfor(new HttpCallBack<BussinessCardEntity>() {

                @Override
                public void onSuccess(BussinessCardEntity result) {
                    loadingProgress.close();
                    // If Judge.isEmpty reports the result as empty, the views and
                    // bussinessCardEntity keep whatever they held before.
                    if (!Judge.isEmpty(result)) {
                        bussinessCardEntity=result;

                        // The portrait is loaded only when an avatar value exists; otherwise the
                        // view keeps its current image.
                        if (!Judge.isEmpty(bussinessCardEntity.getAvatar())){
                            XImage.getInstance().load(ivPortrait, bussinessCardEntity.getAvatar());
                        }
                        tvName.setText(bussinessCardEntity.getName());
                        tvJob.setText(bussinessCardEntity.getBrokerRule());
                        tvCompany.setText(bussinessCardEntity.getDealerShortName());
                        tvPhoneNum.setText(bussinessCardEntity.getPhone());
                        // The WeChat row is hidden when the card has no WeChat ID, and shown again
                        // when a later response has one.
                        if (!Judge.isEmpty(bussinessCardEntity.getWeChat())){
                            rl_wechat.setVisibility(View.VISIBLE);
                            tvWechatNum.setText(bussinessCardEntity.getWeChat());
                        }else {
                            rl_wechat.setVisibility(View.GONE);
                        }
                        tvAddressNum.setText(bussinessCardEntity.getDealerContactAddress());

                    }
                }

                @Override
                public void onFailed(String msg) {
                    loadingProgress.close();
                    ToastUtils.showCenter(getContext(), msg);
                }
            });
        } catch (Exception e) {
            XLog.i(e.getMessage());
        }
    }

    private void setListener() {
        btnEditCard.setOnClickListener(this);
        btnShareCard.setOnClickListener(this);
        llBack.setOnClickListener(this);
        ivSmallProgram.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.ll_back) {
                finish();
            } else if (id == R.id.btn_edit_card) {
                Bundle bundle = new Bundle();
                // Passes the cached entity under the key "bussinessCardEntity", which
                // BussinessCardEditActivity.onPre reads back. Before the first response this value
                // is null.
                bundle.putParcelable("bussinessCardEntity",bussinessCardEntity);
                intentToClass(BussinessCardEditActivity.class,bundle);


            } else if (id == R.id.btn_share_card) {

                // The role code and role name come from this preferences file. A missing key
                // yields an empty string, so the URL still gets empty roleCode and roleName
                // parameters.
                SharedPreferences sharedPreferences = getSharedPreferences("GalnoVexCarOwner", MODE_PRIVATE);

                // The share link joins the user token, the app source and the URL-encoded role
                // values. shareTime holds the current epoch milliseconds, so each tap produces a
                // different URL. If bussinessCardEntity is still null here, getAvatar throws, and
                // the catch below only logs the message.
                loading.ShowCustomeShareDialog(true,"MINI_PROGRAM_ID_PLACEHOLDER",
                        "pages/homePage/homePage",
                        SPUtils.get("employee_name"), bussinessCardEntity.getAvatar(), "",
                        API.IM_BASE_URL + "/im_h5/cyx/wechat/share.html?userToken="+SPUtils.get("userToken")+"&appId="+SPUtils.get("appSource")+"&roleCode="+Uri.encode(sharedPreferences.getString("sp_key_user_role_code",""))+"&roleName="+Uri.encode(sharedPreferences.getString("sp_key_user_roleName",""))   //微信分享
                            +"&shareTime="+System.currentTimeMillis());
            } else if (id == R.id.iv_small_program) {
                intentToClass(BussinessSmallProgramActivity.class);
            }
        } catch (Exception e) {
            XLog.i(e.getMessage());
        }
    }
}
