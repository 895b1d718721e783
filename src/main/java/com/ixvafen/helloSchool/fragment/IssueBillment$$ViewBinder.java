/*
 * Connects IssueBillment's view fields and its single click handler to the views of an inflated
 * layout, and later drops those field references. bind looks up each id in source, casts the view
 * to the type of the field it fills and stores it there. For the thirteen ids listed in
 * IssueBillment's @OnClick annotation, bind also attaches a listener that forwards to
 * target.button, which tells the ids apart with a switch. unbind sets the same thirty-three fields
 * back to null.
 */
package com.ixvafen.helloSchool.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.helloSchool.R;

/**
 * The binder sits in IssueBillment's package, so it can write the package-private fields and call
 * the protected button method directly through target.
 */
public class IssueBillment$$ViewBinder<T extends IssueBillment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a failed lookup says which
        // binding needed the id.
        view = finder.findRequiredView(source, R.id.fd_dmdn, "field 'fd_dmdn' and method 'button'");
        // castView takes its type from the field being assigned, here LinearLayout. If the layout
        // declares a different widget under this id, the cast fails and the error carries the
        // description.
        target.fd_dmdn = finder.castView(view, R.id.fd_dmdn, "field 'fd_dmdn'");
        // The listener must be attached to the view found just above, before the next lookup
        // overwrites the shared local. The debouncing base class ignores clicks that arrive before
        // a runnable it posts has enabled clicking again, so one gesture does not run button
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener calls the same method with the clicked view, and button switches
                // on getId(). A new click target therefore needs its id in the @OnClick list and a
                // case in that switch.
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.fd_jywp, "field 'fd_jywp' and method 'button'");
        target.fd_jywp = finder.castView(view, R.id.fd_jywp, "field 'fd_jywp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.fd_wpjy, "field 'fd_wpjy' and method 'button'");
        target.fd_wpjy = finder.castView(view, R.id.fd_wpjy, "field 'fd_wpjy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.fd_xyfw, "field 'fd_xyfw' and method 'button'");
        target.fd_xyfw = finder.castView(view, R.id.fd_xyfw, "field 'fd_xyfw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        // fd_tupian gets no listener. IssueBillment only changes its visibility when the category
        // changes.
        view = finder.findRequiredView(source, R.id.fd_tupian, "field 'fd_tupian'");
        target.fd_tupian = finder.castView(view, R.id.fd_tupian, "field 'fd_tupian'");
        view = finder.findRequiredView(source, R.id.fb_quxiao, "field 'fb_quxiao' and method 'button'");
        target.fb_quxiao = finder.castView(view, R.id.fb_quxiao, "field 'fb_quxiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        // fb_tishi is also bound only as a field. The fb_quxiao handler hides it.
        view = finder.findRequiredView(source, R.id.fb_tishi, "field 'fb_tishi'");
        target.fb_tishi = finder.castView(view, R.id.fb_tishi, "field 'fb_tishi'");
        view = finder.findRequiredView(source, R.id.ll_startaddress, "field 'll_startaddress' and method 'button'");
        target.ll_startaddress = finder.castView(view, R.id.ll_startaddress, "field 'll_startaddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.fb_fabuxuqiu, "field 'fb_fabuxuqiu' and method 'button'");
        target.fb_fabuxuqiu = finder.castView(view, R.id.fb_fabuxuqiu, "field 'fb_fabuxuqiu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        // The icon and label views for the four categories are repainted by the category methods
        // but are never clicked, so they are bound as fields only.
        view = finder.findRequiredView(source, R.id.fd_dmdntu, "field 'fd_dmdntu'");
        target.fd_dmdntu = finder.castView(view, R.id.fd_dmdntu, "field 'fd_dmdntu'");
        view = finder.findRequiredView(source, R.id.fd_jywptu, "field 'fd_jywptu'");
        target.fd_jywptu = finder.castView(view, R.id.fd_jywptu, "field 'fd_jywptu'");
        view = finder.findRequiredView(source, R.id.fd_wpjytu, "field 'fd_wpjytu'");
        target.fd_wpjytu = finder.castView(view, R.id.fd_wpjytu, "field 'fd_wpjytu'");
        view = finder.findRequiredView(source, R.id.fd_xyfwtu, "field 'fd_xyfwtu'");
        target.fd_xyfwtu = finder.castView(view, R.id.fd_xyfwtu, "field 'fd_xyfwtu'");
        view = finder.findRequiredView(source, R.id.fd_dmdnzi, "field 'fd_dmdnzi'");
        target.fd_dmdnzi = finder.castView(view, R.id.fd_dmdnzi, "field 'fd_dmdnzi'");
        view = finder.findRequiredView(source, R.id.fd_jywpzi, "field 'fd_jywpzi'");
        target.fd_jywpzi = finder.castView(view, R.id.fd_jywpzi, "field 'fd_jywpzi'");
        view = finder.findRequiredView(source, R.id.fd_wpjyzi, "field 'fd_wpjyzi'");
        target.fd_wpjyzi = finder.castView(view, R.id.fd_wpjyzi, "field 'fd_wpjyzi'");
        view = finder.findRequiredView(source, R.id.fd_xyfwzi, "field 'fd_xyfwzi'");
        target.fd_xyfwzi = finder.castView(view, R.id.fd_xyfwzi, "field 'fd_xyfwzi'");
        // From here on, these text and edit views are read when publishing or written from
        // results. fb_shijian is the label that receives the picked time.
        view = finder.findRequiredView(source, R.id.tv_startaddress, "field 'tv_startaddress'");
        target.tv_startaddress = finder.castView(view, R.id.tv_startaddress, "field 'tv_startaddress'");
        view = finder.findRequiredView(source, R.id.et_addressdetail, "field 'et_addressdetail'");
        target.et_addressdetail = finder.castView(view, R.id.et_addressdetail, "field 'et_addressdetail'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
        target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
        view = finder.findRequiredView(source, R.id.et_intro, "field 'et_intro'");
        target.et_intro = finder.castView(view, R.id.et_intro, "field 'et_intro'");
        view = finder.findRequiredView(source, R.id.et_conceal, "field 'et_conceal'");
        target.et_conceal = finder.castView(view, R.id.et_conceal, "field 'et_conceal'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
        view = finder.findRequiredView(source, R.id.fb_shijian, "field 'fb_shijian'");
        target.fb_shijian = finder.castView(view, R.id.fb_shijian, "field 'fb_shijian'");
        view = finder.findRequiredView(source, R.id.tv_endaddress, "field 'tv_endaddress'");
        target.tv_endaddress = finder.castView(view, R.id.tv_endaddress, "field 'tv_endaddress'");
        // fb_time is the tappable row, while fb_shijian holds the text. button opens the time
        // picker with fb_shijian as the view it writes into.
        view = finder.findRequiredView(source, R.id.fb_time, "field 'fb_time' and method 'button'");
        target.fb_time = finder.castView(view, R.id.fb_time, "field 'fb_time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_endaddress, "field 'll_endaddress' and method 'button'");
        target.ll_endaddress = finder.castView(view, R.id.ll_endaddress, "field 'll_endaddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        // accept_address is only shown or hidden by the category methods.
        view = finder.findRequiredView(source, R.id.accept_address, "field 'accept_address'");
        target.accept_address = finder.castView(view, R.id.accept_address, "field 'accept_address'");
        view = finder.findRequiredView(source, R.id.fb_yaoqing, "field 'fb_yaoqing' and method 'button'");
        target.fb_yaoqing = finder.castView(view, R.id.fb_yaoqing, "field 'fb_yaoqing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        // The three image slots share one handler. button records which slot was tapped before it
        // opens the picture popup.
        view = finder.findRequiredView(source, R.id.iv_image1, "field 'iv_image1' and method 'button'");
        target.iv_image1 = finder.castView(view, R.id.iv_image1, "field 'iv_image1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_image2, "field 'iv_image2' and method 'button'");
        target.iv_image2 = finder.castView(view, R.id.iv_image2, "field 'iv_image2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_image3, "field 'iv_image3' and method 'button'");
        target.iv_image3 = finder.castView(view, R.id.iv_image3, "field 'iv_image3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.button(view);
            }
        });

        // tv_head has no listener. IssueBillment uses it as the anchor for all three of its
        // popups.
        view = finder.findRequiredView(source, R.id.tv_head, "field 'tv_head'");
        target.tv_head = finder.castView(view, R.id.tv_head, "field 'tv_head'");
    }

    @Override
    public void unbind(T target) {
        target.fd_dmdn = null;
        target.fd_jywp = null;
        target.fd_wpjy = null;
        target.fd_xyfw = null;
        target.fd_tupian = null;
        target.fb_quxiao = null;
        target.fb_tishi = null;
        target.ll_startaddress = null;
        target.fb_fabuxuqiu = null;
        target.fd_dmdntu = null;
        target.fd_jywptu = null;
        target.fd_wpjytu = null;
        target.fd_xyfwtu = null;
        target.fd_dmdnzi = null;
        target.fd_jywpzi = null;
        target.fd_wpjyzi = null;
        target.fd_xyfwzi = null;
        target.tv_startaddress = null;
        target.et_addressdetail = null;
        target.et_money = null;
        target.et_intro = null;
        target.et_conceal = null;
        target.et_remark = null;
        target.fb_shijian = null;
        target.tv_endaddress = null;
        target.fb_time = null;
        target.ll_endaddress = null;
        target.accept_address = null;
        target.fb_yaoqing = null;
        target.iv_image1 = null;
        target.iv_image2 = null;
        target.iv_image3 = null;
        target.tv_head = null;
    }
}
