/*
 * Connects the views of YichangshenbaoActivity's layout to its fields and to its click handler, in
 * the form ButterKnife's ViewBinder contract expects. bind looks up each view id in source through
 * the Finder, casts the view to the target field's type and stores it. For ten of the views it
 * also attaches a debouncing listener that forwards the clicked view to target.message. unbind
 * later clears the same fields on the target. bind needs the layout holding these ids to already
 * be in source, or the first missing id fails the lookup.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * 异常申报
 *
 * */
public class YichangshenbaoActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.YichangshenbaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final so the anonymous listeners below can call it, and every lookup here goes
   * through the same finder and source pair.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup and holds the raw View only until the next findRequiredView
    // call; the click listeners are attached to it, not to the cast field.
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is
    // absent, so every binding here is mandatory; castView then converts the View to the field's
    // declared type, inferred from the assignment.
    view = finder.findRequiredView(source, R.id.yc_lxbsfdr, "field 'yc_lxbsfdr'");
    target.yc_lxbsfdr = finder.castView(view, R.id.yc_lxbsfdr, "field 'yc_lxbsfdr'");
    view = finder.findRequiredView(source, R.id.yc_dzxxcw, "field 'yc_dzxxcw'");
    target.yc_dzxxcw = finder.castView(view, R.id.yc_dzxxcw, "field 'yc_dzxxcw'");
    view = finder.findRequiredView(source, R.id.yc_ddxxcw, "field 'yc_ddxxcw'");
    target.yc_ddxxcw = finder.castView(view, R.id.yc_ddxxcw, "field 'yc_ddxxcw'");
    view = finder.findRequiredView(source, R.id.yc_qtyy, "field 'yc_qtyy'");
    target.yc_qtyy = finder.castView(view, R.id.yc_qtyy, "field 'yc_qtyy'");
    // The description also names method 'message' because this id both fills a field and receives
    // a click handler.
    view = finder.findRequiredView(source, R.id.yc_qianbao, "field 'yc_qianbao' and method 'message'");
    target.yc_qianbao = finder.castView(view, R.id.yc_qianbao, "field 'yc_qianbao'");
    // Each listener passes the clicked view itself to target.message, so message has to tell the
    // ten sources apart by id; the debouncing base class drops a repeated click that arrives
    // before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_lijitijiao, "field 'yc_lijitijiao' and method 'message'");
    target.yc_lijitijiao = finder.castView(view, R.id.yc_lijitijiao, "field 'yc_lijitijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // ll_all is bound as a field only; the activity later gives it a listener of its own while its
    // popup is open.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    // The eight image views from here on follow one pattern: a plain and a ...blue variant for
    // each of four slots, all sharing the message handler.
    view = finder.findRequiredView(source, R.id.yc_tuone, "field 'yc_tuone' and method 'message'");
    target.yc_tuone = finder.castView(view, R.id.yc_tuone, "field 'yc_tuone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tutwo, "field 'yc_tutwo' and method 'message'");
    target.yc_tutwo = finder.castView(view, R.id.yc_tutwo, "field 'yc_tutwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tuthree, "field 'yc_tuthree' and method 'message'");
    target.yc_tuthree = finder.castView(view, R.id.yc_tuthree, "field 'yc_tuthree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tufour, "field 'yc_tufour' and method 'message'");
    target.yc_tufour = finder.castView(view, R.id.yc_tufour, "field 'yc_tufour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tuoneblue, "field 'yc_tuoneblue' and method 'message'");
    target.yc_tuoneblue = finder.castView(view, R.id.yc_tuoneblue, "field 'yc_tuoneblue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tutwoblue, "field 'yc_tutwoblue' and method 'message'");
    target.yc_tutwoblue = finder.castView(view, R.id.yc_tutwoblue, "field 'yc_tutwoblue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tuthreeblue, "field 'yc_tuthreeblue' and method 'message'");
    target.yc_tuthreeblue = finder.castView(view, R.id.yc_tuthreeblue, "field 'yc_tuthreeblue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yc_tufourblue, "field 'yc_tufourblue' and method 'message'");
    target.yc_tufourblue = finder.castView(view, R.id.yc_tufourblue, "field 'yc_tufourblue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // The four yc_zi text views and the two views after them are bound as fields only, with no
    // listener.
    view = finder.findRequiredView(source, R.id.yc_zione, "field 'yc_zione'");
    target.yc_zione = finder.castView(view, R.id.yc_zione, "field 'yc_zione'");
    view = finder.findRequiredView(source, R.id.yc_zitwo, "field 'yc_zitwo'");
    target.yc_zitwo = finder.castView(view, R.id.yc_zitwo, "field 'yc_zitwo'");
    view = finder.findRequiredView(source, R.id.yc_zithree, "field 'yc_zithree'");
    target.yc_zithree = finder.castView(view, R.id.yc_zithree, "field 'yc_zithree'");
    view = finder.findRequiredView(source, R.id.yc_zifour, "field 'yc_zifour'");
    target.yc_zifour = finder.castView(view, R.id.yc_zifour, "field 'yc_zifour'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
  }

  /**
   * unbind sets to null exactly the 21 fields that bind assigned, so the activity drops its view
   * references; the click listeners are not removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.yc_lxbsfdr = null;
    target.yc_dzxxcw = null;
    target.yc_ddxxcw = null;
    target.yc_qtyy = null;
    target.yc_qianbao = null;
    target.yc_lijitijiao = null;
    target.ll_all = null;
    target.yc_tuone = null;
    target.yc_tutwo = null;
    target.yc_tuthree = null;
    target.yc_tufour = null;
    target.yc_tuoneblue = null;
    target.yc_tutwoblue = null;
    target.yc_tuthreeblue = null;
    target.yc_tufourblue = null;
    target.yc_zione = null;
    target.yc_zitwo = null;
    target.yc_zithree = null;
    target.yc_zifour = null;
    target.et_content = null;
    target.tv_text = null;
  }
}
