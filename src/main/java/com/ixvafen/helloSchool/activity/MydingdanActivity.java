/*
 * Shows the user's orders as three swipeable tabs. initAllMembersView builds a MyViewPagerAdapter
 * over the support fragment manager, registers one fragment per tab with its title, and then links
 * the TabLayout to the ViewPager. The presenter comes from createPresenter and the toolbar title
 * from provideTitle. model is the EntityView callback and does nothing on this screen.
 */
package com.ixvafen.helloSchool.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.MyViewPagerAdapter;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.MydingdanBean;
import com.ixvafen.helloSchool.fragment.DdAbnormalFragment;
import com.ixvafen.helloSchool.fragment.DdCompleteFragment;
import com.ixvafen.helloSchool.fragment.DdjinxingzhongFragment;
import com.ixvafen.helloSchool.presenter.MydingdanPresenter;
import com.ixvafen.helloSchool.view.EntityView;

public class MydingdanActivity extends ToolBarActivity<MydingdanPresenter> implements EntityView<MydingdanBean> {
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
        viewPagerAdapter= new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout= findViewById(R.id.tabLayout);

        // The titles read in progress, completed and abnormal orders, and these calls register the
        // pages in that order.
        viewPagerAdapter.addFragment(new DdjinxingzhongFragment(), "进行中");
        viewPagerAdapter.addFragment(new DdCompleteFragment(), "已完成");
        viewPagerAdapter.addFragment(new DdAbnormalFragment(), "异常单");
        // setupWithViewPager below rebuilds the tab strip from the adapter's page titles, so it
        // replaces this blank tab.
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 3 with only three pages keeps every page in memory, so switching tabs never
        // recreates a fragment.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(view_pager);
    }

    @Override
    public MydingdanPresenter createPresenter() {
        return new MydingdanPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(MydingdanBean model) {

    }
}
