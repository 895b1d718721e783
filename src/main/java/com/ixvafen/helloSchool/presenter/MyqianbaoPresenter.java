/*
 * Requests the stored user's balance from the myYue service, sending memberId and logincode, and
 * hands the MyqianbaoBean to view.model(). Nothing is saved locally. Because completeDialog is
 * empty, only a successful result changes the screen.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.MyqianbaoBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class MyqianbaoPresenter extends BasePresenter<EntityView<MyqianbaoBean>> {
    public void findYue(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<MyqianbaoBean>(Net.getServices().myYue(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(MyqianbaoBean bean) {
                // The bean goes to the view unchanged, with no checks or conversion.
                view.model(bean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
