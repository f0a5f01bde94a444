/*
 * Walks the app-centre tab of HomeActivity end to end. The tile grid, weather text and countdown
 * load from the backend. Tapping a tile opens UserTypeActivity with its app number and logs a
 * visit, and tapping an operation there opens its screen or shows a no-permission toast. Loading
 * the tab also fills StaticCache.map with each app's actions, which the test then passes to
 * AppStartUtils.startSecondActivity one by one. Finally, a workflow tile opens NewsActivity with a
 * URL that contains the stored token.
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
import com.cyvevel.panto_cqqg.activity.HeadTeacherRegisterActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.NewsActivity;
import com.cyvevel.panto_cqqg.activity.UserTypeActivity;
import com.cyvevel.panto_cqqg.bean.ActionsBean;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.fragment.ApplictionFragment;
import com.cyvevel.panto_cqqg.utils.AppStartUtils;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app centre tab to a feature, through the app's menu of operations.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aTileOpensItsMenuAndAnOperationItsScreen() {
        BackendStandIn server = StandIn.start();
        // Seeds an extra action, number 3099, under app 30 for role 3; it later appears under key
        // 30 in StaticCache.map and is the one action allowed to start no screen.
        server.store().table("shell_actionrights").add(JsonParser.parseString(
                "{\"AppNumber\":30,\"ActionNumber\":3099,\"Name\":\"新功能\",\"Roles\":[3]}").getAsJsonObject());
        // Saves a teacher identity so HomeActivity can load without going through the login.
        Identity.teacher(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_main_bottom_app).performClick();
        // The tab switch commits a fragment transaction, and draining the looper lets
        // ApplictionFragment create its view before the test looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApplictionFragment) {
                tab = fragment.getView();
            }
        }
        final GridView apps = tab.findViewById(R.id.gridview);
        final TextView weather = tab.findViewById(R.id.tv_weather);
        // The tiles, the weather and the action cache come from separate requests, so the test
        // waits for all three: 13 tiles, the weather text, and app 30's entry in the cache.
        StandIn.until(() -> apps.getAdapter() != null && apps.getAdapter().getCount() == 13
                && "多云".equals(weather.getText().toString()) && StaticCache.map.containsKey(30));
        assertTrue(((TextView) tab.findViewById(R.id.Countdown)).getText().toString().startsWith("距高考还有"));

        // Tile 0 is app 30, which opens the operations menu for that app.
        apps.performItemClick(null, 0, 0);
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(UserTypeActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(30, menu.getIntExtra("appNum", 0));
        // The visit log is written asynchronously, so the test waits for exactly one entry for
        // this app before checking which user it names.
        StandIn.until(() -> server.store().where("shell_visitlogs", "url", "德育管理").size() == 1);
        assertEquals("张明", server.store().where("shell_visitlogs", "url", "德育管理").get(0).get("user").getAsString());

        UserTypeActivity operations = Robolectric.buildActivity(UserTypeActivity.class, menu).setup().get();
        ListView list = operations.findViewById(R.id.lv_user_type_liset);
        // App 30's menu lists 11 operations for this teacher.
        assertEquals(11, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent screen = shadowOf(operations).getNextStartedActivity();
        assertEquals(HeadTeacherRegisterActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("学生检查登记", screen.getStringExtra("title"));
        // The last operation, at index 10, is one this role may not open: it shows a toast and
        // starts nothing.
        list.performItemClick(null, 10, 0);
        assertEquals("无查看权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(operations).getNextStartedActivity());
        // Starts every cached action of every app in turn; each one must start a screen, except
        // the seeded 3099, which the assertion exempts.
        for (Object actions : StaticCache.map.values()) {
            for (ActionsBean action : (List<ActionsBean>) actions) {
                AppStartUtils.startSecondActivity(operations, action);
                assertTrue(action.getActionNumber() == 3099 || shadowOf(operations).getNextStartedActivity() != null);
            }
        }

        // Tile 12, the last one, is the workflow tile, which opens a web page instead of a menu.
        apps.performItemClick(null, 12, 0);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the web app's workflow route followed by the current token and three more
        // path segments; the token is read from preferences, so the expected URL follows any
        // renewal.
        assertEquals("http://203.0.113.10:8201/webapp/#/workflow/" + SharedPrefrenceUtil.getToken(home) + "/1/1001/3",
                web.getStringExtra("url"));
    }
}
