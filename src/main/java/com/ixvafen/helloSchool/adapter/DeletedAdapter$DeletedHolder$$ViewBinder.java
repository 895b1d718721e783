/*
 * Wires the views of one cancelled-order row into a DeletedHolder for ButterKnife, and clears them
 * again. bind looks up fourteen view ids in the row and casts each one to its field's type, and
 * unbind nulls the same fourteen fields. Each lookup is optional, so an id the layout lacks leaves
 * its field null, which matches the holder's @Nullable fields.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class DeletedAdapter$DeletedHolder$$ViewBinder<T extends DeletedAdapter.DeletedHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With a null description, a missing id yields null rather than an error, and castView passes
    // that null through unchanged.
    view = finder.findOptionalView(source, R.id.dlq_jine, null);
    target.dlq_jine = finder.castView(view, R.id.dlq_jine, "field 'dlq_jine'");
    view = finder.findOptionalView(source, R.id.dlq_dizhione, null);
    target.dlq_dizhione = finder.castView(view, R.id.dlq_dizhione, "field 'dlq_dizhione'");
    view = finder.findOptionalView(source, R.id.dlq_dizhitwo, null);
    target.dlq_dizhitwo = finder.castView(view, R.id.dlq_dizhitwo, "field 'dlq_dizhitwo'");
    view = finder.findOptionalView(source, R.id.dlq_beizhu, null);
    target.dlq_beizhu = finder.castView(view, R.id.dlq_beizhu, "field 'dlq_beizhu'");
    view = finder.findOptionalView(source, R.id.dlq_time, null);
    target.dlq_time = finder.castView(view, R.id.dlq_time, "field 'dlq_time'");
    view = finder.findOptionalView(source, R.id.dlq_delete, null);
    target.dlq_delete = finder.castView(view, R.id.dlq_delete, "field 'dlq_delete'");
    view = finder.findOptionalView(source, R.id.dlq_bianji, null);
    target.dlq_bianji = finder.castView(view, R.id.dlq_bianji, "field 'dlq_bianji'");
    view = finder.findOptionalView(source, R.id.dlq_yinmixinxi, null);
    target.dlq_yinmixinxi = finder.castView(view, R.id.dlq_yinmixinxi, "field 'dlq_yinmixinxi'");
    view = finder.findOptionalView(source, R.id.tv_conceal, null);
    target.tv_conceal = finder.castView(view, R.id.tv_conceal, "field 'tv_conceal'");
    view = finder.findOptionalView(source, R.id.tv_type, null);
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findOptionalView(source, R.id.tv_status, null);
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findOptionalView(source, R.id.image1, null);
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findOptionalView(source, R.id.image2, null);
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findOptionalView(source, R.id.route, null);
    target.route = finder.castView(view, R.id.route, "field 'route'");
  }

  /**
   * The field list must match bind's exactly. Any field left out here would still reference its
   * view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.dlq_jine = null;
    target.dlq_dizhione = null;
    target.dlq_dizhitwo = null;
    target.dlq_beizhu = null;
    target.dlq_time = null;
    target.dlq_delete = null;
    target.dlq_bianji = null;
    target.dlq_yinmixinxi = null;
    target.tv_conceal = null;
    target.tv_type = null;
    target.tv_status = null;
    target.image1 = null;
    target.image2 = null;
    target.route = null;
  }
}
