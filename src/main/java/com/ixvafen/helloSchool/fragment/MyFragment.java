/*
 * A profile screen fragment. Each time it resumes, it asks MyPresenter for the current user's
 * info. The EntityView callback model receives a UserBean and fills in the name, class and avatar,
 * and shows or hides the authentication row. Taps on the bound rows and icons arrive at button,
 * which opens the matching activity; two separate ids open the same web page with the member id
 * added to the path. The view fields are injected by the generated binder, so they can be used
 * only between bind and unbind.
 */
package com.ixvafen.helloSchool.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.AddressActivity;
import com.ixvafen.helloSchool.activity.CampusagentActivity;
import com.ixvafen.helloSchool.activity.ChangjianwentiActivity;
import com.ixvafen.helloSchool.activity.FankuiActivity;
import com.ixvafen.helloSchool.activity.GerenxinxiActivity;
import com.ixvafen.helloSchool.activity.HeimingdanActivity;
import com.ixvafen.helloSchool.activity.KefuActivity;
import com.ixvafen.helloSchool.activity.MydingdanActivity;
import com.ixvafen.helloSchool.activity.MyfabuActivity;
import com.ixvafen.helloSchool.activity.MyqianbaoActivity;
import com.ixvafen.helloSchool.activity.ShezhiActivity;
import com.ixvafen.helloSchool.activity.StudentActivity;
import com.ixvafen.helloSchool.activity.WebUrlActivity;
import com.ixvafen.helloSchool.activity.XiaoxizhongxinActivity;
import com.ixvafen.helloSchool.base.ToolBarFragment;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.presenter.MyPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

public class MyFragment extends ToolBarFragment<MyPresenter> implements EntityView<UserBean> {
    @Override
    protected int provideContentViewId() {
        // This layout must contain every id bound below, or the binder's findRequiredView fails
        // when the fragment is bound.
        return R.layout.ui_fragment_my;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }
    /**
     * Holds bean.confirm from the most recent model call. It is the empty string until the first
     * user info arrives.
     */
    private String status = "";
    /**
     * These fields are package-private so that the binder, which is in the same package, can
     * assign them directly.
     */
    @Bind(R.id.my_gerenxinxi) LinearLayout my_gerenxinxi;
    @Bind(R.id.my_kefu) LinearLayout my_kefu;
    @Bind(R.id.my_changyongdizhi) LinearLayout my_changyongdizhi;
    @Bind(R.id.my_changjianwenti) LinearLayout my_changjianwenti;
    @Bind(R.id.my_fabu) LinearLayout my_fabu;
    @Bind(R.id.my_dingdan) LinearLayout my_dingdan;
    @Bind(R.id.my_tuiguangzhongxin) LinearLayout my_tuiguangzhongxin;
    @Bind(R.id.my_xiaoyuandaili) LinearLayout my_xiaoyuandaili;
    @Bind(R.id.my_fankui) LinearLayout my_fankui;
    @Bind(R.id.my_shezhizhongxin) LinearLayout my_shezhizhongxin;
    @Bind(R.id.my_heimingdan) LinearLayout my_heimingdan;
    @Bind(R.id.my_qianbao) LinearLayout my_qianbao;
    @Bind(R.id.my_xueshengrenzheng) LinearLayout my_xueshengrenzheng;
    @Bind(R.id.my_xiaoxizhongxin) LinearLayout my_xiaoxizhongxin;
    @Bind(R.id.ll_authentication) LinearLayout ll_authentication;
    @Bind(R.id.my_tuiguang) ImageView my_tuiguang;
    @Bind(R.id.my_daili) ImageView my_daili;
    @Bind(R.id.tv_name) TextView tv_name;
    @Bind(R.id.tv_class) TextView tv_class;
    @Bind(R.id.tv_img) ImageView tv_img;

    @Override
    public void onResume() {
        super.onResume();
        // The user info is requested again on every resume, so changes made in screens opened from
        // here appear when the user comes back.
        presenter.getSelfInfo();
    }

    @OnClick(
            {R.id.my_gerenxinxi,
                    R.id.my_changyongdizhi,
                    R.id.my_kefu,
                    R.id.my_changjianwenti,
                    R.id.my_fabu,
                    R.id.my_dingdan,
                    R.id.my_tuiguangzhongxin,
                    R.id.my_xiaoyuandaili,
                    R.id.my_fankui,
                    R.id.my_shezhizhongxin,
                    R.id.my_heimingdan,
                    R.id.my_qianbao,
                    R.id.my_xueshengrenzheng,
                    R.id.my_xiaoxizhongxin,
                    R.id.my_tuiguang,
                    R.id.my_daili
            }
    )
    protected void button(final View view) {
        switch (view.getId()) {
            case R.id.my_gerenxinxi:
                startActivity(GerenxinxiActivity.class);
                break;
            case R.id.my_changyongdizhi:
                startActivity(AddressActivity.class);
                break;
            case R.id.my_kefu:
                startActivity(KefuActivity.class);
                break;
            case R.id.my_changjianwenti:
                startActivity(ChangjianwentiActivity.class);
                break;
            case R.id.my_fabu:
                startActivity(MyfabuActivity.class);
                break;
            case R.id.my_dingdan:
                startActivity(MydingdanActivity.class);
                break;
            // Builds the intent by hand instead of using the class-only helper because the page
            // needs extras: a title, a path with the user's memberId appended, and type 8.
            // UserUtil.getUser() has to return a user here, because memberId is read from it
            // directly.
            case R.id.my_tuiguangzhongxin://推广中心

                startActivity(new Intent(view.getContext(), WebUrlActivity.class)
                        .putExtra("title", "推广中心")
                        .putExtra("path", "http://school.example/public/index.php/index/login/share_zhuce?args=" + UserUtil.getUser().memberId)
                        .putExtra("type", 8));
                break;
            case R.id.my_xiaoyuandaili:
                startActivity(CampusagentActivity.class);
                break;
            case R.id.my_fankui:
                startActivity(FankuiActivity.class);
                break;
            case R.id.my_shezhizhongxin:
                startActivity(ShezhiActivity.class);
                break;
            case R.id.my_heimingdan:
                startActivity(HeimingdanActivity.class);
                break;
            case R.id.my_qianbao:
                startActivity(MyqianbaoActivity.class);
                break;
            case R.id.my_xueshengrenzheng:
                startActivity(StudentActivity.class);
                break;
            case R.id.my_xiaoxizhongxin:
                startActivity(XiaoxizhongxinActivity.class);
                break;
            // A second entry point that sends the same extras to the same page as
            // my_tuiguangzhongxin.
            case R.id.my_tuiguang://推广中心
                startActivity(new Intent(view.getContext(), WebUrlActivity.class)
                        .putExtra("title", "推广中心")
                        .putExtra("path", "http://school.example/public/index.php/index/login/share_zhuce?args=" + UserUtil.getUser().memberId)
                        .putExtra("type", 8));
                break;
            // Opens the same activity as my_xiaoyuandaili.
            case R.id.my_daili:
                startActivity(CampusagentActivity.class);
                break;
        }
    }

    @Override
    public void model(final UserBean bean) {
        status = bean.confirm;
        // If the username is empty the phone number is shown instead; for example, username ""
        // with tel "123" shows "123".
        if (StringUtil.isEmpty(bean.username)) {
            TextUtil.setText(tv_name, bean.tel);
        } else {
            TextUtil.setText(tv_name, bean.username);
        }
        // Only the confirm value "2" shows the authentication row and the class text. Any other
        // value hides the row and leaves tv_class as it was.
        if(bean.confirm.equals("2")){
            ll_authentication.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_class,bean.schoolclass);
        }else {
            ll_authentication.setVisibility(View.GONE);
        }
        // Loads the avatar image from bean.avatar into tv_img.
        TextUtil.getImagePath(getContext(), bean.avatar, tv_img, 1);

    }
}
