/*
 * Binds a MessageListHolder's type, content and time text views and its itemview layout from the
 * row view, and unbind clears all four. The three text views are optional and stay null when their
 * ids are absent. itemview is required: findRequiredView throws if the row layout lacks that id,
 * so binding fails at once rather than leaving the field null.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class MessageListAdapter$MessageListHolder$$ViewBinder<T extends com.ixvafen.helloSchool.adapter.MessageListAdapter.MessageListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_content, null);
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.itemview, "field 'itemview'");
    target.itemview = finder.castView(view, R.id.itemview, "field 'itemview'");
  }

  @Override
  public void unbind(T target) {
    target.tv_type = null;
    target.tv_content = null;
    target.tv_time = null;
    target.itemview = null;
  }
}
