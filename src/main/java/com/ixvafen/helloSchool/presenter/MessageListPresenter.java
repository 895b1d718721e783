/*
 * Loads one page of notices for the stored user and hands it to an ArrayView, as the list
 * implementation of ListPresenter. Each getList call reads memberId and logincode from
 * UserUtil.getUser(), so a user must be stored before paging starts.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.MessageListBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;

public class MessageListPresenter extends ListPresenter<ArrayView<MessageListBean>> {
    @Override
    public void getList(View v, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        // The page number and page size are sent unchanged as p and num; for example, p=2 and
        // num=10 request the second page of ten.
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<MessageListBean>>(Net.getServices().noticelist(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<MessageListBean> bean) {
                // The view gets this page's items plus the total count; hideProgress runs in both
                // callbacks, so the indicator is cleared on either path.
                view.addNews(bean.content, bean.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }
}
