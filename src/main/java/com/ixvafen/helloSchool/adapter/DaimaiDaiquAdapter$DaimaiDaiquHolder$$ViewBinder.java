/*
 * Binds the row views of a DaimaiDaiquAdapter holder to its fields and clears them again. bind
 * looks up each of the eight ids in source, casts the found view to its field's type and stores it
 * on the target. unbind sets every one of those fields back to null.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class DaimaiDaiquAdapter$DaimaiDaiquHolder$$ViewBinder<T extends DaimaiDaiquAdapter.DaimaiDaiquHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The lookup is optional, so an id absent from the layout leaves its field null instead of
        // failing; this matches the @Nullable marks on the holder's fields.
        view = finder.findOptionalView(source, R.id.dm_head, null);
        target.dm_head = finder.castView(view, R.id.dm_head, "field 'dm_head'");
        view = finder.findOptionalView(source, R.id.dm_jiage, null);
        target.dm_jiage = finder.castView(view, R.id.dm_jiage, "field 'dm_jiage'");
        view = finder.findOptionalView(source, R.id.dm_shijian, null);
        target.dm_shijian = finder.castView(view, R.id.dm_shijian, "field 'dm_shijian'");
        view = finder.findOptionalView(source, R.id.dm_dizhione, null);
        target.dm_dizhione = finder.castView(view, R.id.dm_dizhione, "field 'dm_dizhione'");
        view = finder.findOptionalView(source, R.id.dm_dizhitwo, null);
        target.dm_dizhitwo = finder.castView(view, R.id.dm_dizhitwo, "field 'dm_dizhitwo'");
        view = finder.findOptionalView(source, R.id.dm_beizhu, null);
        target.dm_beizhu = finder.castView(view, R.id.dm_beizhu, "field 'dm_beizhu'");
        view = finder.findOptionalView(source, R.id.dm_login, null);
        target.dm_login = finder.castView(view, R.id.dm_login, "field 'dm_login'");
        view = finder.findOptionalView(source, R.id.dm_loginno, null);
        target.dm_loginno = finder.castView(view, R.id.dm_loginno, "field 'dm_loginno'");
    }

    /**
     * Dropping the references lets the row views be released; bind must run again before these
     * fields are used.
     */
    @Override
    public void unbind(T target) {
        target.dm_head = null;
        target.dm_jiage = null;
        target.dm_shijian = null;
        target.dm_dizhione = null;
        target.dm_dizhitwo = null;
        target.dm_beizhu = null;
        target.dm_login = null;
        target.dm_loginno = null;
    }
}
