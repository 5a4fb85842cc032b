/*
 * Callback fired when the search view's cancel text is tapped.
 */
package com.fenvilio.extend.searchview;

public interface bCallBack {
    void BackAciton();
}
