package com.fenvilio.extend.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds one JSON object field by field; getJsonStr gives its text.
 */
public class JsonUtil {
    private final JSONObject json = new JSONObject(true);

    public JsonUtil putJson(String key, Object value) {
        json.put(key, value);
        return this;
    }

    public String getJsonStr() {
        return json.toJSONString();
    }
}
