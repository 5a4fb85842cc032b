/*
 * String key constants for stored app values: loading and first-run flags, the signed-in user's
 * profile and dealer fields, a kicked-offline flag, a push registration ID and a call start time.
 * Code reads and writes values through these names, so the string values, not the constant names,
 * are what identify each entry.
 */
package com.galnovex.sh.common.constant;

public class SPKeys {
    public static final String IS_LOAD_DATA = "sp_key_tc_is_load";//是否在下载数据
    public static final String IS_FIRST = "sp_key_tc_is_first";//是否第一次进入程序
    //用户信息
    public static final String SP_KEY_USER_JWT = "sp_key_user_jwt";
    public static final String SP_KEY_USER_NAME = "sp_key_user_name";
    public static final String SP_KEY_USER_PASSWORD = "sp_key_user_password";
    public static final String SP_KEY_USER_PERSONNAME = "sp_key_user_personName";
    public static final String SP_KEY_USER_HEAD_URL = "sp_key_user_header_pic";
    public static final String SP_KEY_USER_PHONE = "sp_key_user_phone";
    public static final String SP_KEY_USER_ID = "sp_key_user_id";
    public static final String SP_KEY_USER_ROLE_NAME = "sp_key_user_roleName";
    public static final String SP_KEY_USER_ROLSE_SIZE = "sp_key_user_role_size";
    public static final String SP_KEY_USER_DEARCC_ADDRESS = "sp_key_user_dealerAddress";
    public static final String SP_KEY_USER_DEALERNAME = "sp_key_user_dealerName";
    /**
     * The constant name lacks USER_, but its value keeps the sp_key_user_ prefix like the user
     * keys around it.
     */
    public static final String SP_KEY_DEALERCODE = "sp_key_user_dealerCode";
    public static final String SP_KEY_USER_ROLE = "sp_key_user_role_code";
    public static final String SP_KEY_USER_WE_CHAT = "sp_key_user_we_chat";
    /**
     * This key and the three below do not use the sp_key_ prefix the keys above share.
     */
    public static final String SP_KEY_USER_NIKE_NAME = "nike_name";
    public static final String EXIT_PHONE = "exit_phone";//账号是否被踢下线

    public static final String EXTRA_REGISTRATION_ID = "registerId";//推送注册ID
    public static final String SP_KEY_CALL_START_TIME = "startTime";//记录拨打电话的时间


}
