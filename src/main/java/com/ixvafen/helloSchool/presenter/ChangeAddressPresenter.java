/*
 * Loads one saved address by id into the view and saves edits to an address, sending the member id
 * and login code with each request.
 */
package com.ixvafen.helloSchool.presenter;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ChangeAddressPresenter extends BasePresenter<EntityView<DizhiBean>> {
    /**
     * The fetched DizhiBean goes to view.model. Errors leave the view untouched apart from the
     * SubscriberRes toast.
     */
    public void addressDetail(String id){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<DizhiBean>(Net.getServices().addressDetail(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(DizhiBean res) {
                view.model(res);

            }
            @Override
            public void completeDialog() {

            }
        };

    }
    /**
     * Every field is put in the map without validation, so the boxed lng, lat and defaults go in
     * as given, null included. id picks which address is updated.
     */
    public void changeAddress(String addressed,Float lng,Float lat,Integer defaults,String intro,String name,
                              String tel,String id
                              ){
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("addressed",addressed);
        map.put("lng",lng);
        map.put("lat",lat);
        map.put("defaults",defaults);
        map.put("intro",intro);
        map.put("name",name);
        map.put("tel",tel);
        map.put("id",id);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<Object>(Net.getServices().changeAddress(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object res) {
                ToolsUtils.toast(view.getContext(),"保存成功");
                // Records the save in the private flag, which stays null until a save succeeds.
                // The screen is not closed here.
                isSuccess=true;
            }

            // Empty, so a failed save shows only the server's toast.
            @Override
            public void completeDialog() {

            }
        };

    }
    private Boolean isSuccess;
}
