/*
 * Campus-agent application form. Tapping submit hides the keyboard, reads the seven edit fields as
 * typed and passes them in a fixed order to presenter.schoolAgent. The other methods give the base
 * screen its title, its layout, a null toolbar button and a new presenter. The StateView callbacks
 * success and verification do nothing on this screen.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.CampusagentPresenter;
import com.ixvafen.helloSchool.view.StateView;

/**
 * 校园代理
 *
 */
public class CampusagentActivity extends ToolBarActivity<CampusagentPresenter> implements StateView {
    @OnClick({R.id.tv_submit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The keyboard is hidden through the reason field. Text is sent untrimmed and
                // unchecked, so empty fields and surrounding spaces reach the presenter.
                hideSoftMethod(et_reason);
                String schoolName = et_schoolname.getText().toString();
                String studentNum = et_studentnum.getText().toString();
                String areaSchool = et_schoolarea.getText().toString();
                String schoolJob = et_schooljob.getText().toString();
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String applyReason = et_reason.getText().toString();
                // All seven arguments are strings, so the compiler accepts them in any order; this
                // order must match schoolAgent's parameters.
                presenter.schoolAgent(schoolName, studentNum, areaSchool, schoolJob, name, phone, applyReason);
                break;
        }
    }

    @Bind(R.id.et_schoolname)
    EditText
            et_schoolname;
    @Bind(R.id.et_studentnum)
    EditText
            et_studentnum;
    @Bind(R.id.et_schoolarea)
    EditText
            et_schoolarea;
    @Bind(R.id.et_schooljob)
    EditText
            et_schooljob;
    @Bind(R.id.et_name)
    EditText
            et_name;
    @Bind(R.id.et_phone)
    EditText
            et_phone;
    @Bind(R.id.et_reason)
    EditText
            et_reason;
    @Bind(R.id.tv_submit)
    TextView
            tv_submit;


    @Override
    protected String provideTitle() {
        return "校园代理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public CampusagentPresenter createPresenter() {
        return new CampusagentPresenter();
    }

    /**
     * Left empty, so neither presenter callback changes this screen.
     */
    @Override
    public void success() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiaoyuandaili;
    }

    @Override
    public void verification() {

    }
}
