/*
 * Links and unlinks QQ and WeChat accounts. onResume asks the presenter for the current state, and
 * model shows either the bind text or the unbind text for each platform. Tapping a bind text
 * clears the stored platform account, sets this activity as listener, turns off SSO and calls
 * showUser to start authorisation. onComplete then sends bindType and the platform user id to
 * presenter.bindThree. Tapping an unbind text calls noBindThree directly. bindType is shared
 * between the tap and the callback, so the callback uses whatever type the last tap set.
 */
package com.ixvafen.helloSchool.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.BindThirdBean;
import com.ixvafen.helloSchool.presenter.BindThirdPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;

public class BindThirdActivity extends ToolBarActivity<BindThirdPresenter> implements EntityView<BindThirdBean>, PlatformActionListener {

    @OnClick({R.id.tv_bind_qq, R.id.tv_bind_wx,R.id.tv_bind_qq_no, R.id.tv_bind_wx_no})
    protected void message(View view) {
        Platform plat=null;
        switch (view.getId()) {
            case R.id.tv_bind_qq:
                plat = ShareSDK.getPlatform(QQ.NAME);
                // Clears the stored account first, so an earlier authorisation on this device is
                // not reused.
                plat.removeAccount(true);
                plat.setPlatformActionListener(this);
                plat.SSOSetting(false);
                plat.showUser(null);
                // "1" marks QQ and "2" WeChat. The same codes go to noBindThree and, through
                // onComplete, to bindThree.
                bindType="1";
                break;
            case R.id.tv_bind_wx:
                plat = ShareSDK.getPlatform(Wechat.NAME);
                plat.removeAccount(true);
                plat.setPlatformActionListener(this);
                plat.SSOSetting(false);
                plat.showUser(null);
                bindType="2";
                break;
            case R.id.tv_bind_wx_no:
                bindType="2";
                presenter.noBindThree(bindType);
                break;
            case R.id.tv_bind_qq_no:
                bindType="1";
                presenter.noBindThree(bindType);
                break;
        }
    }
    /**
     * Written by message and read by onComplete; empty until a platform is tapped.
     */
    private String bindType = "";
    @Bind(R.id.tv_bind_wx)
    TextView tvBindWx;
    @Bind(R.id.tv_bind_qq)
    TextView tvBindQq;
    @Bind(R.id.tv_bind_qq_no)
    TextView tvBindQqNo;
    @Bind(R.id.tv_bind_wx_no)
    TextView tvBindWxNo;

    @Override
    protected String provideTitle() {
        return "账号绑定";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BindThirdPresenter createPresenter() {
        return new BindThirdPresenter();
    }
    @Override protected int provideContentViewId() {
        return R.layout.ui_activity_bind_third;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the shown state is refreshed after leaving for an
        // authorisation.
        presenter.isBind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views so model and the click handlers can reach them.
        ButterKnife.bind(this);
    }

    @Override
    public void model(BindThirdBean bindThirdBean) {
        // A value of "0" shows the bind text and hides the unbind text; any other value does the
        // reverse. equals is called on the field, so qq and weixin must not be null.
        if(bindThirdBean.qq.equals("0")){
            tvBindQq.setVisibility(View.VISIBLE);
            tvBindQqNo.setVisibility(View.GONE);
        }else {
            tvBindQq.setVisibility(View.GONE);
            tvBindQqNo.setVisibility(View.VISIBLE);
        }

        // WeChat follows the same rule with the weixin field.
        if(bindThirdBean.weixin.equals("0")){
            tvBindWx.setVisibility(View.VISIBLE);
            tvBindWxNo.setVisibility(View.GONE);
        }else {
            tvBindWx.setVisibility(View.GONE);
            tvBindWxNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Reads the account from the platform's local store, not from hashMap.
        String userId = platform.getDb().getUserId(); //获取用户账号
        String userName=platform.getDb().getUserName();//获取用户名字
        String userIcon=platform.getDb().getUserIcon();//获取用户头像
        // The icon goes through StringUtil.iswx. Name and icon are only logged; only bindType and
        // userId reach the presenter.
        userIcon = StringUtil.iswx(userIcon);
        Log.e("TAG", "openid=" + userId);
        Log.e("TAG", "nick" + userName);
        Log.e("TAG", "headImgURL" + userIcon);
        presenter.bindThree(bindType,userId);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows a toast and logs the throwable between two marker lines; the bind state is not
        // changed.
        ToolsUtils.toast(this,"绑定失败");
        Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        Log.e("%",throwable.toString());
        Log.e("%","%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");

    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToolsUtils.toast(this,"取消绑定");
    }
}
