/*
 * Loads pages of the user's own orders with type 3 from the myOrder endpoint and appends them to
 * the list view. It differs from the sibling presenters for types 1 and 2 only in that constant.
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

public class DdAbnormalPresenter extends ListPresenter<ArrayView<DdjinxingzhongBean>> {

    @Override
    public void getList(View rootView, int p, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 3);
        map.put("p", p);
        map.put("num", num);
        // Logs the map before the login code is added, so the log output does not contain the
        // code. Moving this below the next line would put the code into the log.
        ToolsUtils.print("daimai",new Gson().toJson(map));
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<DdjinxingzhongBean>>(Net.getServices().myOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<DdjinxingzhongBean> content) {
                // Rows and total count go to the view before the progress indicator is hidden.
                view.addNews(content.content, content.count);
                view.hideProgress();
            }

            // Also hides the progress indicator on this callback path.
            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }
}
