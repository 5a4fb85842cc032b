/*
 * Runs a single form screen with four radio groups and seven text fields, and takes no presenter.
 * initView looks up every view, picks the default contact option and attaches a text watcher to
 * six fields and input filters to the remark field. initListener then registers click handling on
 * the six clear icons and the cancel button, which onViewClick dispatches by view id. Each clear
 * icon is shown only while its field has text, and tapping it empties that field. The remark field
 * rejects any insertion containing characters from the filter's ranges and is capped at 100
 * characters.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.rallevio.dms.R;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.base.IBasePresenter;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;
import com.galnovex.sh.common.views.ToggleRadioButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc : 转化商机
 */

public class TransformChanceActivity extends BaseActivity {

    private RadioGroup radioGroupSex;// 性别
    private ToggleRadioButton radioButtonMail;
    private ToggleRadioButton radioButtonFemail;

    private RadioGroup radioGroupLinkSex;// 联系人性别
    private ToggleRadioButton radioButtonLinkMail;
    private ToggleRadioButton radioButtonLinkFemail;

    private RadioGroup radioGroupBuy;// 购车状态
    private ToggleRadioButton radioButtonFirst;
    private ToggleRadioButton radioButtonAgain;
    private ToggleRadioButton radioButtonReplace;

    private RadioGroup radioGroupPay;// 付款方式
    private ToggleRadioButton radioButtonSome;
    private ToggleRadioButton radioButtonAll;

    /**
     * Each EditText below is paired with the ImageView after it, a clear icon whose visibility
     * follows whether that field is empty.
     */
    private EditText etUserName;     // 用户名
    private ImageView userNameDelete;// 用户名清除

    private EditText edLinkName;     // 联系人名
    private ImageView linkNameDelete;// 联系人名清除

    private EditText etPhone;       // 手机号
    private ImageView phoneDelete;  // 手机号清除

    private EditText etCompleteOne;     // 固定电话1
    private ImageView completeOneDelete;// 固定电话1清除

    private EditText etCompleteTwo;      // 固定电话2
    private ImageView completeTwoDelete; // 固定电话2清除

    private EditText etAddress;         // 客户地址
    private ImageView userAddressDelete;// 客户地址清除

    private EditText etRemark;          // 转客备注

    private LinearLayout rbtSaveCancel;// 取消
    private LinearLayout rbtSaveAdd;   // 确定 保存添加

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public int bindLayout() {
        // Every id looked up in initView must exist in this layout; a missing one makes
        // findViewById return null and the next cast-and-call line throw.
        return R.layout.activity_transform_chance;
    }

    @Override
    protected IBasePresenter getPresenter() {
        // Returning null means no presenter is supplied, so all behaviour here lives in the view
        // callbacks.
        return null;
    }

    @Override
    public int getTitleBarBg() {
        // Blue colour resource, paired with the blue title-bar layout returned by getTitleBarId.
        return R.color.base_blue;
    }

    @Override
    public int getTitleBarId() {
        return R.layout.layout_base_titlebar_blue;
    }

    @Override
    public void initView(final View view) {

        // Sets the title text from a string resource before any field is wired up.
        initTitleBar(getString(R.string.transform_chance));

        // 性别
        radioGroupSex = (RadioGroup) findViewById(R.id.radio_group_sex);
        radioButtonMail = (ToggleRadioButton) findViewById(R.id.radio_button_mail);
        radioButtonFemail = (ToggleRadioButton) findViewById(R.id.radio_button_femail);
        // No button in this group is checked at start, so a toast appears only after the user
        // picks one; any other id, such as -1 when the group is cleared, shows nothing.
        radioGroupSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.radio_button_mail) {
                ToastUtils.showShort(ContextHelper.getContext(), "男");
            } else if (checkedId == R.id.radio_button_femail) {
                ToastUtils.showShort(ContextHelper.getContext(), "女");
            }
        });

        // 联系人性别
        radioGroupLinkSex = (RadioGroup) findViewById(R.id.radio_group_link_sex);
        radioButtonLinkMail = (ToggleRadioButton) findViewById(R.id.radio_button_link_mail);
        radioButtonLinkFemail = (ToggleRadioButton) findViewById(R.id.radio_button_link_femail);
        // The default is checked before the listener is attached, so this initial selection is not
        // reported to it.
        radioGroupLinkSex.check(R.id.radio_button_link_mail);
        radioGroupLinkSex.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                default:
                    break;
            }
        });

        // 购车状态
        radioGroupBuy = (RadioGroup) findViewById(R.id.radio_group_buy);
        radioButtonFirst = (ToggleRadioButton) findViewById(R.id.radio_button_first);
        radioButtonAgain = (ToggleRadioButton) findViewById(R.id.radio_button_again);
        radioButtonReplace = (ToggleRadioButton) findViewById(R.id.radio_button_replace);
        radioGroupBuy.setOnCheckedChangeListener((radioGroup, checkedId) -> {

        });

        // 付款方式
        radioGroupPay = (RadioGroup) findViewById(R.id.radio_group_pay);
        radioButtonSome = (ToggleRadioButton) findViewById(R.id.radio_button_some);
        radioButtonAll = (ToggleRadioButton) findViewById(R.id.radio_button_all);
        radioGroupPay.setOnCheckedChangeListener((radioGroup, checkedId) -> {
        });

        etUserName = (EditText) findViewById(R.id.et_user_name);
        userNameDelete = (ImageView) findViewById(R.id.user_name_delete);
        // Only afterTextChanged acts; the other two callbacks are required by the interface and
        // left empty.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including setText("") from onViewClick. Typing "a" into
                // an empty field gives length 1 and shows the icon; deleting it brings length back
                // to 0 and hides it.
                if (editable.length() == 0) {
                    userNameDelete.setVisibility(View.GONE);
                } else {
                    userNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        edLinkName = (EditText) findViewById(R.id.ed_link_name);
        linkNameDelete = (ImageView) findViewById(R.id.link_name_delete);
        // Same rule as the user name watcher, applied to the contact name field and its icon.
        edLinkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    linkNameDelete.setVisibility(View.GONE);
                } else {
                    linkNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etPhone = (EditText) findViewById(R.id.et_phone);
        phoneDelete = (ImageView) findViewById(R.id.phone_delete);
        // Same show-when-non-empty rule for the mobile number field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    phoneDelete.setVisibility(View.GONE);
                } else {
                    phoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etCompleteOne = (EditText) findViewById(R.id.et_complete_one);
        completeOneDelete = (ImageView) findViewById(R.id.complete_one_delete);
        // Same rule for the first landline field; the second one below repeats it with its own
        // icon.
        etCompleteOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    completeOneDelete.setVisibility(View.GONE);
                } else {
                    completeOneDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        etCompleteTwo = (EditText) findViewById(R.id.et_complete_two);
        completeTwoDelete = (ImageView) findViewById(R.id.complete_two_delete);
        etCompleteTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    completeTwoDelete.setVisibility(View.GONE);
                } else {
                    completeTwoDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // 地址
        etAddress = (EditText) findViewById(R.id.et_address);
        userAddressDelete = (ImageView) findViewById(R.id.user_address_delete);
        // Same rule for the address field and its clear icon.
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etRemark = (EditText) findViewById(R.id.et_remark);
        // Filters run in array order: the emoji filter sees each insertion first, and LengthFilter
        // then trims what remains so the whole text stays at most 100 characters. With 98
        // characters present and 5 pasted, only the first 2 are kept.
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(100)});

        rbtSaveCancel = (LinearLayout) findViewById(R.id.rbt_save_cancel);// 取消
        rbtSaveAdd = (LinearLayout) findViewById(R.id.rbt_save_add);// 确定

    }

    // 拦截表情输入
    InputFilter inputFilter = new InputFilter() {
        // Being an instance field initializer, inputFilter and this pattern are built when the
        // activity object is constructed, before initView runs, so initView can pass inputFilter
        // to setFilters. The pattern is compiled once, not on each keystroke.
        Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher runs over the incoming source text, and find() succeeds on the first
            // character that falls in any of the three ranges.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                // An empty result drops the whole insertion, not just the matching characters:
                // pasting "ab" followed by one matching character inserts nothing and shows the
                // toast.
                return "";
            }
            // Null tells the framework to keep the source text unchanged, so LengthFilter then
            // receives it as typed.
            return null;
        }
    };

    @Override
    public void onViewClick(View view) {
        // Each clear icon empties its own field. setText("") fires that field's TextWatcher, which
        // hides the icon again. The cancel button closes the screen.
        int id = view.getId();
        if (id == R.id.user_name_delete) {
            etUserName.setText("");
        } else if (id == R.id.link_name_delete) {
            edLinkName.setText("");
        } else if (id == R.id.phone_delete) {
            etPhone.setText("");
        } else if (id == R.id.complete_one_delete) {
            etCompleteOne.setText("");
        } else if (id == R.id.complete_two_delete) {
            etCompleteTwo.setText("");
        } else if (id == R.id.user_address_delete) {
            etAddress.setText("");
        } else if (id == R.id.rbt_save_cancel) {
            finish();
        }
    }

    @Override
    public void initListener() {
        // Registers the activity itself as the click listener for the six clear icons and the
        // cancel button, the same ids onViewClick branches on. These fields are assigned in
        // initView, so this must run after it or each call throws on a null field.
        userNameDelete.setOnClickListener(this);
        linkNameDelete.setOnClickListener(this);
        completeOneDelete.setOnClickListener(this);
        phoneDelete.setOnClickListener(this);
        completeTwoDelete.setOnClickListener(this);
        userAddressDelete.setOnClickListener(this);
        rbtSaveCancel.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }
}
