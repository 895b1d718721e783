/*
 * Connects HomeFragment's annotated view fields and its click handler to the inflated layout. bind
 * looks up each id in source through the Finder and casts the view into the matching field on
 * target. For sy_shaixuan, dm_quxiao and tv_search it also attaches a listener that forwards the
 * tap to target.button, where the view id picks the action. unbind clears the same six fields, so
 * the fragment stops referring to those views.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so the Finder can say which
        // binding failed if this required id is missing from source.
        view = finder.findRequiredView(source, R.id.sy_shaixuan, "field 'sy_shaixuan' and method 'button'");
        target.sy_shaixuan = finder.<LinearLayout>castView(view, R.id.sy_shaixuan, "field 'sy_shaixuan'");
        // ButterKnife's DebouncingOnClickListener ignores a repeat tap that arrives before the
        // previous one has been handled, so a double tap opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.button(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dm_quxiao, "field 'dm_quxiao' and method 'button'");
        target.dm_quxiao = finder.<ImageView>castView(view, R.id.dm_quxiao, "field 'dm_quxiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.button(v);
            }
        });
        // dm_tishi and iv_head are bound without listeners: dm_tishi is hidden from button, and
        // iv_head is only the popup's anchor.
        target.dm_tishi = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.dm_tishi, "field 'dm_tishi'"), R.id.dm_tishi, "field 'dm_tishi'");
        target.iv_head = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.iv_head, "field 'iv_head'"), R.id.iv_head, "field 'iv_head'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'button'");
        target.tv_search = finder.<TextView>castView(view, R.id.tv_search, "field 'tv_search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.button(v);
            }
        });
        target.et_search = finder.<EditText>castView(finder.<View>findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.sy_shaixuan = null;
        target.dm_quxiao = null;
        target.dm_tishi = null;
        target.iv_head = null;
        target.tv_search = null;
        target.et_search = null;
    }
}
