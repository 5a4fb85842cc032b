package com.rallevio.dms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.sh.common.utils.ContextHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The keywords searched on the home search screen, kept across launches as the screen lists them.
 */
public class SearchingHistory {
    private static final String KEY = "searching_history";
    private static SearchingHistory instance;

    public static class History {
        public String mKeyWord;
        public long mSearchingTime;
    }

    public static synchronized SearchingHistory getInstance() {
        if (instance == null) {
            instance = new SearchingHistory();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return ContextHelper.getContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    /**
     * Adds the stored entries, newest first, to the end of list.
     */
    public void read(List<History> list) {
        List<History> stored = new Gson().fromJson(sp().getString(KEY, "[]"), new TypeToken<List<History>>() {
        }.getType());
        if (stored != null) {
            list.addAll(stored);
        }
    }

    /**
     * Stores list in place of what was stored.
     */
    public void save(List<History> list) {
        sp().edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    public void clear() {
        sp().edit().remove(KEY).apply();
    }
}
