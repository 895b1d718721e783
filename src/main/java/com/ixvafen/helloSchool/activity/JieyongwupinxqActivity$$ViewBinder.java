/*
 * Binds thirteen views of a JieyongwupinxqActivity to its fields by id, casting each view to the
 * field's declared type. Five of those views get debouncing click listeners that all call the
 * target's message method: one_yichangshenbao, one_fanhui, one_tel, one_querenwancheng and
 * one_zaixianlianxi. The target then tells the clicks apart by view id. unbind nulls all thirteen
 * fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class JieyongwupinxqActivity$$ViewBinder<T extends JieyongwupinxqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error raised for a missing view
    // says which bindings depend on it.
    view = finder.findRequiredView(source, R.id.one_yichangshenbao, "field 'one_yichangshenbao' and method 'message'");
    target.one_yichangshenbao = finder.castView(view, R.id.one_yichangshenbao, "field 'one_yichangshenbao'");
    // DebouncingOnClickListener ignores a further click until the first one's handling has been
    // reset on the main thread, so a fast double tap reaches message once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Like the other clickable views, one_fanhui shares the single message handler, which switches
    // on the clicked view's id.
    view = finder.findRequiredView(source, R.id.one_fanhui, "field 'one_fanhui' and method 'message'");
    target.one_fanhui = finder.castView(view, R.id.one_fanhui, "field 'one_fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_nicheng, "field 'one_nicheng'");
    target.one_nicheng = finder.castView(view, R.id.one_nicheng, "field 'one_nicheng'");
    view = finder.findRequiredView(source, R.id.one_touxiang, "field 'one_touxiang'");
    target.one_touxiang = finder.castView(view, R.id.one_touxiang, "field 'one_touxiang'");
    // The layout id is tv_conceal while the field is conceal, so both names must be kept in step
    // if either is renamed.
    view = finder.findRequiredView(source, R.id.tv_conceal, "field 'conceal'");
    target.conceal = finder.castView(view, R.id.tv_conceal, "field 'conceal'");
    view = finder.findRequiredView(source, R.id.one_beizhu, "field 'one_beizhu'");
    target.one_beizhu = finder.castView(view, R.id.one_beizhu, "field 'one_beizhu'");
    // one_tel is a LinearLayout row, not a TextView; the number it dials comes from the activity's
    // tel field, not from this view.
    view = finder.findRequiredView(source, R.id.one_tel, "field 'one_tel' and method 'message'");
    target.one_tel = finder.castView(view, R.id.one_tel, "field 'one_tel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_dizhione, "field 'one_dizhione'");
    target.one_dizhione = finder.castView(view, R.id.one_dizhione, "field 'one_dizhione'");
    view = finder.findRequiredView(source, R.id.one_dizhitwo, "field 'one_dizhitwo'");
    target.one_dizhitwo = finder.castView(view, R.id.one_dizhitwo, "field 'one_dizhitwo'");
    view = finder.findRequiredView(source, R.id.one_jiage, "field 'one_jiage'");
    target.one_jiage = finder.castView(view, R.id.one_jiage, "field 'one_jiage'");
    view = finder.findRequiredView(source, R.id.one_querenwancheng, "field 'one_querenwancheng' and method 'message'");
    target.one_querenwancheng = finder.castView(view, R.id.one_querenwancheng, "field 'one_querenwancheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_zaixianlianxi, "field 'one_zaixianlianxi' and method 'message'");
    target.one_zaixianlianxi = finder.castView(view, R.id.one_zaixianlianxi, "field 'one_zaixianlianxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_shijian, "field 'one_shijian'");
    target.one_shijian = finder.castView(view, R.id.one_shijian, "field 'one_shijian'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.one_yichangshenbao = null;
    target.one_fanhui = null;
    target.one_nicheng = null;
    target.one_touxiang = null;
    target.conceal = null;
    target.one_beizhu = null;
    target.one_tel = null;
    target.one_dizhione = null;
    target.one_dizhitwo = null;
    target.one_jiage = null;
    target.one_querenwancheng = null;
    target.one_zaixianlianxi = null;
    target.one_shijian = null;
  }
}
