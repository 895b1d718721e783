/*
 * Shows the details of one accepted order and lets the user act on it. The order id comes from the
 * launching intent in initAllMembersView, and onResume asks the presenter for the order with that
 * id. model copies the returned bean into the views and into the memberId, username, avatar and
 * tel fields. message dispatches taps on the bound views (back, chat, call, exception report and
 * the confirm-finish popup), and the popup's confirm button hands the same order id to the
 * presenter.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Context;
import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.presenter.DaimaiDaiquxqPresenter;
import com.ixvafen.helloSchool.utils.ActivityUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class DaimaiDaiquxqActivity extends ToolBarActivity<DaimaiDaiquxqPresenter> implements EntityView<DaimaiDaiquBean> {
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
    TextView conceal;
    @Bind(R.id.one_beizhu)
    TextView one_beizhu;
    @Bind(R.id.one_dizhione)
    TextView one_dizhione;
    @Bind(R.id.one_dizhitwo)
    TextView one_dizhitwo;
    @Bind(R.id.one_jiage)
    TextView one_jiage;
    @Bind(R.id.one_querenwancheng)
    TextView one_querenwancheng;
    @Bind(R.id.one_shijian)
    TextView one_shijian;
    @Bind(R.id.one_zaixianlianxi)
    TextView one_zaixianlianxi;
    /**
     * All of these start as empty strings, and apart from ordersId they are filled only by model.
     * Until model runs, chat opens with an empty member id and the phone button shows the
     * no-number toast.
     */
    private String ordersId = "", memberId = "", username = "", avatar = "", tel = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_daimaidaiqu;
    }

    @Override
    protected String provideTitle() {
        return "接单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Requests the order again on every resume, so the screen refreshes after returning from the
     * dialer, the chat or the exception-report screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getOrderDetail(ordersId);
    }

    @Override
    public DaimaiDaiquxqPresenter createPresenter() {
        return new DaimaiDaiquxqPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // Two launch forms are accepted: an intent carrying a Bundle under "data" with ordersId
        // inside it, or ordersId placed directly on the intent. If the chosen source has no
        // ordersId, the getter returns null and onResume sends that null.
        Bundle bundle = this.getIntent().getBundleExtra("data");
        if (bundle == null) {
            ordersId = getIntent().getStringExtra("ordersId");
        } else {
            ordersId = bundle.getString("ordersId");
        }
    }

    @OnClick({R.id.one_fanhui, R.id.one_zaixianlianxi, R.id.one_querenwancheng, R.id.one_tel, R.id.one_yichangshenbao})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.one_fanhui:
                finishActivity();
                break;
            case R.id.one_zaixianlianxi:
                // Opens a private chat with the order's member, using whatever memberId and
                // username model last stored.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                        memberId,
                        username);
                break;
            case R.id.one_querenwancheng:
                // The confirmation popup is anchored to the exception-report row.
                showPopwindowFinishTask(getContext(), one_yichangshenbao);
                break;
            case R.id.one_tel:
                // A null or empty number shows a toast instead of dialing. ACTION_DIAL only fills
                // in the dialer, so it needs no call permission.
                if (tel != null && !tel.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tel));
                    startActivity(intent);
                } else {
                    toast("该用户没有绑定手机号！");
                }
                break;
            case R.id.one_yichangshenbao:
                // Passes the order id on under "ordersId", the same key this screen reads.
                startActivity(new Intent(this, YichangshenbaoActivity.class).putExtra("ordersId", ordersId));
                break;
            default:
                break;
        }
    }

    @Override
    public void model(DaimaiDaiquBean model) {
        // A null username is replaced by the empty string, so the nickname view and the chat title
        // never receive null.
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
        TextUtil.setText(one_beizhu, "备注:" + model.remark);
        // Start address and intro are joined with no separator, so "Gate 1" + "Dorm 3" gives "Gate
        // 1Dorm 3".
        TextUtil.setText(one_dizhione, model.startaddress + model.intro);
        TextUtil.setText(one_dizhitwo, model.endaddress);
        // Prefixes the yuan sign, so moneys 12.5 is shown as ￥12.5.
        TextUtil.setText(one_jiage, "￥" + model.moneys);
        tel = model.tel;
    }

    /**
     * Builds a new full-screen confirmation popup on each call. The window is a local, so only the
     * listeners below keep a reference to it.
     */
    public void showPopwindowFinishTask(Context context, LinearLayout linearLayout) {
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ui_pop_finish_task, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        // Sets a translucent black backdrop behind the popup content. Because the popup is
        // focusable, it also receives the back key.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, linearLayout, 0, 0, 0);
        TextView quxiao = popupView.findViewById(R.id.quxiao);
        TextView queren = popupView.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling confirmFinish, so the popup is gone whatever the
                // request then does.
                window.dismiss();
                presenter.confirmFinish(ordersId);
            }
        });
        // Tapping the popup's root layout dismisses it, the same as cancel.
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
                Log.e("消失", "----------");
            }
        });
    }
}
