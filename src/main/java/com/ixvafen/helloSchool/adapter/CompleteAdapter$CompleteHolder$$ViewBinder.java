/*
 * Copies the views of one completed-posting row into a CompleteAdapter.CompleteHolder's fields and
 * clears them again. bind looks up each of twelve ids in the row view passed as source, casts each
 * hit to the type of the field of the same name and stores it. unbind sets the same twelve fields
 * back to null, so bind must run before the holder reads them.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class CompleteAdapter$CompleteHolder$$ViewBinder<T extends CompleteAdapter.CompleteHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView does not throw when an id is absent from the row layout, so a layout
    // without one of these views leaves that field null, which the @Nullable annotations on the
    // holder fields allow.
    view = finder.findOptionalView(source, R.id.wc_jine, null);
    // castView converts the found view to the field's declared type, for example TextView here and
    // LinearLayout for wc_yinmixinxi; the quoted text names the field in the error raised if the
    // view has another type.
    target.wc_jine = finder.castView(view, R.id.wc_jine, "field 'wc_jine'");
    view = finder.findOptionalView(source, R.id.wc_dizhione, null);
    target.wc_dizhione = finder.castView(view, R.id.wc_dizhione, "field 'wc_dizhione'");
    view = finder.findOptionalView(source, R.id.wc_dizhitwo, null);
    target.wc_dizhitwo = finder.castView(view, R.id.wc_dizhitwo, "field 'wc_dizhitwo'");
    view = finder.findOptionalView(source, R.id.wc_beizhu, null);
    target.wc_beizhu = finder.castView(view, R.id.wc_beizhu, "field 'wc_beizhu'");
    view = finder.findOptionalView(source, R.id.wc_yinmixinxi, null);
    target.wc_yinmixinxi = finder.castView(view, R.id.wc_yinmixinxi, "field 'wc_yinmixinxi'");
    view = finder.findOptionalView(source, R.id.tv_conceal, null);
    target.tv_conceal = finder.castView(view, R.id.tv_conceal, "field 'tv_conceal'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_black, null);
    target.tv_black = finder.castView(view, R.id.tv_black, "field 'tv_black'");
    view = finder.findOptionalView(source, R.id.wc_name, null);
    target.wc_name = finder.castView(view, R.id.wc_name, "field 'wc_name'");
    view = finder.findOptionalView(source, R.id.image1, null);
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findOptionalView(source, R.id.image2, null);
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findOptionalView(source, R.id.route, null);
    target.route = finder.castView(view, R.id.route, "field 'route'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so after unbind the holder keeps no reference to
    // the row's views.
    target.wc_jine = null;
    target.wc_dizhione = null;
    target.wc_dizhitwo = null;
    target.wc_beizhu = null;
    target.wc_yinmixinxi = null;
    target.tv_conceal = null;
    target.tv_type = null;
    target.tv_black = null;
    target.wc_name = null;
    target.image1 = null;
    target.image2 = null;
    target.route = null;
  }
}
