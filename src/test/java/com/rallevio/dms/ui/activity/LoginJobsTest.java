/*
 * Drives the app's login and account flows end to end through one Phone per test: each test
 * launches the app or a given activity, types into and clicks views by id name, waits for idle,
 * then asserts on the current activity, the first home tab's fragment, AccountUtils state, shared
 * preferences or records in phone.server.store. Values the app asks the server for, such as
 * captchas and SMS codes, are read back from that store rather than hard-coded. The helpers all
 * chain on the same Phone, so login leaves it on whatever screen the answer leads to, and home
 * only succeeds once MainActivity is current.
 */
package com.rallevio.dms.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.galnovex.sh.common.constant.SPKeys;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.SPUtils;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.fragment.HomeFragment;
import com.rallevio.dms.ui.fragment.ReceptionistFragment;
import com.rallevio.dms.ui.fragment.SpreadFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubphone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login and account jobs, from the launcher through the screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobsTest {
    /**
     * Rebuilt before every test; AccountUtils and shared preferences are not reset in this class.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    /**
     * Returns the same Phone so callers keep chaining; waitIdle lets the login answer and any
     * screen change settle before the caller asserts.
     */
    private Phone login(String user, String password) {
        return phone.type("et_username", user).type("et_password", password).click("btn_login").waitIdle();
    }

    /**
     * Starts LoginActivity again on top of the current session and logs in with the common
     * password 123456, letting one test try several roles in turn.
     */
    private Phone loginAgain(String user) {
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        return login(user, "123456");
    }

    /**
     * Fails at once unless MainActivity is current; the fragment tagged main_tab_0 is the first
     * tab's page, and its class shows which role's home was built.
     */
    private Fragment home() {
        assertEquals(MainActivity.class, phone.current().getClass());
        return ((FragmentActivity) phone.current()).getSupportFragmentManager().findFragmentByTag("main_tab_0");
    }

    /**
     * Reads the label of a view on the current activity; a view that is not a TextView ends in
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    @Test
    public void splashRoutesToLoginWithoutJwtAndToMainWithOne() {
        // With no JWT stored yet, the launcher must route to LoginActivity.
        assertEquals(LoginActivity.class, phone.launch().waitIdle().current().getClass());
        login("saler", "123456");
        assertFalse(AccountUtils.getJwt().isEmpty());
        // A successful password login keeps the JWT but stores an empty string, not the password,
        // under the password key.
        assertEquals("", SPUtils.readString(RuntimeEnvironment.getApplication(), SPKeys.SP_KEY_USER_PASSWORD));
        // Reopening the app with the JWT now saved skips the login screen.
        assertEquals(MainActivity.class, phone.reopen().waitIdle().current().getClass());
    }

    @Test
    public void passwordLoginCaptchaAfterFailureThenEachRoleHome() {
        phone.launch().waitIdle();
        // The captcha row starts hidden and must appear only after a failed attempt.
        assertEquals(View.GONE, phone.current().findViewById(R.id.activity_verify_layout).getVisibility());
        login("saler", "wrong");
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.activity_verify_layout).getVisibility());
        // The store keeps the captcha it issued per user name, so the retry types exactly that
        // value.
        phone.type("et_verify_input", phone.server.store.captchas.get("saler"));
        login("saler", "123456");
        assertTrue(home() instanceof SpreadFragment);
        assertEquals("SALER", AccountUtils.getRole());
        phone.click("tv_main_message").waitIdle();
        // The screen dump from show() is the failure message, so a missing 小米粒 prints what the
        // message screen did show.
        assertTrue(phone.show(), phone.show().contains("小米粒"));

        // Expected role-to-home mapping: telsaler gets SpreadFragment, reception
        // ReceptionistFragment, director and manager HomeFragment.
        assertTrue(loginAgainHome("telsaler") instanceof SpreadFragment);
        assertTrue(loginAgainHome("reception") instanceof ReceptionistFragment);
        assertTrue(loginAgainHome("director") instanceof HomeFragment);
        // Discards toasts recorded during the earlier logins, so any toast seen afterwards comes
        // from the manager's login.
        ShadowToast.reset();
        assertTrue(loginAgainHome("manager") instanceof HomeFragment);
        assertEquals("SALMANAGER", AccountUtils.getRole());
        assertFalse(phone.show(), phone.show().contains("数据解析失败"));
        // Both home counters must have been filled in from the manager's data, not left blank.
        assertFalse(text(R.id.tv_home_out_stock).isEmpty());
        assertFalse(text(R.id.tv_home_project_num).isEmpty());
    }

    private Fragment loginAgainHome(String user) {
        loginAgain(user);
        return home();
    }

    @Test
    public void twoRolesChooseSetDefaultThenSwitchFromMine() {
        phone.launch().waitIdle();
        login("multi", "123456");
        // An account holding two roles stops on the role chooser instead of going straight home.
        assertEquals(RolesChooseActivity.class, phone.current().getClass());
        // Ticking the default image stores SALER as mainRole on the server, yet picking row 1
        // still logs in as TELSALER, so the default and the session role differ.
        phone.click("item_roles_choose_img_true").waitIdle();
        assertEquals("SALER", phone.server.store.byId("users", "userAccount", "multi").get("mainRole").getAsString());
        phone.pick("lv", 1).waitIdle();
        assertTrue(home() instanceof SpreadFragment);
        assertEquals("TELSALER", AccountUtils.getRole());

        // The Mine tab reopens the same chooser; row 0 switches the session back to SALER.
        phone.click("tv_main_mine").waitIdle().click("mine_iv_approle").waitIdle();
        assertEquals(RolesChooseActivity.class, phone.current().getClass());
        phone.pick("lv", 0).waitIdle();
        assertTrue(home() instanceof SpreadFragment);
        assertEquals("SALER", AccountUtils.getRole());
    }

    @Test
    public void smsCodeLogin() {
        phone.launch().waitIdle().click("tv_verify_login");
        assertEquals(MobilePhoneVerifyCodeActivity.class, phone.current().getClass());
        // Asking for the code makes the store record it under that number, which the next step
        // types back.
        phone.type("et_username", "13800000003").click("mSignAward_timeLayout").waitIdle();
        phone.type("et_password", phone.server.store.smsCodes.get("13800000003")).click("btn_login").waitIdle();
        assertTrue(home() instanceof SpreadFragment);
        assertEquals("TELSALER", AccountUtils.getRole());
        // SMS login, like password login, leaves the saved password empty.
        assertEquals("", SPUtils.readString(RuntimeEnvironment.getApplication(), SPKeys.SP_KEY_USER_PASSWORD));
    }

    @Test
    public void wechatLoginOfABoundWechatUser() {
        // Without the wechat.user property the WeChat login resolves to an already bound account,
        // U001 with role SALER.
        phone.launch().waitIdle().click("ll_wechat_login").waitIdle();
        assertTrue(home() instanceof SpreadFragment);
        assertEquals("U001", AccountUtils.getUserId());
        assertEquals("SALER", AccountUtils.getRole());
    }

    /** WeChat login of a WeChat user bound to nobody, up to the SMS code for 13800000002 on the binding screen. */
    private void unboundWechatUserAsksACodeFor13800000002() {
        // The property chooses the WeChat identity for this login only; finally clears it even if
        // the launch throws, so later tests get the bound user again.
        System.setProperty("wechat.user", "wx-openid-new");
        try {
            phone.launch().waitIdle().click("ll_wechat_login").waitIdle();
        } finally {
            System.clearProperty("wechat.user");
        }
        phone.type("et_activity_login_username_input", "13800000002").click("mSignAward_timeLayout").waitIdle();
    }

    @Test
    public void wechatLoginOfAnUnboundWechatUserBindsHisPhoneFirst() {
        unboundWechatUserAsksACodeFor13800000002();
        // An unbound WeChat identity lands on VerifyIdCardActivity to bind a phone number first.
        assertEquals(VerifyIdCardActivity.class, phone.current().getClass());
        phone.type("et_activity_login_password_input", phone.server.store.smsCodes.get("13800000002"))
                .click("btn_activity_login_login").waitIdle();
        assertTrue(home() instanceof SpreadFragment);
        assertEquals("U002", AccountUtils.getUserId());
        // Binding writes the WeChat openid onto the user owning 13800000002, U002, who is then
        // logged in.
        assertEquals("wx-openid-new", phone.server.store.byId("users", "userId", "U002").get("openId").getAsString());
    }

    @Test
    public void wechatLoginOfAnUnboundWechatUserWithAWrongCodeBacksToLogin() {
        unboundWechatUserAsksACodeFor13800000002();
        phone.type("et_activity_login_password_input", "000000").click("btn_activity_login_login").waitIdle();
        // A wrong code shows this toast and sends the user back to LoginActivity instead of home.
        assertEquals("微信绑定失败", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, phone.current().getClass());
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        phone.launch().waitIdle().click("tv_activity_login_forget_password");
        assertEquals(FindThePassWordActivity.class, phone.current().getClass());
        phone.type("et_activity_login_username_input", "13800000002").click("mSignAward_timeLayout").waitIdle();
        phone.type("et_activity_login_password_input", phone.server.store.smsCodes.get("13800000002"))
                .click("btn_activity_login_login").waitIdle();
        assertEquals(ToFindThePassWordActivity.class, phone.current().getClass());
        // Both password fields must match; after saving, the app returns to login, and the account
        // reached through 13800000002 signs in as saler2 with the new password.
        phone.type("et_new_password", "Abc12345").type("et_confirm_new_password", "Abc12345").click("tv_confirm_pwd").waitIdle();
        assertEquals(LoginActivity.class, phone.current().getClass());
        login("saler2", "Abc12345");
        assertTrue(home() instanceof SpreadFragment);
    }

    @Test
    public void logoutFromMine() {
        phone.launch().waitIdle();
        // 确定 confirms the logout dialog; afterwards the JWT and role are both emptied.
        login("saler", "123456").click("tv_main_mine").waitIdle().click("tv_logout").click("确定").waitIdle();
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertEquals("", AccountUtils.getJwt());
        assertEquals("", AccountUtils.getRole());
    }

    @Test
    public void imAnswer40105SendsBackToLogin() {
        phone.launch().waitIdle();
        login("saler", "123456").click("tv_main_mine").waitIdle();
        // Clearing the server's sessions makes the JWT held by the app invalid, so the next
        // request from the marketing report must log the user out and return to LoginActivity.
        phone.server.store.sessions.clear();
        phone.click("ll_marketing_report").waitIdle();
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertEquals("", AccountUtils.getJwt());
    }
}
