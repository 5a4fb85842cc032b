package com.galnovex.sh.common.utils;

public class JudgeUtil {

    /**
     * 通过rolecode值获取角色名称
     *
     * @param roleCode 代码
     * @return 角色名称，未知代码返回空串
     */
    public static String getRoleNameByRoleCode(String roleCode) {
        // Matching uses the parsed int; any code not listed falls through to the empty string.
        switch (StringUtil.getIntFromString(roleCode)) {
            case 10061019 :
                return "IDCC经理";
            case 10061017 :
                return "展厅经理";
            case 10061013 :
                return "销售经理";
            case 10061001 :
                return "网销顾问";
            case 10061011 :
                return "前台接待";
            case 10061015 :
                return "销售顾问";
            case 10061012 :
                return "电销顾问";
            case 10061014 :
                return "总经理";
        }
        return "";
    }


}
