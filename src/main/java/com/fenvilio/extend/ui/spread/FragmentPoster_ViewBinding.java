/*
 * Binds the view fields of FragmentPoster from the given root by id and type: a ViewPager, three
 * RadioButtons, a RadioGroup and a TextView. A lookup throws with the field name when an id is
 * missing or the view has another type. unbind clears its target first, so calling it twice throws
 * IllegalStateException, and then sets each field to null.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvilio.extend.R;

public class FragmentPoster_ViewBinding implements Unbinder {
  private FragmentPoster target;

  @UiThread
  public FragmentPoster_ViewBinding(FragmentPoster target, View source) {
    this.target = target;

    target.posterViewpager = Utils.findRequiredViewAsType(source, R.id.poster_viewpager, "field 'posterViewpager'", ViewPager.class);
    // These are the same ids used in the FragmentPosterPromote binding, but here they must resolve
    // to RadioButtons and a RadioGroup.
    target.posterRbtFirst = Utils.findRequiredViewAsType(source, R.id.poster_rbt_first, "field 'posterRbtFirst'", RadioButton.class);
    target.posterRbtTwo = Utils.findRequiredViewAsType(source, R.id.poster_rbt_two, "field 'posterRbtTwo'", RadioButton.class);
    target.posterRbtThree = Utils.findRequiredViewAsType(source, R.id.poster_rbt_three, "field 'posterRbtThree'", RadioButton.class);
    target.posterRb = Utils.findRequiredViewAsType(source, R.id.poster_rb, "field 'posterRb'", RadioGroup.class);
    target.tvMyPoster = Utils.findRequiredViewAsType(source, R.id.tv_my_poster, "field 'tvMyPoster'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPoster target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterViewpager = null;
    target.posterRbtFirst = null;
    target.posterRbtTwo = null;
    target.posterRbtThree = null;
    target.posterRb = null;
    target.tvMyPoster = null;
  }
}
