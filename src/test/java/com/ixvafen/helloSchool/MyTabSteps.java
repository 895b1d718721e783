package com.ixvafen.helloSchool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.activity.MapActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Steps of the My tab that its tests share: the tab, popups, the picture picker, the map. */
public final class MyTabSteps {
    private MyTabSteps() {
    }

    /** A fresh account logged in through the login screen, with the My tab shown. */
    public static MainActivity myTab(String tel) throws Exception {
        Host.startServer();
        Host.grantAll();
        // This password differs from MyOrdersFlows.PW. An account made here cannot be logged in
        // there with PW.
        MainActivity main = Flows.login(tel, "123456");
        Host.click(main, R.id.m_wode);
        Host.idle(300);
        return main;
    }

    /** Clicks a row (of the My tab or any screen) and builds the screen it starts. */
    public static <A extends Activity> A open(Activity from, int id) throws Exception {
        Host.click(from, id);
        return Host.follow(from);
    }

    /** Clicks a view and returns the toast it brings. */
    public static String toast(Activity screen, int id) {
        Host.click(screen, id);
        Host.idle(100);
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the view with this id in the popup window shown last. */
    public static void popup(int id) {
        // This is the latest popup of the whole app, not only of one screen. If none was shown,
        // the next line throws.
        PopupWindow window = shadowOf(Host.app()).getLatestPopupWindow();
        window.getContentView().findViewById(id).performClick();
        Host.idle(100);
    }

    /** Answers the system image picker that the screen opened with a new JPEG file, as a user picks one. */
    public static File pick(Activity screen) throws Exception {
        Host.idle(100);
        // The result is null if the screen started nothing for a result.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // The file goes to the system temp directory as an 8x8 JPEG at quality 90, enough for a
        // decodable picture.
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.idle(100);
        return file;
    }

    public static void gpsOff() {
        LocationManager lm = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched off, so the screen sees no location source at all.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Builds the MapActivity the screen started, taps the first place it lists, and hands the result back. */
    public static void pickPlace(Activity screen) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, asked.intent).setup().get();
        // Waits for the adapter data before row() lays the list out.
        Host.until(() -> map.locationAdapter.mData.size() > 0);
        RecyclerView list = map.findViewById(R.id.recycle_view);
        row(list, 0).performClick();
        // The map's own result code and intent go back to the screen, as the system does when the
        // map finishes.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Host.idle(100);
    }

    /** The user comes back to a screen that stayed below another one: it pauses and resumes. */
    public static void back(Activity screen) {
        PublishFlows.resume(screen);
    }

    /** The shown view of a list row, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        // The list is laid out at a fixed 480x2000 pixels so view holders exist. Without a layout
        // none are bound. Only positions that fit in that height are found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
