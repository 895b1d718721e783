/*
 * Shows a refreshable list of DdjinxingzhongBean rows through the SwipeRefreshFragment base,
 * supplying a vertical LinearLayoutManager, a DdjinxingzhongAdapter, the ui_fragment_list layout,
 * a title and a DdjinxingzhongPresenter. The adapter and the fragment share one presenter, and
 * onResume asks that presenter for the list each time the fragment resumes.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.DdjinxingzhongAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.presenter.DdjinxingzhongPresenter;

public class DdjinxingzhongFragment extends SwipeRefreshFragment<DdjinxingzhongPresenter, DdjinxingzhongAdapter, DdjinxingzhongBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DdjinxingzhongAdapter provideAdapter() {
        // presenter must already be assigned when this hook runs; if it is still null the adapter
        // receives null.
        return new DdjinxingzhongAdapter(getContext(),presenter );
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }
    @Override
    public void onResume() {
        super.onResume();

        // Same call as the sibling list fragments: rootView with the fixed arguments 1 and 20.
        presenter.getList(rootView,1,20);
    }

    @Override
    protected void initAllMembersView(View view) {
super.initAllMembersView(view);
    }

    @Override
    public DdjinxingzhongPresenter createPresenter() {
          return new DdjinxingzhongPresenter();
    }

	@Override
	public void onItemClick(View view, int position) {

	}
}
