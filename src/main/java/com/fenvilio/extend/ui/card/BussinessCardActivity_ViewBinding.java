/*
 * Connects each @BindView field of BussinessCardActivity to its view, looked up by id, and clears
 * those fields again in unbind. The fields hold the views until unbind is called.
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
import com.fenvilio.extend.widget.CircleImageView;

public class BussinessCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that marks the binding
   * as released.
   */
  private BussinessCardActivity target;

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target) {
    // With the activity as the only argument, the window's decor view becomes the root that every
    // id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class. The quoted field name is used in that error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivSmallProgram = Utils.findRequiredViewAsType(source, R.id.iv_small_program, "field 'ivSmallProgram'", ImageView.class);
    target.btnEditCard = Utils.findRequiredViewAsType(source, R.id.btn_edit_card, "field 'btnEditCard'", Button.class);
    target.btnShareCard = Utils.findRequiredViewAsType(source, R.id.btn_share_card, "field 'btnShareCard'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvWechatNum = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'tvWechatNum'", TextView.class);
    target.tvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'tvAddressNum'", TextView.class);
    target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", LinearLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds references to its views
    // after unbind.
    target.llBack = null;
    target.tvHeaderTitle = null;
    target.ivSmallProgram = null;
    target.btnEditCard = null;
    target.btnShareCard = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvCompany = null;
    target.tvPhoneNum = null;
    target.tvWechatNum = null;
    target.tvAddressNum = null;
    target.rl_wechat = null;
    target.ivPortrait = null;
  }
}
