/*
 * Looks up ChangjianwentiActivity's empty-state and list containers as optional views. When the
 * layout lacks either id, that field is set to null instead of failing, and unbind clears both.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class ChangjianwentiActivity$$ViewBinder<T extends ChangjianwentiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findOptionalView(source, R.id.wuwenti, null);
    target.wuwenti = finder.castView(view, R.id.wuwenti, "field 'wuwenti'");
    view = finder.findOptionalView(source, R.id.youwenti, null);
    target.youwenti = finder.castView(view, R.id.youwenti, "field 'youwenti'");
  }

  @Override
  public void unbind(T target) {
    target.wuwenti = null;
    target.youwenti = null;
  }
}
