/*
 * Keeps server dictionary data (areas, roles, general codes, clue levels, customer levels, car
 * brands and sales names) in local SqlLite tables and reads it back as beans or single names. Each
 * reset method opens a SqlLite for one table, calls allDelete, builds one ContentValues per item
 * and hands the whole batch to insertCC, closing the handle on every path. Each reader opens a
 * handle for the same table name, walks the returned Cursor, then closes the cursor before the
 * handle, so no handle outlives a call. Readers see only what the last reset stored, and the
 * column names written by a reset must match those its readers look up. Area data is stored as
 * flat rows and rebuilt into a province, city and district tree by getAddressData.
 */
package com.galnovex.sh.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.galnovex.sh.common.address_pickview.AddressBean;
import com.galnovex.sh.common.bean.CarBrandBean;
import com.galnovex.sh.common.bean.LoginDetailBean;
import com.galnovex.sh.common.bean.PopListBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AppRolesBeanWithName;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.galnovex.sh.common.database.Dictdata_ClueLevelBean;
import com.galnovex.sh.common.database.Dictdata_CusLevelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SqlLite的工具类，包括插入、查询等操作方法
 */

public class SqlLiteUtil {

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles every single quote so the value stays one SQL literal inside the surrounding
        // quotes, e.g. O'Hara becomes O''Hara. Because the parameter goes through String.valueOf,
        // a null argument becomes the four-letter text null and matches only rows holding that
        // exact text.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 新的数据字典中的省市区重新封装到本地数据库中
     */
    public static void resetDataArea(Dictdata_AreaBean1 areaBeanList) {
        // allDelete runs before the null check, so a null bean or a bean with null data still goes
        // through allDelete and then returns without inserting anything.
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "area");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (areaBeanList == null || areaBeanList.getData() == null) {
            sqlLite.close();
            return;
        }
        // Flattens the three-level tree into one row shape. Example: a province with cities C1
        // (null district list) and C2 (districts D1, D2) yields three rows: P/C1/blank, P/C2/D1
        // and P/C2/D2.
        for (int i = 0; i < areaBeanList.getData().size(); i++) {
            // A province whose city list is null becomes one row with the city and district
            // columns set to empty strings, so it still appears when the tree is rebuilt.
            if (areaBeanList.getData().get(i).getCity() == null) {

                ContentValues values = new ContentValues();
                values.put("province_id", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceId()));
                values.put("province_code", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceCode()));
                values.put("province_name", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceName()));
                values.put("city_id", "");
                values.put("city_code", "");
                values.put("city_name", "");

                values.put("dict_id", "");
                values.put("dict_code", "");
                values.put("dict_name", "");

                valueList.add(values);


            } else {
                // A non-null but empty city list runs this loop zero times, so that province gets
                // no row at all and disappears from getAddressData.
                for (int j = 0; j < areaBeanList.getData().get(i).getCity().size(); j++) {
                    // A city whose district list is null becomes one row with blank district
                    // columns; as with provinces, an empty non-null list adds nothing.
                    if (areaBeanList.getData().get(i).getCity().get(j).getDist() == null) {

                        ContentValues values = new ContentValues();
                        values.put("province_id", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceId()));
                        values.put("province_code", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceCode()));
                        values.put("province_name", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceName()));
                        values.put("city_id", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getCityId()));
                        values.put("city_code", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getCityCode()));
                        values.put("city_name", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getCityName()));

                        values.put("dict_id", "");
                        values.put("dict_code", "");
                        values.put("dict_name", "");
                        valueList.add(values);


                    } else {
                        // Each district repeats its province and city values, so province_code and
                        // city_code are enough to find names in the lookups below without joins.
                        for (int k = 0; k < areaBeanList.getData().get(i).getCity().get(j).getDist().size(); k++) {

                            ContentValues values = new ContentValues();
                            values.put("province_id", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceId()));
                            values.put("province_code", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceCode()));
                            values.put("province_name", StringUtil.toValidateString(areaBeanList.getData().get(i).getProvinceName()));
                            values.put("city_id", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getCityId()));
                            values.put("city_code", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getCityCode()));
                            values.put("city_name", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getCityName()));

                            values.put("dict_id", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getDist().get(k).getDistId()));
                            values.put("dict_code", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getDist().get(k).getDistCode()));
                            values.put("dict_name", StringUtil.toValidateString(areaBeanList.getData().get(i).getCity().get(j).getDist().get(k).getDistName()));

                            valueList.add(values);
                        }

                    }
                }
            }

        }
        // The whole batch goes to insertCC in one call after the walk, so nothing is handed over
        // until every row has been built.
        sqlLite.insertCC(valueList);
        sqlLite.close();
    }


    /**
     * 省的Name
     */
    public static String getProvinceNameByCode(String provinceCode) {
        // Starts empty, so an unknown code or an empty table returns an empty string rather than
        // null.
        String name = "";
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "area");
        // Matches on province_code alone; every district row repeats the province, so the loop
        // visits many rows and keeps the name from the last one, which is the same for all of
        // them.
        Cursor cursor = sqlLite.selectBySelections("province_code='" + escapeSql(provinceCode) + "'");
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 市的Name
     */
    public static String getCityNameByCode(String provinceCode, String cityCode) {
        String name = "";
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "area");
        // Both codes are required, so a city code is looked up only within its province; the last
        // matching row's city_name wins.
        Cursor cursor = sqlLite.selectBySelections("province_code='" + escapeSql(provinceCode) + "' and city_code='" + escapeSql(cityCode) + "'");
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 区的Name
     */
    public static String getAreaNameByCode(String provinceCode, String cityCode, String areaCode) {
        String name = "";
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "area");
        // Requires all three codes; if several rows match, the name from the last row the cursor
        // returns is kept.
        Cursor cursor = sqlLite.selectBySelections("province_code='" + escapeSql(provinceCode) + "'" +
                "and city_code='" + escapeSql(cityCode) + "' and dict_code='" + escapeSql(areaCode) + "'");
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 更新角色
     */
    public static void resetDictDataAppRoles(List<Dictdata_AppRolesBeanWithName> dictdataRolesBeans) {
        // Replaces the roles table with the given list; a null or empty list still reaches
        // allDelete and then inserts nothing.
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "roles");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (dictdataRolesBeans == null || dictdataRolesBeans.size() == 0) {
            sqlLite.close();
            return;
        }
        for (int i = 0; i < dictdataRolesBeans.size(); i++) {
            ContentValues values = new ContentValues();

            values.put("dealer_code", StringUtil.toValidateString(dictdataRolesBeans.get(i).getDealerCode()));
            values.put("role_code", StringUtil.toValidateString(dictdataRolesBeans.get(i).getCode()));
            values.put("role_name", StringUtil.toValidateString(dictdataRolesBeans.get(i).getName()));
            values.put("role_main", StringUtil.toValidateString(dictdataRolesBeans.get(i).getMainRole()));

            valueList.add(values);
        }
        sqlLite.insertCC(valueList);
        sqlLite.close();
    }

    /**
     * 更新角色
     */
    public static void resetDictDataNewAppRoles(List<LoginDetailBean.DataBean.RolesBean> dictdataRolesBeans) {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "roles");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (dictdataRolesBeans == null || dictdataRolesBeans.size() == 0) {
            sqlLite.close();
            return;
        }
        for (int i = 0; i < dictdataRolesBeans.size(); i++) {
            ContentValues values = new ContentValues();

            values.put("dealer_code", StringUtil.toValidateString(dictdataRolesBeans.get(i).getDealerCode()));
            // Concatenating with an empty string turns a non-String getter result into text, and a
            // null reference into the text null, before toValidateString sees it.
            values.put("role_code", StringUtil.toValidateString(dictdataRolesBeans.get(i).getCode() + ""));
            values.put("role_name", StringUtil.toValidateString(dictdataRolesBeans.get(i).getName() + ""));
            values.put("role_main", StringUtil.toValidateString(dictdataRolesBeans.get(i).getMainRole() + ""));

            valueList.add(values);
        }
        sqlLite.insertCC(valueList);
        sqlLite.close();
    }


    /**
     * 重新插入通用编码
     */
    public static void resetDictDataTCCode(Context context, List<Dict_data_TCCodeBean> dictdataTCCodeBeans) {
        // Unlike most methods here this one uses the caller's Context instead of
        // ContextHelper.getContext().
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (dictdataTCCodeBeans == null || dictdataTCCodeBeans.size() == 0) {
            sqlLite.close();
            return;
        }
        for (int i = 0; i < dictdataTCCodeBeans.size(); i++) {
            ContentValues values = new ContentValues();

            // One row per code; the same four columns are read back by getTcCodeListByType,
            // getSecondListByType and both getTcNameByCode overloads.
            values.put("code_id", StringUtil.toValidateString(dictdataTCCodeBeans.get(i).getCodeId()));
            values.put("code_cn_desc", StringUtil.toValidateString(dictdataTCCodeBeans.get(i).getCodeCnDesc()));
            values.put("code_type", StringUtil.toValidateString(dictdataTCCodeBeans.get(i).getType()));
            values.put("extend", StringUtil.toValidateString(dictdataTCCodeBeans.get(i).getExtend()));

            valueList.add(values);
        }

        sqlLite.insertCC(valueList);
        sqlLite.close();
    }


    /**
     * 重新插入线索等级
     */
    public static void resetDictDataClueLevel(List<Dictdata_ClueLevelBean> dictdataClueLevelBeans) {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "clue_level");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (dictdataClueLevelBeans == null || dictdataClueLevelBeans.size() == 0) {
            sqlLite.close();
            return;
        }
        for (int i = 0; i < dictdataClueLevelBeans.size(); i++) {
            ContentValues values = new ContentValues();

            // Stores the level's id, code and display fields; clue_level_code is the column
            // getClueLevelByCode matches on.
            values.put("clue_level_id", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getId()));
            values.put("clue_level_code", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getLevel()));
            values.put("clue_level_name", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getLevelName()));
            // days is put as the getter returns it, without toValidateString, and is read back
            // with Cursor.getInt.
            values.put("days", dictdataClueLevelBeans.get(i).getDays());
            values.put("colorvalue", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getColorValue()));
            values.put("dealer_code", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getDEALER_CODE()));
            values.put("dealer_id", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getDEALER_ID()));
            values.put("is_show", StringUtil.toValidateString(dictdataClueLevelBeans.get(i).getIsShow()));
            valueList.add(values);
        }
        sqlLite.insertCC(valueList);
        sqlLite.close();
    }


    /**
     * 重新插入客户等级
     */
    public static void resetDictDataCusLevel(List<Dictdata_CusLevelBean> dictdataCusLevelBeans) {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "cus_level");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (dictdataCusLevelBeans == null || dictdataCusLevelBeans.size() == 0) {
            sqlLite.close();
            return;
        }
        for (int i = 0; i < dictdataCusLevelBeans.size(); i++) {
            ContentValues values = new ContentValues();

            // cus_level_code is the column getCusLevelByCode matches on; is_show is the column
            // both list readers filter on.
            values.put("cus_level_id", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getId()));
            values.put("cus_level_code", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getLevel()));
            values.put("cus_level_name", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getLevelName()));
            values.put("cus_trace_name", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getTraceName()));
            // As with clue levels, days is stored as returned and read back with getInt.
            values.put("days", dictdataCusLevelBeans.get(i).getDays());
            values.put("colorvalue", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getColorValue()));
            values.put("dealer_code", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getDEALER_CODE()));
            values.put("is_valid", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getIS_VALID()));
            values.put("is_show", StringUtil.toValidateString(dictdataCusLevelBeans.get(i).getIsShow()));
            valueList.add(values);
        }
        sqlLite.insertCC(valueList);
        sqlLite.close();
    }


    /**
     * 通过code获取客户等级
     */
    public static Dictdata_CusLevelBean getCusLevelByCode(String levelCode) {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "cus_level");
        // The bean is created before the query, so the method never returns null: with no matching
        // row it returns a bean on which no setter was called.
        Dictdata_CusLevelBean cusLevelBean = new Dictdata_CusLevelBean();
        Cursor cursor = sqlLite.selectBySelections("cus_level_code='" + escapeSql(levelCode) + "'");
        // If several rows share the code, each pass overwrites every field, so the bean ends up
        // holding the last row the cursor returns.
        if (cursor.moveToFirst()) {
            do {
                cusLevelBean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_id"))));
                cusLevelBean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_code"))));
                cusLevelBean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_name"))));
                cusLevelBean.setTraceName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_trace_name"))));
                cusLevelBean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                cusLevelBean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                cusLevelBean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                cusLevelBean.setIS_VALID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_valid"))));
                cusLevelBean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return cusLevelBean;
    }

    /**
     * 获取is_show为显示时的客户等级列表
     */
    public static List<Dictdata_CusLevelBean> getCusLevelList() {
        List<Dictdata_CusLevelBean> cusLevelBeans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "cus_level");
        // Keeps only rows whose is_show differs from that number; the ordering comes from
        // selectBySelectionsAsc.
        Cursor cursor = sqlLite.selectBySelectionsAsc(" is_show != 10041002 ");
        if (cursor.moveToFirst()) {
            do {
                // A new bean per row, unlike getCusLevelByCode, so every matching row becomes its
                // own list entry.
                Dictdata_CusLevelBean cusLevelBean = new Dictdata_CusLevelBean();
                cusLevelBean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_id"))));
                cusLevelBean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_code"))));
                cusLevelBean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_level_name"))));
                cusLevelBean.setTraceName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("cus_trace_name"))));
                cusLevelBean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                cusLevelBean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                cusLevelBean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                cusLevelBean.setIS_VALID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_valid"))));
                cusLevelBean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
                cusLevelBeans.add(cusLevelBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return cusLevelBeans;
    }


    /**
     * 通过code获取线索等级
     */
    public static Dictdata_ClueLevelBean getClueLevelByCode(String levelCode) {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "clue_level");
        // Same pattern as getCusLevelByCode: never null, fields from the last matching row,
        // untouched bean when nothing matches.
        Dictdata_ClueLevelBean clueLevelBean = new Dictdata_ClueLevelBean();
        Cursor cursor = sqlLite.selectBySelections("clue_level_code='" + escapeSql(levelCode) + "'");
        if (cursor.moveToFirst()) {
            do {
                clueLevelBean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_id"))));
                clueLevelBean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_code"))));
                clueLevelBean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_name"))));
                clueLevelBean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                clueLevelBean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                clueLevelBean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                clueLevelBean.setDEALER_ID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_id"))));
                clueLevelBean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return clueLevelBean;
    }

    /**
     * 获取is_show为显示时的线索等级列表
     */
    public static List<Dictdata_ClueLevelBean> getClueLevelList() {
        List<Dictdata_ClueLevelBean> clueLevelBeans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "clue_level");
        // Same is_show filter as getCusLevelList, applied to the clue level table.
        Cursor cursor = sqlLite.selectBySelectionsAsc(" is_show != 10041002 ");
        if (cursor.moveToFirst()) {
            do {
                Dictdata_ClueLevelBean clueLevelBean = new Dictdata_ClueLevelBean();
                clueLevelBean.setId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_id"))));
                clueLevelBean.setLevel(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_code"))));
                clueLevelBean.setLevelName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("clue_level_name"))));
                clueLevelBean.setDays(cursor.getInt(cursor.getColumnIndex("days")));
                clueLevelBean.setColorValue(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("colorvalue"))));
                clueLevelBean.setDEALER_CODE(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                clueLevelBean.setDEALER_ID(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_id"))));
                clueLevelBean.setIsShow(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_show"))));
                clueLevelBeans.add(clueLevelBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return clueLevelBeans;
    }


    /**
     * tc名称
     */
    public static String getTcNameByCode(String tcCode) {
        // Matches on code_id across every code_type, so when the same id exists under two types
        // the description from the last returned row wins.
        String name = "";
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "tc_code");
        Cursor cursor = sqlLite.selectBySelections("code_id='" + escapeSql(tcCode) + "'");
        if (cursor.moveToFirst()) {
            do {
                name = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_cn_desc")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }


    /**
     * 通过type来获取所有tc的list数据
     */
    public static List<Dict_data_TCCodeBean> getTcCodeListByType(Context context, String tcType) {
        List<Dict_data_TCCodeBean> dbTcList = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        // Returns every row of one code_type in cursor order; an unknown type gives an empty list,
        // never null.
        Cursor cursor = sqlLite.selectBySelections("code_type='" + escapeSql(tcType) + "'");
        if (cursor.moveToFirst()) {
            do {
                Dict_data_TCCodeBean tCCodeBean = new Dict_data_TCCodeBean();
                tCCodeBean.setCodeId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_id"))));
                tCCodeBean.setCodeCnDesc(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_cn_desc"))));
                tCCodeBean.setType(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_type"))));
                tCCodeBean.setExtend(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("extend"))));
                dbTcList.add(tCCodeBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return dbTcList;
    }


    /**
     * 通过二级type来获取所有tc的list数据
     */
    public static List<Dict_data_TCCodeBean> getSecondListByType(Context context, String tcType, String lastType) {
        List<Dict_data_TCCodeBean> dbTcList = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        // The two type arguments are passed unchanged to selectSecondBy, without escapeSql; which
        // rows come back is decided there.
        Cursor cursor = sqlLite.selectSecondBy(tcType, lastType);
        if (cursor.moveToFirst()) {
            do {
                Dict_data_TCCodeBean tCCodeBean = new Dict_data_TCCodeBean();
                tCCodeBean.setCodeId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_id"))));
                tCCodeBean.setCodeCnDesc(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_cn_desc"))));
                tCCodeBean.setType(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_type"))));
                tCCodeBean.setExtend(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("extend"))));
                dbTcList.add(tCCodeBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return dbTcList;
    }


    /**
     * 通过tc的type和CodeId获取tc名称
     */
    public static String getTcNameByCode(Context context, String tcType, String CodeId) {
        String name = "";
        SqlLite sqlLite = new SqlLite(context, "tc_code");
        // Arguments go to SelectTcNameBiId unchanged. A full bean is built per row but only its
        // description is kept, so the result is the last row's code_cn_desc or an empty string.
        Cursor cursor = sqlLite.SelectTcNameBiId(tcType, CodeId);
        if (cursor.moveToFirst()) {
            do {
                Dict_data_TCCodeBean tCCodeBean = new Dict_data_TCCodeBean();
                tCCodeBean.setCodeId(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_id"))));
                tCCodeBean.setCodeCnDesc(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_cn_desc"))));
                tCCodeBean.setType(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("code_type"))));
                tCCodeBean.setExtend(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("extend"))));
                name = tCCodeBean.getCodeCnDesc();
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return name;
    }

    /**
     * 将地址数据整理为省市区层级
     */
    public static List<AddressBean> getAddressData() {
        // Rebuilds the province, city and district tree from the flat rows written by
        // resetDataArea. Example: rows P1/C1/D1, P1/C1/D2 and P1/C2/blank give P1 with city C1
        // holding D1 and D2, and city C2 holding one district built from the blank values.
        List<AddressBean> addressBeanList = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "area");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                AddressBean tempAddress = null;
                //筛选相同的省
                List<AddressBean.CityBean> cityBeanList = null;
                // Linear search by province_id over the provinces built so far; rows for one
                // province need not be adjacent.
                for (int i = 0; i < addressBeanList.size(); i++) {
                    if (addressBeanList.get(i).getProvinceId().equals(
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_id"))))) {
                        tempAddress = addressBeanList.get(i);
                        cityBeanList = tempAddress.getCity();
                        break;
                    }
                }
                // cityBeanList is only null when no province matched; the new list is the one
                // passed into the new AddressBean, so cities added to it below show up in that
                // province.
                if (cityBeanList == null) {//找不到相同的省，添加省
                    cityBeanList = new ArrayList<AddressBean.CityBean>();
                    tempAddress = new AddressBean(
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_name"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("province_id"))),
                            false,
                            cityBeanList);
                    addressBeanList.add(tempAddress);
                }


                //筛选相同的城市
                List<AddressBean.CityBean.DistBean> distBeans = null;
                AddressBean.CityBean tempCity = null;
                // Searches by city_id only within the current province, so equal city ids under
                // different provinces stay separate.
                for (int j = 0; j < cityBeanList.size(); j++) {
                    if (cityBeanList.get(j).getCityId().equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_id"))))) {
                        tempCity = cityBeanList.get(j);
                        distBeans = tempCity.getDist();
                        break;
                    }
                }
                // Same pattern one level down: the fresh district list is the one held by the new
                // CityBean, so later adds land in it.
                if (distBeans == null) {
                    //找不到相同的市，添加市
                    distBeans = new ArrayList<AddressBean.CityBean.DistBean>();
                    tempCity = new AddressBean.CityBean(
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_name"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("city_id"))),
                            false,
                            distBeans);
                    cityBeanList.add(tempCity);
                }

                //筛选相同区
                AddressBean.CityBean.DistBean tempDict = null;
                // A row whose dict_id is already present does not add a second district; it
                // overwrites that district's code and name with the current row's values.
                for (int k = 0; k < distBeans.size(); k++) {
                    if (distBeans.get(k).getDistId().equals(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_id"))))) {
                        tempDict = distBeans.get(k);
                        tempDict.setDistCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_code"))));
                        tempDict.setDistName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name"))));
                        break;
                    }
                }
                // Every row ends in exactly one district entry, so a row stored with blank
                // district columns also adds a district built from those blank values.
                if (tempDict == null) {
                    //找不到相同的区，添加区
                    tempDict = new AddressBean.CityBean.DistBean(
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_code"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_id"))),
                            StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dict_name"))),
                            false);
                    distBeans.add(tempDict);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return addressBeanList;
    }


    /**
     * 当前登录用户的角色个数
     */
    public static int getRolesCountCurrent() {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "roles");
        Cursor cursor = sqlLite.allSelectAsc();
        // Counts every row the unfiltered query returns, so this is the number of roles stored by
        // the last roles reset.
        int count = cursor.getCount();
        cursor.close();
        sqlLite.close();
        return count;
    }

    /**
     * 当前角色
     */
    public static String getRoleCurrent() {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "roles");
        Cursor cursor = sqlLite.allSelectAsc();
        String code = "";
        // Reads only the first row of allSelectAsc; which role comes first is decided by that
        // method's ordering. An empty table gives an empty string.
        if (cursor.moveToFirst()) {
            code = StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_code")));
        }
        cursor.close();
        sqlLite.close();
        return code;
    }


    /**
     * 拿到当前用户所有角色
     */
    public static ArrayList<Dictdata_AppRolesBeanWithName> getRolesListCurrent() {
        ArrayList<Dictdata_AppRolesBeanWithName> dictdataAppRolesBeanWithNames = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "roles");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                // One bean per stored row, built with the same four columns the two roles resets
                // write, in dealer code, role code, name, main role order.
                dictdataAppRolesBeanWithNames.add(new Dictdata_AppRolesBeanWithName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_code"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_name"))),
                        StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("role_main")))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return dictdataAppRolesBeanWithNames;
    }


    /**
     * 重新插入车辆品牌信息
     */
    public static void resetCarBrandData(List<CarBrandBean> carBrandBeans) {
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "car_brand_data");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (carBrandBeans == null || carBrandBeans.size() == 0) {
            sqlLite.close();
            return;
        }
        for (int i = 0; i < carBrandBeans.size(); i++) {
            ContentValues values = new ContentValues();

            // Values go in as the getters return them, without toValidateString, so ContentValues
            // picks the overload from each getter's type.
            values.put("brand_id", carBrandBeans.get(i).getBrandId());
            values.put("dealer_code", carBrandBeans.get(i).getDealerCode());
            values.put("brand_code", carBrandBeans.get(i).getBrandCode());
            values.put("brand_name", carBrandBeans.get(i).getBrandName());
            values.put("data_sources", carBrandBeans.get(i).getDataSources());
            values.put("is_valid", carBrandBeans.get(i).getIsValid());
            values.put("is_vehicle_sales_brand", carBrandBeans.get(i).getIsVehicleSalesBrand());

            valueList.add(values);
        }
        sqlLite.insertCC(valueList);
        sqlLite.close();
    }

    /**
     * 获取车辆品牌信息
     */
    public static List<CarBrandBean> getCarBrand() {
        List<CarBrandBean> carBrandBeans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "car_brand_data");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                CarBrandBean carBrandBean = new CarBrandBean();
                // brand_id is read back as text and parsed, so the stored value must be decimal
                // integer text or Integer.parseInt throws NumberFormatException.
                carBrandBean.setBrandId(Integer.parseInt(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_id")))));
                carBrandBean.setDealerCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("dealer_code"))));
                carBrandBean.setBrandCode(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_code"))));
                carBrandBean.setBrandName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("brand_name"))));
                carBrandBean.setDataSources(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("data_sources"))));
                carBrandBean.setIsValid(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_valid"))));
                carBrandBean.setIsVehicleSalesBrand(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("is_vehicle_sales_brand"))));
                carBrandBeans.add(carBrandBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return carBrandBeans;
    }

    /**
     * 重新插入销售人员名单
     */
    public static void resetSalesName(List<PopListBean> popListBeans) {
        // Replaces the sales name table; a null or empty list still reaches allDelete and then
        // inserts nothing.
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "sale_name_data");
        sqlLite.allDelete();
        List<ContentValues> valueList = new ArrayList<>();
        if (popListBeans == null || popListBeans.size() == 0) {
            sqlLite.close();
            return;
        }

        for (int i = 0; i < popListBeans.size(); i++) {
            ContentValues values = new ContentValues();

            values.put("employee_no", popListBeans.get(i).getEmployeeNo());
            values.put("name", popListBeans.get(i).getName());
            // The boolean from isType is stored, but getSalesName never reads this column back.
            values.put("type", popListBeans.get(i).isType());

            valueList.add(values);
        }

        sqlLite.insertCC(valueList);
        sqlLite.close();
    }

    /**
     * 获取销售人员名单
     */
    public static List<PopListBean> getSalesName() {
        List<PopListBean> popListBeans = new ArrayList<>();
        SqlLite sqlLite = new SqlLite(ContextHelper.getContext(), "sale_name_data");
        Cursor cursor = sqlLite.allSelectAsc();
        if (cursor.moveToFirst()) {
            do {
                PopListBean popListBean = new PopListBean();
                // employee_no skips toValidateString, so a NULL column reaches the bean as null,
                // since Cursor.getString returns null for SQL NULL.
                popListBean.setEmployeeNo(cursor.getString(cursor.getColumnIndex("employee_no")));
                popListBean.setName(StringUtil.toValidateString(cursor.getString(cursor.getColumnIndex("name"))));
                // type is always reset to false on read, whatever resetSalesName stored.
                popListBean.setType(false);
                popListBeans.add(popListBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqlLite.close();
        return popListBeans;
    }

}
