/*
 * Wires BindThirdActivity's four text views for ButterKnife. Each view is a required lookup, is
 * cast into its field and gets a debouncing listener. Every listener forwards to the single
 * message method, which tells the views apart by id. unbind clears all four fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class BindThirdActivity$$ViewBinder<T extends BindThirdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes the required lookup fail with this description, so the layout must
        // define all four views.
        view = finder.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindQq' and method 'message'");
        target.tvBindQq = finder.castView(view, R.id.tv_bind_qq, "field 'tvBindQq'");
        // The debouncing listener drops a tap that arrives before the previous click has been
        // dispatched, so one quick double tap does not start two authorisations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'message'");
        target.tvBindWx = finder.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        // The "_no" views share message too; there they lead to presenter.noBindThree instead of a
        // platform login.
        view = finder.findRequiredView(source, R.id.tv_bind_qq_no, "field 'tvBindQqNo' and method 'message'");
        target.tvBindQqNo = finder.castView(view, R.id.tv_bind_qq_no, "field 'tvBindQqNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bind_wx_no, "field 'tvBindWxNo' and method 'message'");
        target.tvBindWxNo = finder.castView(view, R.id.tv_bind_wx_no, "field 'tvBindWxNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views. After this, model
        // would fail if it ran.
        target.tvBindQq = null;
        target.tvBindWx = null;
        target.tvBindQqNo = null;
        target.tvBindWxNo = null;
    }
}
