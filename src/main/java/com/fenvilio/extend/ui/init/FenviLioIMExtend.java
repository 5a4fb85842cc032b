/*
 * Sets up the IM extension library: init prepares preference storage, XFrame's image loader,
 * logging, loading view and HTTP engine, and the LitePal database, stores the caller's identity,
 * then asks the server for RongCloud credentials. When that request succeeds, the RongCloud client
 * is initialized with the returned key, the returned user fields are saved to preferences and a
 * connection is opened with the returned token. Failures are logged and recorded as RongYunSuccess
 * "0". loginOutRongYun logs out and reports status "1" to the server, and setBaseURL sets the IM
 * base address kept in API.
 */
package com.fenvilio.extend.ui.init;

import android.content.Context;

import com.fenvilio.extend.R;
import com.fenvilio.extend.bean.UserTokenEntity;
import com.fenvilio.extend.network.biz.CommonBiz;
import com.fenvilio.extend.network.http.API;
import com.fenvilio.extend.network.http.OKHttpEngine;
import com.fenvilio.extend.ui.im.CustomizeMessage;
import com.fenvilio.extend.ui.im.RongYunUtil;
import com.fenvilio.extend.utils.Judge;
import com.fenvilio.extend.utils.SPUtils;
import com.fenvilio.extend.utils.ToastUtils;
import com.fenvilio.extend.widget.GlideImageLoader;
import com.youth.xframe.XFrame;
import com.youth.xframe.utils.http.HttpCallBack;
import com.youth.xframe.utils.log.XLog;

import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;

import org.litepal.LitePal;

public class FenviLioIMExtend {



    public  static  void init(Context mContext, String employeeId, String appSource,String jwt){

        // Preferences are opened under this name before any of the SPUtils.save calls that follow.
        SPUtils.initialize(mContext,"galnovexIMLib");
        // 初始化 XFrame
        XFrame.init(mContext);
        // 初始化全局图片加载器
        XFrame.initXImageLoader(new GlideImageLoader(mContext));
        // 打开调试日志
        XFrame.initXLog();
        XFrame.initXLoadingView().setErrorViewResId(R.layout._loading_layout_error);
        // 设置 Http 请求引擎
        XFrame.initXHttp(new OKHttpEngine());
        //数据库的初始化
         LitePal.initialize(mContext);


         // The employeeId argument is stored under the key employee_name, and the same value is
         // sent as the employee number in the credential request below.
         SPUtils.save("employee_name",employeeId);
         SPUtils.save("appSource",appSource);
         SPUtils.save("jwt",jwt);

        //融云Token的请求
        getRongYunInfor(mContext,employeeId);


        try {



            // Registration also runs inside the success callback of getRongYunInfor, so the custom
            // message type is registered both here and after the client is initialized.
            RongIMClient.registerMessageType(CustomizeMessage.class);

        } catch (AnnotationNotFoundException e) {
            e.printStackTrace();
        }

    }



    public static void getRongYunInfor(Context mContext, String employeeNo) {
        try {

             // The outer catch only covers exceptions raised while the request is being issued;
             // server errors arrive through onFailed instead.
             CommonBiz.getRongYunInfor(employeeNo, "", new HttpCallBack<UserTokenEntity>() {

                 @Override
                 public void onSuccess(UserTokenEntity userTokenEntity) {
                     // An empty response is ignored: nothing is saved, no connection is attempted
                     // and RongYunSuccess is not written.
                     if (!Judge.isEmpty(userTokenEntity)) {
                         // The client is initialized with the server-supplied key before connect
                         // is called with the token from the same response.
                         RongIMClient.init(mContext,userTokenEntity.getRongKey());
                         SPUtils.save("rongToken",userTokenEntity.getRongToken());
                         SPUtils.save("userToken",userTokenEntity.getUserToken());
                         SPUtils.save("dealerCode",userTokenEntity.getDealerCode());
                         SPUtils.save("employee_no",userTokenEntity.getEmployeeNo());
                         SPUtils.save("address", userTokenEntity.getAddress());
                         SPUtils.save("phone", userTokenEntity.getPhone());
                         SPUtils.save("dealerId", userTokenEntity.getDealerId());
                         SPUtils.save("userPic", userTokenEntity.getUserPic());
                         RongYunUtil.getInstance().connect(userTokenEntity.getRongToken());

                         try {

                             RongIMClient.registerMessageType(CustomizeMessage.class);

                         } catch (AnnotationNotFoundException e) {
                             e.printStackTrace();
                         }

                     }
                 }

                 @Override
                 public void onFailed(String msg) {
                     // Only this failure path and the outer catch write RongYunSuccess; a
                     // successful response never sets it.
                     SPUtils.save("RongYunSuccess", "0");
                     XLog.i("getRongYunInfor:" + msg);
                     ToastUtils.showCenter(mContext,"im:" + msg);
                 }

             });


        } catch (Exception e) {
            SPUtils.save("RongYunSuccess", "0");
            XLog.i("getRongYunInfor:"+e.getMessage());
        }
    }


    public static void loginOutRongYun(){
        try {

            RongIMClient.getInstance().logout();
            // The offline status is sent only when logout returns without throwing; otherwise the
            // catch just logs the exception.
            sumitLineStatus("1");
            XLog.i("RongYunLogOut");

        } catch (Exception e) {
            XLog.i(e.toString() );
        }
    }


    private static void sumitLineStatus(final String status) {
        try {
            CommonBiz.doUserLineStatus(status, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    XLog.i(""+s);
                }

                @Override
                public void onFailed(String msg) {
                    XLog.i(""+msg);
                }
            });
        } catch (Exception e) {
            XLog.i(e.toString());
        }
    }


    /**
     * Null or an empty string is stored unchanged; otherwise all trailing slashes are stripped, so
     * "host/im//" becomes "host/im".
     */
    public static void setBaseURL(String baseURL) {
        //配置IMBASEURL  删除结尾的/的正则表达式

        API.IM_BASE_URL = null != baseURL && baseURL.length() > 0 ? baseURL.replaceAll("/+$", "") : baseURL;
    }
}
