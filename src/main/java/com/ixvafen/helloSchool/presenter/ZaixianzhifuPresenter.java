/*
 * Sends the current user's memberId and logincode to the hadPassword service and hands the
 * returned bean to a registered listener. setOnSuccessListener must be called before the reply
 * arrives, because onSuccess calls the listener directly. When the subscriber's completeDialog
 * hook runs, a failure toast appears.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.ZaixianzhifuBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ZaixianzhifuPresenter  extends BasePresenter<EntityView<ZaixianzhifuBean>> {
    private OnSuccessListener onSuccessListener;

    public void setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
    }

    public void hadPassword() {

        Map<String, String> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ZaixianzhifuBean>(Net.getServices().hadPassword(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ZaixianzhifuBean zaixianzhifuBean) {
                // This throws a NullPointerException if no listener has been set.
                onSuccessListener.onSuccess(zaixianzhifuBean);

            }

            @Override
            public void completeDialog() {
                // The toast uses the presenter's view context, so the view must still be attached
                // when this hook runs.
                ToolsUtils.toast(view.getContext(), "失败");

            }
        };

    }

    /**
     * This callback lets the caller receive the bean without the presenter knowing what the caller
     * does with it.
     */
    public interface OnSuccessListener {
        void onSuccess(ZaixianzhifuBean zaixianzhifuBean);
    }
}
