package com.cyvevel.panto_cqqg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.activity.GuidePagesActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README.md): starts the backend stand-in and the launcher activity under
 * Robolectric, follows the screens that the app itself starts (splash, guide or login, home) and
 * prints what each screen shows. With -Daccount=... -Dpassword=... (and -Dtype=2 for a student)
 * it logs in on the login screen and prints the five home tabs.
 *
 *     mvn -B test -Dtest=StartApp -Daccount=teacher01 -Dpassword=Abc12345
 *
 * Its name matches none of surefire's default test patterns, so the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * How many toasts have been printed so far, compared with Robolectric's running total so that
     * a printed toast is not printed again; when several arrive between two checks only the latest
     * is printed.
     */
    private int toasts;

    @Test
    public void start() {
        StandIn.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // screen becomes null only when next() times out; the loop then ends without failing, on
        // whatever screen it stopped.
        while (screen != null) {
            settle(1500);
            print(screen);
            // Home is the last screen: its tabs are printed and the run returns.
            if (screen instanceof HomeActivity) {
                printTabs((HomeActivity) screen);
                return;
            }
            if (screen instanceof GuidePagesActivity) {
                System.out.println("  (taps 跳过)");
                // The skip click is expected to start the next activity, which next() then picks
                // up.
                screen.findViewById(R.id.tv_guide_skip).performClick();
            } else if (screen instanceof LoginActivity && !logIn(screen)) {
                return;
            }
            // The previous activity is left as it is; each new screen is built alongside it.
            screen = next(screen);
        }
    }

    /** Fills the login with the options; false when none were given. */
    private boolean logIn(Activity login) {
        String account = System.getProperty("account");
        String password = System.getProperty("password");
        // Both options must be given; either one missing ends the run here.
        if (account == null || password == null) {
            System.out.println("  (no -Daccount=... -Dpassword=... given: the run ends at the login)");
            return false;
        }
        // Only the exact value "2" taps the student tab; any other value, or none, leaves the tab
        // as the login screen opened it. The short settle lets that click be handled before the
        // fields are filled.
        if ("2".equals(System.getProperty("type"))) {
            login.findViewById(R.id.tv_login_type_student).performClick();
            settle(100);
        }
        ((EditText) login.findViewById(R.id.et_user_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_user_pws)).setText(password);
        System.out.println("  (enters " + account + " and its password, taps 登录)");
        // The click sends the login request; its reply and the started home screen are awaited in
        // next(), not here.
        login.findViewById(R.id.bt_login).performClick();
        return true;
    }

    /** Waits (moving the clock on) for the screen that this one starts, and opens it. */
    @SuppressWarnings("unchecked")
    private Activity next(Activity screen) {
        long end = System.currentTimeMillis() + 15000;
        // peek leaves the intent queued, so getNextStartedActivity below can still consume it.
        while (shadowOf(screen).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                printToasts();
                System.out.println("  (stays on " + screen.getClass().getSimpleName() + ")");
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(20);
        }
        printToasts();
        // Consumes the intent that the loop saw with peek.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        System.out.println("-> " + intent.getComponent().getShortClassName());
        try {
            // The class is loaded by the name in the intent and built with that intent, so its
            // extras reach the new screen; the cast is unchecked because the name is only known at
            // run time.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void printTabs(HomeActivity home) {
        // rl_main_bottom_home is not in this list; only these four buttons are clicked and
        // printed.
        int[] buttons = {R.id.rl_main_bottom_curriculum, R.id.rl_main_bottom_app, R.id.rl_main_bottom_contact,
                R.id.rl_main_bottom_message};
        for (int button : buttons) {
            View tab = home.findViewById(button);
            // The label is read from the button's own visible texts before it is clicked.
            System.out.println("-- tab " + texts(tab) + " --");
            tab.performClick();
            settle(1500);
            // Only the pager is walked, so the bottom bar and the rest of home are not printed
            // again for each tab.
            walk(home.findViewById(R.id.vp_main), "  ");
            printToasts();
        }
    }

    private void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        // Starting at android.R.id.content prints the activity's own layout and leaves out the
        // window decor.
        walk(screen.findViewById(android.R.id.content), "  ");
        printToasts();
    }

    /** Prints the texts of the shown views; lists and grids row by row, pagers their shown page. */
    private void walk(View view, String indent) {
        // A hidden or gone view is skipped with its whole subtree; null comes from a lookup that
        // found nothing or a fragment whose view isn't created.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The order of the cases matters: WebView and AdapterView are themselves ViewGroups and
        // EditText is a TextView, so the specific cases come first and the ViewGroup case only
        // descends into views none of them matched.
        if (view instanceof BGABanner) {
            System.out.println(indent + "[banner: " + ((BGABanner) view).getItemCount() + " pictures]");
        } else if (view instanceof WebView) {
            System.out.println(indent + "[web page " + ((WebView) view).getUrl() + "]");
        } else if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // With no adapter the list prints as "[list of 0]" and no rows.
            int count = adapter == null ? 0 : adapter.getCount();
            System.out.println(indent + "[list of " + count + "]");
            for (int i = 0; i < count; i++) {
                try {
                    // Each row is built fresh from the adapter with no recycled view, so rows off
                    // screen are listed too; a row that throws prints its index and the exception
                    // and the walk goes on.
                    System.out.println(indent + "  - " + texts(adapter.getView(i, null, (ViewGroup) view)));
                } catch (RuntimeException e) {
                    System.out.println(indent + "  - (row " + i + ": " + e + ")");
                }
            }
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof FragmentPagerAdapter) {
            ViewPager pager = (ViewPager) view;
            walk(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), indent);
        } else if (view instanceof EditText) {
            EditText field = (EditText) view;
            // Printed as "[hint: text]", so an empty field still shows what it asks for.
            System.out.println(indent + "[" + field.getHint() + ": " + field.getText() + "]");
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Buttons and clickable texts are bracketed to mark them as tappable: a button
                // reading OK prints as "[OK]", a plain label as OK.
                System.out.println(indent + (view instanceof Button || view.isClickable() ? "[" + text + "]" : text));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), indent);
            }
        }
    }

    /** The texts shown in a row, joined. */
    private static String texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        // A row without any visible text, such as one made only of an image, prints as
        // "(picture)"; two texts a and b print as "a | b".
        return found.isEmpty() ? "(picture)" : String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                // Line breaks become spaces so a row stays on one printed line.
                found.add(text.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private void printToasts() {
        // shownToastCount only grows during a test, so a total above the counter means at least
        // one toast appeared since the last print.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** Runs the main looper for a while in real time, so that the stand-in's replies arrive. */
    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
        // One more idle after the deadline handles anything that arrived during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt is turned into an unchecked exception so the callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
