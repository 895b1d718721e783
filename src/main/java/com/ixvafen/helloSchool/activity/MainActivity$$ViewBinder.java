/*
 * Connects MainActivity's annotated fields to the views in its layout and routes taps to its tab
 * method. bind looks up each view by id through the finder, casts it to the field's type and
 * stores it on the target. The four containers marked for clicks also get a listener that forwards
 * the tapped view to tab. unbind clears the same nine fields that bind fills, so it belongs after
 * bind.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so each listener
    // is attached before the next lookup overwrites it.
    View view;
    // findRequiredView fails if the id is absent from the layout, and the text passed here is what
    // its error message names.
    view = finder.findRequiredView(source, R.id.m_shouye, "field 'm_shouye' and method 'tab'");
    target.m_shouye = finder.castView(view, R.id.m_shouye, "field 'm_shouye'");
    // The debouncing listener ignores a tap that arrives right after one it has just handled, so a
    // quick double tap does not run tab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    target.m_shouyetu = finder.castView(finder.findRequiredView(source, R.id.m_shouyetu, "field 'm_shouyetu'"), R.id.m_shouyetu, "field 'm_shouyetu'");
    target.m_shouyezi = finder.castView(finder.findRequiredView(source, R.id.m_shouyezi, "field 'm_shouyezi'"), R.id.m_shouyezi, "field 'm_shouyezi'");
    view = finder.findRequiredView(source, R.id.m_fadan, "field 'm_fadan' and method 'tab'");
    target.m_fadan = finder.castView(view, R.id.m_fadan, "field 'm_fadan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fadantu, "field 'm_fadantu' and method 'tab'");
    target.m_fadantu = finder.castView(view, R.id.m_fadantu, "field 'm_fadantu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    target.m_fadanzi = finder.castView(finder.findRequiredView(source, R.id.m_fadanzi, "field 'm_fadanzi'"), R.id.m_fadanzi, "field 'm_fadanzi'");
    view = finder.findRequiredView(source, R.id.m_wode, "field 'm_wode' and method 'tab'");
    target.m_wode = finder.castView(view, R.id.m_wode, "field 'm_wode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tab(clicked);
      }
    });
    target.m_wodetu = finder.castView(finder.findRequiredView(source, R.id.m_wodetu, "field 'm_wodetu'"), R.id.m_wodetu, "field 'm_wodetu'");
    target.m_wodezi = finder.castView(finder.findRequiredView(source, R.id.m_wodezi, "field 'm_wodezi'"), R.id.m_wodezi, "field 'm_wodezi'");
  }

  @Override
  public void unbind(T target) {
    target.m_shouye = null;
    target.m_shouyetu = null;
    target.m_shouyezi = null;
    target.m_fadan = null;
    target.m_fadantu = null;
    target.m_fadanzi = null;
    target.m_wode = null;
    target.m_wodetu = null;
    target.m_wodezi = null;
  }
}
