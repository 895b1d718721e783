/*
 * Loads pages of the current user's sent orders of type 1 into a list view and lets the user
 * cancel one of them. getList sends the paging values p and num with the stored user's id and
 * login code, then hands the items and total count to the view. deleteOrder cancels by order id
 * and, on success, reloads from page 1.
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

public class UnclaimedPresenter extends ListPresenter<ArrayView<UnclaimedBean>> {
    @Override
    public void getList(View rootView, int p, int nums) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 1);
        map.put("p", p);
        map.put("num", nums);
        map.put("code", UserUtil.getUser().logincode);
        ToolsUtils.print("daimai", new Gson().toJson(map));
        new SubscriberRes<ArrayBean<UnclaimedBean>>(Net.getServices().mySend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<UnclaimedBean> returnbean) {
                // The items and the server's total count reach the view in one call. Progress is
                // hidden afterwards, and again from completeDialog.
                view.addNews(returnbean.content, returnbean.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }


    public void deleteOrder(String ordersId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);

        ToolsUtils.print("daimai", new Gson().toJson(map));
        new SubscriberRes<Object>(Net.getServices().deleteOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object data) {
                ToolsUtils.toast(view.getContext(), "取消成功");
                // Requests page 1 with 20 items again through the inherited rootView, so the list
                // is fetched from the server after the cancel is accepted.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
