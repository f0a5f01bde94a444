package com.cyvevel.panto_cqqg.score;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import org.robolectric.RuntimeEnvironment;

/** Test support of the scores area: the signed-in user and reading list rows. */
final class ScoreTests {

    private ScoreTests() {
    }

    static void signIn(String userId) {
        SharedPrefrenceUtil.saveUserID(RuntimeEnvironment.getApplication(), userId);
    }

    /** The row view of an adapter view's item (made by its adapter). */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, new FrameLayout(list.getContext()));
    }

    static String text(AdapterView<?> list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
