package com.cyvevel.panto_cqqg.moral;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.StandIn;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the moral-education tests do on the screens: open, wait, tap, pick, read. */
final class Screens {

    private Screens() {
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Leaves every screen a test opened (their onDestroy clears the create screens' static lists). */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Opens the activity that the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Opens the picker that `from` started for a result, lets `pick` choose, hands the result back. */
    static <T extends Activity> void pick(Activity from, Class<T> picker, java.util.function.Consumer<T> pick) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        T screen = next(from, picker);
        pick.accept(screen);
        assertEquals(true, screen.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The title bars' right button or text (TopBarView and NewTopBarView add them second and fourth). */
    static void tapRight(ViewGroup bar) {
        bar.getChildAt(3).performClick();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StandIn.until(() -> true);
    }

    /** The screen's own adapter of a pull-to-refresh list (without the list's header). */
    static ListAdapter adapter(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Waits until the list has `rows` rows (a reply has come) and gives the text of each. */
    static List<String> rows(PullToRefreshListView list, int rows) {
        StandIn.until(() -> adapter(list) != null && adapter(list).getCount() == rows);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            texts.add(text(adapter(list).getView(i, null, list.getRefreshableView())));
        }
        return texts;
    }

    static void tapRow(PullToRefreshListView list, int row) {
        list.getRefreshableView().performItemClick(null, row + 1, 0);
    }

    static void longPressRow(PullToRefreshListView list, int row) {
        AdapterView.OnItemLongClickListener l = list.getRefreshableView().getOnItemLongClickListener();
        l.onItemLongClick(list.getRefreshableView(), null, row + 1, 0);
    }

    /** Taps the positive button of the CircleDialog that the activity shows. */
    static void confirm(FragmentActivity activity) {
        StandIn.until(() -> activity.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
    }

    /** Taps a child of an expandable list (the group is expanded first). */
    static void tapChild(ExpandableListView list, int group, int child) {
        StandIn.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > group);
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    /** Taps a row of the list in the popup window shown last. */
    static void popupRow(int listId, int row) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(listId);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        list.performItemClick(null, row, 0);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All text of a view and its children, joined by spaces. */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return all.toString().trim();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
