package com.galnovex.sh.common.widget;

/**
 * What a CameraSelectDailog option does when tapped.
 */
public abstract class BtnOperation {
    public abstract void onBtnClick();
}
