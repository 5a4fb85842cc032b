/*
 * Callback pair for raw JSON success and an HttpResponse failure.
 */
package com.galnovex.sh.common.http;

import com.galnovex.sh.common.bean.HttpResponse;

public interface ICallback {

	void onSucc(String json);
	void onFailure(HttpResponse failure);

}
