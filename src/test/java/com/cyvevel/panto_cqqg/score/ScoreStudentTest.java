/*
 * Runs a student through the newer score screens. The test opens the semester list and checks the
 * header and a row total. It then switches semester through the picker dialog and opens one course
 * to check its parts and stages. Each step waits on StandIn.until for the list contents that the
 * asynchronous replies fill in, before it asserts.
 */
package com.cyvevel.panto_cqqg.score;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.NewApplicationStudentActivity;
import com.cyvevel.panto_cqqg.activity.SigleSubjectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A student checks the semester's scores, picks another semester and opens a course. */
@RunWith(RobolectricTestRunner.class)
public class ScoreStudentTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Logs the test user in as a student before each test, so that every screen loads that
        // student's data.
        Identity.student(RuntimeEnvironment.getApplication());
    }

    @Test
    public void myScoresBySemesterAndCourse() {
        NewApplicationStudentActivity activity = Robolectric.buildActivity(NewApplicationStudentActivity.class, new Intent()).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        StandIn.until(() -> list.getAdapter() != null && list.getCount() == 3
                && org.robolectric.util.ReflectionHelpers.getField(activity, "semester") != null);
        assertEquals("李华", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("班级：高一(1)班", ((TextView) activity.findViewById(R.id.classes)).getText().toString());
        assertEquals("94.4分", ScoreTests.text(list, 1, R.id.tv_total_score));

        // Called directly rather than through a title-bar tap. The semester picker appears as the
        // latest AlertDialog.
        activity.setOnRightClickListener();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second semester. It has two courses, so the list drops from 3 rows to 2.
        shadowOf(picker).clickOnItem(1);
        StandIn.until(() -> list.getCount() == 2);
        assertEquals("87.0分", ScoreTests.text(list, 1, R.id.tv_total_score));

        // Clicking row 1 starts SigleSubjectActivity. That intent is then built into a real
        // activity, so the course it carries is the one checked below.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        SigleSubjectActivity subject = Robolectric.buildActivity(SigleSubjectActivity.class, next).setup().get();
        ListView parts = subject.findViewById(R.id.listview);
        StandIn.until(() -> parts.getAdapter() != null);
        assertEquals("87.0", ((TextView) subject.findViewById(R.id.total)).getText().toString());
        // Row 0 is the theory part: its share of the total, and its score of 88.
        assertEquals("比例：50%", ScoreTests.text(parts, 0, R.id.theory_percent));
        assertEquals("88", ScoreTests.text(parts, 0, R.id.theory_score));
        // Each part row holds a nested list of stages, made here through the row's own adapter.
        ListView stages = ScoreTests.row(parts, 0).findViewById(R.id.listtwo);
        assertEquals("第2阶段", ScoreTests.text(stages, 1, R.id.tv_stage_name));
        assertEquals("86", ScoreTests.text(stages, 1, R.id.tv_stage_score));
    }
}
