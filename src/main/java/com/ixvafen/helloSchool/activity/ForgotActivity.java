/*
 * Account recovery by phone: the user enters a phone number and an SMS code. Tapping tv_code asks
 * the presenter to check the number and send a code. Tapping mm_xiayibu hands the number and code
 * to the presenter. The flag field gates sending: initAllMembersView sets it true, verification()
 * clears it and starts a 60-second MyCount that relabels tv_code each second and restores flag
 * when done. An SMSSDK handler registered in initAllMembersView reports send results through snb
 * and, after a code is verified, opens ChangeActivity with the number; onDestroy unregisters the
 * handlers.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.ForgotPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import org.json.JSONObject;

public class ForgotActivity extends ToolBarActivity<ForgotPresenter> implements StateView {

    @Bind(R.id.mm_tel)
    EditText mm_tel;
    @Bind(R.id.mm_code)
    EditText mm_code;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.mm_xiayibu)
    TextView mm_xiayibu;

    /**
     * True while a new code may be requested; false from verification() until MyCount.onFinish, so
     * taps on tv_code during the countdown do nothing.
     */
    private boolean flag = false;

    @Override
    protected String provideTitle() {
        // getStringExtra returns null when the launching intent has no "name" extra.
        return getIntent().getStringExtra("name");
    }

    @Override
    public ForgotPresenter createPresenter() {
        return new ForgotPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initAllMembersView so later SMS events no longer call
        // into this destroyed activity.
        SMSSDK.unregisterAllEventHandler();
    }

    @OnClick({R.id.mm_xiayibu, R.id.tv_code})
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.mm_xiayibu:
                String tel = mm_tel.getText().toString();
                String code = mm_code.getText().toString();
                // Empty fields are passed on as empty strings; any checking is left to the
                // presenter.
                presenter.validDate(tel, code);
                break;
            case R.id.tv_code:
                if (flag) {
                    // The keyboard is hidden before the send so it does not cover the countdown
                    // label.
                    hideSoftMethod(mm_tel);
                    String tel_send = mm_tel.getText().toString();
                    presenter.validphone(tel_send);
                }
                break;
        }
    }

    @Override
    public void success() {
        finishActivity();
    }


    @Override
    public void verification() {
        flag = false;
        // 1000 * 60 = 60000 ms in total, ticking every 1000 ms, so tv_code counts down in whole
        // seconds before onFinish re-enables sending.
        new MyCount(1000 * 60, 1000).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the @OnClick handler; the layout must already be set, since
        // findRequiredView fails on a missing id.
        ButterKnife.bind(this);

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Prefills only when the stored user has a non-null, non-empty tel; otherwise the field is
        // left as the layout has it.
        if (UserUtil.getUser().tel != null && !UserUtil.getUser().tel.equals("")) {
            TextUtil.setText(mm_tel, UserUtil.getUser().tel);//手机号赋值
        }
        // Set after the handler setup so the first tap on tv_code can send a code.
        flag = true;
        //Android短信验证开启并监听
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, final Object data) {
                // Any result other than RESULT_COMPLETE is handled as an error in the else branch.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码校验成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // 成功获取验证码
                        snb("验证码已经发送");
                    }
                } else {
                    // 错误信息
                    try {
                        // On failure, data is read as a Throwable whose message is JSON with
                        // "detail" and "status"; a failed cast or parse falls to the catch and its
                        // generic message.
                        Throwable throwable = (Throwable) data;
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        // optInt yields 0 when "status" is missing, so a reply such as
                        // {"detail":"x"} shows nothing, and neither does one with status 0.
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

    // 更新UI
    private void updateUIPostAsyncTask() {
        //更新视图放到 rootView.post里
        rootView.post(new Runnable() {
            // Posting to rootView runs the navigation on the UI thread, whatever thread afterEvent
            // was called on.
            @Override
            public void run() {
                //更新操作
                String phone = mm_tel.getText().toString();
                // The phone is read when the runnable runs, so it reflects the field's text at
                // that moment.
                startActivity(new Intent(getContext(), ChangeActivity.class).putExtra("mobile", phone));
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_forgot;
    }

    /**
     * An inner, non-static class, so it reads and writes the activity's flag and tv_code directly.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            flag = true;
            // tv_code is null once the ViewBinder's unbind has run, and the timer can still fire
            // after that.
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Shows the whole seconds left; for example, 42500 ms left gives 42500 / 1000 =
                // 42, displayed as "42s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
