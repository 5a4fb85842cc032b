/*
 * Shows a customer's record in a read-only form and opens follow-up screens from it. onPre reads
 * the IM channel and the serialized chat user entity from the launching intent. onCreate sets the
 * layout and status bar, binds the views, fills them from other intent extras, and makes the back
 * row close the screen. onClick dispatches by view id: the file and clue branches start other
 * screens by action string and pass the chat user entity along in a bundle.
 */
package com.fenvilio.extend.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;

/**
 * Describe:建档详情
 */

public class BuildeCardDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.rl_buy_car_time)
    RelativeLayout rlBuyCarTime;
    @BindView(R.id.tv_intention_car)
    TextView tv_intention_car;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_buy_car_time)
    TextView tv_buy_car_time;
    @BindView(R.id.tv_file)
    TextView tv_file;
    @BindView(R.id.tv_clue)
    TextView tv_clue;
    @BindView(R.id.tv_updata)
    TextView tv_updata;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;

    /**
     * Channel string read in onPre and passed on unchanged only by the archive (tv_file) branch.
     */
    String imChanel;
    /**
     * Read from the "chatUserInfoData" extra and passed to both follow-up screens; the clue branch
     * also reads its phone number and nickname.
     */
    private ChatUserInfoDataEntity chatUserInfoDataEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_builde_card_detail);
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_2089F9)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false).init();
        // Binding has to come after setContentView so the views exist, and before init and
        // setListener because both read the bound fields.
        ButterKnife.bind(this);
        init();
        setListener();
    }

    private void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Gender is shown only, so both radio buttons are made non-clickable; "1" checks boy, "2"
     * checks girl, and any other value leaves both unchecked.
     */
    private void init() {
        tv_user_name.setText(getIntent().getStringExtra("customer_name"));
        tv_phone.setText(getIntent().getStringExtra("customer_phone"));
        tv_intention_car.setText(getIntent().getStringExtra("intention_car_type"));
        tv_buy_car_time.setText(getIntent().getStringExtra("test_drive_time"));
        rbBoy.setClickable(false);
        rbGirl.setClickable(false);
        String sex = getIntent().getStringExtra("customer_sex");
        if (sex.equals("1")) {
            rbBoy.setChecked(true);
        } else if (sex.equals("2")) {
            rbGirl.setChecked(true);
        }

    }

    @Override
    protected void onPre() {
        imChanel = getIntent().getStringExtra("imChanel");
        chatUserInfoDataEntity = (ChatUserInfoDataEntity) getIntent().getSerializableExtra("chatUserInfoData");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_file) {
            // The target screen is resolved by this action string, and "isFrom" tells it which
            // screen launched it.
            Intent intent = new Intent("com.galnovex.dms.cyx.intent.action.AddArchievActivity");
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatUserInfoData", chatUserInfoDataEntity);
            bundle.putString("imChanel",imChanel);
            bundle.putString("isFrom", "ConversationActivity");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_clue) {  //创建线索
            Intent intent = new Intent("com.rallevio.dms.ui.activity.intent.action.CreatSaleThreadActivity");
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatUserInfoData", chatUserInfoDataEntity);
            // Unlike the archive branch, this one sends the fixed channel "APP" and type 2 instead
            // of imChanel.
            bundle.putString("imChanel","APP");
            bundle.putInt("type",2);

            bundle.putString("mobilePhone",chatUserInfoDataEntity.getMobilePhone());
            bundle.putString("isFrom", "BuildeCardDetailActivity");
            bundle.putString("customerName",chatUserInfoDataEntity.getNickname());
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (v.getId() == R.id.tv_updata) {

        }

    }

}
