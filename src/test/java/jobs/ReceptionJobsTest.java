package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.ui.activity.ChanceConversionActivity;
import com.rallevio.dms.ui.activity.SpreadFlowAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import stubphone.Phone;
import stubserver.Store;
import stubserver.StubServer;

/** G: walk-in reception: the receptionist's register and list, the consultant's queue and visit form, calls. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReceptionJobsTest {

    /** The receptionist registers a party of two walk-in visitors for 李娜; she is told, the home lists them. */
    @Test
    public void registerWalkIn() throws Exception {
        Phone p = login("reception").click("tv_chance_follow_defeat");
        p.type("et_user_name", "钟楠").type("et_phone", "13900000299").waitIdle().click("iv_num_add");
        p.click("rl_xiaoshouguwen").waitIdle().pick("recycle_choose_saler", 1).type("et_remark", "看S7");
        shows(p, "tv_xiaoshouguwen", "李娜");
        p.click("flow_add_ll_two").waitIdle();
        assertTrue(p.show().contains("登记成功"));
        assertTrue(p.show().contains("钟楠"));
        JsonObject f = p.server.store.byId("receptions", "customerName", "钟楠");
        assertEquals("13900000299", Store.str(f, "customerMobile"));
        assertEquals("2", Store.str(f, "arrivePeopleNum"));
        assertEquals("U002", Store.str(f, "vSaleman"));
        assertEquals("1", Store.str(f, "cusValid"));
        assertEquals("看S7", Store.str(f, "vMemo"));
        assertEquals(1, p.server.store.find("notices", n -> "U002".equals(Store.str(n, "userId"))
                && Store.str(n, "content").contains("钟楠")).size());
    }

    /** Rules: a valid visit needs a consultant; known and wrong phones are flagged; an invalid one is the receptionist's own and closes. */
    @Test
    public void registerRules() throws Exception {
        Phone p = login("reception").click("tv_chance_follow_defeat");
        p.type("et_phone", "12345678901");
        assertTrue(p.show().contains("请输入正确手机号"));
        p.click("ll_sure").click("phone_delete").type("et_phone", "13900000202").waitIdle();
        assertTrue(p.show().contains("该客户为意向客户，所属顾问：张伟"));
        p.click("ll_sure").click("flow_add_ll_two");
        assertTrue(p.show().contains("请选择销售顾问"));
        p.click("ll_sure").click("flow_add_ll_one").waitIdle();
        JsonObject f = p.server.store.byId("receptions", "customerMobile", "13900000202");
        assertEquals("0", Store.str(f, "cusValid"));
        assertEquals("U007", Store.str(f, "vSaleman"));
        assertEquals("1", Store.str(f, "finish"));
        assertTrue(Store.num(f, "leaveTime") > System.currentTimeMillis() + 25 * 60_000);
        assertTrue(p.server.store.find("notices", n -> Store.str(n, "content").startsWith("请接待到店客户")).isEmpty());
        // the home's rows: only the closed invalid visit reads 已完成, not the visitors still in the showroom
        assertEquals(1, p.show().split("tv_complete TextView \"已完成\"", -1).length - 1);
    }

    /** A phone number that is no mobile number is not registered with the visit. */
    @Test
    public void registerLeavesOutAWrongPhone() throws Exception {
        Phone p = login("reception").click("tv_chance_follow_defeat").type("et_user_name", "钟楠").type("et_phone", "12345678901");
        p.click("ll_sure").click("flow_add_ll_one").waitIdle();
        assertEquals("", Store.str(p.server.store.byId("receptions", "customerName", "钟楠"), "customerMobile"));
    }

    /** A count typed with a leading zero loses only that zero: 010 visitors are ten. */
    @Test
    public void registerCountWithLeadingZero() throws Exception {
        Phone p = login("reception").click("tv_chance_follow_defeat").type("et_num", "010");
        shows(p, "et_num", "10");
    }

    /** Edit: an open visit from the home list changes its consultant; name and phone stay read-only. */
    @Test
    public void editWalkIn() throws Exception {
        Phone p = login("reception").pick("lv_jie_thread", 1).waitIdle();
        shows(p, "et_user_name", "林峰");
        shows(p, "et_phone", "13900000201");
        assertFalse(p.current().findViewById(R.id.et_phone).isFocusable());
        assertFalse(p.show().contains("flow_add_ll_one"));
        p.click("rl_xiaoshouguwen").waitIdle().pick("recycle_choose_saler", 1).click("flow_add_ll_two").waitIdle();
        assertEquals("U002", Store.str(p.server.store.get("receptions", "passengerFlowId", "PF001"), "vSaleman"));
        assertEquals("MainActivity", p.current().getClass().getSimpleName());
    }

    /** The reception list with its valid/invalid counts, the invalid filter and a search by name. */
    @Test
    public void receptionList() throws Exception {
        Phone p = login("reception").click("ll_jie_dai").waitIdle();
        shows(p, "tv_button_youxiao", "有效(3)");
        shows(p, "tv_button_wuxiao", "无效(0)");
        p.click("tv_button_wuxiao").waitIdle();
        shows(p, "tv_no_info", "暂无客流");
        p.click("tv_button_wuxiao").waitIdle().type("et_search", "许静");
        p.enter("et_search").waitIdle();
        shows(p, "tv_button_youxiao", "有效(1)");
        assertTrue(p.show().contains("许静"));
    }

    /** A visit whose visitor has left opens read-only from the reception list. */
    @Test
    public void walkInDetail() throws Exception {
        Phone p = login("reception").click("ll_jie_dai").waitIdle().pick("recycle_flow", 2).waitIdle();
        assertEquals("CustomerDetailsActivity", p.current().getClass().getSimpleName());
        shows(p, "tv_customer_name", "许静");
        shows(p, "tv_phone_num", "13900000203");
        shows(p, "tv_xiaoshouguwen", "李娜");
    }

    /** 张伟's queue lists his visitors; converting one whose phone is his own chance logs the visit on it. */
    @Test
    public void consultantQueue() throws Exception {
        Phone p = new Phone();
        p.server.store.add("receptions", Store.obj("passengerFlowId", "PF100", "customerName", "高原",
                "customerMobile", "13900000202", "mobilePhone", "13900000202", "arrivePeopleNum", "1",
                "arriveDate", Store.day(0) + 12 * 3600_000L, "vSaleman", "U001", "cusValid", "1", "cusStatus", "0",
                "effective", "0", "finish", "0", "conversion", "1", "customerFromFirst", "02"));
        login(p, "saler").click("ll_jie_dai").waitIdle();
        shows(p, "flow_record_item_name", "高原");
        shows(p, "tv_complete", "未完成");
        RecyclerView list = p.current().findViewById(R.id.recycle_flow);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.flow_record_item_name)).getText().toString().equals("高原")) {
                list.getChildAt(i).findViewById(R.id.ll_change).performClick();
            }
        }
        p.waitIdle();
        assertEquals("ChanceDetailsActivity", p.current().getClass().getSimpleName());
        shows(p, "tv_customer_name", "高原");
        assertEquals("1", Store.str(p.server.store.get("receptions", "passengerFlowId", "PF100"), "effective"));
        assertEquals(1, p.server.store.find("records", r -> "P002".equals(Store.str(r, "businessId"))
                && "到店".equals(Store.str(r, "activeType"))).size());
    }

    /** 张伟 fills in his unnamed visitor (name, phone, car, source) and turns the visit into a new chance. */
    @Test
    public void processWalkIn() throws Exception {
        Phone p = login("saler").click("ll_jie_dai").waitIdle().pick("recycle_flow", 0).waitIdle();
        p.type("et_user_name", "钱多多").type("et_phone", "13900000288").click("radio_button_femail");
        p.click("rl_car_index").waitIdle().pick("lv_series", 1).click("ll_anyway");
        p.click("rl_car_from").waitIdle().pick("lv_client_resource", 0).waitIdle();
        shows(p, "tv_car_select", "云驰 S7");
        shows(p, "tv_car_from", "展厅/自然到店");
        p.click("flow_add_ll_two").waitIdle();
        assertEquals("ChanceConversionActivity", p.current().getClass().getSimpleName());
        assertTrue(p.show().contains("13900000288"));
        JsonObject f = p.server.store.get("receptions", "passengerFlowId", "PF002");
        assertEquals("钱多多", Store.str(f, "customerName"));
        assertEquals("1", Store.str(f, "gender"));
        assertEquals("S2", Store.str(f, "intentSeries"));
        assertEquals("04", Store.str(f, "customerFromSecond"));
        p.click("rbt_save_add"); // the chance goes on to its first follow-up with the visit's record version
        assertEquals(1, ((EditSaleChanceBean) p.current().getIntent().getSerializableExtra("editSaleChanceBean")).getRecordVersion());
        assertEquals(1, Store.num(f, "recordVersion"));
    }

    /** Converting a visit that came without a name fills name and contact person from the chance of that phone. */
    @Test
    public void conversionTakesTheContactOfTheEarlierChance() throws Exception {
        Phone p = login("saler");
        p.server.store.get("projects", "projectId", "P001").addProperty("contactName", "林太太");
        p.server.store.add("receptions", Store.obj("passengerFlowId", "PF101", "customerMobile", "13900000201",
                "mobilePhone", "13900000201", "arrivePeopleNum", "1", "vSaleman", "U001", "cusValid", "1",
                "effective", "0", "finish", "0", "conversion", "0", "recordVersion", 1));
        p.launch(new Intent(RuntimeEnvironment.getApplication(), ChanceConversionActivity.class)
                .putExtra("passengerFlowId", "PF101")).waitIdle();
        shows(p, "et_user_name", "林峰");
        shows(p, "ed_link_name", "林太太");
    }

    /** Rules: required fields, a match found by phone, another consultant's customer asked for and transferred. */
    @Test
    public void processWalkInRules() throws Exception {
        Phone p = login("saler").click("ll_jie_dai").waitIdle().pick("recycle_flow", 0).waitIdle();
        p.type("et_phone", "13900000203").click("flow_add_ll_two");
        assertTrue(p.show().contains("意向车型不能为空！"));
        p.click("rl_car_index").waitIdle().pick("lv_series", 2).click("ll_anyway").click("flow_add_ll_two");
        assertTrue(p.show().contains("请选择客户来源二级"));
        p.click("rl_car_from").waitIdle().pick("lv_client_resource", 0).waitIdle().click("flow_add_ll_two");
        assertTrue(p.show().contains("请输入用户名"));
        p.enter("et_phone").waitIdle();
        shows(p, "client_item_consultantName", "李娜");
        p.click("ll_container");
        shows(p, "et_user_name", "许静");
        p.click("flow_add_ll_two").waitIdle();
        assertTrue(p.show().contains("该客户已是李娜的意向客户，是否转到您名下？"));
        p.click("是").waitIdle();
        assertEquals("ChanceDetailsActivity", p.current().getClass().getSimpleName());
        assertEquals("E001", Store.str(p.server.store.get("projects", "projectId", "P003"), "consultant"));
    }

    /** By name: 张伟 finds his own customer 高原 by name for an unnamed visitor; turning it over logs the visit on that chance. */
    @Test
    public void processWalkInFoundByName() throws Exception {
        Phone p = login("saler").click("ll_jie_dai").waitIdle().pick("recycle_flow", 0).waitIdle();
        p.type("et_user_name", "高原").click("ed_user_name_search").waitIdle().pick("lv_chance", 0).waitIdle();
        shows(p, "et_phone", "13900000202");
        shows(p, "tv_car_select", "云驰 S5 1.5T 豪华版 珍珠白 黑色内饰");
        p.click("rl_car_from").waitIdle().pick("lv_client_resource", 0).waitIdle().click("flow_add_ll_two").waitIdle();
        assertEquals("ChanceDetailsActivity", p.current().getClass().getSimpleName());
        shows(p, "tv_customer_name", "高原");
        assertEquals("P002", Store.str(p.server.store.get("receptions", "passengerFlowId", "PF002"), "projectId"));
    }

    /** A visit whose record no longer loads still takes a leave time. */
    @Test
    public void leaveTimeOfAVisitThatDidNotLoad() throws Exception {
        Phone p = login("saler").launch(new Intent(RuntimeEnvironment.getApplication(), SpreadFlowAddActivity.class)
                .putExtra("flowId", "PF404").putExtra("finish", "0").putExtra("effective", "0")).waitIdle();
        p.click("rl_leave_time").click("确定");
        assertFalse(((TextView) p.current().findViewById(R.id.flow_add_tv_leave_time)).getText().toString().isEmpty());
    }

    /** Read-only: a finished, converted visit opens its index page from 李娜's queue. */
    @Test
    public void finishedVisitIndex() throws Exception {
        Phone p = login("saler2").click("ll_jie_dai").waitIdle();
        p.pick("recycle_flow", 0).waitIdle();
        assertEquals("FlowIndexActivity", p.current().getClass().getSimpleName());
        shows(p, "flow_index_tv_flow_name", "许静");
        shows(p, "flow_index_tv_phone", "13900000203");
    }

    /** An incoming call from his customer pops up who it is; another consultant's customer shows nothing. */
    @Test
    public void incomingCall() throws Exception {
        Phone p = login("saler");
        p.ring("13900000202").waitIdle();
        assertEquals("高原", overlay(R.id.tv_client_name));
        assertEquals("意向车型:云驰 S5 1.5T 豪华版 珍珠白 黑色内饰", overlay(R.id.tv_client_car_name));
        p.back();
        p.ring("13900000203").waitIdle(); // 许静, 李娜's
        assertEquals("MainActivity", p.current().getClass().getSimpleName());
        p.ring("13900000202").waitIdle().ring("13900000201").waitIdle(); // a second call while the first shows
        p.back();
        p.back();
        assertNull(overlay(R.id.tv_client_name));
    }

    /** An empty answer or an error page to the caller lookup leaves the call screen as it is, without a crash. */
    @Test
    public void incomingCallWhoseLookupIsNotJson() throws Exception {
        Phone p = login("saler");
        String[] page = {""};
        p.server.http.createContext("/api/sale/callCustomer/customerInfo", ex ->
                StubServer.send(ex, page[0].isEmpty() ? 200 : 502, "text/html", page[0].getBytes(StandardCharsets.UTF_8)));
        p.ring("13900000202").waitIdle();
        assertEquals("LaiDianActivity", p.current().getClass().getSimpleName());
        p.back();
        page[0] = "<html><body>502 Bad Gateway</body></html>";
        p.ring("13900000202").waitIdle();
        assertEquals("LaiDianActivity", p.current().getClass().getSimpleName());
    }

    /** The call records of a clue, from its follow record. */
    @Test
    public void callRecords() throws Exception {
        Phone p = login("telsaler").click("edit_search_client").waitIdle().type("edit_search_flow", "孙浩");
        p.enter("edit_search_flow").waitIdle().pick("lv_thread", 0).waitIdle().click("电话").waitIdle();
        shows(p, "call_record_tv_time", "01:35");
    }

    // ---- helpers

    private static Phone login(String user) throws Exception {
        return JobSteps.login(user);
    }

    private static Phone login(Phone p, String user) {
        return JobSteps.login(p, user);
    }

    /** The screen (or a dialog or popup on it) shows the view of that id with that text. */
    private static void shows(Phone p, String id, String text) {
        String screen = p.show();
        assertTrue(id + " \"" + text + "\" in\n" + screen,
                Pattern.compile(" " + id + " \\w+ (\\[.] )?\"" + Pattern.quote(text) + "\"\n").matcher(screen).find());
    }

    /** The text of a view in an overlay window of the app (not of an activity). */
    private static String overlay(int id) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View w : windows) {
            if (w.getContext() == RuntimeEnvironment.getApplication() && w.findViewById(id) != null) {
                return ((TextView) w.findViewById(id)).getText().toString();
            }
        }
        return null;
    }
}
