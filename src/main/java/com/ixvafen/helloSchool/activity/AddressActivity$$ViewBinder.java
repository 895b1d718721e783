/*
 * Binds AddressActivity's views for ButterKnife. bind looks up two required text views, stores
 * them in the target's fields and routes their clicks to message. It then looks up two layouts
 * without requiring them. unbind clears all four fields so the activity stops holding the views.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with this description when the layout lacks the id, so the
        // layout must define both add buttons.
        view = finder.findRequiredView(source, R.id.dz_xjdz, "method 'message'");
        target.dz_xjdz = finder.castView(view, R.id.dz_xjdz, "field 'dz_xjdz'");
        // The debouncing listener drops a tap that arrives before the previous click has been
        // dispatched, so one quick double tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        view = finder.findRequiredView(source, R.id.dz_tjxdz, "method 'message'");
        target.dz_tjxdz = finder.castView(view, R.id.dz_tjxdz, "field 'dz_tjxdz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        // The optional lookup passes no description, so a missing id leaves the field null instead
        // of failing; this matches the @Nullable fields in the activity.
        view = finder.findOptionalView(source, R.id.kongdizhi, null);
        target.kongdizhi = finder.castView(view, R.id.kongdizhi, "field 'kongdizhi'");
        view = finder.findOptionalView(source, R.id.youdizhi, null);
        target.youdizhi = finder.castView(view, R.id.youdizhi, "field 'youdizhi'");
    }

    @Override
    public void unbind(T target) {
        target.dz_xjdz = null;
        target.dz_tjxdz = null;
        target.kongdizhi = null;
        target.youdizhi = null;
    }
}
