/*
 * Wires BangdingTelActivity's views for ButterKnife. bind fetches four required views by id and
 * assigns them to the target's fields. The submit text and the code text each get a debouncing
 * click listener that calls message. unbind nulls every field, which the activity's countdown
 * checks before touching tv_code.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class BangdingTelActivity$$ViewBinder<T extends BangdingTelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id mm_xiayibu is stored in tel_lijibangding. The description names that field, so a
        // missing id reports the field that failed.
        view = finder.findRequiredView(source, R.id.mm_xiayibu, "field 'tel_lijibangding' and method 'message'");
        target.tel_lijibangding = finder.castView(view, R.id.mm_xiayibu, "field 'tel_lijibangding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        // The two input fields get no listener; message reads their text only when a click
        // arrives.
        view = finder.findRequiredView(source, R.id.mm_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.mm_code, "field 'et_code'");
        // tv_code is both clicked and rewritten by the countdown, so it needs a field as well as a
        // listener.
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'message'");
        target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        view = finder.findRequiredView(source, R.id.mm_tel, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.mm_tel, "field 'et_phone'");
    }

    @Override
    public void unbind(T target) {
        target.tel_lijibangding = null;
        target.et_code = null;
        target.tv_code = null;
        target.et_phone = null;
    }
}
