/*
 * Registers a user by phone. validphone requests an SMS code, validDate checks the phone and
 * password and submits the code to SMSSDK, and RegisterByMobile sends phone, password and code to
 * the service. On success the UserBean is stored, MainActivity is started and the screen finishes.
 */
package com.ixvafen.helloSchool.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.util.HashMap;

//注册
public class RegisterPresenter extends BasePresenter<StateView> {
    /**
     * The parameter order (phone, code, password) differs from validDate's (phone, code, password
     * is the same, but the map key order is tel, password, code), so callers should follow the
     * signature. Only a non-empty password is required here; the length rule lives in validDate.
     */
    public void RegisterByMobile(String phone, String code, String password) {
        if (StringUtil.isEmpty(phone)) ToolsUtils.toast(view.getContext(), "手机号不能为空");
        else if (!TextUtil.isMobile(phone)) ToolsUtils.toast(view.getContext(), "手机号格式无效");
        else if (StringUtil.isEmpty(password)) ToolsUtils.toast(view.getContext(), "请输入密码");
        else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            map.put("password", password);
            map.put("code", code);
            new SubscriberRes<UserBean>(Net.getServices().RegisterByMobile(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(UserBean bean) {
                    ToolsUtils.toast(view.getContext(), "注册成功");
                    // Unlike the login paths, only the user is stored; no token is set here.
                    UserUtil.putUser(bean);
                    view.startActivity(MainActivity.class);
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            };
        }
    }
    //短信注册验证手机号
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机格式无效");
        } else {
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }

    //提交验证码
    public void validDate(String phone, String code, String password) {
        // Checked in order: empty phone, phone format, empty password, then password length. For
        // example, "12345" is rejected and "123456" passes. The code itself is not checked before
        // submission.
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空");
        } else if (password.length() < 6) {
            view.snb("密码长度不能少于6位");
        } else {
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }
}
