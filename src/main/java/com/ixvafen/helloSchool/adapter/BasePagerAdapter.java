/*
 * The ViewPager calls instantiateItem to add a page's view to its container and uses that view
 * itself as the page key. isViewFromObject is therefore an identity check. destroyItem removes the
 * view again, so the same object can be added back when the page returns.
 */
package com.ixvafen.helloSchool.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of views, one view per page.
 */
public class BasePagerAdapter extends PagerAdapter {

    /**
     * The list is held by reference; getCount reads its size each time.
     */
    private ArrayList<View> views;

    public BasePagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position runs from 0 to size-1. A view that already has a parent cannot be added, which
        // holds here because destroyItem removes each view.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
