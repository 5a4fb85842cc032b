package com.rallevio.dms.utils;

import com.galnovex.sh.common.utils.ContextHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchingHistoryTest {

    @Before
    public void setUp() {
        ContextHelper.init(RuntimeEnvironment.getApplication());
    }

    private static SearchingHistory.History history(String keyWord, long time) {
        SearchingHistory.History h = new SearchingHistory.History();
        h.mKeyWord = keyWord;
        h.mSearchingTime = time;
        return h;
    }

    private static List<String> stored() {
        List<SearchingHistory.History> read = new ArrayList<>();
        SearchingHistory.getInstance().read(read);
        List<String> keys = new ArrayList<>();
        for (SearchingHistory.History h : read) {
            keys.add(h.mKeyWord);
        }
        return keys;
    }

    @Test
    public void keepsTheTenNewestKeywordsOncePerKeywordUntilCleared() {
        List<SearchingHistory.History> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(history("k" + i, i));
        }
        list.add(history("K12", 5));
        list.add(history("abc", 20));
        SearchingHistory.getInstance().save(list);

        List<String> keys = stored();
        assertEquals(10, keys.size());
        assertEquals("abc", keys.get(0));
        assertEquals("k12", keys.get(1));
        assertEquals("k4", keys.get(9));

        SearchingHistory.getInstance().clear();
        assertEquals(0, stored().size());
    }
}
