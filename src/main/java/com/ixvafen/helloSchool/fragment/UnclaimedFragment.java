/*
 * Shows unclaimed entries in a vertical swipe-refresh list backed by UnclaimedAdapter and
 * UnclaimedPresenter. The adapter is given the presenter so that its rows can call the presenter
 * directly. On every resume the list is requested again from page 1 with 20 items.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.UnclaimedAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.presenter.UnclaimedPresenter;

public class UnclaimedFragment extends SwipeRefreshFragment<UnclaimedPresenter,UnclaimedAdapter, UnclaimedBean>{

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected UnclaimedAdapter provideAdapter() {
        // Passes the presenter to the adapter, so the presenter must already exist when the base
        // class asks for the adapter.
        return new UnclaimedAdapter(getContext(),presenter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    public UnclaimedPresenter createPresenter() {
        return new UnclaimedPresenter();
    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }



    @Override
    public void onItemClick(View view, int position) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 with a page size of 20 each time the fragment resumes, so returning to
        // this screen reloads the list from the start.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }
}
