/*
 * Connects each of the seven DizhiHolder view fields to the view with the same id under source,
 * and clears them again on unbind. ButterKnife calls bind when the holder is built and unbind when
 * the binding is released. Each view is looked up as optional, so a row layout without one of
 * these ids leaves that field null instead of failing. This matches the @Nullable marks on the
 * holder fields.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class DizhiAdapter$DizhiHolder$$ViewBinder<T extends DizhiAdapter.DizhiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up one id and casts it to the field's declared type; the string
    // only names the field in ButterKnife's error text.
    view = finder.findOptionalView(source, R.id.dz_name, null);
    target.dz_name = finder.castView(view, R.id.dz_name, "field 'dz_name'");
    view = finder.findOptionalView(source, R.id.dz_tel, null);
    target.dz_tel = finder.castView(view, R.id.dz_tel, "field 'dz_tel'");
    view = finder.findOptionalView(source, R.id.dz_dizhi, null);
    target.dz_dizhi = finder.castView(view, R.id.dz_dizhi, "field 'dz_dizhi'");
    view = finder.findOptionalView(source, R.id.itemview, null);
    target.itemview = finder.castView(view, R.id.itemview, "field 'itemview'");
    view = finder.findOptionalView(source, R.id.dz_xiugai, null);
    target.dz_xiugai = finder.castView(view, R.id.dz_xiugai, "field 'dz_xiugai'");
    view = finder.findOptionalView(source, R.id.dz_change, null);
    target.dz_change = finder.castView(view, R.id.dz_change, "field 'dz_change'");
    view = finder.findOptionalView(source, R.id.dz_delete, null);
    target.dz_delete = finder.castView(view, R.id.dz_delete, "field 'dz_delete'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the holder be kept without holding on to the row's views.
    target.dz_name = null;
    target.dz_tel = null;
    target.dz_dizhi = null;
    target.itemview = null;
    target.dz_xiugai = null;
    target.dz_change = null;
    target.dz_delete = null;
  }
}
