/*
 * Connects the thirteen annotated view fields of DdCompleteAdapter's row holder to the views of an
 * inflated row, and later clears them. ButterKnife.bind in the holder's constructor leads here.
 * bind looks up each id in the source and casts the view to the field's type, and unbind nulls the
 * same fields. The ids and types must stay in step with the holder's @Bind fields, or the cast
 * fails while binding.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class DdCompleteAdapter$DdCompleteHolder$$ViewBinder<T extends DdCompleteAdapter.DdCompleteHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findOptionalView return null, so that field stays null and binding goes
    // on. This is why every holder field is @Nullable.
    view = finder.findOptionalView(source, R.id.dd_name, null);
    // castView narrows the View to the field's type. The quoted name is used only in the error
    // raised when the types do not match.
    target.dd_name = finder.castView(view, R.id.dd_name, "field 'dd_name'");
    view = finder.findOptionalView(source, R.id.dd_jine, null);
    target.dd_jine = finder.castView(view, R.id.dd_jine, "field 'dd_jine'");
    view = finder.findOptionalView(source, R.id.dd_dizhione, null);
    target.dd_dizhione = finder.castView(view, R.id.dd_dizhione, "field 'dd_dizhione'");
    view = finder.findOptionalView(source, R.id.dd_dizhitwo, null);
    target.dd_dizhitwo = finder.castView(view, R.id.dd_dizhitwo, "field 'dd_dizhitwo'");
    view = finder.findOptionalView(source, R.id.dd_beizhu, null);
    target.dd_beizhu = finder.castView(view, R.id.dd_beizhu, "field 'dd_beizhu'");
    view = finder.findOptionalView(source, R.id.dd_head, null);
    target.dd_head = finder.castView(view, R.id.dd_head, "field 'dd_head'");
    view = finder.findOptionalView(source, R.id.image1, null);
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findOptionalView(source, R.id.image2, null);
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findOptionalView(source, R.id.route, null);
    target.route = finder.castView(view, R.id.route, "field 'route'");
    view = finder.findOptionalView(source, R.id.dd_yinmixinxi, null);
    target.dd_yinmixinxi = finder.castView(view, R.id.dd_yinmixinxi, "field 'dd_yinmixinxi'");
    view = finder.findOptionalView(source, R.id.dd_tel, null);
    target.dd_tel = finder.castView(view, R.id.dd_tel, "field 'dd_tel'");
    view = finder.findOptionalView(source, R.id.dd_touxiang, null);
    target.dd_touxiang = finder.castView(view, R.id.dd_touxiang, "field 'dd_touxiang'");
    view = finder.findOptionalView(source, R.id.tv_conceal, null);
    target.tv_conceal = finder.castView(view, R.id.tv_conceal, "field 'tv_conceal'");
  }

  @Override
  public void unbind(T target) {
    // These lines clear exactly the fields bind assigned, and the two lists must be edited
    // together.
    target.dd_name = null;
    target.dd_jine = null;
    target.dd_dizhione = null;
    target.dd_dizhitwo = null;
    target.dd_beizhu = null;
    target.dd_head = null;
    target.image1 = null;
    target.image2 = null;
    target.route = null;
    target.dd_yinmixinxi = null;
    target.dd_tel = null;
    target.dd_touxiang = null;
    target.tv_conceal = null;
  }
}
