/*
 * Binds the fragment's recyclerView field to the view with id recycle_view found through the
 * finder, and clears that field on unbind.
 */
package com.ixvafen.helloSchool.base;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class RecycleViewFragment$$ViewBinder<T extends RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent, so the source layout has to contain
        // recycle_view.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
