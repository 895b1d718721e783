/*
 * Shows an order's payment details and pays for it by one of three methods, chosen with the rows
 * zf_yue, zf_weixin and zf_zhifubao. initAllMembersView fills the labels from the IssueBillBean
 * extra and keeps ordersId, shouldPay and moneys. When tv_pay is tapped with type "0", message
 * uses phad, filled by the presenter's success callback, to choose between a six-digit password
 * popup and a popup leading to PaywordActivity. pay posts the order to the server and, depending
 * on the reply, starts an Alipay task on a worker thread, sends a WeChat pay request, or treats
 * the payment as done; Alipay results return through mHandler.
 */
package com.ixvafen.helloSchool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.IssueBillBean;
import com.ixvafen.helloSchool.beans.ZaixianzhifuBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.presenter.OnPaySuccessListener;
import com.ixvafen.helloSchool.presenter.PaySuccessListenerManager;
import com.ixvafen.helloSchool.presenter.ZaixianzhifuPresenter;
import com.ixvafen.helloSchool.utils.AuthResult;
import com.ixvafen.helloSchool.utils.PayResult;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;
import com.ixvafen.helloSchool.widget.NumPswView;

import java.util.HashMap;
import java.util.Map;

public class ZaixianzhifuActivity extends ToolBarActivity<ZaixianzhifuPresenter> implements EntityView<ZaixianzhifuBean> {
    /**
     * Codes that mHandler switches on; the worker thread started in pay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Bind(R.id.zf_yue)
    LinearLayout zf_yue;
    @Bind(R.id.zf_weixin)
    LinearLayout zf_weixin;
    @Bind(R.id.zf_zhifubao)
    LinearLayout zf_zhifubao;
    @Bind(R.id.ll_firstorder)
    LinearLayout ll_firstorder;//优惠
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.zf_ye)
    ImageView zf_ye;
    @Bind(R.id.zf_wx)
    ImageView zf_wx;
    @Bind(R.id.zf_zfb)
    ImageView zf_zfb;
    @Bind(R.id.tv_ordernum)
    TextView tv_ordernum;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_firstorder)
    TextView tv_firstorder;
    @Bind(R.id.tv_total)
    TextView tv_total;
    @Bind(R.id.tv_yue)
    TextView tv_yue;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_head)
    TextView tv_head;
    /**
     * phad holds bean.had from the presenter callback, and message treats "1" and "0" differently.
     * type is the chosen method code and stays empty until a row is tapped.
     */
    String phad = "";
    String type = "";
    /**
     * moneys and shouldPay keep the bill's text as given, so the password popup can show the same
     * values as the labels.
     */
    String moneys = "";
    String ordersId = "";
    String shouldPay = "";

    @Override
    public ZaixianzhifuPresenter createPresenter() {
        return new ZaixianzhifuPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zaixianzhifu;
    }

    @Override
    protected String provideTitle() {
        return "在线支付";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Each row tap sets type and gives that row's ImageView xuanze while resetting the other two
     * to xuanze0, so exactly one method appears chosen. The codes are: zf_yue gives "0",
     * zf_zhifubao "1" and zf_weixin "2".
     */
    @OnClick({R.id.zf_yue, R.id.zf_weixin, R.id.zf_zhifubao, R.id.tv_pay})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.zf_yue:
                zf_ye.setImageResource(R.mipmap.xuanze);
                zf_wx.setImageResource(R.mipmap.xuanze0);
                zf_zfb.setImageResource(R.mipmap.xuanze0);
                type = "0";
                break;
            case R.id.zf_weixin:
                zf_ye.setImageResource(R.mipmap.xuanze0);
                zf_wx.setImageResource(R.mipmap.xuanze);
                zf_zfb.setImageResource(R.mipmap.xuanze0);
                type = "2";
                break;
            case R.id.zf_zhifubao:
                zf_ye.setImageResource(R.mipmap.xuanze0);
                zf_wx.setImageResource(R.mipmap.xuanze0);
                zf_zfb.setImageResource(R.mipmap.xuanze);
                type = "1";
                break;
            case R.id.tv_pay:
                // Tapping pay with no row chosen only shows a toast.
                if (type.equals("")) {
                    ToolsUtils.toast(this, "请选择支付方式");
                } else {
                    // Type "0" with phad "1" asks for the password; type "0" with phad "0" shows
                    // the popup that opens PaywordActivity. Any other type pays at once with an
                    // empty password, which pay leaves out of the request.
                    if (type.equals("0") && phad.equals("1")) {
                        showPopwindow();
                    } else {
                        if (type.equals("0") && phad.equals("0")) {
                            showPopwindowFakuan(getContext(),tv_head);

                        } else {
                            pay(ordersId, type, "");
                        }
                    }
                }
                break;
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there even though the Alipay result is sent from a worker thread. That is
     * what lets it show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status 9000 closes this screen and opens MyfabuActivity; any other
                        // status just toasts a failure and leaves the screen open.
                        finishActivity();
                        startActivity(MyfabuActivity.class);
                        Toast.makeText(ZaixianzhifuActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ZaixianzhifuActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ZaixianzhifuActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ZaixianzhifuActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from PaywordActivity, which both popups can open,
        // triggers the check again.
        presenter.hadPassword();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Intent intent = getIntent();
        // The bill the caller put under "IssueBillBean"; every read below requires it to be
        // present.
        IssueBillBean issueBillBean = (IssueBillBean) intent.getSerializableExtra("IssueBillBean");
        // The callback only stores had into phad. message reads phad at tap time, so the choice of
        // popup follows the latest reply.
        presenter.setOnSuccessListener(new ZaixianzhifuPresenter.OnSuccessListener() {
            @Override
            public void onSuccess(ZaixianzhifuBean bean) {
                phad = bean.had;
            }
        });
        TextUtil.setText(tv_ordernum, issueBillBean.orderno);
        TextUtil.setText(tv_time, issueBillBean.addtime);
        // Types "1" to "4" leave tv_type as the layout has it; any other value blanks it.
        switch (issueBillBean.type) {
            case "1":
            case "2":
            case "3":
            case "4":
                break;
            default:
                TextUtil.setText(tv_type, "");
                break;
        }
        ordersId = issueBillBean.ordersId;
        // tv_total and the password popup both show jianmoneys, while tv_price shows moneys and
        // tv_firstorder shows jian.
        shouldPay = issueBillBean.jianmoneys;
        TextUtil.setText(tv_price, "￥" + issueBillBean.moneys);
        TextUtil.setText(tv_firstorder, "￥" + issueBillBean.jian);//折扣
        TextUtil.setText(tv_total, "￥" + shouldPay);
        moneys = issueBillBean.mymoneys;
        TextUtil.setText(tv_yue, "账户余额:" + moneys + "元");
        // The discount row is shown only when first and had are both "0" and hidden when either is
        // "1"; any other pair keeps the layout's visibility. For example, first "0" with had "1"
        // hides it.
        if (issueBillBean.first.equals("0") && issueBillBean.had.equals("0")) {
            ll_firstorder.setVisibility(View.VISIBLE);
        } else {
            if (issueBillBean.first.equals("1") || issueBillBean.had.equals("1")) {
                ll_firstorder.setVisibility(View.GONE);
            }
        }
        // The manager is constructed with this before getInstance is called. The listener set here
        // opens MyfabuActivity and finishes this screen whenever paySuccess fires.
        new PaySuccessListenerManager(this);
        PaySuccessListenerManager.getInstance(this).setOnPaySuccessListener(new OnPaySuccessListener() {
            @Override
            public void paySuccess() {
                startActivity(MyfabuActivity.class);
                finishActivity();
            }
        });

    }

    @Override
    public void model(ZaixianzhifuBean object) {

    }


    /**
     * Sends ordersId, paytype and the current user's memberId and logincode (as "code") to the pay
     * service; password is added only for paytype "0". The reply is handled in onSuccess of the
     * SubscriberRes built around the call.
     */
    public void pay(String ordersId, String paytype, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        map.put("paytype", paytype);
        if (paytype.equals("0")) {
            map.put("password", password);
        }
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("code", UserUtil.getUser().logincode);

        new SubscriberRes<ZaixianzhifuBean>(Net.getServices().pay(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ZaixianzhifuBean model) {
                // The shape of the reply selects the path: a non-empty orderString means Alipay;
                // otherwise a non-null appid means WeChat; otherwise the payment is treated as
                // finished.
                if (!StringUtil.isEmpty(model.orderString)) {
                    final String orderInfo = model.orderString; //orderString是支付前请求服务端生成订单的方法返回的订单信息
                    Log.e("TAG", model.orderString);
                    // payV2 blocks while the Alipay flow runs, so it is called on a new thread.
                    // Its result map reaches the main thread through mHandler under SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ZaixianzhifuActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    if (model.appid != null) {
                        //微信支付
                        IWXAPI wxAPI = WXAPIFactory.createWXAPI(ZaixianzhifuActivity.this.getContext(), null);
                        wxAPI.registerApp(model.appid);
                        PayReq request = new PayReq();
                        request.appId = model.appid;
                        request.partnerId = model.partnerid;
                        request.prepayId = model.prepayid;
                        request.packageValue = model.packages;
                        request.nonceStr = model.noncestr;
                        request.timeStamp = model.timestamp;
                        request.sign = model.sign;
                        if (!wxAPI.sendReq(request)) ToolsUtils.toast(ZaixianzhifuActivity.this, "支付失败");
                    } else {
                        // With neither orderString nor appid in the reply, the payment counts as
                        // complete, and success closes the screen.
                        ToolsUtils.toast(ZaixianzhifuActivity.this, "支付成功！");
                        ZaixianzhifuActivity.this.success();
                    }
                }


            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 弹出popwindow
     */
    public void showPopwindowFakuan(final Context context, TextView tv_title) {
        // Inflates the popup that offers a way to PaywordActivity and shows it full-screen,
        // anchored at tv_title. window is local here, so success cannot dismiss this popup.
        View popView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ui_pop_set_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);// 设置PopupWindow可获得焦点
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_title, 0, 0, 0);
        TextView quxiao = popView.findViewById(R.id.quxiao);
        TextView queren = popView.findViewById(R.id.queren);

        quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Confirm dismisses the popup before starting PaywordActivity from context, so the popup
        // is gone when the user returns.
        queren.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent(context, PaywordActivity.class);
                context.startActivity(intent);
            }
        });
        // Here ll_setting dismisses the popup, unlike in showPopwindow, where its listener does
        // nothing.
        popView.findViewById(R.id.ll_setting)
                .setOnClickListener(new OnClickListener() {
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

    /**
     * Holds the last password popup so that success can dismiss it; stays null until showPopwindow
     * runs.
     */
    public PopupWindow window;

    /**
     * 弹出popwindow
     */
    private void showPopwindow() {
        // Builds the password popup, which shows shouldPay and moneys and has a six-character
        // entry that pays once it is full.
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The final true makes the popup focusable, so the password entry can take keyboard input.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);// 设置PopupWindow可获得焦点
        ColorDrawable cd = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(cd);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);

        TextUtil.setText(contentView.findViewById(R.id.tv_type), "支付金额");
        TextUtil.setText(contentView.findViewById(R.id.tv_money), shouldPay);
        TextUtil.setText(contentView.findViewById(R.id.tv_all_money), moneys + "");
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // Opens PaywordActivity but leaves the popup showing.
        contentView.findViewById(R.id.tv_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZaixianzhifuActivity.this, PaywordActivity.class);
                startActivity(intent);
            }
        });

        NumPswView et_password = contentView.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("CheckResult")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("CheckResult")
            @Override
            public void afterTextChanged(Editable s) {
                // Pays as soon as the sixth character arrives. For example, after typing 12345
                // nothing happens, and a sixth digit calls pay with type, which is "0" because
                // message opens this popup only for that type.
                if (s.toString().length() == 6) {
                    String password = et_password.getText().toString();
                    pay(ordersId, type, password);


                    // 隐藏软键盘
                    hideSoftMethod(et_password);
                    // The popup closes right after pay is called, so another attempt needs a new
                    // tap on tv_pay.
                    window.dismiss();
                }
            }
        });

        // Setting a listener makes ll_setting clickable, so taps on it are consumed there instead
        // of reaching views behind it; nothing else happens.
        contentView.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
     * Shared end of a completed payment: dismisses the password popup if one was created, then
     * opens MyfabuActivity and finishes. pay calls it when the reply needs no Alipay or WeChat
     * step.
     */
    public void success() {
        if (window != null) {
            window.dismiss();
        }
        startActivity(MyfabuActivity.class);
        finishActivity();
    }


}
