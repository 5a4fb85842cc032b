/*
 * Collects a rejection reason of up to 100 characters, with no emoji, and hands it to
 * RejectReasonPresentImp. initParam reads the record id and the source screen from the bundle.
 * initView wires the input, the remaining-character counter, the clear button and the confirm
 * button. The presenter then reports back through one of the four success or fail methods. The
 * from value decides whether a track or a project rejection is sent, and on success which detail
 * screen opens with the same id.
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
import android.widget.TextView;
import android.widget.Toast;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.MyEvent;
import com.rallevio.dms.presenter.IRejectReasonPresenter;
import com.rallevio.dms.presenter.impl.RejectReasonPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RejectReasonActivity extends BaseActivity<RejectReasonPresentImp> implements IRejectReasonPresenter.IRejectReasonView {

    /**
     * Rejects input that contains characters from the listed ranges. The two surrogate-pair
     * classes cover code points U+1F000 to U+1F3FF and U+1F400 to U+1F7FF, and the last class
     * covers U+2600 to U+27FF.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Returning an empty string drops the whole inserted chunk, not just the matching
            // characters, so pasting "ok" plus one emoji inserts nothing. Returning null keeps the
            // input as typed.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };
    private EditText etRemark;//驳回原因
    private TextView tv_length;
    private TextView tv_confirm;
    /**
     * Id of the record being rejected. It goes to either presenter call, and on success it is
     * passed to the detail screen under a key that depends on from.
     */
    private String clueRecordId;
    /**
     * Source screen label. Only the exact value 线索管理 selects the track rejection; any other
     * non-null value selects the project rejection.
     */
    private String from;
    private ImageView iv_remark_delete;
    @Override
    protected RejectReasonPresentImp getPresenter() {
        return new RejectReasonPresentImp(this);
    }

    @Override
    public void initParam(Bundle arg0) {
        clueRecordId = arg0.getString("clueRecordId");
        from = arg0.getString("from");
    }

    @Override
    public void initView(View view) {
        initTitleBar("驳回原因");
        etRemark = (EditText) findViewById(R.id.et_remark);
        tv_length = (TextView) findViewById(R.id.tv_length);
        iv_remark_delete = (ImageView) findViewById(R.id.iv_remark_delete);
        iv_remark_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etRemark.setText("");

            }
        });
        // The emoji filter runs before LengthFilter(100), so rejected input never counts toward
        // the 100-character cap.
        etRemark.setFilters(new InputFilter[]{inputFilter,new InputFilter.LengthFilter(100)});
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range. For example, 30 characters
                // typed shows 70/100.
                int length = 100 - etRemark.getText().toString().length();
                tv_length.setText(length+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while there is text. Tapping it empties the
                // field, and this callback then hides the button again.
                if (s.length() == 0){
                    iv_remark_delete.setVisibility(View.GONE);
                }else {
                    iv_remark_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is refused with a toast and nothing is sent. Text made only of spaces
                // still counts as non-empty.
                if (etRemark.getText().toString().length() == 0){
                    Toast.makeText(RejectReasonActivity.this,"驳回原因不能为空",Toast.LENGTH_LONG).show();
                }else {
                    if (from.equals("线索管理")){
                        presenter.rejecteTrackReason(clueRecordId,etRemark.getText().toString());
                    }else {
                        presenter.rejecteProjectReason(clueRecordId,etRemark.getText().toString());
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reject_reason;
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Toasts, posts MyEvent from a new thread, so EventBus subscribers using the default posting
     * mode run on that thread. It then opens the track detail screen with the id under the key id
     * and closes this screen.
     */
    @Override
    public void rejecteTrackReasonSuccess() {
        Toast.makeText(this,"保存成功",Toast.LENGTH_LONG).show();
        // 引发事件
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MyEvent("sadadasd"));
            }
        }).start();
        Bundle bundle = new Bundle();
        bundle.putString("id",clueRecordId);
        startActivity(SaleThreadDetailsActivity.class,bundle);
        finish();
    }

    @Override
    public void rejecteTrackReasonFail() {
        // A failure only dismisses the loading dialog. The screen stays open with the typed
        // reason, so the user can confirm again.
        closeLoadingDialog();
    }

    /**
     * Same sequence as the track success, but the detail screen is ChanceDetailsActivity and the
     * id travels under the key projectId.
     */
    @Override
    public void rejecteProjectReasonSuccess() {
        Toast.makeText(this,"保存成功",Toast.LENGTH_LONG).show();
        // 引发事件
        new Thread(new Runnable() {
            @Override
            public void run() {

                EventBus.getDefault().post(new MyEvent("sadadasd"));
            }
        }).start();
        Bundle bundle = new Bundle();
        bundle.putString("projectId",clueRecordId);
        startActivity(ChanceDetailsActivity.class,bundle);
        finish();

    }

    @Override
    public void rejecteProjectReasonFail() {
        closeLoadingDialog();
    }
}
