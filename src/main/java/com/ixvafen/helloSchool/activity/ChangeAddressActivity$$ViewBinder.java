/*
 * Binds ChangeAddressActivity's address form: three text inputs, the save and map views, and the
 * two images that together show the default-address toggle. Every lookup is required, so a layout
 * missing any of these ids fails at bind time with the quoted description. The save view and the
 * map view send clicks to the same message method, which tells them apart by view id.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ChangeAddressActivity$$ViewBinder<T extends ChangeAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_intro, "field 'et_intro'");
    target.et_intro = finder.castView(view, R.id.et_intro, "field 'et_intro'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'message'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // Debounced, so a fast double tap on save submits the address only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0
        );
      }
    });

    view = finder.findRequiredView(source, R.id.et_map, "field 'et_map' and method 'message'");
    target.et_map = finder.castView(view, R.id.et_map, "field 'et_map'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.message(p0
        );
      }
    });

    // The two images work as one switch: the activity shows one and hides the other to mirror its
    // default flag.
    view = finder.findRequiredView(source, R.id.sw_default, "field 'sw_default'");
    target.sw_default = finder.castView(view, R.id.sw_default, "field 'sw_default'");
    view = finder.findRequiredView(source, R.id.sw_default_no, "field 'sw_default_no'");
    target.sw_default_no = finder.castView(view, R.id.sw_default_no, "field 'sw_default_no'");
  }

  /**
   * Nulls every bound field, while the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.et_intro = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_save = null;
    target.et_map = null;
    target.sw_default = null;
    target.sw_default_no = null;
  }
}
