/*
 * Called by RefreshView when a pull or an auto refresh starts a load.
 */
package com.fenvilio.extend.widget.recyclerviewtool;

public interface OnRefreshListener {
    void onRefresh();
}
