/*
 * Binds ChangePaywordActivity's two password fields from the shared change layout and sends
 * confirm taps to its button method. The lookups are required, so the layout must provide all
 * three ids, and unbind clears only the two fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ChangePaywordActivity$$ViewBinder<T extends ChangePaywordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_newpassword, "field 'et_newpassword'");
    target.et_newpassword = finder.castView(view, R.id.et_newpassword, "field 'et_newpassword'");
    view = finder.findRequiredView(source, R.id.et_newpasswords, "field 'et_newpasswords'");
    target.et_newpasswords = finder.castView(view, R.id.et_newpasswords, "field 'et_newpasswords'");
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'button'");
    // A second tap before the next frame is dropped, so one tap leads to one button call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.button(p0
        );
      }
    });

  }

  @Override
  public void unbind(T target) {
    target.et_newpassword = null;
    target.et_newpasswords = null;
  }
}
