/*
 * Runs a teacher and a head teacher through the older query screens, starting from their menus.
 * Each query screen fills its pickers from an asynchronous reply, which StandIn.until waits for.
 * The query button then starts a detail screen, followed with next() and checked through its rows,
 * sort menu, search box and statistics. The last test plants a token the server refuses, either
 * before a screen loads or just before its query. It checks that a screen with no loaded data
 * shows no picker, starts nothing, and filters nothing.
 */
package com.cyvevel.panto_cqqg.score;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ApplicationClassMakeup;
import com.cyvevel.panto_cqqg.activity.ApplicationHeadmasterActivity;
import com.cyvevel.panto_cqqg.activity.ApplicationTeacherActivity;
import com.cyvevel.panto_cqqg.activity.HeadMasterDetial;
import com.cyvevel.panto_cqqg.activity.HeadMasterMakeupScore;
import com.cyvevel.panto_cqqg.activity.HeadmasterScoreQuery;
import com.cyvevel.panto_cqqg.activity.TeacherClassScoreDetail;
import com.cyvevel.panto_cqqg.activity.TeacherMakeupScoreActivity;
import com.cyvevel.panto_cqqg.activity.TeacherMakeupScoreDetailActivity;
import com.cyvevel.panto_cqqg.activity.TeacherScoreQueryActivity;
import com.cyvevel.panto_cqqg.activity.TeacherWholeScoreStatistics;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The older teacher and head-teacher queries of class scores and make-ups. */
@RunWith(RobolectricTestRunner.class)
public class SportTeacherTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Logs the test user in as a teacher before each test. The same identity serves both the
        // teacher menu and the head-teacher menu.
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @Test
    public void teachingClassScoresSortedSearchedAndCounted() {
        ApplicationTeacherActivity menu = Robolectric.buildActivity(ApplicationTeacherActivity.class, new Intent()).setup().get();
        menu.findViewById(R.id.ll_teacher_query).performClick();
        TeacherScoreQueryActivity query = next(menu, TeacherScoreQueryActivity.class);
        // The first class and the current semester are filled in from the reply, and the screen
        // waits for them before the exam picker is used.
        StandIn.until(() -> text(query, R.id.teacher_class_choose).equals("高一(1)班"));
        assertEquals("2024学年下学期", text(query, R.id.semester));
        query.findViewById(R.id.teacher_test).performClick();
        // Exam type 1 is the final term, which is then shown in the test field.
        pick(1);
        assertEquals("期末", text(query, R.id.test));
        query.findViewById(R.id.teacher_score_query).performClick();

        TeacherClassScoreDetail detail = next(query, TeacherClassScoreDetail.class);
        ListView list = detail.findViewById(R.id.lv_detail);
        StandIn.until(() -> list.getAdapter() != null);
        // The detail title joins class and exam with "-". The class has 2 students.
        assertEquals("高一(1)班-期末", text(detail, R.id.tv_Semester_detial));
        assertEquals(2, list.getAdapter().getCount());
        detail.findViewById(R.id.icon_more).performClick();
        // Menu item "two" re-sorts the list. Row 0 becomes the student with 78, graded "良好"
        // (good).
        ScoreTests.latestPopup().getContentView().findViewById(R.id.two).performClick();
        StandIn.until(() -> "得分：78".equals(ScoreTests.text(list, 0, R.id.score)));
        assertEquals("良好", ScoreTests.text(list, 0, R.id.ScoreGrade));
        ((EditText) detail.findViewById(R.id.etSearch)).setText("李");
        // Typing "李" filters the adapter down to the one name that contains it.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李华", ScoreTests.text(list, 0, R.id.tv_name));

        detail.findViewById(R.id.icon_more).performClick();
        // Menu item "four" starts the whole-class statistics screen.
        ScoreTests.latestPopup().getContentView().findViewById(R.id.four).performClick();
        TeacherWholeScoreStatistics statistics = next(detail, TeacherWholeScoreStatistics.class);
        ListView rows = statistics.findViewById(R.id.lv_whole);
        StandIn.until(() -> rows.getAdapter() != null);
        // Row 3 is the average, 85. Row 4 shows one student out of the class's 2, which gives
        // "1人（50%）".
        assertEquals("平均分", ScoreTests.text(rows, 3, R.id.tv_statistic_name));
        assertEquals("85分", ScoreTests.text(rows, 3, R.id.tv_statistic_value));
        assertEquals("1人（50%）", ScoreTests.text(rows, 4, R.id.tv_statistic_value));
    }

    @Test
    public void teachingClassMakeUps() {
        ApplicationTeacherActivity menu = Robolectric.buildActivity(ApplicationTeacherActivity.class, new Intent()).setup().get();
        menu.findViewById(R.id.ll_teacher_makeup_query).performClick();
        TeacherMakeupScoreActivity query = next(menu, TeacherMakeupScoreActivity.class);
        // The screen waits for the exam field to default to the midterm make-up before querying.
        StandIn.until(() -> text(query, R.id.test).equals("期中补考"));
        query.findViewById(R.id.teacher_score_query).performClick();

        TeacherMakeupScoreDetailActivity detail = next(query, TeacherMakeupScoreDetailActivity.class);
        ListView list = detail.findViewById(R.id.lv_detail);
        StandIn.until(() -> list.getAdapter() != null);
        // One student has make-ups. The nested list of row 0 shows each try with its score.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("通过", ScoreTests.text(list, 0, R.id.makeup_result));
        ListView tries = ScoreTests.row(list, 0).findViewById(R.id.lv_makeup_score);
        assertEquals("第1次期中补考: 48", ScoreTests.text(tries, 0, R.id.makeup_score));
    }

    @Test
    public void headTeacherClassScoresAndMakeUps() {
        ApplicationHeadmasterActivity menu = Robolectric.buildActivity(ApplicationHeadmasterActivity.class, new Intent()).setup().get();
        menu.findViewById(R.id.ll_report_query).performClick();
        HeadmasterScoreQuery query = next(menu, HeadmasterScoreQuery.class);
        // The head teacher's query defaults to the midterm before the query button is clicked.
        StandIn.until(() -> text(query, R.id.test).equals("期中"));
        query.findViewById(R.id.headmaster_score_query).performClick();
        HeadMasterDetial detail = next(query, HeadMasterDetial.class);
        ListView list = detail.findViewById(R.id.lv_detail);
        StandIn.until(() -> list.getAdapter() != null);
        assertEquals("李华", ScoreTests.text(list, 0, R.id.tv_name));
        // Each student row nests a course list. A make-up score there carries "(补)".
        assertEquals("田径:65(补)", ScoreTests.text(ScoreTests.row(list, 0).findViewById(R.id.lv_class), 0, R.id.detail_course));
        detail.findViewById(R.id.icon_more).performClick();
        // The sort option re-orders the students. Row 0 becomes the one with a total of 162.
        ScoreTests.latestPopup().getContentView().findViewById(R.id.two).performClick();
        StandIn.until(() -> "赵磊".equals(ScoreTests.text(list, 0, R.id.tv_name)));
        assertEquals("总分：162", ScoreTests.text(list, 0, R.id.total_score));

        // The head-teacher menu built at the start of this test is used again to open the make-up
        // query.
        menu.findViewById(R.id.ll_makeup_report_query).performClick();
        HeadMasterMakeupScore makeUpQuery = next(menu, HeadMasterMakeupScore.class);
        StandIn.until(() -> text(makeUpQuery, R.id.test).equals("期中补考"));
        makeUpQuery.findViewById(R.id.headmaster_test).performClick();
        // Item 1 of the exam picker is chosen before the query runs.
        pick(1);
        makeUpQuery.findViewById(R.id.headmaster_score_query).performClick();
        ApplicationClassMakeup makeUps = next(makeUpQuery, ApplicationClassMakeup.class);
        ListView students = makeUps.findViewById(R.id.lv_detail);
        StandIn.until(() -> students.getAdapter() != null);
        // The first student's course list shows a course with a count of 2.
        ListView courses = ScoreTests.row(students, 0).findViewById(R.id.lv_two);
        assertEquals("篮球", ScoreTests.text(courses, 0, R.id.course_two));
        assertEquals("2", ScoreTests.text(courses, 0, R.id.makeup_number));
    }

    /**
     * A screen whose first load was refused (code -1: no data) ignores taps on its pickers and its
     * query button, and its search box filters nothing.
     */
    @Test
    public void screensLoadedWithARefusedTokenIgnoreTheirPickersAndSearch() {
        // The token is refused again on each pass, because the previous pass's refusal already set
        // the aging to 0.
        for (Class<? extends Activity> type : Arrays.asList(HeadmasterScoreQuery.class, HeadMasterMakeupScore.class)) {
            refuseTheToken();
            Activity query = Robolectric.buildActivity(type, new Intent()).setup().get();
            StandIn.until(() -> SharedPrefrenceUtil.getTokenAging(RuntimeEnvironment.getApplication()) == 0L);
            query.findViewById(R.id.headmaster_class).performClick();
            query.findViewById(R.id.headmaster_test).performClick();
            query.findViewById(R.id.headmaster_score_query).performClick();
            // Neither picker opened a popup, and the query button started no activity. This holds
            // because no popup was shown earlier in this test.
            assertNull(ScoreTests.latestPopup());
            assertNull(shadowOf(query).getNextStartedActivity());
        }

        // This screen loads normally first. The token is refused only before the query, so only
        // the detail screen's load is refused.
        TeacherScoreQueryActivity classes = Robolectric.buildActivity(TeacherScoreQueryActivity.class, new Intent()).setup().get();
        StandIn.until(() -> text(classes, R.id.teacher_class_choose).equals("高一(1)班"));
        refuseTheToken();
        classes.findViewById(R.id.teacher_score_query).performClick();
        TeacherClassScoreDetail detail = next(classes, TeacherClassScoreDetail.class);
        ListView list = detail.findViewById(R.id.lv_detail);
        StandIn.until(() -> list.getAdapter() != null);
        ((EditText) detail.findViewById(R.id.etSearch)).setText("李");
        // With no rows loaded, the search for "李" finds nothing.
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Keeps a token that the server no longer knows, so the next request is refused with code -1. */
    private static void refuseTheToken() {
        SharedPrefrenceUtil.saveToken(RuntimeEnvironment.getApplication(), "stale");
        // The aging is set one hour ahead, so only the app's handling of the refusal can bring it
        // to 0.
        SharedPrefrenceUtil.saveTokenAging(RuntimeEnvironment.getApplication(), System.currentTimeMillis() + 3600_000L);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Also uses up that intent, so that the next call sees the following started activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks an item of the picker popup (class, semester or exam type) that is showing. */
    private static void pick(int position) {
        // Every picker popup lists its choices in lv_semester. The item is clicked with the same
        // value as its position and its id.
        ListView list = ScoreTests.latestPopup().getContentView().findViewById(R.id.lv_semester);
        list.performItemClick(null, position, position);
    }
}
