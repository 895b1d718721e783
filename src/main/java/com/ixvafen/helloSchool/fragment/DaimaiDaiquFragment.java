/*
 * Shows a refreshable list of DaimaiDaiquBean rows through the SwipeRefreshFragment base,
 * supplying a vertical LinearLayoutManager, a DaimaiDaiquAdapter, the ui_fragment_list layout, a
 * title and a DaimaiDaiquPresenter. Unlike the other list fragments here, it reloads through
 * presenter.publishInfo, which takes no view or arguments.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.DaimaiDaiquAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.presenter.DaimaiDaiquPresenter;

public class DaimaiDaiquFragment extends SwipeRefreshFragment<DaimaiDaiquPresenter, DaimaiDaiquAdapter, DaimaiDaiquBean> {

    SwipeRefreshLayout swipe_refresh_widget;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DaimaiDaiquAdapter provideAdapter() {
        // Passes presenter to the adapter, so presenter must be assigned before this hook runs or
        // the adapter receives null.
        return new DaimaiDaiquAdapter(getContext(),presenter );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume on each resume, so returning to this screen triggers
        // publishInfo again.
        presenter.publishInfo();
    }

    @Override
    public DaimaiDaiquPresenter createPresenter() {
        return new DaimaiDaiquPresenter();
    }

	@Override
	public void onItemClick(View view, int position) {

	}
}
