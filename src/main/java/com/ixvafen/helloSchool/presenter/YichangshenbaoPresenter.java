/*
 * Validates and submits abnormal-order reports, and fetches a fee amount for display. Both report
 * methods stop with a toast if title or content is empty. Otherwise they build a string map with
 * the current user's memberId and logincode plus the report fields, and pass it through
 * HttpUtils.getMap to a Net service call. An anonymous SubscriberRes handles the reply. A
 * successful report finishes the view's activity and shows a success toast. findFee writes its
 * result into the TextView given to setTextView, so that setter must run before the fee reply
 * arrives.
 */
package com.ixvafen.helloSchool.presenter;

import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.FeeBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class YichangshenbaoPresenter extends BasePresenter<StateView> {

    /**
     * Target for the fee text in findFee; it stays null until setTextView is called.
     */
    private TextView textView;


    public void setTextView(TextView textView) {
        this.textView = textView;
    }


    /**
     * 用户接单后异常申报
     */
    public void accepterReport(String title, String content, String ordersId, String type) {
        // The title is checked before the content, so when both are empty only the title toast
        // appears, and no request is sent in either case.
        if (StringUtil.isEmpty(title)) {
            ToolsUtils.toast(view.getContext(), "请选择异常类型");
            return;
        } else if (StringUtil.isEmpty(content)) {
            ToolsUtils.toast(view.getContext(), "请填写异常内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // UserUtil.getUser() is read twice, for the id here and for the login code below, so a
        // logged-in user must exist when this runs.
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("title", title);
        map.put("ordersId", ordersId);
        map.put("content", content);
        // The type field is the only difference from the request built by releaseReport.
        map.put("type", type);
        map.put("code", UserUtil.getUser().logincode);
        // The service call is built from the map after HttpUtils.getMap processes it, and the
        // response type is left as Object because only success matters here.
        new SubscriberRes<Object>(Net.getServices().accepterReport(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(Object o) {
                // The activity is finished before the toast, and the toast still uses the same
                // view context.
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "提交成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * 用户发布后异常申报
     */
    public void releaseReport(String title, String content, String ordersId) {
        if (StringUtil.isEmpty(title)) {
            ToolsUtils.toast(view.getContext(), "请选择异常类型");
            return;
        } else if (StringUtil.isEmpty(content)) {
            ToolsUtils.toast(view.getContext(), "请填写异常内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("title", title);
        map.put("ordersId", ordersId);
        map.put("content", content);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().releaseReport(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(Object o) {
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "提交成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * 查询手续费
     */
    public void findFee(String ordersId) {

        Map<String, String> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("ordersId", ordersId);
        map.put("code", UserUtil.getUser().logincode);
        // Logs the request map as JSON under the tag "daimai" before sending.
        ToolsUtils.print("daimai",new Gson().toJson(map));
        new SubscriberRes<FeeBean>(Net.getServices().deleteOrder(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(FeeBean o) {
                // Builds the display string from the margin field, so a margin of 5 shows as "5元".
                textView.setText(o.margin + "元");

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
