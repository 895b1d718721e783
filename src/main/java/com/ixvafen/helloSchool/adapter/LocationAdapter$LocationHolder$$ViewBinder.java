/*
 * Binds the three views of a LocationHolder: the name and address text and the selection icon.
 * bind finds each one in the row view, and unbind clears them again. Every lookup is optional, so
 * a missing id leaves its field null, and unbind must clear each field that bind sets.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class LocationAdapter$LocationHolder$$ViewBinder<T extends com.ixvafen.helloSchool.adapter.LocationAdapter.LocationHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findOptionalView(source, R.id.tv_address, null);
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findOptionalView(source, R.id.iv_select, null);
    target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_address = null;
    target.iv_select = null;
  }
}
