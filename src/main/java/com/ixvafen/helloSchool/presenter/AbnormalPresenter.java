/*
 * Loads one page of the member's sends, filtered by type 4, into a list view. It hides the
 * progress indicator both when the page arrives and when the request fails.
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

public class AbnormalPresenter extends ListPresenter<ArrayView<UnclaimedBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        // Type 4 selects this list from the shared mySend endpoint; CompletePresenter queries the
        // same endpoint with type 3.
        map.put("type", 4);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<UnclaimedBean>>(Net.getServices().mySend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<UnclaimedBean> res) {
                view.addNews(res.content, res.count);
                view.hideProgress();
            }

            // Hides progress on non-200 codes, HTTP errors and failures. Code 999 skips this hook,
            // so the indicator is left as is on that path.
            @Override
            public void completeDialog() {

                view.hideProgress();
            }
        };

    }
}
