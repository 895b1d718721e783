/*
 * Robolectric tests of the publisher's order screen opened from my_fabu. The first test publishes
 * 21 orders and checks that the first tab pages 20 rows and then one more. It also checks the
 * footer and that neither refresh nor resume leaves duplicate rows. The second test keeps a row
 * captured before another user takes and finishes that order. Tapping its cancel is then expected
 * to be refused, with the balance unchanged and the order moved to another tab.
 */
package com.ixvafen.helloSchool.fragment;

import static com.ixvafen.helloSchool.MyOrdersFlows.balance;
import static com.ixvafen.helloSchool.MyOrdersFlows.ids;
import static com.ixvafen.helloSchool.MyOrdersFlows.login;
import static com.ixvafen.helloSchool.MyOrdersFlows.open;
import static com.ixvafen.helloSchool.MyOrdersFlows.row;
import static com.ixvafen.helloSchool.MyOrdersFlows.state;
import static com.ixvafen.helloSchool.MyOrdersFlows.tab;
import static com.ixvafen.helloSchool.MyOrdersFlows.tabsOf;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyOrdersFlows;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

/** The published-orders lists: paging, refresh and reloads; a stale cancel of an order taken and finished meanwhile. */
@RunWith(RobolectricTestRunner.class)
public class UnclaimedFragmentTest {

    /** The user scrolls to the end of the list and stops there. */
    private static void scrollToEnd(SwipeRefreshFragment<?, ?, ?> list) {
        // Jumps to the top first, so the smooth scroll moves the list to its last item rather than
        // starting there. The long idle lets the scroll settle.
        RecyclerView rv = list.recyclerView;
        rv.scrollToPosition(0);
        Host.idle(200);
        rv.smoothScrollToPosition(list.adapter.getItemCount() - 1);
        Host.idle(1500);
    }

    @Test
    public void pagesRefreshesAndReloadsWithoutDuplicates() throws Exception {
        MyOrdersFlows.setUp();
        MainActivity main = login(Flows.newTel());
        // 21 orders cycle through categories 1 to 4 (i % 4 + 1), one more than the 20 rows
        // expected on the first page.
        for (int i = 0; i < 21; i++) MyOrdersFlows.publish(main, 1 + i % 4);
        Activity screen = open(main, R.id.my_fabu);
        SwipeRefreshFragment<?, ?, ?> list = tab(screen, 0);
        assertTrue(Host.until(() -> ids(list).size() == 20));
        // With orders beyond the first page, the adapter shows its footer.
        assertTrue(list.adapter.isShowFooter());
        scrollToEnd(list);
        assertTrue(Host.until(() -> ids(list).size() == 21));
        // After the last row arrives the footer is hidden, and the set check shows all 21 ids are
        // distinct.
        assertFalse(list.adapter.isShowFooter());
        assertEquals(21, new HashSet<>(ids(list)).size());

        // A refresh is expected to drop back to one page of 20, not append to the 21 rows.
        list.requestDataRefresh(); // pull to refresh: page 1 again
        assertTrue(Host.until(() -> ids(list).size() == 20));
        scrollToEnd(list);
        assertTrue(Host.until(() -> ids(list).size() == 21));
        // After the resume the list must again hold exactly page 1, with no row doubled.
        PublishFlows.resume(screen); // coming back reloads page 1
        Host.idle(500);
        assertEquals(20, ids(list).size());
        assertEquals(20, new HashSet<>(ids(list)).size());
    }

    @Test
    public void aTakenAndFinishedOrderCannotBeCancelled() throws Exception {
        MyOrdersFlows.setUp();
        String publisher = Flows.newTel(), taker = Flows.newTel();
        MainActivity main = login(publisher);
        String id = MyOrdersFlows.publish(main, 1);
        Activity screen = open(main, R.id.my_fabu);
        // Captured while the order is still unclaimed; this view is clicked after the order has
        // been taken and finished.
        View stale = row(tab(screen, 0), id); // still shown as unclaimed on the publisher's screen

        MainActivity takerMain = login(taker);
        MyOrdersFlows.take(takerMain, 1, id);
        Activity taken = open(takerMain, R.id.my_dingdan);
        MyOrdersFlows.finish(taken, id);

        // Logs the publisher back in, so the cancel below is sent in the publisher's session.
        login(publisher);
        // Snapshot taken before the cancel, to show that no refund reaches the balance.
        String before = balance(publisher);
        stale.findViewById(R.id.dlq_delete).performClick();
        assertTrue(Host.until(() -> "订单已被接取，无法取消".equals(toast())));
        assertEquals("finished", state(id));
        assertEquals(before, balance(publisher));
        PublishFlows.resume(screen);
        // After the reload, the order is expected in exactly one tab, index 2, among the five
        // searched.
        assertEquals(Collections.singletonList(2), tabsOf(screen, id, 5));
    }
}
