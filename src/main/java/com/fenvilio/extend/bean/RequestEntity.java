/*
 * Describes one HTTP request, defaulting to a GET sent as form data, with empty, mutable query,
 * addpas, data and header maps.
 */
package com.fenvilio.extend.bean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class RequestEntity<M> extends BaseEntity {
    public String method = "GET";
    public String url;
    public String baseUrl;
    public Map query =new HashMap();
    public Map addpas =new HashMap();
    public Map data=new HashMap();
    public String requestType= "form";
    public MultipartBody.Part vFile;
    public Map headers = new HashMap();

    public RequestEntity() {
    }

    /**
     * Assigns each argument directly, replacing the default maps with the caller's own references.
     * A null map argument therefore leaves that field null, and later edits by the caller show
     * through. addpas and vFile keep their defaults.
     */
    public RequestEntity(String url, String baseUrl, String method, Map query, Map data, String requestType, Map headers) {
        this();
        this.url = url;
        this.baseUrl = baseUrl;
        this.method = method;
        this.query = query;
        this.data = data;
        this.requestType = requestType;
        this.headers = headers;
    }
}
