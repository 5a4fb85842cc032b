/*
 * Connects the TopLineActivity fields marked with @BindView to their views and clears them again.
 * The constructors look up each id under a root view and cast the view to the field's type. unbind
 * drops those references and may be called only once.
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
import com.fenvilio.extend.widget.EditTextSearchView;

public class TopLineActivity_ViewBinding implements Unbinder {
  private TopLineActivity target;

  @UiThread
  public TopLineActivity_ViewBinding(TopLineActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopLineActivity_ViewBinding(TopLineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type, and the quoted field
    // name appears in its error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.library_empty_error_layout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'library_empty_error_layout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.library_empty_error_layout = null;
    target.refreshLayout = null;
    target.llBack = null;
    target.etSearch = null;
  }
}
