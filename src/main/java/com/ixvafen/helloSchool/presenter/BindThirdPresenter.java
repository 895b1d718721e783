/*
 * Reads and changes the logged-in member's third-party bindings. isBind fetches the current
 * binding state into the view. bindThree and noBindThree send a change and, on success, toast and
 * call isBind again so the view shows the new state. Every request carries memberId and logincode
 * from UserUtil.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.BindThirdBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class BindThirdPresenter extends BasePresenter<EntityView<BindThirdBean>> {
    /**
     * Pushes the fetched BindThirdBean to view.model. On error, the view keeps what it showed
     * before.
     */
    public void isBind() {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<BindThirdBean>(Net.getServices().isBind(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(BindThirdBean res) {
                view.model(res);
            }

            // Calls the empty base hook, so errors only produce the SubscriberRes toast and log.
            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        };

    }

    /**
     * type and openid are sent as given, with no checks.
     */
    public void bindThree(String type,String openid) {
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("openid",openid);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().bindThree(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object res) {
                ToolsUtils.toast(view.getContext(), "绑定成功");
                // Refetches instead of editing local state, so the view shows what the server now
                // holds.
                isBind();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        };

    }

    /**
     * Only type is sent; no openid goes with an unbind.
     */
    public void noBindThree(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().noBindThree(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object res) {
                ToolsUtils.toast(view.getContext(), "解绑成功");
            isBind();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        };

    }
}
