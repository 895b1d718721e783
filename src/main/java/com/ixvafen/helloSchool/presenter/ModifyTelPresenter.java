/*
 * Handles the SMS steps for changing a phone number. validphone requests a code and then calls
 * view.verification(); validDate submits the phone and code to SMSSDK. All errors go through snb,
 * and no service call of this app is made here.
 */
package com.ixvafen.helloSchool.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.view.StateView;

public class ModifyTelPresenter extends BasePresenter<StateView> {
    //短信注册验证手机号
    public void validphone(String phone) {
        if (StringUtil.isEmpty(phone)) view.snb("手机号不能为空");
        else if (!TextUtil.isMobile(phone)) view.snb("手机格式无效");
        else {
            SMSSDK.getVerificationCode("86", phone);
            view.verification();
        }
    }

    //提交验证码
    public void validDate(String phone, String code) {
        // Checked in order (empty phone, phone format, empty code); only the first failure is
        // reported, and SMSSDK is called only when all three pass.
        if (StringUtil.isEmpty(phone)) view.snb("手机号不能为空");
        else if (!TextUtil.isMobile(phone)) view.snb("手机号格式无效");
        else if (StringUtil.isEmpty(code)) view.snb("验证码不能为空");
        else SMSSDK.submitVerificationCode("86", phone, code);
    }
}
