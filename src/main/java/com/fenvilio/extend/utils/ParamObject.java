package com.fenvilio.extend.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies of the quick-registration save (/api/im/potential/wxPotential/check), named as the
 * query of the same record returns them.
 */
public class ParamObject {

    public static JSONObject intentInfo(String series, String models, String inColor, String outColor) {
        JSONObject o = new JSONObject();
        try {
            o.put("interestedSeries", series);
            o.put("interestedModels", models);
            o.put("interestedInColor", inColor);
            o.put("interestedColor", outColor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o;
    }

    public static String saveIndex(String openId, String unionId, String name, String sex, String phone,
                                   String expectTime, String remark, String imChannel, JSONObject intentInfo) {
        JSONObject o = new JSONObject();
        try {
            o.put("deviceOpenId", openId);
            o.put("unionid", unionId);
            o.put("name", name);
            o.put("sex", sex);
            o.put("phone", phone);
            o.put("expectTime", expectTime);
            o.put("remark", remark);
            o.put("imChannel", imChannel);
            o.put("carModelDTO", intentInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return o.toString();
    }
}
