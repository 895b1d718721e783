/*
 * Fills the thirteen view fields of an UnclaimedHolder from a row view in bind, and clears them in
 * unbind. Each lookup is optional, so a row layout missing an id leaves that field null instead of
 * raising an error. Nine fields are TextViews, dlq_yinmixinxi and image2 are LinearLayouts, and
 * image1 and route are ImageViews. castView casts each view to its field's type.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class UnclaimedAdapter$UnclaimedHolder$$ViewBinder<T extends UnclaimedAdapter.UnclaimedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.dlq_jine = finder.castView(finder.findOptionalView(source, R.id.dlq_jine, null), R.id.dlq_jine, "field 'dlq_jine'");
        target.dlq_dizhione = finder.castView(finder.findOptionalView(source, R.id.dlq_dizhione, null), R.id.dlq_dizhione, "field 'dlq_dizhione'");
        target.dlq_dizhitwo = finder.castView(finder.findOptionalView(source, R.id.dlq_dizhitwo, null), R.id.dlq_dizhitwo, "field 'dlq_dizhitwo'");
        target.dlq_beizhu = finder.castView(finder.findOptionalView(source, R.id.dlq_beizhu, null), R.id.dlq_beizhu, "field 'dlq_beizhu'");
        target.dlq_time = finder.castView(finder.findOptionalView(source, R.id.dlq_time, null), R.id.dlq_time, "field 'dlq_time'");
        target.dlq_delete = finder.castView(finder.findOptionalView(source, R.id.dlq_delete, null), R.id.dlq_delete, "field 'dlq_delete'");
        target.dlq_bianji = finder.castView(finder.findOptionalView(source, R.id.dlq_bianji, null), R.id.dlq_bianji, "field 'dlq_bianji'");
        // dlq_yinmixinxi is cast to LinearLayout because castView casts to whatever type the
        // holder field declares; a view of another type under this id fails here with a cast
        // error.
        target.dlq_yinmixinxi = finder.castView(finder.findOptionalView(source, R.id.dlq_yinmixinxi, null), R.id.dlq_yinmixinxi, "field 'dlq_yinmixinxi'");
        target.tv_conceal = finder.castView(finder.findOptionalView(source, R.id.tv_conceal, null), R.id.tv_conceal, "field 'tv_conceal'");
        target.tv_type = finder.castView(finder.findOptionalView(source, R.id.tv_type, null), R.id.tv_type, "field 'tv_type'");
        target.image1 = finder.castView(finder.findOptionalView(source, R.id.image1, null), R.id.image1, "field 'image1'");
        // image2 is cast to LinearLayout, not ImageView; onBindViewHolder shows or hides it
        // together with route.
        target.image2 = finder.castView(finder.findOptionalView(source, R.id.image2, null), R.id.image2, "field 'image2'");
        target.route = finder.castView(finder.findOptionalView(source, R.id.route, null), R.id.route, "field 'route'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all thirteen fields set in bind, so the holder drops its references to the row's
        // views.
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
        target.image1 = null;
        target.image2 = null;
        target.route = null;
    }
}
