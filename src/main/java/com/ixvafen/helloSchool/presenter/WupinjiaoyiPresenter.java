/*
 * Lists orders of type 3 for the current user and lets the user claim one. getList chooses between
 * two endpoints from shared state: with no search text it calls Order filtered by types, otherwise
 * it calls searchOrder with the text. For that reason, setContent and setTypes must run before
 * getList to take effect. Both getTask overloads claim an order, then reload page 1, open
 * WupinjiaoyixqActivity with the order id, and show a toast; one of them also sends the pay
 * password.
 */
package com.ixvafen.helloSchool.presenter;

import android.os.Bundle;
import android.view.View;

import com.ixvafen.helloSchool.activity.WupinjiaoyixqActivity;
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

public class WupinjiaoyiPresenter extends ListPresenter<ArrayView<DaimaiDaiquBean>> {

    /**
     * With these defaults, a fresh presenter lists the "0" filter with no search until a setter
     * changes them.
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
    public void getList(View rootView, int p, int nums) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 3);
        map.put("p", p);
        map.put("num", nums);
        map.put("code", UserUtil.getUser().logincode);
        // For example, after setContent("pen") the search branch runs and types is not sent.
        // setContent("") returns to the filtered list.
        if (StringUtil.isEmpty(content)) {
            map.put("types", types);
            new SubscriberRes<ArrayBean<DaimaiDaiquBean>>(Net.getServices().Order(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ArrayBean<DaimaiDaiquBean> returnbean) {
                    view.hideProgress();
                    view.addNews(returnbean.content, returnbean.count);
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
                public void onSuccess(ArrayBean<DaimaiDaiquBean> returnbean) {
                    view.hideProgress();
                    view.addNews(returnbean.content, returnbean.count);
                }

                @Override
                public void completeDialog() {
                    view.hideProgress();
                }
            };
        }
    }

    public void getTask(String order) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ordersId", order);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        // Claims the order. The reload, screen change and toast happen only once the server
        // reports success.
        new SubscriberRes<Object>(Net.getServices().getTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object data) {
                // Requests page 1 with 20 items again through the inherited rootView. The reload
                // runs asynchronously, so the detail screen opens without waiting for it.
                getList(rootView, 1, 20);
                Bundle bundle = new Bundle();
                // The order id travels under the key ordersId, and the detail activity has to read
                // that same key.
                bundle.putString("ordersId", order);
                view.startActivity(WupinjiaoyixqActivity.class, bundle);
                ToolsUtils.toast(view.getContext(), "领取成功！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Password variant: same claim call, with the pay password.
     */
    public void getTask(String order, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ordersId", order);
        // The only difference from the one-argument overload is this password field; the endpoint
        // and the success steps are the same.
        map.put("password", password);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().getTask(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object data) {
                getList(rootView, 1, 20);
                Bundle bundle = new Bundle();
                bundle.putString("ordersId", order);
                view.startActivity(WupinjiaoyixqActivity.class, bundle);
                ToolsUtils.toast(view.getContext(), "领取成功！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
