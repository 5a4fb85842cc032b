package com.rallevio.dms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.sh.common.utils.ContextHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The keywords searched on the home search screen, kept across launches: newest first, one entry
 * per keyword whatever its case, at most MAX entries.
 */
public class SearchingHistory {
    private static final int MAX = 10;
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
     * Stores list in place of what was stored. Entries go newest first (by mSearchingTime); a
     * keyword that equals a newer one ignoring case, and entries past MAX, are left out.
     */
    public void save(List<History> list) {
        List<History> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<History>() {
            @Override
            public int compare(History a, History b) {
                return Long.compare(b.mSearchingTime, a.mSearchingTime);
            }
        });
        List<History> kept = new ArrayList<>();
        Set<String> keys = new HashSet<>();
        for (History h : sorted) {
            if (kept.size() < MAX && h.mKeyWord != null && keys.add(h.mKeyWord.toLowerCase(Locale.ROOT))) {
                kept.add(h);
            }
        }
        sp().edit().putString(KEY, new Gson().toJson(kept)).apply();
    }

    public void clear() {
        sp().edit().remove(KEY).apply();
    }
}
