package com.ixvafen.helloSchool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.helloSchool.network.Net;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The host's part under Robolectric, shared by the start example and the tests: the backend
 * replacement on loopback, the launcher, permissions, building each activity the app starts, and
 * running the main looper while the network answers.
 */
public final class Host {
    /**
     * Static and started once, so all tests in one JVM share one backend and its data.
     */
    public static BackendServer server;

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend replacement on a free loopback port and points the app's API setting at it. */
    public static BackendServer startServer() throws Exception {
        // ButterKnife turns clicks back on from a runnable posted after each click; a test that ended
        // before it ran would leave every click of the next test ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server == null) {
            // Port 0 lets the system pick a free port; getPort reports the one chosen.
            server = new BackendServer(0);
            server.start();
        }
        // Set on every call, so the app points at the running server; the trailing "/" is what
        // TextUtil and ChatSteps join paths to.
        Net.setBaseUrl("http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** Grants every permission the manifest asks for, as a user does at the prompts. */
    public static void grantAll() throws Exception {
        PackageInfo info = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app()).grantPermissions(info.requestedPermissions);
    }

    /** The launcher activity that the manifest names, built and resumed. */
    public static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) throws Exception {
        // The intent must name its component; an implicit intent has none and fails here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, resume and the steps up to visible, as on a device.
        return (A) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for about ms of app time, letting real network answers arrive. */
    public static void idle(long ms) {
        // Steps of 50 ms of looper time with a short real sleep so OkHttp's threads can deliver
        // answers; e.g. idle(300) is six steps, about 30 ms of real time.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the looper until the condition holds (or about 30 s of real time pass, for a busy machine). */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) return true;
        }
        // One last check after the deadline, so a condition met at the very end still counts.
        return condition.getAsBoolean();
    }

    /** The activity that this one (or the application) asked to start, built as the host does; null if none. */
    public static <A extends Activity> A next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Starts made through the application context are recorded on the app, not on the
        // activity.
        if (intent == null) intent = shadowOf(app()).getNextStartedActivity();
        // A start without a component cannot be built and counts as none.
        if (intent == null || intent.getComponent() == null) return null;
        return start(intent);
    }

    /** Forgets the activities started so far: the record of starts is one stack for the whole app. */
    public static void drain() {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
    }

    /** Waits until the activity starts another one, then builds it. */
    public static <A extends Activity> A follow(Activity from) throws Exception {
        // Gives up after about 10 s of real time and returns null.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle(100);
            A next = next(from);
            if (next != null) return next;
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** A click, then the looper runs a little (ButterKnife ignores a second click until its re-enable post has run). */
    public static void tap(Activity activity, int id) {
        click(activity, id);
        idle(100);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        // Only the latest popup is recorded, so compare before and after to tell whether a new one
        // appeared.
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Every shown text of a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are not visible, and everything under them, are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 x 1, since createBitmap rejects a zero size before the window has been laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the folder if needed; an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
