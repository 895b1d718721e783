package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.Host.toast;
import static com.ixvafen.helloSchool.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;


import cn.sharesdk.framework.ShareSDK;
import cn.smssdk.SMSSDK;

/** Steps of the account jobs that several test classes share, done on the app's screens. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Server, permissions, and no SMS handlers or sign-in identities left over from an earlier test. */
    static void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        SMSSDK.unregisterAllEventHandler();
        // Sign-in identities stored by an earlier test would otherwise carry over.
        ShareSDK.clearIdentities();
    }

    /** The app from its launcher to the login screen, through the intro when it is shown. */
    static Activity loginScreen() throws Exception {
        // The intro is shown only on some runs, so both ways lead to the login screen.
        Activity next = Host.follow(Host.launch());
        if (next instanceof IntroActivity) {
            tap(next, R.id.tv_enter);
            next = Host.follow(next);
        }
        assertTrue(next instanceof LoginActivity);
        return next;
    }

    /** Asks for an SMS code with the screen's button and types what the phone received. */
    static void smsCode(Activity screen, int getCode, int codeField, String tel) {
        tap(screen, getCode);
        // The toast confirms the code was sent before it is read back from SMSSDK.
        assertEquals("验证码已经发送", toast());
        Host.type(screen, codeField, SMSSDK.getLastCode(tel));
    }

    /** Password login from the start; returns the main screen. */
    static Activity passwordLogin(String tel, String password) throws Exception {
        Activity login = loginScreen();
        Host.type(login, R.id.dl_tel, tel);
        Host.type(login, R.id.dl_password, password);
        tap(login, R.id.dl_login);
        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        return main;
    }

    /** From the main screen: the 我的 tab, then one of its rows; returns the screen it opens. */
    static Activity myRow(Activity main, int row) throws Exception {
        tap(main, R.id.m_wode);
        // No idle between the two taps. The row must already be shown when the tab opens.
        tap(main, row);
        return Host.follow(main);
    }
}
