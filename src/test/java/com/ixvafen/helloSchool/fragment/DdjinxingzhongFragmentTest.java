/*
 * Plays both sides of one taken order in a single app: login switches the signed-in member, so
 * each step acts as whoever logged in last. The publisher posts a category-1 order, the taker
 * takes it, and a row for it is kept from the taker's order list. After that, finishing the order
 * is refused twice by the server: once for the publisher, who is not the taker, and once for the
 * taker after the publisher has reported it. Each refusal is checked on the order's state and on
 * the caller's balance.
 */
package com.ixvafen.helloSchool.fragment;

import static com.ixvafen.helloSchool.MyOrdersFlows.balance;
import static com.ixvafen.helloSchool.MyOrdersFlows.login;
import static com.ixvafen.helloSchool.MyOrdersFlows.open;
import static com.ixvafen.helloSchool.Host.popup;
import static com.ixvafen.helloSchool.MyOrdersFlows.row;
import static com.ixvafen.helloSchool.MyOrdersFlows.state;
import static com.ixvafen.helloSchool.MyOrdersFlows.tab;
import static com.ixvafen.helloSchool.MyOrdersFlows.tabsOf;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyOrdersFlows;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.DaimaiDaiquxqActivity;
import com.ixvafen.helloSchool.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Finishing a taken order: only its taker can, and not once the publisher has reported it. */
@RunWith(RobolectricTestRunner.class)
public class DdjinxingzhongFragmentTest {

    @Test
    public void onlyTheTakerFinishesATakenOrder() throws Exception {
        MyOrdersFlows.setUp();
        String publisher = Flows.newTel(), taker = Flows.newTel();
        MainActivity main = login(publisher);
        String id = MyOrdersFlows.publish(main, 1);
        MainActivity takerMain = login(taker);
        MyOrdersFlows.take(takerMain, 1, id);
        Activity taken = open(takerMain, R.id.my_dingdan);
        // The row is captured while the order is still "taken" and clicked later, after the state
        // has changed, so the server check is the one that decides.
        View stale = row(tab(taken, 0), id);

        // the publisher on the order's detail screen: 确认完成 is refused
        login(publisher);
        // The balance is recorded so the refusal can be shown to move no money.
        String paid = balance(publisher);
        Activity detail = Host.start(new Intent(Host.app(), DaimaiDaiquxqActivity.class).putExtra("ordersId", id));
        Host.idle(300);
        PublishFlows.tap(detail, R.id.one_querenwancheng);
        popup().getContentView().findViewById(R.id.queren).performClick();
        assertTrue(Host.until(() -> "只有接单人可以确认完成".equals(toast())));
        assertEquals("taken", state(id));
        assertEquals(paid, balance(publisher));

        // the publisher reports it; the taker's row, still shown, can no longer finish it
        Activity posts = open(main, R.id.my_fabu);
        // Tab 1 of "my posts" lists the taken order; jxz_yichang opens the report screen that
        // Host.follow picks up.
        row(tab(posts, 1), id).findViewById(R.id.jxz_yichang).performClick();
        Activity report = Host.follow(posts);
        PublishFlows.tap(report, R.id.yc_tuone);
        Host.type(report, R.id.et_content, "联系不上");
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        assertTrue(Host.until(() -> "reported".equals(state(id))));

        login(taker);
        String before = balance(taker);
        // The stale row's button still works on screen; only the server can refuse it now.
        stale.findViewById(R.id.dd_querenwancheng).performClick();
        Host.idle(100);
        popup().getContentView().findViewById(R.id.queren).performClick();
        assertTrue(Host.until(() -> "订单当前状态不能确认完成".equals(toast())));
        assertEquals("reported", state(id));
        assertEquals(before, balance(taker));
        PublishFlows.resume(taken);
        // After resuming, the reported order appears only under tab index 2 among the first three
        // tabs.
        assertEquals(Collections.singletonList(2), tabsOf(taken, id, 3));
    }
}
