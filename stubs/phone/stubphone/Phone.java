// Stand-in for the phone: runs the app's activities under Robolectric against the stand-in server (stubs/server),
// screen after screen as a user would, driven by typed commands (main) or by tests (the public methods).
package stubphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvilio.extend.network.http.OKHttpEngine;
import com.galnovex.sh.common.http.HttpHelper;
import com.rallevio.dms.utils.DownloadUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.rong.imlib.RongIMClient;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * The app on a stand-in phone. Tests: annotate the test class {@code @LazyApplication(LazyLoad.ON)} so that the app
 * starts after {@code new Phone()} has pointed it at the stand-in server, then {@code launch()}, {@code click(..)},
 * {@code waitIdle()}, {@code show()}. By hand: {@code stubs/phone/start.sh}, commands on standard input.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Phone {

    private static final String HELP =
            "commands: show | type <id> <text> | write <text> | click <id-or-text> | press <id-or-text> | pick <list-id> <row>"
                    + " | swipe <list-id> <row> | enter [<id>] | stroke <id> | ring <number> | locate <lat> <lng> | back | wait | reopen"
                    + " | quit";

    private static StubServer running;

    /** One activity on the stack, with the activity that started it for a result (else null). */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private final List<String> notes = new ArrayList<>();

    static {
        // nothing leaves this machine: WeChat's API host goes to the stand-in server (WeChat.proxy), calls to another
        // host the code names (the speech service) meet a closed local port
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (WeChat.API_HOST.equals(uri.getHost())) {
                    return Collections.singletonList(WeChat.proxy());
                }
                boolean local = uri.getHost().matches("127\\.[0-9.]+|localhost|\\[?::1]?");
                return Collections.singletonList(local ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    /** The stand-in server this phone's app talks to, fresh from its seed. */
    public final StubServer server;

    /** Starts a stand-in server on a free loopback port (stopping the last one) and points the app's settings at it. */
    public Phone() throws IOException {
        if (running != null) {
            running.stop();
        }
        server = running = StubServer.start(0);
        // a new phone has new storage: the file providers read their roots again (they keep them in a static cache)
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        String url = "http://127.0.0.1:" + server.http.getAddress().getPort();
        System.setProperty("dms.api.url", url + "/");
        System.setProperty("dms.im.url", url);
        System.setProperty("rong.server", url);
        System.setProperty("wechat.api.url", url);
        // Retrofit picks its platform by the VM's name: as on a phone, its callbacks come on the main thread
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the app as the home screen does: its MAIN/LAUNCHER activity. */
    public Phone launch() {
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launch(main);
    }

    /** Starts the activity of intent on top of the stack. */
    public Phone launch(Intent intent) {
        WeChat.install();
        open(intent, null);
        settle();
        return this;
    }

    /** The activity on top, or null when the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    public Phone type(String id, String text) {
        View v = find(id, false);
        ((TextView) v).setText(text);
        settle();
        return this;
    }

    public Phone click(String idOrText) {
        tap(find(idOrText, true));
        settle();
        return this;
    }

    public Phone pick(String listId, int row) {
        View v = find(listId, false);
        if (v instanceof RecyclerView) {
            tap(row((RecyclerView) v, listId, row));
        } else if (v instanceof NumberPicker) {
            // a picker wheel's rows are the values it shows: turned to that value, as a finger turns it
            ReflectionHelpers.callInstanceMethod(v, "setValueInternal",
                    ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
        } else if (v instanceof AbsSpinner) {
            ((AbsSpinner) v).setSelection(row);
        } else {
            AdapterView<?> av = (AdapterView<?>) v;
            av.setSelection(row);
            settle();
            av.performItemClick(av.getChildAt(row - av.getFirstVisiblePosition()), row, av.getItemIdAtPosition(row));
        }
        settle();
        return this;
    }

    /** Types text into the field that has the focus (a field with no id). */
    public Phone write(String text) {
        View v = focused();
        if (!(v instanceof TextView)) {
            throw new IllegalStateException("no field has the focus");
        }
        ((TextView) v).setText(text);
        settle();
        return this;
    }

    /** A long press: on the nearest view from that one up that takes long presses. */
    public Phone press(String idOrText) {
        View v = find(idOrText, true);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        settle();
        return this;
    }

    /** The view of the list's row, scrolled into sight. */
    private View row(RecyclerView rv, String listId, int row) {
        rv.scrollToPosition(row);
        settle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(row);
        if (h == null) {
            throw new IllegalArgumentException(listId + " has no row " + row);
        }
        return h.itemView;
    }

    /** A finger swipes the row of the list from right to left (opening a swipe menu). */
    public Phone swipe(String listId, int row) {
        RecyclerView rv = (RecyclerView) find(listId, false);
        View item = row(rv, listId, row);
        float y = item.getTop() + item.getHeight() / 2f, right = rv.getWidth() - 10f;
        touch(rv, new float[]{right, y}, new float[]{right / 2, y}, new float[]{10f, y});
        settle();
        return this;
    }

    /** The keyboard's action key (search, send, done; else enter) in that field, or in the focused one. */
    public Phone enter(String id) {
        View v = id == null ? focused() : find(id, false);
        if (!(v instanceof TextView)) {
            throw new IllegalStateException("no field " + (id == null ? "has the focus" : id));
        }
        TextView field = (TextView) v;
        field.requestFocus();
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        // as TextView.onEditorAction: the field's action listener first, else the enter key to the field (Robolectric's
        // window drops the enter key that TextView sends through it)
        Object editor = ReflectionHelpers.getField(field, "mEditor");
        Object type = editor == null ? null : ReflectionHelpers.getField(editor, "mInputContentType");
        TextView.OnEditorActionListener listener = type == null ? null : ReflectionHelpers.getField(type, "onEditorActionListener");
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_NONE || listener == null
                || !listener.onEditorAction(field, action, null)) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        settle();
        return this;
    }

    /** A finger stroke across the view, from its upper left to its lower right. */
    public Phone stroke(String id) {
        View v = find(id, false);
        float w = v.getWidth(), h = v.getHeight();
        touch(v, new float[]{w / 10, h / 5}, new float[]{w / 2, h / 2}, new float[]{w * 9 / 10, h * 4 / 5});
        settle();
        return this;
    }

    /** The phone rings with a call from that number. */
    public Phone ring(String number) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        settle();
        return this;
    }

    /** The phone's GPS has a fix at that latitude and longitude: LocationManager's last known position from now on. */
    public Phone locate(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        settle();
        return this;
    }

    /** The user closes every screen of the app and starts it again from the launcher; the app's data stay. */
    public Phone reopen() {
        for (Screen s : stack) {
            s.activity().finish();
        }
        settle();
        return launch();
    }

    /** The back key: closes the top dialog or popup if one is shown, else goes back from the activity. */
    public Phone back() {
        List<View> w = windows();
        if (current() == null) {
            throw new IllegalStateException("the app is closed");
        } else if (w.isEmpty()) {
            current().onBackPressed();
        } else {
            View top = w.get(w.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
        return this;
    }

    /**
     * Lets the app finish what it started: runs the main looper, moving its clock over the delays it posts (each due
     * within 5 s, 2 min in all), until no HTTP call of the app is queued or running and nothing on the main looper is
     * due. Only a hang reaches the bound of 90 s.
     */
    public Phone waitIdle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 90000, moved = 0;
        while (System.currentTimeMillis() < end) {
            settle();
            long delay = dueIn(main, moved);
            if (delay >= 0) {
                main.idleFor(Duration.ofMillis(delay));
                moved += delay;
            } else if (!busy()) {
                // what the app's other threads did before they ended is on the looper or the stack by now
                boolean idle = main.isIdle();
                if (!settle() && idle && dueIn(main, moved) < 0) {
                    return this;
                }
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        return this;
    }

    /** Milliseconds to the main looper's next task if due within 5 s and the 2 min a wait may move, else -1. */
    private static long dueIn(ShadowLooper main, long moved) {
        Duration next = main.getNextScheduledTaskTime();
        long delay = Math.max(next.toMillis() - SystemClock.uptimeMillis(), 0);
        return !next.isZero() && delay <= 5000 && moved + delay <= 120000 ? delay : -1;
    }

    /** The screen as text: activity, its views, shown dialogs and popups, the latest toast, notes. */
    public String show() {
        StringBuilder b = new StringBuilder();
        Activity a = current();
        if (a == null) {
            b.append("(the app is closed)\n");
        } else {
            b.append("== ").append(a.getClass().getName()).append('\n');
            dump(a.getWindow().getDecorView(), 1, b);
            for (View w : windows()) {
                b.append(w.getClass().getSimpleName().contains("Popup") ? "-- popup\n" : "-- dialog\n");
                dump(w, 1, b);
            }
            for (View w : overlays()) {
                b.append("-- overlay\n");
                dump(w, 1, b);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            b.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (String n : notes) {
            b.append("note: ").append(n).append('\n');
        }
        return b.toString();
    }

    /** Runs one typed command line. */
    public void command(String line) {
        notes.clear();
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "show":
                settle();
                break;
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                break;
            case "click":
                click(line.trim().substring(5).trim());
                break;
            case "pick":
                pick(w[1], Integer.parseInt(w[2]));
                break;
            case "back":
                back();
                break;
            case "wait":
                waitIdle();
                break;
            case "write":
                write(line.trim().substring(5).trim());
                break;
            case "press":
                press(line.trim().substring(5).trim());
                break;
            case "swipe":
                swipe(w[1], Integer.parseInt(w[2]));
                break;
            case "enter":
                enter(w.length > 1 ? w[1] : null);
                break;
            case "stroke":
                stroke(w[1]);
                break;
            case "ring":
                ring(w[1]);
                break;
            case "locate":
                locate(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                break;
            case "reopen":
                reopen();
                break;
            default:
                notes.add(HELP);
        }
    }

    /** The typed session: the launcher activity, then one command per line from standard input until quit. */
    @Test
    public void run() throws IOException {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        out.println("stand-in server at " + server.baseUrl() + "; " + HELP);
        launch();
        out.print(show());
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            try {
                command(line);
            } catch (RuntimeException e) {
                notes.add(e.toString());
            }
            out.print(show());
        }
    }

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = new JUnitCore().run(Phone.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    // ---- the activity stack

    private void open(Intent intent, Activity caller) {
        if (answer(intent, caller)) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        ComponentName c = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if (c != null && WeChat.PACKAGE.equals(c.getPackageName())) {
            wechat(intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | NullPointerException e) {
            notes.add("no app on this phone for " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) {
                s.activity().finish();
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0 && !stack.get(i).activity().isFinishing(); i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    for (Screen s : stack.subList(i, stack.size())) {
                        s.activity().finish();
                    }
                    break;
                }
            }
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        // a copy: building sets the component, and the caller's result must name the intent it sent
        stack.add(new Screen(Robolectric.buildActivity(cls, new Intent(intent)).setup(), intent, caller));
        turn();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** The WeChat app (WeChat.java) takes the app's request and answers it. */
    private void wechat(Intent request) {
        Intent answer = WeChat.answer(request, server.store);
        if (answer == null) {
            notes.add("WeChat does not answer " + request);
        } else {
            open(answer, null);
        }
    }

    /** The result as the system hands it over: a copy through a Parcel, so the caller shares no extra with the closed screen. */
    private static Intent delivered(Intent result) {
        if (result == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            result.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** Runs the main looper, opens started activities and closes finished ones; true if the stack changed. */
    private boolean settle() {
        boolean changed = false;
        for (boolean moved = true; moved; ) {
            shadowOf(Looper.getMainLooper()).idle();
            moved = false;
            Application app = RuntimeEnvironment.getApplication();
            List<IntentForResult> started = new ArrayList<>();
            for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
            // drained, not cleared: another thread (the splash's Timer) may start one in between
            while (shadowOf(app).getNextStartedActivity() != null) {
            }
            for (IntentForResult r : started) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.intent.getAction())) {
                    allow(r.intent);
                } else {
                    open(r.intent, r.requestCode >= 0 ? current() : null);
                }
                moved = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (!s.activity().isFinishing()) {
                    continue;
                }
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                if (!s.stopped) {
                    s.controller.pause().stop();
                }
                s.controller.destroy();
                if (s.caller != null && !s.caller.isFinishing() && stack.stream().anyMatch(o -> o.activity() == s.caller)) {
                    shadowOf(s.caller).receiveResult(s.intent, shadowOf(s.activity()).getResultCode(),
                            delivered(shadowOf(s.activity()).getResultIntent()));
                }
                Screen t = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (top && t != null) {
                    turn();
                }
                if (top && t != null && t.stopped && !t.activity().isFinishing()) {
                    t.controller.restart().resume().postResume();
                    t.stopped = false;
                }
                moved = true;
            }
            changed |= moved;
        }
        return changed;
    }

    /** The phone's user allows the permissions the app asks for. */
    private void allow(Intent ask) {
        String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        shadowOf(current()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
        notes.add("allowed " + String.join(", ", names));
    }

    /**
     * The phone's camera and gallery apps answer a request for a picture: the camera writes a plain picture where the
     * caller asks, the gallery offers its picture's content URI. The caller stops meanwhile.
     */
    private boolean answer(Intent intent, Activity caller) {
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
        boolean gallery = Intent.ACTION_PICK.equals(intent.getAction());
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Screen s = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (!(camera && out != null) && !gallery || caller == null || s == null || s.activity() != caller) {
            return false;
        }
        Intent data = new Intent();
        try {
            if (camera) {
                try (ContentProviderClient owner = caller.getContentResolver().acquireContentProviderClient(out);
                     ParcelFileDescriptor fd = owner.getLocalContentProvider().openFile(out, "w");
                     OutputStream o = new FileOutputStream(fd.getFileDescriptor())) {
                    picture().compress(Bitmap.CompressFormat.JPEG, 90, o);
                }
            } else {
                File f = new File(Environment.getExternalStorageDirectory(), Gallery.PICTURE);
                f.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(f)) {
                    picture().compress(Bitmap.CompressFormat.JPEG, 90, o);
                }
                Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
                data.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.controller.pause().stop();
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, data);
        s.controller.restart().resume().postResume();
        notes.add(camera ? "the camera took a picture into " + out : "the gallery gave a picture");
        return true;
    }

    /** A plain grey picture. */
    private static Bitmap picture() {
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        return b;
    }

    /** The phone's gallery (authority "media"): one plain picture, its file path in the DATA column, its file to read. */
    public static class Gallery extends ContentProvider {
        static final String PICTURE = "DCIM/picture.jpg";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{1, new File(Environment.getExternalStorageDirectory(), PICTURE).getPath()});
            return c;
        }

        /** The picture's file, to read (ContentResolver.openInputStream, openFileDescriptor). */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(Environment.getExternalStorageDirectory(), PICTURE),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone turns to landscape while the top activity asks for it, and back to portrait after. */
    private void turn() {
        Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        int asked = top == null ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : top.activity().getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Configuration now = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        if (land != (now.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            if (land) {
                // the activity is made again for the new configuration; its window is shown as the first one was
                top.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
                if (!top.activity().getWindow().getDecorView().isAttachedToWindow()) {
                    top.controller.visible();
                }
            }
        }
    }

    /**
     * True while an HTTP call that the app started is queued or running (HttpHelper's, the IM engine's and
     * DownloadUtil's, counted; those of clients made for one call, seen on OkHttp's threads; the IM client's poll;
     * the picture loads of Glide and xUtils; a thread of the app's own),
     * or a java.util.Timer of the app has a task to run. Waits first for the IM client's requests (one thread runs
     * them in order, each handing its answer to the main looper).
     */
    private static boolean busy() {
        ExecutorService im = ReflectionHelpers.getStaticField(RongIMClient.class, "IO");
        try {
            im.submit(() -> { }).get(90, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return true;
        }
        HttpHelper main = ReflectionHelpers.getStaticField(HttpHelper.class, "instance");
        OKHttpEngine engine = ReflectionHelpers.getStaticField(OKHttpEngine.class, "instance");
        DownloadUtil download = ReflectionHelpers.getStaticField(DownloadUtil.class, "downloadUtil");
        for (OkHttpClient c : new OkHttpClient[]{main == null ? null : ReflectionHelpers.getField(main, "client"),
                engine == null ? null : ReflectionHelpers.getField(engine, "client"),
                download == null ? null : ReflectionHelpers.getField(download, "okHttpClient")}) {
            if (c != null && c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() > 0) {
                return true;
            }
        }
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(threads) - 1; i >= 0; i--) {
            String name = threads[i].getName();
            Thread.State state = threads[i].getState();
            // an OkHttp thread takes the call's URL as its name while it runs the call and its callback
            if (name.startsWith("OkHttp http") || name.equals("OkHttp Dispatcher")
                    && state != Thread.State.WAITING && state != Thread.State.TIMED_WAITING
                    || name.equals("rong-poll") && state != Thread.State.TIMED_WAITING
                    || (name.startsWith("fifo-pool-thread-") || name.startsWith("xTID#")) && state == Thread.State.RUNNABLE
                    || name.startsWith("Timer-") && (state != Thread.State.WAITING || !idleTimer(threads[i]))
                    // an app thread may wait a moment for a lock (the sandbox's class loader) while it starts its work
                    || threads[i] != Thread.currentThread() && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)
                    && runsApp(threads[i])) {
                return true;
            }
        }
        return false;
    }

    /** True if a thread runs the app's own code (a worker the app started, before it hands its call on), or just started. */
    private static boolean runsApp(Thread t) {
        StackTraceElement[] stack = t.getStackTrace();
        for (StackTraceElement f : stack) {
            if (f.getClassName().matches("com\\.(rallevio|fenvilio|galnovex)\\..*")) {
                return true;
            }
        }
        // a thread just started has no frame yet (the JVM's own threads, as the signal dispatcher, have none either)
        return stack.length == 0 && t.getThreadGroup() != null && !t.getThreadGroup().getName().equals("system");
    }

    /**
     * True if the java.util.Timer thread waits for a task to be scheduled (not inside one) and none is queued: a task
     * scheduled a moment ago may not have woken the thread yet.
     */
    private static boolean idleTimer(Thread timer) {
        for (StackTraceElement f : timer.getStackTrace()) {
            if (!f.getClassName().equals("java.lang.Object")) {
                return f.getClassName().equals("java.util.TimerThread")
                        && (int) ReflectionHelpers.getField(ReflectionHelpers.getField(timer, "queue"), "size") == 0;
            }
        }
        return false;
    }

    // ---- the views

    /** Shown dialog and popup windows of the current activity, oldest first. */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity a = current();
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View v : new ArrayList<>(all)) {
            // a popup inflated with the application context belongs to the activity whose window token it holds
            boolean mine = a != null && (activityOf(v.getContext()) == a || v.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).token != null
                    && ((WindowManager.LayoutParams) v.getLayoutParams()).token == a.getWindow().getDecorView().getWindowToken());
            if (mine && v != a.getWindow().getDecorView() && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) {
                out.add(v);
            }
        }
        return out;
    }

    /** Shown windows the app puts over every screen (overlay windows, as the caller popup). */
    private static List<View> overlays() {
        List<View> out = new ArrayList<>();
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View v : new ArrayList<>(all)) {
            int type = v.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : 0;
            if ((type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || type == WindowManager.LayoutParams.TYPE_PHONE
                    || type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) && v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) {
                out.add(v);
            }
        }
        return out;
    }

    /** The phone is on Wi-Fi. */
    private static void onWifi(Context app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static Activity activityOf(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The view with that id name (dialogs and popups first), else, if byText, the first whose text equals it. */
    private View find(String key, boolean byText) {
        List<View> roots = windows();
        if (current() != null) {
            roots.add(0, current().getWindow().getDecorView());
        }
        for (int pass = 0; pass < (byText ? 2 : 1); pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), key, pass == 1);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view " + key + " on the screen");
    }

    private static View find(View v, String key, boolean byText) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (byText ? v instanceof TextView && key.equals(((TextView) v).getText().toString()) : key.equals(idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key, byText);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A finger on v: the nearest clickable view from v up, or the row of a list holding it. */
    private static void tap(View v) {
        if (!v.hasOnClickListeners() && touch(v, new float[]{v.getWidth() / 2f, v.getHeight() / 2f})) {
            return;
        }
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() || p.hasOnClickListeners()) {
                p.performClick();
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) p.getParent();
                int pos = av.getPositionForView(p);
                av.performItemClick(p, pos, av.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /** A finger on v through the points (x, y within v): down at the first, up at the last; true if v took it. */
    private static boolean touch(View v, float[]... at) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= at.length; i++) {
            float[] p = at[Math.min(i, at.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == at.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 50L * i, action, p[0], p[1], 0);
            boolean took = v.dispatchTouchEvent(e);
            e.recycle();
            if (i == 0 && !took) {
                return false;
            }
        }
        return true;
    }

    /** The view that has the focus in the top window (dialog or popup, else the activity). */
    private View focused() {
        List<View> roots = windows();
        if (current() != null) {
            roots.add(0, current().getWindow().getDecorView());
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (roots.get(i).findFocus() != null) {
                return roots.get(i).findFocus();
            }
        }
        return null;
    }

    private static void dump(View v, int depth, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t instanceof EditText && t.length() == 0 && t.getHint() != null
                    ? "(hint) " + t.getHint() : "\"" + t.getText() + "\"";
            if (v instanceof CompoundButton) {
                text = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + text;
            }
        } else if (v instanceof Checkable) {
            text = ((Checkable) v).isChecked() ? "[x]" : "[ ]";
        }
        if (id != null || text != null || v.isClickable()) {
            String type = v.getClass().getSimpleName().isEmpty() ? v.getClass().getSuperclass().getSimpleName()
                    : v.getClass().getSimpleName();
            for (int i = 0; i < depth; i++) {
                b.append("  ");
            }
            b.append(id != null ? id + " " : "").append(type.replace("AppCompat", ""))
                    .append(text != null ? " " + text : "").append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth, b);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
