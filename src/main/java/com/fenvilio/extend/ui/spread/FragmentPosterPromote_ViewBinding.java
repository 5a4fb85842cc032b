/*
 * Connects the @BindView fields of FragmentPosterPromote to views inside the inflated layout, and
 * releases them again. The constructor looks up each id under source and casts the view to the
 * field's type. Utils.findRequiredViewAsType throws when a view is missing or has another type,
 * and names the field in its message. unbind works only once: it clears target first, so a second
 * call throws IllegalStateException, and then sets every bound field to null.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilio.extend.R;
import com.fenvilio.extend.banner.MZBannerView;

public class FragmentPosterPromote_ViewBinding implements Unbinder {
  private FragmentPosterPromote target;

  @UiThread
  public FragmentPosterPromote_ViewBinding(FragmentPosterPromote target, View source) {
    this.target = target;

    // Each id must exist under source with the listed type; otherwise construction fails before
    // the later fields are set.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mz_banner, "field 'mzBanner'", MZBannerView.class);
    target.posterRbtFirst = Utils.findRequiredViewAsType(source, R.id.poster_rbt_first, "field 'posterRbtFirst'", TextView.class);
    target.posterRbtTwo = Utils.findRequiredViewAsType(source, R.id.poster_rbt_two, "field 'posterRbtTwo'", TextView.class);
    target.posterRbtThree = Utils.findRequiredViewAsType(source, R.id.poster_rbt_three, "field 'posterRbtThree'", TextView.class);
    target.posterRb = Utils.findRequiredViewAsType(source, R.id.poster_rb, "field 'posterRb'", LinearLayout.class);
    target.tvMyPoster = Utils.findRequiredViewAsType(source, R.id.tv_my_poster, "field 'tvMyPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPosterPromote target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.mzBanner = null;
    target.posterRbtFirst = null;
    target.posterRbtTwo = null;
    target.posterRbtThree = null;
    target.posterRb = null;
    target.tvMyPoster = null;
  }
}
