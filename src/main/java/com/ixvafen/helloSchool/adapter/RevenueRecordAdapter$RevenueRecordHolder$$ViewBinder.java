/*
 * Fills the four TextView fields of a RevenueRecordHolder from its row view in bind, looking each
 * one up by id, and sets all four back to null in unbind.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class RevenueRecordAdapter$RevenueRecordHolder$$ViewBinder<T extends RevenueRecordAdapter.RevenueRecordHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is optional, so if the layout lacks this id the field is left null instead
        // of raising an error; castView then casts the view to the field's TextView type.
        target.sy_bianhao = finder.castView(finder.findOptionalView(source, R.id.sy_bianhao, null), R.id.sy_bianhao, "field 'sy_bianhao'");
        target.sy_shijian = finder.castView(finder.findOptionalView(source, R.id.sy_shijian, null), R.id.sy_shijian, "field 'sy_shijian'");
        target.sy_biaoti1 = finder.castView(finder.findOptionalView(source, R.id.sy_biaoti1, null), R.id.sy_biaoti1, "field 'sy_biaoti1'");
        target.sy_jinejia = finder.castView(finder.findOptionalView(source, R.id.sy_jinejia, null), R.id.sy_jinejia, "field 'sy_jinejia'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind, so the holder stops referring to the row's views after
        // unbinding.
        target.sy_bianhao = null;
        target.sy_shijian = null;
        target.sy_biaoti1 = null;
        target.sy_jinejia = null;
    }
}
