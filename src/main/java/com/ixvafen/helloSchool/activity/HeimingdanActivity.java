/*
 * Shows the blacklist screen ("黑名单") as a swipe-refresh list with a vertical linear layout
 * manager, the ui_activity_heimingdan content view and no toolbar button. Before the adapter is
 * built, the empty and notEmpty layouts are handed to the presenter. The adapter then shares that
 * same presenter. Each time the screen resumes, the presenter is asked for the list again.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.HeimingdanAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshActivity;
import com.ixvafen.helloSchool.beans.HeimingdanBean;
import com.ixvafen.helloSchool.presenter.HeimingdanPresenter;

public class HeimingdanActivity extends SwipeRefreshActivity<HeimingdanPresenter, HeimingdanAdapter, HeimingdanBean> {

    @Bind(R.id.empty)
    LinearLayout empty;
    @Bind(R.id.notEmpty)
    LinearLayout notEmpty;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @OnClick({})
    protected void message(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected HeimingdanAdapter provideAdapter() {
        // This runs only when the base class asks for the adapter, so the bound layouts must
        // already be in place by then or the presenter receives nulls.
        presenter.setEmpty(empty,notEmpty);
        // The adapter gets the same presenter instance that onResume drives, so both work on one
        // shared source of list data.
        return new HeimingdanAdapter(getContext(),presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on creation, refreshes the list after returning from
        // another screen; 1 and 20 are passed through unchanged to getList.
        presenter.getList(rootView,1,20);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public HeimingdanPresenter createPresenter() {
        return new HeimingdanPresenter();
    }

    @Override
    protected String provideTitle() {
        return "黑名单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_heimingdan;
    }
}
