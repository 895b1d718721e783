package com.ixvafen.helloSchool.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.BasePagerAdapter;
import com.ixvafen.helloSchool.base.BaseApp;

import java.util.ArrayList;

/**
 *  引导页面
 *  Shown once, on the first run: WelcomeActivity opens it while the intro flag is empty. Entering
 *  sets the flag and goes on to the login screen.
 */
public class IntroActivity extends Activity {

    /**
     * One page of text each.
     */
    private static final String[] PAGES = {
            "代买代取\n校园跑腿，同学帮你买、帮你取",
            "借用物品 · 物品交易\n闲置物品，借用或转让给身边的同学",
            "校园服务\n发布需求，接单赚钱，资金由钱包保障"};

    private ViewPager viewpager;
    private TextView tv_enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        viewpager = findViewById(R.id.viewpager);
        tv_enter = findViewById(R.id.tv_enter);

        // One TextView per entry of PAGES, so adding a string adds a page; the newline splits the
        // heading from the line below it.
        ArrayList<View> views = new ArrayList<>();
        for (String page : PAGES) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            // The unit is sp, so the text follows the system font scale.
            textView.setTextSize(20);
            textView.setTextColor(getResources().getColor(R.color.theme_font));
            textView.setText(page);
            views.add(textView);
        }
        viewpager.setAdapter(new BasePagerAdapter(views));

        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag WelcomeActivity reads, so the intro is not shown again.
                BaseApp.getModel().setIsIntro("1");
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                // Must follow startActivity directly so it applies to this switch of screens.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                // Closing the intro means Back from the login screen does not return here.
                finish();
            }
        });
    }
}
