/*
 * Runs a teacher and a head teacher through the newer score screens. The teaching-class test reads
 * a class's bands and switches class through SemesterSelectionActivity. It then opens one
 * student's details with their charts, and finally checks that a refused reply leaves those charts
 * empty. The analysis test pages through per-course radar charts, opens one course, and changes
 * semester. Results from the selection screen are handed back by hand with receiveResult, in the
 * order: start for result, build the selection, pick, confirm, then deliver. Shared helpers find a
 * pager page, follow the next started activity, and read a view's text.
 */
package com.cyvevel.panto_cqqg.score;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.NewApplicationTeacherActivity;
import com.cyvevel.panto_cqqg.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cqqg.activity.ScoreDetailsActivity;
import com.cyvevel.panto_cqqg.activity.SemesterSelectionActivity;
import com.cyvevel.panto_cqqg.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.RadarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A teacher queries a teaching class's scores, a head teacher analyses the class. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTeacherTest {

    @Before
    public void setUp() {
        StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @Test
    public void teachingClassBandsOtherClassAndStudentCharts() {
        ScoreInquireConditionBean condition = new ScoreInquireConditionBean();
        condition.setType("1");
        // The condition bean with type "1" travels under the "semester" extra. This opens the
        // teaching-class query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewApplicationTeacherActivity.class).putExtra("semester", condition);
        NewApplicationTeacherActivity query = Robolectric.buildActivity(NewApplicationTeacherActivity.class, intent).setup().get();
        // The header shows the class name followed by its size in brackets; here, 3 students.
        StandIn.until(() -> text(query, R.id.name).equals("高一数学A班(3人)"));
        assertEquals("94.4", text(query, R.id.highest_score));
        assertEquals("74.3", text(query, R.id.average_score));
        ListView list = query.findViewById(R.id.list);
        // Clicking the failing-band card swaps the list to that band. Row 1 is then the student
        // checked next.
        query.findViewById(R.id.cardview_no_qualified).performClick();
        assertEquals("陈静", ScoreTests.text(list, 1, R.id.tv_name));

        query.setOnRightClickListener();
        ShadowActivity.IntentForResult request = shadowOf(query).getNextStartedActivityForResult();
        SemesterSelectionActivity selection = Robolectric.buildActivity(SemesterSelectionActivity.class, request.intent).setup().get();
        ExpandableListView semesters = selection.findViewById(R.id.elv_teacher_score);
        StandIn.until(() -> semesters.getExpandableListAdapter() != null);
        // The child view is made straight from the adapter because the expandable list has not
        // laid out its children. Child 0 of group 0 holds the class grid, and item 1 is the second
        // class.
        AdapterView<?> classes = semesters.getExpandableListAdapter().getChildView(0, 0, true, null, new FrameLayout(selection))
                .findViewById(R.id.ngv_semester);
        classes.performItemClick(null, 1, 1);
        selection.setOnRightClickListener();
        // Robolectric does not pass the result back by itself. The selection's result code and
        // intent are delivered to the query screen by hand.
        shadowOf(query).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        // The new class has 2 students, so the header changes from "(3人)" to "(2人)".
        StandIn.until(() -> text(query, R.id.name).equals("高一(1)班英语(2人)"));
        assertEquals("优秀", ScoreTests.text(list, 0, R.id.tab_name)); // the 优秀 list, again under its own header

        // Switches to the good band. Clicking row 1 then starts ScoreDetailsActivity.
        query.findViewById(R.id.cardview_good).performClick();
        View row = ScoreTests.row(list, 1);
        row.performClick();
        ScoreDetailsActivity details = next(query, ScoreDetailsActivity.class);
        assertEquals("87.5分", text(details, R.id.tv_total_score));
        assertEquals("73.5分", text(details, R.id.tv_average));
        HorizontalBarChart stages = details.findViewById(R.id.hbc_chart);
        StandIn.until(() -> stages.getData() != null);
        // The stage chart's first data set has one entry per stage: 3 here.
        assertEquals(3, stages.getData().getDataSets().get(0).getEntryCount());
        // The subject toggle reveals the second chart. Its entry at index 2 must be 90.8 (within
        // 0.01).
        details.findViewById(R.id.rl_subject).performClick();
        HorizontalBarChart subjects = details.findViewById(R.id.hbc_chart2);
        assertEquals(View.VISIBLE, subjects.getVisibility());
        assertEquals(90.8f, subjects.getData().getDataSets().get(0).getEntryForIndex(2).getY(), 0.01f);

        // A refused reply brings no data, so the tabs stay idle.
        SharedPrefrenceUtil.saveToken(RuntimeEnvironment.getApplication(), "stale");
        SharedPrefrenceUtil.saveTokenAging(RuntimeEnvironment.getApplication(), System.currentTimeMillis() + 3600_000L);
        // Reopens the same student with the details intent, but under the refused token. The wait
        // for an aging of 0 shows that the refusal was handled.
        ScoreDetailsActivity refused = Robolectric.buildActivity(ScoreDetailsActivity.class, details.getIntent()).setup().get();
        StandIn.until(() -> SharedPrefrenceUtil.getTokenAging(RuntimeEnvironment.getApplication()) == 0L);
        refused.findViewById(R.id.rl_subject).performClick();
        // With no reply data, clicking the subject toggle leaves the subject chart without data.
        assertNull(((HorizontalBarChart) refused.findViewById(R.id.hbc_chart2)).getData());
    }

    @Test
    public void headTeacherAnalysisByCourseAndSemester() {
        // "type" 2 opens the head teacher's class analysis, which ScoreErrorTest refuses when the
        // teacher is not head teacher.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreAnalysisActivity.class).putExtra("type", "2");
        ScoreAnalysisActivity analysis = Robolectric.buildActivity(ScoreAnalysisActivity.class, intent).setup().get();
        ViewPager pager = analysis.findViewById(R.id.vp_subject);
        // The pager makes its fragments lazily. So the wait needs both 4 pages (the "全部" overview
        // plus courses) and the overview's view to exist.
        StandIn.until(() -> pager.getAdapter().getCount() == 4 && page(analysis, "全部") != null);
        RadarChart all = page(analysis, "全部").findViewById(R.id.rc_subject);
        assertEquals("合格率", all.getData().getDataSets().get(0).getLabel());
        // Reads the pass-rate data set of the overview radar; its entry at index 2 is 50.
        assertEquals(50f, all.getData().getDataSets().get(0).getEntryForIndex(2).getValue(), 0.01f);

        // Moving to page 2 makes the pager create the math page's view, which page() can then
        // find.
        pager.setCurrentItem(2);
        StandIn.until(() -> page(analysis, "数学") != null);
        page(analysis, "数学").findViewById(R.id.rl_subject).performClick();
        NewApplicationTeacherActivity course = next(analysis, NewApplicationTeacherActivity.class);
        // The course screen opened from the math page shows class (1) with 2 students, and an
        // average of 83.8.
        StandIn.until(() -> text(course, R.id.name).equals("高一(1)班(2人)"));
        assertEquals("83.8", text(course, R.id.average_score));

        analysis.setOnRightClickListener();
        ShadowActivity.IntentForResult request = shadowOf(analysis).getNextStartedActivityForResult();
        SemesterSelectionActivity selection = Robolectric.buildActivity(SemesterSelectionActivity.class, request.intent).setup().get();
        AdapterView<?> semesters = selection.findViewById(R.id.ngv_semester_content);
        StandIn.until(() -> semesters.getAdapter() != null);
        semesters.performItemClick(null, 1, 1);
        selection.setOnRightClickListener();
        shadowOf(analysis).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        // After the second semester is picked and delivered, the pager rebuilds with 3 pages.
        StandIn.until(() -> pager.getAdapter().getCount() == 3);
    }

    /** The view of the analysis page of the named course, once the pager has made it. */
    private static View page(ScoreAnalysisActivity analysis, String course) {
        // Walks the fragments the manager holds. Those whose view has not yet been made are
        // skipped, and null is returned until one matches. StandIn.until keeps checking until this
        // gives a view.
        for (Fragment fragment : analysis.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (view != null && course.equals(((TextView) view.findViewById(R.id.tv_subject_name)).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Also uses up that intent from the shadow's queue, so a later call sees the next started
        // activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the displayed text of a TextView by id, for assertions.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
