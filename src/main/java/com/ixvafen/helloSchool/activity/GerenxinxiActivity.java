/*
 * Personal-info screen. Each onResume asks the presenter for the user's info, and the result
 * arrives in model(). model() fills name, sex, phone and avatar and switches the verification
 * panels by the confirm code. Taps on the bound rows reach message(), which opens a sex or avatar
 * popup or starts another activity. The sex popup writes the choice into tv_sex and sends it
 * through presenter.ModifySex. The album option asks for camera and storage permissions before
 * presenter.config. A result with request code 10086 is read in onActivityResult, and its crop
 * path goes to presenter.ModifyImg.
 */
package com.ixvafen.helloSchool.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvafen.helloSchool.beans.GerenxinxiBean;
import com.ixvafen.helloSchool.presenter.GerenxinxiPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.List;

public class GerenxinxiActivity extends ToolBarActivity<GerenxinxiPresenter> implements EntityView<GerenxinxiBean> {

    @Bind(R.id.gr_touxiang)
    ImageView gr_touxiang;
    @Bind(R.id.gr_tel)
    LinearLayout gr_tel;//绑定号码
    @Bind(R.id.gr_sex)
    LinearLayout gr_sex;//性别
    @Bind(R.id.tv_sex)
    TextView tv_sex;//性别
    @Bind(R.id.gr_nicheng)
    LinearLayout gr_nicheng;//昵称
    @Bind(R.id.gr_qurenzheng)
    LinearLayout gr_qurenzheng;//学生认证跳转
    @Bind(R.id.no)
    LinearLayout no;//未认证
    @Bind(R.id.had)
    LinearLayout had;//已经认证

    @Bind(R.id.iv_name)
    TextView iv_name;//昵称
    @Bind(R.id.tv_tel)
    TextView tv_tel;//手机号
    @Bind(R.id.tv_truename)
    TextView tv_truename;//真实姓名
    @Bind(R.id.tv_idcard)
    TextView tv_idcard;//身份证
    @Bind(R.id.tv_school)
    TextView tv_school;//学校
    @Bind(R.id.tv_schoolclass)
    TextView tv_schoolclass;//班级
    @Bind(R.id.tv_studentid)
    TextView tv_studentid;//学号
    @Bind(R.id.tv_message)
    TextView tv_message;//信息提示文本

    /**
     * Holds the crop path of the most recent image taken in onActivityResult.
     */
    public String teamphoto;

    private String userid;


    @Override
    public GerenxinxiPresenter createPresenter() {
        return new GerenxinxiPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mygerenxinxino;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in screens started from message() show again after
        // returning.
        presenter.getSelfInfo();
    }

    @OnClick({R.id.gr_touxiang, R.id.gr_tel, R.id.gr_sex, R.id.gr_nicheng, R.id.gr_qurenzheng})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.gr_touxiang:
                showPopwindowtouxiang(getContext());
                break;
            case R.id.gr_sex:
                showPopwindowSex(getContext());
                break;
            case R.id.gr_tel://绑定号码
                // An empty stored tel leads to the bind-number screen; any other value leads to
                // the modify-number screen.
                if (UserUtil.getUser().tel.equals("")) {
                    startActivity(BangdingTelActivity.class);
                } else {
                    startActivity(ModifyTelActivity.class);
                }
                break;
            case R.id.gr_nicheng:
                startActivity(ModifyNameActivity.class);
                break;
            case R.id.gr_qurenzheng://学生信息认证
                startActivity(StudentActivity.class);
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "个人信息";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    public void model(GerenxinxiBean gerenxinxiBean) {
        // Falls back to the phone number as display name when username is empty.
        if (StringUtil.isEmpty(gerenxinxiBean.username)) {
            TextUtil.setText(iv_name, gerenxinxiBean.tel);
        } else {
            TextUtil.setText(iv_name, gerenxinxiBean.username);
        }
        TextUtil.setText(tv_sex, gerenxinxiBean.sex);
        TextUtil.setText(tv_tel, gerenxinxiBean.tel);
        TextUtil.getImagePath(getContext(), gerenxinxiBean.avatar, gr_touxiang, 1);
        //认证赋值
        if (gerenxinxiBean.confirm.equals("2")) {
            had.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
            TextUtil.setText(tv_truename, gerenxinxiBean.truename);
            TextUtil.setText(tv_school, gerenxinxiBean.school);
            TextUtil.setText(tv_schoolclass, gerenxinxiBean.schoolclass);
            TextUtil.setText(tv_idcard, gerenxinxiBean.idcard);
            TextUtil.setText(tv_studentid, gerenxinxiBean.schoolcard);
        } else if (gerenxinxiBean.confirm.equals("1")) {
            had.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_message, "您的信息正在审核中~");
            // The verify entry is hidden while under review; the states below show it again.
            gr_qurenzheng.setVisibility(View.GONE);
        } else if (gerenxinxiBean.confirm.equals("0")) {
            // This branch leaves tv_message untouched, so it keeps whatever text it last had.
            had.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
            gr_qurenzheng.setVisibility(View.VISIBLE);
        } else {
            // The catch-all branch keeps the verify entry visible so the user can resubmit.
            had.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
            gr_qurenzheng.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_message, "学生认证失败，请重新提交信息");
        }

    }

    /**
     * 性别弹窗
     **/
    public void showPopwindowSex(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_sex, null);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        // A full-screen popup (MATCH_PARENT both ways); the ll_setting handler below closes it.
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input such as the back key away from the activity while
        // shown.
        window.setFocusable(true);
        // 设置popWindow的显示和消失动画
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Displayed through ToolsUtils.showAsDropDown with tv_head as the anchor and zero offsets.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        final TextView tv_man = popupView.findViewById(R.id.tv_man);
        TextView tv_women = popupView.findViewById(R.id.tv_women);
        TextView tv_baomi = popupView.findViewById(R.id.tv_baomi);
        tv_man.setOnClickListener(new View.OnClickListener() {//男
            @Override
            public void onClick(View view) {
                // The label changes here, before and independently of the ModifySex call on the
                // next line.
                TextUtil.setText(tv_sex, "男");//赋值
                presenter.ModifySex("男");
                window.dismiss();
            }
        });
        tv_women.setOnClickListener(new View.OnClickListener() {//女
            @Override
            public void onClick(View view) {
                TextUtil.setText(tv_sex, "女");//赋值
                presenter.ModifySex("女");
                window.dismiss();
            }
        });
        tv_baomi.setOnClickListener(new View.OnClickListener() {//保密
            @Override
            public void onClick(View view) {
                TextUtil.setText(tv_sex, "保密");//赋值
                presenter.ModifySex("保密");
                window.dismiss();
            }
        });
        // A tap on ll_setting closes the popup with no change to sex.
        LinearLayout ll_setting = popupView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * 头像弹窗
     **/
    public void showPopwindowtouxiang(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.ui_pop_touxiang, null);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 设置popWindow的显示和消失动画
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        // Only the album option issues a request; the photo and cancel options just close the
        // popup.
        TextView tv_xiangce = popupView.findViewById(R.id.tv_xiangce);
        TextView tv_paizhao = popupView.findViewById(R.id.tv_paizhao);
        TextView tv_quxiao = popupView.findViewById(R.id.tv_quxiao);
        tv_xiangce.setOnClickListener(new View.OnClickListener() {//从相册选择
            @Override
            public void onClick(View view) {
                // presenter.config is reached only through onGrant, so the picker starts after the
                // permissions are granted.
                PermissionCompat.create(GerenxinxiActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                presenter.config(GerenxinxiActivity.this);
                            }

                            @Override
                            public void onDenied(String permission, boolean retry) {
                                // A denial finishes this activity itself, not just the popup.
                                finish();
                            }
                        })
                        .build()
                        .request();
                // The popup closes as soon as the request is issued; the callbacks run later.
                window.dismiss();
            }
        });
        tv_paizhao.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        LinearLayout ll_setting = popupView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying this request code are handled; a null data intent returns without
        // a change.
        if (requestCode == 10086) {
            if (data == null) return ;
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item's cut path is used, and it is also kept in teamphoto.
            teamphoto = obtainMultipleResult.get(0).getCutPath();
            presenter.ModifyImg(teamphoto);
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
