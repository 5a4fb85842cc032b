/*
 * Shows a full-width dialog anchored to the bottom of the screen, with camera, gallery and cancel
 * buttons, and forwards each tap to an optional OnButtonClickListener. The constructor inflates
 * the layout and wires the buttons, set relabels them, and onClick maps a button id to camera,
 * choose or cancel. onClick never dismisses the dialog itself; tapping outside cancels it.
 */
package com.fenvilio.extend.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvilio.extend.R;
import com.fenvilio.extend.utils.Judge;

public class MyDialog extends Dialog implements View.OnClickListener{

    private OnButtonClickListener onButtonClickListener;
    public MyDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.layout_select_photo);
        Window window=getWindow();
        // The window spans the screen width and takes only the height its content needs.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_gallery).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }
    /**
     * Replaces the three labels; each button view must be a TextView, a Button included, or the
     * cast throws.
     */
    public void set(String camera, String gallery, String cancel){
        ((TextView)findViewById(R.id.btn_camera)).setText(camera);
        ((TextView)findViewById(R.id.btn_gallery)).setText(gallery);
        ((TextView)findViewById(R.id.btn_cancel)).setText(cancel);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_camera) {
            // The listener is called only when Judge.isEmpty returns false for it, so taps made
            // before a listener is set do nothing.
            if(!Judge.isEmpty(onButtonClickListener))
                onButtonClickListener.camera();
        } else if (id == R.id.btn_gallery) {
            if(!Judge.isEmpty(onButtonClickListener))
                onButtonClickListener.choose();
        } else if (id == R.id.btn_cancel) {
            if(!Judge.isEmpty(onButtonClickListener))
                onButtonClickListener.cancel();
        }
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * camera, choose and cancel match btn_camera, btn_gallery and btn_cancel. cancel is not called
     * when a touch outside closes the dialog.
     */
    public interface OnButtonClickListener{
        void camera();
        void choose();
        void cancel();
    }
}
