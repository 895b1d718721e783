/*
 * Binds the seven view fields of a ChooseAddressAdapter.DizhiHolder when the holder calls
 * ButterKnife.bind, and clears them in unbind. Each id is looked up as an optional view, so an id
 * the layout lacks leaves its field null. The view found is cast to the field's declared type:
 * itemview is a LinearLayout, and dz_xiugai, dz_change and dz_delete are ImageViews.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class ChooseAddressAdapter$DizhiHolder$$ViewBinder<T extends ChooseAddressAdapter.DizhiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // If dz_delete in the layout were, for example, a TextView, this cast would fail with an error
    // naming field 'dz_delete'.
    target.dz_delete = finder.castView(view, R.id.dz_delete, "field 'dz_delete'");
  }

  @Override
  public void unbind(T target) {
    // Dropping each reference lets the row's views be released once the holder is unbound.
    target.dz_name = null;
    target.dz_tel = null;
    target.dz_dizhi = null;
    target.itemview = null;
    target.dz_xiugai = null;
    target.dz_change = null;
    target.dz_delete = null;
  }
}
