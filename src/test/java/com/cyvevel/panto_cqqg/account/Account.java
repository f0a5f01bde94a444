package com.cyvevel.panto_cqqg.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.leolin.shortcutbadger.Badger;
import me.leolin.shortcutbadger.ShortcutBadger;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the account area's tests. */
final class Account {

    private Account() {
    }

    /** Opens the screen with the intent that its parent built (null: its own plain intent). */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
    }

    /**
     * The counts that the badge library hands to the launcher from now on (Robolectric has no
     * launcher, so a recording one takes its place).
     */
    static List<Integer> badges() throws Exception {
        final List<Integer> counts = new ArrayList<>();
        Badger launcher = new Badger() {
            @Override
            public void executeBadge(Context context, ComponentName name, int count) {
                counts.add(count);
            }

            @Override
            public List<String> getSupportLaunchers() {
                return Collections.emptyList();
            }
        };
        Object[][] fields = {{"sShortcutBadger", launcher}, {"sComponentName", new ComponentName("launcher", "Launcher")}};
        for (Object[] field : fields) {
            Field f = ShortcutBadger.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(null, field[1]);
        }
        return counts;
    }

    /** Runs the looper until the request's spinner (the latest dialog) has closed. */
    static void replied() {
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a view and runs the looper (ButterKnife takes the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and waits for the request it sends. */
    static void tapAndWait(View view) {
        view.performClick();
        replied();
    }

    /** The CircleDialog on screen, once it shows. */
    static View circleDialog(FragmentActivity activity) {
        StandIn.until(() -> activity.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog")).getDialog();
        return dialog.getWindow().getDecorView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The title of a TopBarView/NewTopBarView (its third child). */
    static String topBarTitle(View topBar) {
        return ((TextView) ((ViewGroup) topBar).getChildAt(2)).getText().toString();
    }

    /** The right-hand text of a TopBarView/NewTopBarView (its fourth child). */
    static View topBarRight(View topBar) {
        return ((ViewGroup) topBar).getChildAt(3);
    }

    /** The class name of the activity that the activity started last, consumed. */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
