/*
 * Binds and unbinds the row views of a XiaoyuanfuwuHolder. bind looks up each annotated view by id
 * in the source and stores it in the holder field. unbind sets the same seven fields back to null.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class XiaoyuanfuwuAdapter$XiaoyuanfuwuHolder$$ViewBinder<T extends XiaoyuanfuwuAdapter.XiaoyuanfuwuHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // Each lookup is optional, so a row layout without one of these ids leaves that field null
        // instead of failing. castView casts the view to the field's declared type and uses the
        // quoted description in its error message.
        holder.dm_head = finder.castView(finder.findOptionalView(source, R.id.dm_head, null), R.id.dm_head, "field 'dm_head'");
        holder.dm_jiage = finder.castView(finder.findOptionalView(source, R.id.dm_jiage, null), R.id.dm_jiage, "field 'dm_jiage'");
        holder.dm_shijian = finder.castView(finder.findOptionalView(source, R.id.dm_shijian, null), R.id.dm_shijian,"field 'dm_shijian'");
        holder.dm_dizhione = finder.castView(finder.findOptionalView(source, R.id.dm_dizhione, null), R.id.dm_dizhione, "field 'dm_dizhione'");
        holder.dm_beizhu = finder.castView(finder.findOptionalView(source, R.id.dm_beizhu, null), R.id.dm_beizhu,"field 'dm_beizhu'");
        holder.dm_login = finder.castView(finder.findOptionalView(source, R.id.dm_login, null), R.id.dm_login, "field 'dm_login'");
        holder.dm_loginno = finder.castView(finder.findOptionalView(source, R.id.dm_loginno, null), R.id.dm_loginno, "field 'dm_loginno'");
    }

    @Override
    public void unbind(T holder) {
        // Clearing every field means a holder kept after unbinding no longer references its views.
        holder.dm_head = null;
        holder.dm_jiage = null;
        holder.dm_shijian = null;
        holder.dm_dizhione = null;
        holder.dm_beizhu = null;
        holder.dm_login = null;
        holder.dm_loginno = null;
    }
}
