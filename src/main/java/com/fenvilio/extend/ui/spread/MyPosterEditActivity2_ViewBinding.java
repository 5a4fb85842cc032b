/*
 * Connects MyPosterEditActivity2's annotated view fields to views in a layout and disconnects them
 * again. The constructor looks up each of the twelve ids under the given root and assigns the
 * typed view to the matching activity field, and unbind nulls the same twelve fields so the views
 * can be released.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

public class MyPosterEditActivity2_ViewBinding implements Unbinder {
  private MyPosterEditActivity2 target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * as onCreate does before binding.
   */
  @UiThread
  public MyPosterEditActivity2_ViewBinding(MyPosterEditActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterEditActivity2_ViewBinding(MyPosterEditActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout lacking one of these ids fails at bind time instead of on first use.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_userCompany, "field 'tvUserCompany'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.ivUserSmallProgress = Utils.findRequiredViewAsType(source, R.id.iv_user_small_progress, "field 'ivUserSmallProgress'", ImageView.class);
    target.btnCard = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'btnCard'", Button.class);
    target.ll_poster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'll_poster'", LinearLayout.class);
    // rl_carbg is declared as a plain View, so this lookup does no type check.
    target.rl_carbg = Utils.findRequiredView(source, R.id.rl_carbg, "field 'rl_carbg'");
    target.sc_poster = Utils.findRequiredViewAsType(source, R.id.sc_poster, "field 'sc_poster'", ScrollView.class);
    target.ll_btn_card = Utils.findRequiredViewAsType(source, R.id.ll_btn_card, "field 'll_btn_card'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterEditActivity2 target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivCarIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserCompany = null;
    target.tvUserAddress = null;
    target.ivUserSmallProgress = null;
    target.btnCard = null;
    target.ll_poster = null;
    target.rl_carbg = null;
    target.sc_poster = null;
    target.ll_btn_card = null;
  }
}
