/*
 * Tests the settings screen of a logged-in member. It covers linking and unlinking QQ and WeChat
 * through ShareSDK, logging out, and being sent back to login once the server has expired the
 * session. It also checks where the remaining entries lead. setUp registers a fresh number on the
 * test server and logs in by password, keeping the main screen in a field so tests can check that
 * it gets finished. settings() opens the settings entry from the My tab and checks its type.
 * Results are read from view visibility, toasts, the server's member record and UserUtil's stored
 * user.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.activity.AccountSteps.myRow;
import static com.ixvafen.helloSchool.activity.AccountSteps.passwordLogin;
import static com.ixvafen.helloSchool.Host.tap;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** Settings: linked QQ / WeChat accounts, logout, a lost session sending the app back to login, and the other entries. */
@RunWith(RobolectricTestRunner.class)
public class ShezhiActivityTest {
    /**
     * The phone of the member created in setUp, used to look up its server record.
     */
    private String tel;
    /**
     * The main screen after login, which logout and an expired session must finish.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AccountSteps.setUp();
        tel = Flows.newTel();
        Host.server.addMember(tel, "secret1");
        main = passwordLogin(tel, "secret1");
    }

    private Activity settings() throws Exception {
        Activity settings = myRow(main, R.id.my_shezhizhongxin);
        assertTrue(settings instanceof ShezhiActivity);
        return settings;
    }

    /**
     * True only for VISIBLE, so GONE and INVISIBLE both count as not shown.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void linkAndUnlinkQqAndWechat() throws Exception {
        Activity settings = settings();
        tap(settings, R.id.sz_zhanghaobangding);
        Activity bind = Host.follow(settings);
        assertTrue(bind instanceof BindThirdActivity);
        // This wait covers the bind screen's first load: both link buttons must be shown before
        // one is tapped.
        assertTrue(Host.until(() -> shown(bind, R.id.tv_bind_qq) && shown(bind, R.id.tv_bind_wx)));
        tap(bind, R.id.tv_bind_qq); // the user backs out of the QQ sign-in
        assertEquals("取消绑定", toast());

        // From here on, sign-in to QQ and WeChat yields these ids, which the checks below expect
        // the server to store as qq and weixin.
        ShareSDK.setIdentity(QQ.NAME, "qq-link-" + tel, "小青", "");
        ShareSDK.setIdentity(Wechat.NAME, "wx-link-" + tel, "小微", "");
        tap(bind, R.id.tv_bind_qq);
        assertTrue(Host.until(() -> shown(bind, R.id.tv_bind_qq_no)));
        assertEquals("绑定成功", toast());
        tap(bind, R.id.tv_bind_wx);
        // Linking WeChat swaps its buttons: the unlink button shows and the link button hides.
        assertTrue(Host.until(() -> shown(bind, R.id.tv_bind_wx_no) && !shown(bind, R.id.tv_bind_wx)));
        Map<String, String> m = Host.server.member(tel);
        assertEquals("qq-link-" + tel, m.get("qq"));
        assertEquals("wx-link-" + tel, m.get("weixin"));

        // Unlinking QQ clears only its id, and the WeChat unlink button stays shown.
        tap(bind, R.id.tv_bind_qq_no);
        assertTrue(Host.until(() -> shown(bind, R.id.tv_bind_qq)));
        assertEquals("解绑成功", toast());
        assertTrue(shown(bind, R.id.tv_bind_wx_no));
        assertEquals("", Host.server.member(tel).get("qq"));
    }

    @Test
    public void logoutReturnsToLoginAndForgetsUser() throws Exception {
        Activity settings = settings();
        tap(settings, R.id.sz_tuichu);
        Activity login = Host.follow(settings);
        assertTrue(login instanceof LoginActivity);
        // Logout finishes both the settings screen and the main screen as it opens login.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", UserUtil.getUser().memberId);
        // The next start does not log anyone in.
        assertTrue(Host.follow(Host.launch()) instanceof LoginActivity);
    }

    @Test
    public void staleLoginCodeReturnsToLogin() throws Exception {
        Activity settings = settings();
        // The server drops the current session, so the next request made with the stored login
        // code is refused.
        Host.server.expireSession(UserUtil.getUser().memberId); // logged in on another phone
        tap(settings, R.id.sz_zhanghaobangding);
        Activity bind = Host.follow(settings);
        assertTrue(bind instanceof BindThirdActivity);
        // The bind screen's first request meets the expired session, and the app moves on to
        // login, finishing main and clearing the stored user.
        Activity login = Host.follow(bind);
        assertTrue(login instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertEquals("", UserUtil.getUser().memberId);
    }

    @Test
    public void staleStoredUserAtSplashGoesToLogin() throws Exception {
        main.finish();
        MainActivity.mMainActivity = null; // the app is started afresh: no main screen yet
        // The stored user is kept but its session is dropped, so the fresh launch must reject it
        // and open login.
        Host.server.expireSession(UserUtil.getUser().memberId);
        Activity login = Host.follow(Host.launch());
        assertTrue(login instanceof LoginActivity);
        assertEquals("", UserUtil.getUser().memberId);
    }

    @Test
    public void eachEntryDoesWhatItsCodeDoes() throws Exception {
        // This test uses a separate fresh member opened through MyTabSteps, not the one logged in
        // by setUp.
        Activity settings = MyTabSteps.open(MyTabSteps.myTab(Flows.newTel()), R.id.my_shezhizhongxin);
        assertTrue(MyTabSteps.open(settings, R.id.sz_gerenzhongxin) instanceof GerenxinxiActivity);
        assertTrue(MyTabSteps.open(settings, R.id.sz_zhifumima) instanceof PaywordActivity);
        // The change-password screen is recognised by its header text rather than by its class.
        Activity change = MyTabSteps.open(settings, R.id.sz_xiugaimima);
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.tv_head)).getText().toString());

        Activity agreement = MyTabSteps.open(settings, R.id.sz_yonghuxieyi);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_head)).getText().toString());
        WebView web = agreement.findViewById(R.id.wv_recharge);
        // The agreement screen loads a web page whose URL ends in the user-agreement path.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/Treaty/user_treaty"));

        // The version check: the server's version is the installed one, then a newer one.
        Host.click(settings, R.id.jz_banbengengxin);
        assertTrue(Host.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        // A server version above the installed one brings up the update prompt, and the finally
        // block restores 1.0 so later tests see the installed version again.
        Host.server.androidVersion("1.1");
        try {
            Host.click(settings, R.id.jz_banbengengxin);
            assertTrue(Host.until(() -> "发现新版本，请更新后继续使用！".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Host.server.androidVersion("1.0");
        }
    }
}
