package com.fenvilio.extend.interfaces;

/**
 * Dialog button callbacks; what the Object argument holds is up to each caller.
 */
public interface DlgInterface {
    /**
     * 点击确定
     * @param o
     */
    public void sure(Object o);

    /**
     * 点击取消
     * @param o
     */
    public void cancel(Object o);

}
