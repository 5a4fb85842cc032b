package com.fenvilio.extend.ui.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.fenvilio.extend.R;

public class FragmentMessageList_ViewBinding implements Unbinder {
  private FragmentMessageList target;

  @UiThread
  public FragmentMessageList_ViewBinding(FragmentMessageList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.spread_lib_network_error = Utils.findRequiredViewAsType(source, R.id.spread_lib_network_error, "field 'spread_lib_network_error'", LinearLayout.class);
    target.spread_tv_error_toast = Utils.findRequiredViewAsType(source, R.id.spread_tv_error_toast, "field 'spread_tv_error_toast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMessageList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_search = null;
    target.spread_lib_network_error = null;
    target.spread_tv_error_toast = null;
  }
}
