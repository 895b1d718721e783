/*
 * Shows revenue records in a vertical swipe-refresh list, using RevenueRecordAdapter with data
 * from RevenueRecordPresenter. The footer text tvMore is made visible, and its text is set from
 * the total count the presenter reports compared with the number of rows already in the adapter.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.RevenueRecordAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.RevenueRecordBean;
import com.ixvafen.helloSchool.presenter.RevenueRecordPresenter;

public class RevenueRecordFragment extends SwipeRefreshFragment<RevenueRecordPresenter,RevenueRecordAdapter, RevenueRecordBean>{

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RevenueRecordAdapter provideAdapter() {
        return new RevenueRecordAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        // Uses the list2 layout because it contains tv_more, which the binder requires.
        return R.layout.ui_fragment_list2;
    }

    @Override
    public RevenueRecordPresenter createPresenter() {
        return new RevenueRecordPresenter();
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

    }
    @Bind(R.id.tv_more) TextView tvMore;
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        tvMore.setVisibility(View.VISIBLE);
        // The listener is registered after the base class has set up its members, so presenter and
        // adapter are available when count is called.
        presenter.setCountListener(new RevenueRecordPresenter.CountListener() {
            @Override
            public void count(int count) {
                // If the total count is greater than the loaded rows, more can be loaded. For
                // example, a count of 35 with 20 rows loaded shows the "load more" text, while a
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
