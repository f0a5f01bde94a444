/*
 * Checks how the score screens react when a request fails, driving each screen through Robolectric
 * against the backend that StandIn.start() returns. The refused-token case plants a token with a
 * future aging and waits for the aging to drop to 0, which shows the refusal was handled; it then
 * opens another screen to show that later loads still work. The failed-reply case edits the
 * backend's store so that the teacher no longer heads class 101. It then expects the reply's
 * message as a toast on two different screens.
 */
package com.cyvevel.panto_cqqg.score;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.MyScoreReport;
import com.cyvevel.panto_cqqg.activity.NewApplicationStudentActivity;
import com.cyvevel.panto_cqqg.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cqqg.activity.SemesterSelectionActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The error paths that the score screens check: a refused token (code -1) and a failed reply. */
@RunWith(RobolectricTestRunner.class)
public class ScoreErrorTest {

    /**
     * Kept only so that the failed-reply test can edit the backend's store. The refused-token test
     * does not use it.
     */
    private BackendStandIn server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void refusedTokenIsDroppedAndTheNextOpeningLoads() {
        Identity.student(app);
        // The aging is set one hour ahead (3,600,000 ms), so it cannot reach 0 by itself. A 0 seen
        // at the wait below must therefore come from the app handling the refusal.
        SharedPrefrenceUtil.saveToken(app, "stale");
        SharedPrefrenceUtil.saveTokenAging(app, System.currentTimeMillis() + 3600_000L);
        NewApplicationStudentActivity scores = Robolectric.buildActivity(NewApplicationStudentActivity.class, new Intent()).setup().get();
        StandIn.until(() -> SharedPrefrenceUtil.getTokenAging(app) == 0L);
        // The refused reply brings no rows, so the list never gets an adapter.
        assertNull(((ListView) scores.findViewById(R.id.listview)).getAdapter());

        // After the aging is cleared, a fresh screen loads normally and shows the report's two
        // rows, so a refusal does not block the next opening.
        MyScoreReport report = Robolectric.buildActivity(MyScoreReport.class, new Intent()).setup().get();
        ListView list = report.findViewById(R.id.lv_score);
        StandIn.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void failedReplyShowsTheServersMessage() {
        Identity.teacher(app);
        // Blanking HeadTeacherID on class 101 makes the logged-in teacher fail the head-teacher
        // check. The test then expects the "您不是班主任" message as the latest toast.
        server.store().first("classes", "ClassID", "101").addProperty("HeadTeacherID", "");
        Robolectric.buildActivity(ScoreAnalysisActivity.class, new Intent().putExtra("type", "2")).setup();
        StandIn.until(() -> "您不是班主任".equals(ShadowToast.getTextOfLatestToast()));
        // Without this reset, the second wait would pass at once on the toast left by the first
        // screen.
        ShadowToast.reset();
        // The selection screen gets the same "type" 2 and must show the same server message.
        Intent intent = new Intent(app, SemesterSelectionActivity.class).putExtra("type", "2");
        Robolectric.buildActivity(SemesterSelectionActivity.class, intent).setup();
        StandIn.until(() -> "您不是班主任".equals(ShadowToast.getTextOfLatestToast()));
    }
}
