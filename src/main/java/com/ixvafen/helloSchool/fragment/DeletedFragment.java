/*
 * Shows a refreshable list of UnclaimedBean rows through the SwipeRefreshFragment base, supplying
 * a vertical LinearLayoutManager, a DeletedAdapter built from the context, the ui_fragment_list
 * layout, a title and a DeletedPresenter. Its flow matches AbnormalFragment: data is requested in
 * onResume, so each return to the screen repeats the fetch.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.DeletedAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshFragment;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.presenter.DeletedPresenter;

public class DeletedFragment extends SwipeRefreshFragment<DeletedPresenter, DeletedAdapter, UnclaimedBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DeletedAdapter provideAdapter() {
        return new DeletedAdapter(getContext());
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
       // Follows super.onResume, which Android requires, and passes rootView with the fixed
       // arguments 1 and 20.
       presenter.getList(rootView, 1, 20);
   }

    @Override
    public DeletedPresenter createPresenter() {
          return new DeletedPresenter();
    }

	@Override
	public void onItemClick(View view, int position) {

	}
}
