/*
 * Looks up the BridgeWebView with id wv_recharge and stores it in WebUrlActivity's field, failing
 * if the layout lacks that view. unbind sets the field back to null.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class WebUrlActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.WebUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
  }

  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
  }
}
