/*
 * Drives the HomeFragment dashboard of HomeActivity, the ApplictionItemActivity shortcut picker it
 * opens for a result, and the push broadcasts HomeActivity listens for. setUp starts the backend,
 * saves a teacher identity, builds the activity and keeps the dashboard view. Each test waits for
 * the asynchronous loads before reading from that view. The picker test passes the picker's result
 * back to the home activity by hand, because Robolectric does not deliver results between
 * activities that were built separately.
 */
package com.cyvevel.panto_cqqg.shell;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ApplictionItemActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.NewsActivity;
import com.cyvevel.panto_cqqg.adapter.AppSelectAdapter;
import com.cyvevel.panto_cqqg.adapter.AppUnSelectAdapter;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;
import com.cyvevel.panto_cqqg.fragment.HomeFragment;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;
import com.cyvevel.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard, choosing the home shortcuts, and the push broadcasts that the
 * home screen receives.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendStandIn server;
    private HomeActivity home;
    /**
     * Root view of the dashboard fragment; it stays null if no HomeFragment was attached during
     * setup.
     */
    private View tab;

    @Before
    public void setUp() {
        server = StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                tab = fragment.getView();
            }
        }
    }

    @Test
    public void theDashboardShowsBannerShortcutsAndNewsOfTheSchool() {
        final GridView apps = tab.findViewById(R.id.gv_home_app);
        final ListView news = tab.findViewById(R.id.lv_home_news_list);
        // News and shortcuts load asynchronously. The 7 shortcut cells are the 6 saved shortcuts
        // plus one trailing cell, which the next test taps to open the picker.
        StandIn.until(() -> news.getAdapter().getCount() == 3 && apps.getAdapter().getCount() == 7);
        assertEquals("示例中学", ((TextView) tab.findViewById(R.id.tv_title_bar_title)).getText().toString());
        // The banner holds two items from the backend.
        assertEquals(2, ((BGABanner) tab.findViewById(R.id.bn_home_banner)).getItemCount());

        news.performItemClick(null, 0, 0);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        // The detail URL ends with the news item's id on the web app's news-detail route.
        assertEquals("http://203.0.113.10:8201/webapp/#/news/detail/13", page.getStringExtra("url"));
        tab.findViewById(R.id.iv_home_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The more button is handled after a looper drain and opens the news-list route of the web
        // app.
        assertEquals("http://203.0.113.10:8201/webapp/#/news/1/1001", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aChosenShortcutIsSavedAndShownButNoMoreThanSeven() {
        final GridView apps = tab.findViewById(R.id.gv_home_app);
        StandIn.until(() -> apps.getAdapter().getCount() == 7);
        // Index 6 is the trailing add cell, which starts the picker for a result rather than with
        // a plain start.
        apps.performItemClick(null, 6, 0);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ApplictionItemActivity.class.getName(), pick.getComponent().getClassName());

        ApplictionItemActivity item = Robolectric.buildActivity(ApplictionItemActivity.class, pick).setup().get();
        final GridView chosen = item.findViewById(R.id.gv_app_item_select);
        final GridView others = item.findViewById(R.id.gv_app_item_unselected);
        // The test waits only for the unchosen list to arrive, while the chosen grid already holds
        // the 6 current shortcuts.
        StandIn.until(() -> others.getAdapter() != null && others.getAdapter().getCount() == 7);
        assertEquals(6, chosen.getAdapter().getCount());
        // The first tap moves an app into the chosen grid and reaches the cap of 7; the second tap
        // is refused with the limit toast and changes nothing.
        others.performItemClick(null, 0, 0);
        others.performItemClick(null, 0, 0);
        assertEquals("只能添加7个应用快捷方式", ShadowToast.getTextOfLatestToast());
        assertEquals(7, chosen.getAdapter().getCount());

        // The title bar's right button saves the selection, and the activity finishes once the
        // save has been answered.
        item.findViewById(R.id.tv_title_bar_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.until(item::isFinishing);
        // All 7 shortcuts are stored for user 1001: the 6 earlier ones plus the new one.
        assertEquals(7, server.store().where("shell_shortcuts", "UserID", "1001").size());
        ShadowActivity done = shadowOf(item);
        // Hands the picker's result code and intent to the home activity, which Robolectric does
        // not do for activities built separately.
        shadowOf(home).receiveResult(pick, done.getResultCode(), done.getResultIntent());
        // Seven shortcuts plus the add cell make 8 cells.
        assertEquals(8, apps.getAdapter().getCount());

        // Handing each grid's adapter the list that it holds keeps its cells.
        AppSelectAdapter selected = (AppSelectAdapter) chosen.getAdapter();
        List<HomeAppResult> held = new ArrayList<>();
        for (int i = 0; i < selected.getCount(); i++) held.add(selected.getItem(i));
        // Two calls with a list of the adapter's current items must leave the count at 7, so the
        // update neither appends to nor loses items when given its own content.
        selected.notifyAppSelectAdapter(held);
        selected.notifyAppSelectAdapter(held);
        assertEquals(7, selected.getCount());
        AppUnSelectAdapter unselected = (AppUnSelectAdapter) others.getAdapter();
        held = new ArrayList<>();
        for (int i = 0; i < unselected.getCount(); i++) held.add(unselected.getItem(i));
        unselected.notifyAppSelectAdapter(held);
        unselected.notifyAppSelectAdapter(held);
        // The unchosen grid keeps 6 items, because one of its 7 was moved out.
        assertEquals(6, unselected.getCount());
    }

    @Test
    public void pushBroadcastsLightTheDotOpenTheMessagesOrEndTheLogin() {
        // A message broadcast shows the unread dot on the home tab's bottom button.
        home.sendBroadcast(new Intent("com.cyvevel.message"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_main_home_message).getVisibility());

        // A down broadcast switches the main pager to page 4.
        home.sendBroadcast(new Intent("com.cyvevel.down"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((NoScrollViewPager) home.findViewById(R.id.vp_main)).getCurrentItem());

        // The broadcast password is compared with the saved one: Abc12345 leaves the session
        // alone, while Xyz98765 below ends it.
        home.sendBroadcast(new Intent("com.cyvevel.password").putExtra("password", "Abc12345"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        home.sendBroadcast(new Intent("com.cyvevel.password").putExtra("password", "Xyz98765"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Ending the session also finishes the home activity, so back does not return to it.
        assertTrue(home.isFinishing());
    }
}
