package com.cyvevel.panto_cqqg.timetable;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the timetable and roll-call tests do on the screens: open, wait, tap, read. */
final class Screens {

    private Screens() {
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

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

    /** Waits until the list or grid has `rows` rows (a reply has come) and gives the text of each. */
    static List<String> rows(AdapterView<?> list, int rows) {
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            texts.add(text(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    static void tapRow(AdapterView<?> list, int row) {
        list.performItemClick(null, row, 0);
        StandIn.until(() -> true);
    }

    /** The right icon or text of a TopBarView (added second and fourth). */
    static void tapRight(ViewGroup bar) {
        bar.getChildAt(3).performClick();
        StandIn.until(() -> true);
    }

    /** A tap on a view (the ButterKnife bindings ignore a second tap until the looper has run). */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        StandIn.until(() -> true);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks a state in the status popup of a register (and confirms it, when the popup has confirm). */
    static void pickState(int state, String remark, boolean confirm) {
        View content = popup().getContentView();
        ((AdapterView<?>) content.findViewById(R.id.gv_discipline_status)).performItemClick(null, state, 0);
        if (confirm) {
            ((TextView) content.findViewById(R.id.et_edit_text)).setText(remark);
            content.findViewById(R.id.rl_disciplin_certain).performClick();
        }
        StandIn.until(() -> true);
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
        return all.toString().trim().replaceAll(" +", " ");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
