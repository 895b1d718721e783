/*
 * Validates a student verification form and uploads it, with a chosen image, as a multipart
 * request; it also opens the image picker that supplies that image. config starts a single-image
 * gallery with square cropping and compression, and the caller passes the resulting path to submit
 * as uri. submit checks each field in turn and builds the text parameters and the file part. On
 * success it shows a toast and closes the screen through the view.
 */
package com.ixvafen.helloSchool.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.beans.StudentBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.io.File;
import java.util.HashMap;

public class StudentPresenter extends BasePresenter<EntityView<StudentBean>> {
    public void submit(String type, String name, String IDcard, String school, String schoolCard, String faculty, String uri) {
        // Fields are checked in this fixed order, and only the first empty one is reported by
        // toast. For example, if both name and school are empty, only the name prompt appears. No
        // request is sent until all six are filled.
        if (StringUtil.isEmpty(name)) {
            ToolsUtils.toast(view.getContext(), "请填写姓名");
        } else if (StringUtil.isEmpty(IDcard)) {
            ToolsUtils.toast(view.getContext(), "请填写身份证号");
        } else if (StringUtil.isEmpty(school)) {
            ToolsUtils.toast(view.getContext(), "请填写学校");
        } else if (StringUtil.isEmpty(schoolCard)) {
            ToolsUtils.toast(view.getContext(), "请填写学号");
        } else if (StringUtil.isEmpty(faculty)) {
            ToolsUtils.toast(view.getContext(), "请填写学院");
        } else if (StringUtil.isEmpty(uri)) {
            ToolsUtils.toast(view.getContext(), "请选择图片");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            // The member id and login code are read from the stored user on every call, so a user
            // must be logged in before submit runs.
            map.put("memberId", UserUtil.getUser().memberId);
            map.put("type", 1);
            map.put("truename", name);
            map.put("idcard", IDcard);
            map.put("school", school);
            map.put("schoolcard", schoolCard);
            map.put("schoolclass", faculty);
            map.put("code", UserUtil.getUser().logincode);
            HashMap parts = new HashMap<>();
            File file = new File(uri);
            parts.put("args", ToolsUtils.getBody(HttpUtils.getParameter(map)));
            // The key closes the part name's quote and adds a filename clause. For uri
            // /sdcard/a.jpg it becomes img"; filename="a.jpg, so where the key is written as the
            // part name, the image goes out as field img with filename a.jpg.
            parts.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            new SubscriberRes<StudentBean>(Net.getServices().student(parts)) {
                @Override
                public void onSuccess(StudentBean data) {
                    ToolsUtils.toast(view.getContext(), "提交成功！");
                    // The screen closes only after the server accepts the form, following the
                    // success toast.
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {

                }
            };
        }
    }


    /**
     * 配置裁剪功能的参数
     */
    public void config(Activity activity) {
        // The picked image comes back to the activity under request code 10085, so the activity's
        // result handling must check that same code to read the cropped image.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(10)
                .minimumCompressSize(20)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(300, 300)// glide 加载宽高，越小图片列表越流畅(压缩大小的宽)，但会影响预览图片的大小(压缩大小的高)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10085);
    }
}
