/*
 * Binds the seven address-form views of NewaddressActivity and sends clicks on the save button and
 * the map field to its message method. unbind clears the same fields. Every lookup uses
 * findRequiredView, so bind throws if the layout lacks any one of these ids.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class NewaddressActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.NewaddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.et_intro = finder.castView(finder.findRequiredView(source, R.id.et_intro, "field 'et_intro'"), R.id.et_intro, "field 'et_intro'");
    target.et_name = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
    target.et_phone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    // tv_save and et_map share message, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'message'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // Debouncing drops a second click that arrives before the first is handled, so a fast double
    // tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_map, "field 'et_map' and method 'message'");
    target.et_map = finder.castView(view, R.id.et_map, "field 'et_map'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The two default-address images are bound here without click listeners. NewaddressActivity
    // attaches their handlers itself in initAllMembersView.
    target.sw_default = finder.castView(finder.findRequiredView(source, R.id.sw_default, "field 'sw_default'"), R.id.sw_default, "field 'sw_default'");
    target.sw_default_no = finder.castView(finder.findRequiredView(source, R.id.sw_default_no, "field 'sw_default_no'"), R.id.sw_default_no, "field 'sw_default_no'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the activity's references to its views after unbinding.
    target.et_intro = null;
    target.et_name = null;
    target.et_phone = null;
    target.tv_save = null;
    target.et_map = null;
    target.sw_default = null;
    target.sw_default_no = null;
  }
}
