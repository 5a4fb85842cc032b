/*
 * Robolectric tests of the question-and-answer zone: each test starts on a new Phone, logs in,
 * opens the Mine tab and reaches a screen by tapping visible labels or id names. Assertions read
 * the text dump from phone.show(), single views, ListView adapter counts, toasts and dialogs
 * through Robolectric shadows, and records in phone.server.store. Some tests edit or reroute the
 * server before acting, to reach refusal, empty-reply and paging paths. The helpers always read
 * from phone.current(), so they act on whichever screen is on top.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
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

/** The Q&A zone, reached from the Mine tab. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuestionJobsTest {

    /**
     * Created fresh before each test, so no screen or server state is shared between tests.
     */
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = new Phone();
    }

    /** Logs in as user and opens the Mine tab. */
    private Phone mine(String user) {
        return JobSteps.login(phone, user).click("tv_main_mine").waitIdle();
    }

    private Phone zone(String user) {
        // Opens the zone by tapping its label text on the Mine tab.
        return mine(user).click("问答专区").waitIdle();
    }

    private String text(int id) {
        return JobSteps.text(phone, id);
    }

    private int rows() {
        // Works only on screens that have a ListView with id listView; other screens throw.
        return ((ListView) phone.current().findViewById(R.id.listView)).getAdapter().getCount();
    }

    private List<JsonObject> stored(String list, String key, String value) {
        // Gson's get returns null for a missing key, so a record without that key makes the
        // predicate throw.
        return phone.server.store.find(list, o -> value.equals(o.get(key).getAsString()));
    }

    /** The first view of that type in the newest dialog (the comment box has no id). */
    private static <T extends View> T inDialog(Class<T> type) {
        // Searches the window of the most recently shown dialog, whatever screen is on top.
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    /**
     * Depth-first pre-order search that returns the first view of the given type, checking a group
     * itself before its children, or null if none matches.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The instanceof test in the loop condition skips the loop for leaf views, so only groups
        // are descended into.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    // The zone lists open posts (with the count) and solved ones, and shows my rank
    @Test
    public void zoneListsOpenAndSolvedPostsAndMyRank() throws Exception {
        // The open tab lists both open posts with the count 2, and each row offers the answer
        // button or the answered label.
        String s = zone("saler").show();
        assertTrue(s, s.contains("未解决(2)") && s.contains("本月分期贴息政策是什么？") && s.contains("客户总说再看看"));
        assertTrue(s, s.contains("我想回答") && s.contains("已回答"));
        assertEquals("2", text(R.id.ranking));

        // The solved tab holds one post and offers no answer button on it.
        s = phone.click("已解决").waitIdle().show();
        assertEquals(1, rows());
        assertTrue(s, s.contains("云驰 S7 的四驱系统适合雪地吗？") && !s.contains("我想回答"));
        // The solved post shows its adopted answer with a reply below it.
        s = phone.pick("listView", 0).waitIdle().show();
        assertTrue(s, s.contains("适合，配合雪地模式即可。") && s.contains("被采纳") && s.contains("张伟 : 谢谢经理！"));
        phone.back().waitIdle();
        // Still one row after coming back, so the return did not append a second copy.
        assertEquals(1, rows());
    }

    // Answer an open post, then reply to the answer and to that reply
    @Test
    public void answerPostThenReplyToAnswerAndToReply() throws Exception {
        // The answer screen shows the open post being answered, B003.
        zone("saler").click("我想回答").waitIdle();
        assertEquals("本月分期贴息政策是什么？", text(R.id.bbsContent));
        phone.type("et_remark", "贴息两年，首付三成。").click("提交").waitIdle();
        List<JsonObject> answers = stored("comments", "bbsId", "B003");
        assertEquals(1, answers.size());
        // Exactly one comment is stored for B003, with author U001.
        assertEquals("U001", answers.get(0).get("commentAuthorId").getAsString());
        String s = phone.show();
        // After submitting, the answer count reads 1 and the submit control is no longer on
        // screen.
        assertTrue(s, s.contains("问题回复(1)") && s.contains("贴息两年，首付三成。") && !s.contains("提交"));

        // Reply opens a dialog; the text is written into it and sent.
        phone.click("回复").write("补充：限指定车型").click("发送").waitIdle();
        // Replies are linked to the answer through its commentId.
        List<JsonObject> replies = stored("replies", "commentId", answers.get(0).get("commentId").getAsString());
        assertEquals(1, replies.size());
        assertTrue(phone.show().contains("张伟 : 补充：限指定车型"));

        // Tapping an existing reply opens the dialog aimed at its author, as the hint shows.
        phone.click("replyContentLayout");
        assertEquals("回复张伟", inDialog(EditText.class).getHint().toString());
        phone.write("好的").click("发送").waitIdle();
        // The new reply's quoteReplyId equals the first reply's replyId, which ties the two in the
        // stored thread.
        assertEquals(replies.get(0).get("replyId").getAsString(),
                stored("replies", "replyContent", "好的").get(0).get("quoteReplyId").getAsString());
        assertTrue(phone.show().contains("张伟 回复 张伟 : 好的"));
    }

    // Rules: an empty answer is refused, emoji are not taken, at most 200 characters; a server refusal shows
    @Test
    public void answerRulesAndRefusal() throws Exception {
        // Submitting an empty box is refused with a toast.
        zone("saler").click("我想回答").waitIdle().click("提交").waitIdle();
        assertEquals("请填写回复内容", ShadowToast.getTextOfLatestToast());
        // The whole input is dropped, including the plain character before the refused one, which
        // leaves the box empty.
        phone.type("et_remark", "好\u2600");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.et_remark));
        // 250 characters are cut to the 200 limit, so the counter shows 0 of 200 left.
        phone.type("et_remark", new String(new char[250]).replace('\0', '字'));
        assertEquals("0/200", text(R.id.tv_length));
        // None of these refused attempts stored a comment.
        assertTrue(stored("comments", "bbsId", "B003").isEmpty());

        // With B003 removed from the server the submit fails, the failure toast shows, and the
        // form stays on screen.
        phone.server.store.list("posts").remove(phone.server.store.get("posts", "bbsId", "B003"));
        phone.click("提交").waitIdle();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.show().contains("et_remark"));
    }

    // My answers page lists the posts I answered, with my rank, and opens a post's answers
    @Test
    public void myAnswersPage() throws Exception {
        String s = zone("saler").click("我的回答主页").waitIdle().show();
        assertEquals("我的回答主页", text(R.id.base_title_text));
        assertEquals("2", text(R.id.ranking));
        assertEquals(1, rows());
        assertTrue(s, s.contains("客户总说再看看，怎样邀约到店？") && s.contains("先约试驾，再谈价格。") && s.contains("0  回复"));
        s = phone.pick("listView", 0).waitIdle().show();
        // Opening the row shows the post's author, its answer count and my answer.
        assertTrue(s, s.contains("王芳") && s.contains("问题回复(1)") && s.contains("先约试驾，再谈价格。"));
    }

    // A reload on return whose reply has no data empties my answers page: no stale row, no crash on layout
    @Test
    public void myAnswersReloadWithNoDataEmptiesTheList() throws Exception {
        zone("saler").click("我的回答主页").waitIdle();
        assertEquals(1, rows());
        // From now on the my-answers request gets a null body, so the reload on return has no
        // data.
        phone.server.route("api/sale/question/myAnswer", r -> null);
        String s = phone.pick("listView", 0).waitIdle().back().waitIdle().show();
        // The old row is gone, which shows the list was cleared instead of kept as it was.
        assertFalse(s, s.contains("客户总说再看看，怎样邀约到店？"));
    }

    // Monthly rankings by three scores, an expert's page from a row, the rules page
    @Test
    public void rankingsOfAMonthAndRules() throws Exception {
        // The current month's ranking is empty until another month is chosen.
        zone("saler").click("rankingList").waitIdle();
        assertEquals(0, rows());
        // Tapping the title opens a year and month picker; after confirming, the title shows the
        // chosen month in year-month form.
        phone.click("base_title_text");
        phone.pick("year", 2024).pick("month", 5).click("确定").waitIdle();
        assertEquals("2024-05", text(R.id.base_title_text));
        String s = phone.show();
        // Each of the three boards orders the two experts by its own score, so the order of their
        // names in the dump changes as the boards switch.
        assertTrue(s, s.indexOf("陈静") < s.indexOf("张伟") && s.contains("\"15\"") && s.contains("\"12\""));
        phone.click("回答积分榜");
        s = phone.show();
        assertTrue(s, s.indexOf("张伟") < s.indexOf("陈静"));
        phone.click("采纳积分榜");
        s = phone.show();
        assertTrue(s, s.indexOf("陈静") < s.indexOf("张伟") && s.contains("\"5\""));

        // Row 0 opens that expert's page, where their rank reads 1.
        s = phone.pick("listView", 0).waitIdle().show();
        assertEquals("专家技师主页", text(R.id.base_title_text));
        assertTrue(s, s.contains("陈静") && s.contains("车型知识") && s.contains("云驰 S7 的四驱系统适合雪地吗？"));
        assertEquals("1", text(R.id.ranking));

        phone.back().click("规则").waitIdle();
        WebView web = phone.current().findViewById(R.id.webView);
        // The rules page loads its HTML through loadDataWithBaseURL, so the shadow's last loaded
        // data holds the rules text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("积分规则"));
    }

    // An unread answer to my post puts the red dot on Mine until I open the post
    @Test
    public void unreadAnswerDotUntilPostIsOpened() throws Exception {
        // Telesales has an unread answer, so the dot on Mine starts visible.
        mine("telsaler");
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.unreadView).getVisibility());
        phone.click("问答专区").waitIdle().click("客户总说再看看，怎样邀约到店？").waitIdle();
        assertTrue(phone.show().contains("先约试驾，再谈价格。"));
        phone.back().waitIdle().back().waitIdle();
        // Two backs return to Mine, whose dot is now gone after the post was opened.
        assertEquals(View.GONE, phone.current().findViewById(R.id.unreadView).getVisibility());
    }

    // The prototype pages (local sample data) from Mine "问答": Q&A home and its tabs, expert home, answer
    // details, personal and my-questions pages, the answer tips dialog
    @Test
    public void prototypePages() throws Exception {
        // Each sample page lists 6 rows from local data.
        mine("saler").click("问答").waitIdle().click("askMainBtn").waitIdle();
        assertEquals(6, rows());
        phone.click("热点");
        // The tab tap moves the underline from the recommend tab to the hot tab.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.hotspotLine).getVisibility());
        assertEquals(View.GONE, phone.current().findViewById(R.id.recommendLine).getVisibility());
        phone.back().click("expertMainBtn").waitIdle();
        assertEquals("专家技师主页", text(R.id.tv_title));
        assertEquals(6, rows());
        // The page name is the assertion message, so a failure shows which page had the wrong
        // count.
        for (String page : new String[]{"answerDetailBtn", "personalAskMainBtn", "myAskBtn"}) {
            phone.back().click(page).waitIdle();
            assertEquals(page, 6, rows());
        }
        phone.back().click("answerDialogBtn").click("confirm");
        // Confirming closes the tips dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // 干货发布: pick labels, write up to 1500 characters (no emoji), add a photo from the camera, long-press removes it
    @Test
    public void issueReleaseLabelsTextAndPhotos() throws Exception {
        // The publish screen is held in a variable so its views can still be read after the camera
        // step.
        mine("saler").click("问答").waitIdle().click("issueBtn").waitIdle();
        Activity issue = phone.current();
        phone.click("厂家政策");
        // The first view with id name in the screen turns light blue when the label is picked.
        assertEquals(issue.getResources().getColor(R.color.ask_light_blue), ((TextView) phone.current()
                .findViewById(R.id.name)).getCurrentTextColor());
        phone.type("et_remark", "本月政策汇总");
        // Six characters out of 1500 leave 1494.
        assertEquals("剩余1494", text(R.id.tv_length));
        // An input the app counts as emoji is refused with the same toast as in answers.
        phone.type("et_remark", "\uD83D\uDE00");
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());

        // The photo list starts with one cell; picking it and choosing the camera adds a photo,
        // making 2, and a long press on a photo removes it again.
        RecyclerView photos = issue.findViewById(R.id.recycler);
        phone.pick("recycler", 0).click("拍照").waitIdle();
        assertEquals(2, photos.getAdapter().getItemCount());
        phone.press("iv_image_item").waitIdle();
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    // Paging: ten posts a page; a swipe up at the end of the list adds the next page
    @Test
    public void openPostsPageOnBySwipingUp() throws Exception {
        // Eleven copies of B003 with new ids and texts join the 2 open posts, giving 13.
        JsonObject seed = phone.server.store.get("posts", "bbsId", "B003");
        for (int i = 0; i < 11; i++) {
            JsonObject p = seed.deepCopy();
            p.addProperty("bbsId", "BX" + i);
            p.addProperty("bbsContent", "问题" + i);
            phone.server.store.add("posts", p);
        }
        zone("saler");
        assertEquals("未解决(13)", text(R.id.unresolvedText));
        // Only the first page of 10 is listed.
        assertEquals(10, rows());
        ListView list = phone.current().findViewById(R.id.listView);
        // Scrolling to row 9 puts the list at its end, which the load-more swipe needs.
        list.setSelection(9);
        phone.waitIdle();
        View refresh = phone.current().findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // An upward drag from y 600 through 300 to 100 at x 100, all stamped at one time, is sent
        // to the refresh layout.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 100}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        phone.waitIdle();
        // The second page adds the remaining 3 posts: 10 plus 3 gives 13.
        assertEquals(13, rows());
    }
}
