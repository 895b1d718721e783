/*
 * Binds MyFragment's layout views to its fields and wires their clicks. For each id, bind finds
 * the required view under source and casts it into the matching field of target. Sixteen of those
 * views also get a debouncing click listener that passes the tapped view to target.button, which
 * switches on its id. ll_authentication, tv_name, tv_class and tv_img are only assigned to fields.
 * unbind sets all twenty fields back to null, so the fragment stops holding references to views
 * once it is unbound.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * Generic in T, so the same binder also serves any subclass of MyFragment. ButterKnife finds this
 * class by the "$$ViewBinder" suffix added to the target's class name.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener uses only the final target and the
    // clicked view p0, so reassigning view afterwards does not change listeners that are already
    // attached.
    View view;
    view = finder.findRequiredView(source, R.id.my_gerenxinxi, "field 'my_gerenxinxi' and method 'button'");
    // castView checks the view against the field's declared type (LinearLayout here) and fails
    // with the description if the layout uses a different widget.
    target.my_gerenxinxi = finder.castView(view, R.id.my_gerenxinxi, "field 'my_gerenxinxi'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the current click's
    // reset has run on the main thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the view that was clicked, and button uses the
        // view's id to decide what to open.
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_kefu, "field 'my_kefu' and method 'button'");
    target.my_kefu = finder.castView(view, R.id.my_kefu, "field 'my_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_changyongdizhi, "field 'my_changyongdizhi' and method 'button'");
    target.my_changyongdizhi = finder.castView(view, R.id.my_changyongdizhi, "field 'my_changyongdizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_changjianwenti, "field 'my_changjianwenti' and method 'button'");
    target.my_changjianwenti = finder.castView(view, R.id.my_changjianwenti, "field 'my_changjianwenti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fabu, "field 'my_fabu' and method 'button'");
    target.my_fabu = finder.castView(view, R.id.my_fabu, "field 'my_fabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_dingdan, "field 'my_dingdan' and method 'button'");
    target.my_dingdan = finder.castView(view, R.id.my_dingdan, "field 'my_dingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_tuiguangzhongxin, "field 'my_tuiguangzhongxin' and method 'button'");
    target.my_tuiguangzhongxin = finder.castView(view, R.id.my_tuiguangzhongxin, "field 'my_tuiguangzhongxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_xiaoyuandaili, "field 'my_xiaoyuandaili' and method 'button'");
    target.my_xiaoyuandaili = finder.castView(view, R.id.my_xiaoyuandaili, "field 'my_xiaoyuandaili'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_fankui, "field 'my_fankui' and method 'button'");
    target.my_fankui = finder.castView(view, R.id.my_fankui, "field 'my_fankui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_shezhizhongxin, "field 'my_shezhizhongxin' and method 'button'");
    target.my_shezhizhongxin = finder.castView(view, R.id.my_shezhizhongxin, "field 'my_shezhizhongxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_heimingdan, "field 'my_heimingdan' and method 'button'");
    target.my_heimingdan = finder.castView(view, R.id.my_heimingdan, "field 'my_heimingdan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_qianbao, "field 'my_qianbao' and method 'button'");
    target.my_qianbao = finder.castView(view, R.id.my_qianbao, "field 'my_qianbao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_xueshengrenzheng, "field 'my_xueshengrenzheng' and method 'button'");
    target.my_xueshengrenzheng = finder.castView(view, R.id.my_xueshengrenzheng, "field 'my_xueshengrenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_xiaoxizhongxin, "field 'my_xiaoxizhongxin' and method 'button'");
    target.my_xiaoxizhongxin = finder.castView(view, R.id.my_xiaoxizhongxin, "field 'my_xiaoxizhongxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // No listener is attached here. MyFragment.model shows or hides this row depending on the
    // user's confirm value.
    view = finder.findRequiredView(source, R.id.ll_authentication, "field 'll_authentication'");
    target.ll_authentication = finder.castView(view, R.id.ll_authentication, "field 'll_authentication'");
    // my_tuiguang and my_daili are cast to ImageView rather than LinearLayout, but their clicks
    // still go to button.
    view = finder.findRequiredView(source, R.id.my_tuiguang, "field 'my_tuiguang' and method 'button'");
    target.my_tuiguang = finder.castView(view, R.id.my_tuiguang, "field 'my_tuiguang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_daili, "field 'my_daili' and method 'button'");
    target.my_daili = finder.castView(view, R.id.my_daili, "field 'my_daili'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button(p0);
      }
    });
    // These three views only display user data filled in by model, so they get no click handling.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tv_img'");
    target.tv_img = finder.castView(view, R.id.tv_img, "field 'tv_img'");
  }

  @Override
  public void unbind(T target) {
    target.my_gerenxinxi = null;
    target.my_kefu = null;
    target.my_changyongdizhi = null;
    target.my_changjianwenti = null;
    target.my_fabu = null;
    target.my_dingdan = null;
    target.my_tuiguangzhongxin = null;
    target.my_xiaoyuandaili = null;
    target.my_fankui = null;
    target.my_shezhizhongxin = null;
    target.my_heimingdan = null;
    target.my_qianbao = null;
    target.my_xueshengrenzheng = null;
    target.my_xiaoxizhongxin = null;
    target.ll_authentication = null;
    target.my_tuiguang = null;
    target.my_daili = null;
    target.tv_name = null;
    target.tv_class = null;
    target.tv_img = null;
  }
}
