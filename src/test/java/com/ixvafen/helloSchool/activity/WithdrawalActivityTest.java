/*
 * Drives the withdrawal screen against Host.server as a member whose pay password is 123456 and
 * whose balance is 100. The first test goes from the wallet to the withdrawal screen. It checks
 * the local refusal of an empty amount, the fill-all button, a wrong and then a right password in
 * the popup, the stored withdrawal row, and how the wallet's record tab and balance reload. The
 * second test shows which refusals happen on the screen before any popup opens, and which one
 * comes only from the server after the password.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Withdraw from the wallet: field checks, the 6-digit pay password popup, then `cash`. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    @Test
    public void withdrawThroughPasswordPopup() throws Exception {
        String tel = Flows.newTel();
        MainActivity main = WalletSteps.login(tel);
        // The assertions below depend on the password 123456 and the balance 100 that this call
        // seeds.
        WalletSteps.history("123456", "100", 0);
        ActivityController<MyqianbaoActivity> wallet = WalletSteps.wallet(main);
        WithdrawalActivity screen = WalletSteps.withdrawal(wallet.get());
        // The balance is shown with two decimals, so a seeded 100 reads "100.00".
        assertEquals("100.00", WalletSteps.balance(screen));
        assertEquals("请输入提现金额,最低1.00元", ((EditText) screen.findViewById(R.id.tx_jine)).getHint().toString());

        Host.tap(screen, R.id.tx_tixian);
        // An empty amount is caught on the screen: there is a toast, and no password popup means
        // no request was sent.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(Host.popup());
        Host.tap(screen, R.id.tx_all);
        // tx_all copies the whole balance into the amount field, in the same two-decimal form.
        assertEquals("100.00", ((EditText) screen.findViewById(R.id.tx_jine)).getText().toString());

        Host.type(screen, R.id.tx_jine, "30");
        Host.type(screen, R.id.name, "张三");
        Host.type(screen, R.id.account, "zs@alipay.com");
        Host.tap(screen, R.id.tx_tixian);
        // The popup shows the amount as typed, "30", not yet formatted as "30.00".
        assertTrue(Host.popup().isShowing());
        assertTrue(Host.texts(Host.popup().getContentView()).contains("支付金额\n30\n"));
        WalletSteps.password("654321");
        assertTrue(ShadowToast.showedToast("支付密码错误"));
        // A wrong password leaves the balance untouched on the server.
        assertEquals("100.00", Host.server.member(tel).get("moneys"));

        // The wrong password ended the first attempt, so the user taps again to get a new popup.
        Host.tap(screen, R.id.tx_tixian);
        WalletSteps.password("123456");
        PopupWindow done = Host.popup();
        assertTrue(Host.texts(done.getContentView()).contains("提现申请已提交，请等待审核"));
        // The amount is taken out when the request is submitted, before any review: 100 − 30 = 70.
        assertEquals("70.00", Host.server.member(tel).get("moneys"));
        List<Map<String, String>> rows = Host.server.table("withdrawal");
        Map<String, String> row = rows.get(rows.size() - 1);
        // What the server receives is what the user typed, each under its own name.
        assertEquals("张三", row.get("name"));
        assertEquals("zs@alipay.com", row.get("account"));
        // The server stores the amount with two decimals even though "30" was typed.
        assertEquals("30.00", row.get("num"));
        done.getContentView().findViewById(R.id.queren).performClick();
        assertTrue(screen.isFinishing());

        // Pausing and resuming the wallet makes it reload; page 1 of its pager is the withdrawal
        // record list.
        wallet.pause().resume();
        ((ViewPager) wallet.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        View records = wallet.get().withdrawalRecordFragment.getView();
        // until only waits for the asynchronous load; the assertion on the next line is what fails
        // the test if the row never appears.
        Host.until(() -> Host.texts(records).contains("提现到zs@alipay.com\n30.00\n"));
        assertTrue(Host.texts(records).contains("提现到zs@alipay.com\n30.00\n"));
        // The wallet's own balance view also reloads and shows 100 − 30.
        Host.until(() -> "70.00".equals(WalletSteps.balance(wallet.get())));
        assertEquals("70.00", WalletSteps.balance(wallet.get()));
    }

    @Test
    public void belowMinimumAboveBalanceOrWithoutPayeeIsRefused() throws Exception {
        String tel = Flows.newTel();
        MainActivity main = WalletSteps.login(tel);
        WalletSteps.history("123456", "100", 0);
        WithdrawalActivity screen = WalletSteps.withdrawal(WalletSteps.wallet(main).get());
        Host.type(screen, R.id.name, "张三");
        Host.type(screen, R.id.account, "zs@alipay.com");

        // 0.5 is below the 1.00 minimum that the field hint states.
        Host.type(screen, R.id.tx_jine, "0.5");
        Host.tap(screen, R.id.tx_tixian);
        assertEquals("未满最低提现金额！", ShadowToast.getTextOfLatestToast());
        // A lone "." counts as no amount, not as zero, so the empty-amount message appears instead
        // of the minimum one.
        Host.type(screen, R.id.tx_jine, ".");
        Host.tap(screen, R.id.tx_tixian);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 100.01 is one cent over the 100.00 balance.
        Host.type(screen, R.id.tx_jine, "100.01");
        Host.tap(screen, R.id.tx_tixian);
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        // None of the three amounts reached the password popup.
        assertNull(Host.popup());

        // Without a payee name the screen lets it through; the server refuses it.
        Host.type(screen, R.id.tx_jine, "100");
        Host.type(screen, R.id.name, "");
        Host.tap(screen, R.id.tx_tixian);
        WalletSteps.password("123456");
        // Two toasts appear: first the server's reason, then the screen's generic failure.
        assertTrue(ShadowToast.showedToast("请填写提现账户和姓名"));
        assertTrue(ShadowToast.showedToast("申请失败！"));
        assertFalse(screen.isFinishing());
        assertEquals("100.00", Host.server.member(tel).get("moneys"));
        // No withdrawal row exists for this member, and the balance stays at 100.00.
        assertTrue(Host.server.table("withdrawal").stream().noneMatch(r -> r.get("memberId").equals(Host.server.member(tel).get("memberId"))));
    }
}
