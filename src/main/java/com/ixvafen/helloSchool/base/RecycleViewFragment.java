/*
 * Base fragment for list screens built on a RecyclerView. During view setup it asks the subclass
 * for a layout manager, an adapter and an optional item decoration, installs them, and registers
 * itself as the adapter's item click listener. The presenter is asked for a list through loadData,
 * and the rows it delivers arrive in addNews, which hands them to the adapter.
 */
package com.ixvafen.helloSchool.base;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.presenter.ListPresenter;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.List;

/**
 * RecycleViewFragment的基类
 *
 * @param <A> RecycleViewAdapter
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M>
        extends ToolBarFragment<P>
        implements BaseAdapter.OnItemClickListener, ArrayView<M> {

    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;

    public A adapter;

    public RecyclerView.LayoutManager layoutManager;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter has to be non-null, because the click listener is set on it at the end of
        // this method.
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // The default provideItemDecoration returns null, in which case no decoration is added.
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(this);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    protected abstract A provideAdapter();

    @Override
    public void loadData() {
        // Passes 1 and 0 as the last two arguments, the positions where SwipeRefreshActivity
        // passes page and count.
        presenter.getList(rootView, 1, 0);
    }

    /**
     * The progress callbacks do nothing here; SwipeRefreshActivity overrides them to drive its
     * refresh widget.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The rows and totleSize go to the adapter unchanged.
     */
    @Override
    public void addNews(List<M> goodsList, int totleSize) {
        adapter.addDatas(goodsList, totleSize);
    }

}
