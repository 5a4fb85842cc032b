package com.fenvilio.extend.searchview;

/**
 * Called with the typed text when the search key is pressed.
 */
public interface ICallBack {
    void SearchAciton(String string);
}
