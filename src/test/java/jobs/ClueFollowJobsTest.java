/*
 * Robolectric tests that sign in through a stubbed phone as a telesales or sales user, drive lead
 * follow-up screens by view id and list position, and check the outcome both on screen and in the
 * stub server's store. Every test starts with login, directly or through openSunHaoPlan, because
 * login sets the shared phone field that every helper reads. Results are read back from the clues
 * and records collections. Plan times are compared to the current clock within a window or at
 * minute precision, since the app and the test read the clock at slightly different moments.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.activity.ClearThreadActivity;
import com.rallevio.dms.ui.activity.EffectiveActivity;
import com.rallevio.dms.ui.activity.MainActivity;
import com.rallevio.dms.ui.activity.SaleThreadDetailsActivity;
import com.rallevio.dms.ui.activity.SaleThreadFollowActivity;
import com.rallevio.dms.ui.activity.SaleThreadFollowPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubphone.Phone;
import stubserver.Store;

/** The consultants' lead jobs: follow-up lists and the outcomes of a lead's follow-up. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClueFollowJobsTest {
    /**
     * Milliseconds per day: 24 × 60 × 60 × 1000 = 86,400,000. It is a long, so days * DAY in
     * inDays is computed in long arithmetic.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Only login sets this field, and every helper below reads it, so calling a helper before
     * login dereferences null.
     */
    private Phone phone;

    /**
     * Returns the phone as well as storing it, so a test can chain its first steps straight off
     * login.
     */
    private Phone login(String user) throws IOException {
        return phone = JobSteps.login(user);
    }

    /**
     * Finds the lead whose clueRecordId equals id in the stub server's clues collection, so a test
     * can check what the app's requests left there.
     */
    private JsonObject clue(String id) {
        return phone.server.store.byId("clues", "clueRecordId", id);
    }

    private String text(int id) {
        return JobSteps.text(phone, id);
    }

    /**
     * Counts the items in the recycle_follow_up list of the current screen. On a screen without
     * that view, findViewById gives null and getAdapter then throws.
     */
    private int rows() {
        return ((RecyclerView) phone.current().findViewById(R.id.recycle_follow_up)).getAdapter().getItemCount();
    }

    /** The next follow-up the app plans for a level: now plus the level's limit in days, as the picker shows it. */
    private static String inDays(int days) {
        // For example, inDays(3) adds 259,200,000 ms to now. The result is formatted to the minute
        // so it can equal the text view, which shows no seconds.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + days * DAY));
    }

    private static void near(long expected, long actual) {
        // Accepts a difference of under 120,000 ms, two minutes, either way, because the app
        // stamps planExec at its own moment rather than at the test's currentTimeMillis call.
        assertTrue(actual + " not near " + expected, Math.abs(expected - actual) < 120_000);
    }

    /** TELSALER home, lead 孙浩 (level A) from the follow-up list. */
    private void openSunHaoPlan() throws IOException {
        // Position 1 of the home follow-up list depends on the seeded order, and the two
        // assertions fail fast if that order changes.
        login("telsaler").pick("lv_gen_jin_n", 1).waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowPlanActivity);
        assertEquals("孙浩", text(R.id.tv_customer_name));
    }

    @Test
    public void followPlanKeepsTheLeadWithTheNextPlanOfItsLevel() throws IOException {
        openSunHaoPlan();
        // A record has to be typed before continue; with one, continue opens the effective screen
        // and no request is sent yet.
        phone.type("et_sale_thread_follow", "客户说周末到店").click("tv_continue").waitIdle();
        assertTrue(phone.current() instanceof EffectiveActivity);
        // level A: the next follow-up is due in 3 days
        assertEquals(inDays(3), text(R.id.tv_next_follow_time));
        assertEquals("常规跟进", text(R.id.tv_thread_follow_type));
        phone.click("tv_confirm").waitIdle();

        assertTrue(phone.current() instanceof MainActivity);
        // Read from the store, not the screen: the status stays 6, planExec lands 3 × 86,400,000
        // ms after now, and the track and action codes come from the saved request.
        JsonObject c = clue("CL001");
        assertEquals("6", Store.str(c, "clueStatus"));
        near(System.currentTimeMillis() + 3 * DAY, Store.num(c, "planExec"));
        assertEquals("05", Store.str(c, "trackType"));
        assertEquals("01", Store.str(c, "actionType"));
        // Exactly one record with this memo on CL001 shows that a single follow-up record was
        // saved.
        assertTrue(phone.server.store.find("records", r -> "客户说周末到店".equals(Store.str(r, "memo"))
                && "CL001".equals(Store.str(r, "businessId"))).size() == 1);
        // Back on the home screen, the counter next to the follow-up list reads 1 after this
        // follow-up.
        assertEquals("1", text(R.id.tv_gen_jin_n));
    }

    @Test
    public void followPlanNeedsARecordBeforeAnyOutcome() throws IOException {
        openSunHaoPlan();
        // An empty record is refused by a dialog on continue, and ll_sure closes it so the defeat
        // button can be tried the same way.
        phone.click("tv_continue");
        assertTrue(phone.show().contains("跟进记录不能为空"));
        phone.click("ll_sure").click("tv_defeat");
        assertTrue(phone.show().contains("跟进记录不能为空"));
        assertTrue(phone.current() instanceof SaleThreadFollowPlanActivity);
        // The stored status is still 6, so neither button changed the lead.
        assertEquals("6", Store.str(clue("CL001"), "clueStatus"));
    }

    @Test
    public void followPlanTakesACarTypeWithAnyOuterColour() throws IOException {
        openSunHaoPlan();
        // Series 0, then type 0; ll_anyway skips the outer colour choice and returns to the plan
        // screen with the type filled in.
        phone.click("rl_car_index").waitIdle().pick("lv_series", 0).waitIdle().pick("lv_car_type", 0).waitIdle()
                .click("ll_anyway").waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowPlanActivity);
        assertEquals("云驰 S5 1.5T 舒适版", text(R.id.tv_intention_car_type));
    }

    @Test
    public void defeatRequestWaitsForTheManagers() throws IOException {
        openSunHaoPlan();
        phone.type("et_sale_thread_follow", "已买别家").click("tv_defeat").waitIdle();
        // Picking a reason while the remark is empty only shows a toast and leaves the status at
        // 6. The same pick is repeated after the remark is typed.
        phone.pick("lv_defeat_reason", 0).waitIdle();
        assertEquals("请输入战败备注", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Store.str(clue("CL001"), "clueStatus"));

        phone.type("remark", "已在别家下订").pick("lv_defeat_reason", 0).waitIdle();
        assertEquals("线索申请战败成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = clue("CL001");
        assertEquals("8", Store.str(c, "clueStatus"));
        // The stored remark is the chosen reason's label, a space, then the typed remark.
        assertEquals("已购竞品 已在别家下订", Store.str(c, "defeateRemark"));
        // Exactly two notices with this title are created for the one request.
        assertEquals(2, phone.server.store.find("notices", n -> "线索战败申请".equals(Store.str(n, "title"))).size());
        // the consultant sees the request on the lead, without the managers' approve and reject buttons
        assertTrue(phone.current() instanceof SaleThreadDetailsActivity);
        assertEquals("战败申请", text(R.id.manager_thread_record_tv_track_type));
        assertEquals(View.GONE, phone.current().findViewById(R.id.ll_btns).getVisibility());
    }

    @Test
    public void cleanUpLeadFollowedAsEffective() throws IOException {
        // Position 0 of the clean-up list on the home screen is CL003, a level-B lead, so its next
        // plan is 7 days out.
        login("telsaler").pick("lv_record_thread", 0).waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowActivity);
        assertEquals("吴磊", text(R.id.tv_customer_name));
        phone.type("et_sale_thread_follow", "有购车意向").click("tv_effective").waitIdle();
        // level B: due in 7 days
        assertEquals(inDays(7), text(R.id.tv_next_follow_time));
        phone.click("tv_confirm").waitIdle();

        assertTrue(phone.current() instanceof MainActivity);
        JsonObject c = clue("CL003");
        assertEquals("6", Store.str(c, "clueStatus"));
        near(System.currentTimeMillis() + 7 * DAY, Store.num(c, "planExec"));
        // The home clean-up counter drops to 0 once its only pending lead has been followed.
        assertEquals("0", text(R.id.tv_thread));
    }

    @Test
    public void cleanUpLeadTakesACarTypeWithAnyOuterColour() throws IOException {
        // The same car-type pick as on the plan screen, reached here through the clean-up list,
        // checks that the follow screen also keeps the chosen type.
        login("telsaler").click("ll_thread").waitIdle().pick("recycle_follow_up", 0).waitIdle();
        phone.click("rl_car_index").waitIdle().pick("lv_series", 0).waitIdle().pick("lv_car_type", 0).waitIdle()
                .click("ll_anyway").waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowActivity);
        assertEquals("云驰 S5 1.5T 舒适版", text(R.id.tv_intention_car_type));
    }

    @Test
    public void invalidLeadLeavesTheCleanUpList() throws IOException {
        login("telsaler").click("ll_thread").waitIdle().pick("recycle_follow_up", 0).waitIdle();
        assertEquals("吴磊", text(R.id.tv_customer_name));
        phone.type("et_sale_thread_follow", "空号").click("tv_invaild").waitIdle();
        // Picking an invalid reason sends the request at once; no confirm step follows.
        phone.pick("lv_invalid_reason", 0).waitIdle();

        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = clue("CL003");
        // The status moves to 2, and one record holds both the reason label in activeMemo and the
        // typed text in memo.
        assertEquals("2", Store.str(c, "clueStatus"));
        assertEquals(1, phone.server.store.find("records", r -> "CL003".equals(Store.str(r, "businessId"))
                && "空号错号".equals(Store.str(r, "activeMemo")) && "空号".equals(Store.str(r, "memo"))).size());
        assertTrue(phone.current() instanceof ClearThreadActivity);
        // The app returns to the clean-up list, which is now empty, and its today tab counts 0.
        assertEquals(0, rows());
        assertEquals("今日任务(0)", text(R.id.radio_button_today));
    }

    @Test
    public void undeterminedLeadNeedsAReason() throws IOException {
        login("telsaler").pick("lv_record_thread", 0).waitIdle();
        phone.type("et_sale_thread_follow", "客户犹豫").click("tv_undetermined").waitIdle();
        // Taken before confirm so the stored planExec, formatted the same way, can be compared
        // with the time the screen offered.
        String next = text(R.id.tv_next_follow_time);
        phone.click("tv_confirm");
        assertTrue(phone.show().contains("待定原因不能为空"));
        // Position 1 of the mode list is the reason whose label, checked below, appears in the
        // reason field.
        phone.click("ll_sure").click("ll_undetermined_reason").waitIdle().pick("lv_thread_follow_mode", 1).waitIdle();
        assertEquals("客户犹豫", text(R.id.tv_undetermined_reason));
        phone.click("tv_confirm").waitIdle();

        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = clue("CL003");
        // The undetermined path stores status 7 and trackType 08, where the effective path stores
        // 6 and 05.
        assertEquals("7", Store.str(c, "clueStatus"));
        assertEquals("08", Store.str(c, "trackType"));
        assertEquals(next, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Store.num(c, "planExec"))));
        assertTrue(phone.current() instanceof MainActivity);
    }

    @Test
    public void netFollowUpPlanTabsCountAndFilter() throws IOException {
        login("telsaler").click("ll_gen_jin_n").waitIdle();
        // The unfiltered list shows 2 rows, which equals the tab counts 1 + 1 + 0. Each tab then
        // filters to its own rows.
        assertEquals("逾期(1)", text(R.id.radio_button_over));
        assertEquals("今日(1)", text(R.id.radio_button_today));
        assertEquals("将来(0)", text(R.id.radio_button_future));
        assertEquals(2, rows());
        phone.click("radio_button_over").waitIdle();
        assertEquals(1, rows());
        assertEquals("周婷", text(R.id.follow_up_record_item_name));
        phone.click("radio_button_today").waitIdle().pick("recycle_follow_up", 0).waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowPlanActivity);
        assertEquals("孙浩", text(R.id.tv_customer_name));
    }

    @Test
    public void cleanUpListCountsOverdueTasksAsToday() throws IOException {
        login("telsaler").click("ll_thread").waitIdle();
        // 吴磊 was due yesterday and still counts among today's tasks
        assertEquals("今日任务(1)", text(R.id.radio_button_today));
        // The future tab counts 0, and switching to it empties the list.
        assertEquals("明日任务(0)", text(R.id.radio_button_future));
        assertEquals("吴磊", text(R.id.follow_up_record_item_name));
        phone.click("radio_button_future").waitIdle();
        assertEquals(0, rows());
    }

    @Test
    public void salesFollowUpPlanListsLeadsAndChances() throws IOException {
        // Three rows, one in each tab (1 + 1 + 1). The one future row is a lead rather than a
        // chance, as its tag shows.
        login("saler").click("ll_gen_jin_s").waitIdle();
        assertEquals("逾期(1)", text(R.id.radio_button_over));
        assertEquals("今日(1)", text(R.id.radio_button_today));
        assertEquals("将来(1)", text(R.id.radio_button_future));
        assertEquals(3, rows());
        phone.click("radio_button_future").waitIdle();
        assertEquals(1, rows());
        assertEquals("线索", text(R.id.follow_up_record_tv_chance));
        phone.pick("recycle_follow_up", 0).waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowPlanActivity);
        assertEquals("何敏", text(R.id.tv_customer_name));
        // Opening the plan from this list must not leave the screen showing the no-data text.
        assertFalse(phone.show().contains("暂无数据显示"));
    }
}
