/*
 * Validates a phone number, requests and submits an SMS verification code through SMSSDK, and
 * binds the number to the logged-in member. Validation messages go to toasts in bindPhone but to
 * view.snb in the two SMS methods.
 */
package com.ixvafen.helloSchool.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class BangdingTelPresenter extends BasePresenter<StateView> {
    /**
     * Emptiness is checked before format, so an empty input gets the empty message. Only a
     * well-formed number reaches the bind request, which closes the screen on success.
     */
    public void bindPhone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            ToolsUtils.toast(view.getContext(), "手机号不能为空");
        } else if (!TextUtil.isMobile(tel))
            ToolsUtils.toast(view.getContext(), "手机号格式无效");
        else {
            Map<String, Object> map = new HashMap<>();
            map.put("tel", tel);
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("code", UserUtil.getUser().logincode);
            new SubscriberRes<Object>(Net.getServices().bindPhone(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(Object res) {
                    ToolsUtils.toast(view.getContext(), "绑定成功");
                    view.finishActivity();
                }

                // Nothing to reset on failure; SubscriberRes still toasts the server message.
                @Override
                public void completeDialog() {

                }
            };
        }
    }

    public void validphone(String tel) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel))
            view.snb("手机格式无效");
        else {
            // The code request is issued and view.verification is called right after. This method
            // does not look at the outcome of the SMS request.
            SMSSDK.getVerificationCode("86", tel);
            view.verification();
        }

    }

    /**
     * Runs the same phone checks as validphone, plus a non-empty code. It then submits the code
     * and handles no outcome itself.
     */
    public void validDate(String tel,String code) {
        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空");
        } else if (!TextUtil.isMobile(tel))
            view.snb("手机号格式无效");
        else if (StringUtil.isEmpty(code)) {
            view.snb("验证码不能为空");
        } else {
            SMSSDK.submitVerificationCode("86",tel,code);
        }


    }

}
