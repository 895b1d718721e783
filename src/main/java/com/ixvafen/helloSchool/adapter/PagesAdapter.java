package com.ixvafen.helloSchool.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

// Fragment适配器
public class PagesAdapter extends FragmentStatePagerAdapter {
    /**
     * mCount keeps the list size from construction, but getCount never reads it.
     */
    public int mCount = 0;

    List<Fragment> list;

    /**
     * This constructor leaves list null. getCount, getItem, instantiateItem and destroyItem then
     * throw.
     */
    public PagesAdapter(FragmentManager fm) {
        super(fm);
    }

    public PagesAdapter(FragmentManager fm, List<Fragment> mlists) {
        super(fm);
        this.list = mlists;
        mCount = mlists.size();
    }

    @Override
    public Fragment getItem(int position) {

        // Wraps the huge virtual position onto the list: with 3 fragments, position 7 gives index
        // 1. An empty list throws on the modulo by zero.
        return list.get(position % list.size());
    }

    /**
     * A near-unbounded page count makes the pager appear to loop endlessly. It does so only with
     * three or more fragments: with one or two, the pages beside the current one would fold onto
     * the same fragment slot (or the current one's), so those pagers just show their fragments.
     */
    @Override
    public int getCount() {
        // 获取数量
        return list.size() > 2 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions are folded before reaching the superclass, so the saved-state slots stay
        // within list.size(). Two virtual pages that map to the same index share a slot.
        return super.instantiateItem(container, position % list.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position % list.size(), object);
    }
}
