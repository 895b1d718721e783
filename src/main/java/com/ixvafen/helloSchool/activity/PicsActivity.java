/*
 * Shows a swipeable pager of pictures that arrive in the launching intent as a JSON list, opening
 * at the pos extra. initAllMembersView decodes the list and sets the toolbar text to a position
 * counter, then initView builds one ImageView per picture and hands them to a BasePagerAdapter.
 * onPageSelected keeps the counter in step as the user swipes.
 */
package com.ixvafen.helloSchool.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.BasePagerAdapter;
import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.PictureBean;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicsActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener{

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private int pos;
    private ArrayList<PictureBean> pics;
    public String imageUrl;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // pos is zero-based and the counter shows pos + 1, so pos 2 of 5 pictures reads 3/5.
        pos = getIntent().getIntExtra("pos",0);
        String json = getIntent().getStringExtra("pics");
        // The TypeToken carries the generic List<PictureBean> type, so Gson builds PictureBean
        // elements rather than plain maps.
        pics =  new Gson().fromJson(json, new TypeToken<List<PictureBean>>(){}.getType());
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText(pos + 1 + "/" + pics.size());
        initView();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pics;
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

    private void initView() {
        ArrayList<View> views = new ArrayList<>();
        // The t extra picks the loading mode. With 0, the default, local files are allowed and
        // videopath is the fallback path. Any other value always loads imagepath through TextUtil.
        int t = getIntent().getIntExtra("t",0);
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            if (t == 0){
                String imagePath = "";
                if (!StringUtil.isEmpty(pics.get(i).imagepath)){
                    imagePath = pics.get(i).imagepath;
                }else if (!StringUtil.isEmpty(pics.get(i).videopath)){
                    imagePath = pics.get(i).videopath;
                }
                // Paths that begin with http go through TextUtil. Anything else, including the
                // empty string left when both paths are empty, is loaded by Glide as a local file.
                if (imagePath.startsWith("http")){
                    TextUtil.getImagePath(getContext(),imagePath,imageView,2);
                }else {
                    Glide.with(this).load(Uri.fromFile(new File(imagePath))).into(imageView);
                }
            }else {
                TextUtil.getImagePath(getContext(), pics.get(i).imagepath, imageView, 2);
            }

            views.add(imageView);
        }
        BasePagerAdapter adapter = new BasePagerAdapter(views);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        // Selecting pos after the adapter is set shows the requested picture first. The counter
        // text was already set for that index.
        viewpager.setCurrentItem(pos);
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tv_edit.setText(position + 1 + "/" + pics.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
