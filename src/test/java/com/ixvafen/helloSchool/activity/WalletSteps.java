package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.Host.popup;
import static com.ixvafen.helloSchool.Host.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.network.BaseEntityRes;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/** Steps the wallet tests share, taken on the app's own screens
 * (and, for history that is not the job under test, the app's own service calls). */
final class WalletSteps {
    private WalletSteps() {
    }

    /** The activity that this one starts next, built and kept as a controller (to pause and resume it). */
    @SuppressWarnings("unchecked")
    static <A extends Activity> ActivityController<A> open(Activity from) throws Exception {
        // Polls for up to 10 seconds in 100 ms idle steps and returns null on timeout, so a
        // caller's get() then throws.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Host.idle(100);
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Intents without a component are skipped; getNextStartedActivity consumes each one it
            // returns.
            if (intent != null && intent.getComponent() != null) {
                Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
                // Built from the start intent so its extras reach the new screen; setup brings it
                // to resumed and visible.
                return Robolectric.buildActivity(cls, intent).setup();
            }
        }
        return null;
    }

    /** Logs a new account in on the login screen; returns the main screen. */
    static MainActivity login(String tel) throws Exception {
        // The server and permissions come first, so the login flow can reach the network.
        Host.startServer();
        Host.grantAll();
        // Every wallet account uses the same login password.
        return Flows.login(tel, "abc123");
    }

    /**
     * History made with the app's own service calls for the logged-in user (fast, no screen): a pay
     * password, an Alipay recharge that the test confirms as the provider, and withdrawals.
     */
    static void history(String payword, String recharge, int withdrawals) throws Exception {
        // Each call runs synchronously and throws on any code but 200, so later steps never build
        // on a partial history.
        if (payword != null) call(Net.getServices().changePayword(HttpUtils.getMap(form("password", payword))));
        if (recharge != null) {
            call(Net.getServices().recharge(HttpUtils.getMap(form("moneys", recharge, "paytype", "1"))));
            // The recharge is credited only once it is confirmed; the newest pending id is the one
            // just made.
            Host.server.confirmPayment(lastPayment(UserUtil.getUser().tel));
        }
        for (int i = 0; i < withdrawals; i++)
            call(Net.getServices().cash(HttpUtils.getMap(form("type", "1", "num", "1", "password", payword,
                    "account", "zs@alipay.com", "name", "张三"))));
    }

    private static Map<String, Object> form(String... kv) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate, so an odd count throws; memberId and code are always added
        // and overwrite any passed in.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        return map;
    }

    private static void call(Call<? extends BaseEntityRes<?>> call) throws Exception {
        // An HTTP error gives a null body and fails here as well.
        BaseEntityRes<?> res = call.execute().body();
        if (res.code != 200) throw new AssertionError(res.message);
    }

    /** From the main screen opens 我的 → 我的钱包, waiting for the balance. */
    static ActivityController<MyqianbaoActivity> wallet(MainActivity main) throws Exception {
        tap(main, R.id.m_wode);
        tap(main, R.id.my_qianbao);
        ActivityController<MyqianbaoActivity> wallet = open(main);
        // The loaded balance has two decimals (0.00), so "0" means it has not loaded yet.
        Host.until(() -> !"0".equals(balance(wallet.get())));
        return wallet;
    }

    /** From the wallet opens 提现, waiting for its balance and minimum. */
    static WithdrawalActivity withdrawal(Activity wallet) throws Exception {
        tap(wallet, R.id.qb_tixian);
        WithdrawalActivity screen = WalletSteps.<WithdrawalActivity>open(wallet).get();
        // The hint mentions the minimum (最低) only after the screen's data arrive.
        Host.until(() -> ((EditText) screen.findViewById(R.id.tx_jine)).getHint().toString().contains("最低"));
        return screen;
    }

    static String balance(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.tv_yue)).getText().toString();
    }

    /** Types the pay password into the shown popup's field digit by digit; the 6th digit submits. */
    static void password(String digits) {
        // Fetched before typing, because the popup may close or change once the sixth digit
        // submits.
        EditText field = popup().getContentView().findViewById(R.id.et_password);
        PopupWindow shown = popup();
        // Counted before typing, so only a new toast or a different popup marks the end.
        int toasts = ShadowToast.shownToastCount();
        for (char c : digits.toCharArray()) field.append(String.valueOf(c));
        Host.until(() -> ShadowToast.shownToastCount() > toasts || popup() != shown);
    }

    /** The last pending payment request of the member with this tel (the id a provider would confirm). */
    static String lastPayment(String tel) {
        List<String> ids = Host.server.pendingPayments(Host.server.member(tel).get("memberId"));
        // The last id in the list is taken as the newest; null when nothing is pending.
        return ids.isEmpty() ? null : ids.get(ids.size() - 1);
    }
}
