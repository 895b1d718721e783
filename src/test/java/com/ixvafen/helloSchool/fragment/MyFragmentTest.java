/*
 * Robolectric tests of the My tab. The first test logs in a new phone number and checks that the
 * header shows that number as the name and hides the authentication row. The second test opens
 * each help entry from the same tab and checks what it leads to: the FAQ list, the notice list,
 * the customer-service dial intent and the promotion web page. Both list checks share openRow,
 * which waits for the rows, clicks one and requires that a WebUrlActivity is what opens.
 */
package com.ixvafen.helloSchool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.WebUrlActivity;
import com.ixvafen.helloSchool.base.RecycleViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The My tab's header and its help rows: FAQ, notices, customer service, promotion page. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * The cast needs id to name a TextView in the activity's layout. Any other view type throws
     * ClassCastException, and an id that is not found throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a list screen's rows, taps one and returns the web page it opens. */
    private static Activity openRow(RecycleViewActivity<?, ?, ?> list, int rows, int position) throws Exception {
        // Rows load asynchronously, so the count must match before any row is looked up or
        // clicked. The assertion fails the test if Host.until reports the count was never reached.
        assertTrue(Host.until(() -> list.adapter.mData.size() == rows));
        MyTabSteps.row((RecyclerView) list.findViewById(R.id.recycle_view), position).findViewById(R.id.itemview).performClick();
        Activity page = Host.follow(list);
        assertTrue(page instanceof WebUrlActivity);
        return page;
    }

    @Test
    public void headerShowsTheUserFromMy() throws Exception {
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);
        assertTrue(Host.until(() -> text(main, R.id.tv_name).equals(tel)));
        assertEquals(View.GONE, main.findViewById(R.id.ll_authentication).getVisibility());
    }

    @Test
    public void helpRowsOpenTheirPages() throws Exception {
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);

        RecycleViewActivity<?, ?, ?> faq = MyTabSteps.open(main, R.id.my_changjianwenti);
        // Row 1 is the second of the three rows, and the URL check below expects id=2. The test
        // therefore ties list position to question id, offset by one.
        Activity question = openRow(faq, 3, 1);
        // Once rows are present, the youwenti view is expected visible and the wuwenti view gone.
        assertEquals(View.VISIBLE, faq.findViewById(R.id.youwenti).getVisibility());
        assertEquals(View.GONE, faq.findViewById(R.id.wuwenti).getVisibility());
        assertEquals("问题详情", text(question, R.id.tv_head));
        assertTrue(shadowOf((WebView) question.findViewById(R.id.wv_recharge)).getLastLoadedUrl().endsWith("detail_question?id=2"));

        // Row 0, the first notice, is expected to load notice?id=1.
        Activity notice = openRow(MyTabSteps.open(main, R.id.my_xiaoxizhongxin), 3, 0);
        assertEquals("公告详情", text(notice, R.id.tv_head));
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.wv_recharge)).getLastLoadedUrl().endsWith("notice?id=1"));

        Activity service = MyTabSteps.open(main, R.id.my_kefu);
        Host.click(service, R.id.tel);
        // Idling lets work posted by the click run before the next started activity is read.
        Host.idle(100);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected URI is built from the number shown on the screen, so the test does not fix
        // a phone number of its own.
        assertEquals("tel:" + text(service, R.id.phonenum), dial.getData().toString());

        Activity promotion = MyTabSteps.open(main, R.id.my_tuiguangzhongxin);
        assertEquals("推广中心", text(promotion, R.id.tv_head));
        // The page's args parameter must equal the memberId the test server stored for this phone
        // number.
        assertTrue(shadowOf((WebView) promotion.findViewById(R.id.wv_recharge)).getLastLoadedUrl()
                .endsWith("share_zhuce?args=" + Host.server.member(tel).get("memberId")));
    }
}
