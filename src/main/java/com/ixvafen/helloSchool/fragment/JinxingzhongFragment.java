/*
 * A swipe-refresh list of UnclaimedBean items in a vertical LinearLayoutManager, filled by
 * JinxingzhongPresenter and drawn by JinxingzhongAdapter. Unlike JieyongwupinAdapter, this adapter
 * receives only a context. The list reloads with getList(rootView, 1, 20) on every onResume, so
 * each return to the screen repeats that same call. initAllMembersView adds nothing beyond the
 * base class, and item taps are ignored.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.JinxingzhongAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.presenter.JinxingzhongPresenter;

/**
 * 进行中的任务
 */
public class JinxingzhongFragment extends SwipeRefreshFragment<JinxingzhongPresenter, JinxingzhongAdapter, UnclaimedBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JinxingzhongAdapter provideAdapter() {
        return new JinxingzhongAdapter(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // No search text or filter type is set here; any such values come only from the presenter
        // itself.
        presenter.getList(rootView, 1,20);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    @Override
    public JinxingzhongPresenter createPresenter() {
        return new JinxingzhongPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }
}
