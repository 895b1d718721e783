/*
 * Wallet screen. It shows the balance and two record tabs, one for earnings and one for
 * withdrawals, and offers recharge, withdraw and back actions. The view binder fills the @Bind
 * fields and sends their clicks to button. Every onResume asks the presenter for the balance
 * through findYue, and the answer arrives in model, which writes it into tv_yue.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.MyViewPagerAdapter;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.MyqianbaoBean;
import com.ixvafen.helloSchool.fragment.RevenueRecordFragment;
import com.ixvafen.helloSchool.fragment.WithdrawalRecordFragment;
import com.ixvafen.helloSchool.presenter.MyqianbaoPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.view.EntityView;

public class MyqianbaoActivity extends ToolBarActivity<MyqianbaoPresenter> implements EntityView<MyqianbaoBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myqianbao;
    }
    public TabLayout mTabLayout;
    public MyViewPagerAdapter viewPagerAdapter;
    @Bind(R.id.qb_chongzhi)
    TextView qb_chongzhi;
    @Bind(R.id.qb_tixian)
    TextView qb_tixian;
    @Bind(R.id.tv_yue)
    TextView tv_yue;
    @Bind(R.id.qb_head)
    LinearLayout qb_head;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.empty)
    FrameLayout empty;
    /**
     * Both pages are kept as fields as well as handed to the adapter, so the activity holds direct
     * references to each record page.
     */
    RevenueRecordFragment revenueRecordFragment;
    WithdrawalRecordFragment withdrawalRecordFragment;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ViewPager view_pager = findViewById(R.id.viewpager);
        viewPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout= findViewById(R.id.tabLayout);
        revenueRecordFragment=new RevenueRecordFragment();
        withdrawalRecordFragment=new WithdrawalRecordFragment();
        viewPagerAdapter.addFragment(revenueRecordFragment, "收益记录");
        viewPagerAdapter.addFragment(withdrawalRecordFragment, "提现记录");
        // setupWithViewPager below replaces this blank tab with one tab per adapter page.
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 2 with two pages keeps both record fragments in memory.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(view_pager);

    }
    /**
     * A single handler serves all three clickable views and picks the action by view id.
     */
    @OnClick({R.id.qb_chongzhi,R.id.qb_tixian,R.id.iv_back})
    protected void button(View view){
        switch (view.getId()){
            // The recharge screen receives the balance exactly as displayed, as the money extra.
            // model writes "0" there when the balance is empty.
            case R.id.qb_chongzhi:
                //充值钱包
                startActivity(new Intent(this,RechargeActivity.class).putExtra("money",tv_yue.getText().toString()));
                break;
            case R.id.qb_tixian:
                //提现
                startActivity(WithdrawalActivity.class);
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested again on every resume, so returning from the recharge or
        // withdrawal screen triggers a fresh fetch.
        presenter.findYue();
    }

    @Override
    public MyqianbaoPresenter createPresenter() {
        return new MyqianbaoPresenter();
    }

    @Override
    protected String provideTitle() {
        return "我的钱包";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(MyqianbaoBean model) {
        // An empty moneys value shows 0 instead of a blank label.
        if (StringUtil.isEmpty(model.moneys)){
            TextUtil.setText(tv_yue,"0");
        }else {
            TextUtil.setText(tv_yue,model.moneys);
        }

    }
}
