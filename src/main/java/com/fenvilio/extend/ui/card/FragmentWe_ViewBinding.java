/*
 * Binds three required buttons of FragmentWe's view into its fields and nulls them once on
 * unbind().
 */
package com.fenvilio.extend.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

public class FragmentWe_ViewBinding implements Unbinder {
  private FragmentWe target;

  @UiThread
  public FragmentWe_ViewBinding(FragmentWe target, View source) {
    this.target = target;

    target.btnMyBussiness = Utils.findRequiredViewAsType(source, R.id.btn_my_bussiness, "field 'btnMyBussiness'", Button.class);
    target.btn_my_collect = Utils.findRequiredViewAsType(source, R.id.btn_my_collect, "field 'btn_my_collect'", Button.class);
    target.btn_marketing_report = Utils.findRequiredViewAsType(source, R.id.btn_marketing_report, "field 'btn_marketing_report'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWe target = this.target;
    // Calling unbind() twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyBussiness = null;
    target.btn_my_collect = null;
    target.btn_marketing_report = null;
  }
}
