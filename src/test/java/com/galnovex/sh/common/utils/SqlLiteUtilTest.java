/*
 * Checks SqlLiteUtil's two local tables under Robolectric: a dictionary of typed codes, and
 * province, city and district areas. Codes are written with resetDictDataTCCode and read back by
 * type, by type and code, and by type and extend value. Areas are written from nested
 * Dictdata_AreaBean1 JSON and read back both by code and as an AddressBean tree.
 */
package com.galnovex.sh.common.utils;

import android.content.Context;

import com.galnovex.sh.common.address_pickview.AddressBean;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.database.Dictdata_AreaBean1;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // ContextHelper is set up before each test; resetDataArea and the area lookups take no
        // context argument.
        ContextHelper.init(context);
    }

    /**
     * Builds one dictionary row; extend stays null except for the row a test looks up by it.
     */
    private static Dict_data_TCCodeBean code(String type, String id, String desc, String extend) {
        Dict_data_TCCodeBean bean = new Dict_data_TCCodeBean();
        bean.setType(type);
        bean.setCodeId(id);
        bean.setCodeCnDesc(desc);
        bean.setExtend(extend);
        return bean;
    }

    @Test
    public void dictionaryCodesAreStoredAndLookedUpByType() {
        SqlLiteUtil.resetDictDataTCCode(context, Arrays.asList(
                code("SEX", "1", "男", null), code("SEX", "2", "女", null),
                code("leadslevel", "H", "H", null), code("defeat", "d1", "价格", "leadslevel")));

        List<Dict_data_TCCodeBean> sexes = SqlLiteUtil.getTcCodeListByType(context, "SEX");
        assertEquals(2, sexes.size());
        assertEquals("女", SqlLiteUtil.getTcNameByCode(context, "SEX", "2"));
        // A code that is not stored yields an empty string rather than null.
        assertEquals("", SqlLiteUtil.getTcNameByCode(context, "SEX", "9"));
        // Finds the defeat row by its extend value leadslevel, which is also the type of a
        // different row.
        assertEquals("价格", SqlLiteUtil.getSecondListByType(context, "defeat", "leadslevel").get(0).getCodeCnDesc());

        // A second reset with a single row leaves exactly one SEX row, so each reset replaces the
        // stored codes instead of adding to them.
        SqlLiteUtil.resetDictDataTCCode(context, Arrays.asList(code("SEX", "1", "男", null)));
        assertEquals(1, SqlLiteUtil.getTcCodeListByType(context, "SEX").size());
    }

    @Test
    public void areasAreStoredFlatAndRebuiltAsTree() {
        // Shanghai has one city with two districts, while Beijing has no city list at all, and the
        // test expects storage to accept both shapes.
        Dictdata_AreaBean1 area = new Gson().fromJson("{\"data\":[{\"provinceId\":\"p1\",\"provinceCode\":\"310000\","
                + "\"provinceName\":\"上海市\",\"city\":[{\"cityId\":\"c1\",\"cityCode\":\"310100\",\"cityName\":\"上海市\","
                + "\"dist\":[{\"distId\":\"d1\",\"distCode\":\"310104\",\"distName\":\"徐汇区\"},"
                + "{\"distId\":\"d2\",\"distCode\":\"310105\",\"distName\":\"长宁区\"}]}]},"
                + "{\"provinceId\":\"p2\",\"provinceCode\":\"110000\",\"provinceName\":\"北京市\"}]}", Dictdata_AreaBean1.class);
        SqlLiteUtil.resetDataArea(area);

        assertEquals("上海市", SqlLiteUtil.getProvinceNameByCode("310000"));
        // The district is found by province, city and district code together; 310105 selects the
        // second district.
        assertEquals("长宁区", SqlLiteUtil.getAreaNameByCode("310000", "310100", "310105"));
        List<AddressBean> tree = SqlLiteUtil.getAddressData();
        // The rebuilt tree keeps the input order: Shanghai first with its two districts in order,
        // then Beijing.
        assertEquals(2, tree.size());
        assertEquals(2, tree.get(0).getCity().get(0).getDist().size());
        assertEquals("徐汇区", tree.get(0).getCity().get(0).getDist().get(0).getDistName());
        assertEquals("北京市", tree.get(1).getProvinceName());
    }
}
