/*
 * Drives the pay-password flow end to end. A withdrawal tried without a pay password is refused.
 * The password popup's forgot link then leads through SMS verification to a screen where six
 * digits are typed twice, after which the same withdrawal goes through. A second test opens the
 * entry screen directly and checks that a five-digit pair or a mismatched pair is refused and
 * nothing is saved. Both tests log a fresh number in through WalletSteps and read the outcome from
 * toasts and the test server's member record.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

/** Setting the pay password: SMS verification (PaywordActivity) → 6 digits twice (ChangePaywordActivity). */
@RunWith(RobolectricTestRunner.class)
public class PaywordActivityTest {

    @Test
    public void setPayPasswordFromWithdrawalThenItPasses() throws Exception {
        String tel = Flows.newTel();
        MainActivity main = WalletSteps.login(tel);
        // The account gets one confirmed recharge of 50, with no pay password and no withdrawals,
        // so the balance covers the 20 asked for below.
        WalletSteps.history(null, "50", 0);
        MyqianbaoActivity wallet = WalletSteps.wallet(main).get();
        WithdrawalActivity withdrawal = WalletSteps.withdrawal(wallet);
        Host.type(withdrawal, R.id.tx_jine, "20");
        Host.type(withdrawal, R.id.name, "李四");
        Host.type(withdrawal, R.id.account, "13800000000");
        Host.tap(withdrawal, R.id.tx_tixian);
        // With no pay password set, the six typed digits are answered by a toast instead of a
        // withdrawal.
        WalletSteps.password("123456");
        assertTrue(ShadowToast.showedToast("请先设置支付密码"));

        // 忘记密码？ in the password popup leads to the SMS step.
        Host.tap(withdrawal, R.id.tx_tixian);
        Host.popup().getContentView().findViewById(R.id.tv_forgot).performClick();
        // The SMS screen is built from the intent the withdrawal screen started, and the popup
        // that led there is then dismissed.
        PaywordActivity sms = WalletSteps.<PaywordActivity>open(withdrawal).get();
        Host.popup().dismiss();
        Host.type(sms, R.id.mm_tel, tel);
        Host.tap(sms, R.id.tv_code);
        assertEquals("验证码已经发送", ShadowToast.getTextOfLatestToast());
        Host.tap(sms, R.id.mm_xiayibu);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The code typed is the last one SMSSDK issued for this number.
        Host.type(sms, R.id.mm_code, SMSSDK.getLastCode(tel));
        Host.tap(sms, R.id.mm_xiayibu);
        ChangePaywordActivity change = WalletSteps.<ChangePaywordActivity>open(sms).get();
        // Moving on to the entry screen closes the SMS screen.
        assertTrue(sms.isFinishing());
        Host.type(change, R.id.et_newpassword, "123456");
        Host.type(change, R.id.et_newpasswords, "123456");
        Host.tap(change, R.id.tv_sure);
        // The entry screen finishes once the password is accepted, and this wait ensures the
        // success toast has been shown before it is read.
        Host.until(change::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", Host.server.member(tel).get("paypassword"));

        // Back on the withdrawal screen the same request now passes the pay-password gate.
        Host.tap(withdrawal, R.id.tx_tixian);
        WalletSteps.password("123456");
        // The 50 recharged minus the 20 withdrawn leaves 30.00 on the server.
        assertEquals("30.00", Host.server.member(tel).get("moneys"));
        assertTrue(Host.texts(Host.popup().getContentView()).contains("提现申请已提交"));
    }

    @Test
    public void bothEntriesMustBeTheSameSixDigits() throws Exception {
        String tel = Flows.newTel();
        WalletSteps.login(tel);
        // The screen is built directly rather than reached through SMS, since only its local
        // checks are under test.
        ChangePaywordActivity change = Robolectric.buildActivity(ChangePaywordActivity.class).setup().get();
        Host.type(change, R.id.et_newpassword, "12345");
        Host.type(change, R.id.et_newpasswords, "12345");
        Host.tap(change, R.id.tv_sure);
        assertEquals("密码长度必须为6位", ShadowToast.getTextOfLatestToast());
        Host.type(change, R.id.et_newpassword, "123456");
        Host.type(change, R.id.et_newpasswords, "123465");
        Host.tap(change, R.id.tv_sure);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The idle gives any late request time to run, so that the open screen and the still-empty
        // stored pay password prove nothing was sent.
        Host.idle(300);
        assertFalse(change.isFinishing());
        assertEquals("", Host.server.member(tel).get("paypassword"));
    }
}
