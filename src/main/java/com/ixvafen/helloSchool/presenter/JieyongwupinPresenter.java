/*
 * Lists orders with type 2 page by page, either as a plain listing filtered by types or as a
 * search when content is non-empty. Both overloads of getTask claim an order. On success they
 * reload the first page, open JieyongwupinxqActivity with the ordersId and show a toast. setTypes
 * and setContent only store values, so they take effect on the next getList call.
 */
package com.ixvafen.helloSchool.presenter;

import android.os.Bundle;
import android.view.View;

import com.ixvafen.helloSchool.activity.JieyongwupinxqActivity;
import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;

public class JieyongwupinPresenter extends ListPresenter<ArrayView<DaimaiDaiquBean>> {
    /**
     * With the defaults, types "0" and empty content, getList starts on the plain Order listing.
     */
    private String types = "0";
    private String content = "";

    public void setContent(String content) {
        this.content = content;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 2);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        // A non-empty content switches to searchOrder and sends "search" instead of "types".
        // Calling setContent with "" returns to the filtered listing.
        if (StringUtil.isEmpty(content)) {
            map.put("types", types);
            new SubscriberRes<ArrayBean<DaimaiDaiquBean>>(Net.getServices().Order(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayBean<DaimaiDaiquBean> daimaiDaiquBeanArrayBean) {
                    view.hideProgress();
                    view.addNews(daimaiDaiquBeanArrayBean.content, daimaiDaiquBeanArrayBean.count);

                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        } else {
            map.put("search", content);
            new SubscriberRes<ArrayBean<DaimaiDaiquBean>>(Net.getServices().searchOrder(HttpUtils.getMap(map))) {

                @Override
                public void onSuccess(ArrayBean<DaimaiDaiquBean> daimaiDaiquBeanArrayBean) {
                    view.hideProgress();
                    view.addNews(daimaiDaiquBeanArrayBean.content, daimaiDaiquBeanArrayBean.count);
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        }
    }

    public void getTask(String ordersId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().getTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                // Reloads page 1 with 20 items, so after a claim the list restarts from the top
                // instead of staying on the page the user had reached.
                getList(rootView,1,20);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", ordersId);
                view.startActivity(JieyongwupinxqActivity.class, bundle);
                ToolsUtils.toast(view.getContext(), "领取成功！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The overload with a password, as the order needs a deposit.
     */
    public void getTask(String ordersId, String password) {
        // Same getTask endpoint as the one-argument overload, with "password" added to the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("password", password);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().getTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                getList(rootView,1,20);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", ordersId);
                view.startActivity(JieyongwupinxqActivity.class, bundle);
                ToolsUtils.toast(view.getContext(), "领取成功！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
