/*
 * Verifies the user's phone with an SMS code before opening ChangePaywordActivity. Tapping tv_code
 * asks presenter.validphone to send a code, but only while flag allows it; verification then
 * blocks repeat requests for 60 seconds with MyCount. mm_xiayibu hands the phone and code to
 * presenter.validDate. The SMSSDK handler, registered in initAllMembersView and removed in
 * onDestroy, opens the next screen once code submission completes and passes failure text to snb.
 */
package com.ixvafen.helloSchool.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.ForgotPresenter;
import com.ixvafen.helloSchool.view.StateView;

import org.json.JSONObject;

public class PaywordActivity extends ToolBarActivity<ForgotPresenter> implements StateView {
    @Bind(R.id.mm_tel)
    EditText mm_tel;
    @Bind(R.id.mm_code)
    EditText mm_code;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.mm_xiayibu)
    TextView mm_xiayibu;
    /**
     * flag is true while a new code may be requested. initAllMembersView sets it, verification
     * clears it, and the end of the countdown sets it again.
     */
    private boolean flag = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forgot;
    }

    @OnClick({R.id.mm_xiayibu,R.id.tv_code})
    protected void button(View view){
        switch (view.getId())
        {
            case R.id.mm_xiayibu:
                String tel = mm_tel.getText().toString();
                String code = mm_code.getText().toString();
                presenter.validDate(tel,code);
                break;
            case R.id.tv_code:
                // While the countdown runs, flag is false and taps on the code button do nothing.
                if (flag){
                    hideSoftMethod(mm_tel);
                    String tel_send = mm_tel.getText().toString();
                    presenter.validphone(tel_send);
                }
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initAllMembersView, so SMSSDK no longer calls back
        // into this destroyed activity.
        SMSSDK.unregisterAllEventHandler();
    }

    @Override
    public void success() {
        finishActivity();
    }

    @Override
    public void verification() {
        flag = false;
        // 60000 ms in steps of 1000 ms gives about sixty ticks, one per second, before onFinish
        // re-enables requests.
        new MyCount(60000, 1000).start();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag = true;
        SMSSDK.registerEventHandler(new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                // A completed submit event means the code was accepted. A completed get event
                // means a code was sent.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // On failure, data is cast to Throwable and its message is parsed as JSON.
                        // A message that isn't JSON lands in the catch and shows the generic retry
                        // text.
                        JSONObject obj = new JSONObject(((Throwable) data).getMessage());
                        String des = obj.optString("detail");

                        int status = obj.optInt("status");
                        // The server's detail text is shown only when status is positive and
                        // detail is non-empty. Otherwise nothing is shown.
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);

                        }
                    } catch (Exception e) {
                        snb("发送端新验证码失败，请稍后再试!");
                    }
                }
            }
        });

    }

    private void updateUIPostAsyncTask() {
        // Posting to rootView runs the screen change on the UI thread, whatever thread afterEvent
        // was called on.
        rootView.post(new Runnable() {
            public void run() {
                startActivity(ChangePaywordActivity.class);
                finishActivity();
            }
        });
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时结束 （60秒结束）
            // When the countdown ends, flag becomes true again. tv_code is checked for null
            // because the timer keeps running after unbind may have cleared the field.
            flag = true;
            if (tv_code != null)
                tv_code.setText("获取验证码");
        }

        // 开始计时（每1秒为一个loop）
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates, so 42999 ms remaining shows as "42s".
            if (tv_code != null)
                tv_code.setText((millisUntilFinished / 1000) + "s");
        }
    }

    @Override
    public ForgotPresenter createPresenter() {
        return new ForgotPresenter();
    }

    @Override
    protected String provideTitle() {
        return "设置支付密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
