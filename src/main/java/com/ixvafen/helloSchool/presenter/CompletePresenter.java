/*
 * Loads pages of the member's sends with type 3 into a list view and adds a given sonId to the
 * member's blacklist. Each list request is also logged as JSON with the login code removed.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class CompletePresenter extends ListPresenter<ArrayView<UnclaimedBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // Type 3 selects this list from mySend; AbnormalPresenter uses type 4 on the same
        // endpoint.
        map.put("type", 3);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        // the login code is kept out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("code");
        ToolsUtils.print("daimai",new Gson().toJson(logMap));
        new SubscriberRes<ArrayBean<UnclaimedBean>>(Net.getServices().mySend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<UnclaimedBean> res) {
                view.addNews(res.content, res.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };

    }
    /**
     * Sends sonId without checks. Success only toasts, so the list is not refreshed here.
     */
    public void addBlackList(String sonId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("sonId", sonId);
        map.put("code", UserUtil.getUser().logincode);

        new SubscriberRes<Object>(Net.getServices().addBlackList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object res) {
                ToolsUtils.toast(view.getContext(),"拉黑成功！");
            }

            // Empty, so a failed blacklist request only shows the SubscriberRes toast.
            @Override
            public void completeDialog() {


            }
        };

    }
}
