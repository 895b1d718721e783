/*
 * Student verification form: the user types name, ID card number, school, college and student
 * number, picks a student card picture, and submits. Tapping the card image opens a full-screen
 * popup whose album entry asks for camera and storage permission, then calls the presenter's
 * config. The picked picture comes back in onActivityResult, which keeps its cropped path and
 * shows it in the image view. Submit reads every field at tap time and passes them, with that
 * path, to presenter.submit.
 */
package com.ixvafen.helloSchool.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.StudentBean;
import com.ixvafen.helloSchool.presenter.StudentPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.List;

public class StudentActivity extends ToolBarActivity<StudentPresenter> implements EntityView<StudentBean> {
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_idcard)
    EditText et_idcard;
    @Bind(R.id.et_schoolname)
    EditText et_schoolname;
    @Bind(R.id.et_college)
    EditText et_college;
    @Bind(R.id.et_studentid)
    EditText et_studentid;
    @Bind(R.id.iv_studentcard)
    ImageView iv_studentcard;
    /**
     * Cropped path of the chosen card picture. It is set in onActivityResult, and submit sends
     * whatever it holds at the time of the tap.
     */
    public String studentcardImage = "";
    @Override
    public StudentPresenter createPresenter() {
        return new StudentPresenter();
    }

    @OnClick({R.id.iv_studentcard,R.id.tv_submit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_studentcard:
               showPopwindowtouxiang(getContext());
                break;
            case R.id.tv_submit:
                String realName = et_name.getText().toString();
                String cardId = et_idcard.getText().toString();
                String schoolName = et_schoolname.getText().toString();
                String studentNo = et_studentid.getText().toString();
                String profession = et_college.getText().toString();
                // Argument order is the fixed "1", then name, ID card, school, student number,
                // college text (sent as profession) and the image path.
                presenter.submit("1",realName,cardId,schoolName,studentNo,profession,studentcardImage);
                break;
        }
    }

    public void showPopwindowtouxiang(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.ui_pop_touxiang, null);
        LinearLayoutManager lin = new LinearLayoutManager(context);
        lin.setOrientation(LinearLayoutManager.VERTICAL);

        // MATCH_PARENT in both directions makes the popup cover the whole screen. setFocusable
        // lets it take touches and the back key.
        final PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        // The translucent dark background dims the screen behind the three options.
        ColorDrawable cd = new ColorDrawable(0x38000000);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);

        TextView tv_xiangce = customView.findViewById(R.id.tv_xiangce);
        TextView tv_paizhao = customView.findViewById(R.id.tv_paizhao);
        TextView tv_quxiao = customView.findViewById(R.id.tv_quxiao);
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album row: requests camera and storage permission. On grant it calls
                // presenter.config with this activity; a denial closes the whole activity, not
                // just the popup.
                PermissionCompat.create(StudentActivity.this)
                        .permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                presenter.config(StudentActivity.this);
                            }

                            @Override
                            public void onDenied(String permission, boolean retry) {
                                finish();
                            }
                        })
                        .build()
                        .request();
                // The popup closes right after the request is issued, without waiting for the
                // permission answer.
                popupWindow.dismiss();
            }
        });
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        customView.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    protected String provideTitle() {
        return "学生认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xueshengrenzheng;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*** 图片选择结果回调 */
        if (requestCode == 10085 && data != null) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);//图片选择结果集合
            // Uses only the first item of the result and its cropped path, so the result must hold
            // at least one item.
            studentcardImage = localMedia.get(0).getCutPath();//裁剪过后路径
            TextUtil.getImagePath(getContext(), studentcardImage,iv_studentcard,100);
        }
    }

    @Override
    public void model(StudentBean studentBean) {
    }
}
