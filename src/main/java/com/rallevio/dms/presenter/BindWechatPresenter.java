/*
 * Presenter contract for WeChat binding: the view calls postBindWechat, and the nested view gets a
 * bare success or failure with no data.
 */
package com.rallevio.dms.presenter;

import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface BindWechatPresenter extends BasePresenter {
    void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname, String openId, String phone, String province, String recordVersion, String smsType);

    interface ISecurityPwdView extends IBaseView {
        void postBindWechatSuccess();
        void postBindWechatFail();
    }
}
