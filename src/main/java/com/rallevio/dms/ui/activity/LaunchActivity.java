/*
 * Shows a splash screen for two seconds, then opens MainActivity when a session token is stored or
 * LoginActivity otherwise, and closes itself. initView must create the timer and task through
 * initTimerTask before scheduling them. onDestroy cancels the timer so the task cannot fire after
 * the activity is gone. The class also receives login-view callbacks: the login-detail success
 * callback stores profile fields and role codes, and its failure callback sends the user to the
 * login screen.
 */
package com.rallevio.dms.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rallevio.dms.R;
import com.rallevio.dms.bean.LoginBean;
import com.rallevio.dms.presenter.ILoginPresenter;
import com.rallevio.dms.presenter.impl.LoginPresentImp;
import com.galnovex.sh.common.base.BaseActivity;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AppRolesBeanWithName;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.ContextHelper;
import com.galnovex.sh.common.utils.SPUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends BaseActivity<LoginPresentImp> implements
    ILoginPresenter.ISecurityPwdView {

  /**
   * Both stay null when initView finishes early, which is why onDestroy checks for null.
   */
  private Timer timer;

  private TimerTask task;

  private ArrayList<Dictdata_AppRolesBeanWithName> roles = new ArrayList<>();
  /**
   * Codes of the current roles; postLoginDetailBackSuccess appends to this list without clearing
   * it, so a second call adds the codes again.
   */
  private List<String> roleCodeList = new ArrayList<>();

  @Override
  protected LoginPresentImp getPresenter() {
    return new LoginPresentImp(this);
  }

  @Override
  public int bindLayout() {
    return R.layout.activity_start;
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onPause() {
    super.onPause();

  }

  @Override
  protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroy();
  }

  @Override
  public void initParam(Bundle params) {

  }

  @Override
  public void initView(View view) {
    // When the activity is not the root of its task, it closes without scheduling anything,
    // leaving the timer null.
    if (!isTaskRoot()) {
      finish();
      return;
    }
    initTimerTask();
    // Runs the task once, 2000 ms later.
    timer.schedule(task, 2000);
  }

  @Override
  public void onViewClick(View view) {

  }

   @Override
  public void postLoginDetailBackSuccess(LoginDetailBean loginDetailBean) {
    // Each value from the detail section is stored under its own SPUtils key.
    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_header_pic", loginDetailBean.getData().getDetail().getHeaderPic());
    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_personName", loginDetailBean.getData().getDetail().getUserName());
    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerName",loginDetailBean.getData().getDetail().getDealerName() );
    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_dealerAddress", loginDetailBean.getData().getDetail().getDealerAddress());
    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_phone", loginDetailBean.getData().getDetail().getMobile());
    SPUtils.keepContent(ContextHelper.getContext(), "sp_key_user_we_chat", loginDetailBean.getData().getDetail().getWechatNO());

     // The role table is reset from the response and then read back, so roleCodeList holds the
     // codes of the stored roles.
     SqlLiteUtil.resetDictDataNewAppRoles(loginDetailBean.getData().getRoles());
     roles = SqlLiteUtil.getRolesListCurrent();
     for (int i = 0; i < roles.size(); i++) {
       roleCodeList.add(roles.get(i).getCode());
     }
  }

  @Override
  public void postLoginDetailBackFail(int code) {
    // If the login details cannot be fetched, the user is sent to the login screen and the splash
    // closes.
    startActivity(LoginActivity.class);
    finish();
  }

  @Override
  public void postLoginBackSuccess(LoginBean loginBean) {

  }

  @Override
  public void postLoginBackFail(HttpResponse response) {
  }


  @Override
  public void doBusiness() {

  }

  @Override
  public void getAppRoleSuccess() {
    startActivity(MainActivity.class);
  }

  /**
   * True when a role code has been saved under sp_key_user_role_code.
   */
  public boolean getRolesIsChoose() {
    return !TextUtils.isEmpty(SPUtils.readString(ContextHelper.getContext(), "sp_key_user_role_code"));
  }

   @Override
  public void getTcCodeSuccess(NormalListResult<Dict_data_TCCodeBean> listResult) {
  }
  @Override
  public void getListAllRegionSuccess(Dictdata_AreaBean1 dictdata_areaBean) {
  }
  @Override
  public void getTcCodeFail() {

  }
  @Override
  public void postCheckSMSCodeSuccess() {

  }
  @Override
  public void postCheckSMSCodeFail() {

  }
  @Override
  public void postBindWechatSuccess() {

  }
  @Override
  public void postBindWechatFail() {

  }


  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initListener() {

  }

  @Override
  public int getTitleBarBg() {
    return 0;
  }

  //设置定时器
  private void initTimerTask() {

    timer = new Timer();
    task = new TimerTask() {
      @Override
      public void run() {
        // Runs on the Timer's thread, and any non-empty JWT counts as logged in. The timer is
        // cancelled in both branches, so this one-shot task releases its thread before the splash
        // finishes.
        if (!TextUtils.isEmpty(AccountUtils.getJwt())) {
          startActivity(MainActivity.class);
          timer.cancel();
          finish();
        } else {
          startActivity(LoginActivity.class);
          timer.cancel();
          finish();
        }
      }
    };
  }
}
