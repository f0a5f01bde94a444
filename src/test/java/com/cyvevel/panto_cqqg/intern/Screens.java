package com.cyvevel.panto_cqqg.intern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.standin.Store;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the internship tests: the signed-in user, the screens the app starts, list rows. */
final class Screens {

    private static Store store;

    private Screens() {
    }

    /** The stand-in's data of this test (signIn resets it to the seed). */
    static Store store() {
        return store;
    }

    /** The seeded teacher 1001 or a seeded student (2001, 2002, 2003), stored as LoginActivity stores it. */
    static void signIn(String userId) {
        store = StandIn.start().store();
        as(userId);
    }

    /** Changes the stored user, keeping the stand-in's data. */
    static void as(String userId) {
        Context c = RuntimeEnvironment.getApplication();
        if ("1001".equals(userId)) {
            Identity.teacher(c);
        } else {
            Identity.student(c);
            SharedPrefrenceUtil.saveUserID(c, userId);
        }
    }

    /** Starts a screen with the extras that AppStartUtils puts (name, value, ...). */
    static <T extends Activity> ActivityController<T> start(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T open(Class<T> type) {
        return start(type).get();
    }

    /** Opens the screen that the activity has just started, with the intent it built. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands a picker's result (as it finished) back to the screen that started it. */
    static void returnTo(Activity from, Activity picker) {
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Comes back to a screen (its onResume reloads). */
    static void back(ActivityController<?> screen) {
        screen.pause().resume();
    }

    /** Runs the main looper until the list shows n rows or more. */
    static void rows(PullToRefreshListView list, int n) {
        StandIn.until(() -> count(list) >= n);
    }

    static int count(PullToRefreshListView list) {
        ListView lv = list.getRefreshableView();
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The texts of a row as the list draws it. */
    static String row(PullToRefreshListView list, int index) {
        ListView lv = list.getRefreshableView();
        return texts(lv.getAdapter().getView(index + lv.getHeaderViewsCount(), null, lv));
    }

    static String rows(PullToRefreshListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            all.append(row(list, i)).append('\n');
        }
        return all.toString();
    }

    static void tapRow(PullToRefreshListView list, int index) {
        ListView lv = list.getRefreshableView();
        lv.performItemClick(null, index + lv.getHeaderViewsCount(), 0);
    }

    /** Taps a view and lets the main looper run: ButterKnife ignores taps until a posted runnable has run. */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void tapRight(Activity a) {
        ((NewTopBarView) a.findViewById(R.id.top_bar)).getRightTvView().performClick();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void until(Activity a, int id, String expected) {
        StandIn.until(() -> text(a, id).contains(expected));
    }

    /** Runs the main looper until every loading dialog shown so far is gone (all replies are in). */
    static void settle() {
        StandIn.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDailog && d.isShowing()));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
