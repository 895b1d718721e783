package com.ixvafen.helloSchool;

import static com.ixvafen.helloSchool.Host.popup;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.activity.MapActivity;
import com.ixvafen.helloSchool.fragment.HomeFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Steps of the home jobs that several test classes share, done on the app's screens. */
public final class HomeSteps {
    private HomeSteps() {
    }

    public static HomeFragment home(MainActivity main) {
        // Assumes the home tab's fragment is the first one the activity's fragment manager holds.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The order list of a category (1..4) on the home tab's pager. */
    public static RecyclerView list(MainActivity main, int category) {
        // Categories count from 1 and pages from 0: category 3 is page 2.
        View page = home(main).getChildFragmentManager().getFragments().get(category - 1).getView();
        return page.findViewById(R.id.recycle_view);
    }

    /** The row (a data row, not the footer) of the list that shows this order, or null. */
    public static View row(MainActivity main, int category, String ordersId) {
        RecyclerView list = list(main, category);
        // Measured and laid out 20000 px tall so the list binds many rows and off-screen positions
        // get view holders too.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.mData.size(); i++) {
            // Every item is cast to DaimaiDaiquBean, so this only works on an order list.
            if (ordersId.equals(((DaimaiDaiquBean) adapter.mData.get(i)).ordersId)) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // Null when the order's row lies past the laid-out 20000 px.
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    public static int rows(MainActivity main, int category) {
        // Counts loaded data rows only, not the footer.
        return ((BaseAdapter<?, ?>) list(main, category).getAdapter()).mData.size();
    }

    /** Forgets the activities started so far (login's main screen too), so the next one read is new. */
    public static void drain(Activity host) {
        while (shadowOf(host).getNextStartedActivityForResult() != null) ;
    }

    public static void tap(View view) {
        // The idle lets ButterKnife's re-enable post and any network answer run before the next
        // step.
        view.performClick();
        Host.idle(100);
    }

    /** Location by GPS switched on or off, with the device at this place when on. */
    public static void gps(boolean on, double lat, double lng) {
        LocationManager lm = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // Network location is switched off so that ToolsUtils.isOPen depends only on the GPS
        // switch.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        if (!on) return;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * The map screen that host asked for with startActivityForResult: the device is at lat/lng,
     * the user taps the first place listed; the result goes back to host. Returns the place's name.
     */
    public static String pickOnMap(Activity host, double lat, double lng) throws Exception {
        gps(true, lat, lng);
        // Consumes host's next start-for-result record, so screens started since must not be in
        // between.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(asked);
        MapActivity map = Host.start(asked.intent);
        // Waits, up to Host.until's 30 s, for the place search to list at least one place.
        assertTrue(Host.until(() -> map.locationAdapter.mData.size() > 0));
        RecyclerView places = map.findViewById(R.id.recycle_view);
        // Laid out so that position 0 has a view holder to click.
        places.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 480, 2000);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle(100);
        // The click must have finished the map screen; its result is then handed to host by hand,
        // as Robolectric does not deliver it.
        assertTrue(map.isFinishing());
        Intent data = shadowOf(map).getResultIntent();
        shadowOf(host).receiveResult(asked.intent, shadowOf(map).getResultCode(), data);
        Host.idle(100);
        // The place's name comes back in the "address" extra.
        return data.getStringExtra("address");
    }

    /** The home tab of the pager for this category (1..4) is selected. */
    public static void tab(MainActivity main, int category) {
        home(main).mTabLayout.getTabAt(category - 1).select();
        // Lets the pager settle and the selected page load its list.
        Host.idle(200);
    }

    /** Taps the row's take button; returns the popup it opens (a gate, or the take confirmation). */
    public static PopupWindow tapTake(MainActivity main, int category, String ordersId) {
        tab(main, category);
        View row = row(main, category, ordersId);
        assertNotNull("row of order " + ordersId, row);
        PublishFlows.drain(main);
        // The latest popup before the tap, so an unchanged latest popup means the tap showed
        // nothing.
        PopupWindow before = popup();
        tap(row.findViewById(R.id.dm_login));
        PopupWindow shown = popup();
        assertTrue(shown != before && shown.isShowing());
        return shown;
    }

    /** Confirms the take popup and types the password into the password popup that follows; returns that popup. */
    public static PopupWindow confirmWithPassword(PopupWindow confirm, String password) {
        tap(confirm.getContentView().findViewById(R.id.queren));
        PopupWindow pwd = popup();
        assertTrue(pwd != confirm && pwd.isShowing());
        ((EditText) pwd.getContentView().findViewById(R.id.et_password)).setText(password);
        // With a 6-digit password the popup submits by itself (NumPswView); the idle lets that
        // request go out and answer.
        Host.idle(300);
        return pwd;
    }

    /** A new account with a phone, logged in, student-verified and with the pay password set through the take gates of this row. */
    public static MainActivity taker(int category, String ordersId) throws Exception {
        // Each call makes a new account, so takers never share one.
        MainActivity main = Flows.login(Flows.newTel(), "secret1");
        Host.idle(300);
        PublishFlows.verifyStudent(main);
        PublishFlows.tap(main, R.id.m_shouye);
        // Confirming the take opens the pay password setup, since this account has none yet.
        tap(tapTake(main, category, ordersId).getContentView().findViewById(R.id.queren));
        PublishFlows.setPayPassword(Host.follow(main), PublishFlows.PAY_PASSWORD);
        PublishFlows.resume(main);
        return main;
    }

    /** The user pulls the list down: the swipe layout shows its spinner and asks its listener to refresh. */
    public static void pullToRefresh(MainActivity main, int category) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list(main, category).getParent();
        swipe.setRefreshing(true);
        // The listener is read by reflection because setRefreshing(true) alone does not call it.
        SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(swipe, "mListener");
        l.onRefresh();
        // Done when the app's refresh handling turns the spinner off.
        assertTrue(Host.until(() -> !swipe.isRefreshing()));
    }
}
