/*
 * Logs in through the real LoginActivity against a StubServer, then opens each activity declared
 * in the manifest and a fixed set of fragments, recording crashes instead of stopping at the first
 * one. The server starts once for the class. After login, extras() fetches beans from it using the
 * stored JWT, reads records from its seeded store, and maps each activity's short name to
 * key/value pairs that put() turns into intent extras. open() and the fragment loop take each
 * screen through its lifecycle, while settle() runs the main looper until no OkHttp call is in
 * flight. Every exception, whether from a screen or another thread, goes to fail(), and one
 * assertion at the end reports the whole list.
 */
package com.rallevio.dms.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.fenvilio.extend.bean.BussinessCardEntity;
import com.fenvilio.extend.bean.ChatPluginEntity;
import com.fenvilio.extend.bean.ChatUserInfoDataEntity;
import com.fenvilio.extend.widget.photoviewer.PictureConfig;
import com.galnovex.sh.common.bean.CarTypeBean;
import com.galnovex.sh.common.bean.CarTypeOutColorBean;
import com.galnovex.sh.common.bean.SeriesBean;
import com.galnovex.sh.common.sid_card.DriverInfoConfig;
import com.galnovex.sh.common.utils.AccountUtils;
import com.galnovex.sh.common.utils.SqlLiteUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallevio.dms.R;
import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.ChanceFollowDetailsBean;
import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.ui.activity.LoginActivity;
import com.rallevio.dms.ui.activity.MainActivity;
import com.rallevio.dms.ui.fragment.GrImageDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubphone.Phone;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens every activity of the manifest and every fragment, logged in as a consultant against the stand-in server,
 * and lists each one that crashes (a view the code looks up but the layout lacks shows as an NPE or a
 * ClassCastException). Each activity gets the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Shared by the static helpers seed, im and get, which read its seeded store or send requests
     * to it.
     */
    private static StubServer server;
    /**
     * Holds one line per crash so that every screen still gets tried; the final assertion fails
     * whenever it is not empty.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Class name of the screen being opened; fail prefixes each entry with it, so a crash on
     * another thread is charged to whichever screen is current at that moment.
     */
    private String current;
    /**
     * Set in extras() and used again for GrImageDetailFragment, so extras() has to run before the
     * fragment loop.
     */
    private String picture;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new Phone().server; // the phone points the app's settings at it
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears these properties after the class so that values left in them don't reach later
        // test classes in the same JVM.
        for (String p : new String[]{"dms.api.url", "dms.im.url", "rong.server"}) {
            System.clearProperty(p);
        }
    }

    /** Activity (name without com.rallevio.dms.ui.activity. or com.fenvilio.extend.) → extras as its callers pass them. */
    private Map<String, Object[]> extras() throws Exception {
        // Keys are the activity class name with either package prefix removed, e.g.
        // ui.im.ConversationActivity for com.fenvilio.extend.ui.im.ConversationActivity; each
        // value array alternates key and value.
        Map<String, Object[]> m = new HashMap<>();
        // The detail beans fetched here are what the server answers for the logged-in account, so
        // this method only works after login has stored a JWT.
        ChanceDetailsBean chance = bean(ChanceDetailsBean.class, get("api/sale/potenCus/selectProjectDetailById?projectId=P001"));
        ChanceFollowDetailsBean.DataBean follow = bean(ChanceFollowDetailsBean.class,
                get("api/sale/potenCus/selectProjectFollowUpById?trackingPlanId=PL001")).getData();
        ThreadDetailsBean clue = bean(ThreadDetailsBean.class, get("api/sale/clue/clueDetail?clueRecordId=CL001"));
        // The customer is the data object of the open-id lookup; its fields feed the IM screens,
        // and its head image URL becomes picture.
        ChatUserInfoDataEntity customer = bean(ChatUserInfoDataEntity.class,
                get("api/wechatpush/wxservice/getUserByOpenId?openId=wx-cus-001").get("data"));
        // Built from the seeded im plugins list and shared by the three IM screens that take
        // chatPluginEntities.
        ArrayList<Parcelable> plugins = new ArrayList<>();
        for (JsonElement p : im("plugins")) {
            plugins.add(bean(ChatPluginEntity.class, p));
        }
        picture = customer.getHeadimgurl();
        // The picture's bytes are copied into a temp file from the server's stored files, keyed by
        // the last path segment of the URL (…/x/head.png gives head.png); the two preview
        // activities get this file's Uri as intent data.
        File png = File.createTempFile("picture", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), server.store.files.get(picture.substring(picture.lastIndexOf('/') + 1)));
        // Shared by the car-type screens; cat copies the array before adding keys, so the colour
        // activities extend it without changing what CarTypeActivity gets.
        Object[] series = {"series_bean", bean(SeriesBean.class, seed("cars", "S1")),
                "car_type_bean", bean(CarTypeBean.class, seed("cars", "M11"))};
        Object[] people = {"userName", customer.getNickname(), "headImageUrl", picture};
        m.put("AskAnswerDetailActivity", new Object[]{"type", "查看回答", "bbsId", "B001"});
        m.put("CallRecordListActivity", new Object[]{"businessType", "3", "id", "CL001"});
        m.put("CarTypeActivity", series);
        m.put("CarTypeOutColorActivity", cat(series, "come", "CarTypeBean"));
        m.put("CarTypeInnerColorActivity", cat(series, "car_index_bean", bean(CarTypeOutColorBean.class, seed("cars", "S1O1")),
                "come", "CarTypeOutColorBean"));
        m.put("ChanceContinueFollowActivity", new Object[]{"data", follow, "mIntentLevel", "01", "payDate", "2030-01-01"});
        m.put("ChanceConversionActivity", new Object[]{"passengerFlowId", "PF002", "type", "2"});
        m.put("ChanceConversionFollowActivity", new Object[]{"editSaleChanceBean", bean(EditSaleChanceBean.class,
                seed("projects", "P002")), "mIntentLevel", "02", "payDate", "2030-01-01"});
        m.put("ChanceDefeatReasonActivity", new Object[]{"data", follow});
        m.put("ChanceDetailsActivity", new Object[]{"projectId", "P001"});
        m.put("ChanceFollowDetailsActivity", new Object[]{"trackingPlanId", "PL001"});
        m.put("ClientResourceActivity", new Object[]{"data_dict_type", "CONTACTROAD"});
        // Reads the first CONTACTROAD row from the local dictionary; get(0) throws if that type is
        // empty, and because extras() runs outside any try, that stops the whole test.
        m.put("ClientResourceTwoActivity", new Object[]{"data_dict_type", "CONTACTROAD2",
                "DataDictPojo", SqlLiteUtil.getTcCodeListByType(RuntimeEnvironment.getApplication(), "CONTACTROAD").get(0)});
        m.put("ClientResourceTwo2Activity", new Object[]{"data_dict_type", "CONTACTROAD2", "resourceOne", "01"});
        m.put("CreatSaleThreadFollowActivity", new Object[]{"editThreadBean", bean(EditThreadBean.class, seed("clues", "CL002")),
                "mIntentLevel", "02", "payDate", "2030-01-01", "type", 0});
        m.put("CustomerDetailsActivity", new Object[]{"passengerFlowId", "PF003"});
        m.put("CustomerOfferActivity", new Object[]{"detailsBean", chance});
        m.put("CustomerOneOfferHistoryActivity", new Object[]{"uID", "Q001"});
        m.put("CustomerRegisterActivity", new Object[]{"passengerFlowId", "PF002"});
        m.put("CustomerTypeActivity", new Object[]{"data_dict_type", "CUSCLASS"});
        m.put("DistributeThreadSearchActivity", new Object[]{"dataList", new ArrayList<>()});
        m.put("DriveCardActivity", new Object[]{"bFront", true, "bankConfig", new DriverInfoConfig()});
        m.put("EditSaleChanceActivity", new Object[]{"detailsBean", chance});
        m.put("EditThreadActivity", new Object[]{"clueRecordId", "CL001", "clueSourceStatus", clue.getData().getClueSourceStatus(),
                "clueTwoSourceStatus", clue.getData().getClueTwoSourceStatus(), "createdTime", "2024-05-01", "data", clue.getData()});
        // One array shared by four follow-up screens; EffectiveActivity gets a copy with an extra
        // type key.
        Object[] followUp = {"followBean", clue, "follow_record", "客户已到店", "mIntentLevel", "02", "payDate", "2030-01-01"};
        m.put("EffectiveActivity", cat(followUp, "type", "effective"));
        m.put("InvalidThreadActivity", followUp);
        m.put("ThreadDefeatReasonActivity", followUp);
        m.put("UndeterminedThreadActivity", followUp);
        m.put("FlowAddActivity", new Object[]{"flowId", "PF001", "finish", "0", "effective", "1"});
        m.put("FlowIndexActivity", new Object[]{"flowId", "PF001"});
        m.put("GrImagePagerActivity", new Object[]{"image_urls", new ArrayList<>(Arrays.asList(picture)), "image_index", 0});
        m.put("HistoryChanceActivity", new Object[]{"mobilePhone", "13900000201"});
        m.put("HistoryChanceDetailsActivity", new Object[]{"projectId", "P001"});
        m.put("HomeSearchActivity", new Object[]{"search", "林"});
        m.put("IDCardActivity", new Object[]{"isFront", true});
        m.put("InputTestDriverInfoActivity", new Object[]{"vId", "TD001", "projectId", "P001", "creatOn", "2024-05-01 10:00", "endMile", "8650"});
        m.put("LaiDianActivity", new Object[]{"number", "13900000101"});
        m.put("ManagerInventoryIndexActivity", new Object[]{"carTypeCode", "M11", "checkTable", "0", "carTypeNameSize", "1",
                "carTypeName", "1.5T 舒适版"});
        m.put("ManagerSaleChanceActivity", new Object[]{"search", ""});
        m.put("ManagerThreadActivity", new Object[]{"search", ""});
        m.put("MyOrOtherExpertAnswerMainActivity", new Object[]{"type", "我的主页"});
        m.put("RejectReasonActivity", new Object[]{"clueRecordId", "P001", "from", "机会管理"});
        m.put("RolesChooseActivity", new Object[]{"comeFrom", "MineFragment"});
        m.put("SaleThreadDetailsActivity", new Object[]{"id", "CL001"});
        m.put("SaleThreadFollowActivity", new Object[]{"clueRecordId", "CL001"});
        m.put("SaleThreadFollowPlanActivity", new Object[]{"clueRecordId", "CL001"});
        m.put("SaleVisitDetailsActivity", new Object[]{"visitId", "V001"});
        m.put("SearchActivity", new Object[]{"status", "1", "search", "林"});
        m.put("SearchClientActivity", new Object[]{"search", "林"});
        m.put("SelectSalesActivity", new Object[]{"clueRecordIds", "CL003", "all", 0, "isCome", "2"});
        m.put("SelectSalesSearchActivity", new Object[]{"dataList", new ArrayList<>()});
        m.put("SettingAllocationRulesActivity", new Object[]{"clueState", "0"});
        m.put("SettingWechatActivity", new Object[]{"wechat", "zhangwei_wx"});
        m.put("SpreadFlowAddActivity", new Object[]{"flowId", "PF001", "finish", "0", "effective", "1", "isCome", "1", "type", "2"});
        m.put("TestDriverDetailsActivity", new Object[]{"cusId", "CU001", "vId", "TD001", "projectId", "P001"});
        m.put("TestDriverRegisterActivity", new Object[]{"detailsBean", chance});
        m.put("ThreadFollowModeActivity", new Object[]{"data_dict_type", "FollowMode"});
        m.put("ThreadFollowTypeActivity", new Object[]{"data_dict_type", "LACTIONTYPE", "creatThread", "creatThread"});
        m.put("ToFindThePassWordActivity", new Object[]{"checkCode", "123456", "phone", "13800000001"});
        m.put("TransferClientSearchActivity", new Object[]{"employeeNo", "E001", "mThreadList", new ArrayList<>(),
                "mChanceList", new ArrayList<>()});
        m.put("TransferClientSecondActivity", new Object[]{"employeeNo", "E001"});
        m.put("TransferClientThreeActivity", new Object[]{"clueRecordIds", "", "customerIds", "CU001", "all", 0, "employeeNo", "E001"});
        m.put("TransferClientThreeSearchActivity", new Object[]{"dataList", new ArrayList<>(), "employeeNo", "E001"});
        m.put("TransferThreadSearchActivity", new Object[]{"dataList", new ArrayList<>(), "employeeNo", "E003"});
        m.put("TransferThreadSecondActivity", new Object[]{"employeeNo", "E003"});
        m.put("TransferThreadThreeActivity", new Object[]{"clueRecordIds", "CL003", "all", 0, "employeeNo", "E003"});
        m.put("TransferThreadThreeSearchActivity", new Object[]{"dataList", new ArrayList<>(), "employeeNo", "E003"});
        m.put("VerifyIdCardActivity", new Object[]{"openid", "wx-openid-saler", "province", "上海", "city", "上海", "district", "中国",
                "headPortrait", "", "nickname", "张伟", "isFrom", "WXNoBindMobilePhoneActivity"});
        // A Uri value is set as the intent's data rather than as an extra, so put ignores the data
        // key here.
        m.put("selectheadprotrait.PreviewActivity", new Object[]{"data", Uri.fromFile(png)});
        m.put("selectheadprotrait.PreviewNoCircleActivity", new Object[]{"data", Uri.fromFile(png)});
        m.put("ui.card.BussinessCardEditActivity", new Object[]{"bussinessCardEntity",
                bean(BussinessCardEntity.class, get("api/broker/api/broker/getBrokerCard").get("data"))});
        m.put("ui.card.BussinessCardEditInforActivity", new Object[]{"wechatNum", "zhangwei_wx"});
        m.put("ui.im.BuildeCardDetailActivity", new Object[]{"customer_name", customer.getNickname(), "customer_sex",
                customer.getSex(), "customer_phone", customer.getMobilePhone(), "intention_car_type", customer.getIntentCarName(),
                "test_drive_time", "暂无", "chatUserInfoData", customer, "imChanel", "WX"});
        m.put("ui.im.CollectActivity", cat(people, "actTag", 1));
        m.put("ui.im.ConversationActivity", new Object[]{"targetId", "wx-cus-001", "imChanel", "WX", "headImgUrl", picture,
                "chatPluginEntities", plugins});
        m.put("ui.im.CorrelationActivity", new Object[]{"imClueRecordId", customer.getImClueRecordId()});
        m.put("ui.im.MessageSearchActivity", new Object[]{"chatList", new ArrayList<Parcelable>(), "chatPluginEntities", plugins});
        m.put("ui.im.MoreMsgLogActivity", new Object[]{"chatPluginEntities", plugins, "type", "聊天记录"});
        m.put("ui.im.SneakInforRegistActivity", new Object[]{"chatUserInfoDataEntity", customer, "imChanel", "WX",
                "targetId", "wx-cus-001"});
        m.put("ui.mine.MarketingDetailActivity", new Object[]{"type", 1, "IS_MANAGER_SALES_NAME", false});
        m.put("ui.mine.MarketingReportAcyivity", new Object[]{"IS_MANAGER_SALES_NAME", false});
        // get(3) needs at least four seeded sentences; the dealer id, sentence id and content of
        // that entry become the edit form's values.
        JsonObject sentence = im("sentences").get(3).getAsJsonObject();
        m.put("ui.plugin.comonlanguage.CommonAddActivity", new Object[]{"type", true, "dealerId", sentence.get("dealerId").getAsString(),
                "regularSentenceId", sentence.get("regularSentenceId").getAsString(), "content", sentence.get("content").getAsString()});
        JsonObject template = im("posterTemplates").get(0).getAsJsonObject();
        m.put("ui.spread.MyPosterEditActivity2", new Object[]{"posterBgUrl", template.get("imgUrl").getAsString(),
                "templateId", template.get("templateId").getAsLong()});
        JsonObject poster = im("posters").get(0).getAsJsonObject();
        m.put("ui.spread.MyPosterPreviewActivity", new Object[]{"posterUrl", poster.get("imgUrl").getAsString(),
                "postersId", poster.get("postersId").getAsString()});
        m.put("ui.spread.PromoteActivity", people);
        m.put("ui.spread.TopLineActivity", people);
        // fromType arrives as an int extra, because put unboxes Integer values.
        m.put("widget.ActivityWebView", new Object[]{"platDataUrl", im("materiels").get(0).getAsJsonObject().get("data_url")
                .getAsString(), "fromType", 52});
        m.put("widget.photoviewer.ImagePagerActivity", new Object[]{"pictureConfig", new PictureConfig.Builder()
                .setListData(new ArrayList<>(Arrays.asList(picture))).setPosition(0).setIsShowNumber(false).build()});
        return m;
    }

    @Test
    public void everyScreenOpensForAConsultant() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // logs in as LoginActivity does; it opens the home, which connects the IM part
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_username)).setText("saler");
        ((EditText) login.get().findViewById(R.id.et_password)).setText("123456");
        // The click starts the login request; the home screen starts only after the answer has
        // been handled, hence the polling loop below.
        login.get().findViewById(R.id.btn_login).performClick();
        Intent home = null;
        // Polls for up to 10 s, settling the looper between checks; if no activity starts, home
        // stays null and the assertion line throws a NullPointerException.
        for (long end = System.currentTimeMillis() + 10000; home == null && System.currentTimeMillis() < end; ) {
            settle(false);
            home = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The role from AccountUtils confirms the account is the consultant that the extras below
        // are built for.
        assertEquals("SALER", AccountUtils.getRole());
        // The login screen is torn down before the home screen is opened through the same open()
        // path as every other screen.
        login.pause().stop().destroy();
        open(home);
        // Built only now, because get() sends the JWT that login stored.
        Map<String, Object[]> extras = extras();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // From here on, exceptions thrown on other threads are recorded too; the previous handler
        // is put back after the fragment loop.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> fail(e));

        // Every activity in the app's manifest, including the login and home screens, which are
        // opened once more here.
        for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Intent intent = new Intent().setClassName(app, a.name);
            // remove rather than get, so anything left in the map afterwards belongs to no
            // declared activity.
            Object[] kv = extras.remove(a.name.replace("com.rallevio.dms.ui.activity.", "").replace("com.fenvilio.extend.", ""));
            // Walks the array two entries at a time as key and value; an activity without an entry
            // opens with an empty intent.
            for (int i = 0; kv != null && i < kv.length; i += 2) {
                put(intent, (String) kv[i], kv[i + 1]);
            }
            open(intent);
        }
        if (!extras.isEmpty()) {
            failures.add("extras for no declared activity: " + extras.keySet());
        }

        // each fragment in a bare host (XPermissionUtil.ResultFragment, a headless one for permission results, aside)
        for (Fragment f : new Fragment[]{new com.rallevio.dms.ui.fragment.HomeFragment(),
                new com.rallevio.dms.ui.fragment.MineFragment(), new com.rallevio.dms.ui.fragment.ReceptionistFragment(),
                new com.rallevio.dms.ui.fragment.IntentionFragment(), new com.rallevio.dms.ui.fragment.SpreadFragment(),
                new com.rallevio.dms.ui.fragment.OrderFragment(), new com.rallevio.dms.ui.fragment.IMFragment(),
                GrImageDetailFragment.newInstance(picture),
                new com.fenvilio.extend.ui.im.FragmentMessageList(), new com.fenvilio.extend.ui.card.FragmentWe(),
                new com.fenvilio.extend.ui.spread.FragmentSpread(), new com.fenvilio.extend.ui.spread.FragmentTopLine(),
                new com.fenvilio.extend.ui.spread.FragmentPromote(), new com.fenvilio.extend.ui.spread.FragmentCarType(),
                new com.fenvilio.extend.ui.spread.FragmentPoster(), new com.fenvilio.extend.ui.spread.FragmentPosterCarType(),
                new com.fenvilio.extend.ui.spread.FragmentPosterPromote(),
                new com.fenvilio.extend.ui.spread.FragmentPosterFestival()}) {
            // Set before the try, so a crash while building the host is charged to this fragment.
            current = f.getClass().getName();
            try {
                // A plain FragmentActivity serves as host, so each fragment runs without the
                // activity it normally lives in.
                ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
                // commitNow attaches the fragment synchronously, so its view exists before settle
                // runs.
                c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                settle(true);
                c.pause().stop().destroy();
                settle(false);
            } catch (Throwable e) {
                fail(e);
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(before);
        // The message gives the count first, then every recorded entry on its own line.
        assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Builds the activity with the intent, creates, starts and resumes it, lets it load, then closes it. */
    private void open(Intent intent) {
        // Set before anything can throw, so fail labels the entry with this screen.
        current = intent.getComponent().getClassName();
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity, and that
            // is recorded like any other crash.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(current).asSubclass(Activity.class), intent).setup();
            // settle(true) also moves the looper clock 3 s ahead once, so delayed tasks posted
            // during startup run while the screen is still resumed.
            settle(true);
            c.pause().stop().destroy();
            // Lets work posted during teardown run before the next screen starts.
            settle(false);
        } catch (Throwable e) {
            fail(e);
        }
        // Drops the intents this screen started so they don't pile up in the application's
        // started-activity list.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static Object[] cat(Object[] a, Object... b) {
        // copyOf returns a new array padded with nulls, which arraycopy then fills with b, leaving
        // a unchanged; e.g. cat({k1,v1}, k2, v2) gives {k1,v1,k2,v2}.
        Object[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static void put(Intent intent, String key, Object v) {
        // The branch is chosen by runtime type, and the unboxing casts pick putExtra's primitive
        // overloads.
        if (v instanceof Uri) {
            intent.setData((Uri) v);
        } else if (v instanceof Integer) {
            intent.putExtra(key, (int) (Integer) v);
        } else if (v instanceof Long) {
            intent.putExtra(key, (long) (Long) v);
        } else if (v instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) v);
        } else if (v instanceof String) {
            intent.putExtra(key, (String) v);
        } else if (v instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) v);
        } else {
            // Any other value has to be Serializable, or this cast throws ClassCastException.
            intent.putExtra(key, (Serializable) v);
        }
    }

    /** A seeded record of the stand-in server's store, by any of its values. */
    private static JsonObject seed(String list, String id) {
        for (JsonElement e : server.store.data.getAsJsonArray(list)) {
            // Compares each field's JSON text with the id in quotes, so only string fields match,
            // and only exactly: S1 matches "S1" but not "S10" or the number 1; the first matching
            // record in the list wins.
            if (e.getAsJsonObject().entrySet().stream().anyMatch(kv -> kv.getValue().toString().equals('"' + id + '"'))) {
                return e.getAsJsonObject();
            }
        }
        // An unknown id throws here, which aborts extras() and with it the test.
        throw new IllegalArgumentException(list + " has no " + id);
    }

    private static com.google.gson.JsonArray im(String list) {
        return server.store.data.getAsJsonObject("im").getAsJsonArray(list);
    }

    private static <T> T bean(Class<T> type, JsonElement json) {
        return new Gson().fromJson(json, type);
    }

    /** What the server answers the signed-in account for the path (the beans the callers got before opening a screen). */
    private static JsonObject get(String path) throws Exception {
        // AccountUtils.getJwt() holds a value only after login, which is why this is first called
        // from extras() once the login step is done.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", AccountUtils.getJwt()).header("jwt", AccountUtils.getJwt()).build();
        // Runs synchronously on the test thread with a new client; a body that is not a JSON
        // object makes getAsJsonObject throw IllegalStateException.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /**
     * synchronized because the default uncaught-exception handler can call it from other threads
     * while the test thread is also calling it.
     */
    private synchronized void fail(Throwable e) {
        Throwable root = e;
        // Walks to the innermost cause; the self-reference check stops at a throwable that names
        // itself as its cause.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StackTraceElement at = null;
        // Starts with the top frame and replaces it with the first frame in a com.rallevio,
        // com.fenvilio or com.galnovex class if the top frame is not in one; later app frames are
        // ignored. For example, a java.util frame, then com.rallevio.A, then com.galnovex.B gives
        // A.
        for (StackTraceElement s : root.getStackTrace()) {
            if (at == null || s.getClassName().matches("com\\.(rallevio|fenvilio|galnovex)\\..*") && !at.getClassName()
                    .matches("com\\.(rallevio|fenvilio|galnovex)\\..*")) {
                at = s;
            }
        }
        failures.add(current + " → " + root + " at " + at);
        // The full trace of the original throwable goes to standard output, while the failure list
        // keeps only the one-line summary.
        e.printStackTrace(System.out);
    }

    /**
     * Runs the main looper (and, if ahead, then its clock 3 s on) until no HTTP call is pending and nothing has run
     * for 150 ms, for at most 8 s.
     */
    private void settle(boolean ahead) {
        // quiet is the time of the last observed activity; end limits the loop to 8 s, after which
        // it returns without recording anything.
        long now = System.currentTimeMillis(), end = now + 8000, quiet = now;
        while (now < end) {
            try {
                // Pending main-looper work runs at once and counts as activity, which restarts the
                // 150 ms quiet window.
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    quiet = System.currentTimeMillis();
                } else if (now - quiet >= 150 && !busy()) {
                    if (!ahead) {
                        return;
                    }
                    // With ahead, the clock moves 3 s on just once, running the delayed tasks due
                    // in that span, and the quiet window restarts so their results can settle too.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                    ahead = false;
                    quiet = System.currentTimeMillis();
                }
                // The sleep gives background threads time to finish their calls and post the
                // answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            } catch (Throwable e) {
                fail(e);
            }
            now = System.currentTimeMillis();
            // An HTTP call in flight also restarts the quiet window, so a slow answer is waited
            // for up to the 8 s limit.
            if (busy()) {
                quiet = now;
            }
        }
    }

    /** True while an HTTP call is on its way on another thread (the IM client's long poll aside). */
    private static boolean busy() {
        // Scans the stack of every live thread; any frame in okhttp3.RealCall or one of its nested
        // classes counts as a call on its way, whichever thread runs it.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            // Without this exclusion the long-poll thread would keep busy() true, settle would
            // never reach a quiet window, and every call would run to the full 8 s.
            if (!t.getKey().getName().equals("rong-poll")) {
                for (StackTraceElement f : t.getValue()) {
                    if (f.getClassName().startsWith("okhttp3.RealCall")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
