/*
 * Loads and edits the signed-in user's profile, sending the stored user's memberId and logincode
 * with every request. getSelfInfo fetches the profile, hands it to the view and refreshes RongIM's
 * cached name and avatar for that member. ModifySex posts the new sex behind a progress dialog.
 * config opens a single-image picker with a square crop. ModifyImg and ModifyImg1 upload the
 * chosen file as a multipart request, and on success call getSelfInfo so the screen and the chat
 * cache show the new avatar.
 */
package com.ixvafen.helloSchool.presenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.GerenxinxiBean;
import com.ixvafen.helloSchool.beans.ModifyNameBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;

public class GerenxinxiPresenter extends BasePresenter<EntityView<GerenxinxiBean>> {

    public void getSelfInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<GerenxinxiBean>(Net.getServices().myxx(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(GerenxinxiBean data) {

                view.model(data);
                // The avatar's full URL, "" for a profile with no avatar, as the main screen gives it.
                UserInfo user = new UserInfo(data.memberId, data.username, Uri.parse(TextUtil.getImagePaths(data.avatar)));
                // RongIM keeps its own copy of each user's name and portrait, so chat screens keep
                // the old values until this cache is refreshed.
                RongIM.getInstance().refreshUserInfoCache(user);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void ModifySex(String sex) {
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("sex", sex);
        map.put("memberId", UserUtil.getUser().memberId);
        // This request goes to the ModifyName endpoint with type 3, while the avatar uploads send
        // type 2 to ModifygImg.
        map.put("type", 3);
        map.put("code", UserUtil.getUser().logincode);
        new SubscriberRes<ModifyNameBean>(Net.getServices().ModifyName(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ModifyNameBean data) {
                // completeDialog also dismisses the dialog, so the dialog opened by showDialog is
                // closed by that callback as well as on success.
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "修改成功");
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * The cropped image comes back through the activity's result callback under request code
     * 10086, so a result handler must match that code to get the path for ModifyImg.
     */
    public void config(Activity activity) {
        PictureSelector.create(activity)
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
                .forResult(10086);
    }

    /**
     * Sends memberId, type and code as three separate text parts instead of one "args" part. Each
     * value comes from printing the values of the map that HttpUtils.getMap returns and keeping
     * the text between the brackets. For example, if getMap returns one entry whose value is abc,
     * values() prints "[abc]" and the substring is abc.
     */
    public void ModifyImg1(String imagePath) {
        HashMap<String, Object> idMap = new HashMap<>();
        idMap.put("memberId", UserUtil.getUser().memberId);
        String idValues = String.valueOf(HttpUtils.getMap(idMap).values());
        String id = idValues.substring(idValues.indexOf("[") + 1, idValues.indexOf("]"));
        HashMap<String, Object> typeMap = new HashMap<>();
        typeMap.put("type", 2);
        String typeValues = String.valueOf(HttpUtils.getMap(typeMap).values());
        String type = typeValues.substring(typeValues.indexOf("[") + 1, typeValues.indexOf("]"));
        HashMap<String, Object> codeMap = new HashMap<>();
        codeMap.put("code", UserUtil.getUser().logincode);

        String codeValues = String.valueOf(HttpUtils.getMap(codeMap).values());
        String code = codeValues.substring(codeValues.indexOf("[") + 1, codeValues.indexOf("]"));
        Log.e("11111111111111111111", id + "YYYY" + type + "UUUU");
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("memberId", ToolsUtils.getBody(id));
        parts.put("type", ToolsUtils.getBody(type));
        parts.put("code", ToolsUtils.getBody(code));
        File file = new File(imagePath);
        // The part key ends in a filename clause. When the key is written into the part's
        // Content-Disposition header, the part gets both name "img" and a filename, so it is sent
        // as a file.
        parts.put("img" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<GerenxinxiBean>(Net.getServices().ModifygImg(parts)) {
            @Override
            public void onSuccess(GerenxinxiBean data) {
                // Reloads the profile, so the view model and the RongIM cache pick up the new
                // avatar.
                getSelfInfo();
                ToolsUtils.toast(view.getContext(), "修改成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Puts memberId, type 2 and code into a single "args" part built by HttpUtils.getParameter,
     * next to the image file part. Unlike ModifyImg1, it shows no toast on success.
     */
    public void ModifyImg(String imagePath) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("type", 2);
        map.put("code", UserUtil.getUser().logincode);
        HashMap<String, RequestBody> parts = new HashMap<>();
        File file = new File(imagePath);
        parts.put("args", ToolsUtils.getBody(HttpUtils.getParameter(map)));
        parts.put("img" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<GerenxinxiBean>(Net.getServices().ModifygImg(parts)) {
            @Override
            public void onSuccess(GerenxinxiBean data) {
                getSelfInfo();

            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
