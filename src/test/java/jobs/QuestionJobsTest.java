package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubphone.Phone;

/** Section J of jobs.md: the Q&A zone, reached from the Mine tab. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuestionJobsTest {

    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone();
    }

    /** Logs in as user and opens the Mine tab. */
    private Phone mine(String user) {
        return phone.launch().waitIdle().type("et_username", user).type("et_password", "123456").click("btn_login").waitIdle()
                .click("tv_main_mine").waitIdle();
    }

    private Phone zone(String user) {
        return mine(user).click("问答专区").waitIdle();
    }

    private String text(int id) {
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    private int rows(int id) {
        return ((ListView) phone.current().findViewById(id)).getAdapter().getCount();
    }

    private List<JsonObject> stored(String list, String key, String value) {
        return phone.server.store.find(list, o -> value.equals(o.get(key).getAsString()));
    }

    /** The first view of that type in the newest dialog (the comment box, the month picker have no ids). */
    private static <T extends View> T inDialog(Class<T> type) {
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    // J1: the zone lists open posts (with the count) and solved ones, and shows my rank
    @Test
    public void zoneListsOpenAndSolvedPostsAndMyRank() throws Exception {
        String s = zone("saler").show();
        assertTrue(s, s.contains("未解决(2)") && s.contains("本月分期贴息政策是什么？") && s.contains("客户总说再看看"));
        assertTrue(s, s.contains("我想回答") && s.contains("已回答"));
        assertEquals("2", text(R.id.ranking));

        s = phone.click("已解决").waitIdle().show();
        assertEquals(1, rows(R.id.listView));
        assertTrue(s, s.contains("云驰 S7 的四驱系统适合雪地吗？") && !s.contains("我想回答"));
        s = phone.pick("listView", 0).waitIdle().show();
        assertTrue(s, s.contains("适合，配合雪地模式即可。") && s.contains("被采纳") && s.contains("张伟 : 谢谢经理！"));
        phone.back().waitIdle();
        assertEquals(1, rows(R.id.listView));
    }

    // J1 paging: ten posts a page; a swipe up at the end of the list adds the next page
    @Test
    public void openPostsPageOnBySwipingUp() throws Exception {
        JsonObject seed = phone.server.store.get("posts", "bbsId", "B003");
        for (int i = 0; i < 11; i++) {
            JsonObject p = seed.deepCopy();
            p.addProperty("bbsId", "BX" + i);
            p.addProperty("bbsContent", "问题" + i);
            phone.server.store.add("posts", p);
        }
        zone("saler");
        assertEquals("未解决(13)", text(R.id.unresolvedText));
        assertEquals(10, rows(R.id.listView));
        ListView list = phone.current().findViewById(R.id.listView);
        list.setSelection(9);
        phone.waitIdle();
        View refresh = phone.current().findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        phone.waitIdle();
        assertEquals(13, rows(R.id.listView));
    }
}
