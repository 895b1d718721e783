/*
 * Loads a paged order list for the current user, either by category or by free-text search, and
 * lets the user claim an order. Callers set types or content before a load. getList checks content
 * first, so a non-empty search string overrides the category filter until content is set back to
 * an empty value. Both claim overloads reload page 1 with 20 rows and then open the detail screen
 * for the claimed order id. publishInfo fetches two values from the server and stores them in
 * static fields of MainActivity.
 */
package com.ixvafen.helloSchool.presenter;

import android.os.Bundle;
import android.view.View;

import com.ixvafen.helloSchool.activity.DaimaiDaiquxqActivity;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.beans.PublishInfoBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单
 *
 */

public class DaimaiDaiquPresenter extends ListPresenter<ArrayView<DaimaiDaiquBean>> {
    /**
     * Category filter sent as "types". It stays "0" until setTypes is called and is not sent while
     * content is non-empty.
     */
    private String types = "0";
    /**
     * Search text: empty means browse mode, and non-empty switches getList to the search endpoint.
     */
    private String content = "";


    /**
     * The value persists across later getList calls, including the reload after a claim, so it
     * must be set back to an empty value to leave search mode.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Sends the user id and login code, page p, page size num and a fixed type of 1, plus exactly
     * one of "types" or "search". Example: with content "" and types "2", Order is called with
     * types=2; with content "book", searchOrder is called with search=book and no types key.
     */
    @Override
    public void getList(View rootView, int p, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 1);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        if (StringUtil.isEmpty(content)) {
            map.put("types", types);
            // Creating the subscriber is what fires the request, and no reference to it is kept.
            // The view receives this page's items and the server's total count.
            new SubscriberRes<ArrayBean<DaimaiDaiquBean>>(Net.getServices().Order(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayBean<DaimaiDaiquBean> content) {
                    view.hideProgress();
                    view.addNews(content.content, content.count);
                }

                // Hides the progress indicator on this callback path as well as in onSuccess.
                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        } else {//搜索
            map.put("search", content);
            new SubscriberRes<ArrayBean<DaimaiDaiquBean>>(Net.getServices().searchOrder(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayBean<DaimaiDaiquBean> content) {
                    view.hideProgress();
                    view.addNews(content.content, content.count);
                    // Search results also show a toast, which category loads do not.
                    view.toast("\u641c\u7d22\u6210\u529f");
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        }
    }

    /*
    获取发布信息，保存到MainActivity
     */
    public void publishInfo() {
        // Only the user id and login code are sent. On success the two values go into static
        // fields of MainActivity, so they outlive this presenter, and nothing is passed to the
        // view.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<PublishInfoBean>(Net.getServices().publishInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PublishInfoBean content) {
                MainActivity.hads = content.hads;
                MainActivity.pwdhad = content.pwdhad;
            }

            @Override
            public void completeDialog() {
                // Shows a toast with a fixed message on this callback, while onSuccess shows
                // nothing.
                ToolsUtils.toast(view.getContext(), "\u5931\u8d25");
            }
        };
    }

    /*
    接单(无需要提交密码)
     */
    public void getTask(String ordersId) {
        // This request differs from the two-argument overload only by having no "password" key.
        // Both overloads call the same getTask endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().getTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                // Reloads page 1 with 20 rows before opening the detail screen. The current
                // content or types filter still applies to this reload.
                getList(rootView, 1, 20);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", ordersId);
                // The order id goes into the bundle under the key "ordersId".
                view.startActivity(DaimaiDaiquxqActivity.class, bundle);
                ToolsUtils.toast(view.getContext(), "\u9886\u53d6\u6210\u529f\uff01");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /*
    接单(需要提交密码)
     */
    public void getTask(String ordersId, String password) {
        // Same as the one-argument claim but adds the password to the request. Success handling is
        // identical.
        Map<String, Object> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("password", password);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().getTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                getList(rootView, 1, 20);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", ordersId);
                view.startActivity(DaimaiDaiquxqActivity.class, bundle);
                ToolsUtils.toast(view.getContext(), "\u9886\u53d6\u6210\u529f\uff01");
            }

            @Override
            public void completeDialog() {

            }
        };
    }



}
