/*
 * Robolectric tests of taking an order from the four home lists. One user publishes paid orders,
 * and a second user takes them through the confirm popup and then the password popup. The tests
 * check the popups, the toasts, the detail screen that opens and the order state the test server
 * records. One test walks the gates a taker must pass in order: phone binding, student
 * verification, pay password, then confirmation. It ends with an order taken from another phone
 * while this list still shows it as free. Another test raises the server's deposit setting and
 * restores it in a finally block.
 */
package com.ixvafen.helloSchool.fragment;

import static com.ixvafen.helloSchool.HomeSteps.confirmWithPassword;
import static com.ixvafen.helloSchool.HomeSteps.row;
import static com.ixvafen.helloSchool.HomeSteps.tapTake;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.HomeSteps;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.BangdingTelActivity;
import com.ixvafen.helloSchool.activity.DaimaiDaiquxqActivity;
import com.ixvafen.helloSchool.activity.JieyongwupinxqActivity;
import com.ixvafen.helloSchool.activity.LoginActivity;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.activity.PaywordActivity;
import com.ixvafen.helloSchool.activity.StudentActivity;
import com.ixvafen.helloSchool.activity.WupinjiaoyixqActivity;
import com.ixvafen.helloSchool.activity.XiaoyuanfuwuxqActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/** Taking an order from the four home lists: the gates, the confirm and password popups, getTask. */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderTest {
    /**
     * Indexed by category minus one, so category c expects DETAIL[c - 1] to open after a
     * successful take.
     */
    private static final Class<?>[] DETAIL = {DaimaiDaiquxqActivity.class, JieyongwupinxqActivity.class,
            WupinjiaoyixqActivity.class, XiaoyuanfuwuxqActivity.class};

    /**
     * Runs before each test so each one starts with a running server and all permissions granted.
     * Unregistering every SMS SDK event handler leaves none registered when the test begins.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void takeFromEachList() throws Exception {
        MainActivity publisher = Flows.login(Flows.newTel(), "secret1");
        String[] ids = new String[4];
        // ids[c - 1] holds the paid order of category c, for c from 1 to 4.
        for (int c = 1; c <= 4; c++) ids[c - 1] = PublishFlows.publishPaid(publisher, c);
        PublishFlows.tap(publisher, R.id.m_shouye);
        for (int c : new int[]{1, 4}) { // one's own order has no take button, and says it is one's own
            HomeSteps.tab(publisher, c);
            HomeSteps.pullToRefresh(publisher, c);
            View own = row(publisher, c, ids[c - 1]);
            // The publisher's own row must hide the dm_login take view and show the dm_loginno
            // label.
            assertTrue(!shown(own, R.id.dm_login) && shown(own, R.id.dm_loginno));
            assertEquals("我的发布", ((TextView) own.findViewById(R.id.dm_loginno)).getText().toString());
        }

        MainActivity main = HomeSteps.taker(1, ids[0]);
        // Read after taker(...) has logged in, so this is the taker's id, which the server must
        // then record as the order's sonId.
        String memberId = UserUtil.getUser().memberId;
        for (int c = 1; c <= 4; c++) {
            PopupWindow pwd = confirmWithPassword(tapTake(main, c, ids[c - 1]), PublishFlows.PAY_PASSWORD);
            View v = pwd.getContentView();
            // Category 1 labels the amount as a deposit; the other three label it as a payment
            // amount.
            assertEquals(c == 1 ? "支付押金" : "支付金额", ((TextView) v.findViewById(R.id.tv_type)).getText().toString());
            // Expected to be 0.00 while the server asks no deposit margin. The other test raises
            // the margin only inside its try and resets it to 0.00.
            assertEquals("0.00", ((TextView) v.findViewById(R.id.tv_money)).getText().toString());
            Activity detail = Host.follow(main);
            assertEquals("领取成功！", toast());
            assertEquals(DETAIL[c - 1], detail.getClass());
            Map<String, String> o = Host.server.order(ids[c - 1]);
            assertEquals("taken", o.get("state"));
            assertEquals(memberId, o.get("sonId"));
            // Copied into an effectively final local so the lambda below can capture it.
            int cat = c;
            // The list reloads asynchronously, so this waits until the row exists again and its
            // dm_loginno label is visible.
            assertTrue(Host.until(() -> { View r = row(main, cat, ids[cat - 1]); return r != null && shown(r, R.id.dm_loginno); }));
            View r = row(main, c, ids[c - 1]);
            assertEquals("已被接取", ((TextView) r.findViewById(R.id.dm_loginno)).getText().toString());
            assertTrue(!shown(r, R.id.dm_login));
        }
        PublishFlows.tap(main, R.id.m_wode); // the taker's own list: 我的订单, in progress
        PublishFlows.tap(main, R.id.my_dingdan);
        androidx.fragment.app.FragmentActivity mine = Host.follow(main);
        Host.idle(500);
        // Assumes the first fragment on the orders screen is the in-progress list,
        // DdjinxingzhongFragment.
        BaseAdapter<?, ?> taken = ((DdjinxingzhongFragment) mine.getSupportFragmentManager().getFragments().get(0)).adapter;
        java.util.Set<String> shownIds = new java.util.HashSet<>();
        for (Object b : taken.mData) shownIds.add(((DdjinxingzhongBean) b).ordersId);
        // Compared as sets: all four taken orders must appear and nothing else. A duplicated row
        // would not be caught here.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(ids)), shownIds);
    }

    /** An order of the category with this intro, published and paid with the balance (recharged when low). */
    private static String publish(MainActivity main, int category, String intro) throws Exception {
        // The reward below is 10, so the balance is topped up whenever the server holds less than
        // 10 for the current user.
        if (Double.parseDouble(Host.server.memberById(UserUtil.getUser().memberId).get("moneys")) < 10)
            PublishFlows.recharge(main, R.id.cz_jinetwo);
        PublishFlows.tap(main, R.id.m_fadan);
        return PublishFlows.payWithBalance(PublishFlows.publish(main, category, "10", intro, "取件码", "放门口", null));
    }

    /** Two orders in each list, the older one taken before a deposit was asked: the newer one's password popup shows its deposit. */
    @Test
    public void thePasswordPopupShowsTheDepositOfTheTappedOrder() throws Exception {
        MainActivity publisher = Flows.login(Flows.newTel(), "secret1");
        PublishFlows.verifyStudent(publisher);
        // The search word contains the publisher's memberId, so the later search matches only the
        // orders published in this test.
        String word = "押金" + UserUtil.getUser().memberId;
        String[] older = new String[4], newer = new String[4];
        for (int c = 1; c <= 4; c++) {
            // The older and newer orders are published in pairs per category, so each list holds
            // both.
            older[c - 1] = publish(publisher, c, word);
            newer[c - 1] = publish(publisher, c, word);
        }
        MainActivity main = HomeSteps.taker(1, older[0]);
        for (int c = 1; c <= 4; c++) { // the older ones are taken while no deposit is asked
            confirmWithPassword(tapTake(main, c, older[c - 1]), PublishFlows.PAY_PASSWORD);
            // Follows the detail screen each take opens before the next category is tapped.
            Host.follow(main);
        }
        // The margin is a server-wide setting; the finally block below restores 0.00 so later
        // tests see no deposit.
        Host.server.setting("margin", "2.00");
        try {
            View home = HomeSteps.home(main).getView();
            ((EditText) home.findViewById(R.id.et_search)).setText(word);
            HomeSteps.tap(home.findViewById(R.id.tv_search)); // each list: the newer order, the older (taken) one below it
            // Eight rows: two per list across four lists, the taken older one still shown below
            // the newer one.
            assertTrue(Host.until(() -> HomeSteps.rows(main, 1) + HomeSteps.rows(main, 2) + HomeSteps.rows(main, 3) + HomeSteps.rows(main, 4) == 8));
            for (int c = 1; c <= 4; c++) {
                // Tapping queren on the confirm popup brings up the password popup, which is read
                // as the newest popup.
                HomeSteps.tap(tapTake(main, c, newer[c - 1]).getContentView().findViewById(R.id.queren));
                View pwd = Host.popup().getContentView();
                // The newer, still listed order shows the current margin of 2.00, even though the
                // older order beside it was taken at no deposit.
                assertEquals("2.00", ((TextView) pwd.findViewById(R.id.tv_money)).getText().toString());
                // Closed without a password, so the newer orders stay untaken.
                HomeSteps.tap(pwd.findViewById(R.id.iv_close));
            }
        } finally {
            Host.server.setting("margin", "0.00");
        }
    }

    private static String popupText(PopupWindow p) {
        return Host.texts(p.getContentView());
    }

    @Test
    public void gatesInOrderThenATakenOrderIsRefused() throws Exception {
        MainActivity publisher = Flows.login(Flows.newTel(), "secret1");
        String id = PublishFlows.publishPaid(publisher, 2);
        // taker(...) leaves that taker as the stored user, so c below holds its memberId and
        // logincode for the direct request later.
        HomeSteps.taker(2, id); // a ready taker who will take it on another phone
        Map<String, String> c = Host.server.memberById(UserUtil.getUser().memberId);

        // The QQ identity includes the order id, so the QQ login below is for a new account with
        // no phone number.
        ShareSDK.setIdentity(QQ.NAME, "qq-take-" + id, "小青", ""); // no phone bound
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.drain();
        Host.click(login, R.id.dl_qqdenglu);
        MainActivity qq = Host.follow(login);
        Host.idle(300);
        PopupWindow gate = tapTake(qq, 2, id);
        // The first gate for an account without a phone asks to bind one, and confirming it opens
        // BangdingTelActivity.
        assertTrue(popupText(gate).contains("绑定手机号"));
        HomeSteps.tap(gate.getContentView().findViewById(R.id.queren));
        assertEquals(BangdingTelActivity.class, Host.follow(qq).getClass());

        // A fresh phone login has a phone but no student verification, so the next gate is the
        // student one.
        MainActivity main = Flows.login(Flows.newTel(), "secret1");
        Host.idle(300);
        gate = tapTake(main, 2, id);
        assertTrue(popupText(gate).contains("学生认证"));
        HomeSteps.tap(gate.getContentView().findViewById(R.id.queren));
        Activity student = Host.follow(main);
        assertEquals(StudentActivity.class, student.getClass());
        // Each field gets "2020" followed by its own view id, giving five distinct, non-empty
        // values.
        for (int[] f : new int[][]{{R.id.et_name}, {R.id.et_idcard}, {R.id.et_schoolname}, {R.id.et_college}, {R.id.et_studentid}})
            Host.type(student, f[0], "2020" + f[0]);
        PublishFlows.tap(student, R.id.iv_studentcard);
        PublishFlows.pickPicture(student);
        PublishFlows.tap(student, R.id.tv_submit);
        // Waits until the submitted student screen finishes.
        assertTrue(Host.until(student::isFinishing));
        PublishFlows.tap(main, R.id.m_wode); // the profile tab refreshes the stored user
        PublishFlows.resume(main);
        PublishFlows.tap(main, R.id.m_shouye);

        gate = tapTake(main, 2, id);
        // With verification done, the gate asks for a pay password, and confirming it opens
        // PaywordActivity.
        assertTrue(popupText(gate).contains("支付密码"));
        HomeSteps.tap(gate.getContentView().findViewById(R.id.queren));
        Activity payword = Host.follow(main);
        assertEquals(PaywordActivity.class, payword.getClass());
        PublishFlows.setPayPassword(payword, "246810");
        // Resumes the main screen after the pay password is set, before the next take is tried.
        PublishFlows.resume(main);

        gate = tapTake(main, 2, id);
        assertTrue(popupText(gate).contains("确定接取这个订单吗？"));
        HomeSteps.tap(gate.getContentView().findViewById(R.id.quxiao));
        // Cancelling closes the confirm popup.
        assertTrue(!gate.isShowing());
        // A wrong password gives the error toast, and the order stays listed.
        confirmWithPassword(tapTake(main, 2, id), "135790");
        assertEquals("支付密码错误", toast());
        assertEquals("listed", Host.server.order(id).get("state"));

        // The other taker takes the order directly through the API, using its own memberId and
        // login code, while this screen is left unrefreshed.
        Map<String, Object> req = new HashMap<>(); // the other taker's phone takes it meanwhile
        req.put("ordersId", id);
        req.put("password", PublishFlows.PAY_PASSWORD);
        req.put("memberId", c.get("memberId"));
        req.put("code", c.get("logincode"));
        // Code 200 means the server accepted the take.
        assertEquals(200, Net.getServices().getTask(HttpUtils.getMap(req)).execute().body().code);
        PublishFlows.drain(main);
        // The stale list still offers the order, so the take reaches the server and is refused.
        confirmWithPassword(tapTake(main, 2, id), "246810"); // this list still shows it free
        assertEquals("该订单已被接取", toast());
        // A refused take opens no detail screen, and the order keeps the other taker as sonId.
        assertEquals(null, Host.next(main));
        assertEquals(c.get("memberId"), Host.server.order(id).get("sonId"));
    }
}
