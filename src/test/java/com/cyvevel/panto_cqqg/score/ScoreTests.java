package com.cyvevel.panto_cqqg.score;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Test support of the scores area: reading list rows. */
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
}
