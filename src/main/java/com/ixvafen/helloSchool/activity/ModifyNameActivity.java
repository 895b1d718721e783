/*
 * Lets the user edit their nickname. The class supplies its title, layout and presenter to
 * ToolBarActivity. The sure button hides the keyboard and hands the trimmed text to the presenter.
 * model is left empty.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.ModifyNameBean;
import com.ixvafen.helloSchool.presenter.ModifyNamePresenter;
import com.ixvafen.helloSchool.view.EntityView;

/**
 * 修改昵称
 * The presenter refuses an empty or over-long name, saves it and closes the screen; the profile
 * reloads when GerenxinxiActivity resumes.
 */
public class ModifyNameActivity extends ToolBarActivity<ModifyNamePresenter> implements EntityView<ModifyNameBean> {

    /**
     * Set by the view binder; it is null again after unbind.
     */
    @Bind(R.id.et_name)
    EditText et_name;//昵称

    @Override
    protected String provideTitle() {
        return "修改昵称";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ModifyNamePresenter createPresenter() {
        return new ModifyNamePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_modifyname;
    }

    @OnClick({R.id.tv_sure})
    protected void button(View view) {
        // Switches on the view id, although tv_sure is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.tv_sure:
                hideSoftMethod(et_name);
                // Trimmed first, so "  Tom " is sent as "Tom" and text of only spaces is sent as
                // "".
                presenter.ModifyName(et_name.getText().toString().trim());
                break;
            default:
        }
    }

    @Override
    public void model(ModifyNameBean modifyNameBean) {

    }
}
