package com.ixvafen.helloSchool.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.presenter.ListPresenter;

import java.util.List;

/**
 * The fragment twin of SwipeRefreshActivity: pull-to-refresh and load-more paging on top of
 * RecycleViewFragment, fetching count items per page starting at page 1.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M>
        extends RecycleViewFragment<P, A, M> {
    SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * page is the page last asked for. count is the page size sent with every request.
     */
    public int page = 1;
    public int count = 20;
    /** Only load-more asks for a page after the first; every other request (a reload) is page 1. */
    private boolean loadingMore;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Looked up by id: there is no binder for this class, and the layout may omit it.
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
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
        // The scroll listener needs findLastVisibleItemPosition, which LinearLayoutManager and its
        // subclasses provide; other layout managers get no load-more.
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
        // Fetches the first page right away; some lists never fetch in onResume.
        presenter.getList(rootView, page, count);
    }

    /**
     * 请求刷新数据
     **/
    public void requestDataRefresh() {
        // Resetting here is not what keeps the adapter on page 1. addNews does that for any answer
        // that loadData did not start.
        page = 1;
        presenter.getList(rootView, page, count);
    }

    @Override
    public void loadData() {
        // page is advanced before the request. addNews keeps the new value because loadingMore is
        // set.
        ++page;
        loadingMore = true;
        presenter.getList(rootView, page, count);
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll. onScrollStateChanged compares it once the list is idle.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling stops with the footer in view and still shown.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == adapter.getItemCount() &&
                    adapter.isShowFooter()) {
                // For example, with getItemCount 21, only last visible position 20 triggers this
                // (20 + 1 == 21).
                loadData();
            }
        }
    };

    @Override
    public void addNews(List<M> goodsList, int totleSize) {
        // A refresh or onResume answer that arrives after load-more advanced page is stored as
        // page 1.
        if (!loadingMore) page = 1;
        loadingMore = false;
        adapter.addDatas(goodsList, page);
        // Once the adapter holds every row the server has, the footer hides and load-more stops.
        if (adapter.mData.size() >= totleSize) {
            // A totleSize of 0 or less hides the footer after the first answer.
            adapter.setShowFooter(false);
        }
    }

    /**
     * Null-safe, like the activity: every presenter answer calls hideProgress, also after the
     * view is gone.
     */
    @Override
    public void showProgress() {
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(false);
    }

}
