package com.galnovex.sh.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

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
        return read("sp_key_user_jwt");
    }

    public static String getUserId() {
        return read("sp_key_user_id");
    }

    public static String getDealerCode() {
        return read("sp_key_user_dealerCode");
    }

    /**
     * The login name, kept after logout so the login screen can fill it in again.
     */
    public static String getUesrName() {
        return read("sp_key_user_name");
    }

    public static String getPersonName() {
        return read("sp_key_user_personName");
    }

    public static String getCompanyName() {
        return read("sp_key_user_dealerName");
    }

    public static String getHeaderPic() {
        return read("sp_key_user_header_pic");
    }

    public static String getPhone() {
        return read("sp_key_user_phone");
    }

    /**
     * The number last typed on the SMS login screen, else the account's phone.
     */
    public static String getMobilePhone() {
        String phone = read("phone");
        return phone.isEmpty() ? getPhone() : phone;
    }

    public static String getNikeName() {
        return read("nike_name");
    }

    public static String getWeChat() {
        return read("sp_key_user_we_chat");
    }

    /**
     * The role code in use, such as SALER or TELSALER.
     */
    public static String getRole() {
        return read("sp_key_user_role_code");
    }

    public static String getRoleName() {
        return read("sp_key_user_roleName");
    }

    public static int getRolseSize() {
        return SPUtils.sp(ContextHelper.getContext()).getInt("sp_key_user_role_size", 0);
    }

    /**
     * Forgets the session and the user's details. The login name and the app's own flags stay.
     */
    public static void clearAccountInfo() {
        SharedPreferences.Editor editor = SPUtils.sp(ContextHelper.getContext()).edit();
        for (String key : new String[]{"sp_key_user_jwt", "sp_key_user_id", "sp_key_user_dealerCode",
                "sp_key_user_password", "sp_key_user_personName", "sp_key_user_header_pic", "sp_key_user_phone",
                "sp_key_user_role_code", "sp_key_user_roleName", "sp_key_user_role_size", "sp_key_user_dealerAddress",
                "sp_key_user_dealerName", "sp_key_user_we_chat", "nike_name", "exit_phone"}) {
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
