/*
 * Checks recharging from the wallet. An empty amount and a missing payment method are refused
 * before any request is made. An Alipay or WeChat recharge creates a pending payment on the test
 * server that stays unpaid, and the balance changes only once the server confirms that payment.
 * The wallet is kept as an ActivityController so it can be paused and resumed to show the balance
 * again, and the pending payment id comes from WalletSteps.lastPayment.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Recharge from the wallet: amount and method checks, `recharge`, then Alipay or WeChat (real SDKs, unpaid here). */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void alipayRechargeAnswersUnpaidAndBalanceStays() throws Exception {
        String tel = Flows.newTel();
        ActivityController<MyqianbaoActivity> wallet = WalletSteps.wallet(WalletSteps.login(tel));
        Host.tap(wallet.get(), R.id.qb_chongzhi);
        RechargeActivity recharge = WalletSteps.<RechargeActivity>open(wallet.get()).get();
        // A fresh account starts at 0.00.
        assertEquals("0.00", WalletSteps.balance(recharge));

        Host.type(recharge, R.id.cz_shuru, "");
        Host.tap(recharge, R.id.cz_lijichongzhi);
        assertEquals("请输入充值的金额", ShadowToast.getTextOfLatestToast());
        // The preset amount tapped here is what the request later carries as 100.00.
        Host.tap(recharge, R.id.cz_jinethree);
        Host.tap(recharge, R.id.cz_lijichongzhi);
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        // Neither refused tap created a payment request.
        assertTrue(Host.server.pendingPayments(Host.server.member(tel).get("memberId")).isEmpty());

        Host.tap(recharge, R.id.cz_zhifubao);
        Host.tap(recharge, R.id.cz_lijichongzhi);
        assertTrue(Host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> request = Host.server.payment(WalletSteps.lastPayment(tel));
        assertEquals("100.00", request.get("amount"));
        // paytype is 1 for this Alipay request and 2 for the WeChat one below, the same value
        // WalletSteps.history sends for its Alipay recharge.
        assertEquals("1", request.get("paytype"));
        assertFalse(recharge.isFinishing());

        assertEquals("0.00", Host.server.member(tel).get("moneys"));
        // Pausing and resuming the wallet lets it show the balance again, which must still read
        // 0.00.
        wallet.pause().resume();
        Host.idle(300);
        assertEquals("0.00", WalletSteps.balance(wallet.get()));
    }

    @Test
    public void rechargeAddsItsAmountOnlyOnceConfirmed() throws Exception {
        String tel = Flows.newTel();
        ActivityController<MyqianbaoActivity> wallet = WalletSteps.wallet(WalletSteps.login(tel));
        Host.tap(wallet.get(), R.id.qb_chongzhi);
        RechargeActivity recharge = WalletSteps.<RechargeActivity>open(wallet.get()).get();
        Host.type(recharge, R.id.cz_shuru, "35.5");
        Host.tap(recharge, R.id.cz_weixin);
        Host.tap(recharge, R.id.cz_lijichongzhi);
        Host.until(() -> WalletSteps.lastPayment(tel) != null);
        // WeChat is not installed here: the request is made and stays unpaid; nothing is credited.
        String id = WalletSteps.lastPayment(tel);
        assertEquals("2", Host.server.payment(id).get("paytype"));
        assertTrue(Host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        // An unpaid request opens no further screen.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("0.00", Host.server.member(tel).get("moneys"));

        // The provider confirms it (the test stands in): the amount is added, and only once.
        assertTrue(Host.server.confirmPayment(id));
        assertFalse(Host.server.confirmPayment(id));
        recharge.finish();
        wallet.pause().resume();
        Host.until(() -> "35.50".equals(WalletSteps.balance(wallet.get())));
        assertEquals("35.50", WalletSteps.balance(wallet.get()));
        // A confirmed payment is no longer pending, so lastPayment finds none.
        assertNull(WalletSteps.lastPayment(tel));
    }
}
