/*
 * Short and long login forms, a detail fetch, role saving, region and dictionary lookups, a WeChat
 * binding and an SMS code check, all void. Outcomes arrive through the nested ISecurityPwdView;
 * login failure passes the HttpResponse and detail failure an int resultCode.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.LoginBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;

public interface ILoginPresenter extends BasePresenter {
    void postLoginBack(String loginName, String password, String regId, String aliasType);
    /**
     * Takes twelve String arguments in a fixed order, so callers must match every position
     * exactly.
     */
    void postBigLoginBack(String loginName, String password, String regId, String verificationCode, String checkCode, String deviceId, String groupCode, String loginType, String openId, String phone, String recordVersion, String validate);
    void postLoginDetailBack();
    /**
     * Its result arrives as getAppRoleSuccess, and getCodeTc's as getTcCodeSuccess or
     * getTcCodeFail, so callback names do not mirror request names here.
     */
    void saveAppRole(String roleCode, String roleName);
    void getListAllRegion();
    void getCodeTc();
    void postBindWechat(String checkCode, String city, String country, String headPortrait, String nickname, String openId, String phone, String province, String recordVersion, String smsType, String token);
    void postCheckSMSCode(String code, String phone);

    interface ISecurityPwdView extends IBaseView {
        void postLoginBackSuccess(LoginBean loginBean);
        void postLoginBackFail(HttpResponse response);
        void postLoginDetailBackSuccess(LoginDetailBean detailBean);
        void postLoginDetailBackFail(int resultCode);
        void getAppRoleSuccess();
        void getListAllRegionSuccess(Dictdata_AreaBean1 area);
        void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> normalListResult);
        void getTcCodeFail();
        void postBindWechatSuccess();
        void postBindWechatFail();
        void postCheckSMSCodeSuccess();
        void postCheckSMSCodeFail();
    }
}
