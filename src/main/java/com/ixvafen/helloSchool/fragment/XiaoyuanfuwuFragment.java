/*
 * Shows DaimaiDaiquBean rows from XiaoyuanfuwuPresenter in ui_fragment_list; SwipeRefreshFragment
 * supplies refresh and paging. Because the layout manager is linear, the base class hooks up the
 * scroll listener that triggers load-more.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.XiaoyuanfuwuAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.presenter.XiaoyuanfuwuPresenter;

/**
 * The campus-services tab (type 4). Like JieyongwupinFragment it reuses DaimaiDaiquBean as its item type, and its adapter
 * receives the presenter.
 */
public class XiaoyuanfuwuFragment extends SwipeRefreshFragment<XiaoyuanfuwuPresenter, XiaoyuanfuwuAdapter, DaimaiDaiquBean> {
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
    protected XiaoyuanfuwuAdapter provideAdapter() {
        // The presenter is set in onCreateView before initAllMembersView builds the list, so the
        // adapter gets a non-null presenter.
        return new XiaoyuanfuwuAdapter(getContext(), presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the first 20 rows whenever the fragment resumes; addNews sees no load-more in
        // progress, sets page back to 1 and replaces what the adapter held.
        presenter.getList(rootView, 1,20);
    }

    @Override
    public XiaoyuanfuwuPresenter createPresenter() {
        return new XiaoyuanfuwuPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
