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
import com.ixvafen.helloSchool.presenter.ModifyTelPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.StateView;

import org.json.JSONObject;

/**
 * 修改手机号
 * Step one of changing the phone: the bound number is verified by SMS code, then
 * BangdingTelActivity binds the new one. There is no server call here.
 */
public class ModifyTelActivity extends ToolBarActivity<ModifyTelPresenter> implements StateView {

    @Bind(R.id.mm_tel)
    EditText mm_tel;
    @Bind(R.id.mm_code)
    EditText mm_code;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.mm_xiayibu)
    TextView mm_xiayibu;

    /**
     * Gates the "get code" button: false during the 60 s countdown.
     */
    private boolean flag = false;
    /**
     * True while this screen's SMS handler is registered. The handler is dropped before
     * BangdingTelActivity registers its own, so onDestroy must not drop that one.
     */
    private boolean registered = false;

    @Override
    protected String provideTitle() {
        return "修改手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ModifyTelPresenter createPresenter() {
        return new ModifyTelPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_modifytel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterAllEventHandler drops every handler, not just this screen's, hence the check.
        if (registered) {
            registered = false;
            SMSSDK.unregisterAllEventHandler();
        }
    }

    @OnClick({R.id.mm_xiayibu, R.id.tv_code})
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.mm_xiayibu:
                String tel = mm_tel.getText().toString().trim();
                String code = mm_code.getText().toString().trim();
                // The presenter gets both values already trimmed.
                presenter.validDate(tel, code);
                break;
            case R.id.tv_code:
                // While the countdown runs, a tap does nothing.
                if (flag) {
                    hideSoftMethod(mm_code);
                    presenter.validphone(mm_tel.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The number to verify is the one bound now.
        if (UserUtil.getUser().tel != null && !UserUtil.getUser().tel.equals("")) {
            TextUtil.setText(mm_tel, UserUtil.getUser().tel);//手机号赋值
        }
        // The code can be asked for at once; verification() turns this off for 60 s.
        flag = true;
        registered = true;
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // 验证码校验成功
                        updateUIPostAsyncTask();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        // 成功获取验证码
                        snb("验证码已经发送");
                    }
                } else {
                    try {
                        // On failure data is expected to be a Throwable whose message is JSON; a
                        // failed cast or parse lands in the catch.
                        JSONObject object = new JSONObject(((Throwable) data).getMessage());
                        String des = object.optString("detail");
                        int status = object.optInt("status");
                        // Only a positive status with a detail text is shown; other errors pass
                        // silently.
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

    /**
     * On the UI thread: drops this screen's handler, opens the bind screen for the new number and
     * closes.
     */
    private void updateUIPostAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // Checked because onDestroy may already have dropped the handler.
                if (registered) {
                    registered = false;
                    SMSSDK.unregisterAllEventHandler();
                }
                // The handler is dropped first, so the bind screen can register its own without
                // both receiving events.
                startActivity(BangdingTelActivity.class);
                success();
            }
        });
    }

    @Override
    public void success() {
        finishActivity();
    }

    @Override
    public void verification() {
        flag = false;
        // 1000 * 60 = 60000 ms in 1000 ms ticks, about 60 updates.
        new MyCount(1000 * 60, 1000).start();
    }

    /**
     * Shows the seconds left on the code button and re-enables it at the end.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // The timer is never cancelled and can outlive the screen after the binder has nulled
            // tv_code.
            if (tv_code != null) {
                tv_code.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code != null) {
                // Integer division: 42500 ms left shows "42s".
                tv_code.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
