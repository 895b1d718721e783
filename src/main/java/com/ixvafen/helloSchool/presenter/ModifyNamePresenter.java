/*
 * Validates a new nickname and sends it, together with the stored user's memberId and logincode
 * and a fixed type of 1, to the ModifyName service. A dialog is shown just before the request and
 * dismissed in both callbacks. On success a toast appears and the screen finishes.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.ModifyNameBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class ModifyNamePresenter extends BasePresenter<EntityView<ModifyNameBean>> {
    public void ModifyName(String nickname){
        // An empty name is reported with snb, while a name that is too long gets a toast. The
        // limit is in characters: 10 passes and 11 is rejected.
        if (StringUtil.isEmpty(nickname))
            view.snb("昵称不能为空！");
        else if (nickname.length()>10)
            ToolsUtils.toast(view.getContext(),"昵称应少于十个");
        else{
            // The dialog appears only after validation passes, so rejected input never leaves a
            // dialog showing.
            view.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", nickname);
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("type", 1);
            map.put("code", UserUtil.getUser().logincode);
            new SubscriberRes<ModifyNameBean>(Net.getServices().ModifyName(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(ModifyNameBean result) {
                    view.dismissDialog();
                    ToolsUtils.toast(view.getContext(),"修改成功");
                    // The returned ModifyNameBean is not read; reaching onSuccess is enough to
                    // close the screen.
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }

    }
}
