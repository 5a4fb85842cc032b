/*
 * Robolectric tests that log in as each role on a new Phone through JobSteps.login and check that
 * role's home screen, home search, notice centre and Mine tab. The private helpers always read
 * from phone.current(), so each one inspects whatever screen is on top after the last step. Views
 * are found by resource id for assertions and by id name or label text for taps and picks. Several
 * tests edit phone.server.store mid-test and then leave and return to a screen, so the assertions
 * that follow only pass if that screen fetched its data again.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenvilio.extend.ui.im.CollectActivity;
import com.fenvilio.extend.ui.mine.MarketingReportAcyivity;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.activity.ChanceDetailsActivity;
import com.rallevio.dms.ui.activity.ChanceFollowDetailsActivity;
import com.rallevio.dms.ui.activity.ClearThreadActivity;
import com.rallevio.dms.ui.activity.CreatSaleThreadActivity;
import com.rallevio.dms.ui.activity.CustomerRegisterActivity;
import com.rallevio.dms.ui.activity.DistributeThreadActivity;
import com.rallevio.dms.ui.activity.FlowListActivity;
import com.rallevio.dms.ui.activity.HomeSearchActivity;
import com.rallevio.dms.ui.activity.ManagerInventoryActivity;
import com.rallevio.dms.ui.activity.ManagerOrderActivity;
import com.rallevio.dms.ui.activity.ManagerSaleChanceActivity;
import com.rallevio.dms.ui.activity.ManagerThreadActivity;
import com.rallevio.dms.ui.activity.MsgActivity;
import com.rallevio.dms.ui.activity.NetsFollowUpPlanActivity;
import com.rallevio.dms.ui.activity.ReceptionListActivity;
import com.rallevio.dms.ui.activity.SaleThreadDetailsActivity;
import com.rallevio.dms.ui.activity.SaleThreadFollowPlanActivity;
import com.rallevio.dms.ui.activity.SaleVisitDetailsActivity;
import com.rallevio.dms.ui.activity.SalesFollowUpPlanActivity;
import com.rallevio.dms.ui.activity.SalesVisitActivity;
import com.rallevio.dms.ui.activity.SettingAllocationRulesActivity;
import com.rallevio.dms.ui.activity.TestDriverDetailsActivity;
import com.rallevio.dms.ui.activity.TransferClientActivity;
import com.rallevio.dms.ui.activity.TransferThreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;

import stubphone.Phone;
import stubserver.Store;

/** The role homes, the home search, the notice centre and the Mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest {
    /**
     * Set by login and read by every helper, so each test must call login before any other helper.
     */
    private Phone phone;

    /**
     * Replaces any earlier phone with a freshly launched and logged-in one.
     */
    private void login(String user) throws IOException {
        phone = JobSteps.login(user);
    }

    /**
     * Looks only in the activity now on top, so it returns null when that screen's layout has no
     * such id.
     */
    private View view(int id) {
        return phone.current().findViewById(id);
    }

    /**
     * Throws if the id is missing from the current screen or names a view that is not a TextView.
     */
    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * False both when the id is absent from the current screen and when the view or any ancestor
     * is hidden, so a test can assert that another role's blocks are not shown without a null
     * check.
     */
    private boolean shown(int id) {
        return view(id) != null && view(id).isShown();
    }

    /**
     * Counts adapter items rather than laid-out children, so rows scrolled off screen still count.
     */
    private int rows(int list) {
        return ((AdapterView<?>) view(list)).getAdapter().getCount();
    }

    /**
     * Tests edit these records directly and then make the app reload to see the change.
     */
    private Store store() {
        return phone.server.store;
    }

    /** Taps the view, checks the screen it opens, and goes back (the next waitIdle lets the home settle). */
    private void opens(String tap, Class<?> screen) {
        // The wait lets the tapped row's new activity start before its class is compared.
        phone.click(tap).waitIdle();
        // Exact class equality, so a subclass of the expected screen would fail here.
        assertEquals(screen, phone.current().getClass());
        phone.back();
    }

    private void search(String keyword) {
        // The search runs from the keyboard action on the box, not from a button.
        phone.type("edit_search_flow", keyword).enter("edit_search_flow");
        phone.waitIdle();
    }

    /**
     * Consultant home: the four consultant blocks are shown and the telesales blocks are hidden,
     * each block opens its screen, and a changed walk-in shows up once the home reloads.
     */
    @Test
    public void salerWorkbenchShowsHisQueuesOpensTheirScreensAndReloads() throws IOException {
        login("saler");
        // Reception, follow-up, visit and test-drive blocks must all be visible for this role.
        assertTrue(shown(R.id.ll_jie_dai) && shown(R.id.ll_gen_jin_s) && shown(R.id.ll_hui_fang) && shown(R.id.ll_test_driver));
        // The clue and telesales follow-up blocks belong to another role and must not be visible
        // here.
        assertFalse(shown(R.id.ll_thread) || shown(R.id.lv_record_thread) || shown(R.id.lv_gen_jin_n));
        assertEquals("2", text(R.id.tv_jie_dai_n)); // PF001, PF002: his walk-ins not finished
        assertEquals("3", text(R.id.tv_gen_jin_s)); // P001, P002, CL008
        assertEquals("2", text(R.id.tv_sale_visit_num));
        assertEquals("林峰", text(R.id.tv_test_driver_customer_name));
        // The banner counts today's follow-up tasks.
        assertEquals("您今天有2条跟进任务", text(R.id.st_tongzhi));
        opens("ll_jie_dai", FlowListActivity.class);
        opens("ll_gen_jin_s", SalesFollowUpPlanActivity.class);
        opens("ll_hui_fang", SalesVisitActivity.class);
        opens("ll_test_driver", TestDriverDetailsActivity.class);
        // Row 0 of the follow list opens the chance follow details screen.
        phone.pick("lv_record_follow", 0).waitIdle();
        assertEquals(ChanceFollowDetailsActivity.class, phone.current().getClass());
        // Each back waits before the next pick so the home is on top again when the pick runs.
        phone.back().waitIdle().pick("lv_record_sale_visit", 0).waitIdle();
        assertEquals(SaleVisitDetailsActivity.class, phone.current().getClass());
        phone.back().waitIdle();

        // a walk-in leaves meanwhile; back from the notice centre the home reloads on CART_BROADCAST
        store().get("receptions", "passengerFlowId", "PF001").addProperty("finish", "1");
        phone.click("spread_msg").waitIdle().back().waitIdle();
        assertEquals("1", text(R.id.tv_jie_dai_n));
        // The list itself, not only the counter, now holds the single unfinished walk-in.
        assertEquals(1, rows(R.id.lv_jie_thread));
    }

    /** Saving a walk-in from the home reloads it twice at once (save, then the screen's stop): each row once. */
    @Test
    public void salerSavesWalkInAndHomeListsEachRowOnce() throws IOException {
        login("saler");
        phone.pick("lv_jie_thread", 0).waitIdle().type("et_user_name", "赵六").type("et_phone", "13900000288")
                .click("rl_car_index").waitIdle().pick("lv_series", 2).waitIdle().click("ll_anyway").waitIdle()
                .click("flow_add_ll_three").waitIdle();
        // With rows appended on each reload these would read 4 and 6; the expected 2 and 3 show
        // the lists were replaced, not extended.
        assertEquals(2, rows(R.id.lv_jie_thread));
        assertEquals(3, rows(R.id.lv_record_follow));
    }

    @Test
    public void salerReadsHisFollowUpNoticeAndFindsHisMineEntries() throws IOException {
        // Consultant notice centre and Mine tab: reading a notice marks it read on the server and
        // hides its dot, and Mine lists only the consultant's entries.
        login("saler");
        phone.click("spread_msg").waitIdle();
        // findViewById on the list returns the first matching descendant, so this checks the red
        // dot of the first notice row.
        assertTrue(view(R.id.recycle_msg).findViewById(R.id.fl_red_point).isShown());
        phone.pick("recycle_msg", 0).waitIdle(); // type 401: his follow-up plan
        assertEquals(SalesFollowUpPlanActivity.class, phone.current().getClass());
        // The server record of the notice now has readStatus 1.
        assertEquals(1, Store.num(store().get("notices", "id", "N001"), "readStatus"));
        phone.back().waitIdle();
        // Back on the centre the dot is hidden, so the list was redrawn from the read state.
        assertFalse(view(R.id.recycle_msg).findViewById(R.id.fl_red_point).isShown());

        // The first back leaves the follow-up plan screen, the second leaves the notice centre for
        // the home, where the Mine tab is tapped.
        phone.back().waitIdle().click("tv_main_mine").waitIdle();
        assertEquals("张伟", text(R.id.tv_user_name));
        assertEquals("V1", text(R.id.tv_version));
        assertEquals("销售顾问", text(R.id.tv_user_role));
        assertTrue(shown(R.id.ll_marketing_report) && shown(R.id.ll_my_collection));
        // The director block, clue rule text, role badge and unread marker are not visible for
        // this role.
        assertFalse(shown(R.id.ll_director) || shown(R.id.tv_clue) || shown(R.id.mine_iv_approle) || shown(R.id.unreadView));
        opens("ll_my_collection", CollectActivity.class);
        phone.click("ll_marketing_report").waitIdle();
        assertEquals(MarketingReportAcyivity.class, phone.current().getClass());
        // The default is true, so this passes only if the screen was started with the extra set to
        // false.
        assertFalse(phone.current().getIntent().getBooleanExtra("IS_MANAGER_SALES_NAME", true));
    }

    @Test
    public void salerSearchesCustomersAndKeepsTheKeyword() throws IOException {
        login("saler");
        phone.click("edit_search_client").waitIdle();
        search("139");
        assertTrue(shown(R.id.ll_chance_title) && shown(R.id.ll_clue_title));
        // The history list is hidden while results are shown.
        assertFalse(shown(R.id.ll_thread_title) || shown(R.id.ll_search_history));
        assertEquals(2, rows(R.id.lv_chance)); // his chances P001, P002
        assertEquals(1, rows(R.id.lv_clue)); // his clue CL008
        phone.pick("lv_chance", 0).waitIdle();
        assertEquals(ChanceDetailsActivity.class, phone.current().getClass());
        phone.back().waitIdle().pick("lv_clue", 0).waitIdle();
        // The clue row passes the clue's id to the screen it opens.
        assertEquals("CL008", phone.current().getIntent().getStringExtra("id"));
        // Tapping the section header opens the full chance list and hands it the keyword.
        phone.back().waitIdle().click("ll_chance").waitIdle();
        assertEquals(ManagerSaleChanceActivity.class, phone.current().getClass());
        assertEquals("139", phone.current().getIntent().getStringExtra("search"));

        // the keyword is kept: the next search screen lists it and searches it again when tapped
        phone.back().waitIdle().back().waitIdle().click("iv_home_search").waitIdle();
        assertEquals(1, rows(R.id.lv_history_search));
        phone.pick("lv_history_search", 0).waitIdle();
        // Picking a history row puts its keyword back in the box and reruns the search, giving the
        // same 2 chances as before.
        assertEquals("139", text(R.id.edit_search_flow));
        assertEquals(2, rows(R.id.lv_chance));
        // The box is cleared first, then the delete-all control empties the history list.
        phone.type("edit_search_flow", "").click("tv_delete_all_history").waitIdle();
        assertEquals(0, rows(R.id.lv_history_search));
    }

    @Test
    public void telesalesWorkbenchNoticeSearchAndMine() throws IOException {
        login("telsaler");
        assertTrue(shown(R.id.ll_thread) && shown(R.id.ll_gen_jin_n));
        // None of the consultant blocks or lists may be visible for telesales.
        assertFalse(shown(R.id.ll_jie_dai) || shown(R.id.lv_jie_thread) || shown(R.id.lv_record_follow)
                || shown(R.id.lv_record_sale_visit) || shown(R.id.ll_test_driver));
        assertEquals("2", text(R.id.tv_gen_jin_n)); // CL001, CL002 due by today
        assertEquals("1", text(R.id.tv_thread)); // CL003 to clean up
        opens("ll_thread", ClearThreadActivity.class);
        opens("ll_gen_jin_n", NetsFollowUpPlanActivity.class);
        phone.pick("lv_gen_jin_n", 0).waitIdle();
        assertEquals(SaleThreadFollowPlanActivity.class, phone.current().getClass());
        // The same type 401 notice that opens the consultant's plan screen opens the telesales
        // plan screen here.
        phone.back().waitIdle().click("spread_msg").waitIdle().pick("recycle_msg", 0).waitIdle();
        assertEquals(NetsFollowUpPlanActivity.class, phone.current().getClass()); // her type 401 notice

        // she searches clues: four of hers match, three are shown
        phone.back().waitIdle().back().waitIdle().click("iv_home_search").waitIdle();
        search("139");
        assertTrue(shown(R.id.ll_thread_title));
        // Only the clue section is visible for this role.
        assertFalse(shown(R.id.ll_chance_title) || shown(R.id.ll_clue_title));
        assertEquals(3, rows(R.id.lv_thread));
        phone.pick("lv_thread", 0).waitIdle();
        assertEquals(SaleThreadDetailsActivity.class, phone.current().getClass());
        // The clue section header opens the clue management list.
        phone.back().waitIdle().click("ll_thread").waitIdle();
        assertEquals(ManagerThreadActivity.class, phone.current().getClass());
        phone.back().waitIdle();
        // A keyword with no match empties the clue list and brings the history section back into
        // view.
        search("无此客户");
        assertEquals(0, rows(R.id.lv_thread));
        assertTrue(shown(R.id.ll_search_history));

        // Mine: no report, collection or director block; an answer to her question is unread
        phone.back().waitIdle().click("tv_main_mine").waitIdle();
        assertFalse(shown(R.id.ll_marketing_report) || shown(R.id.ll_my_collection) || shown(R.id.ll_director));
        // The unread marker is visible because an answer to her question has not been read.
        assertTrue(shown(R.id.unreadView));
    }

    @Test
    public void receptionistHomeListsTodaysWalkInsAndOpensRegistration() throws IOException {
        login("reception");
        assertEquals("2", text(R.id.tv_jie_dai_n));
        assertEquals("暂无未读通知", text(R.id.st_tongzhi));
        phone.pick("lv_jie_thread", 1).waitIdle(); // newest first: PF002 at 11:00, then PF001 林峰
        assertEquals(CustomerRegisterActivity.class, phone.current().getClass());
        // Registration receives the picked walk-in's id as an intent extra.
        assertEquals("PF001", phone.current().getIntent().getStringExtra("passengerFlowId"));
        phone.back().waitIdle();
        opens("ll_jie_dai", ReceptionListActivity.class);
        // This entry opens the registration screen as well.
        opens("tv_chance_follow_defeat", CustomerRegisterActivity.class);

        // Removing N003 from the server leaves no notices for the centre to list.
        store().list("notices").remove(store().get("notices", "id", "N003"));
        phone.click("spread_msg").waitIdle();
        assertEquals("暂无通知内容", text(R.id.tv_no_info));
        phone.back().waitIdle().click("tv_main_mine").waitIdle();
        assertFalse(shown(R.id.ll_marketing_report) || shown(R.id.ll_my_collection) || shown(R.id.ll_director));
    }

    @Test
    public void managerHomeCountsTheTeamOpensTheTeamScreensAndSearches() throws IOException {
        login("manager");
        // Only the start of the report line is fixed, so the figures after the clue count can
        // vary.
        assertTrue(text(R.id.tv_home_report).startsWith("线索 8"));
        assertEquals("待分配线索 2", text(R.id.tv_home_distribute)); // CL005, CL006
        // The space between the two counts is a full-width one, so an ordinary space would not
        // match.
        assertEquals("当前机会 3　订单 3", text(R.id.tv_home_project_num));
        assertTrue(text(R.id.tv_home_notice).contains("李娜申请战败：马超"));
        assertTrue(text(R.id.tv_home_retain).contains("张伟 线索"));
        opens("tv_home_distribute_thread", DistributeThreadActivity.class);
        opens("tv_home_transfer_thread", TransferThreadActivity.class);
        opens("tv_home_transfer_client", TransferClientActivity.class);
        opens("tv_home_inventory", ManagerInventoryActivity.class);
        opens("tv_home_order", ManagerOrderActivity.class);
        opens("tv_home_thread", ManagerThreadActivity.class);
        opens("tv_home_sale_chance", ManagerSaleChanceActivity.class);
        opens("tv_home_add_thread", CreatSaleThreadActivity.class);

        // the manager searches all customers: each section shows three of its matches
        phone.click("tv_home_search").waitIdle();
        assertEquals(HomeSearchActivity.class, phone.current().getClass());
        search("139");
        assertEquals(3, rows(R.id.lv_chance));
        assertEquals(3, rows(R.id.lv_clue));

        // a follow-up plan notice opens nothing for a manager; a chance notice shows its customer
        store().add("notices", Store.obj("id", "N900", "userId", "U005", "title", "跟进提醒", "content", "跟进提醒",
                "businessType", "401", "checkDetail", "0", "createOn", Store.now(), "readStatus", 0));
        phone.back().waitIdle().click("tv_home_notice").waitIdle().pick("recycle_msg", 0).waitIdle();
        assertEquals(MsgActivity.class, phone.current().getClass());
        // The screen dump has no popup section, so a plan notice opened nothing for a manager.
        assertFalse(phone.show().contains("-- popup"));
        phone.pick("recycle_msg", 1).waitIdle();
        String popup = phone.show();
        // The popup shows the chance heading and the customer's name and phone padded with four
        // spaces.
        assertTrue(popup.contains("\"机会信息:\"") && popup.contains("\"马超    13900000204\""));
        // Tapping the popup button by its label opens the chance details for project P004.
        phone.click("机会明细").waitIdle();
        assertEquals(ChanceDetailsActivity.class, phone.current().getClass());
        assertEquals("P004", phone.current().getIntent().getStringExtra("projectId"));
    }

    @Test
    public void directorHomeReloadsAfterADistributionSearchesAllCluesAndSeesTheRule() throws IOException {
        login("director");
        assertEquals("待分配线索 2", text(R.id.tv_home_distribute));
        // No null check, so this needs the view to exist in the layout while being hidden.
        assertFalse(view(R.id.tv_home_sale_chance).isShown()); // the chance list serves consultants and the sales manager
        // Opens the distribution list, selects its first clue and starts distributing it.
        phone.click("tv_home_distribute_thread").waitIdle().pick("distribute_thread_rv", 0).click("tv_distribute").waitIdle();
        // Chooses the first salesperson, distributes, and confirms the alert, which takes the
        // pending count from 2 to 1.
        phone.pick("lv_sales", 0).click("tv_distribute").click("common_alert_pos").waitIdle();
        assertEquals("待分配线索 1", text(R.id.tv_home_distribute)); // reloaded on HOME_FRAGMENT

        phone.click("tv_home_search").waitIdle();
        search("钱进");
        assertTrue(shown(R.id.ll_thread_title));
        assertEquals(1, rows(R.id.lv_thread)); // an undistributed clue: the director sees all

        phone.back().waitIdle().click("tv_main_mine").waitIdle();
        assertFalse(shown(R.id.ll_marketing_report) || shown(R.id.ll_my_collection));
        // A dealer clueDistribution of "0" shows manual allocation.
        assertEquals("手动分配", text(R.id.tv_clue));
        phone.click("ll_director").waitIdle();
        assertEquals(SettingAllocationRulesActivity.class, phone.current().getClass());
        // The rule screen receives the current state as the extra "0".
        assertEquals("0", phone.current().getIntent().getStringExtra("clueState"));
        // Setting the dealer to "1" on the server should turn the label to automatic when Mine
        // reloads after back.
        store().get("dealers", "dealerCode", "D1001").addProperty("clueDistribution", "1");
        phone.back().waitIdle();
        assertEquals("自动分配", text(R.id.tv_clue));
    }
}
