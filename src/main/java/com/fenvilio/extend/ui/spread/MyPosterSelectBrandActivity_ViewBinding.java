/*
 * Links MyPosterSelectBrandActivity's six view fields, including the refresh layout and the brand
 * RecyclerView, to views found by id under a root view, and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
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

public class MyPosterSelectBrandActivity_ViewBinding implements Unbinder {
  private MyPosterSelectBrandActivity target;

  @UiThread
  public MyPosterSelectBrandActivity_ViewBinding(MyPosterSelectBrandActivity target) {
    // The decor view holds the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterSelectBrandActivity_ViewBinding(MyPosterSelectBrandActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. A layout without any
    // one of these six views fails at bind time, not on first use.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rvSelectBrand = Utils.findRequiredViewAsType(source, R.id.rv_select_brand, "field 'rvSelectBrand'", RecyclerView.class);
    target.spreadTvErrorToast = Utils.findRequiredViewAsType(source, R.id.spread_tv_error_toast, "field 'spreadTvErrorToast'", TextView.class);
    target.spreadLibEmptyErrorLayout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'spreadLibEmptyErrorLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterSelectBrandActivity target = this.target;
    // Clearing target before nulling the fields makes unbind single-use; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
    target.rvSelectBrand = null;
    target.spreadTvErrorToast = null;
    target.spreadLibEmptyErrorLayout = null;
    target.refreshLayout = null;
  }
}
