/*
 * Binds the back icon tg_fanhui into TuiguangActivity, storing it in the target field and
 * forwarding its debounced clicks to target.message. unbind clears that one field.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class TuiguangActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.TuiguangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tg_fanhui, "field 'tg_fanhui' and method 'message'");
    target.tg_fanhui = finder.castView(view, R.id.tg_fanhui, "field 'tg_fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tg_fanhui = null;
  }
}
