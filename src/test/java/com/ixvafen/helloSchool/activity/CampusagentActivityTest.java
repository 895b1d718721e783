/*
 * Applies for campus agent through the 我的 tab, submitting once per missing required field, then
 * checks the row the server stores in its agent table.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The campus-agent application and its required fields. */
@RunWith(RobolectricTestRunner.class)
public class CampusagentActivityTest {

    @Test
    public void appliesOnceTheRequiredFieldsAreFilled() throws Exception {
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);
        // my_daili opens CampusagentActivity; the application form itself is reached from
        // my_xiaoyuandaili.
        assertTrue(MyTabSteps.open(main, R.id.my_daili) instanceof CampusagentActivity);
        Activity form = MyTabSteps.open(main, R.id.my_xiaoyuandaili);
        // Submit checks school, name, phone and reason in that order and toasts for the first
        // empty one; the area field is filled afterwards and never checked on its own.
        assertEquals("学校名称不能为空", MyTabSteps.toast(form, R.id.tv_submit));
        Host.type(form, R.id.et_schoolname, "武汉大学");
        assertEquals("姓名不能为空", MyTabSteps.toast(form, R.id.tv_submit));
        Host.type(form, R.id.et_name, "张三");
        assertEquals("手机号码不能为空", MyTabSteps.toast(form, R.id.tv_submit));
        Host.type(form, R.id.et_phone, tel);
        assertEquals("申请理由不能为空", MyTabSteps.toast(form, R.id.tv_submit));
        Host.type(form, R.id.et_reason, "热心服务同学");
        Host.type(form, R.id.et_schoolarea, "信息学部");
        Host.click(form, R.id.tv_submit);
        // On success the form finishes itself before the toast is read.
        assertTrue(Host.until(form::isFinishing));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // If the member had several agent rows, the loop keeps the last one; a new phone number
        // means there is only this one.
        Map<String, String> agent = null;
        for (Map<String, String> r : Host.server.table("agent"))
            if (r.get("memberId").equals(Host.server.member(tel).get("memberId"))) agent = r;
        assertEquals("武汉大学", agent.get("school"));
        assertEquals("信息学部", agent.get("area"));
        assertEquals("热心服务同学", agent.get("reasons"));
    }
}
