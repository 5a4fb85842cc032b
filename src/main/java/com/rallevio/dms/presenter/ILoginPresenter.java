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
    void postLoginBack(String loginName, String password, String appID, String appKey);
    void postBigLoginBack(String loginName, String password, String appID, String appKey, String iosToken, String loginSn, String versionStatus, String clientOs, String clientSource, String fromUserName, String shopCode, String extraParam);
    void postLoginDetailBack();
    void saveAppRole(String loginInfo, String roleCodes);
    void getListAllRegion();
    void getCodeTc();
    void postBindWechat(String mobilePhone, String password, String appId, String appKey, String open_id_xcx, String head_image, String employee_id, String email_xcx, String employee_name, String username, String wx_account);
    void postCheckSMSCode(String mobile_phone, String reservation_code);

    interface ISecurityPwdView extends IBaseView {
        void postLoginBackSuccess(LoginBean loginBean);
        void postLoginBackFail(HttpResponse response);
        void postLoginDetailBackSuccess(LoginDetailBean detailBean);
        void postLoginDetailBackFail(int i);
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
