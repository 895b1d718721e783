/*
 * ButterKnife binder for WithdrawalActivity: bind() looks up ten views by id in the source, casts
 * each into the matching field of the target, and attaches click listeners to four of them that
 * all forward to message(View). unbind() clears the same ten fields. ButterKnife finds this class
 * by the $$ViewBinder suffix when the activity is bound.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class WithdrawalActivity$$ViewBinder<T extends WithdrawalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout;
        // castView casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tx_jine, "field 'tx_jine'");
        target.tx_jine = finder.castView(view, R.id.tx_jine, "field 'tx_jine'");
        // The description names both the field and the method because this view also gets the
        // click handler below.
        view = finder.findRequiredView(source, R.id.tx_head, "field 'tx_head' and method 'message'");
        target.tx_head = finder.castView(view, R.id.tx_head, "field 'tx_head'");
        // DebouncingOnClickListener drops rapid repeat taps, so message receives a single call
        // instead of a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_fanhui, "field 'tx_fanhui' and method 'message'");
        target.tx_fanhui = finder.castView(view, R.id.tx_fanhui, "field 'tx_fanhui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_all, "field 'tx_all' and method 'message'");
        target.tx_all = finder.castView(view, R.id.tx_all, "field 'tx_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tx_tixian, "field 'tx_tixian' and method 'message'");
        target.tx_tixian = finder.castView(view, R.id.tx_tixian, "field 'tx_tixian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message(p0);
            }
        });
        // The remaining five views are only stored in fields; they get no click handler.
        view = finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'");
        target.tv_yue = finder.castView(view, R.id.tv_yue, "field 'tv_yue'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
        target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.account, "field 'account'");
        target.account = finder.castView(view, R.id.account, "field 'account'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay attached to the views
        // themselves.
        target.tx_jine = null;
        target.tx_head = null;
        target.tx_fanhui = null;
        target.tx_all = null;
        target.tx_tixian = null;
        target.tv_yue = null;
        target.tv_name = null;
        target.tv_account = null;
        target.name = null;
        target.account = null;
    }
}
