/*
 * Runs a student through the older screens, starting from ApplicationStudentActivity's menu. One
 * test reads the score report, then switches semester from the more-menu popup. Another reads the
 * make-up results, opens the nested tries, and switches to the final-term tab. A third shows that
 * a tab switch refused by the server keeps the old rows, and that a retry loads the final-term
 * tab. Each screen is built from the intent that the menu started, and waits on StandIn.until for
 * the list before asserting.
 */
package com.cyvevel.panto_cqqg.score;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.AgainTestScoreActivity;
import com.cyvevel.panto_cqqg.activity.ApplicationStudentActivity;
import com.cyvevel.panto_cqqg.activity.MyScoreReport;
import com.cyvevel.panto_cqqg.activity.ResultsActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The older student menu, the score report by semester and the make-up results. */
@RunWith(RobolectricTestRunner.class)
public class SportStudentTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Logs the test user in as a student before each test.
        Identity.student(RuntimeEnvironment.getApplication());
    }

    @Test
    public void scoreReportBySemester() {
        ApplicationStudentActivity menu = Robolectric.buildActivity(ApplicationStudentActivity.class, new Intent()).setup().get();
        // The report tile starts MyScoreReport. Its started intent is built into the screen
        // checked below.
        menu.findViewById(R.id.ll_report).performClick();
        MyScoreReport report = Robolectric.buildActivity(MyScoreReport.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView list = report.findViewById(R.id.lv_score);
        StandIn.until(() -> list.getAdapter() != null);
        assertEquals("2024学年下学期", ((TextView) report.findViewById(R.id.tv_Semester)).getText().toString());
        // The semester total is the sum shown in the header, 166.4. The first course's midterm
        // score is marked "(补)" as a make-up.
        assertEquals("总分:166.4", ((TextView) report.findViewById(R.id.total_score)).getText().toString());
        assertEquals("期中:65.0(补)", ScoreTests.text(list, 0, R.id.midterm));
        assertEquals("总评:86.8", ScoreTests.text(list, 0, R.id.General));

        // The more icon shows a popup listing semesters. Its item 1 is the earlier semester.
        report.findViewById(R.id.icon_more).performClick();
        ListView semesters = ScoreTests.latestPopup().getContentView().findViewById(R.id.item_more);
        assertEquals("2024学年上学期", ScoreTests.text(semesters, 1, R.id.tv_popup_text));
        semesters.performItemClick(null, 1, 1);
        // The earlier semester has one course, so the list shrinks to 1 row and the total becomes
        // 87.6.
        StandIn.until(() -> list.getAdapter().getCount() == 1);
        assertEquals("总分:87.6", ((TextView) report.findViewById(R.id.total_score)).getText().toString());
        assertEquals("田径", ScoreTests.text(list, 0, R.id.Course));
    }

    @Test
    public void makeUpResultsOfMidAndFinalTerm() {
        ApplicationStudentActivity menu = Robolectric.buildActivity(ApplicationStudentActivity.class, new Intent()).setup().get();
        // The make-up tile starts AgainTestScoreActivity.
        menu.findViewById(R.id.ll_bukao).performClick();
        AgainTestScoreActivity makeUps = Robolectric.buildActivity(AgainTestScoreActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ListView list = makeUps.findViewById(R.id.lv_makeup_score);
        StandIn.until(() -> list.getAdapter() != null);
        assertEquals("田径", ScoreTests.text(list, 0, R.id.tv_course));
        // Row 0 reports 2 tries. Its nested list holds one row per try, and row 1 is the second
        // midterm make-up.
        assertEquals("补考次数： 2", ScoreTests.text(list, 0, R.id.makeup_frequency));
        ListView tries = ScoreTests.row(list, 0).findViewById(R.id.lv_makeup_score);
        assertEquals("第2次期中补考： 65", ScoreTests.text(tries, 1, R.id.tv_mid_makeup));

        // The final-term button reloads the list. It shows a different course first, together with
        // its make-up result.
        makeUps.findViewById(R.id.finbutton).performClick();
        StandIn.until(() -> "篮球".equals(ScoreTests.text(list, 0, R.id.tv_course)));
        assertEquals("补考结果:  通过", ((TextView) makeUps.findViewById(R.id.tv_makeup_result)).getText().toString());
    }

    /**
     * A tab switch that the server refuses (code -1) leaves the rows shown, and the final-term tab
     * labels each try as a final-term make-up.
     */
    @Test
    public void finalTermTabAfterARefusedReply() {
        // Opened directly with an empty intent; this screen needs no extras.
        AgainTestScoreActivity makeUps = Robolectric.buildActivity(AgainTestScoreActivity.class, new Intent()).setup().get();
        ListView list = makeUps.findViewById(R.id.lv_makeup_score);
        StandIn.until(() -> list.getAdapter() != null);
        // Only the token is replaced before the tab switch. The wait then looks for the aging at 0
        // as the sign that the refusal was handled.
        SharedPrefrenceUtil.saveToken(RuntimeEnvironment.getApplication(), "stale");
        makeUps.findViewById(R.id.finbutton).performClick();
        StandIn.until(() -> SharedPrefrenceUtil.getTokenAging(RuntimeEnvironment.getApplication()) == 0L);
        // The refused switch brings no data, so the midterm rows stay shown.
        assertEquals("田径", ScoreTests.text(list, 0, R.id.tv_course));

        // A second tap loads the final-term tab. Its tries are labelled "期末" (final term) instead
        // of "期中" (midterm).
        makeUps.findViewById(R.id.finbutton).performClick();
        StandIn.until(() -> "篮球".equals(ScoreTests.text(list, 0, R.id.tv_course)));
        ListView tries = ScoreTests.row(list, 0).findViewById(R.id.lv_makeup_score);
        assertEquals("第1次期末补考： 55", ScoreTests.text(tries, 0, R.id.tv_mid_makeup));
    }

    @Test
    public void resultsScreenOpensWithItsList() {
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, new Intent()).setup().get();
        // Only checks that the results layout was inflated.
        assertNotNull(results.findViewById(R.id.ly_report));
    }
}
