/*
 * Binds the nine views of a wupinjiaoyiHolder from its row layout by resource id, and clears them
 * again on unbind. bind must run before the holder reads its fields. unbind should run before the
 * row is dropped so no view stays referenced.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class WupinjiaoyiAdapter$wupinjiaoyiHolder$$ViewBinder<T extends WupinjiaoyiAdapter.wupinjiaoyiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findOptionalView(source, R.id.giPics, null);
    target.giPics = finder.castView(view, R.id.giPics, "field 'giPics'");
  }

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
    target.giPics = null;
  }
}
