/*
 * Runs the sale-chance work of consultants and managers through the app screens and checks both
 * what is shown and what is written to phone.server.store. Most tests log in through JobSteps,
 * which also sets the phone field, so the see, text and project helpers read from whichever
 * session the test last started. Store edits made before a screen is opened, and route overrides
 * on the server, set up cases the seed data does not cover. Projects P001 and P002 start with
 * consultant E001 and P004 carries a requested defeat, which the transfer and defeat tests depend
 * on.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.activity.ChanceConversionFollowActivity;
import com.rallevio.dms.ui.activity.ChanceDetailsActivity;
import com.rallevio.dms.ui.activity.ChanceFollowDetailsActivity;
import com.rallevio.dms.ui.activity.HistoryChanceDetailsActivity;
import com.rallevio.dms.ui.activity.TransferClientSecondActivity;
import com.rallevio.dms.ui.activity.TransformChanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubphone.Phone;
import stubserver.Store;
import stubserver.StubServer;

/** Jobs D: sale chances (detail, follow-up, defeat and its review, edit, history, lists, conversion, transfer). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChanceJobsTest {

    private Phone phone;

    /**
     * Assigns the field as well as returning it, so later helper calls act on this session.
     */
    private Phone login(String user) throws Exception {
        return phone = JobSteps.login(user);
    }

    /** The consultant finds the customer with the home search box (keyboard search key) and opens the chance. */
    private Phone chance(String customer) throws Exception {
        // Always logs in as saler; the customer is found through JobSteps.chance, which opens that
        // customer's chance.
        return JobSteps.chance(login("saler"), customer);
    }

    private void see(String... texts) {
        JobSteps.see(phone, texts);
    }

    private String text(int id) {
        return JobSteps.text(phone, id);
    }

    /**
     * Reads the project record straight from the server store, so assertions see what the app
     * actually saved.
     */
    private JsonObject project(String id) {
        return phone.server.store.get("projects", "projectId", id);
    }

    @Test
    public void consultantOpensChanceWithRecordsAndQuotes() throws Exception {
        chance("林峰");
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        see("林峰", "云驰 S7 2.0T 旗舰版 曜石黑 棕色内饰", "展厅/自然到店", "下次跟进计划：");
        // For the consultant the two action buttons read 跟进 and 编辑 and the button bar is shown; a
        // manager sees other labels on the same views.
        assertEquals("跟进", text(R.id.ll_chance_follow_text));
        assertEquals("编辑", text(R.id.ll_edit_thread_text));
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.ll_btns).getVisibility());
        phone.click("tv_chance_follow_record");
        see("报价", "云驰 S7 2.0T 旗舰版 215000");
        phone.click("tv_chance_offer_history");
        // The offer history shows the price with thousands separators, 215,000, and a second
        // amount, 242,700.00, with two decimals.
        see("215,000", "242,700.00");
    }

    @Test
    public void consultantContinuesFollowUpWithNextPlan() throws Exception {
        chance("林峰").click("ll_chance_follow").waitIdle().type("et_chance_follow_details", "客户想再比较一下")
                .click("tv_chance_follow_continue");
        // Captures the suggested next follow-up time before confirming, so the details screen can
        // be checked for that exact text.
        String next = text(R.id.tv_next_follow_time);
        phone.type("et_chance_continue_follow", "周末约试驾").click("tv_confirm").waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        see("客户想再比较一下", "下次跟进计划：" + next);
        JsonObject p = project("P001");
        assertEquals("周末约试驾", Store.str(p, "followUpTask"));
        assertEquals("01", Store.str(p, "followUpMode"));
        // The stored follow-up mode is 01 and type 05 for this continued follow-up.
        assertEquals("05", Store.str(p, "followUpType"));
        // an H-level customer is planned one day ahead
        assertEquals(Store.now() + 24 * 3600_000L, Store.num(p, "planDate"), 300_000);
    }

    @Test
    public void consultantRequestsDefeatAndManagerIsTold() throws Exception {
        chance("林峰").click("ll_chance_follow").waitIdle().click("tv_chance_follow_continue");
        // An empty follow-up text is refused with a dialog, which ll_sure dismisses before the
        // next try.
        see("跟进记录不能为空");
        phone.click("ll_sure").type("et_chance_follow_details", "客户已订别家").click("tv_chance_follow_defeat")
                .pick("lv_chance_defeat_reason", 1);
        // Choosing a defeat reason without a remark only raises this toast; the same reason is
        // picked again once the remark is typed.
        assertEquals("请输入战败备注", ShadowToast.getTextOfLatestToast());
        phone.type("remark", "已在别店下订").pick("lv_chance_defeat_reason", 1).waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        // Reason row 1 is shown as 购买竞品 followed by the remark.
        see("购买竞品 已在别店下订");
        // After a defeat is requested the follow and edit buttons are hidden.
        assertEquals(View.GONE, phone.current().findViewById(R.id.ll_btns).getVisibility());
        assertEquals("5", Store.str(project("P001"), "cAbandon"));
        // Exactly one notice, for manager U005, must name the customer, so a duplicate notice also
        // fails.
        assertEquals(1, phone.server.store.find("notices", n -> "U005".equals(Store.str(n, "userId"))
                && Store.str(n, "content").contains("申请战败：林峰")).size());
    }

    @Test
    public void managerRejectsRequestedDefeat() throws Exception {
        // Row 3 of the manager's chance list is the requested defeat of P004; on that screen
        // ll_chance_follow is the reject button, and confirming without a reason only shows a
        // toast.
        login("manager").click("tv_home_sale_chance").waitIdle().pick("recycle_follow_up", 3).waitIdle()
                .click("ll_chance_follow").waitIdle().click("tv_confirm");
        assertEquals("驳回原因不能为空", ShadowToast.getTextOfLatestToast());
        phone.type("et_remark", "价格还可以再谈").click("tv_confirm").waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        // Rejecting resets cAbandon to 0 and notifies consultant U002 with the typed reason.
        assertEquals("0", Store.str(project("P004"), "cAbandon"));
        assertEquals(1, phone.server.store.find("notices", n -> "U002".equals(Store.str(n, "userId"))
                && Store.str(n, "content").contains("价格还可以再谈")).size());
    }

    @Test
    public void consultantEditsChance() throws Exception {
        // Each save runs the next check in turn and shows a dialog, dismissed with ll_sure:
        // missing name, missing mobile, a seven-digit mobile, then a two-digit landline.
        chance("林峰").click("ll_edit_thread").click("rbt_save_add");
        see("联系人名称不能为空");
        phone.click("ll_sure").type("ed_link_name", "林总").click("rbt_save_add");
        see("联系人手机不能为空");
        phone.click("ll_sure").type("et_link_phone", "1391111").click("rbt_save_add");
        see("请输入正确联系人手机号");
        phone.click("ll_sure").type("et_link_phone", "13911112222").type("et_custel", "12").click("rbt_save_add");
        see("请输入正确固定电话号");
        phone.click("ll_sure").type("et_custel", "021-50001234").click("rl_coustomer_type").pick("lv_customer_type", 1)
                .type("et_remark", "周末带家人来").click("rbt_save_add").waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        see("公司", "林总", "13911112222", "021-50001234", "周末带家人来");
        JsonObject p = project("P001");
        // Customer type row 1 is saved as code 02 and shown as 公司.
        assertEquals("02", Store.str(p, "customerType"));
        assertEquals("13911112222", Store.str(p, "vLkMobile"));
    }

    @Test
    public void consultantEditsChanceKeepingDefaultContactSex() throws Exception {
        chance("林峰").click("ll_edit_thread").type("ed_link_name", "林总").type("et_link_phone", "13911112222")
                .click("rbt_save_add").waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        assertEquals("0", Store.str(project("P001"), "contactSex")); // the checked 男
    }

    @Test
    public void consultantLooksUpCustomersEarlierChances() throws Exception {
        // The title bar's right icon opens the customer's earlier chances, whose first row is the
        // history detail checked below.
        chance("林峰").click("base_title_right_icon").waitIdle();
        see("历史机会", "林峰");
        phone.pick("recycle_history_chance", 0).waitIdle();
        assertTrue(phone.current() instanceof HistoryChanceDetailsActivity);
        see("13900000201");
        phone.click("tv_chance_offer_history");
        see("云驰 S7 2.0T 旗舰版", "215,000", "242,700.00");
    }

    @Test
    public void consultantWorksThroughFollowUpPlan() throws Exception {
        login("saler").click("ll_gen_jin_s").waitIdle();
        // One overdue, one today and one future plan, so the unfiltered list holds three items and
        // the today tab one.
        see("逾期(1)", "今日(1)", "将来(1)", "高原");
        RecyclerView list = phone.current().findViewById(R.id.recycle_follow_up);
        assertEquals(3, list.getAdapter().getItemCount());
        phone.click("radio_button_today").waitIdle();
        assertEquals(1, list.getAdapter().getItemCount());
        phone.pick("recycle_follow_up", 0).waitIdle();
        assertTrue(phone.current() instanceof ChanceFollowDetailsActivity);
        see("确认报价，邀约试驾", "13900000201");
    }

    @Test
    public void managerFiltersTeamChancesAndApprovesDefeat() throws Exception {
        login("manager").click("tv_home_sale_chance").waitIdle();
        RecyclerView list = phone.current().findViewById(R.id.recycle_follow_up);
        // The manager's list holds the whole team's four chances; status filter row 3 leaves only
        // one.
        assertEquals(4, list.getAdapter().getItemCount());
        see("林峰", "张伟");
        phone.click("ll_tag_filter").pick("chance_status", 3).click("btn_ok").waitIdle();
        assertEquals(1, list.getAdapter().getItemCount());
        phone.pick("recycle_follow_up", 0).waitIdle();
        see("马超", "李娜", "价格原因 预算不足");
        // For a requested defeat the manager's buttons read 通过 and 驳回 on the views the consultant
        // sees as 编辑 and 跟进, so clicking ll_edit_thread approves.
        assertEquals("通过", text(R.id.ll_edit_thread_text));
        assertEquals("驳回", text(R.id.ll_chance_follow_text));
        phone.click("ll_edit_thread").waitIdle();
        assertEquals("申请战败通过", ShadowToast.getTextOfLatestToast());
        // An approved defeat stores cAbandon 2, against 5 for a request and 0 after a rejection.
        assertEquals("2", Store.str(project("P004"), "cAbandon"));
    }

    @Test
    public void consultantClearsTheChanceSearchWithTheDeleteIcon() throws Exception {
        // The home search runs on the keyboard's search key, and ll_chance switches to the chance
        // results filtered to one row.
        login("saler").click("edit_search_client").waitIdle().type("edit_search_flow", "林峰").enter("edit_search_flow").waitIdle()
                .click("ll_chance").waitIdle();
        RecyclerView list = phone.current().findViewById(R.id.recycle_follow_up);
        assertEquals(1, list.getAdapter().getItemCount());
        phone.click("search_img_delete").waitIdle();
        assertEquals(2, list.getAdapter().getItemCount()); // his chances P001, P002, each once
    }

    @Test
    public void managerTransfersCustomerToAnotherConsultant() throws Exception {
        login("manager").click("tv_home_transfer_client").waitIdle().pick("lv_record", 0).waitIdle();
        see("何敏", "云驰 S7 2.0T 精英版 星河蓝 黑色内饰");
        // The first customer's first chance goes to the first salesperson; ll_next is clicked
        // twice, passing two further steps, before the transfer is sent.
        phone.pick("lv_chance", 0).click("tv_next").waitIdle().pick("lv_sales", 0).click("ll_next").click("ll_next")
                .waitIdle();
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        // Only the selected chance P001 moves to E002; P002 of the same customer stays with E001.
        assertEquals("E002", Store.str(project("P001"), "consultant"));
        assertEquals("E001", Store.str(project("P002"), "consultant"));
    }

    /** The consultant's customer list fails to load: the loading dialog closes. */
    @Test
    public void managerTransferLoadFailureClosesTheLoadingDialog() throws Exception {
        login("manager").click("tv_home_transfer_client").waitIdle();
        // Installed after the home screen loads and before the customer list is requested, so only
        // that list call fails, with a 500.
        phone.server.route("api/sale/potenCus/selectCustomer", r -> {
            throw new StubServer.ApiError(500, "服务器错误");
        });
        phone.pick("lv_record", 0).waitIdle();
        assertTrue(phone.current() instanceof TransferClientSecondActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Select-all, then one customer deselected on the search screen: only the others move. */
    @Test
    public void managerTransfersAllButOneDeselectedInSearch() throws Exception {
        // After select-all, row 0 picked on the search screen is deselected; the transfer that
        // follows leaves P001 with E001 and moves P002 to E002.
        login("manager").click("tv_home_transfer_client").waitIdle().pick("lv_record", 0).waitIdle().click("select_all")
                .click("et_search").waitIdle().pick("lv_chance", 0).click("tv_next").waitIdle()
                .click("tv_next").waitIdle().pick("lv_sales", 0).click("ll_next").click("ll_next").waitIdle();
        assertEquals("E001", Store.str(project("P001"), "consultant"));
        assertEquals("E002", Store.str(project("P002"), "consultant"));
    }

    /** The convert-to-chance form's cancel button closes it. */
    @Test
    public void transformChanceCancelClosesTheForm() throws Exception {
        // No login is needed: the form is launched directly on a new Phone and only its closing is
        // checked.
        phone = new Phone().launch(new Intent(RuntimeEnvironment.getApplication(), TransformChanceActivity.class));
        Activity form = phone.current();
        phone.click("rbt_save_cancel");
        assertTrue(form.isFinishing());
    }

    @Test
    public void consultantConvertsWalkInToChance() throws Exception {
        login("saler");
        // the reception desk has taken the walk-in's name and phone (no seed walk-in can still become a chance)
        JsonObject flow = phone.server.store.get("receptions", "passengerFlowId", "PF002");
        flow.addProperty("customerName", "赵雷");
        flow.addProperty("customerMobile", "13900000299");
        flow.addProperty("mobilePhone", "13900000299");
        // conversion 1 together with a name and mobile lets this walk-in be offered for
        // conversion.
        flow.addProperty("conversion", "1");
        phone.click("ll_jie_dai").waitIdle();
        RecyclerView list = phone.current().findViewById(R.id.recycle_flow);
        // The convert button sits inside the first row's item view, so it is clicked on the view
        // holder rather than by id on the screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_change).performClick();
        // Source row 1 opens a second list whose row 0 is picked; series 2, type 0, model 0 and
        // colour 0 give the EV3 shown later, and 确定 accepts the purchase time dialog.
        phone.waitIdle().click("rl_client_resource").pick("lv_client_resource", 1).waitIdle()
                .pick("lv_client_resource", 0).waitIdle()
                .click("rl_car_index").waitIdle().pick("lv_series", 2).waitIdle().pick("lv_car_type", 0).waitIdle()
                .pick("lv_car_index", 0).waitIdle().pick("lv_car_color", 0)
                .click("rl_buy_car_time").click("确定").click("rbt_save_add").waitIdle();
        assertTrue(phone.current() instanceof ChanceConversionFollowActivity);
        phone.click("tv_confirm").waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        // The chosen source is shown as 转介绍/老客户推荐 and stored as customerFrom2 06.
        see("赵雷", "云驰 EV3 标准续航版 珍珠白 黑色内饰", "转介绍/老客户推荐");
        JsonObject p = phone.server.store.byId("projects", "mobilePhone", "13900000299");
        assertEquals("E001", Store.str(p, "consultant"));
        assertEquals("06", Store.str(p, "customerFrom2"));
        // The reception record gets the new project's id, linking the walk-in to the chance
        // created from it.
        assertEquals(Store.str(p, "projectId"), Store.str(flow, "projectId"));
    }
}
