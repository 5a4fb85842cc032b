package com.galnovex.sh.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galnovex.sh.common.constant.SPKeys;

/**
 * The signed-in account, read from what the login screens keep through SPUtils.
 */
public class AccountUtils {
    /**
     * The login screen is in the app package, which this shared layer does not depend on.
     */
    private static final String LOGIN_ACTIVITY = "com.rallevio.dms.ui.activity.LoginActivity";

    private static String read(String key) {
        return SPUtils.readString(ContextHelper.getContext(), key);
    }

    public static String getJwt() {
        return read(SPKeys.SP_KEY_USER_JWT);
    }

    public static String getUserId() {
        return read(SPKeys.SP_KEY_USER_ID);
    }

    public static String getDealerCode() {
        return read(SPKeys.SP_KEY_DEALERCODE);
    }

    /**
     * The login name, kept after logout so the login screen can fill it in again.
     */
    public static String getUesrName() {
        return read(SPKeys.SP_KEY_USER_NAME);
    }

    public static String getPersonName() {
        return read(SPKeys.SP_KEY_USER_PERSONNAME);
    }

    public static String getCompanyName() {
        return read(SPKeys.SP_KEY_USER_DEALERNAME);
    }

    public static String getHeaderPic() {
        return read(SPKeys.SP_KEY_USER_HEAD_URL);
    }

    public static String getPhone() {
        return read(SPKeys.SP_KEY_USER_PHONE);
    }

    /**
     * The number last typed on the SMS login screen, else the account's phone.
     */
    public static String getMobilePhone() {
        String phone = read("phone");
        return phone.isEmpty() ? getPhone() : phone;
    }

    public static String getNikeName() {
        return read(SPKeys.SP_KEY_USER_NIKE_NAME);
    }

    public static String getWeChat() {
        return read(SPKeys.SP_KEY_USER_WE_CHAT);
    }

    /**
     * The role code in use, such as SALER or TELSALER.
     */
    public static String getRole() {
        return read(SPKeys.SP_KEY_USER_ROLE);
    }

    public static String getRoleName() {
        return read(SPKeys.SP_KEY_USER_ROLE_NAME);
    }

    public static int getRolseSize() {
        return SPUtils.sp(ContextHelper.getContext()).getInt(SPKeys.SP_KEY_USER_ROLSE_SIZE, 0);
    }

    /**
     * Forgets the session and the user's details. The login name and the app's own flags stay.
     */
    public static void clearAccountInfo() {
        SharedPreferences.Editor editor = SPUtils.sp(ContextHelper.getContext()).edit();
        for (String key : new String[]{SPKeys.SP_KEY_USER_JWT, SPKeys.SP_KEY_USER_ID, SPKeys.SP_KEY_DEALERCODE,
                SPKeys.SP_KEY_USER_PASSWORD, SPKeys.SP_KEY_USER_PERSONNAME, SPKeys.SP_KEY_USER_HEAD_URL,
                SPKeys.SP_KEY_USER_PHONE, SPKeys.SP_KEY_USER_ROLE, SPKeys.SP_KEY_USER_ROLE_NAME,
                SPKeys.SP_KEY_USER_ROLSE_SIZE, SPKeys.SP_KEY_USER_DEARCC_ADDRESS, SPKeys.SP_KEY_USER_DEALERNAME,
                SPKeys.SP_KEY_USER_WE_CHAT, SPKeys.SP_KEY_USER_NIKE_NAME, SPKeys.EXIT_PHONE}) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Opens the login screen as the only screen of a new task.
     */
    public static void jumpToLoginActivity() {
        Context context = ContextHelper.getContext();
        Intent intent = new Intent().setClassName(context, LOGIN_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
