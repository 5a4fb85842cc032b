/*
 * Robolectric tests of a consultant's chance screen for one customer, reached through the home
 * search by JobSteps.chance: itemised quotes and their totals, quote history, the car and
 * dictionary pickers, sales visits and calls. Validation errors are checked as text in the screen
 * dump and dismissed with ll_sure. After each save the matching records in phone.server.store are
 * checked.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;
import com.rallevio.dms.ui.activity.CallRecordListActivity;
import com.rallevio.dms.ui.activity.ChanceDetailsActivity;
import com.rallevio.dms.ui.activity.CustomerOneOfferHistoryActivity;
import com.rallevio.dms.ui.activity.SaleVisitDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubphone.Phone;
import stubserver.Store;

/** Jobs E: quotes, quote history, visits, calls and the car and dictionary pickers of the chance screens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuoteJobsTest {

    private Phone phone;

    private Phone login(String user) throws Exception {
        // Stores the new phone in the field as well as returning it, so see and text read from it.
        return phone = JobSteps.login(user);
    }

    /** The consultant finds 林峰 with the home search box (keyboard search key) and opens the chance. */
    private Phone chance() throws Exception {
        return JobSteps.chance(login("saler"), "林峰");
    }

    private void see(String... texts) {
        JobSteps.see(phone, texts);
    }

    private String text(int id) {
        return JobSteps.text(phone, id);
    }

    @Test
    public void consultantQuotesItemisedPrice() throws Exception {
        // Confirming before adding a picture shows an alert, and ll_sure closes it before
        // switching to the itemised form.
        chance().click("ll_offer").click("tv_confirm");
        see("图片不能为空");
        phone.click("ll_sure");
        phone.click("switch_offer").waitIdle();
        phone.click("tv_confirm");
        see("裸车价不能为空");
        phone.click("ll_sure").type("et_luochejia", "210000").type("et_gouzhishui", "18000").type("et_baoxianfei", "5000");
        // 210000 + 18000 + 5000 = 233000, shown with thousands grouping and two decimals.
        assertEquals("233,000.00", text(R.id.tv_zong_jia));
        phone.click("tv_confirm").waitIdle();
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
        // The chance screen now lists 2 quotes in its history.
        assertEquals(2, ((ListView) phone.current().findViewById(R.id.lv_chance_offer_history)).getAdapter().getCount());
        see("云驰 S7 2.0T 旗舰版 210000.00");
        // The stored quote keeps two decimals, so it is looked up by the sale price "210000.00".
        List<JsonObject> quotes = phone.server.store.find("prices", q -> "210000.00".equals(Store.str(q, "salePrice")));
        assertEquals(1, quotes.size());
        assertEquals("P001", Store.str(quotes.get(0), "projectId"));
        assertEquals("18000.00", Store.str(quotes.get(0), "gzsprice"));
    }

    @Test
    public void clearedFeeLeavesTotalAndDecimalsKeepGrouping() throws Exception {
        chance().click("ll_offer").click("switch_offer").waitIdle().type("et_luochejia", "210000").type("et_gouzhishui", "18000");
        phone.type("et_gouzhishui", "");
        // A cleared fee counts as zero, so the total falls back from 228000 to 210000.
        assertEquals("210,000.00", text(R.id.tv_zong_jia));
        phone.type("et_baoxianfei", "12345.6");
        // Grouping is added to the typed amount without padding its single decimal.
        assertEquals("12,345.6", text(R.id.et_baoxianfei));
    }

    @Test
    public void carPickerSetsQuotedCarAndGuidePrice() throws Exception {
        // Series 0, model 1, version 0 and colour 0 build the car name and fill the guide price
        // from that version.
        chance().click("ll_offer").click("ll_car_type").waitIdle().pick("lv_series", 0).waitIdle()
                .pick("lv_car_type", 1).waitIdle().pick("lv_car_index", 0).waitIdle().pick("lv_car_color", 0).waitIdle();
        assertEquals("云驰 S5 1.5T 豪华版 珍珠白 黑色内饰", text(R.id.tv_car_type));
        assertEquals("149800.0", text(R.id.tv_zhi_dao_jia));
        // a series with any model has no guide price
        phone.click("ll_car_type").waitIdle().pick("lv_series", 1).waitIdle().click("ll_anyway").waitIdle();
        assertEquals("云驰 S7", text(R.id.tv_car_type));
        // For a series with any model the guide price row is hidden.
        assertEquals(View.GONE, phone.current().findViewById(R.id.ll_zhidaojia).getVisibility());
    }

    @Test
    public void consultantViewsOneQuote() throws Exception {
        chance().click("tv_chance_follow_record").pick("lv_chance_follow_record", 1).waitIdle();
        assertTrue(phone.current() instanceof CustomerOneOfferHistoryActivity);
        // The single quote shows its car, grouped fees and a total with two decimals.
        see("云驰 S7 2.0T 旗舰版", "215,000", "19,000", "242,700.00");
        phone.click("iv_close");
        assertTrue(phone.current() instanceof ChanceDetailsActivity);
    }

    @Test
    public void quoteHistoryShowsAZeroFee() throws Exception {
        chance();
        // A zero other fee appears as "0" in the history rather than as an empty field.
        see("tv_other_prive TextView \"0\"");
    }

    @Test
    public void consultantRecordsSalesVisit() throws Exception {
        login("saler").click("ll_hui_fang").waitIdle();
        // The visits screen shows one overdue and one today's visit.
        see("逾期(1)", "今日(1)", "高原");
        phone.click("tv_button_today").waitIdle();
        see("林峰");
        phone.pick("recycle_sale_visit", 0).waitIdle();
        assertTrue(phone.current() instanceof SaleVisitDetailsActivity);
        see("24小时回访", "试驾后回访");
        phone.click("tv_save");
        // Saving an empty follow-up text is refused with an alert.
        see("跟进记录不能为空");
        phone.click("ll_sure").type("et_chance_follow_details", "客户对试驾满意").click("tv_save").waitIdle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject visit = phone.server.store.get("visits", "visitId", "V001");
        // After the save, visit V001 has state "1" and action mode "01".
        assertEquals("1", Store.str(visit, "visitState"));
        assertEquals("01", Store.str(visit, "actionMode"));
        // Exactly one follow record for P001 holds the typed text.
        assertEquals(1, phone.server.store.find("records", r -> "P001".equals(Store.str(r, "businessId"))
                && "客户对试驾满意".equals(Store.str(r, "memo"))).size());
    }

    @Test
    public void consultantCallsCustomerAndReviewsCalls() throws Exception {
        // Two taps on the phone icon end in a CALL intent, which the dump shows.
        chance().click("iv_phone").click("iv_phone");
        see("android.intent.action.CALL");
        phone.click("ll_chance_follow").waitIdle().click("base_title_right_icon").waitIdle();
        assertTrue(phone.current() instanceof CallRecordListActivity);
        see("02:10");
        phone.pick("recycle_call_list", 0).waitIdle(); // its recording, downloaded, goes to a player
        see("act=android.intent.action.VIEW", "typ=audio/*");
        // The loading text is gone, so the wait ended once the recording was handed to the player.
        assertFalse(phone.show().contains("加载中..."));
    }

    @Test
    public void callWithoutARecordingEndsItsWait() throws Exception {
        // With the recording path blank there is nothing to download, yet the loading text must
        // still disappear.
        chance().server.store.get("callRecords", "businessId", "PL001").addProperty("callRecordPath", "");
        phone.click("ll_chance_follow").waitIdle().click("base_title_right_icon").waitIdle().pick("recycle_call_list", 0).waitIdle();
        assertFalse(phone.show().contains("加载中..."));
    }

    @Test
    public void followModeAndTypePickersSetNextPlan() throws Exception {
        // Follow mode row 2 and follow type row 1 are picked for the next plan.
        chance().click("ll_chance_follow").waitIdle().type("et_chance_follow_details", "约客户试驾")
                .click("tv_chance_follow_continue").click("ll_follow_mode").pick("lv_thread_follow_mode", 2)
                .click("ll_thread_follow_type").pick("lv_thread_follow_type", 1);
        assertEquals("微信", text(R.id.tv_follow_mode));
        assertEquals("试驾邀约", text(R.id.tv_thread_follow_type));
        phone.click("tv_confirm").waitIdle();
        JsonObject p = phone.server.store.get("projects", "projectId", "P001");
        // The picked labels are stored as the codes "03" for mode and "02" for type.
        assertEquals("03", Store.str(p, "followUpMode"));
        assertEquals("02", Store.str(p, "followUpType"));
    }
}
