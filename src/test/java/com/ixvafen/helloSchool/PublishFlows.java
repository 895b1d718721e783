package com.ixvafen.helloSchool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * Steps of publish and pay that other tests reuse, all through the app's screens:
 * student verification, a confirmed recharge, the pay password, and a paid order per category.
 */
public final class PublishFlows {
    public static final String PAY_PASSWORD = "123456";

    private PublishFlows() {
    }

    /**
     * Publishes an order in category 1..4 through the publish tab of the logged-in main screen and
     * pays it with the balance; verifies the student, adds a delivery address, recharges and sets
     * the pay password (123456) first where the account lacks them. Returns the new ordersId.
     */
    public static String publishPaid(MainActivity main, int category) throws Exception {
        // Read once, before verification or recharge change the member. The later fields come from
        // this snapshot.
        Map<String, String> me = Host.server.memberById(UserUtil.getUser().memberId);
        if (!"2".equals(me.get("confirm"))) verifyStudent(main);
        // Recharges when the balance is below the reward of 10 published next. moneys must parse
        // as a number.
        if (Double.parseDouble(me.get("moneys")) < 10) recharge(main, R.id.cz_jinetwo);
        tap(main, R.id.m_fadan);
        // Texts carry the category, so orders of different categories can be told apart.
        Activity pay = publish(main, category, "10", "取快递" + category, "取件码" + category, "放门口", null);
        return payWithBalance(pay);
    }

    /** Fills the publish form (category, reward, texts, map start point, deadline, address) and sends it; returns the pay screen. */
    public static Activity publish(MainActivity main, int category, String money, String intro, String conceal,
                                   String remark, String detail) throws Exception {
        // Index is category - 1. A category outside 1..4 throws ArrayIndexOutOfBoundsException.
        int[] cats = {R.id.fd_dmdn, R.id.fd_jywp, R.id.fd_wpjy, R.id.fd_xyfw};
        tap(main, cats[category - 1]);
        PopupWindow clear = Host.popup();
        // A confirm popup may show after choosing the category. It is accepted only when it is
        // showing.
        if (clear != null && clear.isShowing()) clear.getContentView().findViewById(R.id.queren).performClick();
        Host.type(main, R.id.et_money, money);
        Host.type(main, R.id.et_intro, intro);
        Host.type(main, R.id.et_conceal, conceal);
        Host.type(main, R.id.et_remark, remark);
        if (detail != null) Host.type(main, R.id.et_addressdetail, detail);
        // Each category gets its own start point. Category 3 gives 30.5 + 3/100.0 = 30.53. The
        // 100.0 keeps the division from truncating to 0.
        deviceAt(30.5 + category / 100.0, 114.3);
        tap(main, R.id.ll_startaddress);
        pickOnMap(main);
        tap(main, R.id.fb_time);
        pickTime();
        // Category 4 never asks for an address. The others add one only when the member has no
        // address row on the server.
        if (category != 4 && Host.server.table("address").stream()
                .noneMatch(a -> a.get("memberId").equals(UserUtil.getUser().memberId))) {
            chooseNewAddress(main);
        }
        tap(main, R.id.fb_fabuxuqiu);
        return Host.follow(main);
    }

    /** Pays on the pay screen with the balance (setting the pay password first if none is set); returns the ordersId. */
    public static String payWithBalance(Activity pay) throws Exception {
        // Lets the pay screen finish its start-up calls before the password is checked.
        Host.idle(300);
        ensurePayPassword(pay);
        // The password is read back from the server, so it works whether set here or earlier.
        payTyping(pay, Host.server.memberById(UserUtil.getUser().memberId).get("paypassword"));
        Host.until(pay::isFinishing);
        // The member's listed order with the largest ordersId is taken, compared as numbers so 10
        // beats 9. Null if there is none.
        String ordersId = null, memberId = UserUtil.getUser().memberId;
        for (Map<String, String> o : Host.server.orders())
            if (o.get("memberId").equals(memberId) && "listed".equals(o.get("state"))
                    && (ordersId == null || Long.parseLong(o.get("ordersId")) > Long.parseLong(ordersId)))
                ordersId = o.get("ordersId");
        return ordersId;
    }

    /** Balance chosen, 确认支付, and the password typed into the 6-digit popup. */
    public static void payTyping(Activity pay, String password) {
        // phad is empty until the screen knows whether a pay password exists. Tapping earlier
        // would take the wrong branch.
        Host.until(() -> !"".equals(ReflectionHelpers.getField(pay, "phad"))); // hadPassword has answered
        tap(pay, R.id.zf_yue);
        tap(pay, R.id.tv_pay);
        ((android.widget.EditText) Host.popup().getContentView().findViewById(R.id.et_password)).setText(password);
        Host.idle(500);
    }

    /** With no pay password set: balance, 确认支付, the prompt's 确定 → PaywordActivity → set 123456 → back on the pay screen. */
    public static void ensurePayPassword(Activity pay) throws Exception {
        // An empty paypassword on the server means none is set. Otherwise nothing is done.
        if (!Host.server.memberById(UserUtil.getUser().memberId).get("paypassword").isEmpty()) return;
        // Waits for the screen's own answer "0", so the tap shows the prompt rather than the
        // 6-digit popup.
        Host.until(() -> "0".equals(ReflectionHelpers.getField(pay, "phad"))); // hadPassword has answered
        tap(pay, R.id.zf_yue);
        tap(pay, R.id.tv_pay);
        // Old starts are dropped so Host.follow below finds the PaywordActivity started by 确定.
        drain(pay);
        Host.popup().getContentView().findViewById(R.id.queren).performClick();
        setPayPassword(Host.follow(pay), PAY_PASSWORD);
        // Resuming makes the pay screen ask again. It reads "1" once the new password is stored.
        resume(pay);
        Host.until(() -> "1".equals(ReflectionHelpers.getField(pay, "phad")));
    }

    /** On PaywordActivity: SMS code for the account's phone, then the new password twice on ChangePaywordActivity. */
    public static void setPayPassword(Activity payword, String password) throws Exception {
        String tel = Host.server.memberById(UserUtil.getUser().memberId).get("tel");
        Host.type(payword, R.id.mm_tel, tel);
        tap(payword, R.id.tv_code);
        // Gives the SMS request time to run before the code is read back.
        Host.idle(200);
        Host.type(payword, R.id.mm_code, cn.smssdk.SMSSDK.getLastCode(tel));
        tap(payword, R.id.mm_xiayibu);
        Activity change = Host.follow(payword);
        Host.type(change, R.id.et_newpassword, password);
        Host.type(change, R.id.et_newpasswords, password);
        tap(change, R.id.tv_sure);
        Host.until(change::isFinishing);
    }

    /** My tab → 学生认证: fills StudentActivity with a card picture and submits; the main screen then refreshes the stored user. */
    public static void verifyStudent(MainActivity main) throws Exception {
        tap(main, R.id.m_wode);
        Host.idle(300);
        tap(main, R.id.my_xueshengrenzheng);
        Activity student = Host.follow(main);
        Host.type(student, R.id.et_name, "张三");
        Host.type(student, R.id.et_idcard, "420102200001011234");
        Host.type(student, R.id.et_schoolname, "武汉大学");
        Host.type(student, R.id.et_college, "计算机学院");
        Host.type(student, R.id.et_studentid, "2020001");
        tap(student, R.id.iv_studentcard);
        pickPicture(student);
        tap(student, R.id.tv_submit);
        Host.until(student::isFinishing);
        resume(main);
    }

    /** My tab → 我的钱包 → 充值: a preset amount tile, Alipay, pay; the provider's confirmation is the test's part. */
    public static void recharge(MainActivity main, int amountTile) throws Exception {
        tap(main, R.id.m_wode);
        Host.idle(300);
        tap(main, R.id.my_qianbao);
        Activity wallet = Host.follow(main);
        tap(wallet, R.id.qb_chongzhi);
        Activity recharge = Host.follow(wallet);
        tap(recharge, amountTile);
        tap(recharge, R.id.cz_zhifubao);
        tap(recharge, R.id.cz_lijichongzhi);
        String memberId = UserUtil.getUser().memberId;
        // Waits until the recharge reached the server, then confirms every pending payment of the
        // member as the provider would.
        Host.until(() -> !Host.server.pendingPayments(memberId).isEmpty());
        Host.idle(500);
        for (String id : Host.server.pendingPayments(memberId)) Host.server.confirmPayment(id);
        // Both screens are closed so the main screen is on top again.
        recharge.finish();
        wallet.finish();
    }

    /** Answers the picture selector that the activity started (after the permission helper) with a small image file. */
    public static void pickPicture(Activity host) throws Exception {
        PopupWindow popup = Host.popup();
        popup.getContentView().findViewById(R.id.tv_xiangce).performClick();
        Host.idle(100);
        ShadowActivity.IntentForResult get = startedForResult(host, Intent.ACTION_GET_CONTENT);
        // nanoTime keeps the names apart when several pictures are picked in one run.
        File file = new File(host.getCacheDir(), "pic" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(get.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.idle(100);
    }

    /** Location on, with the device at lat/lng (the map's location client reads it). */
    public static void deviceAt(double lat, double lng) {
        LocationManager lm = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        // The provider is enabled before the fix is simulated, so the fix is delivered.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
    }

    /** Builds the MapActivity that host started for a result; taps the first place and hands the result back. */
    public static void pickOnMap(Activity host) throws Exception {
        ShadowActivity.IntentForResult started = startedForResult(host, "MapActivity");
        Activity map = Host.start(started.intent);
        RecyclerView list = map.findViewById(R.id.recycle_view);
        // Waits for child views, not adapter data, because the first child is clicked directly.
        Host.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        shadowOf(host).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Host.idle(100);
    }

    /** The time picker stand-in's dialog: confirm the shown date and time. */
    public static void pickTime() {
        // The loop keeps the last showing AlertDialog. If none shows, the click below throws.
        AlertDialog dialog = null; // the latest shown picker (the Alipay SDK shows dialogs of its own)
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) dialog = (AlertDialog) d;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(50);
    }

    /** Publish tab → 收货地址: ChooseAddressActivity → 新建地址 (NewaddressActivity with a map pick) → back, pick the new row. */
    public static void chooseNewAddress(MainActivity main) throws Exception {
        tap(main, R.id.ll_endaddress);
        ShadowActivity.IntentForResult started = startedForResult(main, "ChooseAddressActivity");
        Activity choose = Host.start(started.intent);
        Host.idle(300);
        tap(choose, R.id.dz_xjdz);
        Activity add = Host.follow(choose);
        deviceAt(30.52, 114.36);
        tap(add, R.id.et_map);
        pickOnMap(add);
        Host.type(add, R.id.et_intro, "3栋201");
        Host.type(add, R.id.et_name, "张三");
        Host.type(add, R.id.et_phone, "13900001111");
        tap(add, R.id.tv_save);
        Host.until(add::isFinishing);
        resume(choose);
        RecyclerView list = choose.findViewById(R.id.recycle_view);
        Host.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Host.idle(100);
    }

    /** The user comes back to this screen: it is paused and resumed, as when the screen above it closes. */
    public static void resume(Activity activity) {
        // Hidden Activity methods are called by reflection. The performResume argument types must
        // match the platform's signature.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        Host.idle(500);
    }

    /** The latest start-for-result whose target class name or action ends with what. */
    public static ShadowActivity.IntentForResult startedForResult(Activity host, String what) {
        ShadowActivity.IntentForResult found = null;
        // Every recorded start-for-result is consumed, matching or not. The last match wins, or
        // null if none matches.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            // Explicit intents match by class name and implicit ones by action, so
            // ACTION_GET_CONTENT matches as a whole.
            String name = r.intent.getComponent() != null ? r.intent.getComponent().getClassName() : r.intent.getAction();
            if (name != null && name.endsWith(what)) found = r;
        }
        return found;
    }

    /** A tap on a screen whose earlier starts are forgotten first, so that only those of this tap stay. */
    public static void tap(Activity activity, int id) {
        // Without the drain, a start from an earlier tap could be taken as this tap's.
        drain(activity);
        Host.tap(activity, id);
    }

    /** Forgets the starts recorded so far, so that only those made by the next click stay. */
    public static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }
}
