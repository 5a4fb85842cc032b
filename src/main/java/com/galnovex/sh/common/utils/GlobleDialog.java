/*
 * Builds and shows an app-update dialog from the dialog_logout layout. builder() must run first,
 * because it inflates the layout, finds the views and creates the Dialog; every setter writes into
 * those fields and would hit null without it. The setters fill the views and raise show* flags.
 * show() then calls setLayout(), which reads the flags to make views visible and fill in defaults
 * before the dialog appears. setMsg takes a JSON string whose "data" object supplies the version
 * number, remark lines and url.
 */
package com.galnovex.sh.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.sh.common.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobleDialog {

    private Context context;
    private Dialog dialog;
    /**
     * These views belong to this GlobleDialog; its builder() call decides which layout its
     * setters change.
     */
    private TextView tvOk;
    private TextView tvCancel;
    private TextView message;
    private ListView lv_content;
    private TextView tv_version_num;
    /**
     * Each flag is set true only by its matching setter and is never reset, so a reused instance
     * keeps them; setLayout() reads them at show() time.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private String url;


    public GlobleDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling this again replaces every view and the Dialog, dropping text and listeners set
     * earlier, while the flags stay as they were.
     */
    public GlobleDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        tv_version_num = (TextView) view.findViewById(R.id.tv_version_num);
        // 获取自定义Dialog布局中的控件
        tvOk = (TextView) view.findViewById(R.id.yes);
        tvCancel = (TextView) view.findViewById(R.id.no);
        message = (TextView) view.findViewById(R.id.message);
        lv_content = (ListView) view.findViewById(R.id.lv_content);
        // OK starts selected and Cancel unselected; how that looks depends on the layout's
        // drawables.
        tvOk.setSelected(true);
        tvCancel.setSelected(false);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public GlobleDialog setTitle(String title) {
        showTitle = true;
        // An empty title falls back to the default heading "更新内容"; null is not equal to "" and
        // goes straight to setText.
        if ("".equals(title)) {
            message.setText("更新内容");
        } else {
            message.setText(title);
        }
        return this;
    }

    /**
     * 解析版本信息 JSON，显示版本号并把更新说明逐条列出
     */
    public GlobleDialog setMsg(String msg) {
        showMsg = true;

        try {
            // Only JSONException is caught; a missing "data" object is reported as one.
            JSONObject data = new JSONObject(msg).optJSONObject("data");
            if (data == null) {
                throw new JSONException("no data");
            }
            String versionNo = data.optString("versionNo");
            tv_version_num.setText("V" + versionNo);
            // The patterns match a literal backslash followed by r or n, not real line breaks. For
            // example, the text fix\r\nUI with literal backslashes becomes "fix,UI".
            String remark = data.optString("remark").replaceAll("\\\\r", "").replaceAll("\\\\n", ",");
            url = data.optString("url");
            // Commas already in the remark split items as well. Empty pieces such as the one from
            // ",," are dropped, so "a,,b" gives the rows "•a" and "•b".
            String[] items = remark.split(",");
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                if (!TextUtils.isEmpty(items[i]) && !items[i].equals("")) {
                    stringList.add("•" + items[i]);
                }
            }
            // Rows are inflated from update_app_item with the text placed in tv_content_one, using
            // ContextHelper's context rather than the dialog's context.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(ContextHelper.getContext(), R.layout.update_app_item, R.id.tv_content_one, stringList);
            lv_content.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public GlobleDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Empty text falls back to "立即更新". The caller's listener runs first and the dialog is then
     * dismissed regardless, so the listener cannot keep it open.
     */
    public GlobleDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            tvOk.setText("立即更新");
        } else {
            tvOk.setText(text);
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public GlobleDialog setCancelButton(String text,
                                        final View.OnClickListener listener) {
        // Same pattern as setPositiveButton, with "暂不更新" as the default text.
        showNegBtn = true;
        if ("".equals(text)) {
            tvCancel.setText("暂不更新");
        } else {
            tvCancel.setText(text);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * These three forwarders return void, so they end a call chain, and they need builder() to
     * have created the dialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public void setCanceledOnTouchOutside(boolean canCannel) {
        dialog.setCanceledOnTouchOutside(canCannel);
    }

    /**
     * 初始化对话框布局
     */
    private void setLayout() {

        // Views are only made visible here, never hidden, so their starting visibility comes from
        // the layout.
        if (!showTitle && !showMsg) {
            message.setText("更新内容");
            message.setVisibility(View.VISIBLE);
        }
        if (showTitle) {
            message.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            lv_content.setVisibility(View.VISIBLE);
        }
        // With no button configured, OK gets the default text and a listener that only dismisses.
        if (!showPosBtn && !showNegBtn) {
            tvOk.setText("立即更新");
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // When both buttons are set, only tvOk is made visible here; tvCancel is made visible only
        // when it is the sole button.
        if (showPosBtn && showNegBtn) {
            tvOk.setVisibility(View.VISIBLE);

        }
        if (showPosBtn && !showNegBtn) {
            tvOk.setVisibility(View.VISIBLE);
        }
        if (!showPosBtn && showNegBtn) {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // Runs before dialog.show() so visibility and defaults are in place when the window
        // appears.
        setLayout();
        dialog.show();

    }
}
