/*
 * Shows a refreshable list of UnclaimedBean rows through the SwipeRefreshFragment base, supplying
 * a vertical LinearLayoutManager, a CompleteAdapter, the ui_fragment_list layout, a title and a
 * CompletePresenter. Data is requested from the presenter in onResume rather than once at
 * creation.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.CompleteAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.presenter.CompletePresenter;

public class CompleteFragment extends SwipeRefreshFragment< CompletePresenter, CompleteAdapter, UnclaimedBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected CompleteAdapter provideAdapter() {
        // The adapter is handed the presenter, so presenter must already be set when this hook is
        // called; otherwise the adapter receives null.
        return new CompleteAdapter(getContext(),presenter );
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
        // Repeats on every resume with rootView and the fixed arguments 1 and 20.
        presenter.getList(rootView, 1, 20);
    }
@Override
    protected void initAllMembersView(View view) {
super.initAllMembersView(view);
    }

    @Override
    public CompletePresenter createPresenter() {
          return new CompletePresenter();
    }

	@Override
	public void onItemClick(View view, int position) {

	}
}
