/*
 * Payword change screen that reuses the password-change layout and title. The confirm tap trims
 * both entries and passes them to ChangePaywordPresenter, which replies through the StateView
 * callbacks. The activity takes no action in either callback.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.ChangePaywordPresenter;
import com.ixvafen.helloSchool.view.StateView;

import java.sql.Timestamp;
import java.util.Date;

public class ChangePaywordActivity extends ToolBarActivity<ChangePaywordPresenter> implements StateView {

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
    public ChangePaywordPresenter createPresenter() {
        return new ChangePaywordPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change;
    }


    /**
     * Acts only on the confirm view; the default case ignores any other id.
     */
    @OnClick({R.id.tv_sure})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String newpassword = et_newpassword.getText().toString().trim();
                String newpasswords = et_newpasswords.getText().toString().trim();
                Timestamp nowTimeStamp = new Timestamp(new Date().getTime());// 获取当前时间的时间戳
                String token = nowTimeStamp.toString().substring(0, nowTimeStamp.toString().indexOf("."))
                        .replaceAll("[[\\s-:punct:]]", "") + mobile;
                // Both entries go out with only surrounding spaces removed. This method does not
                // compare them or check for empty input before the call.
                presenter.changePayword(newpassword, newpasswords);
                break;
            default:
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void verification() {

    }
}
