/*
 * Holds relative endpoint paths as static strings. Each begins with '/', so when used as a
 * Retrofit @Url against a base URL it resolves from that base's host root and drops any path the
 * base carries.
 */
package com.fenvilio.extend.network;

/**
 * The fields are public and not final, so any code can reassign a path at run time and every later
 * reader sees the new value.
 */
public class NetPaths {

    public static String getPLuginInfor = "/api/im/plugin/queryPlugin";//获取插件信息
    public static String getRSpread = "/api/information/reportForm/getRSpread";//总监台查询经销商人数
    public static String getCommissionerRSpread = "/api/information/reportForm/getCommissionerRSpread";//专员查询经销商人数
    public static String getRCN = "/api/information/reportForm/getRCN";//总监台查询经销商渠道
    public static String getCommissionerRCN = "/api/information/reportForm/getCommissionerRCN";//专员查询经销商渠道
    public static String getSelfCount = "/api/information/reportForm/getSelfCount";//销售添加客户量
    public static String getChannelCount = "/api/information/reportForm/getChannelCount";//销售转化客户
    public static String getCommissionerChannelCount = "/api/information/reportForm/getCommissionerChannelCount";//专员经销商转化数
    public static String getQrcodeUrlByType = "/api/wechatpush/wxservice/getAppCodeUrl";//获取带参小程序二维码地址
    public static String postDestroyChat = "/api/im/chatoperate/destroyChat";//对话销毁
    public static String postPotentialUserRelate = "/api/im/potentialUser/relate";//关联客户
    public static String postAddConvert = "/api/im/potentialUser/report/addConvert";//添加转化
    public static String getPotentialUser = "/api/im/potentialUser/customers";//获取潜在用户
    public static String uploadFile = "/api/file/oss/upload";//上传文件
}
