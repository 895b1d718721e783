/*
 * Fills the eight view fields of a JieyongwupinAdapter row holder from the row's views and clears
 * them again. ButterKnife.bind in the holder's constructor reaches bind, and unbind drops the
 * references.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class JieyongwupinAdapter$JieyongwupinHolder$$ViewBinder<T extends JieyongwupinAdapter.JieyongwupinHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up as an optional view, so a layout without it leaves the matching
    // @Nullable field null instead of failing. castView then casts the view to the field's
    // declared type.
    target.dm_head = finder.castView(finder.findOptionalView(source, R.id.dm_head, null), R.id.dm_head, "field 'dm_head'");
    target.dm_jiage = finder.castView(finder.findOptionalView(source, R.id.dm_jiage, null), R.id.dm_jiage, "field 'dm_jiage'");
    target.dm_shijian = finder.castView(finder.findOptionalView(source, R.id.dm_shijian, null), R.id.dm_shijian, "field 'dm_shijian'");
    target.dm_dizhione = finder.castView(finder.findOptionalView(source, R.id.dm_dizhione, null), R.id.dm_dizhione, "field 'dm_dizhione'");
    target.dm_dizhitwo = finder.castView(finder.findOptionalView(source, R.id.dm_dizhitwo, null), R.id.dm_dizhitwo, "field 'dm_dizhitwo'");
    target.dm_beizhu = finder.castView(finder.findOptionalView(source, R.id.dm_beizhu, null), R.id.dm_beizhu, "field 'dm_beizhu'");
    target.dm_login = finder.castView(finder.findOptionalView(source, R.id.dm_login, null), R.id.dm_login, "field 'dm_login'");
    target.dm_loginno = finder.castView(finder.findOptionalView(source, R.id.dm_loginno, null), R.id.dm_loginno, "field 'dm_loginno'");
  }

  @Override
  public void unbind(T target) {
    // Resets every field bound above so the holder stops referring to the row's views.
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
