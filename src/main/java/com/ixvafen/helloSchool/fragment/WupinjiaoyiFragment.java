/*
 * Shows DaimaiDaiquBean rows from WupinjiaoyiPresenter in ui_fragment_list, with pull-to-refresh
 * and load-more paging taken from SwipeRefreshFragment. The LinearLayoutManager returned here is
 * what makes the base class attach its load-more scroll listener.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.WupinjiaoyiAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.presenter.WupinjiaoyiPresenter;

/**
 * The second-hand trade tab (type 3). Like JieyongwupinFragment it reuses DaimaiDaiquBean as its item type, and its adapter
 * receives the presenter.
 */
public class WupinjiaoyiFragment extends SwipeRefreshFragment<WupinjiaoyiPresenter, WupinjiaoyiAdapter, DaimaiDaiquBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected WupinjiaoyiAdapter provideAdapter() {
        // onCreateView creates the presenter before initAllMembersView runs, so the adapter
        // receives the live presenter rather than null.
        return new WupinjiaoyiAdapter(getContext(), presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume asks for page 1 with 20 rows; as this is not a load-more, addNews resets
        // page to 1 and replaces the rows, so after paging to 3 the next scroll-load asks for page
        // 2.
        presenter.getList(rootView, 1,20);
    }

    @Override
    public WupinjiaoyiPresenter createPresenter() {
        return new WupinjiaoyiPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
