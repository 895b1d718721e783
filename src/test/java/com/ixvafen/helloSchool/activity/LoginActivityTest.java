/*
 * Exercises each way into the app from the login screen against the test server, plus the splash
 * screen's automatic login. Each successful path is checked the same way: the next activity is
 * MainActivity and UserUtil holds the server's member for that account. QQ and WeChat identities
 * are set through ShareSDK before the tap, and UserUtil.removeUserInfo between logins returns to a
 * signed-out state. The last test checks that a refused password leads to no next screen and no
 * stored member.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.activity.AccountSteps.loginScreen;
import static com.ixvafen.helloSchool.activity.AccountSteps.passwordLogin;
import static com.ixvafen.helloSchool.activity.AccountSteps.smsCode;
import static com.ixvafen.helloSchool.Host.tap;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** The login screen's jobs from the start: password, SMS code, QQ / WeChat; the splash's silent re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountSteps.setUp();
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        String tel = Flows.newTel();
        Host.server.addMember(tel, "secret1");
        Activity login = loginScreen();
        Host.type(login, R.id.dl_tel, tel);
        // With only the phone typed, login is refused for the empty password.
        tap(login, R.id.dl_login);
        assertEquals("密码不能为空", toast());
        Host.type(login, R.id.dl_password, "secret1");
        tap(login, R.id.dl_login);
        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        assertEquals("登录成功！", toast());
        // A successful login finishes the login screen and stores the server's memberId and
        // logincode.
        assertTrue(login.isFinishing());
        assertEquals(Host.server.member(tel).get("memberId"), UserUtil.getUser().memberId);
        assertEquals(Host.server.member(tel).get("logincode"), UserUtil.getUser().logincode);
    }

    @Test
    public void storedUserLogsInSilentlyAtSplash() throws Exception {
        String tel = Flows.newTel();
        Host.server.addMember(tel, "secret1");
        // Logging in once stores the user; the main screen is then finished before the app starts
        // again.
        passwordLogin(tel, "secret1").finish();
        // The app is started again: the splash logs the stored user in by itself.
        Activity splash = Host.launch();
        Activity main = Host.follow(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertEquals(tel, UserUtil.getUser().tel);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        String tel = Flows.newTel();
        Host.server.addMember(tel, "secret1");
        Activity login = loginScreen();
        tap(login, R.id.dl_shoujikuaijie);
        Host.type(login, R.id.dl_tel, tel);
        tap(login, R.id.dl_login);
        assertEquals("验证码不能为空", toast());
        smsCode(login, R.id.dl_huoquyanzhengma, R.id.dl_yanzhengma, tel);
        // After a code is requested, the request button shows a countdown whose text ends in s.
        assertTrue(((TextView) login.findViewById(R.id.dl_huoquyanzhengma)).getText().toString().endsWith("s"));
        tap(login, R.id.dl_login);
        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        // The SMS path's success toast has no trailing ！, unlike the password path's.
        assertEquals("登录成功", toast());
        assertEquals(Host.server.member(tel).get("memberId"), UserUtil.getUser().memberId);
    }

    @Test
    public void qqAndWechatLogin() throws Exception {
        Activity login = loginScreen();
        tap(login, R.id.dl_qqdenglu); // the user backs out of the QQ sign-in
        assertEquals("取消登录", toast());
        // With an identity set, the QQ login creates a member carrying the QQ open id and
        // nickname.
        ShareSDK.setIdentity(QQ.NAME, "qq-open-1", "小青", "http://q.example/a.png");
        tap(login, R.id.dl_qqdenglu);
        assertTrue(Host.follow(login) instanceof MainActivity);
        Map<String, String> qq = Host.server.memberById(UserUtil.getUser().memberId);
        assertEquals("qq-open-1", qq.get("qq"));
        assertEquals("小青", qq.get("username"));

        // Clearing the stored user between logins lets each one start from a new login screen.
        UserUtil.removeUserInfo();
        login = loginScreen();
        ShareSDK.setIdentity(Wechat.NAME, "wx-open-1", "小微", "http://w.example/b.png");
        tap(login, R.id.dl_weixindenglu);
        assertTrue(Host.follow(login) instanceof MainActivity);
        assertEquals("wx-open-1", Host.server.memberById(UserUtil.getUser().memberId).get("weixin"));
        // The same QQ account signs in to the same member again.
        UserUtil.removeUserInfo();
        login = loginScreen();
        // The QQ identity set earlier is still in place, so this login must match the member made
        // above rather than create another.
        tap(login, R.id.dl_qqdenglu);
        assertTrue(Host.follow(login) instanceof MainActivity);
        assertEquals(qq.get("memberId"), UserUtil.getUser().memberId);
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        String tel = Flows.newTel();
        Host.server.addMember(tel, "secret1");
        Activity login = loginScreen();
        Host.type(login, R.id.dl_tel, tel);
        Host.type(login, R.id.dl_password, "secret2");
        tap(login, R.id.dl_login);
        // The refusal shows the server's message; no next activity starts and the stored member id
        // stays empty.
        assertTrue(Host.until(() -> "密码错误".equals(toast())));
        assertNull(Host.next(login));
        assertEquals("", UserUtil.getUser().memberId);
    }
}
