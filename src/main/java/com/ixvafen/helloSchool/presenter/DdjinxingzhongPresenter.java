/*
 * Loads pages of the user's own orders with type 1 and lets the user confirm an order as finished.
 * Both confirmFinish overloads call the same endpoint and then reload page 1 with 20 rows. The
 * one-argument form also closes the current activity, while the two-argument form leaves it open.
 * The Boolean's value is never read; only the choice of overload matters.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;
import android.widget.TextView;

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

public class DdjinxingzhongPresenter extends ListPresenter<ArrayView<DdjinxingzhongBean>> {

    private TextView textView;

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 1);
        map.put("p", p);
        map.put("num", num);
        // Logs the map before the login code is added, so the code stays out of the log.
        ToolsUtils.print("daimai",new Gson().toJson(map));
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<DdjinxingzhongBean>>(Net.getServices().myOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<DdjinxingzhongBean> content) {
                view.addNews(content.content, content.count);
                view.hideProgress();

            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

    /**
     * 代取确认完成
     *
     * @param ordersId
     */
    public void confirmFinish(String ordersId) {
        // Sends the user id, login code and order id.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().confirmFinish(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                // Refreshes page 1 with 20 rows and shows a toast, then closes the activity. Use
                // this overload from a screen that should close after confirming.
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "\u5df2\u786e\u8ba4\uff01");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * 代取确认完成
     *
     * @param ordersId
     */
    public void confirmFinish(String ordersId, Boolean fromList) {
        // Sends the same request as the one-argument overload. On success it refreshes and shows a
        // toast but does not call finishActivity, so the screen stays open.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().confirmFinish(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                getList(rootView, 1, 20);
                ToolsUtils.toast(view.getContext(), "\u5df2\u786e\u8ba4\uff01");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

}
