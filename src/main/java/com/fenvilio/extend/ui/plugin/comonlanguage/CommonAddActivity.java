/*
 * Screen for adding a new common phrase or editing an existing one, chosen by the boolean "type"
 * intent extra. init reads the extras, prefills the editor in edit mode and shows the character
 * counter. setListener wires the back and cancel buttons, the counter updates and the save button.
 * Save sends the trimmed text to the edit or the add request of CommonBiz, depending on the flag.
 * Each request callback closes the loading progress and shows a toast, and on success it also
 * hides the keyboard and finishes the screen.
 */
package com.fenvilio.extend.ui.plugin.comonlanguage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.base.BaseActivityTwo;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.utils.ClickFilterUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.SoftInputUtil;
import com.fenvilio.extend.utils.ToastUtils;
import com.youth.xframe.utils.http.HttpCallBack;

/**
 * 常用语添加编辑界面
 */
public class CommonAddActivity extends BaseActivityTwo {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_watch)
    TextView tv_watch;
    @BindView(R.id.et_common_add)
    EditText etCommonAdd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Mode of the screen: true edits an existing phrase and false adds a new one. It is set again
     * from the intent in every init.
     */
    private static boolean type;
    /**
     * Trimmed editor text captured on each save tap; both request methods send this value, so it
     * must be set before they run.
     */
    String content;

    @Override
    public int setLayoutId() {
        return R.layout.activity_common_add;
    }

    @Override
    public void init() {
        // A missing extra yields false, so launching without it, as the list screen's add button
        // does, opens add mode.
        type = getIntent().getBooleanExtra("type", false);

        tvHeaderTitle.setText("常用语");
        if (type) {
            // Only edit mode prefills; the list screen's row click supplies this "content" extra
            // together with the ids used by editCommonLanguage.
            etCommonAdd.setText(getIntent().getStringExtra("content"));
        }
        // Counter text is the current length over 128, e.g. a prefilled phrase of 12 characters
        // shows "12/ 128".
        tv_watch.setText(etCommonAdd.getText().length()+"/ 128");

        // Making the editor focusable in touch mode before requestFocus lets it take focus as soon
        // as the screen opens.
        etCommonAdd.setFocusableInTouchMode(true);
        etCommonAdd.setFocusable(true);
        etCommonAdd.requestFocus();
    }

    @Override
    public void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SoftInputUtil.closeKeybord(etCommonAdd, CommonAddActivity.this);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SoftInputUtil.closeKeybord(etCommonAdd, CommonAddActivity.this);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns text made only of spaces into an empty string, which is rejected
                // below with a toast.
                content = etCommonAdd.getText().toString().trim();
                // The save only proceeds when ClickFilterUtil does not report a fast repeat tap
                // for the 3000 window, so a quick double tap does not send two requests.
                if (!ClickFilterUtil.isFastDoubleClick(3000)) {
                    if (Judge.isEmpty(content)) {
                        ToastUtils.showCenter(CommonAddActivity.this, "输入的常用语不能为空");
                    } else {
                        if (type) {
                            editCommonLanguage();
                        } else {
                            saveCommonLanguage();
                        }
                    }
                }

            }
        });
        etCommonAdd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounted on every text change, so typing, deleting and pasting all keep the
                // counter in step with the editor.
                tv_watch.setText(etCommonAdd.getText().length() + "/ 128");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void editCommonLanguage() {
        // The edit request sends the user token, the new text and the regularSentenceId and
        // dealerId extras that identify the phrase being changed.
        CommonBiz.doEditCommonLanguage(SPUtils.get("userToken"), content, getIntent().getStringExtra("regularSentenceId"), getIntent().getStringExtra("dealerId"), new HttpCallBack<String>() {
            @Override
            public void onFailed(String msg) {
                loadingProgress.close();
                // On failure the screen stays open and shows the message passed to onFailed, so
                // the user can retry.
                ToastUtils.showCenter(CommonAddActivity.this, msg);
            }

            @Override
            public void onSuccess(String str) {
                loadingProgress.close();
                ToastUtils.showCenter(CommonAddActivity.this, "修改成功");
                SoftInputUtil.closeKeybord(etCommonAdd, CommonAddActivity.this);
                finish();
            }
        });
    }

    private void saveCommonLanguage() {
        // The progress is shown before the add request and closed in both the success and the
        // failure callback.
        loadingProgress.show();
        CommonBiz.doAddCommonLanguage(SPUtils.get("userToken"), content, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                loadingProgress.close();
                ToastUtils.showCenter(CommonAddActivity.this, "添加成功");
                SoftInputUtil.closeKeybord(etCommonAdd, CommonAddActivity.this);
                finish();
            }

            @Override
            public void onFailed(String msg) {
                loadingProgress.close();
                ToastUtils.showCenter(CommonAddActivity.this, msg);
            }
        });
    }
}
