/*
 * Binds the RecyclerView, the empty/error LinearLayout and the SmartRefreshLayout of
 * FragmentPromote by id from the inflated root. If a view is missing or has another type, the
 * lookup throws and names the field. unbind works only once: it clears target before setting the
 * three fields to null, so a second call throws IllegalStateException.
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

public class FragmentPromote_ViewBinding implements Unbinder {
  private FragmentPromote target;

  @UiThread
  public FragmentPromote_ViewBinding(FragmentPromote target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.library_empty_error_layout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'library_empty_error_layout'", LinearLayout.class);
    // This id is also used by the FragmentPosterPromote binding; each binding looks it up only
    // under its own root.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPromote target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.library_empty_error_layout = null;
    target.refreshLayout = null;
  }
}
