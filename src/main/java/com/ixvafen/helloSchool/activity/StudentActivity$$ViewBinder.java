/*
 * Binds the student verification form into StudentActivity. The five text fields and the card
 * image are stored in target fields, and both the card image and the submit button forward
 * debounced clicks to target.message. The submit button is never stored in a field, so unbind
 * clears only the six stored fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class StudentActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.StudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.et_schoolname, "field 'et_schoolname'");
    target.et_schoolname = finder.castView(view, R.id.et_schoolname, "field 'et_schoolname'");
    view = finder.findRequiredView(source, R.id.et_college, "field 'et_college'");
    target.et_college = finder.castView(view, R.id.et_college, "field 'et_college'");
    view = finder.findRequiredView(source, R.id.et_studentid, "field 'et_studentid'");
    target.et_studentid = finder.castView(view, R.id.et_studentid, "field 'et_studentid'");
    view = finder.findRequiredView(source, R.id.iv_studentcard, "field 'iv_studentcard' and method 'message'");
    target.iv_studentcard = finder.castView(view, R.id.iv_studentcard, "field 'iv_studentcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The submit button has no field on the activity. It is looked up only to attach the click
    // listener, and a missing id still makes binding fail.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields set in bind are cleared; the listeners stay on their views.
    target.et_name = null;
    target.et_idcard = null;
    target.et_schoolname = null;
    target.et_college = null;
    target.et_studentid = null;
    target.iv_studentcard = null;
  }
}
