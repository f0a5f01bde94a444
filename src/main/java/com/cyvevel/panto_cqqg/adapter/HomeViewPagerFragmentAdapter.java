/*
 * Serves a fixed list of fragments to a ViewPager, mapping page i to the i-th fragment.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器: one page per fragment of the list, in its order.
 */
public class HomeViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public HomeViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance. FragmentPagerAdapter may keep and reattach a fragment
        // it has already added instead of calling this again.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
