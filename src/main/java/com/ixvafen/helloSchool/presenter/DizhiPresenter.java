/*
 * Loads the user's address list and deletes addresses, switching between two layouts depending on
 * whether any address exists. setLinearLayout must be called before the first getList, because
 * onSuccess writes to both layouts directly. After a successful delete, page 1 with 20 rows is
 * reloaded, which also re-evaluates which layout is shown.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvafen.helloSchool.beans.ArrayBean;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class DizhiPresenter extends ListPresenter<ArrayView<DizhiBean>> {

    /**
     * Made visible when the server reports zero addresses.
     */
    private LinearLayout linearLayout;
    /**
     * Made visible when at least one address exists.
     */
    private RelativeLayout relativeLayout;

    public void setLinearLayout(LinearLayout linearLayout, RelativeLayout relativeLayout) {
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
    }

    @Override
    public void getList(View rootView, int p, int num) {
        // Unlike the order lists, there is no type field here, only user id, login code, page and
        // size.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("p", p);
        map.put("num", num);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ArrayBean<DizhiBean>>(Net.getServices().addressList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayBean<DizhiBean> content) {
                // The layout is chosen by the server's total count, not by the size of this page.
                // Example: count 0 shows linearLayout and hides relativeLayout, and count 3 does
                // the opposite.
                if (content.count == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                view.addNews(content.content, content.count);
                view.hideProgress();
            }

            @Override
            public void completeDialog() {
                view.hideProgress();
            }
        };
    }

    /*
    删除地址
     */
    public void deleteAddress(String id) {
        // Sends the address id together with the user id and login code.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        map.put("id", id);
        new SubscriberRes<Object>(Net.getServices().deleteAddress(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                ToolsUtils.toast(view.getContext(), "\u5220\u9664\u6210\u529f");
                // Reloads after the toast so the list drops the deleted row and, if no address is
                // left, switches to the empty layout.
                getList(rootView, 1, 20);
            }

            @Override
            public void completeDialog() {
                // Shows a toast with a fixed message on this callback, different from the success
                // message.
                ToolsUtils.toast(view.getContext(), "\u5220\u9664\u5931\u8d25");
            }
        };
    }
}
