/*
 * Binds the six views that CommonLanguageActivity marks with BindView and clears them again. These
 * are the header, the hidden search icon, the swipe-menu list, the refresh view and the floating
 * add button. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one looks inside the given source view. unbind nulls every field and works once; a
 * second call throws IllegalStateException.
 */
package com.fenvilio.extend.ui.plugin.comonlanguage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.fenvilio.extend.R;
import com.fenvilio.extend.widget.recyclerviewtool.RefreshView;

/**
 * 常用语界面
 */
public class CommonLanguageActivity_ViewBinding implements Unbinder {
  private CommonLanguageActivity target;

  @UiThread
  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The recyclerView id must resolve to a SwipeMenuRecyclerView, because the activity registers
    // swipe menus and swipe listeners on it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'mRefreshView'", RefreshView.class);
    // The fab id must be the library's FloatingActionButton, since the activity attaches it to the
    // list and calls setType on it.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling
    // fields again.
    this.target = null;

    target.llBack = null;
    target.tvHeaderTitle = null;
    target.ivRight = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.fab = null;
  }
}
