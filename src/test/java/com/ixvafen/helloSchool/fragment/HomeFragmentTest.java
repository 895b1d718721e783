/*
 * Covers the home tab after a fresh login: keyword search over the four order lists, the route
 * filter whose start and end points are picked on a map, and paging of list 4. setUp logs in,
 * waits, takes the home fragment's view and drains it, and each test then works through that view.
 * The filter test checks the route fields stored on the member, then reopens the popup to show it
 * keeps them. The paging test publishes more than one page of paid orders, scrolls to load the
 * next page, and then shows that a resume reloads only page one.
 */
package com.ixvafen.helloSchool.fragment;

import static com.ixvafen.helloSchool.HomeSteps.home;
import static com.ixvafen.helloSchool.HomeSteps.pickOnMap;
import static com.ixvafen.helloSchool.Host.popup;
import static com.ixvafen.helloSchool.HomeSteps.rows;
import static com.ixvafen.helloSchool.HomeSteps.tap;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.HomeSteps;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The home tab: search over the four lists, and the route filter picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The member's phone number is kept so the server's member record can be looked up and search
     * text made unique.
     */
    private String tel;
    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        tel = Flows.newTel();
        main = Flows.login(tel, "secret1");
        Host.idle(300);
        home = home(main).getView();
        HomeSteps.drain(main);
    }

    private void search(String text) {
        ((EditText) home.findViewById(R.id.et_search)).setText(text);
        tap(home.findViewById(R.id.tv_search));
        Host.idle(300);
    }

    @Test
    public void searchWithNoMatchShowsEmptyLists() {
        // Tapping dm_quxiao hides the dm_tishi tip before the search.
        tap(home.findViewById(R.id.dm_quxiao));
        assertEquals(View.GONE, home.findViewById(R.id.dm_tishi).getVisibility());
        // Appending this test's phone number makes the query match nothing that another test
        // published.
        search("没有这样的订单" + tel);
        assertTrue(Host.until(() -> "搜索成功".equals(toast())));
        // Lists 1 to 4 must all be empty at once; until keeps polling because they refresh
        // asynchronously.
        assertTrue(Host.until(() -> rows(main, 1) + rows(main, 2) + rows(main, 3) + rows(main, 4) == 0));
    }

    @Test
    public void routeFilterPicksStartAndEndOnTheMap() throws Exception {
        tap(home.findViewById(R.id.sy_shaixuan));
        PopupWindow filter = popup();
        assertTrue(filter.isShowing());
        View pop = filter.getContentView();
        HomeSteps.gps(false, 0, 0);
        tap(pop.findViewById(R.id.sx_zaina));
        assertEquals("请打开GPS和网络后重试！", toast());
        // With GPS off, the tap only shows a toast and starts no map screen for a result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        HomeSteps.gps(true, 30.5, 114.3);
        tap(pop.findViewById(R.id.sx_zaina));
        // pickOnMap returns the address text that the map screen sends back; the popup shows it
        // unchanged.
        String start = pickOnMap(main, 30.5, 114.3);
        assertEquals(start, ((TextView) pop.findViewById(R.id.sx_zaina)).getText().toString());
        tap(pop.findViewById(R.id.sx_quna));
        String end = pickOnMap(main, 30.52, 114.36);
        assertEquals(end, ((TextView) pop.findViewById(R.id.sx_quna)).getText().toString());

        tap(pop.findViewById(R.id.tv_sx));
        assertTrue(Host.until(() -> !filter.isShowing()));
        assertEquals("筛选成功！", toast());
        Map<String, String> me = Host.server.member(tel);
        assertEquals(start, me.get("route_startaddress"));
        // The end point is stored as the picked coordinates, 30.52 and 114.36, while the start is
        // checked through its address text.
        assertEquals("30.52", me.get("route_endlat"));
        assertEquals("114.36", me.get("route_endlng"));

        // Opened again, the popup shows the route it keeps; its close button shuts it (a popup left
        // showing would be laid out again while the next test's application is being set up).
        tap(home.findViewById(R.id.sy_shaixuan));
        PopupWindow reopened = popup();
        View again = reopened.getContentView();
        assertEquals(start, ((TextView) again.findViewById(R.id.sx_zaina)).getText().toString());
        assertEquals(end, ((TextView) again.findViewById(R.id.sx_quna)).getText().toString());
        tap(again.findViewById(R.id.sx_quxiao));
        assertFalse(reopened.isShowing());
    }

    @Test
    public void listPagesAtTheEndAndReloadsPageOne() throws Exception {
        java.util.Set<String> mine = new java.util.HashSet<>();
        // 21 listed orders is one more than a page of 20, so a second page must exist.
        while (mine.size() < 21) { // publishPaid now and then leaves an order unpaid: publish another then
            PublishFlows.publishPaid(main, 4);
            for (Map<String, String> o : Host.server.orders())
                if (o.get("memberId").equals(UserUtil.getUser().memberId) && "listed".equals(o.get("state"))) mine.add(o.get("ordersId"));
        }
        PublishFlows.tap(main, R.id.m_shouye);
        HomeSteps.tab(main, 4);
        HomeSteps.pullToRefresh(main, 4);
        // After a pull-to-refresh only the first page is loaded: 20 rows.
        assertEquals(20, rows(main, 4)); // the first page
        RecyclerView list = HomeSteps.list(main, 4);
        BaseAdapter<?, ?> adapter = (BaseAdapter<?, ?>) list.getAdapter();
        // The footer shows that more rows may follow, which is what makes scrolling to the end
        // load the next page.
        assertTrue(adapter.isShowFooter());
        list.smoothScrollToPosition(adapter.getItemCount() - 1); // the user scrolls to the end
        assertTrue(Host.until(() -> rows(main, 4) > 20));
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object o : adapter.mData) shown.add(((DaimaiDaiquBean) o).ordersId);
        // Every order this test listed appears once page two is loaded.
        assertTrue(shown.containsAll(mine));
        int all = shown.size();

        PublishFlows.resume(main); // back on the main screen: the list reloads page 1
        // The wait ends when the count moves away from the two-page total; the next assertion pins
        // it back at a single page.
        assertTrue(Host.until(() -> rows(main, 4) != all));
        assertEquals(20, rows(main, 4));
        shown.clear();
        for (Object o : adapter.mData) shown.add(((DaimaiDaiquBean) o).ordersId);
        // All 20 rows are distinct orders, so the reload replaced the list instead of appending to
        // it.
        assertEquals(20, new java.util.HashSet<>(shown).size());
    }
}
