package com.cyvevel.panto_cqqg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support: what the tests do on the screens: open, wait, tap, pick, read. */
public final class Screens {

    private Screens() {
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Opens a screen (a null intent: the bare intent of a screen that reads no extras). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // screens of earlier tests (another application) are not closed by this test's closeAll
        OPEN.removeIf(c -> c.get().getApplication() != RuntimeEnvironment.getApplication());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Leaves every screen this test opened (their onDestroy clears the create screens' static lists). */
    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            if (controller.get().getApplication() == RuntimeEnvironment.getApplication()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
    }

    /** Opens the activity that the given one started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Opens the picker that `from` started for a result, lets `pick` choose, hands the result back. */
    public static <T extends Activity> void pick(Activity from, Class<T> picker, Consumer<T> pick) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        T screen = next(from, picker);
        pick.accept(screen);
        assertEquals(true, screen.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The title bars' right button or text (TopBarView and NewTopBarView add them second and fourth). */
    public static void tapRight(ViewGroup bar) {
        bar.getChildAt(3).performClick();
        StandIn.until(() -> true);
    }

    /** A tap on a view (the ButterKnife bindings ignore a second tap until the looper has run). */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StandIn.until(() -> true);
    }

    /** The list or grid of a screen, also inside a pull-to-refresh view. */
    public static AbsListView list(Activity activity, int id) {
        return (AbsListView) items(activity.findViewById(id));
    }

    private static AdapterView<?> items(View view) {
        return view instanceof PullToRefreshBase ? (AdapterView<?>) ((PullToRefreshBase<?>) view).getRefreshableView() : (AdapterView<?>) view;
    }

    /** The screen's own adapter of a list or grid (without a pull-to-refresh header). */
    public static ListAdapter adapter(View list) {
        Adapter adapter = list == null ? null : items(list).getAdapter();
        return (ListAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
    }

    /** The list or grid (also inside a pull-to-refresh view) once it shows count rows. */
    public static ListAdapter loaded(Activity activity, int id, int count) {
        StandIn.until(() -> adapter(list(activity, id)) != null && adapter(list(activity, id)).getCount() == count);
        return adapter(list(activity, id));
    }

    /** Waits until the list or grid has `rows` rows (a reply has come) and gives the text of each. */
    public static List<String> rows(View list, int rows) {
        StandIn.until(() -> adapter(list) != null && adapter(list).getCount() == rows);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            texts.add(text(adapter(list).getView(i, null, items(list))));
        }
        return texts;
    }

    /** Taps the item at this position of a list or grid, or this row of a pull-to-refresh list (after its header). */
    public static void tapRow(View list, int position) {
        int at = list instanceof PullToRefreshBase ? position + 1 : position;
        items(list).performItemClick(null, at, at);
        StandIn.until(() -> true);
    }

    /** Pulls a pull-to-refresh list up past its last row, as a user asks for the next page. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void pullUp(View list) {
        ((PullToRefreshBase.OnRefreshListener2) org.robolectric.util.ReflectionHelpers.getField(list, "mOnRefreshListener2"))
                .onPullUpToRefresh((PullToRefreshBase) list);
    }

    public static void longPressRow(PullToRefreshListView list, int row) {
        AdapterView.OnItemLongClickListener l = list.getRefreshableView().getOnItemLongClickListener();
        l.onItemLongClick(list.getRefreshableView(), null, row + 1, 0);
    }

    /** Taps a button (android.R.id.button1 or button2) of the CircleDialog that the activity shows. */
    public static void confirm(FragmentActivity activity, int button) {
        StandIn.until(() -> activity.getSupportFragmentManager().findFragmentByTag("circleDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("circleDialog");
        dialog.getDialog().findViewById(button).performClick();
    }

    /** Taps a child of an expandable list (the group is expanded first). */
    public static void tapChild(ExpandableListView list, int group, int child) {
        StandIn.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > group);
        list.expandGroup(group);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row of the list in the popup window shown last. */
    public static void popupRow(int listId, int row) {
        assertTrue(popup().isShowing());
        ListView list = popup().getContentView().findViewById(listId);
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        list.performItemClick(null, row, 0);
    }

    /** Picks a state in the status popup of a register (and confirms it, when the popup has confirm). */
    public static void pickState(int state, String remark, boolean confirm) {
        View content = popup().getContentView();
        ((AdapterView<?>) content.findViewById(R.id.gv_discipline_status)).performItemClick(null, state, 0);
        if (confirm) {
            ((TextView) content.findViewById(R.id.et_edit_text)).setText(remark);
            content.findViewById(R.id.rl_disciplin_certain).performClick();
        }
        StandIn.until(() -> true);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** All text of a view and its children, joined by single spaces. */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return all.toString().trim().replaceAll(" +", " ");
    }

    /** The bytes that a photo's address (an adapter's item or a stored one) serves, from the stand-in. */
    public static byte[] photo(Object url) throws java.io.IOException {
        okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(String.valueOf(url)).build()).execute();
        assertEquals(url + " answers", 200, reply.code());
        return reply.body().bytes();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the option of a picker's list dialog, once it shows (while its list loads, the loading dialog is the latest). */
    public static void choose(String option) {
        StandIn.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter options = dialog.getListView().getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(String.valueOf(options.getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError(option + " is not offered");
    }
}
