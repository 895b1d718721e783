/*
 * Password change screen. initAllMembersView reads the phone number passed in the "mobile" extra.
 * The confirm tap trims both entries, builds a time-based token and hands everything to
 * ChangePresenter, which reports back through the StateView callbacks. On success the user is
 * logged out: this screen and the main screen close, the cached model is cleared and the login
 * screen opens.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.ChangePresenter;
import com.ixvafen.helloSchool.utils.ActivityUtil;
import com.ixvafen.helloSchool.view.StateView;

import java.sql.Timestamp;
import java.util.Date;

public class ChangeActivity extends ToolBarActivity<ChangePresenter> implements StateView {

    @Bind(R.id.et_newpassword)
    EditText et_newpassword;
    @Bind(R.id.et_newpasswords)
    EditText et_newpasswords;

    public String mobile;

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    public ChangePresenter createPresenter() {
        return new ChangePresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }


    @OnClick({R.id.tv_sure})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                hideSoftMethod(et_newpasswords);
                String newpassword = et_newpassword.getText().toString().trim();
                String newpasswords = et_newpasswords.getText().toString().trim();
                Timestamp nowTimeStamp = new Timestamp(new Date().getTime());// 获取当前时间的时间戳
                // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff". Cutting at the dot
                // drops the fraction, and the replace strips the space, dashes and colons, leaving
                // fourteen digits. The phone number is then appended, or the text "null" if no
                // extra was passed.
                String token = nowTimeStamp.toString().substring(0, nowTimeStamp.toString().indexOf("."))
                        .replaceAll("[[\\s-:punct:]]", "") + mobile;
                presenter.changePassword(mobile, token, newpassword, newpasswords);
                break;
            default:
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ActivityUtil.addActivity(this);
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void success() {
        finishActivity();
        // This relies on the static MainActivity reference being set when the change succeeds.
        MainActivity.mMainActivity.finish();
        BaseApp.getModel().clear();
        startActivity(LoginActivity.class);
    }

    @Override
    public void verification() {

    }
}
