/*
 * Checks that a BaseFragment inside a ViewPager calls requestDatas with its view already created
 * and with isVisible true only for the page on screen. Page records the view it had at each such
 * load. The test builds a two-page FragmentPagerAdapter and drains the main looper, then checks
 * that only the first page loaded. It then switches to the second page and checks that the second
 * page loads once while the first keeps its single load.
 */
package com.cyvevel.panto_cqqg.shared;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvevel.panto_cqqg.base.BaseFragment;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tabs in a pager (the home shell, the patrol pages) load in requestDatas when they become
 * visible, once their view exists.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Minimal BaseFragment whose view is a bare FrameLayout, so the test needs no layout resource.
     */
    public static class Page extends BaseFragment {
        /**
         * One entry per load that ran while isVisible was true; storing getView() lets the test
         * assert that the view existed at load time.
         */
        final List<View> loads = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void requestDatas() {
            // Loads that arrive while the page is hidden are not recorded, so the counts below
            // reflect only visible-page loads.
            if (isVisible) {
                loads.add(getView());
            }
        }
    }

    @Test
    public void theShownPageRequestsItsDataWithItsViewAndAnotherOnlyWhenShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final Page first = new Page();
        final Page second = new Page();
        ViewPager pager = new NoScrollViewPager(activity);
        // FragmentPagerAdapter places its fragments in the pager by the pager's id, so the pager
        // needs an id before the adapter is set.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? first : second;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Drains the main looper so the adapter's fragment transaction commits and the first
        // page's lifecycle runs before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, first.loads.size());
        assertNotNull(first.loads.get(0));
        assertEquals(0, second.loads.size());

        // Passing false skips the scroll animation, so one idle is enough for the second page to
        // become current.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.loads.size());
        assertNotNull(second.loads.get(0));
        // The first page still has exactly one load, so leaving it did not trigger another.
        assertEquals(1, first.loads.size());
    }
}
