/*
 * Covers the two SMS-verified account flows. Forgot password goes from ForgotActivity, once the
 * phone and code are in, to ChangeActivity and then straight to MainActivity. The new password
 * must be stored on the server and must work for a later login. Binding signs in through a QQ
 * identity, whose member starts with an empty tel, and binds a number from the profile's phone
 * entry.
 */
package com.ixvafen.helloSchool.activity;

import static com.ixvafen.helloSchool.activity.AccountSteps.loginScreen;
import static com.ixvafen.helloSchool.activity.AccountSteps.myRow;
import static com.ixvafen.helloSchool.activity.AccountSteps.passwordLogin;
import static com.ixvafen.helloSchool.activity.AccountSteps.smsCode;
import static com.ixvafen.helloSchool.Host.tap;
import static com.ixvafen.helloSchool.Host.toast;
import static org.junit.Assert.assertEquals;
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

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/** The SMS-verified account jobs: forgot password → new password, and binding a phone to an account without one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotActivityTest {

    @Before
    public void setUp() throws Exception {
        AccountSteps.setUp();
    }

    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        String tel = Flows.newTel();
        // The member exists with the old password before the flow starts.
        Host.server.addMember(tel, "secret1");
        Activity login = loginScreen();
        tap(login, R.id.dl_wangjimima);
        Activity forgot = Host.follow(login);
        assertTrue(forgot instanceof ForgotActivity);
        assertEquals("忘记密码", ((TextView) forgot.findViewById(R.id.tv_head)).getText().toString());
        Host.type(forgot, R.id.mm_tel, tel);
        smsCode(forgot, R.id.tv_code, R.id.mm_code, tel);
        // Next is tapped only after smsCode has requested and filled in the code.
        tap(forgot, R.id.mm_xiayibu);
        Activity change = Host.follow(forgot);
        assertTrue(change instanceof ChangeActivity);
        Host.type(change, R.id.et_newpassword, "newpass1");
        Host.type(change, R.id.et_newpasswords, "newpass1");
        tap(change, R.id.tv_sure);
        // Confirming the new password goes straight to the main screen, signed in as this member.
        Activity main = Host.follow(change);
        assertTrue(main instanceof MainActivity);
        assertEquals("修改成功", toast());
        assertEquals("newpass1", Host.server.member(tel).get("password"));
        assertEquals(Host.server.member(tel).get("memberId"), UserUtil.getUser().memberId);

        // The new password logs in from the start.
        main.finish();
        // Finishing main and clearing the stored user puts the app back to signed out, so
        // passwordLogin must go through the login screen with the new password.
        UserUtil.removeUserInfo();
        passwordLogin(tel, "newpass1");
    }

    @Test
    public void bindPhoneToQqAccount() throws Exception {
        // The QQ id is built from a new phone number, so this sign-in makes a new member instead
        // of matching one from another test.
        ShareSDK.setIdentity(QQ.NAME, "qq-bind-" + Flows.newTel(), "小青", "");
        Activity login = loginScreen();
        tap(login, R.id.dl_qqdenglu);
        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        String id = UserUtil.getUser().memberId;
        // A QQ-made account has an empty tel, which is what sends the profile's phone entry to
        // binding.
        assertEquals("", Host.server.memberById(id).get("tel"));

        Activity profile = myRow(main, R.id.my_gerenxinxi);
        tap(profile, R.id.gr_tel);
        Activity bind = Host.follow(profile);
        assertTrue(bind instanceof BangdingTelActivity);
        String tel = Flows.newTel();
        Host.type(bind, R.id.mm_tel, tel);
        tap(bind, R.id.mm_xiayibu);
        assertEquals("验证码不能为空", toast());
        smsCode(bind, R.id.tv_code, R.id.mm_code, tel);
        tap(bind, R.id.mm_xiayibu);
        assertTrue(Host.until(() -> "绑定成功".equals(toast())));
        // After the bind succeeds, the screen finishes and the server member holds the new number.
        assertTrue(bind.isFinishing());
        assertEquals(tel, Host.server.memberById(id).get("tel"));
    }
}
