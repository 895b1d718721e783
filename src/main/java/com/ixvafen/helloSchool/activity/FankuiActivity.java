/*
 * Collects user feedback with up to three attached images. Tapping a slot records its number in
 * imageNo and opens a picker popup, whose album option requests camera and storage permissions
 * and, on grant, hands off to presenter.config. The chosen image arrives in onActivityResult,
 * which stores its cropped path in the slot given by imageNo, shows it and reveals the next slot.
 * Submit sends all three stored paths to the presenter.
 */
package com.ixvafen.helloSchool.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.FankuiBean;
import com.ixvafen.helloSchool.presenter.FankuiPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.List;

public class FankuiActivity extends ToolBarActivity<FankuiPresenter> implements EntityView<FankuiBean> {

    @Bind(R.id.iv_image1)
    ImageView iv_image1;
    @Bind(R.id.iv_image2)
    ImageView iv_image2;
    @Bind(R.id.iv_image3)
    ImageView iv_image3;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Holds the slot (1 to 3) chosen by the last tap, which onActivityResult reads to know where a
     * result belongs, so it must be set before the picker opens. It starts at 0, which matches no
     * case.
     */
    private int imageNo;
    /**
     * Cropped image paths, one per slot; a slot never filled stays empty. For example, if only
     * slot 1 is picked the submit call is submitSuggestion(path1, "", "").
     */
    String image1 = "";
    String image2 = "";
    String image3 = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yonghufankui;
    }

    @Override
    protected String provideTitle() {
        return "用户反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public FankuiPresenter createPresenter() {
        return new FankuiPresenter();
    }

    @OnClick({R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.tv_submit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_image1:
                imageNo = 1;
                showPopwindowtouxiang(getContext());
                break;
            case R.id.iv_image2:
                imageNo = 2;
                showPopwindowtouxiang(getContext());
                break;
            case R.id.iv_image3:
                imageNo = 3;
                showPopwindowtouxiang(getContext());
                break;
            case R.id.tv_submit:
                // Sends whatever paths are stored at this moment, empty ones included.
                presenter.submitSuggestion(image1,image2,image3);
                break;
        }
    }

    @Override
    public void model(FankuiBean model) {

    }

    public void showPopwindowtouxiang(Context context) {
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ui_pop_touxiang, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView xiangce = popupView.findViewById(R.id.tv_xiangce);
        TextView paizhao = popupView.findViewById(R.id.tv_paizhao);
        TextView quxiao = popupView.findViewById(R.id.tv_quxiao);
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for CAMERA and WRITE_EXTERNAL_STORAGE with retry enabled, and calls
                // presenter.config only when they are granted.
                PermissionCompat.create(FankuiActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                presenter.config(FankuiActivity.this);
                            }

                            @Override
                            public void onDenied(String permission, boolean isUserRejectedCheck) {
                                // A denial closes the whole feedback screen, not just the popup.
                                finish();
                            }
                        }).build().request();
                // The popup closes right after the request starts, without waiting for the
                // permission answer.
                window.dismiss();
            }
        });
        paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        final LinearLayout ll_setting = popupView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with no data, are left untouched.
        if (requestCode == 10083 && data != null) {
            List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
            switch (imageNo) {
                case 1:
                    // Only the first selected item is used, and getCutPath gives the path of its
                    // cropped file.
                    image1 = mSelectList.get(0).getCutPath();
                    TextUtil.getImagePath(getContext(), image1, iv_image1, 100);
                    // Slot 2 is revealed only once slot 1 holds a path, so the slots fill in
                    // order: 1, then 2, then 3.
                    if (!StringUtil.isEmpty(image1)) {
                        iv_image2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    image2 = mSelectList.get(0).getCutPath();
                    TextUtil.getImagePath(getContext(), image2, iv_image2, 100);
                    if (!StringUtil.isEmpty(image2)) {
                        iv_image3.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    // Slot 3 is the last one, so nothing further is revealed.
                    image3 = mSelectList.get(0).getCutPath();
                    TextUtil.getImagePath(getContext(), image3, iv_image3, 100);
                    break;
            }
        }
    }

}
