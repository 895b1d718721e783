/*
 * Fills the view fields of an AbnormalAdapter.AbnormalHolder from a row layout, and clears them
 * again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor reaches bind, with
 * the item view as the source. Each of the eleven fields is looked up by its matching R.id as an
 * optional view, so an id the layout lacks leaves that field null instead of failing. The view
 * found is then cast to the field's declared type.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class AbnormalAdapter$AbnormalHolder$$ViewBinder<T extends AbnormalAdapter.AbnormalHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each pair of lines below finds a view
    // and then casts it.
    View view;
    view = finder.findOptionalView(source, R.id.yc_jine, null);
    // castView casts to the type of the field being assigned. The quoted text names that field in
    // the error raised when the layout holds a view of another type, for example if image2 were
    // not a LinearLayout.
    target.yc_jine = finder.castView(view, R.id.yc_jine, "field 'yc_jine'");
    view = finder.findOptionalView(source, R.id.yc_dizhione, null);
    target.yc_dizhione = finder.castView(view, R.id.yc_dizhione, "field 'yc_dizhione'");
    view = finder.findOptionalView(source, R.id.yc_dizhitwo, null);
    target.yc_dizhitwo = finder.castView(view, R.id.yc_dizhitwo, "field 'yc_dizhitwo'");
    view = finder.findOptionalView(source, R.id.yc_beizhu, null);
    target.yc_beizhu = finder.castView(view, R.id.yc_beizhu, "field 'yc_beizhu'");
    view = finder.findOptionalView(source, R.id.yc_yinmixinxi, null);
    target.yc_yinmixinxi = finder.castView(view, R.id.yc_yinmixinxi, "field 'yc_yinmixinxi'");
    view = finder.findOptionalView(source, R.id.yc_tishi, null);
    target.yc_tishi = finder.castView(view, R.id.yc_tishi, "field 'yc_tishi'");
    view = finder.findOptionalView(source, R.id.tv_conceal, null);
    target.tv_conceal = finder.castView(view, R.id.tv_conceal, "field 'tv_conceal'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.image1, null);
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findOptionalView(source, R.id.image2, null);
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findOptionalView(source, R.id.route, null);
    target.route = finder.castView(view, R.id.route, "field 'route'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled, so the holder keeps no references to the row's views
    // after unbinding.
    target.yc_jine = null;
    target.yc_dizhione = null;
    target.yc_dizhitwo = null;
    target.yc_beizhu = null;
    target.yc_yinmixinxi = null;
    target.yc_tishi = null;
    target.tv_conceal = null;
    target.tv_type = null;
    target.image1 = null;
    target.image2 = null;
    target.route = null;
  }
}
