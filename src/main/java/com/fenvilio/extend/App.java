/*
 * Holds the Baidu Map key and security code as public mutable statics, and initializes the Baidu
 * Map SDK from a context, setting BD09LL as the coordinate type.
 */
package com.fenvilio.extend;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

public class App {

    /**
     * Static, so a value set through setAK is seen by every later reader in the process.
     */
    public static String AK = "YOUR_BAIDU_MAP_AK";
    public static String mcode = "YOUR_BAIDU_MAP_MCODE";

    public App() {
    }

    /**
     * 百度地图
     */
    public static void initializeBaiduMap(Context con){
        //在使用SDK各组件之前初始化context信息
        SDKInitializer.initialize(con);
        //设置SDK使用的坐标类型为BD09LL（百度经纬度坐标）
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 设置百度地图AK
     */
    public static void setAK(String AK) {
        App.AK = AK;
    }

    /**
     * 设置百度地图安全码(mcode)
     */
    public static void setMcode(String mcode){
        App.mcode = mcode;
    }
}
