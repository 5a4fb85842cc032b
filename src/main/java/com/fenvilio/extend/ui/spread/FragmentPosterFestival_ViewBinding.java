/*
 * Connects the refresh layout and banner fields of FragmentPosterFestival to views in its inflated
 * layout, failing if an id is missing or a view has the wrong type. unbind drops its reference to
 * the fragment first and then nulls both fields.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilio.extend.R;
import com.fenvilio.extend.banner.MZBannerView;

public class FragmentPosterFestival_ViewBinding implements Unbinder {
  private FragmentPosterFestival target;

  @UiThread
  public FragmentPosterFestival_ViewBinding(FragmentPosterFestival target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBanner'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPosterFestival target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw IllegalStateException.
    this.target = null;

    target.refreshLayout = null;
    target.mzBanner = null;
  }
}
