/*
 * Checks that SearchingHistory saves a keyword list and reads it back in the order it was given,
 * ignoring the search times.
 */
package com.rallevio.dms.utils;

import com.galnovex.sh.common.utils.ContextHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchingHistoryTest {

    @Before
    public void setUp() {
        // Gives ContextHelper the Robolectric application before each test so code that uses it
        // has a context.
        ContextHelper.init(RuntimeEnvironment.getApplication());
    }

    private static SearchingHistory.History history(String keyWord, long time) {
        SearchingHistory.History h = new SearchingHistory.History();
        h.mKeyWord = keyWord;
        h.mSearchingTime = time;
        return h;
    }

    /**
     * Reads the saved history back and keeps only the keywords, in the order read returned them.
     */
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
    public void keepsSeveralKeywordsInTheScreensOrder() {
        List<SearchingHistory.History> list = new ArrayList<>();
        // Times 1, 3, 2 would sort as S7, k2, abc, so expecting S7, abc, k2 proves the list order
        // is kept rather than time order.
        list.add(history("S7", 1));
        list.add(history("abc", 3));
        list.add(history("k2", 2));
        SearchingHistory.getInstance().save(list);
        assertEquals(Arrays.asList("S7", "abc", "k2"), stored());
    }
}
