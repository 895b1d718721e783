/*
 * Shows what the user has published as five swipeable tabs. initAllMembersView builds a
 * MyViewPagerAdapter over the support fragment manager, registers one fragment per tab with its
 * title, and links the TabLayout to the ViewPager. The presenter comes from createPresenter and
 * the toolbar title from provideTitle. model is the EntityView callback and has an empty body.
 */
package com.ixvafen.helloSchool.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.MyViewPagerAdapter;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.MyfabuBean;
import com.ixvafen.helloSchool.fragment.AbnormalFragment;
import com.ixvafen.helloSchool.fragment.CompleteFragment;
import com.ixvafen.helloSchool.fragment.DeletedFragment;
import com.ixvafen.helloSchool.fragment.JinxingzhongFragment;
import com.ixvafen.helloSchool.fragment.UnclaimedFragment;
import com.ixvafen.helloSchool.presenter.MyfabuPresenter;
import com.ixvafen.helloSchool.view.EntityView;

public class MyfabuActivity extends ToolBarActivity<MyfabuPresenter> implements EntityView<MyfabuBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fabu;
    }

    public TabLayout mTabLayout;
    public MyViewPagerAdapter viewPagerAdapter;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ViewPager view_pager = findViewById(R.id.viewpager);
        viewPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout= findViewById(R.id.tabLayout);

        // There are five pages: unclaimed, in progress, completed, abnormal and cancelled,
        // registered in that order.
        viewPagerAdapter.addFragment(new UnclaimedFragment(), "待领取");
        viewPagerAdapter.addFragment(new JinxingzhongFragment(), "进行中");
        viewPagerAdapter.addFragment(new CompleteFragment(), "已完成");
        viewPagerAdapter.addFragment(new AbnormalFragment(), "异常单");
        viewPagerAdapter.addFragment(new DeletedFragment(), "已取消");
        // setupWithViewPager below rebuilds the tabs from the adapter's titles, so it replaces
        // this blank tab with the five real ones.
        mTabLayout.addTab(mTabLayout.newTab());
        // With five pages, at most four are ever off screen, so a limit of 5 keeps every fragment
        // alive while the user switches tabs.
        view_pager.setOffscreenPageLimit(5);
        view_pager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(view_pager);
    }

    @Override
    public MyfabuPresenter createPresenter() {
        return new MyfabuPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的发布";
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public void model(MyfabuBean model) {

    }
}
