/*
 * Runs the phone registration screen, where the user asks for an SMS code, enters it with a
 * password and submits. Clicks arrive in message, which hands phone checks and form validation to
 * the presenter. The presenter's verification callback starts a 60-second countdown, and flag
 * blocks new code requests while it runs. An SMSSDK event handler registered at setup reacts to
 * code delivery and code verification; once a code is verified, it posts the registration call to
 * the presenter with an order number built from the current time and the phone number.
 */
package com.ixvafen.helloSchool.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.RegisterPresenter;
import com.ixvafen.helloSchool.view.StateView;

import java.sql.Timestamp;
import java.util.Date;

import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements StateView {
    @Bind(R.id.zc_tel)
    EditText zc_tel;
    @Bind(R.id.zc_password)
    EditText zc_password;
    @Bind(R.id.zc_yanzhengma)
    EditText zc_yanzhengma;
    @Bind(R.id.zc_huoquyanzhengma)
    TextView zc_huoquyanzhengma;
    @Bind(R.id.zc_denglu)
    LinearLayout zc_denglu;
    @Bind(R.id.zc_zhuce)
    TextView zc_zhuce;
    @Bind(R.id.zc_qqdenglu)
    ImageView zc_qqdenglu;
    @Bind(R.id.zc_weixindenglu)
    ImageView zc_weixindenglu;
    /**
     * True when a code may be requested: set at setup and when the countdown ends, cleared while
     * it runs.
     */
    private boolean flag = false;

    String type = "1";
    boolean isThird = false;

    @OnClick({R.id.zc_huoquyanzhengma, R.id.zc_zhuce, R.id.zc_denglu})
    protected void message(View v) {
        String zctel = zc_tel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.zc_huoquyanzhengma://验证并开始倒计时

                // While the countdown runs, flag is false and this click does nothing, so no new
                // code can be requested until it ends.
                if (flag) {
                    hideSoftMethod(zc_tel);
                    presenter.validphone(zctel);
                }

                break;
            case R.id.zc_zhuce://注册
                String zcyanzh = zc_yanzhengma.getText().toString();
                String zcpass = zc_password.getText().toString();
                // The code and password are passed untrimmed, unlike the phone number.
                presenter.validDate(zctel, zcyanzh, zcpass);
                break;
            case R.id.zc_denglu://登录
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        // The handler stays registered until onDestroy removes all handlers.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    // On failure, data is expected to be a Throwable whose message is JSON. A
                    // positive status with a non-empty detail shows that detail, any parse or cast
                    // error shows the generic message, and any other JSON shows nothing.
                    try {


                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterAllEventHandler();
    }

    private void updateUIPostAsyncTask() {
        // Posting to the root view runs the field reads and the presenter call on the UI thread
        // rather than on the thread that delivered the SMS event.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String tel = zc_tel.getText().toString().trim();
                String password = zc_password.getText().toString().trim();
                Timestamp currenttime = new Timestamp(new Date().getTime());
                // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.f form; cutting at the dot and
                // removing whitespace, dashes and colons leaves 14 digits, and the phone number is
                // appended to them.
                String no = currenttime.toString().substring(0, currenttime.toString().indexOf("."));
                no = no.replaceAll("[[\\s-:punct:]]", "");
                no = no + tel;
                presenter.RegisterByMobile(tel, no, password);
            }
        });
    }

    class MyCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            if (null != zc_huoquyanzhengma) {
                zc_huoquyanzhengma.setText("获取验证码");
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated, so 42,300 ms becomes "42s"; the null check
            // skips the update once the bound view has been cleared while the timer still runs.
            if (null != zc_huoquyanzhengma) {
                zc_huoquyanzhengma.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_register;
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {
        flag = false;
        // 60,000 ms with 1,000 ms ticks gives about one label update per second for a minute,
        // after which onFinish allows new requests.
        new MyCount(60000, 1000).start();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }
}
