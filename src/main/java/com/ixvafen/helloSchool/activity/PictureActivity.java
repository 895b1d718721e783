/*
 * Lays out image thumbnails in rows of count images inside the giPics container. addImg rebuilds
 * imageList from a list of path strings and inflates one row wrapper. It then fills that row with
 * the slice of images for the given page index and loads each through TextUtil. Tapping a
 * thumbnail opens a popup over the whole group at that image's overall index.
 */
package com.ixvafen.helloSchool.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.Image;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureActivity extends ToolBarActivity {
    @Nullable
    @Bind(R.id.giPics)
    LinearLayout giPics;
    //每一行显示的内容
    private int count = 3;

    ArrayList<Image> imageList=new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_picture_activity;
    }

    @Override
    protected String provideTitle() {
        return "图片";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 添加图片
     */
    private void addImg(final ArrayList<String> group, final int page){
        // Clearing first means each call holds only the group just passed, not images from earlier
        // calls.
        imageList.clear();
        for (int i=0;i<group.size();i++){
            imageList.add(new Image(group.get(i)));
        }
        //添加竖着排列每一行的容器
        final LinearLayout imgWraper = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_pic_group, null);
        giPics.addView(imgWraper);
        //当前页的图片集合
        List<Image> images = null;
        //每一页开始和结束时图片集合的下标值
        int start = page*count;
        // end is clamped to the list size. With count 3 and 7 images, page 2 gives start 6 and end
        // 7, which is a single image.
        int end = page*count+count>=imageList.size()?imageList.size():page*count+count;
        //装图片的容器
        images = imageList.subList(start,end);
        for (int i = 0; i < images.size(); i++) {
            Image image= images.get(i);
            //将每一行的图片依次装入横着排列的容器中
            final LinearLayout img = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.singer_pic_group, null);
            imgWraper.addView(img);
            RequestOptions options=new RequestOptions().centerCrop();
           // This extra Glide request only logs the decoded bitmap's byte count and does not fill
           // any view.
           Glide.with(this).asBitmap().load(image.FilePath).apply(options).into(new SimpleTarget<Bitmap>() {
               @Override
               public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                   ToolsUtils.print("----","获取的图片大小："+resource.getByteCount());
               }
           });
            TextUtil.getImagePath(this,image.FilePath, img.findViewById(R.id.img), 2);
            // finalI copies the loop index for the listener. page * count + finalI turns it back
            // into an index in the whole group, so page 1, slot 2 gives 5.
            final int finalI = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ToolsUtils.showPopwindowPic(PictureActivity.this, img, group, page * count + finalI);
                }
            });
        }
    }



}
