package com.rallevio.dms.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatusRecordBizTest {

    @Test
    public void countdownEndSurvivesTheScreenPerKeyUntilReset() {
        long end = System.currentTimeMillis() + 60 * 1000;
        new StatusRecordBiz(Robolectric.buildActivity(Activity.class).get()).setEndTime(end, "FindThePassWordActivity");

        StatusRecordBiz reopened = new StatusRecordBiz(Robolectric.buildActivity(Activity.class).get());
        assertEquals(end, reopened.getEndTime("FindThePassWordActivity"));
        assertEquals(0, reopened.getEndTime("VerifyIdCardActivity"));

        reopened.setEndTime(0, "FindThePassWordActivity");
        assertEquals(0, reopened.getEndTime("FindThePassWordActivity"));
    }
}
