/*
 * Loads pages of the user's withdrawal records into a list view and also reports the server's
 * total record count to a separate listener. Each getList call sends page p and size num with the
 * stored user's id and login code.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.WithdrawalRecordBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;

public class WithdrawalRecordPresenter extends ListPresenter<ArrayView<WithdrawalRecordBean>> {

    /**
     * Must be set through setCountListener before the first successful load, since onSuccess calls
     * it without a check.
     */
    CountListener countListener;

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public void getList(View rootView, int p, int nums) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", p);
        map.put("num", nums);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<WithdrawalRecordBean>>(Net.getServices().withdrawalList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<WithdrawalRecordBean> returnbean) {
                view.addNews(returnbean.content, returnbean.count);
                view.hideProgress();
                // Runs after the view has its items and passes the same count that was given to
                // addNews.
                countListener.count(returnbean.count);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

    public interface CountListener {
        void count(int count);
    }
}
