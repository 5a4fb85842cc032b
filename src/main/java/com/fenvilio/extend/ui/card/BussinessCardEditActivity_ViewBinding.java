/*
 * Wires the views of BussinessCardEditActivity's layout into the activity's fields and clears them
 * again. Each binding object looks up thirteen required views by id, searching either the window's
 * decor view or a given root view, and stores each one in the matching field. unbind() then nulls
 * those same fields, and it may run only once per binding.
 */
package com.fenvilio.extend.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;
import com.fenvilio.extend.widget.CircleImageView;

public class BussinessCardEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards marks the binding as spent.
   */
  private BussinessCardEditActivity target;

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target) {
    // Uses the whole decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view is not of the given class. A layout change therefore surfaces here at bind time rather
    // than as a later null.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.ivPersonDataPortrait = Utils.findRequiredViewAsType(source, R.id.iv_person_data_portrait, "field 'ivPersonDataPortrait'", CircleImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer keeps the views reachable through these fields.
    target.tvHeaderTitle = null;
    target.llBack = null;
    target.rlWechat = null;
    target.rlQq = null;
    target.ivPersonDataPortrait = null;
    target.btnSave = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvAddress = null;
    target.tvJob = null;
  }
}
