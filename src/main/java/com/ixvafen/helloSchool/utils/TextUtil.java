package com.ixvafen.helloSchool.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvafen.helloSchool.network.Net;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Text and image helpers. Image paths from the server are relative to the API's base URL; "http"
 * URLs are used as they are.
 */
public class TextUtil {

    /**
     * Anchored at both ends, so "13800138000" matches but "+8613800138000" or a number with spaces
     * does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null-safe on both sides: a missing view is skipped, a null text shows as "".
     */
    public static void setText(TextView tv, String s) {
        if (tv != null) {
            tv.setText(s == null ? "" : s);
        }
    }

    /**
     * Loads an image with Glide. mode 1 = avatar, 2 = picture (both server paths or URLs),
     * 100 = a local file the user just picked.
     */
    public static void getImagePath(Context context, String path, ImageView iv, int mode) {
        if (context == null || iv == null) return;
        // Glide.with throws for a destroyed activity, so a network answer arriving after the
        // screen closed just skips the image.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        if (StringUtil.isEmpty(path)) {
            // Clears the previous image so a reused view does not keep showing it.
            iv.setImageDrawable(null);
            return;
        }
        if (mode == 100) {
            Glide.with(context).load(new File(path)).into(iv);
        } else {
            Glide.with(context).load(getImagePaths(path)).into(iv);
        }
    }

    /**
     * The full URL of a server path; "" for null.
     */
    public static String getImagePaths(String path) {
        if (StringUtil.isEmpty(path)) return "";
        // Also true for "https" URLs.
        if (path.startsWith("http")) return path;
        return Net.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * A mainland-China mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobile(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }
}
