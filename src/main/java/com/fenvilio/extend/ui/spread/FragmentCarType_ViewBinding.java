/*
 * Connects FragmentCarType's six package-private view fields to the views with matching ids inside
 * the fragment's inflated layout, and nulls them all in unbind. Because unbind nulls
 * refreshLayout, FragmentCarType's network callbacks check it before finishing refresh or
 * load-more.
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
import com.fenvilio.extend.widget.DropdownButton;

public class FragmentCarType_ViewBinding implements Unbinder {
    private FragmentCarType target;

    @UiThread
    public FragmentCarType_ViewBinding(FragmentCarType target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // quoted field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spread_lib_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.library_empty_error_layout = Utils.findRequiredViewAsType(source, R.id.spread_lib_empty_error_layout, "field 'library_empty_error_layout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spead_lib_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.dbSelectTrain = Utils.findRequiredViewAsType(source, R.id.db_cartype_select_train, "field 'dbSelectTrain'", DropdownButton.class);
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
        // The error text view is bound here even though FragmentCarType's shown code never reads
        // it.
        target.spreadTvErrorToast = Utils.findRequiredViewAsType(source, R.id.spread_tv_error_toast, "field 'spreadTvErrorToast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentCarType target = this.target;
        // Clearing target first means a repeated unbind throws rather than nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.library_empty_error_layout = null;
        target.refreshLayout = null;
        target.dbSelectTrain = null;
        target.view_divider = null;
        target.spreadTvErrorToast = null;
    }
}
