package com.ixvafen.helloSchool.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.presenter.ListPresenter;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.List;

/**
 * RecycleViewActivity的基类, the activity twin of RecycleViewFragment.
 *
 * @param <A> RecycleViewAdapter
 */
public abstract class RecycleViewActivity<P extends ListPresenter, A extends BaseAdapter, M>
        extends ToolBarActivity<P>
        implements BaseAdapter.OnItemClickListener, ArrayView<M> {

    /**
     * Looked up by id (no binding): the activity binders do not bind recycle_view.
     */
    public RecyclerView recyclerView;

    public A adapter;

    public RecyclerView.LayoutManager layoutManager;

    /**
     * Same order as the fragment: layout manager, adapter, decoration, click listener.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize(true) tells RecyclerView that adapter updates do not change its own
        // size, so it does not re-measure itself on each change.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row clicks come back to this activity's onItemClick, which each subclass implements.
        adapter.setOnItemClickListener(this);
    }

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * Subclasses override this to add a divider; returning null adds no decoration.
     */
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    protected abstract A provideAdapter();

    @Override
    public void loadData() {
        // Asks for page 1 only; this base has no later page to request.
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A list without paging: every answer replaces the rows, and no load-more footer is shown.
     */
    @Override
    public void addNews(List<M> goodsList, int totleSize) {
        adapter.addDatas(goodsList, 1);
        adapter.setShowFooter(false);
    }

}
