/*
 * Connects the ForgotActivity layout to that activity's fields. bind looks up four required views
 * by id and casts each into the field of the same name. It gives tv_code and mm_xiayibu debouncing
 * click listeners that both call target.button(v), which then tells the two apart by view id.
 * unbind nulls the same four fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ForgotActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.ForgotActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.mm_tel, "field 'mm_tel'");
    target.mm_tel = finder.castView(view, R.id.mm_tel, "field 'mm_tel'");
    view = finder.findRequiredView(source, R.id.mm_code, "field 'mm_code'");
    target.mm_code = finder.castView(view, R.id.mm_code, "field 'mm_code'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    // DebouncingOnClickListener drops a second click arriving in quick succession, so a fast
    // double tap produces one button call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.button(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mm_xiayibu, "field 'mm_xiayibu' and method 'button'");
    target.mm_xiayibu = finder.castView(view, R.id.mm_xiayibu, "field 'mm_xiayibu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.button(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views.
    target.mm_tel = null;
    target.mm_code = null;
    target.tv_code = null;
    target.mm_xiayibu = null;
  }
}
