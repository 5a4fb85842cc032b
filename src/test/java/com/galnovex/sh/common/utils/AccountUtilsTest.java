package com.galnovex.sh.common.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountUtilsTest {

    @Test
    public void savedAccountIsReadBackAndClearedExceptLoginName() {
        ContextHelper.init(RuntimeEnvironment.getApplication());
        Context c = ContextHelper.getContext();
        SPUtils.keepContent(c, "sp_key_user_name", "zhangsan");
        SPUtils.keepContent(c, "sp_key_user_jwt", "jwt-1");
        SPUtils.keepContent(c, "sp_key_user_role_code", "SALER");
        SPUtils.keepContent(c, "sp_key_user_role_size", 2);
        SPUtils.keepContent(c, "sp_key_user_phone", "13800000000");

        assertEquals("jwt-1", AccountUtils.getJwt());
        assertEquals("SALER", AccountUtils.getRole());
        assertEquals(2, AccountUtils.getRolseSize());
        assertEquals("13800000000", AccountUtils.getMobilePhone());

        AccountUtils.clearAccountInfo();
        assertEquals("", AccountUtils.getJwt());
        assertEquals("", AccountUtils.getRole());
        assertEquals(0, AccountUtils.getRolseSize());
        assertEquals("zhangsan", AccountUtils.getUesrName());
    }
}
