/*
 * Shows a refreshable list of DdjinxingzhongBean rows through the SwipeRefreshFragment base, with
 * a vertical LinearLayoutManager, a DdAbnormalAdapter built from the context alone, the
 * ui_fragment_list layout, a title and a DdAbnormalPresenter. The list is fetched in onResume, so
 * it is requested again whenever the fragment resumes.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.DdAbnormalAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.presenter.DdAbnormalPresenter;

public class DdAbnormalFragment extends SwipeRefreshFragment<DdAbnormalPresenter, DdAbnormalAdapter, DdjinxingzhongBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        // super.onResume must come first, as Android requires; rootView and the fixed arguments 1
        // and 20 are passed through unchanged.
        presenter.getList(rootView,1,20);
    }

    @Override
    protected DdAbnormalAdapter provideAdapter() {
        return new DdAbnormalAdapter(getContext());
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
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    @Override
    public DdAbnormalPresenter createPresenter() {
        return new DdAbnormalPresenter();
    }

	@Override
	public void onItemClick(View view, int position) {

	}
}
