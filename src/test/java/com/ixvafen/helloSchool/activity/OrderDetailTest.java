/*
 * Opens the taker's detail screen for each of the four categories after taking the order from the
 * home list. It checks the publisher name and price, the dial and chat intents, the report
 * screen's extras, and the finish popup with cancel and then confirm. For category 3 it checks the
 * picture grid and viewer instead, since that screen has no finish button. The orders come from a
 * single publisher, and the taker comes from HomeSteps.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.HomeSteps.confirmWithPassword;
import static com.ixvafen.helloSchool.HomeSteps.tapTake;
import static com.ixvafen.helloSchool.Host.toast;
import static com.ixvafen.helloSchool.PublishFlows.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.HomeSteps;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The four order-detail screens the taker sees: publisher, pictures, dial, chat, report, confirm finish. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        // Clears any SMS SDK event handlers left registered before the next login flow.
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
    }

    /** A trade order with four pictures: three published through the publish tab and paid, one more added on the server. */
    private static String publishWithPictures(MainActivity main) throws Exception {
        // Opens the publish tab, picks the trade category, accepts its popup, then fills three
        // picture slots before publishing at 12.
        tap(main, R.id.m_fadan);
        tap(main, R.id.fd_wpjy);
        Host.popup().getContentView().findViewById(R.id.queren).performClick();
        tap(main, R.id.iv_image1);
        PublishFlows.pickPicture(main);
        tap(main, R.id.iv_image2);
        PublishFlows.pickPicture(main);
        tap(main, R.id.iv_image3);
        PublishFlows.pickPicture(main);
        String id = PublishFlows.payWithBalance(PublishFlows.publish(main, 3, "12", "二手台灯", "宿舍3栋", "面交", null));
        // Adds the first picture's name again on the server, giving four pictures so the grid
        // needs a second row.
        Host.server.addPicture(id, Host.server.order(id).get("imgs").split(",")[0]);
        return id;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view and returns the next started intent.
     */
    private static Intent started(Activity a, int id) {
        tap(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void detailScreensOfTheFourCategories() throws Exception {
        String tel = Flows.newTel();
        MainActivity publisher = Flows.login(tel, "secret1");
        // ids is indexed by category minus one; the trade order is published last through
        // publishWithPictures.
        String[] ids = new String[4];
        ids[0] = PublishFlows.publishPaid(publisher, 1);
        ids[1] = PublishFlows.publishPaid(publisher, 2);
        ids[3] = PublishFlows.publishPaid(publisher, 4);
        ids[2] = publishWithPictures(publisher);
        Map<String, String> pub = Host.server.member(tel);

        MainActivity main = HomeSteps.taker(1, ids[0]);
        for (int c = 1; c <= 4; c++) {
            String id = ids[c - 1];
            // Takes the category's order from the home list and confirms with the pay password;
            // the detail screen that opens is then followed.
            confirmWithPassword(tapTake(main, c, id), PublishFlows.PAY_PASSWORD);
            Activity detail = Host.follow(main);
            assertTrue(Host.until(() -> text(detail, R.id.one_nicheng).length() > 0));
            assertEquals(tel, text(detail, R.id.one_nicheng)); // no nickname: the phone stands for it
            // The price text is ￥ followed by the server's moneys value.
            assertEquals("￥" + Host.server.order(id).get("moneys"), text(detail, R.id.one_jiage));

            Intent dial = started(detail, R.id.one_tel);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(Uri.parse("tel:" + tel), dial.getData());
            Intent chat = started(detail, R.id.one_zaixianlianxi);
            assertEquals(pub.get("memberId"), chat.getData().getQueryParameter("targetId"));
            Intent report = started(detail, R.id.one_yichangshenbao);
            assertEquals(YichangshenbaoActivity.class.getName(), report.getComponent().getClassName());
            assertEquals(id, report.getStringExtra("ordersId"));

            if (c == 3) { // the pictures, three a row; a tap opens the viewer at that picture
                LinearLayout pics = detail.findViewById(R.id.giPics);
                // Four pictures at three per row give two rows, of 3 and 1. Tapping the single
                // picture in row two opens the viewer at 4/4.
                assertEquals(2, pics.getChildCount());
                assertEquals(3, ((LinearLayout) pics.getChildAt(0)).getChildCount());
                LinearLayout row = (LinearLayout) pics.getChildAt(1);
                assertEquals(1, row.getChildCount());
                PublishFlows.drain(detail);
                row.getChildAt(0).performClick();
                Activity viewer = Host.follow(detail);
                assertEquals(PicsActivity.class, viewer.getClass());
                assertEquals("4/4", text(viewer, R.id.tv_edit));
                assertNull(detail.findViewById(R.id.one_querenwancheng)); // this screen has no finish button
                continue;
            }
            // The popup is captured before the tap, so the check proves that a new finish popup
            // was shown.
            PopupWindow before = Host.popup();
            tap(detail, R.id.one_querenwancheng);
            PopupWindow finish = Host.popup();
            assertTrue("finish popup, category " + c, finish != before && finish.isShowing());
            HomeSteps.tap(finish.getContentView().findViewById(R.id.quxiao));
            // Cancel leaves the order taken; a second tap and confirm finish it.
            assertEquals("taken", Host.server.order(id).get("state"));
            tap(detail, R.id.one_querenwancheng);
            HomeSteps.tap(Host.popup().getContentView().findViewById(R.id.queren));
            assertTrue(Host.until(() -> "finished".equals(Host.server.order(id).get("state"))));
            assertEquals("已确认！", toast());
            // The finished order's sonId is the logged-in user, the taker.
            assertEquals(UserUtil.getUser().memberId, Host.server.order(id).get("sonId"));
        }
    }
}
