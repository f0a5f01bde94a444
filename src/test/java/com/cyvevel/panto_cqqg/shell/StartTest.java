/*
 * Covers the routing of SplashActivity. With no stored version code it starts GuidePagesActivity.
 * With a stored code and no saved identity it starts LoginActivity. With a saved identity it goes
 * home, unless the password on the server has changed. launch builds the splash screen and hands
 * it to next, which advances the main looper in 100 ms steps until the screen starts another.
 * Leaving the guide stores version code 1, so a later launch skips the guide.
 */
package com.cyvevel.panto_cqqg.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.GuidePagesActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.SplashActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher sends the user to the guide, the home screen or the login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Opens the launcher and returns the screen it starts after its pause. */
    private Intent launch() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Moves the clock on until the screen starts another (the start screens wait 2 s). */
    private static Intent next(Activity screen) {
        // Allows up to 300 steps of 100 ms of looper time, about 30 s, well beyond the 2 s pause;
        // the loop stops as soon as an intent appears.
        for (int i = 0; i < 300 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep gives backend replies on other threads time to arrive,
                // because advancing looper time alone does not wait for them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so that the helper needs no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // Returns null if nothing was started within the steps, which makes the caller's
        // getComponent call fail.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theFirstRunShowsTheGuideWhichLeadsToTheLogin() {
        Intent guide = launch();
        assertEquals(GuidePagesActivity.class.getName(), guide.getComponent().getClassName());
        // The splash screen saves the server's version info asynchronously, so the test waits for
        // it before checking that its version code is 2.
        StandIn.until(() -> SharedPrefrenceUtil.getVersionInfo(context) != null);
        assertEquals(2, SharedPrefrenceUtil.getVersionInfo(context).getVersionCode());

        GuidePagesActivity guidePages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        // The skip button starts the login at once, with no pause, so no call to next is needed.
        guidePages.findViewById(R.id.tv_guide_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guidePages).getNextStartedActivity().getComponent().getClassName());
        // Leaving the guide records version code 1, which is what keeps the next launch from
        // showing the guide again.
        assertEquals(1, SharedPrefrenceUtil.getVersionCode(context));
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aNewVersionShowsTheGuideOnceAndThenGoesHomeOnce() {
        // An identity is saved but no version code is, so the guide still comes first.
        Identity.teacher(context);
        Intent guide = launch();
        GuidePagesActivity guidePages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        // The enter button goes home only after a pause, so next is needed here, unlike with the
        // skip button.
        guidePages.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(HomeActivity.class.getName(), next(guidePages).getComponent().getClassName());
        // Only one screen was started, so home is not started twice.
        assertEquals(null, shadowOf(guidePages).getNextStartedActivity());
    }

    @Test
    public void aSavedIdentityGoesHome() {
        // A stored version code plus a saved identity skips both the guide and the login.
        SharedPrefrenceUtil.saveVersionCode(context, 1);
        Identity.teacher(context);
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aPasswordChangedElsewhereGoesBackToTheLogin() {
        SharedPrefrenceUtil.saveVersionCode(context, 1);
        Identity.teacher(context);
        // Changing the password on the server makes the saved one stale, so the splash check sends
        // the user to the login.
        server.store().first("users", "UserID", "1001").addProperty("Password", "Xyz98765");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }
}
