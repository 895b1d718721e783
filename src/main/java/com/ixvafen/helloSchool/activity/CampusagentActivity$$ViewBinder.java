/*
 * Binds CampusagentActivity's views for ButterKnife. The submit text is looked up, stored and
 * given a debouncing listener that calls message. Seven edit fields are looked up and stored
 * without listeners. Every lookup is required, so the layout must define all eight ids, or binding
 * fails with the description naming the field. unbind sets all eight fields back to null.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class CampusagentActivity$$ViewBinder<T extends CampusagentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing id says which binding
        // failed.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'message'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        // The debouncing listener drops a tap that arrives before the previous click has been
        // dispatched, so one double tap sends one application.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.message(view1);
            }
        });
        // The edit fields are only read when submit is tapped, so they need no listeners.
        view = finder.findRequiredView(source, R.id.et_schoolname, "field 'et_schoolname'");
        target.et_schoolname = finder.castView(view, R.id.et_schoolname, "field 'et_schoolname'");
        view = finder.findRequiredView(source, R.id.et_studentnum, "field 'et_studentnum'");
        target.et_studentnum = finder.castView(view, R.id.et_studentnum, "field 'et_studentnum'");
        view = finder.findRequiredView(source, R.id.et_schoolarea, "field 'et_schoolarea'");
        target.et_schoolarea = finder.castView(view, R.id.et_schoolarea, "field 'et_schoolarea'");
        view = finder.findRequiredView(source, R.id.et_schooljob, "field 'et_schooljob'");
        target.et_schooljob = finder.castView(view, R.id.et_schooljob, "field 'et_schooljob'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
        target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views once it is unbound.
        target.tv_submit = null;
        target.et_schoolname = null;
        target.et_studentnum = null;
        target.et_schoolarea = null;
        target.et_schooljob = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_reason = null;
    }
}
