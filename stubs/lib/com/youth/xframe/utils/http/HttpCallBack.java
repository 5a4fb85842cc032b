// Stand-in for XFrame (com.youth.xframe.utils.http.HttpCallBack): the result of an XHttp request, parsed into Result,
// or into a list of Result when the answer is a JSON array. A callback overrides the onSuccess it expects.
package com.youth.xframe.utils.http;

import java.util.List;

public abstract class HttpCallBack<Result> {
    public void onSuccess(Result result) {
    }

    public void onSuccess(List<Result> result) {
    }

    public abstract void onFailed(String error);
}
