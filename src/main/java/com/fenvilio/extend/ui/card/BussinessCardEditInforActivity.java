/*
 * Screen that lets the user edit one text value passed in as the "wechatNum" extra and hand it
 * back to the caller. onCreate inflates the layout, styles the status bar, binds the views, then
 * sets up the header and the click handlers in that order. The done action returns the edited text
 * as an activity result, and the back area just closes the screen.
 */
package com.fenvilio.extend.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivity;

public class BussinessCardEditInforActivity extends BaseActivity {


    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_input)
    EditText etInput;
    String clickType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_edit_infor);
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue_2089F9)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .init();
        // Binding must follow setContentView so the views exist, and must precede initView and
        // setListener, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    @Override
    protected void onPre() {

    }

    private void initView() {
        try {
            Bundle bundle = getIntent().getExtras();
            // Without extras the input stays empty; any exception while filling the input is
            // swallowed so the header setup below still runs.
            if (bundle != null) {
                String wechatNum = bundle.getString("wechatNum");
                etInput.setText(wechatNum);
                // Places the cursor after the last character of the prefilled text, e.g. at index
                // 6 for a six-character value.
                etInput.setSelection(wechatNum.length());
            }

        } catch (Exception e) {

        }

        // Switches the shared header from an icon back button and icon action to text labels for
        // cancel and done.
        tvHeaderTitle.setText("我的名片");
        ivLeftBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText("取消");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
    }

    private void setListener() {
        Intent intent = getIntent();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String infor = etInput.getEditableText().toString();
                Intent intent = new Intent();
                intent.putExtra("wechatNum", infor);
                // The caller receives result code 4 with the edited text under the same
                // "wechatNum" key it sent in.
                setResult(4, intent);
                finish();
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without calling setResult, so the caller gets the default canceled
                // result and no data.
                finish();
            }
        });

    }
}
