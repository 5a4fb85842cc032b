/*
 * Builds the whole bottom sheet in the constructor. It inflates the layout, fills the two option
 * labels, and wires each option to dismiss the sheet and then run its BtnOperation. The cancel
 * view only dismisses. The window is pinned to the bottom at full width. show() just displays the
 * prepared dialog.
 */
package com.galnovex.sh.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galnovex.sh.common.R;

/**
 * Bottom sheet with two options (such as camera and album) and a cancel line. Tapping an option
 * closes the sheet, then runs its operation.
 */
public class CameraSelectDailog {
    private Dialog dialog;

    public CameraSelectDailog(Activity activity, String first, String second, final BtnOperation firstOperation,
                              final BtnOperation secondOperation) {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog_camera_select, null);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        TextView tvFirst = view.findViewById(R.id.common_select_first);
        TextView tvSecond = view.findViewById(R.id.common_select_second);
        tvFirst.setText(first);
        tvSecond.setText(second);
        // Both operations must be non-null. With no null check, a null operation throws on tap,
        // after the sheet has already closed.
        tvFirst.setOnClickListener(v -> {
            dialog.dismiss();
            firstOperation.onBtnClick();
        });
        tvSecond.setOnClickListener(v -> {
            dialog.dismiss();
            secondOperation.onBtnClick();
        });
        view.findViewById(R.id.common_select_cancel).setOnClickListener(v -> dialog.dismiss());
        // Gravity and layout are applied after setContentView, and only when the dialog has a
        // window.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }
}
