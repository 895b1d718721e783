/*
 * Drives the login screen's StateView by checking input in a fixed order, reporting the first
 * failure, and only then sending the request through Net.getServices() wrapped in a SubscriberRes.
 * There are three login paths: phone plus password, phone plus SMS code, and a third-party
 * identity. All three succeed the same way: show a message, store the returned UserBean and its
 * token through UserUtil, start MainActivity and finish the current screen. Two more methods drive
 * SMSSDK directly, first asking for a code and then submitting it. They report problems through
 * view.snb() instead of toasts, and this class does not handle the submission's outcome.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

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

public class LoginPresenter extends BasePresenter<StateView> {
    //登陆
    public void login(String phone, String password, String code) {
        // The checks run in order (empty phone, phone format, empty password), so at most one
        // message appears and a failing check sends no request. The code argument is never checked
        // here.
        if (StringUtil.isEmpty(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        } else if (StringUtil.isEmpty(password)) {
            ToolsUtils.toast(view.getContext(), "密码不能为空");
        } else {
            // The raw values go into a plain map that HttpUtils.getMap converts before the service
            // call; code may be null or empty, since it is not validated.
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            map.put("password", password);
            map.put("code", code);
            new SubscriberRes<UserBean>(Net.getServices().LoginByMobileAndSms(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(UserBean bean) {
                    ToolsUtils.toast(view.getContext(), "登录成功！");
                    // The user and token are saved before MainActivity is started, so they are
                    // already stored when the new screen launches.
                    UserUtil.putUser(bean);
                    UserUtil.setToken(bean.token);
                    view.startActivity(MainActivity.class);
                    // Finishing after starting MainActivity closes the login screen instead of
                    // leaving it under the new one.
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            };
        }
    }

    //验证码 手机号登录
    public void loginBySms(String phone, String code) {
        // Only the phone is validated on this path; there is no password, and the code goes into
        // the request exactly as passed.
        if (StringUtil.isEmpty(phone)) ToolsUtils.toast(view.getContext(), "手机号不能为空");
        else if (!TextUtil.isMobile(phone)) ToolsUtils.toast(view.getContext(), "手机号格式无效");
        else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tel", phone);
            map.put("code", code);
            new SubscriberRes<UserBean>(Net.getServices().LoginBySms(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(UserBean bean) {
                    ToolsUtils.toast(view.getContext(), "登录成功");
                    UserUtil.putUser(bean);
                    UserUtil.setToken(bean.token);
                    view.startActivity(MainActivity.class);
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            };
        }
    }

    //第三方登录
    public void thirdLogin(View v, String type, String solestr, String code, String username, String avatar) {
        // None of the values are checked, so nulls or empty strings reach the service as given.
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("avatar", avatar);
        map.put("type", type);
        map.put("solestr", solestr);
        map.put("code", code);
        new SubscriberRes<UserBean>(Net.getServices().thirdLogin(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean bean) {
                ToolsUtils.toast(view.getContext(), "登录成功");
                UserUtil.putUser(bean);
                UserUtil.setToken(bean.token);
                view.startActivity(MainActivity.class);
                view.finishActivity();
            }

            // Only this login path shows a failure toast in completeDialog; the other two leave it
            // empty.
            @Override
            public void completeDialog() {
                ToolsUtils.toast(view.getContext(), "登录失败");
            }
        };
    }

    //短信注册验证手机号
    public void validphone(String phone) {
        // First step of the SMS flow. view.verification() is called right after the code is
        // requested, without waiting for any SMSSDK result.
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
    public void validDate(String phone, String code) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效");
        } else if (StringUtil.isEmpty(code)) {
            view.snb("验证码不能为空");
        } else {
            // The fixed "86" and the phone and code are handed to SMSSDK; nothing in this method
            // reads the outcome.
            SMSSDK.submitVerificationCode("86", phone, code);
        }
    }

}
