/*
 * Shows the detail of one order. An order id is read from the starting intent, and the presenter
 * is asked for that order's detail on every resume. When the presenter answers, model fills the
 * views from the returned DaimaiDaiquBean. Clicks go through message to open an exception report,
 * go back, start a private chat, dial the contact or open a full-screen confirm popup, whose
 * confirm button asks the presenter to finish the order. memberId, username and tel are written by
 * model and read by the click handlers, so before the first detail arrives those actions use the
 * initial empty strings.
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
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.presenter.JieyongwupinxqPresenter;
import com.ixvafen.helloSchool.utils.ActivityUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class JieyongwupinxqActivity extends ToolBarActivity<JieyongwupinxqPresenter> implements EntityView<DaimaiDaiquBean>  {

    @Bind(R.id.one_yichangshenbao)
    LinearLayout one_yichangshenbao;
    @Bind(R.id.one_fanhui)
    ImageView one_fanhui;
    @Bind(R.id.one_nicheng)
    TextView one_nicheng;
    @Bind(R.id.one_touxiang)
    ImageView one_touxiang;
    @Bind(R.id.tv_conceal)
    TextView conceal;
    @Bind(R.id.one_beizhu)
    TextView one_beizhu;
    @Bind(R.id.one_tel)
    LinearLayout one_tel;
    @Bind(R.id.one_dizhione)
    TextView one_dizhione;
    @Bind(R.id.one_dizhitwo)
    TextView one_dizhitwo;
    @Bind(R.id.one_jiage)
    TextView one_jiage;
    @Bind(R.id.one_querenwancheng)
    TextView one_querenwancheng;
    @Bind(R.id.one_zaixianlianxi)
    TextView one_zaixianlianxi;
    @Bind(R.id.one_shijian)
    TextView one_shijian;

    /**
     * Starts as "" and is replaced in initAllMembersView; it becomes null if the intent carries no
     * ordersId extra.
     */
    private String ordersId ="";
    private String memberId ="";
    private String username ="";
    private String avatar ="";
    /**
     * Set from each model and may be null, which the dial branch checks together with the empty
     * string.
     */
    private String tel="";//拨打电话

    @Override
    public JieyongwupinxqPresenter createPresenter() {
        return new JieyongwupinxqPresenter();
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
        return R.layout.ui_activity_jieyongwupin;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the detail after returning from the report screen or
        // the dialer; the request uses whatever ordersId holds at that moment.
        presenter.getOrderDetail(ordersId);
    }

    @OnClick({R.id.one_yichangshenbao, R.id.one_fanhui, R.id.one_zaixianlianxi, R.id.one_tel, R.id.one_querenwancheng})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.one_yichangshenbao: //异常申报
                // The same ordersId is forwarded, so the report screen works on the order shown
                // here.
                startActivity(new Intent(this,YichangshenbaoActivity.class)
                                .putExtra("ordersId",ordersId));
                break;
            case R.id.one_fanhui://返回
                finishActivity();
                break;
            case R.id.one_zaixianlianxi: //在线联系
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                // memberId and username come from the latest model; until one arrives both are "",
                // and memberId may be null if the bean's was.
                RongIM.getInstance().startConversation(JieyongwupinxqActivity.this,conversationType,memberId,username);
                break;
            case R.id.one_querenwancheng: //确认完成
                // one_yichangshenbao is used here only as the anchor the popup is shown against.
                showPopwindowFinishTask(getContext(), one_yichangshenbao);
                break;
            case R.id.one_tel: //拨打电话
                // Null is tested first so equals is never called on null; a model with tel null or
                // "" shows the toast instead of opening the dialer.
                if (tel==null||tel.equals("")){
                    toast("该用户没有绑定手机号！");
                }else {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    startActivity(new Intent(Intent.ACTION_DIAL)
                            .setData(Uri.parse("tel:" + tel)));
                }
                break;
        }
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        // The id may arrive inside a Bundle under "data" or directly as an extra; when the Bundle
        // is present it wins and the direct extra is ignored.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle==null){
            ordersId =getIntent().getStringExtra("ordersId");
        }else {
            ordersId =bundle.getString("ordersId");
        }

    }

    @Override
    public void model(DaimaiDaiquBean model) {
        memberId = model.memberId;
        // username is forced to "" rather than null because it is both shown as the nickname and
        // passed to startConversation; memberId and avatar are copied as they come.
        if (model.username!=null){
            username = model.username;
        }else {
            username = "";
        }
        avatar = model.avatar;
        TextUtil.setText(one_nicheng,username);//昵称
        TextUtil.setText(one_shijian,model.needtime);//时间
        TextUtil.getImagePath(getContext(),avatar,one_touxiang,1);//头像
        TextUtil.setText(conceal,model.conceal);//隐私
        // A null remark, startaddress, intro or moneys is shown as "", not as "null".
        TextUtil.setText(one_beizhu,"备注:"+(model.remark==null?"":model.remark));//备注

        // The two parts are joined with no separator, e.g. startaddress "Gate 2" and intro "north"
        // give "Gate 2north", and both null give "".
        TextUtil.setText(one_dizhione,(model.startaddress==null?"":model.startaddress)+(model.intro==null?"":model.intro));//起点地址
        TextUtil.setText(one_dizhitwo,model.endaddress);//到达地址
        // A null moneys shows just "￥", while "12" shows "￥12".
        TextUtil.setText(one_jiage,"￥"+(model.moneys==null?"":model.moneys));//价格
        tel = model.tel;
    }

    /**
     * Each call builds a new popup and new listeners; nothing keeps a reference to it beyond these
     * listeners.
     */
    public void showPopwindowFinishTask(final Context context, LinearLayout anchor) {
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_finish_task, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        // MATCH_PARENT for both dimensions, so the popup covers the anchor's window area.
        final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The window pans, rather than resizes, when the soft input opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Being focusable lets the popup take key input, so the back key dismisses it instead of
        // leaving the activity.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(popupWindow, anchor, 0, 0, 0);
        TextView quxiao = popupView.findViewById(R.id.quxiao);
        TextView queren = popupView.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissing before confirmFinish removes the popup whatever the request later
                // does.
                popupWindow.dismiss();
                presenter.confirmFinish(ordersId);
            }
        });
        LinearLayout ll_setting = popupView.findViewById(R.id.ll_setting);
        // Tapping ll_setting dismisses the popup just as quxiao does.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                popupWindow.dismiss();
                Log.e("消失", "----------");
            }
        });
    }
}
