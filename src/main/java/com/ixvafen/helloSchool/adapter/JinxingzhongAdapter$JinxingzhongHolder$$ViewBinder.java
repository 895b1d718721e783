/*
 * Fills the fifteen view fields of a JinxingzhongHolder from its row view and clears them again.
 * bind looks up each id with findOptionalView, so a row layout lacking an id leaves that field
 * null instead of failing. castView then gives the found view the field's declared type. unbind
 * sets every field back to null. ButterKnife.bind on the holder is what reaches bind, so the
 * holder's fields are usable only after its constructor has run that call.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class JinxingzhongAdapter$JinxingzhongHolder$$ViewBinder<T extends com.ixvafen.helloSchool.adapter.JinxingzhongAdapter.JinxingzhongHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A null result from findOptionalView passes through castView as null. The string argument
    // names the field in the error raised when a view exists but cannot be cast to the field's
    // type, for example a LinearLayout under a TextView field.
    view = finder.findOptionalView(source, R.id.jxz_jine, null);
    target.jxz_jine = finder.castView(view, R.id.jxz_jine, "field 'jxz_jine'");
    view = finder.findOptionalView(source, R.id.jxz_dizhione, null);
    target.jxz_dizhione = finder.castView(view, R.id.jxz_dizhione, "field 'jxz_dizhione'");
    view = finder.findOptionalView(source, R.id.jxz_dizhitwo, null);
    target.jxz_dizhitwo = finder.castView(view, R.id.jxz_dizhitwo, "field 'jxz_dizhitwo'");
    view = finder.findOptionalView(source, R.id.jxz_beizhu, null);
    target.jxz_beizhu = finder.castView(view, R.id.jxz_beizhu, "field 'jxz_beizhu'");
    view = finder.findOptionalView(source, R.id.jxz_time, null);
    target.jxz_time = finder.castView(view, R.id.jxz_time, "field 'jxz_time'");
    view = finder.findOptionalView(source, R.id.jxz_yinmixinxi, null);
    target.jxz_yinmixinxi = finder.castView(view, R.id.jxz_yinmixinxi, "field 'jxz_yinmixinxi'");
    view = finder.findOptionalView(source, R.id.jxz_yichang, null);
    target.jxz_yichang = finder.castView(view, R.id.jxz_yichang, "field 'jxz_yichang'");
    view = finder.findOptionalView(source, R.id.jxz_zaixianlianxi, null);
    target.jxz_zaixianlianxi = finder.castView(view, R.id.jxz_zaixianlianxi, "field 'jxz_zaixianlianxi'");
    // The layout id tv_conceal feeds the field jxz_conceal, so the names do not match. Renaming
    // either one means changing both lines here and the @Bind annotation in the holder.
    view = finder.findOptionalView(source, R.id.tv_conceal, null);
    target.jxz_conceal = finder.castView(view, R.id.tv_conceal, "field 'jxz_conceal'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.jxz_name, null);
    target.jxz_name = finder.castView(view, R.id.jxz_name, "field 'jxz_name'");
    view = finder.findOptionalView(source, R.id.jxz_tel, null);
    target.jxz_tel = finder.castView(view, R.id.jxz_tel, "field 'jxz_tel'");
    view = finder.findOptionalView(source, R.id.image1, null);
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findOptionalView(source, R.id.image2, null);
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findOptionalView(source, R.id.route, null);
    target.route = finder.castView(view, R.id.route, "field 'route'");
  }

  @Override
  public void unbind(T target) {
    // These must be the same fields that bind sets, so adding a binding above also means clearing
    // it here, or the holder keeps a reference to its old view.
    target.jxz_jine = null;
    target.jxz_dizhione = null;
    target.jxz_dizhitwo = null;
    target.jxz_beizhu = null;
    target.jxz_time = null;
    target.jxz_yinmixinxi = null;
    target.jxz_yichang = null;
    target.jxz_zaixianlianxi = null;
    target.jxz_conceal = null;
    target.tv_type = null;
    target.jxz_name = null;
    target.jxz_tel = null;
    target.image1 = null;
    target.image2 = null;
    target.route = null;
  }
}
