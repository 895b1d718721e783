/*
 * Fetches the current user's profile using the stored memberId and logincode. The returned
 * UserBean is saved through UserUtil and passed to view.model().
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class MyPresenter extends BasePresenter<EntityView<UserBean>> {
    public void getSelfInfo(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<UserBean>(Net.getServices().my(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(UserBean result) {
                // The stored user is replaced before the view receives the result.
                UserUtil.putUser(result);
                view.model(result);
            }

            @Override
            public void completeDialog() {

            }
        };


    }
}
