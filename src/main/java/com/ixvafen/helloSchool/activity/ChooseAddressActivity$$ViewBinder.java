/*
 * Binds ChooseAddressActivity's two add-address buttons as required views whose debounced clicks
 * go to its message method. Its empty-state and list containers are bound as optional views that
 * become null when the layout lacks them. unbind clears all four fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // The quoted description names only the method, yet the view is also stored in the dz_xjdz
    // field.
    view = finder.findRequiredView(source, R.id.dz_xjdz, "method 'message'");
    target.dz_xjdz = finder.castView(view, R.id.dz_xjdz, "field 'dz_xjdz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0
        );
      }
    });

    view = finder.findRequiredView(source, R.id.dz_tjxdz, "method 'message'");
    target.dz_tjxdz = finder.castView(view, R.id.dz_tjxdz, "field 'dz_tjxdz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0
        );
      }
    });

    // kongdizhi and youdizhi may be null here; the activity passes them to its presenter as they
    // are.
    view = finder.findOptionalView(source, R.id.kongdizhi, null);
    target.kongdizhi = finder.castView(view, R.id.kongdizhi, "field 'kongdizhi'");
    view = finder.findOptionalView(source, R.id.youdizhi, null);
    target.youdizhi = finder.castView(view, R.id.youdizhi, "field 'youdizhi'");
  }

  @Override
  public void unbind(T target) {
    target.dz_xjdz = null;
    target.dz_tjxdz = null;
    target.kongdizhi = null;
    target.youdizhi = null;
  }
}
