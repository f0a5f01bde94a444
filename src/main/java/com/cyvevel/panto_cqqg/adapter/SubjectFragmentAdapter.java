/*
 * Pages through a list of fragments that the caller owns. The adapter keeps a reference to that
 * list, not a copy, so the caller changes the list and then calls notifyDataSetChanged.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 成绩分析：每门课程一页 SubjectFragment。ScoreAnalysisActivity 换学期或班级后会重新填充同一个列表，
 * 所以 getItemPosition 返回 POSITION_NONE，让 notifyDataSetChanged 换上新的页面。
 */
public class SubjectFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public SubjectFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Because every page reports POSITION_NONE, each notifyDataSetChanged removes all pages
        // and builds them again through getItem, including pages whose fragment is unchanged.
        return POSITION_NONE;
    }
}
