package com.ixvafen.helloSchool;

import android.app.Activity;

import com.ixvafen.helloSchool.activity.LoginActivity;
import com.ixvafen.helloSchool.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Steps that several tests go through as a user does, on the app's own screens. */
public final class Flows {
    /**
     * Static, so numbers stay unique across all tests in one JVM; the first call gives
     * "13900001000".
     */
    private static int next = 1000;

    private Flows() {
    }

    /** A phone number that no test has used yet. */
    public static String newTel() {
        // Stays 11 digits, and so passes TextUtil.isMobile, only while next is at most 9999.
        return "1390000" + (next++);
    }

    /** An account made on the backend, logged in through the login screen; returns the main screen. */
    public static MainActivity login(String tel, String password) throws Exception {
        // An existing member is reused, and must then already have this password.
        if (Host.server.member(tel) == null) Host.server.addMember(tel, password);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity login = controller.get();
        Host.type(login, R.id.dl_tel, tel);
        Host.type(login, R.id.dl_password, password);
        // Drops earlier start records so follow() finds the screen this login starts.
        Host.drain();
        Host.click(login, R.id.dl_login);
        MainActivity main = Host.follow(login);
        // The host destroys the finished login screen as a device does; its onDestroy drops its SMS
        // handler, which would otherwise answer later SMS codes too.
        if (login.isFinishing()) controller.pause().stop().destroy();
        return main;
    }
}
