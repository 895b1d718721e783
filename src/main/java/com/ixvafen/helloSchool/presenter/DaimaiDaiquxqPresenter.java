/*
 * Fetches one order's details for the detail view and sends a completion confirmation for that
 * order. Both calls send the user id and login code with the order id, and neither does anything
 * on its completeDialog callback.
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
import java.util.Map;

public class DaimaiDaiquxqPresenter extends BasePresenter<EntityView<DaimaiDaiquBean>> {
    /**
     * 订单详情
     *
     * @param ordersId
     */
    public void getOrderDetail(String ordersId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        // On success the whole bean is handed to view.model, with no list or caching involved.
        new SubscriberRes<DaimaiDaiquBean>(Net.getServices().getOrderDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(DaimaiDaiquBean content) {
                view.model(content);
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
    public void confirmFinish(String ordersId) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        // Success only shows a toast. The detail is not reloaded here, so the view keeps its
        // previous data until getOrderDetail runs again.
        new SubscriberRes<Object>(Net.getServices().confirmFinish(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                ToolsUtils.toast(view.getContext(), "\u5df2\u786e\u8ba4\uff01");

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
