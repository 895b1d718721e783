/*
 * Shows withdrawal records in a vertical swipe-refresh list, using WithdrawalRecordAdapter with
 * data from WithdrawalRecordPresenter. Each resume requests page 1 with 20 items. When the
 * presenter reports the total count, the footer text tvMore is set depending on whether more rows
 * remain than the adapter currently holds.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.WithdrawalRecordAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.WithdrawalRecordBean;
import com.ixvafen.helloSchool.presenter.WithdrawalRecordPresenter;

public class WithdrawalRecordFragment extends SwipeRefreshFragment<WithdrawalRecordPresenter,WithdrawalRecordAdapter, WithdrawalRecordBean>{

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected WithdrawalRecordAdapter provideAdapter() {
        return new WithdrawalRecordAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        // Uses the list2 layout because it contains tv_more, which the binder requires.
        return R.layout.ui_fragment_list2;
    }

    @Override
    public WithdrawalRecordPresenter createPresenter() {
        return new WithdrawalRecordPresenter();
    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }



    @Override
    public void onItemClick(View view, int position) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 with 20 items on every resume, so the list is reloaded from the start
        // each time the screen returns.
        presenter.getList(rootView, 1, 20);
    }
    @Bind(R.id.tv_more) TextView tvMore;
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The listener is registered after the base class has set up its members, so adapter is
        // available when count is called.
        presenter.setCountListener(new WithdrawalRecordPresenter.CountListener() {
            @Override
            public void count(int count) {
                // For example, a count of 50 with 20 rows loaded shows the "load more" text, and a
                // count of 20 with 20 rows loaded shows the "no more" text.
                if (count> adapter.mData.size()){
                    tvMore.setText("上滑加载更多信息");
                }else {
                    tvMore.setText("已无更多信息");
                }
            }
        });
    }
}
