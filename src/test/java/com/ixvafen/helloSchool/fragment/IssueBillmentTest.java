/*
 * Exercises the publish tab of the main screen for a member who starts out unverified. One test
 * goes through the student gate, the verification form and its upload. Others publish in each of
 * the four categories and check the stored order fields, addresses, images and the form reset. One
 * test checks the order in which local field checks refuse, and the last opens the promotion page.
 * A test that publishes calls verifyStudent first, since the gate blocks the form until then. Each
 * published order is found on the server through the IssueBillBean that the payment screen was
 * started with.
 */
package com.ixvafen.helloSchool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.activity.StudentActivity;
import com.ixvafen.helloSchool.activity.WebUrlActivity;
import com.ixvafen.helloSchool.activity.ZaixianzhifuActivity;
import com.ixvafen.helloSchool.beans.IssueBillBean;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The publish tab: the student gate, the form in its four categories, its local checks, the promotion entry. */
@RunWith(RobolectricTestRunner.class)
public class IssueBillmentTest {
    /**
     * Each test logs in a new member in setUp, so no test sees another's verification or
     * addresses.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        main = Flows.login(Flows.newTel(), "abc123");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Map<String, String> order(Activity pay) {
        // The order id is taken from the IssueBillBean extra of the payment screen's intent, then
        // looked up on the server.
        return Host.server.order(((IssueBillBean) pay.getIntent().getSerializableExtra("IssueBillBean")).ordersId);
    }

    @Test
    public void studentGateLeadsToVerification() throws Exception {
        PublishFlows.tap(main, R.id.m_fadan);
        PublishFlows.tap(main, R.id.fb_fabuxuqiu);
        View gate = Host.popup().getContentView();
        assertTrue(Host.texts(gate).contains("您还没有通过学生认证，是否前往认证？"));
        PublishFlows.drain(main);
        // Confirming the gate starts StudentActivity, which Host.follow returns.
        gate.findViewById(R.id.queren).performClick();
        Activity student = Host.follow(main);
        assertTrue(student instanceof StudentActivity);

        PublishFlows.tap(student, R.id.tv_submit);
        // Submitting the empty form reports the name first.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        Host.type(student, R.id.et_name, "李四");
        Host.type(student, R.id.et_idcard, "420102200002021234");
        Host.type(student, R.id.et_schoolname, "华中科技大学");
        Host.type(student, R.id.et_college, "电信学院");
        Host.type(student, R.id.et_studentid, "U2020002");
        PublishFlows.tap(student, R.id.iv_studentcard);
        // The student-card image is chosen through the picture picker; it is stored as an upload
        // that is checked below.
        PublishFlows.pickPicture(student);
        PublishFlows.tap(student, R.id.tv_submit);
        Host.until(student::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> me = Host.server.member(UserUtil.getUser().tel);
        // After submission the member's confirm field is "2" and the card image exists as an
        // upload.
        assertEquals("2", me.get("confirm"));
        assertNotNull(Host.server.upload(me.get("schoolcardimg")));

        // Back on the main screen the gate lets the form's own checks speak.
        PublishFlows.tap(main, R.id.m_wode);
        // Switching tabs and resuming refreshes the member, so the gate passes and the form's
        // first check, the required time, is what speaks.
        PublishFlows.resume(main);
        PublishFlows.tap(main, R.id.m_fadan);
        PublishFlows.tap(main, R.id.fb_fabuxuqiu);
        assertEquals("请选择规定时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errandAndBorrowWithAddressesAndCategorySwitch() throws Exception {
        PublishFlows.verifyStudent(main);
        PublishFlows.tap(main, R.id.m_fadan);
        // The money hint for the default category is set asynchronously, hence the wait.
        assertTrue(Host.until(() -> "请填写悬赏金额，不低于1元".equals(((EditText) main.findViewById(R.id.et_money)).getHint().toString())));
        // The end address starts empty because the member has no address yet.
        assertEquals("", text(R.id.tv_endaddress));

        Activity pay = PublishFlows.publish(main, 1, "5", "帮取快递", "取件码 1234", "下午送到", "东门快递点");
        assertEquals("订单已生成", ShadowToast.getTextOfLatestToast());
        assertTrue(pay instanceof ZaixianzhifuActivity);
        Map<String, String> o = order(pay);
        assertTrue(Host.texts(pay.getWindow().getDecorView()).contains(o.get("orderno")));
        assertEquals("1", o.get("type"));
        assertEquals("unpaid", o.get("state"));
        // Intro, conceal and remark are stored as separate fields, joined here only for one
        // comparison.
        assertEquals("帮取快递|取件码 1234|下午送到", o.get("intro") + "|" + o.get("conceal") + "|" + o.get("remark"));
        // The start address is stored as "位置" plus the coordinates with five decimals, followed by
        // the typed detail.
        assertEquals("位置 30.51000,114.30000 东门快递点", o.get("startaddress"));
        assertEquals("位置 30.52000,114.36000 3栋201", o.get("endaddress"));
        // The needed time is stored to the minute, with seconds always ":00".
        assertTrue(o.get("needtime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        // After publishing, the money, start address and address detail fields are cleared.
        assertEquals("", text(R.id.et_money) + text(R.id.tv_startaddress) + text(R.id.et_addressdetail));

        // Back on the tab, publishInfo brings the new address as the default.
        PublishFlows.resume(main);
        // The default address returns without its detail "3栋201", which was kept only in the
        // order's end address.
        assertEquals("位置 30.52000,114.36000", text(R.id.tv_endaddress));

        // Switching category asks first; cancel keeps the form as typed.
        Host.type(main, R.id.et_intro, "借充电宝");
        PublishFlows.tap(main, R.id.fd_jywp);
        Host.popup().getContentView().findViewById(R.id.quxiao).performClick();
        assertEquals("借充电宝", text(R.id.et_intro));
        // The start address hint is still category 1's, showing that the cancelled switch did not
        // happen.
        assertEquals("请选择代买/代拿地址", ((TextView) main.findViewById(R.id.tv_startaddress)).getHint().toString());

        pay = PublishFlows.publish(main, 2, "3", "借充电宝", "宿舍 5-302", "明天还", null);
        // After the switch to category 2, the start address hint names the borrowed item's place.
        assertEquals("请选择借用物品地址", ((TextView) main.findViewById(R.id.tv_startaddress)).getHint().toString());
        o = order(pay);
        assertEquals("2", o.get("type"));
        // The reward "3" is stored as "3.00".
        assertEquals("3.00", o.get("moneys"));
        assertEquals("位置 30.52000,114.36000 3栋201", o.get("endaddress"));
    }

    @Test
    public void pickedEndAddressStaysWhenTheTabResumes() throws Exception {
        PublishFlows.verifyStudent(main);
        PublishFlows.tap(main, R.id.m_fadan);
        PublishFlows.chooseNewAddress(main);
        PublishFlows.chooseNewAddress(main); // the newer address is the default
        String memberId = UserUtil.getUser().memberId;
        // The older address is the one whose defaults flag is "0", because the second chosen
        // address became the default.
        String older = Host.server.table("address").stream().filter(a -> a.get("memberId").equals(memberId))
                .filter(a -> "0".equals(a.get("defaults"))).findFirst().get().get("addressId");

        PublishFlows.tap(main, R.id.ll_endaddress);
        ShadowActivity.IntentForResult started = PublishFlows.startedForResult(main, "ChooseAddressActivity");
        // The captured intent is started by hand, and its result is delivered back below with
        // receiveResult.
        Activity choose = Host.start(started.intent);
        RecyclerView list = choose.findViewById(R.id.recycle_view);
        assertTrue(Host.until(() -> list.getChildCount() > 1));
        list.getChildAt(1).performClick(); // the older one, listed second
        shadowOf(main).receiveResult(started.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // The resume triggers publishInfo, which reports the default address; the order must still
        // use the picked one.
        PublishFlows.resume(main); // back on the tab, publishInfo answers with the default

        Activity pay = PublishFlows.publish(main, 1, "5", "帮取快递", "取件码 1234", "下午送到", null);
        assertEquals(older, order(pay).get("addressId"));
    }

    @Test
    public void tradeWithPicturesAndServiceWithoutAddress() throws Exception {
        PublishFlows.verifyStudent(main);
        PublishFlows.tap(main, R.id.m_fadan);
        // The picture row is hidden until the trade category (3) is chosen and the switch is
        // confirmed.
        assertEquals(View.GONE, main.findViewById(R.id.fd_tupian).getVisibility());
        PublishFlows.tap(main, R.id.fd_wpjy);
        Host.popup().getContentView().findViewById(R.id.queren).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.fd_tupian).getVisibility());

        PublishFlows.tap(main, R.id.iv_image1);
        PublishFlows.pickPicture(main);
        // Each filled picture slot shows the next one.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_image2).getVisibility());
        // The second picture through "拍照" (take photo).
        PublishFlows.tap(main, R.id.iv_image2);
        PublishFlows.drain(main);
        Host.popup().getContentView().findViewById(R.id.tv_paizhao).performClick();
        Host.idle(100);
        // The take-photo option leads to a GET_CONTENT picker that was started for a result and
        // not answered; the slot is then tapped again and filled through pickPicture.
        assertNotNull(PublishFlows.startedForResult(main, Intent.ACTION_GET_CONTENT));
        PublishFlows.tap(main, R.id.iv_image2);
        PublishFlows.pickPicture(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_image3).getVisibility());

        Activity pay = PublishFlows.publish(main, 3, "12", "出二手台灯", "九成新", "自提", null);
        Map<String, String> o = order(pay);
        assertEquals("3", o.get("type"));
        String[] imgs = o.get("imgs").split(",");
        // Two pictures are stored comma-separated in imgs; the second one exists as an upload.
        assertEquals(2, imgs.length);
        assertNotNull(Host.server.upload(imgs[1]));
        // After publishing, the extra picture slots are hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.iv_image2).getVisibility());

        pay = PublishFlows.publish(main, 4, "2", "代打印", "学号", "A4 双面", null);
        // The service category (4) hides the delivery address, so neither addressId nor endaddress
        // is stored.
        assertEquals(View.GONE, main.findViewById(R.id.accept_address).getVisibility());
        o = order(pay);
        assertEquals("4", o.get("type"));
        assertEquals("", o.get("addressId") + o.get("endaddress"));
    }

    @Test
    public void missingFieldsAreRefusedLocallyInOrder() throws Exception {
        PublishFlows.verifyStudent(main);
        PublishFlows.tap(main, R.id.m_fadan);
        String[] expected = {"请选择规定时间", "请填写悬赏金额", "请选择起始地址", "请填写订单基本信息", "请填写订单敏感信息",
                "请填写备注", "请选择收货地址"};
        // Each step taps publish, expects the next missing field's message, then fills that field;
        // the last message, for the delivery address, is left unfilled.
        for (int step = 0; step < expected.length; step++) {
            PublishFlows.tap(main, R.id.fb_fabuxuqiu);
            assertEquals(expected[step], ShadowToast.getTextOfLatestToast());
            switch (step) {
                case 0: PublishFlows.tap(main, R.id.fb_time); PublishFlows.pickTime(); break;
                case 1: Host.type(main, R.id.et_money, "4"); break;
                // The device location is set before the start address is picked on the map.
                case 2: PublishFlows.deviceAt(30.6, 114.2); PublishFlows.tap(main, R.id.ll_startaddress); PublishFlows.pickOnMap(main); break;
                case 3: Host.type(main, R.id.et_intro, "代买早餐"); break;
                case 4: Host.type(main, R.id.et_conceal, "宿舍号"); break;
                case 5: Host.type(main, R.id.et_remark, "八点前"); break;
            }
        }
        String memberId = UserUtil.getUser().memberId;
        // Every tap was refused, so the member has no orders on the server.
        assertTrue(Host.server.orders().stream().noneMatch(o -> o.get("memberId").equals(memberId)));
    }

    @Test
    public void promotionEntryOpensItsWebPage() throws Exception {
        PublishFlows.tap(main, R.id.m_fadan);
        PublishFlows.tap(main, R.id.fb_yaoqing);
        Activity web = Host.next(main);
        assertTrue(web instanceof WebUrlActivity);
        assertEquals("推广中心", ((TextView) web.findViewById(R.id.tv_head)).getText().toString());
        // The web page path ends with the member's id as its argument.
        assertTrue(web.getIntent().getStringExtra("path").endsWith("share_zhuce?args=" + UserUtil.getUser().memberId));
    }
}
