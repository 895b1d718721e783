package com.ixvafen.helloSchool.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.ShareSDK;
import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.rongc.SealExtensionModule;
import com.ixvafen.helloSchool.utils.UserUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

/**
 * The Application: a static application Context for the utils, the persisted app settings
 * (getModel), and the SDKs that must be ready before the first screen.
 */
public class BaseApp extends Application {

    /**
     * Name of the SharedPreferences file that holds the settings and the logged-in user.
     */
    public static final String PREFS = "helloSchool";

    private static Context context;
    private static Model model;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before anything below can reach getContext or getModel.
        context = getApplicationContext();
        // Forces getModel to build a fresh Model against this context.
        model = null;
        // RongIM is initialised before its extension manager is touched.
        RongIM.init(this);
        // The chat bar gets the app's plugins (image, file, location) in place of the default ones.
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                // Default modules are removed before the app's module is registered, so the chat
                // bar does not show both sets of plugins.
                manager.unregisterExtensionModule(module);
            }
        }
        manager.registerExtensionModule(new SealExtensionModule());
        SMSSDK.initSDK(this, "", "");
        ShareSDK.initSDK(this);
    }

    public static Context getContext() {
        return context;
    }

    public static Model getModel() {
        // Built lazily and needs context, so only usable once onCreate has run.
        if (model == null) {
            model = new Model(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        }
        return model;
    }

    /**
     * Settings that survive a restart: whether the intro was shown, and the last known position.
     */
    public static class Model {
        private final SharedPreferences sp;

        Model(SharedPreferences sp) {
            this.sp = sp;
        }

        /**
         * Empty until the intro has been shown.
         */
        public String getIsIntro() {
            return sp.getString("isIntro", "");
        }

        public void setIsIntro(String isIntro) {
            // apply writes to disk in the background; a following get already sees the new value.
            sp.edit().putString("isIntro", isIntro).apply();
        }

        public String getLat() {
            return sp.getString("lat", "");
        }

        public void setLat(String lat) {
            sp.edit().putString("lat", lat).apply();
        }

        public String getLng() {
            return sp.getString("lng", "");
        }

        public void setLng(String lng) {
            sp.edit().putString("lng", lng).apply();
        }

        /**
         * Forgets the logged-in user and the last position; the intro is not shown again.
         */
        public void clear() {
            // Lat and lng go back to empty, so the map screen waits for a fresh fix before
            // centring.
            sp.edit().remove("lat").remove("lng").apply();
            UserUtil.removeUserInfo();
        }
    }
}
