/*
 * Activity base that adds pull-to-refresh and paged loading on top of RecycleViewActivity. page
 * and count are shared state for every request. A pull resets page to 1 and reloads. Scrolling to
 * the footer at the end of a linear list increments page and fetches the next batch. Each batch
 * reaches the adapter together with the current page, and the footer is hidden once the adapter
 * holds at least the total the presenter reported.
 */
package com.ixvafen.helloSchool.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.presenter.ListPresenter;

import java.util.List;

public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M>
        extends RecycleViewActivity<P, A, M> {
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Current page sent to the presenter; it starts at 1, requestDataRefresh resets it to 1 and
     * loadData increments it.
     */
    public int page = 1;
    /**
     * Page size sent with every request.
     */
    public int count = 20;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The layout may omit the swipe widget; the setup, showProgress and hideProgress then skip
        // it.
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
        // Issues the first request right after setup, using page 1 and count 20 on a fresh
        // instance.
        presenter.getList(rootView, page, count);
    }

    /**
     * Same setup as the no-argument version but without the initial request; num is not read.
     */
    protected void initAllMembersView(int num) {
        super.initAllMembersView();
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }
        if (layoutManager instanceof LinearLayoutManager)
            //如果是ListView，设置滚动监听事件。
            recyclerView.addOnScrollListener(mOnScrollListener);
    }


    /**
     * 请求刷新数据
     **/
    public void requestDataRefresh() {
        // After the reset, the following addNews passes page 1 to the adapter.
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void loadData() {
        // page is incremented before the request, so the first call after setup asks for page 2.
        ++page;
        presenter.getList(rootView, page, count);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Last visible adapter position, refreshed on every scroll; it starts at 0.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only a LinearLayoutManager reports the position here; with any other manager
            // lastVisibleItem keeps its previous value.
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has stopped, the final item is visible and the footer
            // is shown; for example, with getItemCount 21, lastVisibleItem has to be 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == adapter.getItemCount() &&
                    adapter.isShowFooter()) {
                loadData();
            }
        }
    };

    @Override
    public void addNews(List<M> goodsList, int totleSize) {
        // The adapter receives the current page as its second argument, not the total.
        adapter.addDatas(goodsList, page);
        // Hiding the footer also stops the scroll listener from loading more; for example, 40 rows
        // against a totleSize of 35 hides it.
        if (adapter.mData.size()>=totleSize){
            adapter.setShowFooter(false);
        }
    }

    @Override
    public void showProgress() {
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(false);
    }

}
