/*
 * Resets a password using a phone number and a verification code. It then stores the returned
 * user, opens MainActivity and closes the current screen.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class ChangePresenter extends BasePresenter<StateView> {
    /**
     * tel and code are not checked here. Only the password pair is validated, in order: empty,
     * length, empty confirmation, mismatch.
     */
    public void changePassword(String tel,String code,String password,String confirmPassword){
        if (StringUtil.isEmpty(password))
        {
            ToolsUtils.toast(view.getContext(), "请输入密码");
        }else if (password.length() < 6) {
            ToolsUtils.toast(view.getContext(), "密码长度不能少于6位");
        }else if (StringUtil.isEmpty(confirmPassword)) {
            ToolsUtils.toast(view.getContext(), "请输入确认密码");
        }else if (!password.equals(confirmPassword)) {
            ToolsUtils.toast(view.getContext(), "两次密码不一致");
        }else {
            Map<String,Object> map=new HashMap<>();
                map.put("tel", tel);
                map.put("password", password);
                // code carries the value passed in, not UserUtil's logincode, and no memberId is
                // sent.
                map.put("code", code);
                new SubscriberRes<UserBean>(Net.getServices().FindPassWord(HttpUtils.getMap(map))) {
                    @Override
                    public void onSuccess(UserBean res) {
                        ToolsUtils.toast(view.getContext(), "修改成功");
                        // The returned user is stored before MainActivity is started, and the
                        // current screen is finished last.
                        UserUtil.putUser(res);
                        view.startActivity(MainActivity.class);
                        view.finishActivity();
                    }

                    @Override
                    public void completeDialog() {

                    }
                };

        }

    }

}
