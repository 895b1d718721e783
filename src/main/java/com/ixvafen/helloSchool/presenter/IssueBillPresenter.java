/*
 * Publishes a task order and supports the publish form. publishTask checks the required fields in
 * a fixed order and shows a toast for the first missing one without sending anything. When all are
 * present, it uploads up to three images plus an "args" part holding every field. publishInfo
 * fetches publishing data and delivers it through MySuccessListener rather than the view. config
 * opens an image picker that returns under code 10084.
 */
package com.ixvafen.helloSchool.presenter;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.IssueBillBean;
import com.ixvafen.helloSchool.beans.PublishInfoBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class IssueBillPresenter extends BasePresenter<EntityView<IssueBillBean>> {
    /**
     * Must be set before publishInfo's response arrives, because onSuccess calls the listener with
     * no null check.
     */
    public void setMySuccessListener(MySuccessListener mySuccessListener) {
        this.mySuccessListener = mySuccessListener;
    }

    private MySuccessListener mySuccessListener;

    public interface MySuccessListener {
        void callback(PublishInfoBean bean);
    }

    /**
     * The order of the checks decides which message the user sees. For example, if both moneys and
     * intro are empty, only the reward-amount toast appears.
     */
    public void publishTask(String moneys, String type, String intro, String conceal, String remark, String startaddress, String longitude, String latitude, String addressId, String needtime, String path1, String path2, String path3) {
        if (StringUtil.isEmpty(moneys)) {
            ToolsUtils.toast(view.getContext(), "请填写悬赏金额");
        } else if (StringUtil.isEmpty(longitude) || StringUtil.isEmpty(latitude)) {
            ToolsUtils.toast(view.getContext(), "请选择起始地址");
        } else if (StringUtil.isEmpty(intro)) {
            ToolsUtils.toast(view.getContext(), "请填写订单基本信息");
        } else if (StringUtil.isEmpty(conceal)) {
            ToolsUtils.toast(view.getContext(), "请填写订单敏感信息");
        } else if (StringUtil.isEmpty(remark)) {
            ToolsUtils.toast(view.getContext(), "请填写备注");
        } else if (StringUtil.isEmpty(needtime)) {
            ToolsUtils.toast(view.getContext(), "请选择规定时间");
        } else if (StringUtil.isEmpty(addressId) && !type.equals("4")) {
            ToolsUtils.toast(view.getContext(), "请选择收货地址");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("moneys", moneys);
            map.put("type", type);
            map.put("intro", intro);
            map.put("conceal", conceal);
            map.put("remark", remark);
            map.put("startaddress", startaddress);
            map.put("startlng", longitude);
            map.put("startlat", latitude);
            map.put("addressId", addressId);
            map.put("needtime", needtime);
            map.put("code", UserUtil.getUser().logincode);
            HashMap<String, RequestBody> parts = new HashMap<>();
            // Loop index i runs from 1 to 3 and names parts img1 to img3 from paths[i - 1]. Empty
            // paths are skipped and the rest are not renumbered. With only path1 and path3 set,
            // the parts are img1 and img3.
            String[] paths = new String[]{path1, path2, path3};
            for (int i = 1; i < 4; i++) {
                if (!StringUtil.isEmpty(paths[i - 1])) {
                    File file = new File(paths[i - 1]);
                    parts.put("img" + i + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
                }
            }
            // Every text field, including the credentials, travels in this one "args" part built
            // by HttpUtils.getParameter.
            parts.put("args", ToolsUtils.getBody(HttpUtils.getParameter(map)));
            new SubscriberRes<IssueBillBean>(Net.getServices().issue(parts)) {
                @Override
                public void onSuccess(IssueBillBean data) {
                    ToolsUtils.toast(view.getContext(), "订单已生成");
                    view.model(data);
                }

                @Override
                public void completeDialog() {
                    // This callback shows the order-failed message.
                    ToolsUtils.toast(view.getContext(), "订单生成失败");
                }
            };
        }
    }

    public void publishInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<PublishInfoBean>(Net.getServices().publishInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PublishInfoBean data) {
                // The result goes to the listener rather than to view.model, which receives only
                // IssueBillBean.
                mySuccessListener.callback(data);
            }

            @Override
            public void completeDialog() {
                ToolsUtils.toast(view.getContext(), "失败");
            }
        };
    }

    public void config(Fragment fragment) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(10)
                .minimumCompressSize(20)
                .synOrAsy(true)
                .glideOverride(300, 300)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(10084);
    }
}
