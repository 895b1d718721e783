/*
 * Works through the profile screen reached from the 我的 tab and checks each change against the
 * member row on the test server. Avatar, sex and nickname are changed in turn on one member. The
 * nickname screen refuses an empty name and an eleven-character one before it accepts a short one.
 * The second test checks the phone entry: it opens ModifyTelActivity for a member with a number
 * and BangdingTelActivity for one signed in through QQ without a number.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/** The profile screen: avatar, sex, nickname and the phone entry. */
@RunWith(RobolectricTestRunner.class)
public class GerenxinxiActivityTest {

    /**
     * Text of the TextView with this id, as a String.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void changesAvatarSexAndNickname() throws Exception {
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);
        Activity profile = MyTabSteps.open(main, R.id.my_gerenxinxi);
        // Waits for the profile to load the member's data; the phone shown must be the one the
        // test signed in with.
        assertTrue(Host.until(() -> shown(profile, R.id.tv_tel).equals(tel)));

        // Avatar: the popup's album entry, the picker, then the upload.
        Host.click(profile, R.id.gr_touxiang);
        MyTabSteps.popup(R.id.tv_xiangce);
        File photo = MyTabSteps.pick(profile);
        // The avatar column starts empty; once set, it names an upload whose bytes must equal the
        // picked file's.
        assertTrue(Host.until(() -> !Host.server.member(tel).get("avatar").isEmpty()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Host.server.upload(Host.server.member(tel).get("avatar")));

        // Sex: 女, then 保密; each is saved.
        Host.click(profile, R.id.gr_sex);
        MyTabSteps.popup(R.id.tv_women);
        assertTrue(Host.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("女", Host.server.member(tel).get("sex"));
        Host.click(profile, R.id.gr_sex);
        MyTabSteps.popup(R.id.tv_baomi);
        // The label changes as soon as 保密 is picked, while the server value is waited for
        // separately.
        assertEquals("保密", shown(profile, R.id.tv_sex));
        assertTrue(Host.until(() -> "保密".equals(Host.server.member(tel).get("sex"))));

        // Nickname: an empty one and an 11-character one are refused, a good one is saved.
        Activity name = MyTabSteps.open(profile, R.id.gr_nicheng);
        Host.click(name, R.id.tv_sure);
        Host.idle(200);
        assertEquals("昵称不能为空！", ShadowToast.getTextOfLatestToast());
        // Eleven characters, over the limit the toast names, so nothing is saved and username
        // stays empty.
        Host.type(name, R.id.et_name, "一二三四五六七八九十一");
        Host.click(name, R.id.tv_sure);
        Host.idle(200);
        assertEquals("昵称应少于十个", ShadowToast.getTextOfLatestToast());
        assertEquals("", Host.server.member(tel).get("username"));
        Host.type(name, R.id.et_name, "小明");
        Host.click(name, R.id.tv_sure);
        assertTrue(Host.until(name::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", Host.server.member(tel).get("username"));
        // Back on the profile, the new name shows.
        Activity again = Robolectric.buildActivity(GerenxinxiActivity.class).setup().get();
        assertTrue(Host.until(() -> shown(again, R.id.iv_name).equals("小明")));
    }

    @Test
    public void phoneEntryModifiesABoundNumberAndBindsAMissingOne() throws Exception {
        Activity main = MyTabSteps.myTab(Flows.newTel());
        Activity profile = MyTabSteps.open(main, R.id.my_gerenxinxi);
        assertTrue(MyTabSteps.open(profile, R.id.gr_tel) instanceof ModifyTelActivity);

        // An account made by QQ sign-in has no phone: the entry binds one.
        ShareSDK.setIdentity(QQ.NAME, "qq-" + Flows.newTel(), "QQ用户", "");
        // A login screen built directly, so the QQ sign-in runs with the identity just set.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity qqMain = MyTabSteps.open(login, R.id.dl_qqdenglu);
        Host.click(qqMain, R.id.m_wode);
        Host.idle(300);
        Activity qqProfile = MyTabSteps.open(qqMain, R.id.my_gerenxinxi);
        Host.idle(300);
        // For the QQ member without a phone, the same entry opens the binding screen.
        assertTrue(MyTabSteps.open(qqProfile, R.id.gr_tel) instanceof BangdingTelActivity);
    }
}
