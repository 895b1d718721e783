/*
 * Validates a phone number and code before handing them to SMSSDK, which sends and checks an SMS
 * verification code. A failed check shows a message through view.snb and stops there. On the pass
 * path, validDate reports nothing to the view.
 */
package com.ixvafen.helloSchool.presenter;

import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.view.StateView;

/**
 * 找回密码
 */
public class ForgotPresenter extends BasePresenter<StateView> {

    /**
     * 验证手机号
     */
    public void validphone(String phonum) {
        // Checks run in order, emptiness first and then format, so an empty number reports only
        // the first message.
        if (StringUtil.isEmpty(phonum)) {
            view.snb("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!TextUtil.isMobile(phonum)) {
            view.snb("\u624b\u673a\u683c\u5f0f\u65e0\u6548");
        } else {
            // The code is requested with the fixed prefix "86". The view is moved on to the code
            // step right after, without waiting for the SMS result.
            SMSSDK.getVerificationCode("86", phonum);
            view.verification();
        }
    }

    /**
     * 验证验证码
     *
     * @param phonum
     */
    public void validDate(String phonum, String code) {
        // The number is checked again before the code, so a number edited since the code was
        // requested is still validated.
        if (StringUtil.isEmpty(phonum)) {
            view.snb("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!TextUtil.isMobile(phonum)) {
            view.snb("\u624b\u673a\u53f7\u683c\u5f0f\u65e0\u6548");
        } else if (StringUtil.isEmpty(code)) {
            view.snb("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            SMSSDK.submitVerificationCode("86", phonum, code);
        }
    }
}
