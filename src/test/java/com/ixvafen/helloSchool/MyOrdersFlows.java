package com.ixvafen.helloSchool;

import static com.ixvafen.helloSchool.Host.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.adapter.MyViewPagerAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.fragment.HomeFragment;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.smssdk.SMSSDK;

/** Steps of my taken and published orders done on the app's screens, with two accounts. */
public final class MyOrdersFlows {
    /**
     * Password given to every account these steps log in. Flows.login uses it to log in or, for a
     * new number, to create the account.
     */
    public static final String PW = "secret1";

    private MyOrdersFlows() {
    }

    /**
     * Server, permissions and no SMS handlers left from an earlier test. Run it before login.
     */
    public static void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        SMSSDK.unregisterAllEventHandler();
    }

    /** Logs in through the login screen (the account is made first when new). */
    public static MainActivity login(String tel) throws Exception {
        while (shadowOf(Host.app()).getNextStartedActivity() != null) ; // starts left by earlier screens
        MainActivity main = (MainActivity) Flows.login(tel, PW);
        assertNotNull(main);
        Host.idle(300);
        return main;
    }

    /**
     * PublishFlows.publishPaid, tried a second time when a screen did not open in time (seen on the
     * first publish of a run, when the host is slowest: the pay screen came after Host.follow gave up).
     */
    public static String publish(MainActivity main, int category) throws Exception {
        // Only a NullPointerException is retried, and only once. A second one, or any other
        // exception, fails the test.
        try {
            return PublishFlows.publishPaid(main, category);
        } catch (NullPointerException e) {
            // Gives the late screen time to come up before publishPaid starts again from the
            // publish tab.
            Host.idle(3000);
            return PublishFlows.publishPaid(main, category);
        }
    }

    public static String memberId(String tel) {
        return Host.server.member(tel).get("memberId");
    }

    public static String balance(String tel) {
        return Host.server.member(tel).get("moneys");
    }

    public static String state(String ordersId) {
        return Host.server.order(ordersId).get("state");
    }

    /**
     * The taker's side: student verification first when missing, then the home list of the
     * category, 接单 on the order's row, the pay password through the prompt when none is set, the
     * confirm popup and the 6-digit password. Leaves the detail screen that opens closed.
     */
    public static void take(MainActivity main, int category, String ordersId) throws Exception {
        // Verification is skipped only when the server's confirm field is "2", the same check
        // publishPaid makes.
        if (!"2".equals(Host.server.memberById(UserUtil.getUser().memberId).get("confirm")))
            PublishFlows.verifyStudent(main);
        PublishFlows.tap(main, R.id.m_shouye);
        HomeFragment home = null;
        // The last HomeFragment found wins. If there is none, home stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        // Categories are 1-based and tabs 0-based, so category 1 selects tab 0.
        tabs.getTabAt(category - 1).select();
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // The list fragment is taken from the adapter at the same index as the selected tab.
        SwipeRefreshFragment<?, ?, ?> list = (SwipeRefreshFragment<?, ?, ?>) ((MyViewPagerAdapter) pager.getAdapter()).getItem(category - 1);
        // A refresh is asked for so that an order published after the list loaded can show up.
        // row() then waits for it.
        list.requestDataRefresh();
        View row = row(list, ordersId);
        // "0" means no pay password is set yet. The first tap on 接单 then leads to the prompt and
        // the password screens instead of the 6-digit popup.
        if ("0".equals(MainActivity.pwdhad)) {
            // Old starts are dropped so Host.follow picks up only what this tap opens.
            PublishFlows.drain(main);
            row.findViewById(R.id.dm_login).performClick();
            Host.idle(100);
            popup().getContentView().findViewById(R.id.queren).performClick();
            PublishFlows.setPayPassword(Host.follow(main), PublishFlows.PAY_PASSWORD);
            PublishFlows.resume(main);
            assertTrue(Host.until(() -> "1".equals(MainActivity.pwdhad)));
            // The row is looked up again after the screen resumed, because the earlier view may no
            // longer be the bound one.
            row = row(list, ordersId);
        }
        PublishFlows.drain(main);
        row.findViewById(R.id.dm_login).performClick();
        Host.idle(100);
        popup().getContentView().findViewById(R.id.queren).performClick();
        Host.idle(100);
        ((EditText) popup().getContentView().findViewById(R.id.et_password)).setText(PublishFlows.PAY_PASSWORD);
        // Success is judged from the server's order state, not from the screen.
        assertTrue(Host.until(() -> "taken".equals(state(ordersId))));
        // Follow may find no started screen. Then nothing is closed.
        Activity detail = Host.follow(main);
        if (detail != null) detail.finish();
        assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
    }

    /** From the main screen: 我的, then 我的订单 (R.id.my_dingdan) or 我的发布 (R.id.my_fabu). */
    public static Activity open(MainActivity main, int row) throws Exception {
        PublishFlows.tap(main, R.id.m_wode);
        Host.idle(200);
        PublishFlows.tap(main, row);
        Activity screen = Host.follow(main);
        Host.idle(500);
        return screen;
    }

    /** Selects tab i of a my-orders screen and returns its list. */
    public static SwipeRefreshFragment<?, ?, ?> tab(Activity screen, int i) {
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(i).select();
        Host.idle(200);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return (SwipeRefreshFragment<?, ?, ?>) ((MyViewPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The ordersIds of a list's rows, in order. */
    public static List<String> ids(SwipeRefreshFragment<?, ?, ?> list) {
        List<String> ids = new ArrayList<>();
        // Rows are read through their ordersId field by reflection, whatever bean type the list
        // holds.
        for (Object bean : list.adapter.mData) ids.add(ReflectionHelpers.getField(bean, "ordersId"));
        return ids;
    }

    /** The tabs (0-based) whose lists hold the order. */
    public static List<Integer> tabsOf(Activity screen, String ordersId, int tabCount) {
        List<Integer> in = new ArrayList<>();
        // Each tab is selected in turn, so the last one checked stays selected.
        for (int i = 0; i < tabCount; i++) if (ids(tab(screen, i)).contains(ordersId)) in.add(i);
        return in;
    }

    /** The shown row of the order, waiting for the list to hold it. */
    public static View row(SwipeRefreshFragment<?, ?, ?> list, String ordersId) {
        // On timeout the message lists the ids the list did hold.
        assertTrue("row " + ordersId + " in " + ids(list), Host.until(() -> ids(list).contains(ordersId)));
        int pos = ids(list).indexOf(ordersId);
        RecyclerView rv = list.recyclerView;
        // Scrolling makes the position bound, because findViewHolderForAdapterPosition is null for
        // rows not laid out.
        rv.scrollToPosition(pos);
        // The wait is not asserted. If the row never binds, the next line throws.
        Host.until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The taker confirms an in-progress order finished from its row on the my-orders screen. */
    public static void finish(Activity taken, String ordersId) {
        // Only tab 0 is searched for the order.
        row(tab(taken, 0), ordersId).findViewById(R.id.dd_querenwancheng).performClick();
        Host.idle(100);
        popup().getContentView().findViewById(R.id.queren).performClick();
        // Passes only once the server records the order as finished.
        assertTrue(Host.until(() -> "finished".equals(state(ordersId))));
    }

    /** The row shows the second icon group and the route arrow (a campus-service row hides them). */
    public static boolean route(View row) {
        return row.findViewById(R.id.image2).getVisibility() == View.VISIBLE
                && row.findViewById(R.id.route).getVisibility() == View.VISIBLE;
    }

    /** The resource an ImageView of a row shows. */
    public static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

}
