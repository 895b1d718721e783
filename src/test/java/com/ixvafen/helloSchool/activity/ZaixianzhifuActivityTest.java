/*
 * Exercises the payment screen that opens after a campus-service order (category 4) is published.
 * payScreen logs in a new member, verifies the student, recharges the amount behind cz_jinetwo (50
 * yuan, going by the balance assertions) and publishes. Each test then pays one way and reads the
 * order's state from the server: "unpaid" until payment succeeds, "listed" afterwards. The WeChat
 * test does not open WeChat. It builds the result intent by hand and starts WXPayEntryActivity
 * with it twice, once for a cancel and once for a success.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The pay screen after a publish: balance with the pay password, Alipay, WeChat and its callback. */
@RunWith(RobolectricTestRunner.class)
public class ZaixianzhifuActivityTest {
    /**
     * Runs before each test, so the server and the permissions are in place before any screen
     * starts.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
    }

    /** A verified student who recharged 50 yuan, on the pay screen of a new campus-service order. */
    private static ZaixianzhifuActivity payScreen(String reward, String intro) throws Exception {
        MainActivity main = Flows.login(Flows.newTel(), "abc123");
        PublishFlows.verifyStudent(main);
        PublishFlows.recharge(main, R.id.cz_jinetwo);
        PublishFlows.tap(main, R.id.m_fadan);
        // This publishes category 4 with the given reward and intro, a fixed conceal and remark,
        // and no address; publish returns the screen it leads to, which is the payment screen.
        ZaixianzhifuActivity pay = (ZaixianzhifuActivity) PublishFlows.publish(main, 4, reward, intro, "宿舍号", "尽快", null);
        // The pause gives the payment screen time to load the balance it displays.
        Host.idle(300);
        return pay;
    }

    private static String state(ZaixianzhifuActivity pay) {
        // The state is read from the server rather than the screen, so assertions reflect what was
        // stored.
        return Host.server.order(pay.ordersId).get("state");
    }

    /** What "我的发布 → 待领取" lists. */
    private static String myUnclaimed() throws Exception {
        // A fresh MyfabuActivity plus a 1500 ms wait lets its list load; the whole window's text
        // is returned for contains checks.
        Activity mine = Host.start(new Intent(Host.app(), MyfabuActivity.class));
        Host.idle(1500);
        return Host.texts(mine.getWindow().getDecorView());
    }

    @Test
    public void balancePaysAfterSettingThePayPassword() throws Exception {
        ZaixianzhifuActivity pay = payScreen("10", "打印资料");
        assertTrue(Host.texts(pay.getWindow().getDecorView()).contains("账户余额:50.00元"));
        PublishFlows.tap(pay, R.id.tv_pay);
        // Tapping pay before choosing a method is refused locally.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // No pay password yet: the prompt leads to PaywordActivity (SMS code) → ChangePaywordActivity.
        PublishFlows.ensurePayPassword(pay);
        assertEquals(PublishFlows.PAY_PASSWORD, Host.server.member(UserUtil.getUser().tel).get("paypassword"));

        // The wrong password leaves the order unpaid and the screen open, so the same screen is
        // used for the retry.
        PublishFlows.payTyping(pay, "654321");
        Host.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", state(pay));
        assertFalse(pay.isFinishing());

        PublishFlows.drain(pay);
        PublishFlows.payTyping(pay, PublishFlows.PAY_PASSWORD);
        Host.until(() -> "支付成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(Host.next(pay) instanceof MyfabuActivity);
        assertEquals("listed", state(pay));
        // The 10-yuan reward came out of the 50-yuan recharge: 50 − 10 = 40.
        assertEquals("40.00", Host.server.member(UserUtil.getUser().tel).get("moneys"));
        assertTrue(myUnclaimed().contains("打印资料"));
    }

    @Test
    public void balanceCannotPayMoreThanItHolds() throws Exception {
        // An 80-yuan reward is more than the 50 recharged, so the balance path must refuse it even
        // with the correct password.
        ZaixianzhifuActivity pay = payScreen("80", "搬宿舍");
        PublishFlows.ensurePayPassword(pay);
        PublishFlows.payTyping(pay, PublishFlows.PAY_PASSWORD);
        Host.until(() -> "余额不足，请先充值或选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足，请先充值或选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", state(pay));
        assertEquals("50.00", Host.server.member(UserUtil.getUser().tel).get("moneys"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndUnlisted() throws Exception {
        ZaixianzhifuActivity pay = payScreen("8", "代取外卖");
        // Alipay is chosen first; its attempt ends in the failure toast without listing the order.
        PublishFlows.tap(pay, R.id.zf_zhifubao);
        PublishFlows.tap(pay, R.id.tv_pay);
        Host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Clearing toasts prevents the WeChat assertion from passing on the leftover Alipay
        // message.
        ShadowToast.reset();
        PublishFlows.tap(pay, R.id.zf_weixin);
        PublishFlows.tap(pay, R.id.tv_pay);
        Host.idle(1000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        assertFalse(pay.isFinishing());
        assertEquals("unpaid", state(pay));
        // Each of the two attempts left one pending payment with the server, so there are 2, and
        // neither one is confirmed.
        assertEquals(2, Host.server.pendingPayments(UserUtil.getUser().memberId).size());
        // An unpaid order does not show up under the member's unclaimed posts.
        assertFalse(myUnclaimed().contains("代取外卖"));
    }

    /** The result intent WeChat sends to the app's WXPayEntryActivity. */
    private static Intent wechatResult(int errCode) throws Exception {
        // The PayResp is written into the extras bundle, where WXPayEntryActivity's handler reads
        // the error code back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        // The extra fields mimic those a WeChat SDK response carries, including the checksum over
        // content, SDK version and package.
        return new Intent(Host.app(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void wechatCallbackReachesThePayScreensSuccessPath() throws Exception {
        ZaixianzhifuActivity pay = payScreen("6", "借雨伞");
        PublishFlows.tap(pay, R.id.zf_weixin);
        PublishFlows.tap(pay, R.id.tv_pay);
        String memberId = UserUtil.getUser().memberId;
        // The tap sends its request asynchronously, so the test waits until the server has
        // registered the pending payment.
        Host.until(() -> !Host.server.pendingPayments(memberId).isEmpty());
        List<String> pending = Host.server.pendingPayments(memberId);
        assertEquals(1, pending.size());

        // The user cancels in WeChat: the callback says so and the pay screen stays.
        Activity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, wechatResult(-2)).setup().get();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The entry activity finishes itself after handling the result, while the pay screen stays
        // open.
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());

        // Paid in WeChat: the provider confirms and WeChat reports success to the app.
        Host.server.confirmPayment(pending.get(0));
        PublishFlows.drain(pay);
        Activity done = Robolectric.buildActivity(WXPayEntryActivity.class, wechatResult(0)).setup().get();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());
        // The pay screen finishing here shows the success callback reached it, not just the entry
        // activity.
        assertTrue(pay.isFinishing());
        assertTrue(Host.next(pay) instanceof MyfabuActivity);
        assertEquals("listed", state(pay));
        assertTrue(myUnclaimed().contains("借雨伞"));
    }
}
