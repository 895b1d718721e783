/*
 * Wires the settings screen's seven rows into ShezhiActivity. bind looks up each required view by
 * id and stores it in the matching target field. It then gives the view a debouncing click
 * listener that forwards to target.message, which branches on the clicked view's id. unbind clears
 * the same seven fields, so the activity holds no view references afterwards.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ShezhiActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.ShezhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and its text names both the
    // field and the handler so the failure points at what needs the view.
    view = finder.findRequiredView(source, R.id.sz_gerenzhongxin, "field 'sz_gerenzhongxin' and method 'message'");
    target.sz_gerenzhongxin = finder.castView(view, R.id.sz_gerenzhongxin, "field 'sz_gerenzhongxin'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sz_xiugaimima, "field 'sz_xiugaimima' and method 'message'");
    target.sz_xiugaimima = finder.castView(view, R.id.sz_xiugaimima, "field 'sz_xiugaimima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sz_zhifumima, "field 'sz_zhifumima' and method 'message'");
    target.sz_zhifumima = finder.castView(view, R.id.sz_zhifumima, "field 'sz_zhifumima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sz_yonghuxieyi, "field 'sz_yonghuxieyi' and method 'message'");
    target.sz_yonghuxieyi = finder.castView(view, R.id.sz_yonghuxieyi, "field 'sz_yonghuxieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jz_banbengengxin, "field 'jz_banbengengxin' and method 'message'");
    target.jz_banbengengxin = finder.castView(view, R.id.jz_banbengengxin, "field 'jz_banbengengxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sz_tuichu, "field 'sz_tuichu' and method 'message'");
    target.sz_tuichu = finder.castView(view, R.id.sz_tuichu, "field 'sz_tuichu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Here the field name (szZhanghaobangding) differs from the id (sz_zhanghaobangding), and the
    // id is what ties view and field together. Renaming either means keeping this pair and the
    // unbind line in step.
    view = finder.findRequiredView(source, R.id.sz_zhanghaobangding, "field 'szZhanghaobangding' and method 'message'");
    target.szZhanghaobangding = finder.castView(view, R.id.sz_zhanghaobangding, "field 'szZhanghaobangding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, so the views of a finished screen are not kept
    // reachable through the activity.
    target.sz_gerenzhongxin = null;
    target.sz_xiugaimima = null;
    target.sz_zhifumima = null;
    target.sz_yonghuxieyi = null;
    target.jz_banbengengxin = null;
    target.sz_tuichu = null;
    target.szZhanghaobangding = null;
  }
}
