/*
 * Binds the views of a CollectActivity screen into the activity's fields and later releases them.
 * Construction looks up six view ids under a root view and assigns each, cast to its field's type,
 * to the matching field. unbind then drops the binder's reference to the activity and nulls those
 * same fields, so it may run only once.
 */
package com.fenvilio.extend.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.fenvilio.extend.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.speadLibRefreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'speadLibRefreshLayout'", SmartRefreshLayout.class);
    target.spread_lib_network_error = Utils.findRequiredViewAsType(source, R.id.spread_lib_network_error, "field 'spread_lib_network_error'", LinearLayout.class);
    target.spread_tv_error_toast = Utils.findRequiredViewAsType(source, R.id.spread_tv_error_toast, "field 'spread_tv_error_toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // A second call finds target already null and fails here instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
    target.recyclerView = null;
    target.speadLibRefreshLayout = null;
    target.spread_lib_network_error = null;
    target.spread_tv_error_toast = null;
  }
}
