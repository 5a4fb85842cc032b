/*
 * Sends the WeChat binding request with the SMS check code and profile fields, and reports the
 * result through the callback.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface BindWechatModel extends IModel {
    void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname, String openId, String phone, String province, String recordVersion, String smsType, HttpCallback callback);
}
