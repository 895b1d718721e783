/*
 * Loads one page of the question list into a list view. Only the page index, page size and login
 * code are sent, with no member id.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.ChangjianwentiBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class ChangjianwentiPresenter extends ListPresenter<ArrayView<ChangjianwentiBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
        Map<String,Object> map = new HashMap<>();
        map.put("p", p);
        map.put("num",num);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<ChangjianwentiBean>>(Net.getServices().problemList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<ChangjianwentiBean> res) {
                view.addNews(res.content,res.count);
                view.hideProgress();
            }

            // Mirrors onSuccess in clearing progress, so non-200 codes, HTTP errors and failures
            // also hide the indicator; code 999 does not reach this hook.
            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };

    }
}
