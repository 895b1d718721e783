/*
 * Binds and releases the three view fields of a ChangjianwentiAdapter.ChangjianwentiHolder. Each
 * id is looked up as an optional view, so a missing one leaves its field null. The view found is
 * cast to the field's type, and itemview is cast to TextView to match its declaration.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class ChangjianwentiAdapter$ChangjianwentiHolder$$ViewBinder<T extends ChangjianwentiAdapter.ChangjianwentiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.wt_title, null);
    target.wt_title = finder.castView(view, R.id.wt_title, "field 'wt_title'");
    view = finder.findOptionalView(source, R.id.wt_content, null);
    target.wt_content = finder.castView(view, R.id.wt_content, "field 'wt_content'");
    view = finder.findOptionalView(source, R.id.itemview, null);
    target.itemview = finder.castView(view, R.id.itemview, "field 'itemview'");
  }

  @Override
  public void unbind(T target) {
    target.wt_title = null;
    target.wt_content = null;
    target.itemview = null;
  }
}
