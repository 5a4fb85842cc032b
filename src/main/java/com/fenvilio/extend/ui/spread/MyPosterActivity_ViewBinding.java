/*
 * Binds and releases MyPosterActivity's five views. The one-argument constructor searches the
 * activity's window decor view, which is why the activity binds only after setContentView. Each
 * lookup is type-checked against the field's type, and unbind sets every bound field back to null
 * and clears the target.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilio.extend.R;

public class MyPosterActivity_ViewBinding implements Unbinder {
  private MyPosterActivity target;

  @UiThread
  public MyPosterActivity_ViewBinding(MyPosterActivity target) {
    // Uses the decor view as the root, so a view with a matching id is found anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterActivity_ViewBinding(MyPosterActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rvMyPoster = Utils.findRequiredViewAsType(source, R.id.rv_my_poster, "field 'rvMyPoster'", RecyclerView.class);
    target.spread_lib_empty_error_layout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'spread_lib_empty_error_layout'", LinearLayout.class);
    target.speadLibRefreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'speadLibRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so a binding can
    // be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
    target.rvMyPoster = null;
    target.spread_lib_empty_error_layout = null;
    target.speadLibRefreshLayout = null;
  }
}
