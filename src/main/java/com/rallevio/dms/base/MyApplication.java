package com.rallevio.dms.base;

import android.app.Application;

import com.fenvilio.extend.App;
import com.fenvilio.extend.network.http.OKHttpEngine;
import com.fenvilio.extend.ui.init.FenviLioIMExtend;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.utils.ContextHelper;
import com.youth.xframe.XFrame;

import org.xutils.x;

/**
 * Sets up the shared context, the libraries and the two server addresses. The addresses are
 * settings: the system properties dms.api.url and dms.im.url replace the built-in ones.
 */
public class MyApplication extends Application {
    /**
     * The app's id and secret on the WeChat open platform (placeholders).
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHelper.init(this);
        Api.HTTP_BASE_URL = System.getProperty("dms.api.url", Api.HTTP_BASE_URL);
        FenviLioIMExtend.setBaseURL(System.getProperty("dms.im.url", "https://im.app.example"));
        x.Ext.init(this);
        XFrame.init(this);
        XFrame.initXHttp(new OKHttpEngine());
        App.initializeBaiduMap(this);
    }
}
