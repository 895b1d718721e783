package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The wallet: balance from myYue, the income and withdrawal record tabs, loading and paging. */
@RunWith(RobolectricTestRunner.class)
public class MyqianbaoActivityTest {

    @Test
    public void walletShowsBalanceAndPagesRecords() throws Exception {
        MainActivity main = WalletSteps.login(Flows.newTel());
        // 21 withdrawal records, one more than the 20 that one page shows.
        WalletSteps.history("123456", "100", 21);
        ActivityController<MyqianbaoActivity> screen = WalletSteps.wallet(main);
        MyqianbaoActivity wallet = screen.get();
        assertEquals("79.00", WalletSteps.balance(wallet));

        // 收益记录: no finished orders yet, so no rows and the end text.
        SwipeRefreshFragment<?, ?, ?> income = wallet.revenueRecordFragment;
        TextView end = income.getView().findViewById(R.id.tv_more);
        // The wait's result is not checked; the assert below fails if it timed out.
        Host.until(() -> end.getText().toString().equals("已无更多信息"));
        assertEquals("已无更多信息", end.getText().toString());
        assertEquals(0, income.adapter.mData.size());

        // 提现记录: the first 20 of 21, newest first; scrolling to the end loads the 21st.
        ((ViewPager) wallet.findViewById(R.id.viewpager)).setCurrentItem(1);
        SwipeRefreshFragment<?, ?, ?> records = wallet.withdrawalRecordFragment;
        Host.until(() -> records.adapter.mData.size() == 20);
        TextView more = records.getView().findViewById(R.id.tv_more);
        assertEquals(20, records.adapter.mData.size());
        assertEquals("上滑加载更多信息", more.getText().toString());
        assertTrue(Host.texts(records.getView()).contains("提现到zs@alipay.com\n1.00"));
        RecyclerView list = records.recyclerView;
        // Reaching the last item loads the next page.
        list.smoothScrollToPosition(records.adapter.getItemCount() - 1);
        Host.until(() -> records.adapter.mData.size() == 21);
        // Waits until the scroll stops, so no further load is still running when the counts are
        // read.
        Host.until(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(21, records.adapter.mData.size());
        assertEquals("已无更多信息", more.getText().toString());

        // Back on the wallet (from recharge or withdraw) the records reload from the first page.
        screen.pause().resume();
        // Waits for the reload to replace the 21 rows.
        Host.until(() -> records.adapter.mData.size() != 21);
        assertEquals(20, records.adapter.mData.size());
        assertEquals("上滑加载更多信息", more.getText().toString());
    }
}
