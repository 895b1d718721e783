/*
 * Connects ZaixianzhifuActivity to its layout. bind looks up each view by id in source, casts it
 * into the matching field of target, and gives zf_yue, zf_weixin, zf_zhifubao and tv_pay a click
 * listener that forwards the clicked view to target.message. unbind clears the same seventeen
 * fields, so the activity stops holding the views. bind must run before any of these fields is
 * read, and every field is null again after unbind.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

public class ZaixianzhifuActivity$$ViewBinder<T extends ZaixianzhifuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused: each block reassigns it, so a listener must be attached before
    // the next findRequiredView call replaces it.
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so a
    // layout lacking any of these ids stops binding at that point. The text names both the field
    // and the click method that depend on the view.
    view = finder.findRequiredView(source, R.id.zf_yue, "field 'zf_yue' and method 'message'");
    target.zf_yue = finder.castView(view, R.id.zf_yue, "field 'zf_yue'");
    // The debouncing listener drops a click that follows another in quick succession, so fast
    // repeat taps are not passed to message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zf_weixin, "field 'zf_weixin' and method 'message'");
    target.zf_weixin = finder.castView(view, R.id.zf_weixin, "field 'zf_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zf_zhifubao, "field 'zf_zhifubao' and method 'message'");
    target.zf_zhifubao = finder.castView(view, R.id.zf_zhifubao, "field 'zf_zhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // From here views are only stored in fields, with no listener, except tv_pay below.
    view = finder.findRequiredView(source, R.id.ll_firstorder, "field 'll_firstorder'");
    target.ll_firstorder = finder.castView(view, R.id.ll_firstorder, "field 'll_firstorder'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.zf_ye, "field 'zf_ye'");
    target.zf_ye = finder.castView(view, R.id.zf_ye, "field 'zf_ye'");
    view = finder.findRequiredView(source, R.id.zf_wx, "field 'zf_wx'");
    target.zf_wx = finder.castView(view, R.id.zf_wx, "field 'zf_wx'");
    view = finder.findRequiredView(source, R.id.zf_zfb, "field 'zf_zfb'");
    target.zf_zfb = finder.castView(view, R.id.zf_zfb, "field 'zf_zfb'");
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tv_ordernum'");
    target.tv_ordernum = finder.castView(view, R.id.tv_ordernum, "field 'tv_ordernum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_firstorder, "field 'tv_firstorder'");
    target.tv_firstorder = finder.castView(view, R.id.tv_firstorder, "field 'tv_firstorder'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'");
    target.tv_yue = finder.castView(view, R.id.tv_yue, "field 'tv_yue'");
    // tv_pay is the only view outside the three method rows that triggers message, which treats it
    // as the pay action.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'message'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
    target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field bound above means the activity no longer references the views; any field
    // read after this is null.
    target.zf_yue = null;
    target.zf_weixin = null;
    target.zf_zhifubao = null;
    target.ll_firstorder = null;
    target.ll_all = null;
    target.zf_ye = null;
    target.zf_wx = null;
    target.zf_zfb = null;
    target.tv_ordernum = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_price = null;
    target.tv_firstorder = null;
    target.tv_total = null;
    target.tv_yue = null;
    target.tv_pay = null;
    target.tv_head = null;
  }
}
