/*
 * Runs the settings screen's version check. It sends the stored logincode and memberId to the
 * edition service and compares the returned Android version string with
 * ToolsUtils.getAppVersion(). When the two differ it shows a dialog that cannot be cancelled.
 */
package com.ixvafen.helloSchool.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.EditionBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class ShezhiPresenter extends BasePresenter<EntityView<EditionBean>> {
    public void edition(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", UserUtil.getUser().logincode);
        map.put("memberId", UserUtil.getUser().memberId);
        new SubscriberRes<EditionBean>(Net.getServices().edition(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(EditionBean result) {
                // This is an exact string comparison, so any difference triggers the dialog,
                // whether the server value is newer or older; for example, "1.0.1" versus "1.0.2".
                if (!result.android.equals(ToolsUtils.getAppVersion(view.getContext()))){
                    // setCancelable(false) stops the back key and outside touches from dismissing
                    // the dialog, so only its single button closes it.
                    new AlertDialog.Builder(view.getContext()).setTitle("更新").setMessage("发现新版本，请更新后继续使用！").setCancelable(false).setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
