/*
 * Shows, hides or clears IFloatingWindow instances; showWindow reports its outcome as a boolean.
 */
package com.rallevio.dms.dservice;

public interface IFloatingWindowMgr {


    boolean showWindow(IFloatingWindow window);

    void hideWindow(IFloatingWindow window);

    void removeAllWindow();
}
