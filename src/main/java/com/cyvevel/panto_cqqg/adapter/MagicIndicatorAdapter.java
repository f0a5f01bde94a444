/*
 * Feeds a MagicIndicator CommonNavigator with one SimplePagerTitleView per title and a single line
 * indicator. The navigator asks getCount for the number of tabs and builds each tab through
 * getTitleView. The title list and the ViewPager that the tabs drive are both fixed at
 * construction.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvevel.panto_cqqg.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * 成绩分析的课程标签：每个标题一个标签，点击后翻到对应的页面
 */
public class MagicIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> titleList;
    private ViewPager viewPager;

    /**
     * The titles must be in the same order as the pager's pages, since a tab's index is used as
     * the page number.
     */
    public MagicIndicatorAdapter(List<String> titleList, ViewPager viewPager) {
        this.titleList = titleList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list yields no tabs.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titleList.get(index));
        // Unselected titles use two_title_color and the selected one uses colorPrimary, the same
        // colour as the indicator line.
        titleView.setNormalColor(context.getResources().getColor(R.color.two_title_color));
        titleView.setSelectedColor(context.getResources().getColor(R.color.colorPrimary));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because index is final, each listener keeps its own tab's position, so tapping
                // the third tab (index 2) turns the pager to page 2.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With one colour passed, the indicator line has that colour under every tab.
        indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
        return indicator;
    }
}
