package com.ixvafen.helloSchool.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// Fragment适配器 with tab titles (TabLayout.setupWithViewPager reads getPageTitle)
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * Every attached page is resumed, so the lists that reload in onResume do so in the pager too.
     */
    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Fragments and titles share an index, so pages are added only through here. Add every page
     * before setAdapter, since adding sends no notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Same index as getItem.
        return titles.get(position);
    }
}
