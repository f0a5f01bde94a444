package com.cyvevel.panto_cqqg.score;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Test support of the scores area: reading list rows and popups. */
final class ScoreTests {

    private ScoreTests() {
    }

    /** The row view of an adapter view's item (made by its adapter). */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    static String text(AdapterView<?> list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The popup window shown last (pickers and sort menus). */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
