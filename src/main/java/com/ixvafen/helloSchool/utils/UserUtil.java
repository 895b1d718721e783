package com.ixvafen.helloSchool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.beans.UserBean;

/**
 * The logged-in user, kept as JSON in the app's SharedPreferences so it survives a restart.
 */
public class UserUtil {

    private static SharedPreferences prefs() {
        // Every call goes through BaseApp's context, so these helpers work only after the
        // application has been created.
        return BaseApp.getContext().getSharedPreferences(BaseApp.PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Never null: with nobody logged in it is an empty UserBean (memberId "").
     */
    public static UserBean getUser() {
        String json = prefs().getString("user", null);
        UserBean user = null;
        if (json != null) {
            try {
                user = new Gson().fromJson(json, UserBean.class);
            } catch (RuntimeException e) {
                user = null;
            }
        }
        return user == null ? new UserBean() : user;
    }

    public static void putUser(UserBean user) {
        if (user == null) {
            // putUser(null) removes only the user; the "token" key stays until removeUserInfo.
            prefs().edit().remove("user").apply();
        } else {
            // apply writes to disk in the background, but a getUser right after already sees the
            // new value.
            prefs().edit().putString("user", new Gson().toJson(user)).apply();
        }
    }

    /**
     * The IM token from the last login.
     */
    public static void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    /**
     * Falls back to the stored user's token, for the paths that store a user without setToken.
     */
    public static String getToken() {
        String token = prefs().getString("token", "");
        if (StringUtil.isEmpty(token)) {
            token = getUser().token;
        }
        return token;
    }

    public static void removeUserInfo() {
        prefs().edit().remove("user").remove("token").apply();
    }
}
