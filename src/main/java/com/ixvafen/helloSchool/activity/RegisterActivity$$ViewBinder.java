/*
 * Connects RegisterActivity's annotated fields to the views in its layout and routes clicks on
 * three of them to its message method. bind looks up each view by id through the finder, casts it
 * to the field's type and stores it on the target, and attaches a debouncing click listener
 * wherever a method is bound; unbind clears the same eight fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every view listed here must exist in the inflated content.
    view = finder.findRequiredView(source, R.id.zc_tel, "field 'zc_tel'");
    target.zc_tel = finder.castView(view, R.id.zc_tel, "field 'zc_tel'");
    view = finder.findRequiredView(source, R.id.zc_password, "field 'zc_password'");
    target.zc_password = finder.castView(view, R.id.zc_password, "field 'zc_password'");
    view = finder.findRequiredView(source, R.id.zc_yanzhengma, "field 'zc_yanzhengma'");
    target.zc_yanzhengma = finder.castView(view, R.id.zc_yanzhengma, "field 'zc_yanzhengma'");
    view = finder.findRequiredView(source, R.id.zc_huoquyanzhengma, "field 'zc_huoquyanzhengma' and method 'message'");
    target.zc_huoquyanzhengma = finder.castView(view, R.id.zc_huoquyanzhengma, "field 'zc_huoquyanzhengma'");
    // The code button, the login row and the register text all share message, which tells them
    // apart by view id; the debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zc_denglu, "field 'zc_denglu' and method 'message'");
    target.zc_denglu = finder.castView(view, R.id.zc_denglu, "field 'zc_denglu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zc_zhuce, "field 'zc_zhuce' and method 'message'");
    target.zc_zhuce = finder.castView(view, R.id.zc_zhuce, "field 'zc_zhuce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zc_qqdenglu, "field 'zc_qqdenglu'");
    target.zc_qqdenglu = finder.castView(view, R.id.zc_qqdenglu, "field 'zc_qqdenglu'");
    view = finder.findRequiredView(source, R.id.zc_weixindenglu, "field 'zc_weixindenglu'");
    target.zc_weixindenglu = finder.castView(view, R.id.zc_weixindenglu, "field 'zc_weixindenglu'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.zc_tel = null;
    target.zc_password = null;
    target.zc_yanzhengma = null;
    target.zc_huoquyanzhengma = null;
    target.zc_denglu = null;
    target.zc_zhuce = null;
    target.zc_qqdenglu = null;
    target.zc_weixindenglu = null;
  }
}
