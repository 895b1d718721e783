/*
 * Attaches FankuiActivity's three image slots and its submit button. Each id is looked up, cast
 * onto the field of the same name and given a listener that forwards the tapped view to message,
 * which tells them apart by id. unbind clears the four fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * Binds the three image slots and tv_submit to message(). Every id must exist in the
 * layout or findRequiredView throws.
 */
public class FankuiActivity$$ViewBinder<T extends FankuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'message'");
    target.iv_image1 = finder.castView(view, R.id.iv_image1, "field 'iv_image1'");
    // Debounced, so rapid repeated taps on a slot produce a single call to message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'message'");
    target.iv_image2 = finder.castView(view, R.id.iv_image2, "field 'iv_image2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image3, "field 'iv_image3' and method 'message'");
    target.iv_image3 = finder.castView(view, R.id.iv_image3, "field 'iv_image3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'message'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views.
    target.iv_image1 = null;
    target.iv_image2 = null;
    target.iv_image3 = null;
    target.tv_submit = null;
  }
}
