/*
 * Pages the current user's blacklist into an ArrayView and removes single entries from it. getList
 * switches between the two layouts passed to setEmpty, so setEmpty must be called before the first
 * response arrives. deleteBlack only shows a toast and does not reload the list.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.HeimingdanBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;

public class HeimingdanPresenter extends ListPresenter<ArrayView<HeimingdanBean>> {
    /**
     * Holds the layout shown when the first page has no entries; notEmpty holds the layout that
     * wraps the list.
     */
    private LinearLayout empty;
    private LinearLayout notEmpty;

    public void setEmpty(LinearLayout empty, LinearLayout notEmpty) {
        this.empty = empty;
        this.notEmpty = notEmpty;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<HeimingdanBean>>(Net.getServices().blackList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<HeimingdanBean> heimingdanBeanArrayBean) {
                // An empty first page shows the empty layout; a later page comes after entries,
                // so the list stays even when that page is empty.
                if (heimingdanBeanArrayBean.content.size() > 0 || p > 1) {
                    empty.setVisibility(View.GONE);
                    notEmpty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    notEmpty.setVisibility(View.GONE);
                }
                // Passes the page's entries and the total count, so the view can tell whether more
                // pages remain.
                view.addNews(heimingdanBeanArrayBean.content, heimingdanBeanArrayBean.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

    /**
     * Takes the blacklist entry id, not a member id.
     */
    public void deleteBlack(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().deleteBlack(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.toast(view.getContext(), "取消成功！");

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
