/*
 * Drives the publisher's 我的发布 screen. Its five tabs are used here as 0 unclaimed, 1 in progress, 2
 * finished, 3 abnormal and 4 cancelled. Tests publish through MyOrdersFlows, switch users with
 * login, and check the server's order state, balances, toasts and the tabs an order lands in, on
 * this screen and on the taker's three-tab 我的订单. Each test calls MyOrdersFlows.setUp itself,
 * either directly or through takenPosts.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.MyOrdersFlows.balance;
import static com.ixvafen.helloSchool.MyOrdersFlows.icon;
import static com.ixvafen.helloSchool.MyOrdersFlows.login;
import static com.ixvafen.helloSchool.MyOrdersFlows.memberId;
import static com.ixvafen.helloSchool.MyOrdersFlows.open;
import static com.ixvafen.helloSchool.MyOrdersFlows.row;
import static com.ixvafen.helloSchool.MyOrdersFlows.route;
import static com.ixvafen.helloSchool.MyOrdersFlows.state;
import static com.ixvafen.helloSchool.MyOrdersFlows.tab;
import static com.ixvafen.helloSchool.MyOrdersFlows.tabsOf;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyOrdersFlows;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;

/** 我的发布 (orders I published): cancel, report, blacklist the taker, chat; and the state rules on both sides. */
@RunWith(RobolectricTestRunner.class)
public class MyfabuActivityTest {
    /**
     * Phone numbers from Flows.newTel for the two users in the current test.
     */
    private String publisher, taker;

    @Test
    public void cancelUnclaimedRefundsAndMovesToCancelled() throws Exception {
        // There is no @Before, so each test sets up here or in takenPosts.
        MyOrdersFlows.setUp();
        publisher = Flows.newTel();
        MainActivity main = login(publisher);
        // a is a borrow order (category 2) and b is a trade order (category 3); both are paid
        // before the balance is read.
        String a = MyOrdersFlows.publish(main, 2), b = MyOrdersFlows.publish(main, 3);
        BigDecimal before = new BigDecimal(balance(publisher));
        Activity screen = open(main, R.id.my_fabu);
        assertTrue(screen instanceof MyfabuActivity);
        View rowA = row(tab(screen, 0), a);
        assertEquals(R.mipmap.fa_jie0, icon(rowA, R.id.image1));
        assertTrue(Host.texts(rowA).contains("借用物品"));
        assertTrue(Host.texts(rowA).contains("￥10"));
        // The delete tap has no confirm popup here, so the test waits on the server state, then on
        // the toast.
        rowA.findViewById(R.id.dlq_delete).performClick();
        assertTrue(Host.until(() -> "cancelled".equals(state(a))));
        Host.idle(300);
        assertEquals("取消成功", toast());
        // Cancelling refunds the order's 10 to the publisher.
        assertEquals(0, before.add(new BigDecimal("10")).compareTo(new BigDecimal(balance(publisher))));
        PublishFlows.resume(screen); // the other tabs load again when the user comes back
        // a moves only to tab 4, while b stays in tab 0.
        assertEquals(Collections.singletonList(4), tabsOf(screen, a, 5));
        assertEquals(Collections.singletonList(0), tabsOf(screen, b, 5));
        View cancelled = row(tab(screen, 4), a);
        assertTrue(Host.texts(cancelled).contains("已取消"));
        // A cancelled row must not show the delete button, whether the button is invisible or
        // gone.
        assertTrue(cancelled.findViewById(R.id.dlq_delete).getVisibility() != View.VISIBLE);
    }

    /** Publisher: two paid orders; taker takes both; back to the publisher's 我的发布. */
    private Activity takenPosts(String[] orders) throws Exception {
        // Fills the caller's array with an errand order in orders[0] and a campus-service order in
        // orders[1]. It returns the publisher's screen, so the current user is the publisher
        // afterwards.
        MyOrdersFlows.setUp();
        publisher = Flows.newTel();
        taker = Flows.newTel();
        MainActivity main = login(publisher);
        orders[0] = MyOrdersFlows.publish(main, 1);
        orders[1] = MyOrdersFlows.publish(main, 4);
        main = login(taker);
        MyOrdersFlows.take(main, 1, orders[0]);
        MyOrdersFlows.take(main, 4, orders[1]);
        return open(login(publisher), R.id.my_fabu);
    }

    @Test
    public void reportInProgressAndChatWithTheTaker() throws Exception {
        String[] o = new String[2];
        Activity screen = takenPosts(o);
        // A taken order sits in tab 1 of the publisher's screen.
        assertEquals(Collections.singletonList(1), tabsOf(screen, o[0], 5));
        View doing = row(tab(screen, 1), o[0]);
        PublishFlows.drain(screen);
        // The chat intent targets the taker's memberId.
        doing.findViewById(R.id.jxz_zaixianlianxi).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(memberId(taker), Uri.parse(chat.getDataString()).getQueryParameter("targetId"));

        doing.findViewById(R.id.jxz_yichang).performClick();
        Activity report = Host.follow(screen);
        assertTrue(report instanceof YichangshenbaoFaActivity);
        // Content alone is not enough: submitting with no reason picked toasts, and the test then
        // picks a reason and submits again.
        Host.type(report, R.id.et_content, "没有送到");
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        assertEquals("请选择异常类型", toast());
        PublishFlows.tap(report, R.id.yc_tutwo); // 接单员提前确认完成
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        assertTrue(Host.until(report::isFinishing));
        assertEquals("提交成功", toast());
        assertEquals("reported", state(o[0]));
        // The picked reason's label is stored as the order's title on the server.
        assertEquals("接单员提前确认完成", Host.server.order(o[0]).get("title"));
        PublishFlows.resume(screen);
        assertEquals(Collections.singletonList(3), tabsOf(screen, o[0], 5));
        assertEquals(Collections.singletonList(1), tabsOf(screen, o[1], 5));
        assertTrue(Host.texts(row(tab(screen, 3), o[0])).contains("异常原因：没有送到"));

        // The taker sees the same order in the abnormal tab 2 of 3.
        Activity taken = open(login(taker), R.id.my_dingdan);
        assertEquals(Collections.singletonList(2), tabsOf(taken, o[0], 3));
    }

    /** The publisher reports an in-progress order from its row, then comes back to the screen. */
    private static void report(Activity screen, String ordersId) throws Exception {
        // Assumes the publisher is logged in and the order is in tab 1. It ends with resume so
        // that every list loads again.
        row(tab(screen, 1), ordersId).findViewById(R.id.jxz_yichang).performClick();
        Activity report = Host.follow(screen);
        Host.type(report, R.id.et_content, "没有送到");
        PublishFlows.tap(report, R.id.yc_tutwo);
        PublishFlows.tap(report, R.id.yc_lijitijiao);
        assertTrue(Host.until(report::isFinishing));
        PublishFlows.resume(screen);
    }

    /** After a reload, an order shown in the row that a campus-service order showed before still shows its route. */
    @Test
    public void aReusedCampusServiceRowShowsTheRouteAgain() throws Exception {
        MyOrdersFlows.setUp();
        publisher = Flows.newTel();
        taker = Flows.newTel();
        MainActivity main = login(publisher);
        // a is an errand order and x is a campus-service order; x's row is built in tab 0 before y
        // is published.
        String a = MyOrdersFlows.publish(main, 1), x = MyOrdersFlows.publish(main, 4);
        Activity screen = open(main, R.id.my_fabu);
        row(tab(screen, 0), x);
        String y = MyOrdersFlows.publish(main, 2);
        // Newest first, y now takes the top row that x used before.
        PublishFlows.resume(screen); // unclaimed: y, x, a
        assertTrue(route(row(tab(screen, 0), y)));

        // The taker takes all three orders, then the publisher logs back in and the in-progress
        // list reloads.
        MainActivity takerMain = login(taker);
        MyOrdersFlows.take(takerMain, 1, a);
        MyOrdersFlows.take(takerMain, 4, x);
        MyOrdersFlows.take(takerMain, 2, y);
        login(publisher);
        PublishFlows.resume(screen);
        // Once x is reported, a moves into the second in-progress row, the one x used before.
        report(screen, x); // in progress: y, a
        assertTrue(route(row(tab(screen, 1), a)));
        row(tab(screen, 3), x);
        Activity taken = open(login(taker), R.id.my_dingdan);
        // The taker's abnormal tab builds a row for x, so y later lands in that row on this side
        // too.
        row(tab(taken, 2), x);
        login(publisher);
        // y now takes the abnormal row above x that x used before.
        report(screen, y); // abnormal: y, x
        assertTrue(route(row(tab(screen, 3), y)));
        login(taker);
        // The taker's screen reloads after logging back in, so y is checked in the reused row.
        PublishFlows.resume(taken);
        assertTrue(route(row(tab(taken, 2), y)));
    }

    @Test
    public void blacklistTheTakerOfAFinishedOrder() throws Exception {
        String[] o = new String[2];
        // Only the order ids and the two users are needed; the returned screen is left unused.
        takenPosts(o);
        Activity taken = open(login(taker), R.id.my_dingdan);
        // The taker finishes both orders, so both appear in the publisher's finished tab 2.
        for (String id : o) MyOrdersFlows.finish(taken, id);
        Activity screen = open(login(publisher), R.id.my_fabu);
        assertEquals(Collections.singletonList(2), tabsOf(screen, o[0], 5));
        View done = row(tab(screen, 2), o[1]);
        // o[1] is the campus-service order, hence the fa_xiao0 icon.
        assertEquals(R.mipmap.fa_xiao0, icon(done, R.id.image1));
        done.findViewById(R.id.tv_black).performClick();
        assertTrue(Host.until(() -> "拉黑成功！".equals(toast())));
        // Both orders share one taker, so the second blacklist tap is refused, and the black table
        // holds exactly one row for this publisher and taker.
        row(tab(screen, 2), o[0]).findViewById(R.id.tv_black).performClick(); // the same taker again
        assertTrue(Host.until(() -> "该用户已在黑名单中".equals(toast())));
        assertEquals(1, Host.server.table("black").stream()
                .filter(r -> r.get("memberId").equals(memberId(publisher)) && r.get("sonId").equals(memberId(taker))).count());
    }
}
