/*
 * Request callback with no-op success hooks for one object or a list, and required failure and
 * completion hooks.
 */
package com.fenvilio.extend.network;

import java.util.List;

public abstract class NetListener<M> {
    public void onSuccess(M m) {
    }

    public void onSuccess(List<M> m) {
    }

    public abstract void onFail(int code, String errMsg);

    public abstract void onComplete();

}
