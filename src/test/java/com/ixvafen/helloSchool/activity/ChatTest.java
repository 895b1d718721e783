/*
 * Checks the app's instant-messaging and push wiring against the local test server. Logging in
 * reaches MainActivity, which is expected to connect RongIM with the member's stored token, set
 * the current user from the stored name and avatar, and set the member id as the JPush alias. The
 * order tests build a taken order with ChatSteps, follow each chat button and check the rong
 * intent it starts through assertChat. The last test renames the member from the profile screen
 * and checks that the IM user cache picks up the new name while keeping the same avatar address.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.helloSchool.ChatSteps;
import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/** Chat: IM connection, current user and push alias at the main screen; starting a conversation; the IM user cache. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
    }

    /** Lets ButterKnife's click debounce re-arm (it posts to the looper) before the next test. */
    @After
    public void tearDown() {
        Host.idle(100);
    }

    @Test
    public void mainScreenConnectsImAndSetsPushAlias() throws Exception {
        // Two members in turn, so the connection, user info and alias must follow the second login
        // rather than keep the first.
        for (String name : new String[]{"小明", "小红"}) {
            ChatSteps.Member m = ChatSteps.member(Flows.newTel(), name);
            Activity main = Flows.login(m.tel, ChatSteps.PASSWORD);
            assertTrue(main instanceof MainActivity);
            // A short idle gives the main screen time to connect and set the alias before they are
            // read.
            Host.idle(200);
            Map<String, String> stored = Host.server.memberById(m.id);
            assertEquals(stored.get("token"), RongIMClient.getConnectedToken());
            UserInfo me = RongIM.getCurrentUserInfo();
            assertEquals(m.id, me.getUserId());
            assertEquals(name, me.getName());
            assertEquals(stored.get("avatar"), me.getPortraitUri().toString());
            assertEquals(m.id, JPushInterface.getAlias());
        }
    }

    @Test
    public void takerChatsWithPublisherFromMyOrdersAndOrderDetail() throws Exception {
        // The names given here become the nicknames that the chat titles below must match.
        ChatSteps o = ChatSteps.takenOrder("1", "发单人甲", "接单人乙");
        Activity main = Flows.login(o.taker.tel, ChatSteps.PASSWORD);
        Activity orders = open(main, R.id.my_dingdan);
        assertTrue(Host.until(() -> orders.findViewById(R.id.dd_zaixian) != null));
        Host.click(orders, R.id.dd_zaixian);
        // getNextStartedActivity returns and removes the next intent the screen started, so each
        // chat button is checked on its own intent.
        assertChat(shadowOf(orders).getNextStartedActivity(), o.publisher.id, "发单人甲");

        Host.click(orders, R.id.dd_head);
        Activity detail = Host.follow(orders);
        // Tapping the order head opens the order detail, whose contact button must start the same
        // chat with the publisher.
        assertTrue(detail instanceof DaimaiDaiquxqActivity);
        // Waiting for the nickname to load keeps the contact button from being tapped before the
        // detail has its data.
        assertTrue(Host.until(() -> "发单人甲".equals(((TextView) detail.findViewById(R.id.one_nicheng)).getText().toString())));
        Host.click(detail, R.id.one_zaixianlianxi);
        assertChat(shadowOf(detail).getNextStartedActivity(), o.publisher.id, "发单人甲");
    }

    @Test
    public void publisherChatsWithTakerFromPublishedOrders() throws Exception {
        ChatSteps o = ChatSteps.takenOrder("4", "发单人丙", "接单人丁");
        Activity main = Flows.login(o.publisher.tel, ChatSteps.PASSWORD);
        Activity published = open(main, R.id.my_fabu);
        // The second tab, 进行中 (in progress), lists the order with its taker.
        assertTrue(Host.until(() -> published.findViewById(R.id.jxz_zaixianlianxi) != null));
        Host.click(published, R.id.jxz_zaixianlianxi);
        // From the publisher's side, the chat targets the taker's id and nickname.
        assertChat(shadowOf(published).getNextStartedActivity(), o.taker.id, "接单人丁");
    }

    @Test
    public void profileRefreshUpdatesImUserCache() throws Exception {
        ChatSteps.Member m = ChatSteps.member(Flows.newTel(), "旧名字");
        Activity main = Flows.login(m.tel, ChatSteps.PASSWORD);
        Host.idle(200);
        // The avatar address the IM kit got at login, kept to compare after the rename.
        String avatar = RongIM.getCurrentUserInfo().getPortraitUri().toString();
        Host.click(main, R.id.m_wode);
        Host.idle(300);
        Host.click(main, R.id.my_gerenxinxi);
        // The profile is built from the intent the main screen started, so the test holds its
        // controller and can pause and resume it later.
        ActivityController<GerenxinxiActivity> profile =
                Robolectric.buildActivity(GerenxinxiActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Host.idle(500);

        Host.click(profile.get(), R.id.gr_nicheng);
        Activity rename = Host.follow(profile.get());
        Host.type(rename, R.id.et_name, "新名字");
        Host.click(rename, R.id.tv_sure);
        assertTrue(Host.until(rename::isFinishing));
        // Pausing and resuming the profile runs its resume path again; the test expects that pass
        // to put the new name into the IM cache.
        profile.pause().resume();
        assertTrue(Host.until(() -> "新名字".equals(RongIM.getUserInfo(m.id).getName())));
        // The same avatar address as the main screen gave the IM kit (a loadable URL, not a bare path).
        assertEquals(avatar, RongIM.getUserInfo(m.id).getPortraitUri().toString());
    }

    /** From the 我的 (mine) tab, the entry with this id; returns the screen it opens. */
    private static Activity open(Activity main, int entry) throws Exception {
        Host.click(main, R.id.m_wode);
        Host.idle(300);
        Host.click(main, entry);
        return Host.follow(main);
    }

    /**
     * Passes only for a VIEW intent whose rong URI has the path /conversation/private and the
     * given targetId and title query parameters; a null intent fails first.
     */
    private static void assertChat(Intent chat, String targetId, String title) {
        assertNotNull(chat);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        Uri uri = chat.getData();
        assertEquals("rong", uri.getScheme());
        assertEquals("/conversation/private", uri.getPath());
        assertEquals(targetId, uri.getQueryParameter("targetId"));
        assertEquals(title, uri.getQueryParameter("title"));
    }
}
