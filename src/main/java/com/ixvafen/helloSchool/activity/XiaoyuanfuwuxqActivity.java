/*
 * Shows one order's details and lets the user act on it: report a problem, phone or chat with the
 * order's member, or confirm completion. initAllMembersView reads the order id from the launching
 * intent, and onResume asks the presenter for that order on each resume. The presenter returns the
 * loaded bean through model, which fills the views and stores the contact fields. message reads
 * those stored fields when the bound views are tapped, and confirming in the finish popup sends
 * the same order id back to the presenter.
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
import com.ixvafen.helloSchool.presenter.XiaoyuanfuwuxqPresenter;
import com.ixvafen.helloSchool.utils.ActivityUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class XiaoyuanfuwuxqActivity extends ToolBarActivity<XiaoyuanfuwuxqPresenter> implements EntityView<DaimaiDaiquBean> {


   //接单详情 - 代买代取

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
    @Bind(R.id.one_jiage)
    TextView one_jiage;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.one_querenwancheng)
    TextView one_querenwancheng;
    @Bind(R.id.one_shijian)
    TextView one_shijian;
    @Bind(R.id.one_zaixianlianxi)
    TextView one_zaixianlianxi;

    /**
     * Starts empty but is replaced in initAllMembersView, and becomes null if the intent carries
     * the id in neither form.
     */
    private String ordersId = "";
    /**
     * memberId, username and tel are written by model and read by message, so a tap before the
     * first load sees the empty defaults.
     */
    private String memberId = "";
    private String username = "";
    private String avatar = "";
    private String tel = "";

    @Override
    public void onResume() {
        super.onResume();
        // This reload depends on ordersId having been set in initAllMembersView first.
        presenter.getOrderDetail(ordersId);
    }

    @Override
    protected String provideTitle() {
        return "接单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiaoyuanfuwu;
    }

    @Override
    public XiaoyuanfuwuxqPresenter createPresenter() {
        return new XiaoyuanfuwuxqPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // The id can arrive wrapped in a bundle under data or as a direct extra. When a bundle is
        // present, only it is read.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle == null) {
            ordersId = getIntent().getStringExtra("ordersId");
        } else {
            ordersId = bundle.getString("ordersId");
        }
    }


    @OnClick({R.id.one_yichangshenbao, R.id.one_fanhui, R.id.one_zaixianlianxi, R.id.one_tel, R.id.one_querenwancheng})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.one_yichangshenbao:
                startActivity(new Intent(this, YichangshenbaoActivity.class).putExtra("ordersId", ordersId));
                break;
            case R.id.one_fanhui:
                finishActivity();
                break;

            case R.id.one_tel:
                // A null or empty number shows a toast instead. ACTION_DIAL only fills the number
                // into the dialer, so no call permission is needed.
                if (tel == null || tel.equals("")) {
                    toast("该用户没有绑定手机号！");
                } else {
                    this.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + tel)));
                }
                break;

            case R.id.one_zaixianlianxi:
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                // Opens a one-to-one chat keyed by the loaded memberId, with username as the
                // title.
                RongIM.getInstance().startConversation(this, conversationType, memberId, username);
                break;

            case R.id.one_querenwancheng:
                // The report-problem view only anchors the popup; the order is not finished until
                // the popup's confirm button is pressed.
                showPopwindowFinishTask(getContext(), one_yichangshenbao);
                break;
        }
    }

    @Override
    public void model(DaimaiDaiquBean model) {
        memberId = model.memberId;
        // A missing username becomes empty, so the nickname view and the chat title get an empty
        // string rather than null.
        if (model.username != null) username = model.username;
        else username = "";
        avatar = model.avatar;
        TextUtil.setText(one_nicheng, username);
        TextUtil.setText(one_shijian, model.needtime);//时间
        TextUtil.getImagePath(getContext(), avatar, one_touxiang, 1);
        TextUtil.setText(conceal, model.conceal);
        TextUtil.setText(one_beizhu, "备注:" + model.remark);
        TextUtil.setText(one_jiage, "￥" + model.moneys);
        // Start address and intro are joined with no separator; for example "Gate 1" and "Room 2"
        // show as "Gate 1Room 2".
        TextUtil.setText(intro, model.startaddress + model.intro);
        // The number is stored but not shown; it is only read when the phone view is tapped.
        tel = model.tel;
    }

    /**
     * Builds a full-screen popup for confirming completion. Cancel, a tap on the backdrop layout
     * or confirm all close it, and only confirm calls presenter.confirmFinish with the current
     * ordersId.
     */
    public void showPopwindowFinishTask(Context context, final LinearLayout anchorview) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.ui_pop_finish_task, null);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow window = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Focusable so the popup takes key and touch input, letting the back key close it first.
        window.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(colorDrawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, anchorview, 0, 0, 0);
        final TextView quxiao = popView.findViewById(R.id.quxiao);
        final TextView queren = popView.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                presenter.confirmFinish(ordersId);
            }
        });
        LinearLayout ll_setting = popView.findViewById(R.id.ll_setting);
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
                Log.e("消失", "----------");
            }
        });
    }


}
