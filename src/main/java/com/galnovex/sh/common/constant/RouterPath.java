/*
 * Route path strings for screen navigation, each made of a slash-separated group and page.
 */
package com.galnovex.sh.common.constant;

/**
 * 主Module路由跳转
 */
public class RouterPath {

    /**
     * 路由 测试跳转地址
     */
    public static final String MAIN_ACTIVITY_DEMO = "/main/demo";
    public static final String MAIN_ACTIVITY_LOGIN = "/main/login";

    public static final String MAIN_ACTIVITY_CARCHANGE = "/main/carChange";
    public static final String MAIN_ACTIVITY_MAP = "/main/map";

    /**
     * The only path here outside the /main group.
     */
    public static final String MAIN_SALE_THREAD = "/home/thread";


}
