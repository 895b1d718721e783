/*
 * Looks up the two TextViews and the LinearLayout of a SearchPlaceHolder by id in bind, and nulls
 * them again in unbind.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class SearchPlaceAdapter$SearchPlaceHolder$$ViewBinder<T extends SearchPlaceAdapter.SearchPlaceHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_place = finder.castView(finder.findOptionalView(source, R.id.tv_place, null), R.id.tv_place, "field 'tv_place'");
        target.tv_place_detail = finder.castView(finder.findOptionalView(source, R.id.tv_place_detail, null), R.id.tv_place_detail, "field 'tv_place_detail'");
        // itemview is cast to LinearLayout, the type of the holder field it fills; a missing id
        // leaves the field null.
        target.itemview = finder.castView(finder.findOptionalView(source, R.id.itemview, null), R.id.itemview, "field 'itemview'");
    }

    @Override
    public void unbind(T target) {
        target.tv_place = null;
        target.tv_place_detail = null;
        target.itemview = null;
    }
}
