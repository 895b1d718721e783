/*
 * Wires the login screen's widgets into LoginActivity for ButterKnife. bind looks up each view id
 * in the inflated source and stores the view in the matching package-visible field of the target.
 * It also attaches a click listener to the nine clickable views, and every listener forwards to
 * target.message, which branches on the clicked view's id. unbind later clears the same nineteen
 * fields. bind must run before the activity reads any of these fields, because they stay null
 * until then.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * Generic over T, so one binder serves LoginActivity and any subclass of it. ButterKnife finds
 * this class by the activity's class name plus the $$ViewBinder suffix.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds the view found most recently. Each listener captures target, not view, so reusing
        // view for later lookups does not change what an earlier click calls.
        View view;
        // findRequiredView stops binding with an error when the id is absent from source. The
        // quoted text only names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.dl_zhanghaomima, "field 'dl_zhanghaomima' and method 'message'");
        // castView converts the found View to the field's declared type, here LinearLayout, and
        // uses the same description if the types do not match.
        target.dl_zhanghaomima = finder.castView(view, R.id.dl_zhanghaomima, "field 'dl_zhanghaomima'");
        // DebouncingOnClickListener drops a rapid repeat click, so only the first of a burst
        // reaches doClick. message then decides what to do from v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        // Views used only for display get a field but no listener.
        target.dl_zhmm = finder.castView(finder.findRequiredView(source, R.id.dl_zhmm, "field 'dl_zhmm'"), R.id.dl_zhmm, "field 'dl_zhmm'");
        // Both underline fields are declared as plain View, so the found view is stored without
        // castView. Passing it through view here has no effect, because no listener is set on it.
        target.dl_xianone = view = finder.findRequiredView(source, R.id.dl_xianone, "field 'dl_xianone'");
        view = finder.findRequiredView(source, R.id.dl_shoujikuaijie, "field 'dl_shoujikuaijie' and method 'message'");
        target.dl_shoujikuaijie = finder.castView(view, R.id.dl_shoujikuaijie, "field 'dl_shoujikuaijie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        target.dl_sjkj = finder.castView(finder.findRequiredView(source, R.id.dl_sjkj, "field 'dl_sjkj'"), R.id.dl_sjkj, "field 'dl_sjkj'");
        target.dl_xiantwo = view = finder.findRequiredView(source, R.id.dl_xiantwo, "field 'dl_xiantwo'");
        target.dl_tel = finder.castView(finder.findRequiredView(source, R.id.dl_tel, "field 'dl_tel'"), R.id.dl_tel, "field 'dl_tel'");
        target.dl_password = finder.castView(finder.findRequiredView(source, R.id.dl_password, "field 'dl_password'"), R.id.dl_password, "field 'dl_password'");
        target.dl_yzm = finder.castView(finder.findRequiredView(source, R.id.dl_yzm, "field 'dl_yzm'"), R.id.dl_yzm, "field 'dl_yzm'");
        target.dl_yanzhengma = finder.castView(finder.findRequiredView(source, R.id.dl_yanzhengma, "field 'dl_yanzhengma'"), R.id.dl_yanzhengma, "field 'dl_yanzhengma'");
        // No step depends on an earlier one, except that each setOnClickListener uses the view
        // found just before it.
        view = finder.findRequiredView(source, R.id.dl_huoquyanzhengma, "field 'dl_huoquyanzhengma' and method 'message'");
        target.dl_huoquyanzhengma = finder.castView(view, R.id.dl_huoquyanzhengma, "field 'dl_huoquyanzhengma'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dl_jizhumima, "field 'dl_jizhumima' and method 'message'");
        target.dl_jizhumima = finder.castView(view, R.id.dl_jizhumima, "field 'dl_jizhumima'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        target.dl_jzmm = finder.castView(finder.findRequiredView(source, R.id.dl_jzmm, "field 'dl_jzmm'"), R.id.dl_jzmm, "field 'dl_jzmm'");
        view = finder.findRequiredView(source, R.id.dl_wangjimima, "field 'dl_wangjimima' and method 'message'");
        target.dl_wangjimima = finder.castView(view, R.id.dl_wangjimima, "field 'dl_wangjimima'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dl_zhuce, "field 'dl_zhuce' and method 'message'");
        target.dl_zhuce = finder.castView(view, R.id.dl_zhuce, "field 'dl_zhuce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        target.dl_jizhuwangji = finder.castView(finder.findRequiredView(source, R.id.dl_jizhuwangji, "field 'dl_jizhuwangji'"), R.id.dl_jizhuwangji, "field 'dl_jizhuwangji'");
        view = finder.findRequiredView(source, R.id.dl_login, "field 'dl_login' and method 'message'");
        target.dl_login = finder.castView(view, R.id.dl_login, "field 'dl_login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dl_qqdenglu, "field 'dl_qqdenglu' and method 'message'");
        target.dl_qqdenglu = finder.castView(view, R.id.dl_qqdenglu, "field 'dl_qqdenglu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dl_weixindenglu, "field 'dl_weixindenglu' and method 'message'");
        target.dl_weixindenglu = finder.castView(view, R.id.dl_weixindenglu, "field 'dl_weixindenglu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message(v);
            }
        });
    }

    /**
     * Drops all nineteen field references so the target no longer points at the views. The click
     * listeners set in bind are not removed, so the views keep a reference to target until the
     * views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.dl_zhanghaomima = null;
        target.dl_zhmm = null;
        target.dl_xianone = null;
        target.dl_shoujikuaijie = null;
        target.dl_sjkj = null;
        target.dl_xiantwo = null;
        target.dl_tel = null;
        target.dl_password = null;
        target.dl_yzm = null;
        target.dl_yanzhengma = null;
        target.dl_huoquyanzhengma = null;
        target.dl_jizhumima = null;
        target.dl_jzmm = null;
        target.dl_wangjimima = null;
        target.dl_zhuce = null;
        target.dl_jizhuwangji = null;
        target.dl_login = null;
        target.dl_qqdenglu = null;
        target.dl_weixindenglu = null;
    }
}
