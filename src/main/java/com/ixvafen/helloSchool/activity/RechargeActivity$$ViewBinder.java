/*
 * Connects RechargeActivity's view fields and its single click handler to the inflated layout.
 * bind looks up each required view by id in source through the Finder, casts it to the field's
 * declared type and stores it on the target. Nine of those views also get a debounced click
 * listener that forwards to target.message, so one switch in the activity handles every tap.
 * unbind sets the same 21 fields back to null. bind must run once the layout exists and before the
 * activity reads any of these fields.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * T is bounded by RechargeActivity so the binder can assign the fields and call message directly;
 * for that reason those members can't be private in the activity.
 */
public class RechargeActivity$$ViewBinder<T extends com.ixvafen.helloSchool.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every control that is both a field and a click source, so a single lookup
    // serves both the cast and the listener registration.
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent
    // from source, so a layout missing any of these ids stops binding at that point instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.cz_jineone, "field 'cz_jineone' and method 'message'");
    target.cz_jineone = finder.castView(view, R.id.cz_jineone, "field 'cz_jineone'");
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a rapid double tap on an amount tile or the pay button reaches message
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    // The fu and shu views of each tile only show state and get no listener; castView fails if the
    // found view is not a TextView as the field declares.
    target.cz_jineonefu = finder.castView(finder.findRequiredView(source, R.id.cz_jineonefu, "field 'cz_jineonefu'"), R.id.cz_jineonefu, "field 'cz_jineonefu'");
    target.cz_jineoneshu = finder.castView(finder.findRequiredView(source, R.id.cz_jineoneshu, "field 'cz_jineoneshu'"), R.id.cz_jineoneshu, "field 'cz_jineoneshu'");
    view = finder.findRequiredView(source, R.id.cz_jinetwo, "field 'cz_jinetwo' and method 'message'");
    target.cz_jinetwo = finder.castView(view, R.id.cz_jinetwo, "field 'cz_jinetwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    target.cz_jinetwofu = finder.castView(finder.findRequiredView(source, R.id.cz_jinetwofu, "field 'cz_jinetwofu'"), R.id.cz_jinetwofu, "field 'cz_jinetwofu'");
    target.cz_jinetwoshu = finder.castView(finder.findRequiredView(source, R.id.cz_jinetwoshu, "field 'cz_jinetwoshu'"), R.id.cz_jinetwoshu, "field 'cz_jinetwoshu'");
    view = finder.findRequiredView(source, R.id.cz_jinethree, "field 'cz_jinethree' and method 'message'");
    target.cz_jinethree = finder.castView(view, R.id.cz_jinethree, "field 'cz_jinethree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    target.cz_jinethreefu = finder.castView(finder.findRequiredView(source, R.id.cz_jinethreefu, "field 'cz_jinethreefu'"), R.id.cz_jinethreefu, "field 'cz_jinethreefu'");
    target.cz_jinethreeshu = finder.castView(finder.findRequiredView(source, R.id.cz_jinethreeshu, "field 'cz_jinethreeshu'"), R.id.cz_jinethreeshu, "field 'cz_jinethreeshu'");
    view = finder.findRequiredView(source, R.id.cz_jinefour, "field 'cz_jinefour' and method 'message'");
    target.cz_jinefour = finder.castView(view, R.id.cz_jinefour, "field 'cz_jinefour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    target.cz_jinefourfu = finder.castView(finder.findRequiredView(source, R.id.cz_jinefourfu, "field 'cz_jinefourfu'"), R.id.cz_jinefourfu, "field 'cz_jinefourfu'");
    target.cz_jinefourshu = finder.castView(finder.findRequiredView(source, R.id.cz_jinefourshu, "field 'cz_jinefourshu'"), R.id.cz_jinefourshu, "field 'cz_jinefourshu'");
    // tv_yue is display-only; the activity fills it from its launching Intent.
    target.tv_yue = finder.castView(finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'"), R.id.tv_yue, "field 'tv_yue'");
    view = finder.findRequiredView(source, R.id.cz_zhifubao, "field 'cz_zhifubao' and method 'message'");
    target.cz_zhifubao = finder.castView(view, R.id.cz_zhifubao, "field 'cz_zhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    target.cz_zhifubaoqueren = finder.castView(finder.findRequiredView(source, R.id.cz_zhifubaoqueren, "field 'cz_zhifubaoqueren'"), R.id.cz_zhifubaoqueren, "field 'cz_zhifubaoqueren'");
    view = finder.findRequiredView(source, R.id.cz_weixin, "field 'cz_weixin' and method 'message'");
    target.cz_weixin = finder.castView(view, R.id.cz_weixin, "field 'cz_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    target.cz_weixinqueding = finder.castView(finder.findRequiredView(source, R.id.cz_weixinqueding, "field 'cz_weixinqueding'"), R.id.cz_weixinqueding, "field 'cz_weixinqueding'");
    // cz_shuru gets no listener: message reads and overwrites its text, and softKeyboard uses its
    // window token.
    target.cz_shuru = finder.castView(finder.findRequiredView(source, R.id.cz_shuru, "field 'cz_shuru'"), R.id.cz_shuru, "field 'cz_shuru'");
    view = finder.findRequiredView(source, R.id.cz_head, "field 'cz_head' and method 'message'");
    target.cz_head = finder.castView(view, R.id.cz_head, "field 'cz_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cz_fanhui, "field 'cz_fanhui' and method 'message'");
    target.cz_fanhui = finder.castView(view, R.id.cz_fanhui, "field 'cz_fanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cz_lijichongzhi, "field 'cz_lijichongzhi' and method 'message'");
    target.cz_lijichongzhi = finder.castView(view, R.id.cz_lijichongzhi, "field 'cz_lijichongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.message(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, in the same order, so the activity stops holding
    // references to the layout's views once it is unbound.
    target.cz_jineone = null;
    target.cz_jineonefu = null;
    target.cz_jineoneshu = null;
    target.cz_jinetwo = null;
    target.cz_jinetwofu = null;
    target.cz_jinetwoshu = null;
    target.cz_jinethree = null;
    target.cz_jinethreefu = null;
    target.cz_jinethreeshu = null;
    target.cz_jinefour = null;
    target.cz_jinefourfu = null;
    target.cz_jinefourshu = null;
    target.tv_yue = null;
    target.cz_zhifubao = null;
    target.cz_zhifubaoqueren = null;
    target.cz_weixin = null;
    target.cz_weixinqueding = null;
    target.cz_shuru = null;
    target.cz_head = null;
    target.cz_fanhui = null;
    target.cz_lijichongzhi = null;
  }
}
