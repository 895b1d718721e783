/*
 * Validates a new payment password and its confirmation, then sends it for the logged-in member
 * and closes the screen on success.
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
import java.util.Map;

public class ChangePaywordPresenter extends BasePresenter<StateView> {
    /**
     * Checks stop at the first failure: empty, then length, then empty confirmation, then
     * mismatch. For example, 12345 fails the length check, while 123456 with confirmation 123465
     * fails only the match.
     */
    public void changePayword(String payword,String confirmPayword) {
        if (StringUtil.isEmpty(payword))
        {
            ToolsUtils.toast(view.getContext(), "请输入密码");
        }
        else if (payword.length() != 6) {
                ToolsUtils.toast(view.getContext(), "密码长度必须为6位");
            } else if (StringUtil.isEmpty(confirmPayword)) {
                ToolsUtils.toast(view.getContext(), "请输入确认密码");
            } else if (!payword.equals(confirmPayword)) {
                ToolsUtils.toast(view.getContext(), "两次密码不一致");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", UserUtil.getUser().memberId);
                // Sent under the key password, with the stored logincode as code.
                map.put("password", payword);
                map.put("code", UserUtil.getUser().logincode);
                new SubscriberRes<Object>(Net.getServices().changePayword(HttpUtils.getMap(map))) {
                    @Override
                    public void onSuccess(Object res) {
                        ToolsUtils.toast(view.getContext(), "设置成功");
                        view.finishActivity();
                    }

                    @Override
                    public void completeDialog() {

                    }
                };
            }

    }
}
