/*
 * Submits feedback carrying up to three image paths and opens an image picker for choosing them.
 * submitSuggestion sends the user id, login code and only those paths that are non-empty, each
 * keyed by its slot. config starts the picker, whose result comes back to the given activity under
 * request code 10083.
 */
package com.ixvafen.helloSchool.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.FankuiBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FankuiPresenter extends BasePresenter<EntityView<FankuiBean>>{


    /**
     * 反馈意见
     *
     * @param file
     */
    public void submitSuggestion(String file, String file1, String file2) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);
        // Keys keep each slot's index, so gaps are possible. Example: with file empty, file1 "a"
        // and file2 "b", the map gets img1 and img2 but no img0.
        String[] img = {file, file1, file2};
        for (int i = 0; i < img.length; i++) {
            String filepath = img[i];
            if (!StringUtil.isEmpty(filepath)) {
                map.put("img" + i, filepath);
            }
        }
        // If all three paths are empty, the request still goes out with just the user id and code.
        new SubscriberRes<Object>(Net.getServices().submitIdea(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(Object content) {
                ToolsUtils.toast(view.getContext(), "\u63d0\u4ea4\u6210\u529f");
            }

            @Override
            public void completeDialog() {
                // Shows a toast with a fixed message on this callback, distinct from the success
                // toast.
                ToolsUtils.toast(view.getContext(), "\u63d0\u4ea4\u5931\u8d25");
            }
        };
    }

    public void config(Activity activity) {
        // Single-image selection with a camera option, 1:1 crop, no rotation and compression on.
        // The caller's onActivityResult must match request code 10083 to receive the chosen image.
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
                .forResult(10083);
    }

}
