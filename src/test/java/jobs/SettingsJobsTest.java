/*
 * Robolectric tests that drive the app's settings screens through a stub phone and then check both
 * the screens and the stub server's store. openFromMine logs in, opens Mine and then one entry,
 * and it sets the shared phone field that every other helper reads, so each test calls it first.
 * The helpers click and type by view id name, read text, toasts and the dumped screen, and look up
 * user records in the store's "users" collection. The WeChat tests type back the SMS code the
 * store recorded for the account phone, and they read openId and wechatNO from the store after
 * each step.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.activity.LoginActivity;
import com.rallevio.dms.ui.activity.MainActivity;
import com.rallevio.dms.ui.activity.PersonalCenterActivity;
import com.rallevio.dms.ui.activity.VerifyIdCardActivity;
import com.rallevio.dms.ui.activity.WXChangeMobilePhoneActivity;
import com.rallevio.dms.ui.activity.WXNoBindMobilePhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Paths;

import stubphone.Phone;
import stubserver.Store;

/** The profile and avatar, the password change, and rebinding, unbinding and binding WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobsTest {
    /**
     * Null until openFromMine runs; text, user, says and confirmPassword all dereference it, so
     * calling them first throws NullPointerException.
     */
    private Phone phone;

    /** Logs in and opens Mine, then the entry. */
    private void openFromMine(String user, String entry) throws IOException {
        phone = JobSteps.login(user);
        phone.click("tv_main_mine").waitIdle().click(entry).waitIdle();
    }

    private String text(int id) {
        return JobSteps.text(phone, id);
    }

    private JsonObject user(String account) {
        // The store's record whose userAccount equals account; the tests read password, openId,
        // wechatNO and headerPic from it to see what the server kept after a screen acted.
        return phone.server.store.get("users", "userAccount", account);
    }

    /** The centred message shows msg; its OK closes it. */
    private void says(String msg) {
        // The message is wrapped in quotes because show() prints view text in double quotes, so it
        // only matches a view whose whole text is msg; the full dump is the failure message.
        assertTrue(phone.show(), phone.show().contains("\"" + msg + "\""));
        phone.click("ll_sure");
    }

    private void confirmPassword(String old, String fresh, String again) {
        // The fields are filled old, new, confirm, and waitIdle lets the reply or the check finish
        // before the caller asserts.
        phone.type("et_old_password", old).type("et_new_password", fresh).type("et_confirm_new_password", again);
        phone.click("tv_confirm_pwd").waitIdle();
    }

    @Test
    public void profileShowsTheAccountAndTakesANewAvatarPhoto() throws Exception {
        openFromMine("saler", "re_my_card");
        assertEquals(PersonalCenterActivity.class, phone.current().getClass());
        assertEquals("张伟", text(R.id.tv_username));
        assertEquals("销售顾问", text(R.id.tv_user_role));
        assertEquals("华东云驰汽车销售服务有限公司", text(R.id.tv_company_name));
        assertEquals("13800000001", text(R.id.tv_moblie_phone));
        assertEquals("saler", text(R.id.tv_user_num));

        // the app keeps its picture folder in a static made once per test JVM: the storage of this run must hold it
        String folder = ReflectionHelpers.getStaticField(PersonalCenterActivity.class, "PATH");
        // Removing the suffix from PATH leaves the storage root, so PATH again resolves to root +
        // "/jetta/headerIcon/" under the shadowed external storage.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(folder.replace("/jetta/headerIcon/", "")));
        phone.click("iv_header_icon").click("拍照").waitIdle();
        String pic = Store.str(user("saler"), "headerPic");
        // The avatar URL must point under the stub server's files/ path, and its last segment must
        // name a stored file with at least one byte.
        assertTrue(pic, pic.startsWith(phone.server.baseUrl() + "files/"));
        assertTrue(phone.server.store.files.get(pic.substring(pic.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void changePasswordChecksTheFormThenTheOldPasswordThenLogsInAgain() throws IOException {
        openFromMine("saler", "ll_pwd");
        // Typing text that holds an emoji leaves the whole field empty, not just the emoji
        // dropped: "密码☺" reads back as "".
        phone.type("et_old_password", "密码\u263a");
        assertEquals("", text(R.id.et_old_password));
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        // Each case fixes the fault of the one before, so only the next check in the form's order
        // fires: empty old, empty new, "Ab1" at 3 characters below the 8 minimum, empty confirm,
        // new equal to old, and then a mismatched confirm.
        confirmPassword("", "", "");
        says("原密码不能为空");
        confirmPassword("123456", "", "");
        says("新密码不能为空");
        confirmPassword("123456", "Ab1", "");
        says("新密码长度不能少于8位");
        confirmPassword("123456", "Abcd1234", "");
        says("确认新密码不能为空");
        confirmPassword("Abcd1234", "Abcd1234", "Abcd1234");
        says("新密码不能与原密码一致");
        confirmPassword("123456", "Abcd1234", "Abcd1235");
        says("确认密码与新密码不一致");
        // Eight lowercase letters pass the length check but not the mix of character kinds; that
        // rule answers with a toast, so no popup may be open.
        confirmPassword("123456", "abcdefgh", "abcdefgh");
        assertEquals("密码需包含大小写字母、数字或特殊字符", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.show().contains("-- popup"));

        confirmPassword("654321", "Abcd1234", "Abcd1234"); // the server answers 502
        says("原密码不正确");
        // A refused old password leaves the stored one as it was.
        assertEquals("123456", Store.str(user("saler"), "password"));

        confirmPassword("123456", "Abcd1234", "Abcd1234");
        // After a successful change the app returns to login, and only the new password gets back
        // to MainActivity.
        assertEquals(LoginActivity.class, phone.current().getClass());
        assertEquals("Abcd1234", Store.str(user("saler"), "password"));
        phone.type("et_username", "saler").type("et_password", "Abcd1234").click("btn_login").waitIdle();
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void rebindWeChatToTheWeChatUserOnThePhone() throws IOException {
        openFromMine("saler", "re_my_card");
        phone.click("ll_setting_wechat").waitIdle();
        assertEquals(WXChangeMobilePhoneActivity.class, phone.current().getClass());
        assertEquals("张伟", text(R.id.tv_wx_num));
        System.setProperty("wechat.user", "wx-openid-new");
        try {
            phone.click("tv_tobind_phone").waitIdle();
        } finally {
            // Cleared in finally so the property cannot leak into later tests in the same JVM,
            // even if the click throws.
            System.clearProperty("wechat.user");
        }
        assertEquals(VerifyIdCardActivity.class, phone.current().getClass());
        assertEquals("13800000001", text(R.id.et_activity_login_username_input));
        // The verification code typed is the one the store recorded for the account phone.
        phone.type("et_activity_login_password_input", phone.server.store.smsCodes.get("13800000001"))
                .click("btn_activity_login_login").waitIdle();
        assertEquals("微信号更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalCenterActivity.class, phone.current().getClass());
        assertEquals("wx-openid-new", Store.str(user("saler"), "openId"));
        assertEquals("李娜", Store.str(user("saler"), "wechatNO"));
        phone.click("ll_setting_wechat").waitIdle();
        assertEquals("李娜", text(R.id.tv_wx_num));
    }

    @Test
    public void unbindWeChatNeedsTheSmsCodeOfTheAccountPhoneThenItBindsAgain() throws IOException {
        openFromMine("saler", "re_my_card");
        phone.click("ll_setting_wechat").waitIdle();
        assertEquals(WXChangeMobilePhoneActivity.class, phone.current().getClass());

        // a wrong code: the unbinding fails and both screens close
        phone.click("tv_unbound_phone").click("tv_yes").waitIdle();
        assertEquals(VerifyIdCardActivity.class, phone.current().getClass());
        assertEquals("13800000001", text(R.id.et_activity_login_username_input));
        phone.type("et_activity_login_password_input", "000000").click("btn_activity_login_login").click("tv_yes").waitIdle();
        assertEquals("微信解绑失败", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalCenterActivity.class, phone.current().getClass());
        assertEquals("wx-openid-saler", Store.str(user("saler"), "openId"));

        // the code the account phone got unbinds it; the WeChat entry then offers binding
        phone.click("ll_setting_wechat").waitIdle().click("tv_unbound_phone").click("tv_yes").waitIdle();
        // Read after the second unbinding request, so it is the code for this attempt.
        String code = phone.server.store.smsCodes.get("13800000001");
        phone.type("et_activity_login_password_input", code).click("btn_activity_login_login").click("tv_yes").waitIdle();
        assertEquals("微信解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalCenterActivity.class, phone.current().getClass());
        // Unbinding empties both openId and wechatNO in the store.
        assertEquals("", Store.str(user("saler"), "openId"));
        assertEquals("", Store.str(user("saler"), "wechatNO"));
        phone.click("ll_setting_wechat").waitIdle();
        assertEquals(WXNoBindMobilePhoneActivity.class, phone.current().getClass());
        // Binding again with no wechat.user set restores the openId the account had before.
        phone.click("tv_tochange_phone").waitIdle();
        phone.type("et_activity_login_password_input", phone.server.store.smsCodes.get("13800000001"))
                .click("btn_activity_login_login").waitIdle();
        assertEquals("微信绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalCenterActivity.class, phone.current().getClass());
        assertEquals("wx-openid-saler", Store.str(user("saler"), "openId"));
    }
}
