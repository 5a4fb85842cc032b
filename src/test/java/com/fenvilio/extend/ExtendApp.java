package com.fenvilio.extend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilio.extend.utils.ClickFilterUtil;
import com.fenvilio.extend.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import io.rong.imlib.RongIMClient;
import jobs.JobSteps;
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
 * The app's start for the extend screens: a fresh phone, logged in from the launcher; its shell (MainActivity) starts the
 * IM part. Test classes are {@code @LazyApplication(ON)}, so the app starts after the phone's settings.
 */
public final class ExtendApp {
    public static Phone phone;
    public static StubServer server;
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Logs user in on a fresh phone and waits for the IM part to connect and take the messages that came while away. */
    public static StubServer start(String user) throws Exception {
        phone = JobSteps.login(user);
        server = phone.server;
        await(() -> "1".equals(SPUtils.get("RongYunSuccess")));
        String me = SPUtils.get("userToken");
        await(() -> first(im("messages"), "to", me, "delivered", "false") == null);
        phone.waitIdle();
        return server;
    }

    public static void stop() throws Exception {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).pause().stop().destroy();
        }
        OPEN.clear();
        RongIMClient.getInstance().logout();
        phone.waitIdle();
        server.stop();
    }

    /** Starts the screen with its caller's intent (null: no extras), through resume. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c;
    }

    /** The shell with its tab of this id open (and in it the page of this title, if given), once it has loaded. */
    public static FragmentActivity tab(String id, String... page) {
        phone.click(id);
        for (String title : page) {
            phone.click(title);
        }
        return (FragmentActivity) phone.waitIdle().current();
    }

    /** The view of the shell's fragment of this type (a tab, or a page in one). */
    public static View page(FragmentActivity host, Class<? extends Fragment> type) {
        List<Fragment> all = new ArrayList<>(host.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return all.get(i).getView();
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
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

    /** Runs the main looper until the condition holds (background HTTP answers land there), at most 60 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.call());
    }

    /** A user's pause between two clicks of a button that drops double clicks. */
    public static void pause() {
        ReflectionHelpers.setStaticField(ClickFilterUtil.class, "lastClickTime", 0L);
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
