package com.rallevio.dms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the end time of a running verification-code countdown per screen (key), so reopening the
 * screen resumes it. 0 means no countdown.
 */
public class StatusRecordBiz {
    private final SharedPreferences sp;

    public StatusRecordBiz(Activity activity) {
        sp = activity.getApplicationContext().getSharedPreferences("status_record", Context.MODE_PRIVATE);
    }

    public void setEndTime(long endTime, String key) {
        sp.edit().putLong(key, endTime).apply();
    }

    public long getEndTime(String key) {
        return sp.getLong(key, 0);
    }
}
