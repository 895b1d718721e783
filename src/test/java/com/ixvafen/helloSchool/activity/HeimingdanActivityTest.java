/*
 * Tests the blacklist screen's empty state, paging and removal. block21 fills the server's black
 * table with 21 entries for the signed-in member through CompletePresenter.addBlackList. Opening
 * the list again then loads 20 rows, and scrolling to the end fetches the 21st. Removing a row
 * deletes one server entry. In the second test one entry is removed first, so the second page
 * comes back empty and the list must stay shown.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.presenter.CompletePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The blacklist: empty, loaded and paged, and removing an entry. */
@RunWith(RobolectricTestRunner.class)
public class HeimingdanActivityTest {

    /**
     * Counts this member's rows in the server's black table, so adds and removals are checked
     * without the UI.
     */
    private static int entries(String memberId) {
        int n = 0;
        for (java.util.Map<String, String> r : Host.server.table("black")) if (r.get("memberId").equals(memberId)) n++;
        return n;
    }

    /** 21 blocked users, added the way a finished order's "拉黑" does (CompletePresenter.addBlackList). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void block21(android.app.Activity screen, String me) {
        // The presenter is attached to the open screen with null as the second argument; the raw
        // BasePresenter cast is what the unchecked and rawtypes suppression covers.
        CompletePresenter complete = new CompletePresenter();
        ((BasePresenter) complete).attachView(screen, null);
        // Each call blocks one newly made member, and the wait that follows is for all 21 server
        // rows.
        for (int i = 0; i < 21; i++) complete.addBlackList(Host.server.addMember(Flows.newTel(), "123456"));
        assertTrue(Host.until(() -> entries(me) == 21));
    }

    @Test
    public void listsPagesAndRemovesBlockedUsers() throws Exception {
        String tel = Flows.newTel();
        android.app.Activity main = MyTabSteps.myTab(tel);
        String me = Host.server.member(tel).get("memberId");
        // A new member has nothing blocked, so this first screen shows the empty view.
        HeimingdanActivity first = MyTabSteps.open(main, R.id.my_heimingdan);
        assertTrue(Host.until(() -> first.findViewById(R.id.empty).getVisibility() == View.VISIBLE));

        // The other accounts stand for history.
        block21(first, me);
        assertEquals("拉黑成功！", ShadowToast.getTextOfLatestToast());

        // A second list screen is opened so that its first load sees all 21 entries.
        HeimingdanActivity list = MyTabSteps.open(main, R.id.my_heimingdan);
        // A page holds 20, so the first load stops at 20 even though 21 exist.
        assertTrue(Host.until(() -> list.adapter.mData.size() == 20));
        assertEquals(View.VISIBLE, list.findViewById(R.id.notEmpty).getVisibility());
        // Scrolling to the end loads the second page.
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        rows.smoothScrollToPosition(20);
        assertTrue(Host.until(() -> list.adapter.mData.size() == 21));

        rows.scrollToPosition(0);
        Host.idle(200);
        // After scrolling back, row 0 is laid out again and its view holder can be read.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1390000" , ((TextView) row.findViewById(R.id.hmd_name)).getText().toString().substring(0, 7));
        row.findViewById(R.id.hmd_quxiao).performClick();
        assertTrue(Host.until(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast())));
        // Removing one leaves 20 server entries for the member.
        assertEquals(20, entries(me));
    }

    @Test
    public void anEmptyLaterPageKeepsTheList() throws Exception {
        String tel = Flows.newTel();
        android.app.Activity main = MyTabSteps.myTab(tel);
        String me = Host.server.member(tel).get("memberId");
        block21(MyTabSteps.open(main, R.id.my_heimingdan), me);

        HeimingdanActivity list = MyTabSteps.open(main, R.id.my_heimingdan);
        assertTrue(Host.until(() -> list.adapter.mData.size() == 20));
        // One removed from the first page leaves 20, so the second page comes back empty.
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hmd_quxiao).performClick();
        assertTrue(Host.until(() -> entries(me) == 20));
        rows.smoothScrollToPosition(20);
        // The footer disappears once the empty page comes back; the 20 loaded rows stay and the
        // empty view stays gone.
        assertTrue(Host.until(() -> !list.adapter.isShowFooter()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.notEmpty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.empty).getVisibility());
    }
}
