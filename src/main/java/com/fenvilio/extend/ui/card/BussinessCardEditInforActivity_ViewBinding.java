/*
 * Binds seven required views of BussinessCardEditInforActivity's layout into its fields and nulls
 * them again on unbind(), which may be called only once.
 */
package com.fenvilio.extend.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

public class BussinessCardEditInforActivity_ViewBinding implements Unbinder {
  private BussinessCardEditInforActivity target;

  @UiThread
  public BussinessCardEditInforActivity_ViewBinding(BussinessCardEditInforActivity target) {
    // Searches from the window's decor view, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditInforActivity_ViewBinding(BussinessCardEditInforActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception naming the quoted field, so the
    // layout and the activity's declared field types must match.
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditInforActivity target = this.target;
    // Clearing target first makes any later call fail here rather than reach the field resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvLeft = null;
    target.tvHeaderTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llBack = null;
    target.etInput = null;
  }
}
