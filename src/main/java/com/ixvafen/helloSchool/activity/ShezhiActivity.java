/*
 * Settings center screen: a list of rows that one click handler routes to another screen, a
 * version check or logout. The rows and the handler are bound in onCreate, and the overrides give
 * the base class the layout, title, presenter and no toolbar button. The version row sends an
 * edition request built from the stored user and shows the result as a toast. Logout clears the
 * stored user and closes both this screen and the main activity before opening login.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.EditionBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.presenter.ShezhiPresenter;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置中心
 */
public class ShezhiActivity extends ToolBarActivity<ShezhiPresenter> implements EntityView<EditionBean> {
    Context context = getContext();
    @Bind(R.id.sz_gerenzhongxin)
    RelativeLayout sz_gerenzhongxin;//个人资料
    @Bind(R.id.sz_xiugaimima)
    RelativeLayout sz_xiugaimima;//修改密码
    @Bind(R.id.sz_zhifumima)
    RelativeLayout sz_zhifumima;//支付密码
    @Bind(R.id.sz_yonghuxieyi)
    RelativeLayout sz_yonghuxieyi;//用户协议
    @Bind(R.id.jz_banbengengxin)
    RelativeLayout jz_banbengengxin;//版本更新
    @Bind(R.id.sz_tuichu)
    LinearLayout sz_tuichu;//退出
    @Bind(R.id.sz_zhanghaobangding)
    RelativeLayout szZhanghaobangding;//账号绑定
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shezhizhongxin;
    }
    @Override
    public ShezhiPresenter createPresenter() {
        return new ShezhiPresenter();
    }
    @Override
    protected String provideTitle() {
        return "设置中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    /**
     * One handler serves all seven rows. A row id added to this list also needs a case in the
     * switch, or its tap does nothing.
     */
    @OnClick({R.id.sz_gerenzhongxin, R.id.sz_zhifumima,R.id.sz_zhanghaobangding,R.id.sz_xiugaimima, R.id.jz_banbengengxin, R.id.sz_yonghuxieyi, R.id.sz_tuichu})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.sz_gerenzhongxin:
                startActivity(GerenxinxiActivity.class);
                break;
            case R.id.sz_xiugaimima:
                // The change-password row reuses ForgotActivity, passing the title text "修改密码"
                // (change password) under the "name" extra.
                startActivity(new Intent(this,
                        ForgotActivity.class).putExtra("name","修改密码"));
                break;
            case R.id.sz_zhifumima:
                startActivity(PaywordActivity.class);
                break;
            case R.id.sz_zhanghaobangding:
                startActivity(BindThirdActivity.class);
                break;
            case R.id.sz_yonghuxieyi:
                // Type 8 makes WebUrlActivity load the "path" extra directly, with "用户协议" (user
                // agreement) as its toolbar title.
                startActivity(new Intent(this, WebUrlActivity.class).putExtra("title","用户协议")
                        .putExtra("path","http://api-one.example/public/index.php/index/Treaty/user_treaty").
                        putExtra("type",8));
                break;
            case R.id.jz_banbengengxin:
                edition();
                break;
            case R.id.sz_tuichu:
                // Clears the stored user, then closes this screen and the main activity through
                // its static reference, then opens login. This way, going back from login does not
                // return to either of these screens.
                UserUtil.removeUserInfo();
                finishActivity();
                MainActivity.mMainActivity.finish();
                startActivity(LoginActivity.class);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the @Bind fields and attaches the @OnClick handler. Until this runs, the row fields
        // are null.
        ButterKnife.bind(this);
    }
    /**
     * Asks the server for version information using the logged-in user's code and member id, so it
     * needs a stored user; a server version other than the installed one is reported as new.
     */
    public void edition(){
        Map<String,Object>map =new HashMap<>();
        map.put("code",UserUtil.getUser().logincode);
        map.put("memberId",UserUtil.getUser().memberId);
        new SubscriberRes<EditionBean>(Net.getServices().edition(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(EditionBean editionBean) {
                // Example: if the server's android field equals the installed version, or is null,
                // the toast is "已是最新版本" (already the latest). Any other string, higher or lower,
                // gives the update prompt.
                if (editionBean.android == null || editionBean.android.equals(ToolsUtils.getAppVersion(getContext()))) toast("已是最新版本");
                else toast("发现新版本，请更新后继续使用！");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The version check reports through its own callback in edition, not through this EntityView
     * method.
     */
    @Override
    public void model(EditionBean editionBean) {

    }
}
