package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.regex.Pattern;

import stubphone.Phone;

/** H: stock by car line, type and colour; I: sales orders with their filters, and the vehicle-arrival tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StockOrderJobsTest {

    /** The manager's stock by car line, opened to its car types, and the on-the-road tab. */
    @Test
    public void stockByCarLine() throws Exception {
        Phone p = login("manager").click("tv_home_inventory").waitIdle();
        shows(p, "radio_button_one", "在库(6)");
        shows(p, "radio_button_two", "在途(2)");
        shows(p, "inventory_item_name", "云驰 S5");
        shows(p, "inventory_item_shou_num", "2");
        p.click("ll").waitIdle();
        shows(p, "inventory_item_car_name", "1.5T 舒适版");
        p.click("radio_button_two").waitIdle();
        assertTrue(p.show().contains("ll LinearLayout\n          inventory_item_name TextView \"云驰 S5\"\n"
                + "          inventory_item_shou_num TextView \"1\"\n          inventory_item_suo_num TextView \"0\""));
    }

    /** The vehicles of one car type, then only those of one outer colour. */
    @Test
    public void vehiclesOfType() throws Exception {
        Phone p = login("manager").click("tv_home_inventory").waitIdle().click("ll").waitIdle().pick("secondList", 0).waitIdle();
        shows(p, "inventory_tv_car_index", "1.5T 舒适版");
        shows(p, "inventory_tv_car_num", "2");
        assertTrue(p.show().contains("LYC1S5A0000000001"));
        p.click("inventory_ll_out").pick("out_color_list", 1).waitIdle();
        shows(p, "tv_out_color", "曜石黑");
        shows(p, "inventory_tv_car_num", "1");
        shows(p, "tv_inventory_index_vin", "LYC1S5A0000000002");
        shows(p, "tv_inventory_index_age", "30天");
        assertFalse(p.show().contains("LYC1S5A0000000001"));
    }

    /** The manager's orders with their salespeople, filtered by status and salesperson, and searched by customer. */
    @Test
    public void salesOrders() throws Exception {
        Phone p = login("manager").click("tv_home_order").waitIdle();
        shows(p, "tv_order_num", "SO20240002");
        shows(p, "tv_sales", "张伟");
        p.click("ll_tag_filter").pick("order_status", 1).pick("user_status", 0).click("btn_ok").waitIdle();
        assertTrue(p.show().contains("符合条件的订单1条"));
        shows(p, "tv_order_num", "SO20240001");
        assertFalse(p.show().contains("SO20240002"));
        p.click("ll_tag_filter").click("btn_reset").click("btn_ok").waitIdle().type("et_search", "韩松").enter("et_search");
        p.waitIdle();
        shows(p, "tv_order_num", "SO20240003");
        shows(p, "tv_sales", "李娜");
    }

    /** For a consultant, from his home: his orders only, no salesperson column or filter. */
    @Test
    public void salesOrdersOfAConsultant() throws Exception {
        Phone p = login("saler").click("tv_home_order").waitIdle();
        shows(p, "tv_order_num", "SO20240002");
        shows(p, "tv_order_num", "SO20240001");
        assertFalse(p.show().contains("SO20240003"));
        assertFalse(p.show().contains("tv_sales"));
        assertTrue(p.click("ll_tag_filter").show().contains("series_status"));
        assertFalse(p.show().contains("user_status"));
    }

    /** The manager home counts the sold vehicles waiting to be handed over, per salesperson. */
    @Test
    public void vehicleArrivalTasks() throws Exception {
        Phone p = login("manager");
        shows(p, "tv_home_out_stock", "车辆到店任务 1");
        shows(p, "tv_home_out_stock_person", "张伟: 1");
    }

    // ---- helpers

    private static Phone login(String user) throws Exception {
        return JobSteps.login(user);
    }

    /** The screen shows the view of that id with that text. */
    private static void shows(Phone p, String id, String text) {
        String screen = p.show();
        assertTrue(id + " \"" + text + "\" in\n" + screen,
                Pattern.compile(" " + id + " \\w+ (\\[.] )?\"" + Pattern.quote(text) + "\"\n").matcher(screen).find());
    }
}
