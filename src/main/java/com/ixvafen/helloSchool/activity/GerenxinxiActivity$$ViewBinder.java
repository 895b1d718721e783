/*
 * Connects the personal-info layout to GerenxinxiActivity. bind finds sixteen required views by id
 * and stores each in the target field of the same name. Five of them (gr_touxiang, gr_tel, gr_sex,
 * gr_nicheng, gr_qurenzheng) also get a debouncing click listener that forwards to
 * target.message(v), which switches on the view id. unbind nulls all sixteen fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class GerenxinxiActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.GerenxinxiActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused: each step finds a view, then casts it, and any listener is
    // attached before the variable moves on to the next id.
    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // would stay unbound; findRequiredView throws in that case.
    view = finder.findRequiredView(source, R.id.gr_touxiang, "field 'gr_touxiang' and method 'message'");
    // castView casts to the field's declared type, so a layout view of another type fails here
    // rather than later.
    target.gr_touxiang = finder.castView(view, R.id.gr_touxiang, "field 'gr_touxiang'");
    // Rapid repeat taps are collapsed into one message call by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gr_tel, "field 'gr_tel' and method 'message'");
    target.gr_tel = finder.castView(view, R.id.gr_tel, "field 'gr_tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gr_sex, "field 'gr_sex' and method 'message'");
    target.gr_sex = finder.castView(view, R.id.gr_sex, "field 'gr_sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.message(v);
      }
    });
    // tv_sex only displays a value and gets no listener; the sex popup and model() write into it.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.gr_nicheng, "field 'gr_nicheng' and method 'message'");
    target.gr_nicheng = finder.castView(view, R.id.gr_nicheng, "field 'gr_nicheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gr_qurenzheng, "field 'gr_qurenzheng' and method 'message'");
    target.gr_qurenzheng = finder.castView(view, R.id.gr_qurenzheng, "field 'gr_qurenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.message(v);
      }
    });
    // no and had are the two panels that model() shows or hides according to the confirm state.
    view = finder.findRequiredView(source, R.id.no, "field 'no'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view = finder.findRequiredView(source, R.id.had, "field 'had'");
    target.had = finder.castView(view, R.id.had, "field 'had'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name'");
    target.iv_name = finder.castView(view, R.id.iv_name, "field 'iv_name'");
    // The remaining text views take no clicks and are filled only by model().
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'");
    target.tv_tel = finder.castView(view, R.id.tv_tel, "field 'tv_tel'");
    view = finder.findRequiredView(source, R.id.tv_truename, "field 'tv_truename'");
    target.tv_truename = finder.castView(view, R.id.tv_truename, "field 'tv_truename'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'");
    target.tv_idcard = finder.castView(view, R.id.tv_idcard, "field 'tv_idcard'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tv_school'");
    target.tv_school = finder.castView(view, R.id.tv_school, "field 'tv_school'");
    view = finder.findRequiredView(source, R.id.tv_schoolclass, "field 'tv_schoolclass'");
    target.tv_schoolclass = finder.castView(view, R.id.tv_schoolclass, "field 'tv_schoolclass'");
    view = finder.findRequiredView(source, R.id.tv_studentid, "field 'tv_studentid'");
    target.tv_studentid = finder.castView(view, R.id.tv_studentid, "field 'tv_studentid'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay attached to their
    // views.
    target.gr_touxiang = null;
    target.gr_tel = null;
    target.gr_sex = null;
    target.tv_sex = null;
    target.gr_nicheng = null;
    target.gr_qurenzheng = null;
    target.no = null;
    target.had = null;
    target.iv_name = null;
    target.tv_tel = null;
    target.tv_truename = null;
    target.tv_idcard = null;
    target.tv_school = null;
    target.tv_schoolclass = null;
    target.tv_studentid = null;
    target.tv_message = null;
  }
}
