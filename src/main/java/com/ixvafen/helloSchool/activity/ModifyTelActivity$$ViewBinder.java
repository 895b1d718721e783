/*
 * Binds ModifyTelActivity's views: mm_tel, mm_code, tv_code and mm_xiayibu. tv_code and mm_xiayibu
 * also route their clicks to target.button, with rapid repeats dropped. button tells the two apart
 * by view id. unbind nulls all four fields, which is why the countdown timer checks tv_code for
 * null before setting its text.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ModifyTelActivity$$ViewBinder<T extends ModifyTelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mm_tel, "field 'mm_tel'");
    target.mm_tel = finder.castView(view, R.id.mm_tel, "field 'mm_tel'");
    view = finder.findRequiredView(source, R.id.mm_code, "field 'mm_code'");
    target.mm_code = finder.castView(view, R.id.mm_code, "field 'mm_code'");
    // This view is both stored in a field and used as a click source, so the one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'button'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.button(p0
        );
      }
    });
    // The next-step button takes the same handler as the code button.
    view = finder.findRequiredView(source, R.id.mm_xiayibu, "field 'mm_xiayibu' and method 'button'");
    target.mm_xiayibu = finder.castView(view, R.id.mm_xiayibu, "field 'mm_xiayibu'");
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

  /**
   * Clears every bound view, so no field still points at the old layout after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mm_tel = null;
    target.mm_code = null;
    target.tv_code = null;
    target.mm_xiayibu = null;
  }
}
