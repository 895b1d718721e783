/*
 * Loads a single order's detail for its detail screen and lets the user confirm the order as
 * finished. Each request carries the order id, the stored member id and the login code.
 * getOrderDetail sends the result to view.model, while confirmFinish only shows a toast.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class XiaoyuanfuwuxqPresenter extends BasePresenter<EntityView<DaimaiDaiquBean>> {
    public void getOrderDetail(String ordersId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<DaimaiDaiquBean>(Net.getServices().getOrderDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(DaimaiDaiquBean returnbean) {
                // Only a successful response reaches the view here; completeDialog leaves the view
                // untouched.
                view.model(returnbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void confirmFinish(String ordersId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        // The detail on screen is not refreshed after confirming; getOrderDetail must be called
        // again to show any change.
        new SubscriberRes<Object>(Net.getServices().confirmFinish(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object data) {
                ToolsUtils.toast(view.getContext(), "已确认！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
