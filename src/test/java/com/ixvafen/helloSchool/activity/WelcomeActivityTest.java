/*
 * Covers the app start through WelcomeActivity. With permissions granted and a network, the splash
 * leads to the intro on the first run and then to login, and a later launch goes straight to
 * login. A refused permission prompt closes the splash. With no active network the splash shows a
 * dialog offering the wireless settings, and resuming once the network is back carries on to the
 * intro. setUp starts the test server before each test. Screens are followed through Host, while
 * the permission prompt and the network are driven through Robolectric shadows.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** The start: splash → intro on the first run → login, and the splash's two other branches. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    @Test
    public void firstRunGoesThroughIntroToLogin() throws Exception {
        // Granting every permission up front means the splash has no prompt to answer.
        Host.grantAll();
        Activity splash = Host.launch();
        assertTrue(splash instanceof WelcomeActivity);
        Activity intro = Host.follow(splash);
        assertTrue(intro instanceof IntroActivity);
        Host.click(intro, R.id.tv_enter);
        Activity login = Host.follow(intro);
        assertTrue(login instanceof LoginActivity);
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_head)).getText().toString());

        // The intro is shown once: the next start goes straight to the login screen.
        Activity again = Host.follow(Host.launch());
        assertTrue(again instanceof LoginActivity);
    }

    @Test
    public void deniedPermissionClosesSplash() throws Exception {
        // Without grantAll, the splash asks through the system permission prompt, which
        // Robolectric records as an activity started for a result.
        Activity splash = Host.launch();
        Host.idle(100);
        // The user refuses the system's permission prompt.
        ShadowActivity.IntentForResult prompt = shadowOf(splash).getNextStartedActivityForResult();
        // The reply echoes the requested names with DENIED for each one, in the extras the
        // platform uses for permission results.
        String[] names = prompt.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        shadowOf(splash).receiveResult(prompt.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Host.idle(100);
        assertTrue(splash.isFinishing());
        // The denial closes the splash without opening any other screen.
        assertNull(Host.next(splash));
    }

    @Test
    public void noNetworkOffersSettings() throws Exception {
        Host.grantAll();
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = Host.launch();
        // The idle gives the splash time to find no network and show its dialog.
        Host.idle(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
        // No screen opens while the dialog is up.
        assertNull(Host.next(splash));

        // 确定 opens the network settings; the user turns the network on and comes back: the start goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Resuming after the settings visit makes the splash check again, and since this is still
        // a first run it goes on to the intro.
        PublishFlows.resume(splash);
        assertTrue(Host.follow(splash) instanceof IntroActivity);
    }
}
