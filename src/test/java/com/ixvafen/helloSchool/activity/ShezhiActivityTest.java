package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.Issue9;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings entries (linked accounts and logout are issue 4's). */
@RunWith(RobolectricTestRunner.class)
public class ShezhiActivityTest {

    @Test
    public void eachEntryDoesWhatItsCodeDoes() throws Exception {
        Activity settings = Issue9.open(Issue9.myTab(Flows.newTel()), R.id.my_shezhizhongxin);
        assertTrue(Issue9.open(settings, R.id.sz_gerenzhongxin) instanceof GerenxinxiActivity);
        assertTrue(Issue9.open(settings, R.id.sz_zhifumima) instanceof PaywordActivity);
        Activity change = Issue9.open(settings, R.id.sz_xiugaimima);
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.tv_head)).getText().toString());

        Activity agreement = Issue9.open(settings, R.id.sz_yonghuxieyi);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_head)).getText().toString());
        WebView web = agreement.findViewById(R.id.wv_recharge);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/Treaty/user_treaty"));

        // The version check answers "latest" whatever the server says (as its code does).
        Host.click(settings, R.id.jz_banbengengxin);
        assertTrue(Host.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
    }
}
