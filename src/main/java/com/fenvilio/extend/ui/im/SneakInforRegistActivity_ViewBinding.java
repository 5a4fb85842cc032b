/*
 * Binds the view fields of SneakInforRegistActivity to the views in its layout with Butter Knife.
 * The constructor looks up each field's id in a source view and casts it to the field's type, and
 * unbind sets every field back to null. Binding must finish before the activity touches these
 * fields. unbind may run only once, because a second call finds target already cleared and throws.
 */
package com.fenvilio.extend.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;
import com.fenvilio.extend.widget.XEditText;

public class SneakInforRegistActivity_ViewBinding implements Unbinder {
  /**
   * Set during binding; null afterwards marks the bindings as cleared.
   */
  private SneakInforRegistActivity target;

  @UiThread
  public SneakInforRegistActivity_ViewBinding(SneakInforRegistActivity target) {
    // When no source is given, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SneakInforRegistActivity_ViewBinding(SneakInforRegistActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // field name appears in that error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
    // The layout must supply XEditText here and for etPhone and etIntentionCar, while etRemarks
    // accepts a plain EditText.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", XEditText.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'rgSelectSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etIntentionCar = Utils.findRequiredViewAsType(source, R.id.et_intention_car, "field 'etIntentionCar'", XEditText.class);
    target.ivBuyCarTime = Utils.findRequiredViewAsType(source, R.id.iv_buy_car_time, "field 'ivBuyCarTime'", ImageView.class);
    target.tvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tvBuyCarTime'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.rlCarIndex = Utils.findRequiredViewAsType(source, R.id.rl_car_index, "field 'rlCarIndex'", RelativeLayout.class);
    target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SneakInforRegistActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the guard above.
    this.target = null;

    // Nulling each bound field drops the activity's references to the old view tree.
    target.llBack = null;
    target.tvHeaderTitle = null;
    target.rlBuyCarTime = null;
    target.etUserName = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rgSelectSex = null;
    target.etPhone = null;
    target.etIntentionCar = null;
    target.ivBuyCarTime = null;
    target.tvBuyCarTime = null;
    target.etRemarks = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.rlCarIndex = null;
    target.tvCarSelect = null;
  }
}
