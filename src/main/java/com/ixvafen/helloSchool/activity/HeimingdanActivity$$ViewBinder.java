/*
 * Binds the two layouts of a HeimingdanActivity to its empty and notEmpty fields by id, casting
 * each to the field's type, and unbind sets both fields back to null.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class HeimingdanActivity$$ViewBinder<T extends HeimingdanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used, so a layout lacking either id fails at bind time instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.notEmpty, "field 'notEmpty'");
    target.notEmpty = finder.castView(view, R.id.notEmpty, "field 'notEmpty'");
  }

  @Override public void unbind(T target) {
    target.empty = null;
    target.notEmpty = null;
  }
}
