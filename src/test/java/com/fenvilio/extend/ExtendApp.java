package com.fenvilio.extend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilio.extend.network.http.OKHttpEngine;
import com.fenvilio.extend.ui.init.FenviLioIMExtend;
import com.fenvilio.extend.utils.ClickFilterUtil;
import com.fenvilio.extend.utils.SPUtils;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.http.HttpHelper;
import com.galnovex.sh.common.utils.AccountUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallevio.dms.bean.LoginBean;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import io.rong.imlib.RongIMClient;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubphone.Phone;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start for the extend screens: MyApplication pointed at the stand-in server by the phone's settings, a
 * password login kept as LoginActivity keeps it, and the IM start as MainActivity calls it. Test classes are
 * {@code @LazyApplication(ON)}, so the app starts in start(), after its settings.
 */
public final class ExtendApp {
    public static StubServer server;
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Sets a static field as a new process finds it (a Set field is emptied). */
    private static void fresh(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        if (f.get(null) instanceof Set) {
            ((Set<?>) f.get(null)).clear();
        } else {
            f.set(null, value);
        }
    }

    /** Starts the app (MyApplication) pointed at a fresh stand-in server, logs user in and starts the IM part. */
    public static StubServer start(String user) throws Exception {
        fresh(LitePal.class, "database", null);
        fresh(DataSupport.class, "READY", null);
        pause();
        server = new Phone().server;
        Context app = RuntimeEnvironment.getApplication();
        String base = Api.HTTP_BASE_URL;
        final LoginBean[] login = new LoginBean[1];
        Map<String, Object> params = new HashMap<>();
        params.put("username", user);
        params.put("password", "123456");
        params.put("loginType", "1");
        HttpHelper.getInstance().postJson(base + Api.ACCOUNT_BIG_LOGIN, params, "login", new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean response) {
                login[0] = response;
            }

            @Override
            public void onFailure(HttpResponse exception) {
            }
        });
        await(() -> login[0] != null);
        LoginBean.DataBean d = login[0].getData();
        String[] kept = {"sp_key_user_jwt", d.getJwt(), "sp_key_user_id", d.getRData().getUserId(), "sp_key_user_dealerCode",
                d.getRData().getDealerCode(), "sp_key_user_role_code", d.getRData().getAppRoleCode()};
        for (int i = 0; i < kept.length; i += 2) {
            com.galnovex.sh.common.utils.SPUtils.keepContent(app, kept[i], kept[i + 1]);
        }
        // as MainActivity does once logged in
        FenviLioIMExtend.init(app, AccountUtils.getUserId(), "JDMC", AccountUtils.getJwt());
        await(() -> "1".equals(SPUtils.get("RongYunSuccess")));
        // the first poll hands over the messages that came while away; let their handling finish before a screen opens
        String me = SPUtils.get("userToken");
        await(() -> first(im("messages"), "to", me, "delivered", "false") == null);
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return server;
    }

    public static void stop() throws Exception {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
        RongIMClient.getInstance().logout();
        settleIm();
        server.stop();
    }

    /** Waits until the IM client has answered every call made so far (it answers them in order). */
    public static void settleIm() throws Exception {
        boolean[] done = new boolean[1];
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer n) {
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
    }

    /** Starts the screen with its caller's intent (null: no extras), through resume. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c;
    }

    /** Shows the fragment as its tab host does, in a plain screen. */
    public static FragmentActivity host(Fragment tab) {
        FragmentActivity host = launch(FragmentActivity.class, null).get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** Opens the screen that from started last, with the intent from gave it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next).get();
    }

    /** A WeChat customer writes to his salesperson (the server's customer path). */
    public static void customerSays(String openId, String text) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("openId", openId);
        body.addProperty("content", text);
        Request req = new Request.Builder().url(server.baseUrl() + "rong/customer/send")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            assertTrue(res.body().string().contains("\"resultCode\":200"));
        }
    }

    /** Lays the list out with room for all its rows, as the screen shows them when scrolled. */
    public static <V extends View> V rows(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Runs the main looper until the condition holds (background HTTP answers land there), at most 20 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.call());
    }

    /** Runs the main looper until every call the app has sent through its HTTP engine is answered and handled. */
    public static void settleHttp() throws Exception {
        java.lang.reflect.Field f = OKHttpEngine.class.getDeclaredField("client");
        f.setAccessible(true);
        okhttp3.Dispatcher calls = ((OkHttpClient) f.get(OKHttpEngine.getInstance())).dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /** A user's pause between two clicks of a button that drops double clicks. */
    public static void pause() throws Exception {
        fresh(ClickFilterUtil.class, "lastClickTime", 0L);
    }

    /** The first view under root that the test accepts, or null. */
    public static View search(View root, Predicate<View> test) {
        for (int i = 0; !test.test(root) && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = search(((ViewGroup) root).getChildAt(i), test);
            if (v != null) {
                return v;
            }
        }
        return test.test(root) ? root : null;
    }

    /** The view showing this text under root, or null. */
    public static View find(View root, String text) {
        return search(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    public static <T> T child(View root, Class<T> type) {
        return type.cast(search(root, type::isInstance));
    }

    /** Clicks the text under root as a finger would: the nearest view round it that takes clicks. */
    public static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Clicks the button with this text in the dialog shown last. */
    public static void confirm(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), text);
    }

    /** The seed's "im" list of this name, as the server holds it now. */
    public static JsonArray im(String list) {
        synchronized (server.store) {
            return server.store.data.getAsJsonObject("im").getAsJsonArray(list).deepCopy();
        }
    }

    /** The first object of the list with these key/value pairs, or null. */
    public static JsonObject first(JsonArray a, String... keyValues) {
        for (JsonElement e : a) {
            boolean all = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                all &= keyValues[i + 1].equals(e.getAsJsonObject().get(keyValues[i]).getAsString());
            }
            if (all) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
