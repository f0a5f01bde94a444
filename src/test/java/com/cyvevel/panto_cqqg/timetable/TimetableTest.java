/*
 * Drives CurriculumActivity, DisciplineActivity and ClassPerformanceAct under Robolectric against
 * the BackendStandIn started in setUp. Each test checks what the screens show and what the
 * server's store has recorded. The private helpers wait for the week grid to fill, fake a leftward
 * swipe, and open a course block's popup and tap one of its buttons. Everything else goes through
 * the statically imported screen helpers (open, next, tap, tapRow, rows, text, popup, toast,
 * pickState). tearDown calls closeAll after every test.
 */
package com.cyvevel.panto_cqqg.timetable;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ClassPerformanceAct;
import com.cyvevel.panto_cqqg.activity.CurriculumActivity;
import com.cyvevel.panto_cqqg.activity.DisciplineActivity;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static com.cyvevel.panto_cqqg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My timetable by week and day, lesson registers, classroom performance (CurriculumActivity, action 3801). */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * Set anew in setUp for each test; tests read its store to see what the screens submitted.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Every test starts as the teacher identity; reportsRefusalsAndHidesRegistersFromStudents
        // switches to the student one and back.
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        closeAll();
    }

    /** The course blocks of the week grid, once `count` are shown. */
    private static List<String> blocks(CurriculumActivity timetable, int count) {
        // rel_layout holds one child view per course block of the week grid.
        ViewGroup grid = timetable.findViewById(R.id.rel_layout);
        // Waits for exactly count blocks and a week label starting with 第 (as in 第6周), so names
        // are read only once the grid and its label have both loaded.
        StandIn.until(() -> grid.getChildCount() == count && "第".equals(text(timetable, R.id.tv_curriculum_week_select).substring(0, 1)));
        String[] names = new String[count];
        // Names are taken in child order, so the list follows the grid's view order, e.g. 数学, 数学,
        // 物理, 数学 on opening.
        for (int i = 0; i < count; i++) {
            names[i] = text(grid.getChildAt(i));
        }
        return Arrays.asList(names);
    }

    /**
     * Sends four touch events at y 400 from x 300 to 60 in 80-pixel steps, 20 ms apart: a
     * 240-pixel drag to the left in 60 ms.
     */
    private static void swipeLeft(CurriculumActivity timetable) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {300, 220, 140, 60};
        for (int i = 0; i < xs.length; i++) {
            // With four points, i 0 is DOWN, i 1 and 2 are MOVE, and i 3 is UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event shares downTime t, while eventTime grows by 20 ms per point; metaState
            // is 0.
            timetable.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], 400, 0));
        }
        // As in the web tests' js helper, an always-true condition only lets the posted work run.
        StandIn.until(() -> true);
    }

    /** The course popup of a block, then a tap on one of its buttons. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks block number `block` of the grid and waits for its popup to show; button 0 leaves the
     * popup open, and any other value is a view id inside it.
     */
    private static void coursePopup(CurriculumActivity timetable, int block, int button) {
        ((ViewGroup) timetable.findViewById(R.id.rel_layout)).getChildAt(block).performClick();
        StandIn.until(() -> popup() != null && popup().isShowing());
        if (button != 0) {
            pause(); // the popup's buttons take one tap per half second (CommonUtil.oneClick)
            // The popup is read once, so both clicks below go to the same window.
            android.widget.PopupWindow course = popup();
            course.getContentView().findViewById(button).performClick();
            course.getContentView().performClick();
        }
    }

    @Test
    public void showsMyTimetableByWeekAndDay() {
        // Opened with no extras, the screen shows the teacher's own timetable (我的课程表) at week 6
        // with four blocks.
        CurriculumActivity timetable = open(CurriculumActivity.class, new Intent());
        assertEquals(Arrays.asList("数学", "数学", "物理", "数学"), blocks(timetable, 4));
        assertEquals("第6周", text(timetable, R.id.tv_curriculum_week_select));
        assertEquals("我的课程表", text(timetable, R.id.tv_title_bar_title));
        GridView days = timetable.findViewById(R.id.gv_curriculum_month);
        // getDayOfWeek().getValue() runs Monday 1 to Sunday 7, so subtracting 1 gives the day
        // grid's row: on a Wednesday, row 2 ends with " 今天".
        assertTrue(rows(days, 7).get(LocalDate.now().getDayOfWeek().getValue() - 1).endsWith(" 今天"));

        coursePopup(timetable, 0, 0);
        // with(DayOfWeek.MONDAY) gives the Monday of the current Monday-to-Sunday week, so on a
        // Sunday the first block's date is six days back.
        assertEquals("数学 " + LocalDate.now().with(DayOfWeek.MONDAY) + " 第1-2节 高一(1)班 教学楼A-201 张明 课堂纪律 学生考勤 作业评分 课堂表现",
                text(popup().getContentView()));
        popup().dismiss();

        // Switches to the day view; row 0 of the day grid is Monday, whose first two periods are
        // one 08:00–09:40 lesson.
        tap(timetable, R.id.tv_curriculum_day);
        tapRow(days, 0);
        List<String> monday = rows(timetable.findViewById(R.id.tv_curriculum_day_stroke), 7);
        assertTrue(monday.get(0), monday.get(0).startsWith("第1-2节课 08:00 09:40 数学 教学楼A201 张明"));
        assertTrue(monday.get(1), monday.get(1).startsWith("第3节课 10:00 10:45"));
        tap(timetable, R.id.tv_curriculum_week);

        tap(timetable, R.id.ll_curriculum_week_select);
        // Rows are zero-based, so row 8 of the term grid picks week 9, which has three blocks.
        tapRow(popup().getContentView().findViewById(R.id.termGrid), 8);
        assertEquals(Arrays.asList("数学", "数学", "物理"), blocks(timetable, 3));
        assertEquals("第9周", text(timetable, R.id.tv_curriculum_week_select));
        // A leftward swipe moves on by one week, from 第9周 to 第10周.
        swipeLeft(timetable);
        StandIn.until(() -> "第10周".equals(text(timetable, R.id.tv_curriculum_week_select)));

        tap(timetable, R.id.tv_title_bar_right);
        AdapterView<?> classes = popup().getContentView().findViewById(R.id.lv_curriculum_my_course);
        // Row 0 of the class list goes back to the teacher's own timetable, and the rows after it
        // are classes; tapping row 1 shows that class's four blocks and its name as the title.
        assertEquals(Arrays.asList("我的课程表", "高一(1)班", "高一(2)班"), rows(classes, 3));
        tapRow(classes, 1);
        assertEquals(Arrays.asList("数学", "语文", "英语", "物理"), blocks(timetable, 4));
        assertEquals("高一(1)班", text(timetable, R.id.tv_title_bar_title));
    }

    /** 学生考勤 of one lesson from the course popup, one student at a time; 作业评分 for the whole class in one batch. */
    @Test
    public void recordsLessonRegisters() {
        CurriculumActivity timetable = open(CurriculumActivity.class, new Intent());
        blocks(timetable, 4);
        // Block 0's 学生考勤 button (tvKaoQin) opens the attendance register.
        coursePopup(timetable, 0, R.id.tvKaoQin);
        DisciplineActivity attendance = next(timetable, DisciplineActivity.class);
        GridView students = attendance.findViewById(R.id.gv_discipline_student);
        assertEquals(Arrays.asList("正常 李华", "迟到 赵磊"), rows(students, 2));
        assertEquals("高一(1)班", text(attendance, R.id.tv_title_bar_title));
        assertEquals("第1-2节", text(attendance, R.id.tv_discipline_lesson));
        tapRow(students, 0);
        assertEquals("学生考勤", text(popup().getContentView().findViewById(R.id.tv_discipline_pop_name)));
        // After this pick the grid's first row reads 缺勤, and one attendance record with remark 未到
        // is stored for student 2001.
        pickState(3, "未到", true);
        StandIn.until(() -> "提交成功".equals(toast()));
        assertEquals("缺勤 李华", rows(students, 2).get(0));
        // "t1-6" is the CourseID that block 0's register is stored under.
        String lesson = "t1-" + 6;
        JsonObject added = server.store().first("tt_registers", r -> "2001".equals(r.get("StudentID").getAsString()));
        assertEquals(Arrays.asList("attendance", lesson, "缺勤", "未到"), Arrays.asList(added.get("Kind").getAsString(),
                added.get("CourseID").getAsString(), added.get("StatusName").getAsString(), added.get("Remark").getAsString()));

        // The 作业评分 button (tvScore) opens the same activity, which stores its records with Kind
        // "seatwork".
        coursePopup(timetable, 0, R.id.tvScore);
        DisciplineActivity homework = next(timetable, DisciplineActivity.class);
        GridView graded = homework.findViewById(R.id.gv_discipline_student);
        assertEquals(Arrays.asList("良好 李华", "良好 赵磊"), rows(graded, 2));
        // Batch mode puts the selection count in the title-bar button: 批量(2) for the two students.
        tap(homework, R.id.tv_title_bar_right);
        assertEquals("批量(2)", text(homework, R.id.tv_title_bar_right));
        tapRow(graded, 1);
        pickState(0, null, false);
        tap(homework, R.id.tv_discipline_commit);
        // The batch commit stores one seatwork record per student, so the test waits for two
        // before reading the toast.
        StandIn.until(() -> server.store().where("tt_registers", "Kind", "seatwork").size() == 2);
        assertEquals("提交成功", toast());
        assertEquals("优秀", server.store().first("tt_registers", r -> "seatwork".equals(r.get("Kind").getAsString())
                && "2002".equals(r.get("StudentID").getAsString())).get("StatusName").getAsString());
    }

    /** 课堂表现 opens the lesson's H5 record; its bridge closes the page. */
    @Test
    public void opensClassroomPerformance() throws Exception {
        CurriculumActivity timetable = open(CurriculumActivity.class, new Intent());
        blocks(timetable, 4);
        // Block 1's 课堂表现 button opens the H5 page for that block.
        coursePopup(timetable, 1, R.id.tvClassRoom);
        ClassPerformanceAct page = next(timetable, ClassPerformanceAct.class);
        WebView web = page.findViewById(R.id.base_web);
        // The loaded URL ends with the block's course id t3-6.
        assertEquals("http://203.0.113.10:8201/webapp/#/RegistrationRecord/1001/1/t3-6", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("ReturnH5");
        // The bridge registered as ReturnH5 is called by reflection, as the page's script would
        // call it; setAccessible allows the call whatever the class's access.
        java.lang.reflect.Method comeHomeBack = bridge.getClass().getMethod("ComeHomeBack");
        comeHomeBack.setAccessible(true);
        comeHomeBack.invoke(bridge);
        StandIn.until(page::isFinishing);
    }

    /** A student sees no register buttons; a refused token and unknown or empty registers are reported. */
    @Test
    public void reportsRefusalsAndHidesRegistersFromStudents() {
        Identity.student(RuntimeEnvironment.getApplication());
        CurriculumActivity mine = open(CurriculumActivity.class, new Intent());
        assertEquals(Arrays.asList("数学", "语文", "英语", "物理"), blocks(mine, 4));
        coursePopup(mine, 0, 0);
        // Students get INVISIBLE, not GONE, so the bottom row keeps its space.
        assertEquals(View.INVISIBLE, popup().getContentView().findViewById(R.id.bottomLL).getVisibility());
        popup().dismiss();

        Identity.teacher(RuntimeEnvironment.getApplication());
        // Once the server refuses every token, opening the timetable shows 网络连接错误.
        server.expireTokens();
        open(CurriculumActivity.class, new Intent());
        StandIn.until(() -> "网络连接错误".equals(toast()));

        com.cyvevel.panto_cqqg.bean.CourseResult gone = new com.cyvevel.panto_cqqg.bean.CourseResult();
        // t9-6 matches no lesson on the server, so the register reports 课程不存在 and its grid gets no
        // adapter.
        gone.setCourseID("t9-6");
        DisciplineActivity unknown = open(DisciplineActivity.class, new Intent().putExtra("courseID", gone).putExtra("Type", "discipline"));
        StandIn.until(() -> "课程不存在".equals(toast()));
        assertEquals(null, ((AdapterView<?>) unknown.findViewById(R.id.gv_discipline_student)).getAdapter());
    }

    /** After a batch made with search text, the grid shows everyone again and a tap records the student tapped. */
    @Test
    public void batchWithSearchTextThenATap() {
        com.cyvevel.panto_cqqg.bean.CourseResult lesson = new com.cyvevel.panto_cqqg.bean.CourseResult();
        lesson.setCourseID("t1-6");
        DisciplineActivity homework = open(DisciplineActivity.class, new Intent().putExtra("courseID", lesson).putExtra("Type", "score"));
        GridView graded = homework.findViewById(R.id.gv_discipline_student);
        assertEquals(Arrays.asList("良好 李华", "良好 赵磊"), rows(graded, 2));
        // With the search text 赵, the batch commit stores only one seatwork record, and the button
        // drops its count back to 批量.
        type(homework, R.id.et_discipline_search, "赵");
        tap(homework, R.id.tv_title_bar_right);
        tap(homework, R.id.tv_discipline_commit);
        StandIn.until(() -> server.store().where("tt_registers", "Kind", "seatwork").size() == 1);
        StandIn.until(() -> "提交成功".equals(toast()));
        assertEquals("批量", text(homework, R.id.tv_title_bar_right));

        // Row 0 is 李华 again, so the grid shows both students once the batch is done; the second
        // seatwork record belongs to 2001, not to the student the search found.
        tapRow(graded, 0);
        pickState(0, "", true);
        StandIn.until(() -> server.store().where("tt_registers", "Kind", "seatwork").size() == 2);
        assertEquals("2001", server.store().where("tt_registers", "Kind", "seatwork").get(1).get("StudentID").getAsString());
    }
}
