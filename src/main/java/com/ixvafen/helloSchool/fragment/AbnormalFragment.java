/*
 * Shows a refreshable list of UnclaimedBean rows through the SwipeRefreshFragment base, which this
 * class fills in through its hooks: a vertical LinearLayoutManager, an AbnormalAdapter, the
 * ui_fragment_list layout, a title and an AbnormalPresenter. Loading is driven from onResume, so
 * the presenter is asked for data each time the fragment returns to the foreground.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.AbnormalAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.presenter.AbnormalPresenter;

public class AbnormalFragment extends SwipeRefreshFragment<AbnormalPresenter, AbnormalAdapter, UnclaimedBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected AbnormalAdapter provideAdapter() {
        return new AbnormalAdapter(getContext());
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
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, which Android requires, and passes rootView with the fixed
        // arguments 1 and 20 on every resume.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public AbnormalPresenter createPresenter() {
        return new AbnormalPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
