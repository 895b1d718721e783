/*
 * Walks a new member through student verification and checks what it unlocks. publish() taps
 * submit on the publish tab with an empty form and reports whether a new popup appeared. This is
 * how the test tells the verification gate apart from the form's own checks. The verification form
 * is submitted six times, with one more field filled each time, and each missing item's toast is
 * expected in order. It is then submitted with a gallery picture. After that the server record,
 * the uploaded bytes, the My tab header and the profile screen must all show the verified details.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Student verification (its six checks and the card picture), then the gates for verified students. */
@RunWith(RobolectricTestRunner.class)
public class StudentActivityTest {

    /** Taps 发布 on the publish tab with an empty form; returns the popup it shows, or null. */
    private static PopupWindow publish(Activity main) {
        Host.click(main, R.id.m_fadan);
        Host.idle(300);
        // Popups are compared by identity before and after the tap, so a popup left from earlier
        // is not taken as new.
        PopupWindow before = shadowOf(Host.app()).getLatestPopupWindow();
        Host.click(main, R.id.fb_fabuxuqiu);
        Host.idle(300);
        PopupWindow after = shadowOf(Host.app()).getLatestPopupWindow();
        // Null when no new popup is showing.
        return after != before && after.isShowing() ? after : null;
    }

    @Test
    public void verifiesAStudentAndTheGatesOpen() throws Exception {
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);
        // Not verified: publishing leads to the verification popup.
        PopupWindow gate = publish(main);
        assertTrue(Host.texts(gate.getContentView()).contains("认证"));
        gate.dismiss();

        Host.click(main, R.id.m_wode);
        Host.idle(200);
        Activity form = MyTabSteps.open(main, R.id.my_xueshengrenzheng);
        // Each row holds the toast expected on submit and the value typed just before it. Row 0
        // types nothing and row i fills fields[i], so after row 5 only the picture is missing.
        String[][] steps = {{"请填写姓名", null}, {"请填写身份证号", "张三"}, {"请填写学校", "420102200001011234"},
                {"请填写学号", "武汉大学"}, {"请填写学院", "2020301"}, {"请选择图片", "计算机学院"}};
        int[] fields = {0, R.id.et_name, R.id.et_idcard, R.id.et_schoolname, R.id.et_studentid, R.id.et_college};
        for (int i = 0; i < steps.length; i++) {
            if (i > 0) Host.type(form, fields[i], steps[i][1]);
            assertEquals(steps[i][0], MyTabSteps.toast(form, R.id.tv_submit));
        }
        // While the form is refused, confirm stays 0.
        assertEquals("0", Host.server.member(tel).get("confirm"));
        Host.click(form, R.id.iv_studentcard);
        MyTabSteps.popup(R.id.tv_xiangce);
        // pick returns the chosen file, so its bytes can be compared with what the server stored.
        File card = MyTabSteps.pick(form);
        Host.click(form, R.id.tv_submit);
        assertTrue(Host.until(form::isFinishing));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, String> member = Host.server.member(tel);
        // After the successful submit the record's confirm becomes 2 and the college is saved as
        // schoolclass.
        assertEquals("2", member.get("confirm"));
        assertEquals("计算机学院", member.get("schoolclass"));
        assertArrayEquals(Files.readAllBytes(card.toPath()), Host.server.upload(member.get("schoolcardimg")));

        // Back on the My tab: the header shows the class, and publishing goes past the student gate.
        MyTabSteps.back(main);
        assertTrue(Host.until(() -> main.findViewById(R.id.ll_authentication).getVisibility() == View.VISIBLE));
        assertEquals("计算机学院", ((TextView) main.findViewById(R.id.tv_class)).getText().toString());
        // Now no popup appears: the student gate is passed, and the empty form fails on its own
        // first check, the time.
        assertEquals(null, publish(main));
        assertEquals("请选择规定时间", ShadowToast.getTextOfLatestToast());
        // The profile shows the verified details.
        Host.click(main, R.id.m_wode);
        Host.idle(200);
        Activity profile = MyTabSteps.open(main, R.id.my_gerenxinxi);
        assertTrue(Host.until(() -> profile.findViewById(R.id.had).getVisibility() == View.VISIBLE));
        assertEquals("武汉大学", ((TextView) profile.findViewById(R.id.tv_school)).getText().toString());
        // On the profile, had shows while no stays hidden.
        assertFalse(profile.findViewById(R.id.no).getVisibility() == View.VISIBLE);
    }
}
