/*
 * Loads pages of income records for the stored user from the benefitList service and hands them to
 * an ArrayView. The same total count is also reported to a CountListener registered with
 * setCountListener.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.RevenueRecordBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;

public class RevenueRecordPresenter extends ListPresenter<ArrayView<RevenueRecordBean>> {
    /**
     * onSuccess calls this directly, so setCountListener must be called before the first page
     * arrives.
     */
    CountListener countListener;

    public interface CountListener{
        void count(int count);
    }
    public void setCountListener(CountListener listener){
        this.countListener = listener;
    }
    @Override
    public void getList(View v, int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", page);
        map.put("num", limit);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<RevenueRecordBean>>(Net.getServices().benefitList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<RevenueRecordBean> result) {
                view.addNews(result.content,result.count);
                view.hideProgress();
                // The total given to the listener is the same one passed to addNews; for example,
                // 37 records gives addNews(content, 37) and then count(37).
                countListener.count(result.count);
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }
}
