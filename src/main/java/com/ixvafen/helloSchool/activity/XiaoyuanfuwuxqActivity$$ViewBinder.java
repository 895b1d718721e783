/*
 * Connects the detail screen's views to the activity's fields and sends taps on five of them to
 * one handler. bind looks up each view by id in source, casts it to the field's type and stores
 * it. Views that react to taps get a debouncing listener that calls target.message, which tells
 * them apart by view id. unbind only clears the field references and leaves the listeners on the
 * views.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * T is bound to the activity type so the binder can write its package-visible view fields and call
 * its message method directly.
 */
public class XiaoyuanfuwuxqActivity$$ViewBinder<T extends XiaoyuanfuwuxqActivity> implements ButterKnife.ViewBinder<T> {


    /**
     * Every lookup is required: if an id is missing from the inflated layout, findRequiredView
     * fails with the quoted description instead of leaving the field null.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        //  异常申报
        View view;
        // The one local view is reused for each lookup, so each listener must be attached right
        // after its own lookup and before view is reassigned.
        view = finder.findRequiredView(source, R.id.one_yichangshenbao, "field 'one_yichangshenbao' and method 'message'");
        // castView casts to the field's declared type, so a layout view of another class makes
        // binding fail here rather than at first use.
        target.one_yichangshenbao = finder.castView(view, R.id.one_yichangshenbao, "field 'one_yichangshenbao'");
        // The debouncing listener drops a second tap that comes before the first has been handled,
        // so a quick double tap does not run message twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.message(v);
            }
        });
        //返回
        view = finder.findRequiredView(source, R.id.one_fanhui, "field 'one_fanhui' and method 'message'");
        target.one_fanhui = finder.castView(view, R.id.one_fanhui, "field 'one_fanhui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.message(v);
            }
        });
        //昵称
        view = finder.findRequiredView(source, R.id.one_nicheng, "field 'one_nicheng'");
        target.one_nicheng = finder.castView(view, R.id.one_nicheng, "field 'one_nicheng'");
        //头像
        view = finder.findRequiredView(source, R.id.one_touxiang, "field 'one_touxiang'");
        target.one_touxiang = finder.castView(view, R.id.one_touxiang, "field 'one_touxiang'");
        //电话
        view = finder.findRequiredView(source, R.id.one_tel, "field 'one_tel' and method 'message'");
        target.one_tel = finder.castView(view, R.id.one_tel, "field 'one_tel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.message(v);
            }
        });
        // This field and intro are display-only text, so unlike the tappable views they get no
        // listener.
        view = finder.findRequiredView(source, R.id.tv_conceal, "field 'conceal'");
        target.conceal = finder.castView(view, R.id.tv_conceal, "field 'conceal'");
        // 备注
        view = finder.findRequiredView(source, R.id.one_beizhu, "field 'one_beizhu'");
        target.one_beizhu = finder.castView(view, R.id.one_beizhu, "field 'one_beizhu'");
        //价格
        view = finder.findRequiredView(source, R.id.one_jiage, "field 'one_jiage'");
        target.one_jiage = finder.castView(view, R.id.one_jiage, "field 'one_jiage'");
        view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
        target.intro = finder.castView(view, R.id.intro, "field 'intro'");
        //确认完成
        view = finder.findRequiredView(source, R.id.one_querenwancheng, "field 'one_querenwancheng' and method 'message'");
        target.one_querenwancheng = finder.castView(view, R.id.one_querenwancheng, "field 'one_querenwancheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.message(v);
            }
        });
        //时间
        view = finder.findRequiredView(source, R.id.one_shijian, "field 'one_shijian'");
        target.one_shijian = finder.castView(view, R.id.one_shijian, "field 'one_shijian'");
        // 在线联系
        view = finder.findRequiredView(source, R.id.one_zaixianlianxi, "field 'one_zaixianlianxi' and method 'message'");
        target.one_zaixianlianxi = finder.castView(view, R.id.one_zaixianlianxi, "field 'one_zaixianlianxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.message(v);
            }
        });

    }

    /**
     * After this runs, each reference is null, so the activity must not touch these views again.
     */
    public void unbind(T target) {

        //  异常申报
        target.one_yichangshenbao=null;
        //-- 回退键
        target.one_fanhui=null;
        //昵称
        target.one_nicheng=null;
        //头像
        target.one_touxiang=null;
        //电话
        target.one_tel=null;
        target.conceal=null;
        // 备注
        target.one_beizhu=null;
        // 价格
        target.one_jiage=null;
        target.intro=null;
        //确认完成
        target.one_querenwancheng=null;
        //时间
        target.one_shijian=null;
        // 在线联系
        target.one_zaixianlianxi=null;
    }

}
