/*
 * Adds tv_more to the bindings of the base list fragment. bind first lets the parent bind its
 * views and then assigns tvMore; unbind clears the parent's fields and then clears tvMore.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.RecycleViewFragment$$ViewBinder;

public class WithdrawalRecordFragment$$ViewBinder<T extends WithdrawalRecordFragment> extends RecycleViewFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvMore = null;
  }
}
