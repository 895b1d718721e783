/*
 * Validates and submits a new address form for the stored user to the addAddress service. The text
 * fields are checked in a fixed order, and the first empty one produces a toast and stops the
 * submission. On success a toast is shown and view.success() is called; completeDialog shows a
 * failure toast.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.util.HashMap;

public class NewaddressPresenter extends BasePresenter<StateView> {
    //请求网络
    public void addAddress(String addressed, Float lng, Float lat, Integer defaults, String intro, String name, String tel) {
        // The map is created before validation but is filled and sent only when every check
        // passes.
        HashMap<String, Object> map = new HashMap<>();
        // Order of checks: address, intro, name, tel. lng, lat and defaults are not checked, so
        // nulls go into the map as given. tel is only checked for emptiness, not format.
        if (StringUtil.isEmpty(addressed))
            ToolsUtils.toast(view.getContext(), "请选择地址");
        else if (StringUtil.isEmpty(intro))
            ToolsUtils.toast(view.getContext(), "请填写门牌号");
        else if (StringUtil.isEmpty(name))
            ToolsUtils.toast(view.getContext(), "请填写联系人姓名");
        else if (StringUtil.isEmpty(tel))
            ToolsUtils.toast(view.getContext(), "请填写联系电话");
        else {
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("addressed", addressed);
            map.put("lng", lng);
            map.put("lat", lat);
            map.put("defaults", defaults);
            map.put("intro", intro);
            map.put("name", name);
            map.put("tel", tel);
            map.put("code", UserUtil.getUser().logincode);
            // The response is typed as Object and never read; only reaching onSuccess matters.
            new SubscriberRes<Object>(Net.getServices().addAddress(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(Object o) {
                    ToolsUtils.toast(view.getContext(), "添加成功！");
                    view.success();
                }

                @Override
                public void completeDialog() {
                    // This is the only place the method reports a failed request to the user.
                    ToolsUtils.toast(view.getContext(), "添加失败！");
                }
            };
        }

    }
}
