/*
 * Shows one order's details: the requester's name and avatar, the needed time, the privacy-mode
 * text, the remark, the start and end addresses, the price and a grid of photos.
 * initAllMembersView reads the order id from the intent and asks the presenter for that order, and
 * model then fills the views. model also stores memberId, username and tel, which the click
 * handler message later uses to dial, open a private chat or report a problem. A confirmation
 * popup can send confirmFinish for the same ordersId.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.beans.Image;
import com.ixvafen.helloSchool.presenter.WupinjiaoyixqPresenter;
import com.ixvafen.helloSchool.utils.ActivityUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class WupinjiaoyixqActivity extends ToolBarActivity<WupinjiaoyixqPresenter> implements EntityView<DaimaiDaiquBean>{

    @Override
    public WupinjiaoyixqPresenter createPresenter() {
        return new WupinjiaoyixqPresenter();
    }

    @Bind(R.id.one_yichangshenbao)
    LinearLayout one_yichangshenbao;
    @Bind(R.id.one_fanhui)
    ImageView one_fanhui;
    @Bind(R.id.one_nicheng)
    TextView one_nicheng;
    @Bind(R.id.one_touxiang)
    ImageView one_touxiang;
    @Bind(R.id.one_tel)
    LinearLayout one_tel;
    @Bind(R.id.tv_conceal)
    TextView conceal;//隐私模式
    @Bind(R.id.one_beizhu)
    TextView one_beizhu;
    @Bind(R.id.one_dizhione)
    TextView one_dizhione;
    @Bind(R.id.one_dizhitwo)
    TextView one_dizhitwo;
    @Bind(R.id.one_jiage)
    TextView one_jiage;
    @Bind(R.id.one_shijian)
    TextView one_shijian;//时间
    @Nullable
    @Bind(R.id.giPics)
    LinearLayout giPics;
    @Bind(R.id.one_zaixianlianxi)
    TextView one_zaixianlianxi;

    /**
     * ordersId is set in initAllMembersView and reused by the report screen and the finish
     * confirmation. The other four strings start empty and are set only in model, so a click made
     * before the order loads sees empty values.
     */
    private String ordersId = "";
    private String memberId = "";
    private String  username = "";
    private String avatar = "";
    private String tel = "";

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the four views bound with click listeners; one_fanhui closes the screen.
     */
    @OnClick({R.id.one_fanhui, R.id.one_tel, R.id.one_yichangshenbao ,R.id.one_zaixianlianxi})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.one_fanhui:
                finishActivity();
                break;
            case R.id.one_querenwancheng:
                showPopwindowFinishTask(getContext(), one_yichangshenbao);
                break;
            case R.id.one_tel:
                // Dialing needs a non-empty number. ACTION_DIAL only opens the dialer with the
                // number filled in from the tel: URI and does not place the call. When tel is null
                // or "", a toast is shown instead.
                if (tel != null && !tel.equals("")){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
                    startActivity(intent);
                }else{
                    toast("该用户没有绑定手机号！");
                }
                break;
            case R.id.one_yichangshenbao:
                // The report screen receives the order id under the extra key "ordersId".
                startActivity(new Intent(this, YichangshenbaoActivity.class).putExtra("ordersId",ordersId));

                break;
            case R.id.one_zaixianlianxi:
                // Opens a private RongIM chat with the order's member, using memberId as the
                // target id and username as the title.
                RongIM.getInstance().startConversation(WupinjiaoyixqActivity.this, Conversation.ConversationType.PRIVATE, memberId, username);
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wupinjiaoyi;
    }

    @Override
    protected String provideTitle() {
        return "接单详情";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Callers may pass the id inside a bundle under "data" or directly as a string extra. The
        // bundle takes precedence when it is present.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle == null){
            ordersId = getIntent().getStringExtra("ordersId");
        }else{
            ordersId = bundle.getString("ordersId");
        }


        // Requests the order; the views are filled in model from the DaimaiDaiquBean it receives.
        presenter.getOrderDetail(ordersId);
    }

    @Override
    public void model(DaimaiDaiquBean model) {
        // memberId, username and tel are kept for the chat and dial clicks in message. A null
        // username becomes "", so the name view and the chat title both get an empty string.
        memberId = model.memberId;
        if (model.username != null) {
            username = model.username;
        } else {
            username = "";
        }
        avatar = model.avatar;
        TextUtil.setText(one_nicheng, username);
        TextUtil.setText(one_shijian, model.needtime);
        TextUtil.getImagePath(getContext(), avatar, one_touxiang, 1);
        TextUtil.setText(conceal, model.conceal);

        // The remark gets a label prefix, the first address line joins startaddress with intro,
        // and the price gets a yuan sign.
        TextUtil.setText(one_beizhu, "备注:" + model.remark);
        TextUtil.setText(one_dizhione, model.startaddress + model.intro);
        TextUtil.setText(one_dizhitwo, model.endaddress);
        TextUtil.setText(one_jiage, "￥" + model.moneys);
        tel = model.tel;
        ArrayList<String> imgPaths = new ArrayList<>();
        // model.img must not be null. With no images the picture rows are hidden; otherwise one
        // row of count pictures is added for each started group of count.
        if (model.img.size() != 0) {
            for (int i = 0; i < model.img.size(); i++) {
                imgPaths.add(model.img.get(i).imagepath);
            }
        } else {
            giPics.setVisibility(View.GONE);
        }
        // A new row starts while i * count is below the number of paths. With 7 paths and count 3,
        // i runs 0, 1 and 2, and the last row holds one picture.
        for (int i = 0; i * count < imgPaths.size(); i++) addImg(imgPaths, i);
    }

    /**
     * imageList is a scratch list that every addImg call rebuilds, and count is the number of
     * pictures per row.
     */
    ArrayList<Image> imageList = new ArrayList<>();
    private int count = 3;

    /**
     * Adds row i to giPics. It rebuilds imageList from the whole group, then takes the slice from
     * i * count up to i * count + count, capped at the list size. For row 2 of 7 paths, that slice
     * is [6, 7).
     */
    private void addImg(final ArrayList<String> group, final int i) {
        imageList.clear();
        for (int j = 0; j < group.size(); j++) {
            imageList.add(new Image(group.get(j)));
        }
        final LinearLayout ll = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_pic_group, null);
        giPics.addView(ll);
        List<Image> pics = imageList.subList(i * count, (i * count + count >= imageList.size() ? imageList.size() : (i * count + count)));
        for (int x = 0; x < pics.size(); x++) {
            Image file = pics.get(x);
            final LinearLayout ll_pic = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.singer_pic_group, null);
            ll.addView(ll_pic);
            final int y = x;
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            // This Glide request only logs the decoded bitmap's byte size. The picture shown in
            // the row is loaded by TextUtil.getImagePath below.
            Glide.with(getContext()).asBitmap().load(file.FilePath).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ToolsUtils.print("----","获取的图片大小："+resource.getByteCount());
                }
            });
            TextUtil.getImagePath(getContext(), file.FilePath, ll_pic.findViewById(R.id.img), 2);

            ll_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preview popup gets the full path list and the picture's absolute index i
                    // * count + y. For example, row 1, column 2 opens picture 5.
                    ToolsUtils.showPopwindowPic(getContext(), ll_pic, group, i * count + y);
                }
            });
        }

    }

    //确认完成弹窗
    public void showPopwindowFinishTask(Context context, LinearLayout layout) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Builds a full-screen popup anchored under layout. Cancel and taps on ll_setting just
        // close it; confirm closes it and sends confirmFinish for the current ordersId.
        View view = inflater.inflate(R.layout.ui_pop_finish_task, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        final PopupWindow window = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Focusable lets the popup take input focus while it is shown.
        window.setFocusable(true);
        // The ARGB colour is a mostly transparent black that dims the screen behind the full-size
        // popup.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, layout, 0, 0, 0);

        TextView tv_quxiao = view.findViewById(R.id.quxiao);
        TextView tv_queren = view.findViewById(R.id.queren);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup first, then asks the presenter to mark this order finished.
                window.dismiss();
                presenter.confirmFinish(ordersId);
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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
                Log.e("消失", "----------");
            }
        });
    }
}
