/*
 * Fetches the user's balance for display and submits withdrawal requests. findYue sends the stored
 * member id and login code and hands the returned MyqianbaoBean to the view. cash sends type,
 * amount, password, account and name, and reports success through a caller-set listener rather
 * than through the view.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.MyqianbaoBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class WithdrawalPresenter extends BasePresenter<EntityView<MyqianbaoBean>> {
    /**
     * Must be set through setOnSuccessListener before cash can succeed, because the success
     * callback calls it directly.
     */
    private OnSuccessListener onSuccessListener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void findYue() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<MyqianbaoBean>(Net.getServices().myYue(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(MyqianbaoBean returnbean) {
                view.model(returnbean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void cash(String type, String num, String password, String account, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("num", num);
        map.put("password", password);
        map.put("account", account);
        map.put("name", name);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        // Every argument goes into the request exactly as given; this method checks none of them.
        new SubscriberRes<Object>(Net.getServices().cash(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object data) {
                onSuccessListener.onSuccess();
            }

            @Override
            public void completeDialog() {
                // The failure toast comes from this hook, while the success path reports only
                // through the listener.
                ToolsUtils.toast(view.getContext(), "申请失败！");
            }
        };
    }

    public interface OnSuccessListener {
        void onSuccess();
    }
}
