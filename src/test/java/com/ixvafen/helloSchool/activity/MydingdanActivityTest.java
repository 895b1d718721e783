/*
 * Runs the taker's 我的订单 screen end to end against the test server. takenOrders has one user
 * publish and pay one order per given category and a second user take them all. Each test then
 * drives the rows (finish, give up, report, detail, chat) and checks the server's order state,
 * balances, toasts and which tabs list the order. On this screen, tab 0 holds orders in progress,
 * tab 1 finished ones and tab 2 abnormal ones. The publisher's five-tab 我的发布 is reached by logging
 * in as the publisher, so tests log back in as the taker before acting as the taker again.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.MyOrdersFlows.balance;
import static com.ixvafen.helloSchool.MyOrdersFlows.icon;
import static com.ixvafen.helloSchool.MyOrdersFlows.ids;
import static com.ixvafen.helloSchool.MyOrdersFlows.login;
import static com.ixvafen.helloSchool.MyOrdersFlows.memberId;
import static com.ixvafen.helloSchool.MyOrdersFlows.open;
import static com.ixvafen.helloSchool.Host.popup;
import static com.ixvafen.helloSchool.MyOrdersFlows.row;
import static com.ixvafen.helloSchool.MyOrdersFlows.route;
import static com.ixvafen.helloSchool.MyOrdersFlows.state;
import static com.ixvafen.helloSchool.MyOrdersFlows.tab;
import static com.ixvafen.helloSchool.MyOrdersFlows.tabsOf;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyOrdersFlows;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** 我的订单 (orders I took): finish, give up with the fee popup, report, detail screens and chat. */
@RunWith(RobolectricTestRunner.class)
public class MydingdanActivityTest {
    /**
     * Phone numbers from Flows.newTel for the two users; orders holds the ids from publish, in the
     * same order as the categories passed to takenOrders.
     */
    private String publisher, taker;
    private String[] orders;

    /** The publisher publishes and pays one order per given category; the taker takes them all on the home lists. */
    private MainActivity takenOrders(int... categories) throws Exception {
        // This class has no @Before, so the shared setup runs here at the start of every test.
        MyOrdersFlows.setUp();
        publisher = Flows.newTel();
        taker = Flows.newTel();
        MainActivity main = login(publisher);
        orders = new String[categories.length];
        for (int i = 0; i < categories.length; i++) orders[i] = MyOrdersFlows.publish(main, categories[i]);
        // Logs in as the taker and returns that screen, so callers start as the taker.
        main = login(taker);
        for (int i = 0; i < categories.length; i++) MyOrdersFlows.take(main, categories[i], orders[i]);
        return main;
    }

    @Test
    public void confirmFinishPaysTheTaker() throws Exception {
        // Categories 1, 2 and 3 put the errand order in orders[0], the borrow order in orders[1]
        // and the trade order in orders[2]; the icons checked below follow that order.
        MainActivity main = takenOrders(1, 2, 3);
        // The taker's balance before finishing. compareTo at the end ignores scale, so 100 + 10
        // matches a balance of "110.00", which equals would reject.
        BigDecimal before = new BigDecimal(balance(taker));
        Activity screen = open(main, R.id.my_dingdan);
        assertTrue(screen instanceof MydingdanActivity);
        SwipeRefreshFragment<?, ?, ?> doing = tab(screen, 0);
        View errand = row(doing, orders[0]), borrow = row(doing, orders[1]), trade = row(doing, orders[2]);
        assertEquals(3, ids(doing).size());
        assertEquals(R.mipmap.home_daina, icon(errand, R.id.image1));
        assertEquals(R.mipmap.fa_jie0, icon(borrow, R.id.image1));
        assertEquals(R.mipmap.fa_wu0, icon(trade, R.id.image1));
        assertTrue(Host.texts(errand).contains("￥10"));

        // chat with the publisher, and the detail screen of the row
        PublishFlows.drain(screen);
        // After drain(screen), the next started activity read below is the one this click starts.
        errand.findViewById(R.id.dd_zaixian).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        // The chat intent's targetId must be the publisher's memberId.
        assertEquals(memberId(publisher), Uri.parse(chat.getDataString()).getQueryParameter("targetId"));
        errand.findViewById(R.id.dd_head).performClick();
        assertTrue(Host.follow(screen) instanceof DaimaiDaiquxqActivity);
        borrow.findViewById(R.id.dd_head).performClick();
        assertTrue(Host.follow(screen) instanceof JieyongwupinxqActivity);

        // confirm finish: the popup's cancel leaves it, confirm finishes it
        trade.findViewById(R.id.dd_querenwancheng).performClick();
        Host.idle(100);
        // Cancel in the confirm popup must leave the order taken on the server.
        popup().getContentView().findViewById(R.id.quxiao).performClick();
        assertEquals("taken", state(orders[2]));
        trade.findViewById(R.id.dd_querenwancheng).performClick();
        Host.idle(100);
        popup().getContentView().findViewById(R.id.queren).performClick();
        // Waits for both the server state and the list refresh; the finished order leaves the
        // in-progress tab, so its count goes from 3 to 2.
        assertTrue(Host.until(() -> "finished".equals(state(orders[2]))));
        assertTrue(Host.until(() -> ids(doing).size() == 2));
        assertEquals("已确认！", toast());
        assertEquals(new HashSet<>(Arrays.asList(orders[0], orders[1])), new HashSet<>(ids(doing)));
        // The taker gains exactly the order's 10.
        assertEquals(0, before.add(new BigDecimal("10")).compareTo(new BigDecimal(balance(taker))));
        // The income table must hold a row for the taker with this order's orderno and num
        // "10.00"; num is compared as a string, so its scale matters.
        List<Map<String, String>> income = Host.server.table("benefit");
        assertTrue(income.stream().anyMatch(r -> r.get("memberId").equals(memberId(taker))
                && r.get("orderno").equals(Host.server.order(orders[2]).get("orderno")) && r.get("num").equals("10.00")));
        // After resume the other tabs load again: the finished trade order appears only in tab 1,
        // and the borrow order stays in tab 0.
        PublishFlows.resume(screen);
        assertEquals(Collections.singletonList(1), tabsOf(screen, orders[2], 3));
        assertEquals(Collections.singletonList(0), tabsOf(screen, orders[1], 3));
        View done = row(tab(screen, 1), orders[2]);
        assertEquals(R.mipmap.fa_wu0, icon(done, R.id.image1));
        done.findViewById(R.id.dd_head).performClick();
        assertTrue(Host.follow(screen) instanceof WupinjiaoyixqActivity);

        // the reward shows in the wallet's income records
        SwipeRefreshFragment<?, ?, ?> earned = WalletSteps.wallet(main).get().revenueRecordFragment;
        // Only one order was finished, so the wallet's income list should reach exactly one row.
        assertTrue(Host.until(() -> earned.adapter.mData.size() == 1));
        assertTrue(Host.texts(earned.getView()).contains("10.00"));
    }

    /** A finished order shown in the row that a finished campus-service order showed before still shows its route. */
    @Test
    public void finishedAfterACampusServiceOrderShowsTheRoute() throws Exception {
        // orders[0] is the campus-service order (category 4) and orders[1] is the trade order
        // (category 3).
        MainActivity main = takenOrders(4, 3);
        Activity screen = open(main, R.id.my_dingdan);
        // The campus-service order is finished first, and both lists are made to show its row, so
        // the trade order finished later is drawn in that row.
        MyOrdersFlows.finish(screen, orders[0]);
        PublishFlows.resume(screen);
        row(tab(screen, 1), orders[0]);
        Activity posts = open(login(publisher), R.id.my_fabu);
        row(tab(posts, 2), orders[0]);
        // login(publisher) above switched the user, so the taker logs back in before finishing the
        // second order.
        login(taker);
        MyOrdersFlows.finish(screen, orders[1]); // finished: the trade order above the campus-service one
        PublishFlows.resume(screen);
        // route reports whether the row shows its route; it must, even in a row last used by a
        // campus-service order.
        assertTrue(route(row(tab(screen, 1), orders[1])));
        login(publisher);
        PublishFlows.resume(posts);
        assertTrue(route(row(tab(posts, 2), orders[1])));
    }

    @Test
    public void giveUpShowsTheFeeAndListsTheOrderAgain() throws Exception {
        // One errand order, given up through the report screen's cancel-order reason.
        MainActivity main = takenOrders(1);
        Activity screen = open(main, R.id.my_dingdan);
        row(tab(screen, 0), orders[0]).findViewById(R.id.dd_yichang).performClick();
        Activity report = Host.follow(screen);
        assertTrue(report instanceof YichangshenbaoActivity);
        PublishFlows.tap(report, R.id.yc_tutwo); // 取消订单
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        TextView fee = popup().getContentView().findViewById(R.id.tv_fee);
        // The fee text fills in later, so the test waits for the 元 ending before checking 0.00元.
        assertTrue(Host.until(() -> fee.getText().toString().endsWith("元")));
        assertEquals("0.00元", fee.getText().toString());
        // Confirming with no content only toasts and keeps the popup open, so the same popup's
        // cancel is tapped next.
        popup().getContentView().findViewById(R.id.queren).performClick(); // nothing written yet
        Host.idle(200);
        assertEquals("请填写异常内容", toast());
        popup().getContentView().findViewById(R.id.quxiao).performClick();
        assertEquals("taken", state(orders[0])); // the lookup cancels nothing

        Host.type(report, R.id.et_content, "临时有事");
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        popup().getContentView().findViewById(R.id.queren).performClick();
        // The popup must close on the first confirm, before the request finishes.
        assertFalse(popup().isShowing()); // no second tap can send it again
        assertTrue(Host.until(report::isFinishing));
        assertEquals("提交成功", toast());
        // The given-up order goes back to listed: it leaves all three of the taker's tabs and
        // shows in the publisher's tab 0 of 5.
        assertEquals("listed", state(orders[0]));
        PublishFlows.resume(screen);
        assertEquals(Collections.emptyList(), tabsOf(screen, orders[0], 3));
        Activity posts = open(login(publisher), R.id.my_fabu); // back to unclaimed for the publisher
        assertEquals(Collections.singletonList(0), tabsOf(posts, orders[0], 5));
    }

    @Test
    public void reportMovesTheOrderToAbnormalOnBothSides() throws Exception {
        // orders[0] is the campus-service order and orders[1] is the borrow order; the
        // campus-service row opens its own detail screen.
        MainActivity main = takenOrders(4, 2);
        Activity screen = open(main, R.id.my_dingdan);
        SwipeRefreshFragment<?, ?, ?> doing = tab(screen, 0);
        row(doing, orders[0]).findViewById(R.id.dd_head).performClick();
        assertTrue(Host.follow(screen) instanceof XiaoyuanfuwuxqActivity);
        row(doing, orders[1]).findViewById(R.id.dd_yichang).performClick();
        Activity report = Host.follow(screen);
        // With no reason picked, the submit tap still shows the fee popup, and the reason check
        // fires on its confirm.
        PublishFlows.tap(report, R.id.yc_lijitijiao); // no reason picked: the fee popup, then the check
        popup().getContentView().findViewById(R.id.queren).performClick();
        Host.idle(200);
        assertEquals("请选择异常类型", toast());
        popup().getContentView().findViewById(R.id.quxiao).performClick();
        // With this reason picked and no content, the toast is read straight after the submit tap,
        // with no popup step in between.
        PublishFlows.tap(report, R.id.yc_tuone); // 联系不上发单人
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        assertEquals("请填写异常内容", toast());
        Host.type(report, R.id.et_content, "电话打不通");
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        assertTrue(Host.until(report::isFinishing));
        assertEquals("提交成功", toast());
        // A report moves the order to reported on the server; the other order is untouched.
        assertEquals("reported", state(orders[1]));

        PublishFlows.resume(screen);
        // On the taker's side the reported order is in the abnormal tab 2 only, and the row shows
        // the typed reason with the borrow icon.
        assertEquals(Collections.singletonList(2), tabsOf(screen, orders[1], 3));
        assertEquals(Collections.singletonList(0), tabsOf(screen, orders[0], 3));
        View abnormal = row(tab(screen, 2), orders[1]);
        assertTrue(Host.texts(abnormal).contains("异常原因：电话打不通"));
        assertEquals(R.mipmap.fa_jie0, icon(abnormal, R.id.image1));
        abnormal.findViewById(R.id.dd_head).performClick();
        assertTrue(Host.follow(screen) instanceof JieyongwupinxqActivity);

        // On the publisher's side the same order is in tab 3 of 5, while the untouched
        // campus-service order stays in tab 1.
        Activity posts = open(login(publisher), R.id.my_fabu);
        assertEquals(Collections.singletonList(3), tabsOf(posts, orders[1], 5));
        assertEquals(Collections.singletonList(1), tabsOf(posts, orders[0], 5));
        assertTrue(Host.texts(row(tab(posts, 3), orders[1])).contains("异常原因：电话打不通"));
    }
}
