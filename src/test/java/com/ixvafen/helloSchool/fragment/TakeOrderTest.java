package com.ixvafen.helloSchool.fragment;

import static com.ixvafen.helloSchool.HomeSteps.confirmWithPassword;
import static com.ixvafen.helloSchool.HomeSteps.row;
import static com.ixvafen.helloSchool.HomeSteps.tapTake;
import static com.ixvafen.helloSchool.HomeSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.HomeSteps;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.DaimaiDaiquxqActivity;
import com.ixvafen.helloSchool.activity.JieyongwupinxqActivity;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.activity.WupinjiaoyixqActivity;
import com.ixvafen.helloSchool.activity.XiaoyuanfuwuxqActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Taking an order from the four home lists: the gates, the confirm and password popups, getTask. */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderTest {
    private static final Class<?>[] DETAIL = {DaimaiDaiquxqActivity.class, JieyongwupinxqActivity.class,
            WupinjiaoyixqActivity.class, XiaoyuanfuwuxqActivity.class};

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.grantAll();
        cn.smssdk.SMSSDK.unregisterAllEventHandler();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void takeFromEachList() throws Exception {
        MainActivity publisher = Flows.login(Flows.newTel(), "secret1");
        long t0 = System.currentTimeMillis();
        String[] ids = new String[4];
        for (int c = 1; c <= 4; c++) ids[c - 1] = PublishFlows.publishPaid(publisher, c);
        System.out.println("PUBLISH4 " + (System.currentTimeMillis() - t0));
        PublishFlows.tap(publisher, R.id.m_shouye);
        HomeSteps.pullToRefresh(publisher, 1);
        View own = row(publisher, 1, ids[0]);
        assertTrue(!shown(own, R.id.dm_login) && shown(own, R.id.dm_loginno)); // one's own order has no take button

        t0 = System.currentTimeMillis();
        MainActivity main = HomeSteps.taker(1, ids[0]);
        System.out.println("TAKER " + (System.currentTimeMillis() - t0));
        String memberId = UserUtil.getUser().memberId;
        for (int c = 1; c <= 4; c++) {
            PopupWindow pwd = confirmWithPassword(tapTake(main, c, ids[c - 1]), PublishFlows.PAY_PASSWORD);
            View v = pwd.getContentView();
            assertEquals(c == 1 ? "支付押金" : "支付金额", ((TextView) v.findViewById(R.id.tv_type)).getText().toString());
            assertEquals("0.00", ((TextView) v.findViewById(R.id.tv_money)).getText().toString());
            Activity detail = Host.follow(main);
            assertEquals("领取成功！", toast());
            assertEquals(DETAIL[c - 1], detail.getClass());
            Map<String, String> o = Host.server.order(ids[c - 1]);
            assertEquals("taken", o.get("state"));
            assertEquals(memberId, o.get("sonId"));
            int cat = c;
            assertTrue(Host.until(() -> { View r = row(main, cat, ids[cat - 1]); return r != null && shown(r, R.id.dm_loginno); }));
            View r = row(main, c, ids[c - 1]);
            assertEquals("已被接取", ((TextView) r.findViewById(R.id.dm_loginno)).getText().toString());
            assertTrue(!shown(r, R.id.dm_login));
        }
        PublishFlows.tap(main, R.id.m_wode); // the taker's own list: 我的订单, in progress
        PublishFlows.tap(main, R.id.my_dingdan);
        androidx.fragment.app.FragmentActivity mine = Host.follow(main);
        Host.idle(500);
        BaseAdapter<?, ?> taken = ((DdjinxingzhongFragment) mine.getSupportFragmentManager().getFragments().get(0)).adapter;
        java.util.Set<String> shownIds = new java.util.HashSet<>();
        for (Object b : taken.mData) shownIds.add(((DdjinxingzhongBean) b).ordersId);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(ids)), shownIds);
    }
}
