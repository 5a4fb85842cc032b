// Stand-in for the Baidu map SDK (com.baidu.mapapi): keeps the context and coordinate type it is given;
// there is no map engine behind it.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context con) {
        context = con.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
