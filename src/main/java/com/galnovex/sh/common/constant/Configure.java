/*
 * Shared constants for local storage and roles: the names of local database tables, the database
 * file name and version, paired integer codes and display names for eight roles, request codes for
 * activity results, and the key of the file where login data is saved.
 */
package com.galnovex.sh.common.constant;

public class Configure {

    public static final String SQL_TABLE_NAME_TCCODE = "tc_code";
    public static final String SQL_TABLE_NAME_CUSLEVEL = "cus_level";
    public static final String SQL_TABLE_NAME_CLUELEVEL = "clue_level";
    public static final String SQL_TABLE_NAME_ROLES = "roles";
    public static final String SQL_TABLE_NAME_AREA = "area";

    //数据库文件名
    public static final String SQL_DATABASE_NAME = "dmsapp";
    //数据库的版本号
    public static final int SQL_DATABASE_VERSION = 3;

    /**
     * Each code constant has a _NAME partner with the same prefix below, such as RECEPT_CODE with
     * RECEPT_NAME, for all eight roles. Nothing links the two besides the names, so keep both in
     * step when adding or changing a role.
     */
    public static final int RECEPT_CODE = 10061011;
    public static final int CONSULTANT_TEL_CODE = 10061012;
    public static final int CONSULTANT_NET_CODE = 10061001;
    public static final int CONSULTANT_EH_CODE = 10061015;
    public static final int MANAGER_EH_CODE = 10061017;
    public static final int MANAGER_IDCC_CODE = 10061019;
    public static final int MANAGER_MAIN_CODE = 10061014;
    public static final int MANAGER_SALES_CODE = 10061013;

    //权限
    public static final String RECEPT_NAME = "前台接待";
    public static final String CONSULTANT_TEL_NAME = "电销顾问";
    public static final String CONSULTANT_NET_NAME = "网销顾问";
    public static final String CONSULTANT_EH_NAME = "销售顾问";
    public static final String MANAGER_EH_NAME = "展厅经理";
    public static final String MANAGER_IDCC_NAME = "IDCC经理";
    public static final String MANAGER_MAIN_NAME = "总经理";
    public static final String MANAGER_SALES_NAME = "销售经理";


    //页面跳转回传数据的请求码
    public static final int START_ACTIVITY_CARINFO = 50002;
    /**
     * Differs from START_ACTIVITY_CARINFO, so a result coming back can be matched to the screen
     * that was launched by its request code.
     */
    public static final int START_ACTIVITY_TRANSFER = 50003;

    public static final String SHAREDPREFERENCE_USERINFO_CODE = "userinfo";//登录保存到本地的文件名


}
