/*
 * Promotion center screen built from the ui_activity_tuiguangzhongxin layout, with no title and no
 * toolbar button given. Its only handled click is its own back icon, which closes the screen
 * through finishActivity.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.TuiguangBean;
import com.ixvafen.helloSchool.presenter.TuiguangPresenter;
import com.ixvafen.helloSchool.view.EntityView;

public class TuiguangActivity extends ToolBarActivity<TuiguangPresenter> implements EntityView<TuiguangBean> {
    @Bind(R.id.tg_fanhui)
    ImageView tg_fanhui;
    @Override
    public TuiguangPresenter createPresenter() {
        return new TuiguangPresenter();
    }
    /**
     * The switch has a single case, so any id added to this annotation needs its own case, or the
     * tap does nothing.
     */
    @OnClick({R.id.tg_fanhui})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tg_fanhui:
                finishActivity();
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuiguangzhongxin;
    }
    @Override
    public void model(TuiguangBean tuiguangBean) {

    }
}
