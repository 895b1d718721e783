/*
 * Wires the optional LinearLayout with id giPics into a PictureActivity's field on bind, and nulls
 * the field on unbind.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class PictureActivity$$ViewBinder<T extends PictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null instead of failing when giPics is absent, matching the field's
    // @Nullable mark.
    view = finder.findOptionalView(source, R.id.giPics, null);
    target.giPics = finder.castView(view, R.id.giPics, "field 'giPics'");
  }

  @Override
  public void unbind(T target) {
    target.giPics = null;
  }
}
