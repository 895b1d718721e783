/*
 * Pages the user's orders from the mySend endpoint with type 2 into an ArrayView. It logs each
 * request map and hides the progress indicator on both callbacks.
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

public class JinxingzhongPresenter extends ListPresenter<ArrayView<UnclaimedBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 2);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        // Logs the request under the same "daimai" tag that HomePresenter uses.
        ToolsUtils.print("daimai",new Gson().toJson(map));
        new SubscriberRes<ArrayBean<UnclaimedBean>>(Net.getServices().mySend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<UnclaimedBean> unclaimedBeanArrayBean) {

                // Appends the page and the total count before hiding progress.
                view.addNews(unclaimedBeanArrayBean.content,unclaimedBeanArrayBean.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

}
