/*
 * Binds fourteen view fields of MyPosterEditActivity to views found under a root view and clears
 * all of them again in unbind. Besides the back view, the car and code images, the name, phone,
 * company and address text, the button and the poster container, it also binds a header title, a
 * brand image, two EditText fields and a job TextView.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

public class MyPosterEditActivity_ViewBinding implements Unbinder {
  private MyPosterEditActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view has to be set before
   * this constructor runs.
   */
  @UiThread
  public MyPosterEditActivity_ViewBinding(MyPosterEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterEditActivity_ViewBinding(MyPosterEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field, so a layout mismatch shows up at bind time.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    // These two ids must refer to EditText views or their subclasses in the layout; a plain
    // TextView there fails the type check and the bind throws.
    target.etCarName = Utils.findRequiredViewAsType(source, R.id.et_car_name, "field 'etCarName'", EditText.class);
    target.etCarIntroduct = Utils.findRequiredViewAsType(source, R.id.et_car_introduct, "field 'etCarIntroduct'", EditText.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.tv_userJob, "field 'tvUserJob'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_userCompany, "field 'tvUserCompany'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.ivUserSmallProgress = Utils.findRequiredViewAsType(source, R.id.iv_user_small_progress, "field 'ivUserSmallProgress'", ImageView.class);
    target.btnCard = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'btnCard'", Button.class);
    target.ll_poster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'll_poster'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterEditActivity target = this.target;
    // A second unbind call throws because target is already null; the fields are then nulled in
    // the order they were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
    target.ivBrand = null;
    target.etCarName = null;
    target.etCarIntroduct = null;
    target.ivCarIcon = null;
    target.tvUserName = null;
    target.tvUserJob = null;
    target.tvUserPhone = null;
    target.tvUserCompany = null;
    target.tvUserAddress = null;
    target.ivUserSmallProgress = null;
    target.btnCard = null;
    target.ll_poster = null;
  }
}
