/*
 * Phone-binding screen. The user types a number, taps the code text to have the presenter check
 * the phone, then submits the phone and code through presenter.validDate. initAllMembersView
 * registers an SMSSDK event handler. A completed verification event posts presenter.bindPhone to
 * the UI thread, and a send event or a failure shows a message. flag gates code requests: it
 * becomes true on init, false when verification starts a 60-second countdown on tv_code, and true
 * again when that countdown finishes.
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
import com.ixvafen.helloSchool.presenter.BangdingTelPresenter;
import com.ixvafen.helloSchool.view.StateView;

import org.json.JSONObject;

/**
 * 绑定手机
 *
 */
public class BangdingTelActivity extends ToolBarActivity<BangdingTelPresenter> implements StateView{
    @Bind(R.id.mm_xiayibu)TextView tel_lijibangding;
    @Bind(R.id.mm_code)EditText et_code;
    @Bind(R.id.tv_code)TextView tv_code;
    @Bind(R.id.mm_tel)EditText et_phone;
    @OnClick({R.id.mm_xiayibu,R.id.tv_code})
    protected void message(View view){
        switch (view.getId()){
            case R.id.mm_xiayibu:
                // Phone and code are trimmed here; the later bindPhone call reads the phone
                // untrimmed.
                String phone=et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                presenter.validDate(phone,code);
                break;
            case R.id.tv_code:
               // Taps during the countdown, or before initAllMembersView runs, are ignored because
               // flag is false then. The keyboard is hidden before the check.
               if(flag){
                   String phon = et_phone.getText().toString().trim();
                   hideSoftMethod(et_phone);
                   presenter.validphone(phon);
               }
        }
    }



    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public BangdingTelPresenter createPresenter() {
        return new BangdingTelPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bangdingtel;
    }

    @Override
    protected String provideTitle() {
        return "手机号绑定";
    }

    /**
     * Starts false, so the code text does nothing until initialisation sets it.
     */
    private boolean flag=false;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag=true;
        // A new handler is registered each time this method runs.
        SMSSDK.registerEventHandler(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {

                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //验证码验证成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //短信发送成功
                        snb("验证码已经发送");
                    }
                } else {

                    try {
                        // On failure, data is cast to Throwable and its message parsed as JSON.
                        // For example, status 1 with a non-empty detail shows that detail. Status
                        // 0 or an empty detail falls through to the generic text.
                        JSONObject ob = new JSONObject(((Throwable) data).getMessage());
                        final String des = ob.optString("detail");
                        int status = ob.optInt("status");
                        if (status > 0 && !TextUtils.isEmpty(des)) {
                            snb(des);
                            return;
                        }
                        snb("发送端新验证码失败，请稍后再试!");
                    } catch (Exception e) {

                          // Reached when the message cannot be parsed as JSON; a parsed error
                          // with no detail or status of 0 or less gets the same text above.
                          snb("发送端新验证码失败，请稍后再试!");
                    }


                }
            }
        });
    }


    private void updateUIPostAsyncTask(){

        // et_phone is read when the Runnable runs, not when it is posted, and without trimming.
        rootView.post(new Runnable(){
            @Override
            public void run() {
                String phone = et_phone.getText().toString();
                presenter.bindPhone(phone);
            }
        });

    }

    @Override
    public void success() {

    }

    @Override
    public void verification() {
        // Blocks further code requests, then counts down 60 000 ms in 1 000 ms ticks.
        flag=false;
        new MyCount(1000 * 60, 1000).start();
    }

    /**
     * Inner class so it can reset flag and write tv_code. The null checks stop ticks from failing
     * after unbind has cleared tv_code.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables code requests and restores the label once the 60 seconds end.
            flag=true;
            if(tv_code!=null) {
                tv_code.setText("验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tv_code!=null) {
                // Integer division truncates; for example 59 400 ms left shows "59s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
