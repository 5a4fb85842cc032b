/*
 * Binds four required views of BussinessSmallProgramActivity (the back area, title, save button
 * and image view) into its fields, and nulls them on a single unbind() call.
 */
package com.fenvilio.extend.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

public class BussinessSmallProgramActivity_ViewBinding implements Unbinder {
  private BussinessSmallProgramActivity target;

  @UiThread
  public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target) {
    // Finds views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target,
      View source) {
    this.target = target;

    // Each lookup raises an exception naming the quoted field if the id is absent or the view has
    // another class.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'btnSaveCard'", Button.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessSmallProgramActivity target = this.target;
    // A repeated unbind() fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
    target.btnSaveCard = null;
    target.ivErweima = null;
  }
}
