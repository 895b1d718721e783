/*
 * Binds KefuActivity's tel row and phonenum text by id and routes debounced clicks on tel to the
 * target's message method. unbind nulls both fields but leaves the listener on the view.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class KefuActivity$$ViewBinder<T extends KefuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without the tel id fails here at bind time, because the field and the click handler
    // both depend on it.
    view = finder.findRequiredView(source, R.id.tel, "field 'tel' and method 'message'");
    target.tel = finder.castView(view, R.id.tel, "field 'tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
  }

  @Override public void unbind(T target) {
    target.tel = null;
    target.phonenum = null;
  }
}
