/*
 * Holds app-wide constants: the default news tab list, paging and scroll interval values, string
 * codes for message kinds and plugins, and integer request codes. The only non-constant state is
 * the static newsTabs list, which stays null until getDefaultNewsTab is called. After that call it
 * holds six tabs with ids 0 to 5. Every other member is a fixed value read directly by callers.
 */
package com.fenvilio.extend.common;

import com.fenvilio.extend.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class AppConstants {

    /**
     * Public and mutable, so any code may read it or reassign it; it is null before the first
     * getDefaultNewsTab call.
     */
    public static List<NewsTab> newsTabs;

    /**
     * Fills a local list first and assigns the field only after all six tabs are added. Each call
     * builds a new list and replaces the old one. The list position of each tab equals its id, 0
     * through 5.
     */
    public static void getDefaultNewsTab(){
        List<NewsTab> newsTabs = new ArrayList<>();
        newsTabs.add(new NewsTab(0,"全部"));
        newsTabs.add(new NewsTab(1,"汽车资讯"));
        newsTabs.add(new NewsTab(2,"店内咨询"));
        newsTabs.add(new NewsTab(3,"汽车生活"));
        newsTabs.add(new NewsTab(4,"生活资讯"));
        newsTabs.add(new NewsTab(5,"问答"));
        AppConstants.newsTabs = newsTabs;
    }
    private String pluginCode;
    public static final int DEFAULT_PAGE_COUNT = 10;

    /* 滚动条间隔时间3s */
    public static final int INTERVAL = 3 * 1000;
    /**
     * Message type codes are the decimal strings "0" to "16", each distinct; being strings, they
     * must be matched with equals rather than compared as numbers.
     */
    public final static String textMsg = "0";// 文本信息
    public final static String richContentMsg = "1";// 富文本
    public final static String imageMsg = "2";// 图片
    public final static String buidlCardMsg = "3";// 名片
    public final static String buidlCardBackMsg = "4";// 名片返回
    public final static String promoteMsg = "5";// 促销
    public final static String carTypeMsg = "6";// 车型
    public final static String voiceMsg = "7";// 语音消息
    public final static String inviteDriveMsg = "8";// 邀请试驾
    public final static String videoMsg = "9";// 视频
    public final static String fileMsg = "10";// 文件
    public final static String bussinessCardMsg = "11";// 个人名片
    public final static String notifyMsg = "12";// 通知
    public final static String smallProgressInitMsg = "13";// 小程序初始化

    public final static String locationMsg = "14";// 位置信息
    public final static String driverBackMsg = "15";  //试驾邀约返回
    public final static String longTimeNoRespMsg = "16";//长时间未响应

    /**
     * Plugin codes are eight-digit strings from 10001001 to 10001012, declared out of numeric
     * order, each used once.
     */
    public final static String promotePlugin = "10001005";// 最新促销
    public final static String carTypePlugin = "10001006";// 车型
    public final static String driverTestPlugin = "10001007";// 试驾
    public final static String worksheetPlugin = "10001008";// 工单查询
    public final static String locationPlugin = "10001009";// 位置信息
    public final static String bussinessCardPlugin = "10001010";// 个人名片
    public final static String takePhotoPlugin = "10001011";// 拍照上传
    public final static String collectPlugin = "10001012";// 收集信息
    public final static String imagePlugin = "10001001";// 图片
    public final static String retentionPlugin = "10001003";//留存
    public final static String topLinePlugin = "10001004";//资讯
    public final static String commonLanguagePlugin = "10001002";//常用语列表

    /**
     * These request codes use the 60001 to 60004 range, so they cannot collide with the 49 to 59
     * codes below.
     */
    public final static int selectBrandRequestCode=60002;//申请共享跳转车型
    public final static int selectCarTypeRequestCode=60003;//选择车型回复
    public final static int selectSmallProgressRequestCode=60004;//申请共享选择小程序
    public final static int sneakInforRigistRequestCode = 60001;//突袭信息录入

    public static final String xy = "xy";
    public static final String wx = "wx";
    public static final String h5 = "h5";
    public static final String xcx = "xcx";
    /**
     * Unlike the tags above it, this tag's value differs from its name and is the string "-1".
     */
    public static final String other = "-1";//其他
    /**
     * The eleven request codes here cover 49 to 59 with no duplicates; 57 is declared out of order
     * between 53 and 54.
     */
    public static final int commonRequestCode = 50;//常用语
    public static final int imageRequestCode = 49;//图片
    public static final int retentionRequestCode = 51;//留存分析
    public static final int topLineRequestCode = 52;//最新资讯
    public static final int promoteRequestCode = 53;//最新促销
    public static final int promoteRequestH5Code = 57;//最新促销页面跳转h5,区别于车型跳转
    public static final int catTypeRequestCode = 54;//车型
    public static final int driveInviteRequestCode = 55;//试驾
    public static final int huiMicroShopRequestCode = 56;//辉微商
    public static final int collectRequestCode = 58;//收集信息
    public static final int locationRequestCode = 59;//定位地址
}
