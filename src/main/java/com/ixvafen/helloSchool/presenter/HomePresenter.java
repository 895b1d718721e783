/*
 * Sends a trip filter to the screening endpoint: start and end addresses with their coordinates,
 * plus the user's memberId and code. On success it shows a toast and calls view.success().
 */
package com.ixvafen.helloSchool.presenter;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.util.HashMap;

public class HomePresenter extends BasePresenter<StateView> {

    public void screening(String startaddress, String startlng, String startlat, String endaddress, String endlng, String endlat) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startaddress", startaddress);
        map.put("startlng", startlng);
        map.put("startlat", startlat);
        map.put("endaddress", endaddress);
        map.put("endlng", endlng);
        map.put("endlat", endlat);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        // Logs the request map as JSON under the tag "daimai" before it is converted by
        // HttpUtils.getMap.
        ToolsUtils.print("daimai", new Gson().toJson(map));
        new SubscriberRes<Object>(Net.getServices().screening(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {

                ToolsUtils.toast(view.getContext(), "筛选成功！");
                // Runs after the toast, so the view reacts only to a successful filter.
                view.success();
            }

            @Override
            public void completeDialog() {

            }
        };
    }


}
