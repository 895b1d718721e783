package com.ixvafen.helloSchool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.activity.PicsActivity;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.beans.PictureBean;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens, presenters and adapters.
 */
public class ToolsUtils {

    /**
     * Shows a toast; callable from any thread (SDK callbacks), a null text shows nothing.
     */
    public static void toast(Context context, final String msg) {
        if (msg == null) return;
        // The application context outlives the caller, so a toast from a screen that has already
        // closed still shows; BaseApp's context covers a null caller.
        final Context ctx = context != null ? context.getApplicationContext() : BaseApp.getContext();
        if (ctx == null) return;
        // A toast needs a looper thread, so off the main thread it is posted to the main looper
        // instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows a popup below the anchor. From API 24 a full-height popup would cover the anchor, so
     * its height is cut to the space below the anchor.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff, int gravity) {
        if (window == null || anchor == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && window.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // Example: a 1920 px screen with the anchor's bottom at 300 gives a 1620 px popup; a
            // result of zero or less keeps the original height.
            if (height > 0) window.setHeight(height);
        }
        window.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public static void print(String tag, String msg) {
        // Log.d throws on a null message, so null is logged as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * A text part of a multipart request.
     */
    public static RequestBody getBody(String value) {
        // A null value is sent as an empty part instead of failing in RequestBody.create.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value == null ? "" : value);
    }

    /**
     * A file part of a multipart request (the picked images).
     */
    public static RequestBody getBody(File file) {
        // The file is read only when the request is written, so it must still exist then.
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * True when location by GPS or by network is switched on.
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        // Either provider is enough; false only when both are off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the picture viewer (PicsActivity) on the list of image paths, at the given index.
     */
    public static void showPopwindowPic(Context context, View anchor, ArrayList<String> paths, int pos) {
        ArrayList<PictureBean> pics = new ArrayList<>();
        for (String path : paths) {
            PictureBean bean = new PictureBean();
            bean.imagepath = path;
            pics.add(bean);
        }
        Intent intent = new Intent(context, PicsActivity.class);
        // The beans travel as one JSON string; these extra names must match what PicsActivity
        // reads.
        intent.putExtra("pics", new Gson().toJson(pics));
        intent.putExtra("pos", pos);
        // t 1: every path goes through TextUtil, which resolves server paths.
        intent.putExtra("t", 1);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The installed versionName, "" when unknown.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
