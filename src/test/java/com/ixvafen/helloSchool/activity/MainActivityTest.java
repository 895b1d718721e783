/*
 * Drives the logged-in main screen under Robolectric against the test server started in setUp. The
 * tests check that the three bottom tabs swap the visible fragment, tab icon and label colour,
 * that a recreated screen still shows exactly one tab, and that Back raises a confirm dialog
 * before the activity finishes. Each test starts from a fresh login. The helpers shown and
 * shownCount read visibility from the support fragment manager, so they reflect which fragments
 * are shown or hidden, not just which exist.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.fragment.HomeFragment;
import com.ixvafen.helloSchool.fragment.IssueBillment;
import com.ixvafen.helloSchool.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen: its three tabs, and Back asking before it leaves. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activity under test. setUp assigns it, and recreatedScreenShowsOneTab replaces it with
     * its own controller's activity; every helper reads the current value.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server and permissions are set up first so the login flow below runs against them.
        Host.startServer();
        Host.grantAll();
        main = Flows.login(Flows.newTel(), "secret1");
        // Lets the home screen settle before any test reads fragments or views.
        Host.idle(300);
    }

    /**
     * Returns the first visible fragment in manager order, or null when none is visible. A second
     * visible fragment would go unnoticed here, which is why the recreate test also checks
     * shownCount.
     */
    private Fragment shown() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    private int shownCount() {
        int n = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) n++;
        return n;
    }

    /**
     * Checks the selected look of one tab: its icon drawable was created from iconRes and its
     * label is coloured theme_blue1. The unselected look (the *0 icons and theme_font) is checked
     * inline by the test.
     */
    private void assertTab(int icon, int label, int iconRes) {
        assertEquals(iconRes, shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.theme_blue1), ((TextView) main.findViewById(label)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchScreensIconsAndColours() {
        // Walks Home, then My, then the publish tab, then Home; after each switch it also checks
        // that a previously selected tab went back to its unselected icon.
        assertTrue(shown() instanceof HomeFragment);
        Host.click(main, R.id.m_wode);
        Host.idle(200);
        assertTrue(shown() instanceof MyFragment);
        assertTab(R.id.m_wodetu, R.id.m_wodezi, R.mipmap.home_my1);
        assertEquals(R.mipmap.home_home0, shadowOf(((ImageView) main.findViewById(R.id.m_shouyetu)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getResources().getColor(R.color.theme_font), ((TextView) main.findViewById(R.id.m_shouyezi)).getCurrentTextColor());
        // The publish tab is clicked through its icon view, while the other two are clicked
        // through m_wode and m_shouye.
        Host.click(main, R.id.m_fadantu);
        Host.idle(200);
        assertTrue(shown() instanceof IssueBillment);
        assertTab(R.id.m_fadantu, R.id.m_fadanzi, R.mipmap.home_fadan1);
        Host.click(main, R.id.m_shouye);
        Host.idle(200);
        assertTrue(shown() instanceof HomeFragment);
        assertTab(R.id.m_shouyetu, R.id.m_shouyezi, R.mipmap.home_home1);
        assertEquals(R.mipmap.home_fadan0, shadowOf(((ImageView) main.findViewById(R.id.m_fadantu)).getDrawable()).getCreatedFromResId());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size()); // each tab made once, then shown or hidden
    }

    /** Made again from its saved state (a rotation): the restored tabs are reused, one shows at a time. */
    @Test
    public void recreatedScreenShowsOneTab() {
        // Builds its own activity through a controller, because only a controller can recreate it;
        // setUp still runs first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Host.tap(main, R.id.m_wode);
        // the My tab's profile answer arrives before the recreate, not into the destroyed tab
        assertTrue(Host.until(() -> ((TextView) shown().getView().findViewById(R.id.tv_name)).length() > 0));
        // Recreate rebuilds the activity from saved state. The fragment count after it shows the
        // restored fragments were reused: Home and My give 2, and the publish tab was never made.
        main = controller.recreate().get();
        Host.idle(200);
        assertEquals(1, shownCount());
        assertTrue(shown() instanceof HomeFragment);
        Host.tap(main, R.id.m_wode);
        assertEquals(1, shownCount());
        assertTrue(shown() instanceof MyFragment);
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Sends a full Back press (down, then up) and expects the latest dialog to be showing with the
     * quit message. If no dialog was raised, the test fails at isShowing.
     */
    private AlertDialog back() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Each Back press gets a fresh dialog from back(). The negative button must leave the
        // activity running, and only the positive one finishes it.
        AlertDialog dialog = back();
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(100);
        assertFalse(main.isFinishing());
        back().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertTrue(main.isFinishing());
    }
}
