/*
 * Loads pages of the user's sent items from the mySend endpoint, with type fixed at 5, and appends
 * them to the list view. The progress indicator is hidden on both callbacks.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class DeletedPresenter extends ListPresenter<ArrayView<UnclaimedBean>> {

    @Override
    public void getList(View rootView, int p, int num) {
        // The request holds only the user id, login code, page p, page size num and the constant
        // type, so no filter can be set from outside.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 5);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<UnclaimedBean>>(Net.getServices().mySend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<UnclaimedBean> content) {
                // The view gets the rows and the server's total count before progress is hidden.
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
