/*
 * Binds the views of a ConversationActivity screen into the activity's fields and later releases
 * them. The one-argument constructor uses the window's decor view as the search root, and the
 * two-argument one accepts any root view. The binder keeps the activity until unbind, which nulls
 * the binder's own reference first and then each bound field. The calling order is: bind once,
 * then unbind at most once.
 */
package com.fenvilio.extend.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;
import com.fenvilio.extend.widget.SimpleUserdefEmoticonsKeyBoard;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Relies on setContentView having already installed the layout; otherwise the decor view holds
    // none of these ids and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // Fifteen views are required, among them the custom emoticon keyboard at ek_board. A missing
    // id or a view of another class aborts construction with an error naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ekBoard = Utils.findRequiredViewAsType(source, R.id.ek_board, "field 'ekBoard'", SimpleUserdefEmoticonsKeyBoard.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tvFromType = Utils.findRequiredViewAsType(source, R.id.tv_from_type, "field 'tvFromType'", TextView.class);
    target.rl_head_mytoolbar = Utils.findRequiredViewAsType(source, R.id.rl_head_mytoolbar, "field 'rl_head_mytoolbar'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.img_callphone = Utils.findRequiredViewAsType(source, R.id.img_callphone, "field 'img_callphone'", ImageView.class);
    target.rl_moreinfo = Utils.findRequiredViewAsType(source, R.id.rl_moreinfo, "field 'rl_moreinfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the stored reference is gone.
    ConversationActivity target = this.target;
    // Guards against double unbinding: once target is null, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulls cover exactly the fields assigned in the constructor, so the activity holds no
    // view references after this point.
    target.mRecyclerView = null;
    target.tv_header_title = null;
    target.llBack = null;
    target.ekBoard = null;
    target.ivRight = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tv_car_type = null;
    target.tv_buy_car_time = null;
    target.tv_phone = null;
    target.tvFromType = null;
    target.rl_head_mytoolbar = null;
    target.rl_top = null;
    target.img_callphone = null;
    target.rl_moreinfo = null;
  }
}
