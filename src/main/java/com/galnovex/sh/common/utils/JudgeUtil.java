/*
 * Turns a role code, held as a string, into its Chinese display name by matching it against
 * Configure constants.
 */
package com.galnovex.sh.common.utils;

import com.galnovex.sh.common.constant.Configure;

public class JudgeUtil {

    /**
     * 通过rolecode值获取角色名称
     *
     * @param roleCode 代码
     * @return 角色名称，未知代码返回空串
     */
    public static String getRoleNameByRoleCode(String roleCode) {
        // Case labels must be compile-time int constants, so each Configure code has to be
        // declared as one; any unmatched value falls through to "".
        switch (StringUtil.getIntFromString(roleCode)) {
            case Configure.MANAGER_IDCC_CODE :
                return "IDCC经理";
            case Configure.MANAGER_EH_CODE :
                return "展厅经理";
            case Configure.MANAGER_SALES_CODE :
                return "销售经理";
            case Configure.CONSULTANT_NET_CODE :
                return "网销顾问";
            case Configure.RECEPT_CODE :
                return "前台接待";
            case Configure.CONSULTANT_EH_CODE :
                return "销售顾问";
            case Configure.CONSULTANT_TEL_CODE :
                return "电销顾问";
            case Configure.MANAGER_MAIN_CODE :
                return "总经理";
        }
        return "";
    }


}
