/*
 * Robolectric tests that sign in as director, manager, sales or telesales users and drive lead
 * creation, details, editing, defeat decisions, distribution, transfer and automatic allocation
 * through a stubbed phone. Each test checks the screens and the stub server's store. Login sets
 * the shared phone field through JobSteps, and every helper reads it, so login comes first in each
 * test. Some tests change the store or replace a server route before acting, to build cases the
 * seeded data does not hold.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvilio.extend.ui.im.BuildeCardDetailActivity;
import com.google.gson.JsonObject;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.activity.CreatSaleThreadActivity;
import com.rallevio.dms.ui.activity.EditThreadActivity;
import com.rallevio.dms.ui.activity.MainActivity;
import com.rallevio.dms.ui.activity.SaleThreadDetailsActivity;
import com.rallevio.dms.ui.activity.SaleThreadFollowPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubphone.Phone;
import stubserver.Store;
import stubserver.StubServer;

/** Creating, reading and editing leads, and the managers' lead jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClueJobsTest {
    /**
     * Only login sets this field, and the clue, text and rows helpers all read it.
     */
    private Phone phone;

    private Phone login(String user) throws IOException {
        return phone = JobSteps.login(user);
    }

    private JsonObject clue(String id) {
        return phone.server.store.byId("clues", "clueRecordId", id);
    }

    private String text(int id) {
        return JobSteps.text(phone, id);
    }

    /**
     * Takes the list's view id, because the lead, distribution and allocation screens use
     * different RecyclerView ids.
     */
    private int rows(int id) {
        return ((RecyclerView) phone.current().findViewById(id)).getAdapter().getItemCount();
    }

    /** The manager lead list, filtered by one option of a grid in its filter popup. */
    private void leadsFilteredBy(String grid, int option) {
        // Opens the lead list, then the filter popup. The grid pick happens inside the popup, and
        // btn_ok applies it; option is a position in that grid.
        phone.click("tv_home_thread").waitIdle().click("ll_tag_filter").pick(grid, option).click("btn_ok").waitIdle();
    }

    @Test
    public void createLeadWaitsForDistribution() throws IOException {
        // The director creates a lead from the home add button; name and phone are typed first so
        // the phone check runs before the other fields.
        login("director").click("tv_home_add_thread").waitIdle();
        phone.type("et_user_name", "马丽").type("et_phone", "13911112222").waitIdle();
        // The source list is picked twice at position 0, first for the top level and then for the
        // second level. This gives clueSourceStatus 01 and clueTwoSourceStatus 01.
        phone.click("rl_client_resource").waitIdle().pick("lv_client_resource", 0).waitIdle().pick("lv_client_resource", 0).waitIdle();
        // Only a series is picked, and ll_anyway skips type and colour, so the screen shows the
        // series alone and the store gets inteCarSeries S1.
        phone.click("rl_car_index").waitIdle().pick("lv_series", 0).waitIdle().click("ll_anyway").waitIdle();
        // The buy-time dialog is accepted with its preset value, which leads to level 01 below.
        phone.click("rl_buy_car_time").click("确定");
        assertEquals("网络/汽车网站", text(R.id.tv_user_come));
        assertEquals("云驰 S5", text(R.id.tv_car_select));
        // Saving needs the confirm dialog before the request is sent.
        phone.click("rbt_save_add").waitIdle().click("tv_confirm").waitIdle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = phone.server.store.byId("clues", "mobilePhone", "13911112222");
        assertEquals("马丽", Store.str(c, "customerName"));
        // A lead the director creates starts at status 4, and its details show it awaiting
        // distribution.
        assertEquals("4", Store.str(c, "clueStatus"));
        assertEquals("01", Store.str(c, "clueSourceStatus"));
        assertEquals("01", Store.str(c, "clueTwoSourceStatus"));
        assertEquals("S1", Store.str(c, "inteCarSeries"));
        // bought within 7 days: level H
        assertEquals("01", Store.str(c, "intentLevel"));
        assertTrue(phone.current() instanceof SaleThreadDetailsActivity);
        assertEquals("马丽", text(R.id.tv_thread_details_title_name));
        assertEquals("待分配", text(R.id.manager_thread_record_tv_track_type));
    }

    @Test
    public void createLeadChecksTheFormAndThePhone() throws IOException {
        login("director").click("tv_home_add_thread").waitIdle().click("rbt_save_add");
        // Saving an empty form stops at the source check before any request is sent.
        assertTrue(phone.show().contains("客户来源不能为空,请填写完成后再保存"));
        // 503: the phone belongs to another consultant's customer
        phone.click("ll_sure").type("et_phone", "13900000201").waitIdle();
        assertTrue(phone.show().contains("该客户已是意向客户，所属顾问：张伟"));
        // 502: the director's own open lead has the phone; yes opens it for editing
        phone.click("ll_sure").type("et_phone", "13900000101").waitIdle();
        assertTrue(phone.show().contains("是否编辑此线索？"));
        phone.click("是").waitIdle();
        assertTrue(phone.current() instanceof EditThreadActivity);
        assertEquals("孙浩", text(R.id.et_user_name));
        // The clue count stays at 8, so neither phone check created a lead.
        assertEquals(8, phone.server.store.all("clues").size());
    }

    @Test
    public void salerTurnsAChatCustomerIntoALead() throws IOException {
        // Opens a chat, then the chat's right-hand menu, then its lead entry.
        login("saler").click("tv_main_message").waitIdle().click("小米粒").waitIdle().click("iv_right").click("ll_clue").waitIdle();
        // prefilled from the chat, with the source fixed
        assertEquals("13900000301", text(R.id.et_phone));
        assertEquals("网络/短视频平台", text(R.id.tv_user_come));
        assertEquals("云驰 S5 1.5T 豪华版", text(R.id.tv_car_select));
        phone.click("rbt_save_add").waitIdle().click("tv_confirm").waitIdle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving from a chat returns to the conversation instead of the lead details.
        assertTrue(phone.current() instanceof com.fenvilio.extend.ui.im.ConversationActivity);
        JsonObject c = phone.server.store.byId("clues", "mobilePhone", "13900000301");
        // Unlike the director's lead, a saler's lead is owned at once by E001, at status 6, linked
        // to chat record 30001 and with a plan time already in the future.
        assertEquals("E001", Store.str(c, "owner"));
        assertEquals("6", Store.str(c, "clueStatus"));
        assertEquals("30001", Store.str(c, "imClueRecordId"));
        assertEquals("02", Store.str(c, "clueTwoSourceStatus"));
        assertTrue(Store.num(c, "planExec") > System.currentTimeMillis());
    }

    /** The card a chat customer sent opens its details; 转为线索 starts a lead with the customer's phone. */
    @Test
    public void salerTurnsAChatCardIntoALead() throws IOException {
        login("saler").click("tv_main_message").waitIdle().click("小米粒").waitIdle().click("tv_check").waitIdle();
        assertTrue(phone.current() instanceof BuildeCardDetailActivity);
        phone.click("tv_clue").waitIdle();
        assertTrue(phone.current() instanceof CreatSaleThreadActivity);
        assertEquals("13900000301", text(R.id.et_phone));
    }

    /** TELSALER: the lead 孙浩 from the home's follow-up list, then its details. */
    private void openSunHaoDetails() throws IOException {
        // Position 1 of the home follow-up list, then the jump icon, opens the lead's details
        // instead of its plan screen.
        login("telsaler").pick("lv_gen_jin_n", 1).waitIdle().click("iv_jump_details").waitIdle();
        assertTrue(phone.current() instanceof SaleThreadDetailsActivity);
    }

    @Test
    public void leadDetailsShowInfoRecordsAndTheOwnersButtons() throws IOException {
        openSunHaoDetails();
        assertEquals("孙浩", text(R.id.tv_thread_details_title_name));
        assertEquals("13900000101", text(R.id.tv_thread_details_tel));
        assertEquals("网络/汽车网站", text(R.id.tv_thread_details_clue_source_status));
        assertEquals("云驰 S5 1.5T 豪华版 珍珠白 黑色内饰", text(R.id.tv_thread_details_intent_car_type));
        assertEquals("跟进中", text(R.id.manager_thread_record_tv_track_type));
        // Only the time of day is fixed at 15:00; the date depends on the day the test runs.
        assertTrue(text(R.id.tv_next_follow_plan).matches("下次跟进计划：\\d{4}-\\d\\d-\\d\\d 15:00"));
        // The follow record list is a ListView, so its size comes from getCount, not from an
        // adapter.
        assertEquals(2, ((android.widget.ListView) phone.current().findViewById(R.id.lv_follow_record)).getCount());
        assertEquals("编辑", text(R.id.text_edit_thread));
        assertEquals("跟进", text(R.id.text_follow));
        phone.click("ll_follow").waitIdle();
        assertTrue(phone.current() instanceof SaleThreadFollowPlanActivity);
    }

    @Test
    public void editLead() throws IOException {
        openSunHaoDetails();
        phone.click("ll_edit_thread").waitIdle();
        assertTrue(phone.current() instanceof EditThreadActivity);
        // Only name and remark are changed before save, so other fields must keep their stored
        // values.
        phone.type("et_user_name", "孙浩然").type("et_remark", "老客户介绍").click("rbt_save_add").waitIdle();

        JsonObject c = clue("CL001");
        assertEquals("孙浩然", Store.str(c, "customerName"));
        assertEquals("老客户介绍", Store.str(c, "remark"));
        assertEquals("01", Store.str(c, "paymentMethod")); // 全款, as it was
        assertTrue(phone.current() instanceof SaleThreadDetailsActivity);
        assertEquals("孙浩然", text(R.id.tv_thread_details_title_name));
    }

    @Test
    public void managerRejectsADefeatRequest() throws IOException {
        login("manager").click("tv_home_thread").waitIdle().click("ll_tag_filter");
        // the sales manager's staff filter lists the consultants (the list behind it may name any owner)
        String filter = phone.show().substring(phone.show().indexOf("-- popup"));
        assertTrue(filter.contains("\"张伟\""));
        assertFalse(filter.contains("\"王芳\""));
        // Position 7 of the status grid leaves one lead, CL007, whose details offer the reject
        // button.
        phone.pick("chance_status", 7).click("btn_ok").waitIdle();
        assertEquals(1, rows(R.id.recycle_follow_up));
        phone.pick("recycle_follow_up", 0).waitIdle();
        assertEquals("陈刚", text(R.id.tv_thread_details_title_name));
        assertEquals("驳回", text(R.id.text_follow));
        // Confirm with an empty reason only shows a toast. The second confirm carries the typed
        // reason.
        phone.click("ll_follow").waitIdle().click("tv_confirm");
        assertEquals("驳回原因不能为空", ShadowToast.getTextOfLatestToast());
        phone.type("et_remark", "客户仍有意向").click("tv_confirm").waitIdle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Store.str(clue("CL007"), "clueStatus"));
        // One rejection notice goes to U003, and the lead is back at status 6.
        assertEquals(1, phone.server.store.find("notices", n -> "U003".equals(Store.str(n, "userId"))
                && "战败申请被驳回".equals(Store.str(n, "title"))).size());
        assertEquals("跟进中", text(R.id.manager_thread_record_tv_track_type));
        // After the decision the lead shows as in progress and its approve and reject row is
        // hidden.
        assertEquals(View.GONE, phone.current().findViewById(R.id.ll_btns).getVisibility());
    }

    @Test
    public void managerClearsTheLeadSearchByHandAfterTheDeleteIcon() throws IOException {
        login("manager").click("tv_home_thread").waitIdle();
        // The row count before any search, to compare after each way of clearing.
        int all = rows(R.id.recycle_follow_up);
        phone.type("et_search", "陈刚").enter("et_search").waitIdle();
        assertEquals(1, rows(R.id.recycle_follow_up));
        phone.click("search_img_delete").waitIdle();
        assertEquals(all, rows(R.id.recycle_follow_up));
        phone.type("et_search", "陈刚").enter("et_search").waitIdle();
        // Typing an empty string clears the field by hand without the delete icon.
        phone.type("et_search", "").waitIdle();
        assertEquals(all, rows(R.id.recycle_follow_up)); // clearing by hand reloads the whole list
    }

    @Test
    public void directorApprovesADefeatRequest() throws IOException {
        login("director");
        leadsFilteredBy("chance_status", 7);
        phone.pick("recycle_follow_up", 0).waitIdle();
        // For the director the edit slot reads approve, and clicking it decides at once, with no
        // reason screen.
        assertEquals("通过", text(R.id.text_edit_thread));
        phone.click("ll_edit_thread").waitIdle();

        assertEquals("申请战败通过", ShadowToast.getTextOfLatestToast());
        // Approval moves CL007 to status 3, while rejection moves it back to 6.
        assertEquals("3", Store.str(clue("CL007"), "clueStatus"));
    }

    @Test
    public void managerLeadListFiltersByTheRolesStaff() throws IOException {
        login("director");
        // Option 1 of the client_status grid leaves one lead, and a toast reports the match count.
        leadsFilteredBy("client_status", 1);
        assertEquals("符合条件的线索1条", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(R.id.recycle_follow_up));
        assertEquals("郑洁", text(R.id.manager_thread_record_item_name));
        assertEquals("刘洋", text(R.id.manager_thread_record_item_own_name));
        // the director's staff filter lists the telesales staff (the sales manager's: c9)
        phone.click("ll_tag_filter");
        assertTrue(phone.show().contains("\"王芳\""));
        assertFalse(phone.show().contains("\"张伟\""));
    }

    @Test
    public void directorDistributesANewLead() throws IOException {
        login("director").click("tv_home_distribute_thread").waitIdle();
        // Two leads await distribution, CL005 and CL006, and picking row 0 selects only CL005.
        assertEquals(2, rows(R.id.distribute_thread_rv));
        phone.pick("distribute_thread_rv", 0).waitIdle();
        assertEquals("分配(1)", text(R.id.tv_distribute));
        // Staff position 1 is E004. tv_distribute on the staff screen, then the dialog's confirm,
        // sends the request.
        phone.click("tv_distribute").waitIdle().pick("lv_sales", 1).click("tv_distribute").click("确定").waitIdle();

        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        JsonObject c = clue("CL005");
        assertEquals("E004", Store.str(c, "owner"));
        assertEquals("5", Store.str(c, "clueStatus"));
        // CL006 was not picked and stays at 4, and the home counter drops from 2 to 1.
        assertEquals("4", Store.str(clue("CL006"), "clueStatus"));
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("待分配线索 1", text(R.id.tv_home_distribute));
    }

    @Test
    public void leadPickedInTheSearchCountsOnReturn() throws IOException {
        // A lead picked on the search screen must count in the selection after the return, while
        // the list keeps its 2 rows.
        login("director").click("tv_home_distribute_thread").waitIdle().click("et_search").waitIdle()
                .pick("lv_thread", 1).click("tv_next").waitIdle();
        assertEquals(2, rows(R.id.distribute_thread_rv));
        assertEquals("分配(1)", text(R.id.tv_distribute));
    }

    @Test
    public void staffSearchListsTheMatchAndDropsThePickItLacks() throws IOException {
        // After staff 0 is picked, a search that does not list that staff drops the pick, so
        // tv_next shows its label with no count.
        login("director").click("tv_home_distribute_thread").waitIdle().click("select_all").click("tv_distribute").waitIdle()
                .click("et_search").waitIdle().pick("lv_sales", 0).type("et_search", "刘洋").enter("et_search").waitIdle();
        assertFalse(phone.show().contains("\"王芳\""));
        assertTrue(phone.show().contains("\"刘洋\""));
        assertEquals("确定", text(R.id.tv_next));
    }

    @Test
    public void selectAllSharesEveryNewLeadAmongThePickedStaff() throws IOException {
        login("director").click("tv_home_distribute_thread").waitIdle().click("select_all");
        assertEquals("分配(2)", text(R.id.tv_distribute));
        // With two staff picked, the two leads go one each in list order: CL005 to E003 and CL006
        // to E004.
        phone.click("tv_distribute").waitIdle().pick("lv_sales", 0).pick("lv_sales", 1).click("tv_distribute").click("确定").waitIdle();

        assertEquals("E003", Store.str(clue("CL005"), "owner"));
        assertEquals("E004", Store.str(clue("CL006"), "owner"));
        assertEquals("待分配线索 0", text(R.id.tv_home_distribute));
    }

    @Test
    public void leadDeselectedAfterSelectAllIsNotDistributed() throws IOException {
        // After select_all, picking row 1 unchecks CL006, so only CL005 is distributed.
        login("director").click("tv_home_distribute_thread").waitIdle().click("select_all").pick("distribute_thread_rv", 1);
        phone.click("tv_distribute").waitIdle().pick("lv_sales", 0).click("tv_distribute").click("确定").waitIdle();

        assertEquals("E003", Store.str(clue("CL005"), "owner"));
        assertEquals("4", Store.str(clue("CL006"), "clueStatus"));
    }

    @Test
    public void transferALeadToAnotherConsultant() throws IOException {
        // The transfer screen lists consultants first and their leads after; lv_record 0 is the
        // consultant who owns CL001 and CL002.
        login("director").click("tv_home_transfer_thread").waitIdle();
        assertEquals("王芳", text(R.id.client_record_item_name));
        phone.pick("lv_record", 0).waitIdle();
        assertEquals("孙浩", text(R.id.item_name));
        // Lead 0 is picked, next moves on, and staff 0, E004, becomes the target.
        phone.pick("lv_thread", 0).click("tv_next").waitIdle().pick("lv_sales", 0).waitIdle();
        assertEquals("转移(1)", text(R.id.tv_transfer));
        // the bottom sheet asks again; its next confirms
        phone.click("ll_next").waitIdle().click("ll_next").waitIdle();

        JsonObject c = clue("CL001");
        assertEquals("E004", Store.str(c, "owner"));
        assertEquals("刘洋", Store.str(c, "ownerName"));
        // CL002 was not picked and stays with E003.
        assertEquals("E003", Store.str(clue("CL002"), "owner"));
    }

    @Test
    public void leadDeselectedAfterSelectAllStaysWithItsConsultant() throws IOException {
        login("director").click("tv_home_transfer_thread").waitIdle().pick("lv_record", 0).waitIdle();
        // After select_all, picking row 1 unchecks CL002, so only CL001 moves.
        phone.click("select_all").pick("lv_thread", 1).click("tv_next").waitIdle().pick("lv_sales", 0).waitIdle();
        phone.click("ll_next").waitIdle().click("ll_next").waitIdle();

        assertEquals("E004", Store.str(clue("CL001"), "owner"));
        assertEquals("E003", Store.str(clue("CL002"), "owner"));
    }

    /** The consultant's lead list fails to load: the loading dialog closes, and select-all then counts none. */
    @Test
    public void selectAllAfterTheLeadListFailedSelectsNothing() throws IOException {
        login("director");
        // The route is replaced after login but before the transfer screen opens, so the
        // consultant's lead list request is the one that fails with a 500.
        phone.server.route("api/sale/clue/clueViewList", r -> {
            throw new StubServer.ApiError(500, "服务器错误");
        });
        phone.click("tv_home_transfer_thread").waitIdle().pick("lv_record", 0).waitIdle();
        // The loading dialog must be closed even when the load fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        phone.click("select_all");
        // With no leads loaded, select-all leaves the next button's count at 0.
        assertEquals("下一步(0)", text(R.id.tv_next));
    }

    @Test
    public void directorSetsAutomaticAllocationForChosenTelesales() throws IOException {
        login("director").click("tv_main_mine").waitIdle();
        // The mine page shows manual allocation before the switch is turned on.
        assertEquals("手动分配", text(R.id.tv_clue));
        phone.click("ll_director").waitIdle();
        // Turning the switch on loads three telesales users, all checked, so save counts 3.
        // Picking row 2 unchecks one of them.
        phone.click("switch_is_auto_ode").waitIdle();
        assertEquals(3, rows(R.id.rv_telsaler));
        assertEquals("保存(3)", text(R.id.tv_save));
        phone.pick("rv_telsaler", 2);
        assertEquals("保存(2)", text(R.id.tv_save));
        phone.click("tv_save").click("确定").waitIdle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving sets the dealer's clueDistribution to 1 and each user's autoClue: 1 for U003,
        // which stayed checked, and 0 for U008, the one unchecked.
        assertEquals("1", Store.str(phone.server.store.byId("dealers", "dealerCode", "D1001"), "clueDistribution"));
        assertEquals("1", Store.str(phone.server.store.byId("users", "userId", "U003"), "autoClue"));
        assertEquals("0", Store.str(phone.server.store.byId("users", "userId", "U008"), "autoClue"));
    }

    @Test
    public void reloadAfterSelectAllSavesOnlyTheCheckedTelesales() throws IOException {
        // U008 is marked as not automatic before the screen opens, so the server's checks differ
        // from what select-all sets.
        login("director").server.store.byId("users", "userId", "U008").addProperty("autoClue", "0");
        phone.click("tv_main_mine").waitIdle().click("ll_director").waitIdle().click("switch_is_auto_ode").waitIdle();
        // all checked, then the switch reloads the server's checks (U008 unchecked)
        phone.click("select_all").click("switch_is_auto_ode").click("switch_is_auto_ode").waitIdle();
        // Two checks remain after the reload, so the check select-all put on U008 was dropped, and
        // U008 stays at 0 after saving.
        assertEquals("保存(2)", text(R.id.tv_save));
        phone.click("tv_save").click("确定").waitIdle();

        assertEquals("0", Store.str(phone.server.store.byId("users", "userId", "U008"), "autoClue"));
    }
}
