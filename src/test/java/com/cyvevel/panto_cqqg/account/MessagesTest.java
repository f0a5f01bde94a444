package com.cyvevel.panto_cqqg.account;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ConventionalNoticeActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.NewsActivity;
import com.cyvevel.panto_cqqg.activity.SplashActivity;
import com.cyvevel.panto_cqqg.fragment.MessageFragment;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static com.cyvevel.panto_cqqg.account.Account.open;
import static com.cyvevel.panto_cqqg.account.Account.circleDialog;
import static com.cyvevel.panto_cqqg.account.Account.started;
import static com.cyvevel.panto_cqqg.account.Account.tap;
import static com.cyvevel.panto_cqqg.account.Account.tapAndWait;
import static com.cyvevel.panto_cqqg.account.Account.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The messages tab of the home screen after a login: reading notifications, marking all read,
 * the IM conversations, the re-login when the IM account is taken over, and the push intents
 * that the receiver turns into the app's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private BackendStandIn server;
    private Context context;
    private HomeActivity home;
    private MessageFragment messages;
    /**
     * Created in setUp; the takeover test reaches into the listeners registered on this kit's
     * core.
     */
    private YWIMKit imKit;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
        Identity.teacher(context);
        // The kit is put on the helper before home is opened, and the takeover test later works on
        // this same instance.
        imKit = YWAPI.getIMKitInstance("1001", LoginSampleHelper.APP_KEY);
        LoginSampleHelper.getInstance().setIMKit(imKit);
        home = open(HomeActivity.class, null);
        // tap() also idles the looper, so the fragments are attached when the loop below looks for
        // them.
        tap(home.findViewById(R.id.rl_main_bottom_message));
        // messages ends as the last MessageFragment found, or stays null if none is attached.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                messages = (MessageFragment) fragment;
            }
        }
    }

    private ListView notices() {
        View notice = messages.getChildFragmentManager().findFragmentByTag("通知").getView();
        return ((PullToRefreshListView) notice.findViewById(R.id.lv_message_list)).getRefreshableView();
    }

    /** The notices (the list's first row is the pull-to-refresh header). */
    private int count() {
        ListAdapter adapter = notices().getAdapter();
        // -1 while the list has no adapter, so loaded(0) can't match before loading. The outer
        // HeaderViewListAdapter also counts header rows; the wrapped one gives only the notices, 3
        // with the seed.
        return adapter == null ? -1 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
    }

    private ListView loaded(int count) {
        StandIn.until(() -> count() == count);
        return notices();
    }

    private int unread() {
        return server.store().where("accountNotices", n -> Store.same(n, "UserID", "1001") && Store.same(n, "Status", 0)).size();
    }

    private static int mark(ListView list, int row) {
        // row + 1 skips the header at adapter position 0, so notice 0 is position 1; the row is
        // built fresh, showing the adapter's data at the time of the call.
        return list.getAdapter().getView(row + 1, null, list).findViewById(R.id.iv_message_mark).getVisibility();
    }

    @Test
    public void aNoticeOpensItsDetailAndAPageItsAddressAndBothAreRead() throws Exception {
        // Recording starts before the list loads, so every badge count this test causes is
        // captured.
        List<Integer> badges = Account.badges();
        ListView list = loaded(3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_main_home_message).getVisibility());
        // The first notice shows the unread mark and the third doesn't; with unread() later
        // falling from 1 to 0, the seed has two unread notices here.
        assertEquals(View.VISIBLE, mark(list, 0));
        assertEquals(View.INVISIBLE, mark(list, 2));

        // Position and id 1 point at the first notice past the header; null stands in for the
        // clicked row view.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        // The mark hides on the tap itself, before the detail screen is even opened.
        assertEquals(View.INVISIBLE, mark(list, 0));
        ConventionalNoticeActivity notice = open(ConventionalNoticeActivity.class, detail);
        assertEquals("公示通知", text(notice, R.id.tv_title_bar_title));
        assertEquals("关于开展新学期安全教育周活动的通知", text(notice, R.id.tv_message_notice_title));
        assertEquals("2024-09-02 08:30", text(notice, R.id.tv_message_notice_time));
        // Marking read on the server runs asynchronously: two unread minus the one opened leaves
        // 1, and the badge is set to that count.
        StandIn.until(() -> unread() == 1 && badges.contains(1));

        // The second notice opens a web page instead of a detail screen; its address ends with the
        // stored token, and opening it marks the last unread notice read.
        list.performItemClick(null, 2, 2);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://203.0.113.10:8201/webapp/#/workflow/approve/2/1001/1/" + SharedPrefrenceUtil.getToken(context),
                page.getStringExtra("url"));
        StandIn.until(() -> unread() == 0);
    }

    @Test
    public void oneKeyMarksAllReadAndClearsTheDot() throws Exception {
        List<Integer> badges = Account.badges();
        loaded(3);
        View oneKey = messages.getView().findViewById(R.id.tv_one_key);
        assertEquals(View.VISIBLE, oneKey.getVisibility());
        // tapAndWait returns once the spinner of the mark-all request has closed, so the checks
        // below see its result.
        tapAndWait(oneKey);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, unread());
        // Exactly one badge update since recording began, and it is 0.
        assertEquals(Collections.singletonList(0), badges);
        assertEquals(View.GONE, home.findViewById(R.id.tv_main_home_message).getVisibility());
        // The list is loaded again after marking; it keeps three rows, with the first mark now
        // hidden.
        StandIn.until(() -> count() == 3 && mark(notices(), 0) == View.INVISIBLE);
    }

    @Test
    public void aFailedReloadIsReported() {
        loaded(3);
        server.expireTokens();
        context.sendBroadcast(new Intent("com.cyvevel.message.notify"));
        StandIn.until(() -> "token失效".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the failure sets the stored token age to 0.
        assertEquals(0L, (long) SharedPrefrenceUtil.getTokenAging(context));
    }

    @Test
    public void theMessagesTabShowsTheImConversations() {
        FragmentTabHost tabs = messages.getView().findViewById(android.R.id.tabhost);
        // Switching to the other tab; the idle lets the tab host add that tab's fragment before it
        // is looked up.
        tabs.setCurrentTabByTag("消息");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(messages.getChildFragmentManager().findFragmentByTag("消息") instanceof YWIMKit.ConversationFragment);
        assertEquals(View.GONE, messages.getView().findViewById(R.id.tv_one_key).getVisibility());
    }

    @Test
    public void anAccountTakenOverElsewhereIsAskedToLogInAgain() throws Exception {
        // Reflection reaches the IM core's connection listeners, and each is called with code -3
        // as the connection would call it.
        Field field = imKit.getIMCore().getClass().getDeclaredField("connectionListeners");
        field.setAccessible(true);
        for (Object listener : (List<?>) field.get(imKit.getIMCore())) {
            ((IYWConnectionListener) listener).onDisconnect(-3, "kicked");
        }
        View ask = circleDialog(home);
        assertEquals("您的账号在另外一台设备登录", text(ask, android.R.id.message));
        // Confirming starts the login screen and stops push, which JPush records as stopped in its
        // shared preferences.
        tap(ask.findViewById(android.R.id.button1));
        assertEquals(LoginActivity.class.getName(), started(home));
        assertTrue(context.getSharedPreferences("JPushInterface", 0).getBoolean("stopped", false));
    }

    @Test
    public void pushIntentsBecomeTheAppsBroadcasts() throws Exception {
        List<Integer> badges = Account.badges();
        // The push extra carries ActionType 1 and the badge number as the string "3", which the
        // app turns into the count 3.
        String badge = "{\"ActionType\":1,\"BadgeNumber\":\"3\",\"Data\":\"Xyz98765\"}";
        // The dot is hidden and the home tab selected first, so the visible dot comes from the
        // push alone and the later tab change can be seen.
        home.findViewById(R.id.tv_main_home_message).setVisibility(View.GONE);
        tap(home.findViewById(R.id.rl_main_bottom_home));
        // The registration id is sent before any notification broadcast.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "r1"));
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, badge));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_main_home_message).getVisibility());
        assertEquals(Collections.singletonList(3), badges);

        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, badge));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Opening a notification while the app's process is in front switches home's pager to
        // index 4.
        assertEquals(4, ((NoScrollViewPager) home.findViewById(R.id.vp_main)).getCurrentItem());

        // With the app's only process marked cached, the same opened notification starts the
        // splash screen with type 1 instead, found in the application's started intents.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(background));
        context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, badge));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(1, splash.getIntExtra("type", 0));

        // A custom message with the same extra makes home start the login screen.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, badge));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started(home));
    }
}
