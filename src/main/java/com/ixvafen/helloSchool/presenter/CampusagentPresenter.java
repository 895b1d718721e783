/*
 * Checks a campus-agent application form. When the required fields are present, it submits the
 * form with the member's id and login code and closes the screen on success.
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

public class CampusagentPresenter extends BasePresenter<StateView> {
    public void schoolAgent(String school,String schoolnum,String area,String work,String name,String tel,String reasons){
        // Filled only when every check below passes.
        Map<String ,Object> map =new HashMap<>();
        // Checks run in the order school, name, tel, reasons and stop at the first empty one.
        // schoolnum, area and work are not checked and are sent even if empty or null. tel is
        // checked only for emptiness, not format.
        if (StringUtil.isEmpty(school)) {
            ToolsUtils.toast(view.getContext(), "学校名称不能为空");
        }else if(StringUtil.isEmpty(name)){
            ToolsUtils.toast(view.getContext(), "姓名不能为空");
        }else if(StringUtil.isEmpty(tel)){
            ToolsUtils.toast(view.getContext(), "手机号码不能为空");
        }else if(StringUtil.isEmpty(reasons)){
            ToolsUtils.toast(view.getContext(), "申请理由不能为空");
        }else {
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("school",school);
            map.put("schoolnum",schoolnum);
            map.put("area",area);
            map.put("work",work);
            map.put("name",name);
            map.put("tel",tel);
            map.put("reasons",reasons);
            map.put("code", UserUtil.getUser().logincode);
            new SubscriberRes<Object>(Net.getServices().schoolAgent(HttpUtils.getMap(map))) {
                @Override
                public void onSuccess(Object res) {
                    ToolsUtils.toast(view.getContext(),"提交成功！");
                    view.finishActivity();
                }

                // No reset is needed on error; the server message is toasted by SubscriberRes.
                @Override
                public void completeDialog() {

                }
            };
        }
    }
}
