/*
 * Login screen offering password login, SMS-code login and QQ or WeChat login, with each request
 * handed to LoginPresenter. Taps on nine bound widgets all reach message. It either switches the
 * visible form by setting type, or starts a login, using type to choose between presenter.login
 * and presenter.validDate. An SMSSDK event handler registered in initAllMembersView reacts to code
 * delivery and code verification; a verified code leads to a posted presenter.loginBySms call, and
 * onDestroy unregisters the handler. The flag field gates code requests: the StateView callback
 * verification clears it and starts a 60-second countdown that sets it again. Third-party results
 * come back through the PlatformActionListener callbacks.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.LoginPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.StateView;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Serves both as the presenter's StateView and as the ShareSDK listener for both platforms.
 * onComplete therefore tells QQ from WeChat only through loginType.
 */
public class LoginActivity extends ToolBarActivity<LoginPresenter> implements StateView,
        PlatformActionListener {

    /**
     * True while a verification code may be requested. It is set in initAllMembersView, cleared by
     * verification and set again when MyCount finishes; while it is false, taps on the request
     * button do nothing.
     */
    private boolean flag = false;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Bind(R.id.dl_zhanghaomima)
    LinearLayout dl_zhanghaomima;//账号密码
    @Bind(R.id.dl_zhmm)
    TextView dl_zhmm;
    @Bind(R.id.dl_xianone)
    View dl_xianone;//划线
    @Bind(R.id.dl_shoujikuaijie)
    LinearLayout dl_shoujikuaijie;//手机快捷
    @Bind(R.id.dl_sjkj)
    TextView dl_sjkj;
    @Bind(R.id.dl_xiantwo)
    View dl_xiantwo;//划线
    @Bind(R.id.dl_tel)
    EditText dl_tel;//电话
    @Bind(R.id.dl_password)
    EditText dl_password;//密码控件  账号
    @Bind(R.id.dl_yzm)
    LinearLayout dl_yzm;
    @Bind(R.id.dl_yanzhengma)
    EditText dl_yanzhengma;//验证码
    @Bind(R.id.dl_huoquyanzhengma)
    TextView dl_huoquyanzhengma;//获取验证码
    @Bind(R.id.dl_jizhumima)
    LinearLayout dl_jizhumima;
    @Bind(R.id.dl_jzmm)
    ImageView dl_jzmm;
    @Bind(R.id.dl_wangjimima)
    TextView dl_wangjimima;
    @Bind(R.id.dl_zhuce)
    LinearLayout dl_zhuce;
    @Bind(R.id.dl_jizhuwangji)
    LinearLayout dl_jizhuwangji;
    @Bind(R.id.dl_login)
    TextView dl_login;//登录
    @Bind(R.id.dl_qqdenglu)
    ImageView dl_qqdenglu;
    @Bind(R.id.dl_weixindenglu)
    ImageView dl_weixindenglu;


    /**
     * type==1  账号  2快捷键登录  flags此为手机验证码获取
     */
    public int type = 1;
    /**
     * Set to "1" for QQ or "2" for WeChat when the matching button is tapped, then sent with the
     * third-party login. It stays empty until one of those buttons is used.
     */
    public String loginType = "";

    @OnClick({R.id.dl_huoquyanzhengma, R.id.dl_jizhumima,
            R.id.dl_wangjimima, R.id.dl_zhuce, R.id.dl_login,
            R.id.dl_zhanghaomima, R.id.dl_shoujikuaijie, R.id.dl_weixindenglu, R.id.dl_qqdenglu})
    protected void message(View view) {
        // The two tab cases recolor the labels and underlines in opposite ways and swap which
        // input row is visible. The type they set decides what the login button sends.
        switch (view.getId()) {
            case R.id.dl_zhanghaomima:
                type = 1;
                dl_zhmm.setTextColor(getResources().getColor(R.color.theme_blue1));
                dl_sjkj.setTextColor(getResources().getColor(R.color.theme_font));
                dl_xianone.setBackgroundColor(getResources().getColor(R.color.theme_blue1));
                dl_xiantwo.setBackgroundColor(getResources().getColor(R.color.theme_lgray));
                dl_password.setVisibility(View.VISIBLE);
                dl_yzm.setVisibility(View.GONE);
                dl_jizhuwangji.setVisibility(View.VISIBLE);
                break;
            case R.id.dl_shoujikuaijie:
                type = 2;
                dl_zhmm.setTextColor(getResources().getColor(R.color.theme_font));
                dl_sjkj.setTextColor(getResources().getColor(R.color.theme_blue1));
                dl_xianone.setBackgroundColor(getResources().getColor(R.color.theme_lgray));
                dl_xiantwo.setBackgroundColor(getResources().getColor(R.color.theme_blue1));
                dl_password.setVisibility(View.GONE);
                dl_yzm.setVisibility(View.VISIBLE);
                dl_jizhuwangji.setVisibility(View.GONE);
                isThird = true;
                break;
            case R.id.dl_jizhumima:
                // jzmm holds the checkbox state and the icon is swapped to match it. The state
                // lives only in this field.
                if (!jzmm) {
                    dl_jzmm.setImageResource(R.mipmap.denglu_xuanze0);
                    jzmm = true;
                } else {
                    dl_jzmm.setImageResource(R.mipmap.denglu_xuanze1);
                    jzmm = false;
                }
                break;
            case R.id.dl_wangjimima:
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class).putExtra("name", "忘记密码"));
                break;
            case R.id.dl_zhuce:
                startActivity(RegisterActivity.class);
                break;
            case R.id.dl_login:
                hideSoftMethod(dl_password);
                String phone = dl_tel.getText().toString();
                String password = dl_password.getText().toString();
                String code = dl_yanzhengma.getText().toString();
                // Timestamp.toString always has the form yyyy-mm-dd hh:mm:ss.fffffffff with at
                // least one fraction digit, so indexOf(".") always finds the dot and substring
                // keeps only the part before it. The phone text is appended after the separators
                // are stripped, so the stamp ends with the phone digits, or with nothing when the
                // field is empty.
                Timestamp timestamp = new Timestamp(new Date().getTime());
                // 除掉日期字符串的小数点后面部分
                String timestampStr = timestamp.toString().substring(0,
                        timestamp.toString().indexOf("."));
                // 清除字符串中的空白、-和:
                timestampStr = timestampStr.replaceAll("[[\\s-:punct:]]", "") + phone;
                // type 1 sends phone, password and the stamp. Any other value sends only the phone
                // and the typed code to validDate, and the stamp goes unused.
                if (type == 1) {
                    presenter.login(phone, password, timestampStr);
                } else {
                    presenter.validDate(phone, code);
                }
                break;
            case R.id.dl_qqdenglu:
                // 为了每次点击删除qq授权，首先取消所有授权
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.removeAccount(true);
                qq.setPlatformActionListener(this); // 设置事件回调
                // 执行登录，登录后在回调里面获取用户资料
                qq.SSOSetting(false);
                // showUser starts authorization and reports through onComplete, onError or
                // onCancel on this activity, registered as the listener just above. onComplete
                // reads the loginType set on the next line.
                qq.showUser(null); // 获取用户资料
                loginType = "1";
                break;
            case R.id.dl_weixindenglu:
                // 与上同理
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                wx.removeAccount(true);
                wx.setPlatformActionListener(this);
                wx.SSOSetting(false);
                wx.showUser(null);
                loginType = "2";
                break;
            case R.id.dl_huoquyanzhengma:
                String centent = dl_tel.getText().toString();
                // While flag is false (countdown running) the tap is ignored. Otherwise the phone
                // text is passed to validphone as typed.
                if (flag) {
                    hideSoftMethod(dl_tel);
                    presenter.validphone(centent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // 调用SMSSDK提供的接口即可开启自定义界面的短信验证
        flag = true;
        // Registered each time initAllMembersView runs and removed in onDestroy. The anonymous
        // handler refers to this activity, so the activity stays reachable until then.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) { // 回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) { // 提交验证码成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) { // 获取验证码成功
                        snb("验证码已经发送");
                    }
                } else { // 根据服务器返回的网络错误提示获取的message
                    // On failure, data is treated as a Throwable whose message is JSON. A snackbar
                    // appears only when status is positive and detail is non-empty; otherwise
                    // nothing is shown. If data is not a Throwable or its message is not JSON, the
                    // catch shows the generic text instead.
                    try {
                        JSONObject json = new JSONObject(((Throwable) data).getMessage());
                        String des = json.optString("detail");
                        int status = json.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                        }
                    } catch (Exception e) { // 如果没有网络错误提示,则获取默认的
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });
    }

    /**
     * 短信验证通过后用手机号登录
     */
    private void updateUIPostAsyncTask() {
        // View.post queues the body on the UI thread, where reading the widgets is allowed,
        // whichever thread afterEvent ran on.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String phone = dl_tel.getText().toString().trim();
                String code = dl_huoquyanzhengma.getText().toString().trim();
                Timestamp timestamp = new Timestamp(new Date().getTime());
                // 除掉日期字符串的小数点后面部分
                String timestampStr = timestamp.toString().substring(0,
                        timestamp.toString().indexOf("."));
                // 清除字符串中的空白、-和:
                timestampStr = timestampStr.replaceAll("[[\\s-:punct:]]", "") + phone;
                presenter.loginBySms(phone, timestampStr);

            }
        });
    }

    @Override
    public void verification() {
        flag = false;
        // 60000 ms in 1000 ms steps, so the button label changes once per second and onFinish sets
        // flag back to true.
        new MyCount(60000, 1000).start();
    }

    @Override
    public void success() {
    }

    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            if (null != dl_huoquyanzhengma) {
                dl_huoquyanzhengma.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != dl_huoquyanzhengma) {
                // Integer division truncates, e.g. 45800 ms left shows "45s". The null checks
                // cover ticks that arrive after unbind has cleared the fields.
                dl_huoquyanzhengma.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every SMSSDK event handler, not only the one registered in initAllMembersView.
        SMSSDK.unregisterAllEventHandler();
    }


    /**********************************************
     * 第三方登录
     ********************************************/
    boolean isThird = false;

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //region 得到一些第三方信息
        String openId = platform.getDb().getUserId(); //第三方唯一标识符
        // The identity comes from platform.getDb() rather than the hashMap argument.
        String nick = platform.getDb().getUserName(); //昵称
        String headImgURL = platform.getDb().getUserIcon(); //头像

        // The icon URL passes through StringUtil.iswx before it is logged and sent.
        headImgURL = StringUtil.iswx(headImgURL);
        Log.e("TAG", "openid=" + openId);
        Log.e("TAG", "nick" + nick);
        Log.e("TAG", "headImgURL" + headImgURL);
        //endregion
        String phone = dl_tel.getText().toString().trim();
        // The stamp reuses the phone field, which a third-party login may leave empty, so the
        // stamp can hold only the time digits.
        Timestamp timestamp = new Timestamp(new Date().getTime());
        // 除掉日期字符串的小数点后面部分
        String timestampStr = timestamp.toString().substring(0,
                timestamp.toString().indexOf("."));
        // 清除字符串中的空白、-和:
        timestampStr = timestampStr.replaceAll("[[\\s-:punct:]]", "") + phone;
        // loginType tells the presenter whether this was QQ ("1") or WeChat ("2").
        presenter.thirdLogin(rootView, loginType, openId, timestampStr, nick, headImgURL);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure and cancel only show a toast; loginType and the form keep their state.
        ToolsUtils.toast(this, "登录失败");
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        Log.e("%", throwable.toString());
        Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToolsUtils.toast(this, "取消登录");
    }

    /**
     * Starts false and changes only when dl_jizhumima is tapped.
     */
    boolean jzmm = false;
}
