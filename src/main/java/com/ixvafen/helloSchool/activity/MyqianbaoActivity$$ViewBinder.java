/*
 * Connects MyqianbaoActivity's annotated fields to views found in source. Clicks on the recharge,
 * withdraw and back views all go to the activity's single button method. Because every lookup uses
 * findRequiredView, bind has to run after the layout containing all six ids has been set. unbind
 * clears the same six fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class MyqianbaoActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.MyqianbaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.qb_chongzhi, "field 'qb_chongzhi' and method 'button'");
    target.qb_chongzhi = finder.castView(view, R.id.qb_chongzhi, "field 'qb_chongzhi'");
    // The debouncing listener ignores a further click until the first one has been handled, so a
    // double tap doesn't start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qb_tixian, "field 'qb_tixian' and method 'button'");
    target.qb_tixian = finder.castView(view, R.id.qb_tixian, "field 'qb_tixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // The balance label, header and empty container only display data, so they get no listener.
    target.tv_yue = finder.castView(finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'"), R.id.tv_yue, "field 'tv_yue'");
    target.qb_head = finder.castView(finder.findRequiredView(source, R.id.qb_head, "field 'qb_head'"), R.id.qb_head, "field 'qb_head'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'button'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    target.empty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'empty'"), R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the activity stop referencing its views once unbinding is
    // done.
    target.qb_chongzhi = null;
    target.qb_tixian = null;
    target.tv_yue = null;
    target.qb_head = null;
    target.iv_back = null;
    target.empty = null;
  }
}
