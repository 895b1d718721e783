/*
 * Loads pages of the user's own orders with type 2 from the myOrder endpoint and appends them to
 * the list view, hiding the progress indicator on both callbacks.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class DdCompletePresenter extends ListPresenter<ArrayView<DdjinxingzhongBean>> {

    @Override
    public void getList(View rootView, int p, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 2);
        map.put("p", p);
        map.put("num", num);
        // Logs the map before the login code is added, so the code never appears in this log
        // output.
        ToolsUtils.print("daimai",new Gson().toJson(map));
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<DdjinxingzhongBean>>(Net.getServices().myOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<DdjinxingzhongBean> content) {
                // Page items and the server's total count go to the view before progress is
                // hidden.
                view.addNews(content.content, content.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }
}
