/*
 * Binds and releases FragmentTopLine's three views. The constructor looks up each id in the given
 * root view and stores the type-checked result in the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilio.extend.R;

public class FragmentTopLine_ViewBinding implements Unbinder {
  private FragmentTopLine target;

  @UiThread
  public FragmentTopLine_ViewBinding(FragmentTopLine target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.library_empty_error_layout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'library_empty_error_layout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTopLine target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.library_empty_error_layout = null;
    // After this, the fragment's refreshLayout is null, and its request callbacks check for that.
    target.refreshLayout = null;
  }
}
