/*
 * Connects the three view fields of FragmentPosterCarType to views in its inflated layout, and
 * later clears them. The constructor looks each view up by id in source and casts it to the
 * field's type. unbind drops its reference to the fragment before nulling the fields, so a second
 * call throws.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilio.extend.R;
import com.fenvilio.extend.banner.MZBannerView;

public class FragmentPosterCarType_ViewBinding implements Unbinder {
  private FragmentPosterCarType target;

  @UiThread
  public FragmentPosterCarType_ViewBinding(FragmentPosterCarType target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or if the view is not of the given
    // type.
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBanner'", MZBannerView.class);
    target.spreadTvErrorToast = Utils.findRequiredViewAsType(source, R.id.spread_tv_error_toast, "field 'spreadTvErrorToast'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPosterCarType target = this.target;
    // A second call finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzBanner = null;
    target.spreadTvErrorToast = null;
    target.refreshLayout = null;
  }
}
