/*
 * Shows the common-questions list in a vertical RecyclerView driven by RecycleViewActivity. Each
 * resume asks the presenter for page 1 with 20 items. Results arrive in addNews, which lets the
 * base class handle them first and then switches between the empty-state layout and the list
 * layout depending on whether the adapter holds any rows.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.ChangjianwentiAdapter;
import com.ixvafen.helloSchool.base.RecycleViewActivity;
import com.ixvafen.helloSchool.beans.ChangjianwentiBean;
import com.ixvafen.helloSchool.presenter.ChangjianwentiPresenter;

public class ChangjianwentiActivity extends RecycleViewActivity<ChangjianwentiPresenter, ChangjianwentiAdapter, ChangjianwentiBean> {
    @Nullable
    @Bind(R.id.wuwenti)
    LinearLayout wuwenti;
    @Nullable
    @Bind(R.id.youwenti)
    RelativeLayout youwenti;

    @Override
    public ChangjianwentiPresenter createPresenter() {
        return new ChangjianwentiPresenter();
    }

    @Override
    protected String provideTitle() {
        return "常见问题";
    }
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_changjianwentino;
    }

    @OnClick({})
    protected void message(View view) {
        switch (view.getId()) {

            default:
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
    @Override
    protected ChangjianwentiAdapter provideAdapter() {
        // The adapter receives the presenter as well as the context.
        return new ChangjianwentiAdapter(getContext(), presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning to the screen reloads the list
        // from page 1.
        presenter.getList(rootView,1,20);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public void addNews(List<ChangjianwentiBean> goodsList, int totleSize) {
        super.addNews(goodsList, totleSize);
        // Checked after super.addNews, so it reflects the adapter's data once this batch is
        // handled. With no rows, wuwenti shows and youwenti is hidden; with one or more rows, the
        // reverse applies.
        if (adapter.mData.size()>0){
            wuwenti.setVisibility(View.GONE);
            youwenti.setVisibility(View.VISIBLE);
        }else {
            wuwenti.setVisibility(View.VISIBLE);
            youwenti.setVisibility(View.GONE);
        }
    }
    @Override
    public void onItemClick(View view, int position) {
    }
}
