/*
 * HTTP request contract: GET, form and JSON POST, single and multi-file upload, and JSON PUT. Each
 * request takes a tag, and cancel takes a tag.
 */
package com.galnovex.sh.common.http;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public interface IHttpProcessor {

	/**
	 * The callback is the raw HttpCallback type; HttpCallback.onSucc finds the result type from
	 * the subclass's generic superclass.
	 */
	void get(String url, Map<String, Object> params, Object tag, HttpCallback callback);

	void postForm(String url, Map<String, Object> params, Object tag, HttpCallback callback);

	void postJson(String url, Map<String, Object> params, Object tag, HttpCallback callback);

	void postFiles(String url, ArrayList<String> fileList, Object tag, HttpCallback callback);

	void postFile(String url, File file, Object tag, HttpCallback callback);

	void putJson(String url, Map<String, Object> params, Object tag, HttpCallback callback);

	void cancel(Object tag);


}
