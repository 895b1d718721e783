/*
 * Shows the user's message list in a vertical RecyclerView, relying on SwipeRefreshActivity for
 * the refresh layout and list wiring and on MessageListAdapter for the rows. After the base setup
 * in initAllMembersView, the presenter is asked for the first page.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.MessageListAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshActivity;
import com.ixvafen.helloSchool.beans.MessageListBean;
import com.ixvafen.helloSchool.presenter.MessageListPresenter;

public class XiaoxizhongxinActivity extends SwipeRefreshActivity<MessageListPresenter, MessageListAdapter, MessageListBean> {
    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiaoxizhongxin;
    }

    @Override
    protected String provideTitle() {
        return "消息列表";
    }

    @Override
    protected String provideButton()  {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
    @Override
    protected MessageListAdapter provideAdapter() {
        return new MessageListAdapter(getContext());

    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requests page 1 with 20 entries and passes rootView to the presenter. This runs after
        // super.initAllMembersView, so the base setup has already finished.
        presenter.getList(rootView,1,20);
    }


    @Override
    public void onItemClick(View view, int position) {

    }
}
