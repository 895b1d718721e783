/*
 * Exercises the account screens reached from the login screen. It covers registering with an SMS
 * code, with a wrong code and with an already registered number. It also covers the checks that
 * login, SMS login, forgotten password and register make before any request. AccountSteps.setUp
 * runs before each test. registerForm walks from the login screen to a register form with phone,
 * password and a requested code filled in. Each test then reads the outcome from toasts, the next
 * started activity, the test server's members and UserUtil's stored user.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.activity.AccountSteps.loginScreen;
import static com.ixvafen.helloSchool.activity.AccountSteps.smsCode;
import static com.ixvafen.helloSchool.Host.tap;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.smssdk.SMSSDK;

/** Register from the login screen, its rules, and the checks the account screens make before a request. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountSteps.setUp();
    }

    /** The register screen, reached from the login screen, with phone and password typed and a code asked for. */
    private static Activity registerForm(String tel, String password) throws Exception {
        Activity login = loginScreen();
        // The register button must lead to RegisterActivity before any field is typed.
        tap(login, R.id.dl_zhuce);
        Activity register = Host.follow(login);
        assertTrue(register instanceof RegisterActivity);
        Host.type(register, R.id.zc_tel, tel);
        Host.type(register, R.id.zc_password, password);
        // After this step the form is complete: duplicatePhoneIsRefused submits it unchanged,
        // while the other tests overwrite the code field first.
        smsCode(register, R.id.zc_huoquyanzhengma, R.id.zc_yanzhengma, tel);
        return register;
    }

    @Test
    public void registerOpensMain() throws Exception {
        String tel = Flows.newTel();
        Activity register = registerForm(tel, "secret1");
        // Clearing the code shows that the empty-code check fires before any request.
        Host.type(register, R.id.zc_yanzhengma, "");
        tap(register, R.id.zc_zhuce);
        assertEquals("验证码不能为空", toast());
        Host.type(register, R.id.zc_yanzhengma, SMSSDK.getLastCode(tel));
        tap(register, R.id.zc_zhuce);
        Activity main = Host.follow(register);
        assertTrue(main instanceof MainActivity);
        assertEquals("注册成功", toast());
        assertEquals("secret1", Host.server.member(tel).get("password"));
        // The user UserUtil now holds is the member the server just created.
        assertEquals(Host.server.member(tel).get("memberId"), UserUtil.getUser().memberId);
    }

    @Test
    public void wrongSmsCodeDoesNotRegister() throws Exception {
        String tel = Flows.newTel();
        Activity register = registerForm(tel, "secret1");
        String code = SMSSDK.getLastCode(tel);
        // A wrong code is built from the first three characters plus a different fourth: 0
        // replaces anything else and 1 replaces 0, so 4821 becomes 4820 and 4820 becomes 4821.
        Host.type(register, R.id.zc_yanzhengma, code.substring(0, 3) + (code.charAt(3) == '0' ? '1' : '0'));
        tap(register, R.id.zc_zhuce);
        assertEquals("验证码错误", toast());
        // The idle lets a late response arrive before checking that no screen opened and no member
        // was created.
        Host.idle(500);
        assertNull(Host.next(register));
        assertNull(Host.server.member(tel));
    }

    @Test
    public void duplicatePhoneIsRefused() throws Exception {
        String tel = Flows.newTel();
        // The number is registered up front with another password, so submitting the form runs
        // into the duplicate rule.
        String id = Host.server.addMember(tel, "secret1");
        Activity register = registerForm(tel, "other22");
        tap(register, R.id.zc_zhuce);
        assertTrue(Host.until(() -> "该手机号已注册".equals(toast())));
        assertNull(Host.next(register));
        assertEquals(id, Host.server.member(tel).get("memberId"));
        assertEquals("secret1", Host.server.member(tel).get("password"));
        // After the refusal no user is logged in locally.
        assertEquals("", UserUtil.getUser().memberId);
    }

    @Test
    public void checksBeforeRequestShowMessages() throws Exception {
        Activity login = loginScreen();
        tap(login, R.id.dl_login);
        assertEquals("手机号不能为空", toast());
        Host.type(login, R.id.dl_tel, "1234");
        tap(login, R.id.dl_login);
        // The number 1234 passes the empty check but fails the format check, which has its own
        // wording.
        assertEquals("手机号格式无效", toast());
        tap(login, R.id.dl_shoujikuaijie);
        tap(login, R.id.dl_huoquyanzhengma);
        // After switching to SMS login, the get-code button checks the same number with a slightly
        // different message.
        assertEquals("手机格式无效", toast());

        tap(login, R.id.dl_wangjimima);
        Activity forgot = Host.follow(login);
        tap(forgot, R.id.tv_code);
        assertEquals("手机号不能为空", toast());
        String tel = Flows.newTel();
        // The forgot flow runs on a registered member so that its stored password can be shown
        // unchanged at the end.
        Host.server.addMember(tel, "secret1");
        Host.type(forgot, R.id.mm_tel, tel);
        tap(forgot, R.id.mm_xiayibu);
        assertEquals("验证码不能为空", toast());
        smsCode(forgot, R.id.tv_code, R.id.mm_code, tel);
        tap(forgot, R.id.mm_xiayibu);
        Activity change = Host.follow(forgot);
        assertTrue(change instanceof ChangeActivity);
        // Five characters fail the minimum length; six characters that differ between the two
        // fields fail the match check.
        Host.type(change, R.id.et_newpassword, "abc12");
        tap(change, R.id.tv_sure);
        assertEquals("密码长度不能少于6位", toast());
        Host.type(change, R.id.et_newpassword, "abc123");
        Host.type(change, R.id.et_newpasswords, "abc124");
        tap(change, R.id.tv_sure);
        assertEquals("两次密码不一致", toast());
        Host.idle(300);
        assertNull(Host.next(change));
        // Neither refusal reached the server, so the password is still the one set up.
        assertEquals("secret1", Host.server.member(tel).get("password"));

        // The login screen is still open and can start the register screen again.
        tap(login, R.id.dl_zhuce);
        Activity register = Host.follow(login);
        String tel2 = Flows.newTel();
        Host.type(register, R.id.zc_tel, tel2);
        Host.type(register, R.id.zc_password, "12345");
        tap(register, R.id.zc_zhuce);
        // The register screen applies the same six-character minimum before asking the server, so
        // no member is created.
        assertEquals("密码长度不能少于6位", toast());
        assertNull(Host.server.member(tel2));
    }
}
