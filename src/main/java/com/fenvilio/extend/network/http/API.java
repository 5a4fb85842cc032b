package com.fenvilio.extend.network.http;

public class API {
    /** Host of the IM and marketing server, without a trailing "/"; set by FenviLioIMExtend.setBaseURL. */
    public static String IM_BASE_URL = "";
}
