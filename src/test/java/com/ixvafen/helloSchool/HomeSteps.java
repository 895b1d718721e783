package com.ixvafen.helloSchool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.activity.MapActivity;
import com.ixvafen.helloSchool.fragment.HomeFragment;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Steps of the home jobs (issue 5) that several test classes share, done on the app's screens. */
public final class HomeSteps {
    private HomeSteps() {
    }

    public static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** The order list of a category (1..4) on the home tab's pager. */
    public static RecyclerView list(MainActivity main, int category) {
        View page = home(main).getChildFragmentManager().getFragments().get(category - 1).getView();
        return page.findViewById(R.id.recycle_view);
    }

    /** The row (a data row, not the footer) of the list that shows this order, or null. */
    public static View row(MainActivity main, int category, String ordersId) {
        RecyclerView list = list(main, category);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.mData.size(); i++) {
            if (ordersId.equals(((DaimaiDaiquBean) adapter.mData.get(i)).ordersId)) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    public static int rows(MainActivity main, int category) {
        return ((BaseAdapter<?, ?>) list(main, category).getAdapter()).mData.size();
    }

    /** Forgets the activities started so far (login's main screen too), so the next one read is new. */
    public static void drain(Activity host) {
        while (shadowOf(host).getNextStartedActivityForResult() != null) ;
    }

    public static PopupWindow popup() {
        return shadowOf(Host.app()).getLatestPopupWindow();
    }

    public static void tap(View view) {
        view.performClick();
        Host.idle(100);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Location by GPS switched on or off, with the device at this place when on. */
    public static void gps(boolean on, double lat, double lng) {
        LocationManager lm = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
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
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(asked);
        MapActivity map = Host.start(asked.intent);
        assertTrue(Host.until(() -> map.locationAdapter.mData.size() > 0));
        RecyclerView places = map.findViewById(R.id.recycle_view);
        places.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        places.layout(0, 0, 480, 2000);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle(100);
        assertTrue(map.isFinishing());
        Intent data = shadowOf(map).getResultIntent();
        shadowOf(host).receiveResult(asked.intent, shadowOf(map).getResultCode(), data);
        Host.idle(100);
        return data.getStringExtra("address");
    }
}
