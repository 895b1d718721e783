/*
 * Shows a refreshable list of DdjinxingzhongBean rows through the SwipeRefreshFragment base,
 * supplying a vertical LinearLayoutManager, a DdCompleteAdapter, the ui_fragment_list layout, a
 * title and a DdCompletePresenter. It shares its bean type with DdAbnormalFragment and
 * DdjinxingzhongFragment, differing in adapter and presenter.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.DdCompleteAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.presenter.DdCompletePresenter;

public class DdCompleteFragment extends SwipeRefreshFragment<DdCompletePresenter, DdCompleteAdapter, DdjinxingzhongBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reissued on every resume after super.onResume, with rootView and the fixed arguments 1
        // and 20.
        presenter.getList(rootView,1,20);
    }

    @Override
    protected DdCompleteAdapter provideAdapter() {
        // The adapter gets only the context, not the presenter.
        return new DdCompleteAdapter(getContext());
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
    public DdCompletePresenter createPresenter() {
          return new DdCompletePresenter();
    }

	@Override
	public void onItemClick(View view, int position) {
	}
}
