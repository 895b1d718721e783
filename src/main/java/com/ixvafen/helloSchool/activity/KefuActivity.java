/*
 * Customer service screen ("客服中心") that opens the dialer with the number currently shown in
 * phonenum when the tel row is tapped. model ignores the KefuBean it receives, so phonenum keeps
 * its layout text and nothing here updates it.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.KefuBean;
import com.ixvafen.helloSchool.presenter.KefuPresenter;
import com.ixvafen.helloSchool.view.EntityView;

public class KefuActivity extends ToolBarActivity<KefuPresenter> implements EntityView<KefuBean> {

    @Bind(R.id.tel)
    LinearLayout tel;
    @Bind(R.id.phonenum)
    TextView phonenum;

    @OnClick({R.id.tel})
    protected void message(View view) {
        switch (view.getId()) {
            //拨打电话
            case R.id.tel:
                // The number is read from the TextView at click time, so an empty phonenum opens
                // the dialer with "tel:" and no digits; ACTION_DIAL does not place the call
                // itself.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phonenum.getText().toString())));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate puts the fields and the tel click handler in place once
        // creation completes.
        ButterKnife.bind(this);
    }

    @Override
    public KefuPresenter createPresenter() {
        return new KefuPresenter();
    }


    @Override
    protected String provideTitle() {
        return "客服中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kefuzhongxin;
    }

    @Override
    public void model(KefuBean object) {

    }
}
