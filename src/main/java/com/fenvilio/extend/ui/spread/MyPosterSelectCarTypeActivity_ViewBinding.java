/*
 * Connects the activity's view fields to the views found under a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root and passes it
 * to the two-argument constructor, which looks up each id and assigns the result. unbind nulls
 * every field it set and can run only once.
 */
package com.fenvilio.extend.ui.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenvilio.extend.R;
import com.fenvilio.extend.widget.DropdownButton;

public class MyPosterSelectCarTypeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private MyPosterSelectCarTypeActivity target;

  @UiThread
  public MyPosterSelectCarTypeActivity_ViewBinding(MyPosterSelectCarTypeActivity target) {
    // The decor view is the root of the whole window, so views set by setContentView are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPosterSelectCarTypeActivity_ViewBinding(MyPosterSelectCarTypeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.library_empty_error_layout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'library_empty_error_layout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dbSelectTrain = Utils.findRequiredViewAsType(source, R.id.db_select_train, "field 'dbSelectTrain'", DropdownButton.class);
    // view_divider is a plain View, so no type check is needed.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_header_title = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tv_header_title'", TextView.class);
    target.llExpandSelectSerices = Utils.findRequiredViewAsType(source, R.id.ll_expand_select_serices, "field 'llExpandSelectSerices'", LinearLayout.class);
    target.rvExpandSerices = Utils.findRequiredViewAsType(source, R.id.rv_expand_serices, "field 'rvExpandSerices'", RecyclerView.class);
    target.rvExpandCartype = Utils.findRequiredViewAsType(source, R.id.rv_expand_cartype, "field 'rvExpandCartype'", RecyclerView.class);
    target.llExpandSelectCartype = Utils.findRequiredViewAsType(source, R.id.ll_expand_select_cartype, "field 'llExpandSelectCartype'", LinearLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPosterSelectCarTypeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.recyclerView = null;
    target.library_empty_error_layout = null;
    target.refreshLayout = null;
    target.dbSelectTrain = null;
    target.view_divider = null;
    target.ll_back = null;
    target.tv_header_title = null;
    target.llExpandSelectSerices = null;
    target.rvExpandSerices = null;
    target.rvExpandCartype = null;
    target.llExpandSelectCartype = null;
    target.btnConfirm = null;
  }
}
