/*
 * Robolectric tests of sending a location from the chat's plugin bar. setUp hosts a RongExtension
 * in a bare FragmentActivity through ChatFragment, checks the bar's three plugin titles and keeps
 * the location plugin. Each test sets the location providers, clicks that plugin and captures the
 * request intent in pick. It builds SendLocationActivity from that intent and passes the picker's
 * result back into the chat. The test then counts RongIM's sent messages to see whether a
 * LocationMessage with the chosen point was sent.
 */
package com.ixvafen.helloSchool.rongc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.SendLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/** Sending a location from the chat's plugin bar: SealExtensionModule → GaoDeLocationPlugin → SendLocationActivity. */
@RunWith(RobolectricTestRunner.class)
public class GaoDeLocationPluginTest {

    /** The host's chat screen, reduced to its part: the chat bar's fragment hands activity results to the bar. */
    public static class ChatFragment extends Fragment {
        /**
         * Set after the fragment is committed, because the extension is built with the fragment
         * itself.
         */
        RongExtension extension;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Without this forwarding, the picker's result would never reach the bar, and no
            // message would be sent.
            extension.onActivityResult(requestCode, resultCode, data);
        }
    }

    private FragmentActivity chat;
    private ChatFragment fragment;
    private IPluginModule plugin;
    /**
     * Filled by openPicker; the tests reuse its intent when passing the picker's result back, so
     * openPicker must run first.
     */
    private ShadowActivity.IntentForResult pick;

    @Before
    public void setUp() throws Exception {
        Host.grantAll();
        chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ChatFragment();
        // commitNow attaches the fragment at once, before the extension is built with it.
        chat.getSupportFragmentManager().beginTransaction().add(fragment, "chat").commitNow();
        fragment.extension = new RongExtension(fragment, Conversation.ConversationType.PRIVATE, "10086");
        // The bar shows the plugins of the modules BaseApp registered: image, file and location.
        List<String> titles = new ArrayList<>();
        for (IPluginModule p : fragment.extension.getPluginModules()) {
            titles.add(p.obtainTitle(chat));
            // plugin stays null if no GaoDeLocationPlugin is registered; the title check below
            // then fails.
            if (p instanceof GaoDeLocationPlugin) plugin = p;
        }
        assertEquals(Arrays.asList("图片", "文件", "发送位置"), titles);
    }

    /** Lets what the screens posted (ButterKnife's click debounce among them) run before the next test. */
    @After
    public void tearDown() {
        Host.idle(100);
    }

    @Test
    public void chosenPlaceIsSentAsLocationMessage() throws Exception {
        locationOn(true);
        // Two points in turn, so a second pick with a new fix is checked as well as the first.
        double[][] places = {{30.52, 114.36}, {30.61, 114.28}};
        for (double[] at : places) {
            deviceAt(at[0], at[1]);
            SendLocationActivity picker = openPicker();
            // The device's fix centres the map; the nearby place for that point is listed and preselected.
            assertTrue(Host.until(() -> picker.locationAdapter.mData.size() == 1));
            LatLng centre = ((MapView) picker.findViewById(R.id.map_view)).getMap().getCameraPosition().target;
            assertEquals(at[0], centre.latitude, 1e-9);
            assertEquals(at[1], centre.longitude, 1e-9);
            // Locale.US keeps a dot as the decimal separator; five decimals turn 30.52 into
            // "30.52000".
            String place = String.format(Locale.US, "位置 %.5f,%.5f", at[0], at[1]);
            assertTrue(Host.texts(picker.getWindow().getDecorView()).contains(place));

            int before = RongIM.getSentMessages().size();
            ((RecyclerView) picker.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
            Host.click(picker, R.id.tv_edit);
            assertTrue(picker.isFinishing());
            // Delivers the picker's result code and intent to the chat for the original request,
            // as Android would after the picker finishes.
            shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            Host.idle(100);

            // Exactly one new message must be sent.
            assertEquals(before + 1, RongIM.getSentMessages().size());
            Message sent = RongIM.getSentMessages().get(before);
            assertEquals("10086", sent.getTargetId());
            assertEquals(Conversation.ConversationType.PRIVATE, sent.getConversationType());
            LocationMessage loc = (LocationMessage) sent.getContent();
            assertEquals(at[0], loc.getLat(), 1e-9);
            assertEquals(at[1], loc.getLng(), 1e-9);
            assertEquals(place, loc.getPoi());
            // The static map URL gives longitude before latitude; for the first point it starts
            // with location=114.36,30.52.
            assertTrue(loc.getImgUri().toString().startsWith("https://restapi.amap.com/v3/staticmap?location=" + at[1] + "," + at[0]));
        }
    }

    @Test
    public void locationOffShowsMessageInsteadOfPicker() {
        locationOn(false);
        int before = RongIM.getSentMessages().size();
        // With both providers off, the click shows a toast, starts no activity and sends nothing.
        plugin.onClick(fragment, fragment.extension);
        Host.idle(100);
        assertEquals("请打开GPS和网络后重试！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        assertEquals(before, RongIM.getSentMessages().size());
    }

    @Test
    public void leavingPickerWithoutPlaceSendsNothing() throws Exception {
        locationOn(true);
        deviceAt(30.52, 114.36);
        SendLocationActivity picker = openPicker();
        assertTrue(Host.until(() -> picker.locationAdapter.mData.size() == 1));
        int before = RongIM.getSentMessages().size();
        Host.click(picker, R.id.iv_back);
        assertTrue(picker.isFinishing());
        // Leaving by the back button yields RESULT_CANCELED. The result is still passed back, so
        // the test checks that a cancelled result sends nothing.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle(100);
        assertEquals(before, RongIM.getSentMessages().size());
    }

    /** Clicks the location plugin as the chat bar does; builds the picker it opens. */
    private SendLocationActivity openPicker() {
        plugin.onClick(fragment, fragment.extension);
        pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SendLocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("liaotian", pick.intent.getStringExtra("from"));
        // The picker is built from the captured intent, so it gets the from extra just checked.
        return Robolectric.buildActivity(SendLocationActivity.class, pick.intent).setup().get();
    }

    private static LocationManager locationManager() {
        return (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void locationOn(boolean on) {
        // GPS and network are switched together, so each test sees both on or both off.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private static void deviceAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
