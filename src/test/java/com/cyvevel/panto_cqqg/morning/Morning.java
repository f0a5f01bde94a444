package com.cyvevel.panto_cqqg.morning;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the morning-check tests do on the screens and in the stand-in's store. */
final class Morning {

    static final String TODAY = LocalDate.now().toString();

    private Morning() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that `from` started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return started(from, type).get();
    }

    /** The same, keeping the controller to pause and resume the screen. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Comes back to a screen (onResume reloads it). */
    static void back(ActivityController<?> screen) {
        screen.pause().resume();
        StandIn.until(() -> true);
    }

    /** The title bar's right text (TopBarView adds it fourth). */
    static View right(Activity activity) {
        return ((ViewGroup) activity.findViewById(com.cyvevel.panto_cqqg.R.id.top_bar)).getChildAt(3);
    }

    static void tap(View view) {
        view.performClick();
        StandIn.until(() -> true);
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The screen's own adapter of a list (without a pull-to-refresh header). */
    static Adapter adapter(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Waits until the list shows `rows` rows. */
    static void rows(AdapterView<?> list, int rows) {
        StandIn.until(() -> adapter(list) != null && adapter(list).getCount() == rows);
    }

    /** A TextView of a row as the adapter draws it. */
    static String text(AdapterView<?> list, int row, int id) {
        View view = adapter(list).getView(row, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row as the user does (a pull-to-refresh list counts its header first). */
    static void tapRow(AdapterView<?> list, int row) {
        shadowOf(list).performItemClick(row + (list.getAdapter() instanceof HeaderViewListAdapter ? 1 : 0));
        StandIn.until(() -> true);
    }

    /** The text of the shown CircleDialog, then a tap on its button (android.R.id.button1/button2). */
    static String dialog(FragmentActivity activity, int button) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        assertNotNull("no dialog", dialog);
        String text = ((TextView) dialog.getView().findViewById(android.R.id.message)).getText().toString();
        tap(dialog.getView().findViewById(button));
        return text;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Today's record of a table (reports by UserID, unit states by UnitID). */
    static JsonObject todays(Store store, String table, String key, String value) {
        return store.first(table, r -> Store.same(r, key, value) && Store.same(r, "Date", TODAY));
    }

    /** Marks a class reported today, as its head teacher's 上报 does. */
    static void reported(Store store, String classId) {
        JsonObject state = new JsonObject();
        state.addProperty("Kind", "class");
        state.addProperty("UnitID", classId);
        state.addProperty("Date", TODAY);
        state.addProperty("Status", 1);
        state.addProperty("AuditStatus", 0);
        store.table("morningUnitStates").add(state);
    }
}
