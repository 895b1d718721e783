/*
 * Connects ImageHolder's three view fields to the hmd_touxiang, hmd_name and hmd_quxiao ids under
 * source, and clears them on unbind. These are the same ids the blacklist row binds, and each
 * lookup is optional, so a missing id leaves its field null.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;

public class ImageAdapter$ImageHolder$$ViewBinder<T extends ImageAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.hmd_touxiang, null);
    target.hmd_touxiang = finder.castView(view, R.id.hmd_touxiang, "field 'hmd_touxiang'");
    view = finder.findOptionalView(source, R.id.hmd_name, null);
    target.hmd_name = finder.castView(view, R.id.hmd_name, "field 'hmd_name'");
    view = finder.findOptionalView(source, R.id.hmd_quxiao, null);
    target.hmd_quxiao = finder.castView(view, R.id.hmd_quxiao, "field 'hmd_quxiao'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the holder be kept without its views.
    target.hmd_touxiang = null;
    target.hmd_name = null;
    target.hmd_quxiao = null;
  }
}
