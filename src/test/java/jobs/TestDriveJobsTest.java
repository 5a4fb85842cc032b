package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static jobs.JobSteps.chance;
import static jobs.JobSteps.login;
import static jobs.JobSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.rallevio.dms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import stubphone.Phone;
import stubserver.Store;

/** F: test drives: register one (ID card or licence capture, route, car, signature), its detail and cancel, its end. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestDriveJobsTest {

    /** 李娜 registers a ride for 许静 with both sides of her ID card taken from the album; the chance shows it. */
    @Test
    public void registerTestDriveWithIdCard() throws Exception {
        Phone p = chance(login("saler2"), "许静").click("ll_test_driver").waitIdle();
        p.click("radio_button_test_driver_register_test_ride").click("radio_button_test_driver_id_card");
        p.click("fl_id_card_positive");
        album(p, "110101199003074514").click("tv_id_card_confirm").waitIdle();
        p.click("fl_id_card_back");
        album(p, null).click("tv_id_card_confirm").waitIdle();
        assertEquals("110101199003074514", text(p, R.id.et_id_card_num));
        p.pick("gv_route", 1).click("ll_choose_car_type").waitIdle().pick("lv_choose_car_type", 0);
        assertEquals("云驰 S5 1.5T 豪华版", text(p, R.id.tv_choose_car_type));
        p.click("fl_qm").stroke("view_autograph").click("tv_autograph_commit").click("tv_register_test_driver_confirm").waitIdle();

        assertTrue(p.show().contains("试驾登记成功"));
        JsonObject d = p.server.store.find("testDrives", t -> "P003".equals(Store.str(t, "projectId"))).get(0);
        assertEquals("1", Store.str(d, "driveType"));
        assertEquals("110101199003074514", Store.str(d, "cardNo"));
        assertEquals("TC1", Store.str(d, "driveCarId"));
        assertEquals(Store.str(p.server.store.get("testRoutes", "fromId", "R2"), "path"), Store.str(d, "tryCarPath"));
        for (String url : new String[]{Store.str(d, "cardNoFUrl"), Store.str(d, "cardNoBUrl")}) {
            assertTrue(url, p.server.store.files.containsKey(url.substring(url.indexOf("/files/") + 7)));
        }
        p.click("tv_chance_follow_record").waitIdle().click("试驾").waitIdle();
        assertEquals("试乘", text(p, R.id.tv_test_driver_type));
        assertEquals("110101199003074514", text(p, R.id.tv_card_num));
    }

    /** Refusals: the form's checks in order, the ID-card screen's own checks, and the licence OCR whose licence is refused. */
    @Test
    public void registerRefusesIncompleteForms() throws Exception {
        Phone p = chance(login("saler2"), "许静").click("ll_test_driver").waitIdle();
        confirmSees(p, "请填写正确身份证号");
        p.type("et_id_card_num", "110101199003074515");
        confirmSees(p, "请填写正确身份证号");
        p.type("et_id_card_num", "110101199003074514");
        confirmSees(p, "试驾车辆不能为空");
        p.click("ll_choose_car_type").waitIdle().pick("lv_choose_car_type", 1);
        p.click("fl_driver_card_positive");
        assertTrue(p.show().contains("激活失败"));
        p.click("etop_ib_back");
        confirmSees(p, "上传驾驶证主页失败");

        p.click("radio_button_test_driver_register_test_ride").click("radio_button_test_driver_id_card");
        p.click("fl_id_card_positive").click("tv_id_card_confirm");
        assertTrue(p.show().contains("请先拍摄身份证"));
        album(p, null).click("tv_id_card_confirm");
        assertTrue(p.show().contains("请输入身份证号"));
        p.back();
        confirmSees(p, "上传身份证主页失败");
        assertEquals(1, p.server.store.list("testDrives").size());
    }

    /** Back from a ride with the ID card to a drive, the form asks for the driving licence. */
    @Test
    public void driveAfterARideWithTheIdCardTakesTheLicence() throws Exception {
        Phone p = chance(login("saler2"), "许静").click("ll_test_driver").waitIdle();
        p.click("radio_button_test_driver_register_test_ride").click("radio_button_test_driver_id_card");
        p.click("radio_button_test_driver_register_test_ride_driver");
        assertEquals(View.VISIBLE, p.current().findViewById(R.id.ll_driver_card).getVisibility());
        assertEquals(View.GONE, p.current().findViewById(R.id.ll_id_card).getVisibility());
    }

    /** A consultant whose customer is still on a drive can't register another. */
    @Test
    public void registerRefusedWhileACustomerIsDriving() throws Exception {
        Phone p = chance(login("saler"), "高原").click("ll_test_driver").waitIdle();
        assertTrue(p.show().contains("当前已有客户正在试驾"));
        assertEquals("ChanceDetailsActivity", p.current().getClass().getSimpleName());
    }

    /** 张伟 opens his customer on a drive from the home, with its route's picture, and cancels it; the home card goes, its lists reload. */
    @Test
    public void cancelTestDrive() throws Exception {
        Phone p = login("saler").click("ll_test_driver").waitIdle();
        assertEquals("林峰", text(p, R.id.tv_customer_name));
        assertEquals("试驾中", text(p, R.id.tv_test_driver_state));
        // the route's picture from the server, not the placeholder shown while it loads
        assertNotEquals(R.mipmap.gallery_03_big, shadowOf(((ImageView) p.current().findViewById(R.id.iv_test_route)).getDrawable()).getCreatedFromResId());
        p.click("tv_cancel_test_driver").waitIdle();
        assertEquals("2", Store.str(p.server.store.get("testDrives", "vId", "TD001"), "state"));
        assertFalse(p.show().contains("试驾中"));
        assertEquals(2, ((AdapterView<?>) p.current().findViewById(R.id.lv_record_sale_visit)).getCount());
    }

    /** 张伟 records the end mileage of the drive; the drive ends and the test car's mileage moves on. */
    @Test
    public void inputTestDriveInfo() throws Exception {
        Phone p = login("saler").click("ll_test_driver").waitIdle().click("tv_input_test_driver_info").waitIdle();
        assertEquals("8650", text(p, R.id.et_input_test_driver_begin_course));
        p.type("et_input_test_driver_over_course", "8680");
        assertEquals("30.0", text(p, R.id.tv_input_test_driver_total_course));
        p.click("tv_input_test_driver_info_commit").waitIdle();
        JsonObject d = p.server.store.get("testDrives", "vId", "TD001");
        assertEquals("3", Store.str(d, "state"));
        assertEquals("8680", Store.str(d, "endMile"));
        assertEquals("8680", Store.str(p.server.store.get("testCars", "carId", "TC2"), "mileage"));
        assertEquals("MainActivity", p.current().getClass().getSimpleName());
    }

    /** Refusals: end mileage below, equal to, or more than the limit above the start is not sent. */
    @Test
    public void inputTestDriveInfoRefusesBadMileage() throws Exception {
        Phone p = login("saler").click("ll_test_driver").waitIdle().click("tv_input_test_driver_info").waitIdle();
        p.click("tv_input_test_driver_info_commit");
        assertTrue(p.show().contains("开始里程和结束里程不能为空"));
        p.click("ll_sure").type("et_input_test_driver_over_course", "8600").click("tv_input_test_driver_info_commit");
        assertTrue(p.show().contains("结束里程不能小于开始里程"));
        p.click("ll_sure").type("et_input_test_driver_over_course", "8650").click("tv_input_test_driver_info_commit");
        assertTrue(p.show().contains("结束里程不能等于开始里程"));
        p.click("ll_sure").type("et_input_test_driver_over_course", "8701").click("tv_input_test_driver_info_commit").waitIdle();
        assertTrue(p.show().contains("试驾里程超过50.0里程"));
        assertEquals("1", Store.str(p.server.store.get("testDrives", "vId", "TD001"), "state"));
    }

    // ---- helpers


    private void confirmSees(Phone p, String msg) {
        p.click("tv_register_test_driver_confirm");
        assertTrue(msg, p.show().contains(msg));
        p.click("ll_sure");
    }

    /** On the ID-card screen: a card photo from the phone's gallery; number typed if given. */
    private static Phone album(Phone p, String number) {
        p.click("tv_id_card_choose").click("从相册获取");
        if (number != null) {
            p.type("et_id_card_number", number);
        }
        return p.waitIdle();
    }
}
