/*
 * Tests the monthly summary screens, the student and class excellence rankings, and a student's
 * view of their own record, against the server started in setUp. The summary helper walks
 * ClassSummaryActivity the way actions 3006/3007 start it: it waits for this month, shows that
 * querying without a class is refused, picks the first class and returns the result screen. The
 * ranking tests seed or read the server's store, pull past the end of each list, and narrow it by
 * class, either through a popup for the teacher or through LeadSelectClassActivity for the
 * officer. Rows are compared as whole strings of their visible text.
 */
package com.cyvevel.panto_cqqg.moral;

import android.content.Intent;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.*;
import com.cyvevel.panto_cqqg.bean.SummaryStrartBean;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Arrays;

import static com.cyvevel.panto_cqqg.Screens.*;
import static org.junit.Assert.assertEquals;

/** Monthly summaries, excellence recommendations, a student's own record. */
@RunWith(RobolectricTestRunner.class)
public class MoralSummaryTest {

    /**
     * The server from setUp; recommendsByMonthlyScore adds a record to its store directly.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // The teacher is the default role; the officer and student tests switch identity before
        // opening a screen.
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** ClassSummaryActivity as actions 3006/3007 start it: this month, class from the popup, 查询. */
    private static android.app.Activity summary(String type, Class<? extends android.app.Activity> result) {
        ClassSummaryActivity summary = open(ClassSummaryActivity.class, new Intent().putExtra("type", type));
        // The month field must settle on the first seven characters of today's ISO date, the year
        // and month, before the buttons are used.
        StandIn.until(() -> text(summary, R.id.tv_class_summary_month).equals(LocalDate.now().toString().substring(0, 7)));
        // Querying with no class chosen is refused with a toast. The class popup's first row is
        // then picked and the query is repeated, starting the screen for the type passed in.
        tap(summary, R.id.bt_class_summary_inquire);
        assertEquals("请选择班级", toast());
        tap(summary, R.id.tv_class_summary_class_name);
        popupRow(R.id.lv_pop_class_summary_class, 0);
        tap(summary, R.id.bt_class_summary_inquire);
        return next(summary, result);
    }

    @Test
    public void summarisesMonthFromRecords() {
        android.app.Activity students = summary("学生情况汇总", StudentStatusActivity.class);
        // With the starting records, the first class shows two students, 李华 with 102 and 赵磊 with
        // 100.
        assertEquals(Arrays.asList("李华 20240101 102 无 无", "赵磊 20240102 100 无 警告"), rows(students.findViewById(R.id.plv_student_status_list), 2));
        android.app.Activity classes = summary("班级情况汇总", ClassStatusActivity.class);
        assertEquals(Arrays.asList("高一(1)班 98 先进班集体"), rows(classes.findViewById(R.id.plv_student_status_list), 1));
    }

    /** Actions 3008/3009; a check registered today (as a student conduct check stores it) moves the ranking. */
    @Test
    public void recommendsByMonthlyScore() {
        // Seeds a check dated today for student 2003 with item 31, shaped as a student conduct
        // check stores it. 陈静 then ranks first with 103, against 100 in
        // officerPicksClassAfterPullUp, where nothing is seeded.
        server.store().table("moral_student_checks").add(JsonParser.parseString("{\"SignID\":\"9\",\"CheckItemID\":\"31\","
                + "\"StudentIDs\":[\"2003\"],\"Date\":\"" + LocalDate.now() + "\",\"UserID\":\"1001\",\"Imgs\":[]}").getAsJsonObject());
        StudentExcellentActivity students = open(StudentExcellentActivity.class, new Intent());
        assertEquals(Arrays.asList("陈静 20240201 103 文明之星 无", "李华 20240101 102 无 无", "赵磊 20240102 100 无 警告"),
                rows(students.findViewById(R.id.plv_student_status_list), 3));
        pullUp(students.findViewById(R.id.plv_student_status_list)); // past the end: nothing added, the class filter still works
        StandIn.until(() -> "没有更多数据了".equals(toast()));
        // The right title-bar text opens the class popup, and its first row narrows the ranking
        // from three students to two.
        tapRight(students.findViewById(R.id.top_bar));
        popupRow(R.id.lv_pop_class_summary_class, 0);
        assertEquals(2, rows(students.findViewById(R.id.plv_student_status_list), 2).size());
        ClassExcellentActivity classes = open(ClassExcellentActivity.class, new Intent());
        // The class ranking lists 高一(2)班 before 高一(1)班, and each row carries two numbers after the
        // class name.
        assertEquals(Arrays.asList("高一(2)班 100 103", "高一(1)班 98 202"), rows(classes.findViewById(R.id.plv_student_status_list), 2));
        // Clears the toast that the students screen already raised with the same text, so the wait
        // below sees only the one from this pull-up.
        org.robolectric.shadows.ShadowToast.reset();
        pullUp(classes.findViewById(R.id.plv_student_status_list));
        StandIn.until(() -> "没有更多数据了".equals(toast()));
    }

    /** Actions 3008/3009 for the moral officer (role 4): after a pull-up, the class picked (department and grade picked twice) shows its rows. */
    @Test
    public void officerPicksClassAfterPullUp() {
        // As officer, the rankings are narrowed through LeadSelectClassActivity rather than the
        // teacher's popup.
        Identity.officer(RuntimeEnvironment.getApplication());
        StudentExcellentActivity students = open(StudentExcellentActivity.class, new Intent());
        assertEquals(Arrays.asList("陈静 20240201 100 文明之星 无"), pickClass(students, 3, 1));
        ClassExcellentActivity classes = open(ClassExcellentActivity.class, new Intent());
        assertEquals(Arrays.asList("高一(2)班 100 100"), pickClass(classes, 2, 1));
    }

    /**
     * Waits for shown rows, pulls past the end, then opens LeadSelectClassActivity from the top
     * bar. It taps the first department and grade in turn twice, picks the class at position 1,
     * and returns the list once it holds rows rows.
     */
    private static java.util.List<String> pickClass(android.app.Activity screen, int shown, int rows) {
        android.view.View list = screen.findViewById(R.id.plv_student_status_list);
        rows(list, shown);
        // Clears earlier toasts so that the wait for the end-of-list toast matches only this
        // pull-up.
        org.robolectric.shadows.ShadowToast.reset();
        pullUp(list);
        StandIn.until(() -> "没有更多数据了".equals(toast()));
        tapRight(screen.findViewById(R.id.top_bar));
        pick(screen, LeadSelectClassActivity.class, c -> {
            // The picker fills its department grid asynchronously, so the taps wait for its
            // adapter.
            StandIn.until(() -> adapter(c.findViewById(R.id.ngv_class_select_college)) != null);
            for (int i = 0; i < 2; i++) {
                tapRow(c.findViewById(R.id.ngv_class_select_college), 0);
                tapRow(c.findViewById(R.id.ngv_class_select_grade), 0);
            }
            tapRow(c.findViewById(R.id.ngv_class_select_class), 1);
        });
        return rows(list, rows);
    }

    /** Action 3011 for student 2001, its "more" pages, and MoralEducationActivity from its own intent. */
    @Test
    public void showsStudentsOwnRecord() {
        // As the student, the first module in MoralEducationActivity starts
        // StudentMoralEducationActivity.
        Identity.student(RuntimeEnvironment.getApplication());
        MoralEducationActivity modules = open(MoralEducationActivity.class, new Intent());
        ((android.widget.ListView) modules.findViewById(R.id.lv_moral_list)).performItemClick(null, 0, 0);
        StudentMoralEducationActivity mine = next(modules, StudentMoralEducationActivity.class);
        // The total, 101 here, appearing marks the end of the record screen's load.
        StandIn.until(() -> "(累计得分：101)".equals(text(mine, R.id.tv_moral_check)));
        // Row 0 is drawn straight from the adapter and shows a check dated today for 李华.
        assertEquals("李华 帮助同学 " + LocalDate.now(), text(((android.widget.ListView) mine.findViewById(R.id.lv_moral_rducation_query))
                .getAdapter().getView(0, null, null)));
        tap(mine, R.id.tv_punishment_more);
        android.app.Activity punishs = next(mine, StudentPunishsSituationActivity.class);
        // Only the first ten characters are compared: 李华 (2), a space (1), 警告 (2) and (已撤销) (5)
        // make ten, and the row's text goes on after them.
        assertEquals("李华 警告(已撤销)", rows(punishs.findViewById(R.id.plv_student_status_list), 1).get(0).substring(0, 10));
        tap(mine, R.id.tv_moral_check_more);
        android.app.Activity checks = next(mine, MoralEducationRecordActivity.class);
        rows(checks.findViewById(R.id.plv_student_status_list), 2);
        // The second row of the full check list opens details whose remark is 早读迟到.
        tapRow(checks.findViewById(R.id.plv_student_status_list), 1);
        HeadTeacherRegisterDetailsActivity details = next(checks, HeadTeacherRegisterDetailsActivity.class);
        StandIn.until(() -> "早读迟到".equals(text(details, R.id.tv_head_teacher_remark)));
    }

    /** A semester picked in the popup is queried with the month it then shows. */
    @Test
    public void queriesThePickedSemestersMonth() {
        ClassSummaryActivity summary = open(ClassSummaryActivity.class, new Intent().putExtra("type", "学生情况汇总"));
        StandIn.until(() -> text(summary, R.id.tv_class_summary_month).equals(LocalDate.now().toString().substring(0, 7)));
        tap(summary, R.id.tv_class_summary_semester);
        // Picking the first semester may change the month field, so the test compares against
        // whatever the field shows afterwards instead of a fixed month.
        popupRow(R.id.lv_pop_class_summary_semester, 0);
        tap(summary, R.id.tv_class_summary_class_name);
        popupRow(R.id.lv_pop_class_summary_class, 0);
        tap(summary, R.id.bt_class_summary_inquire);
        StudentStatusActivity students = next(summary, StudentStatusActivity.class);
        // The result screen gets a SummaryStrartBean under obj, and its current month must equal
        // the field's text.
        assertEquals(text(summary, R.id.tv_class_summary_month),
                ((SummaryStrartBean) students.getIntent().getSerializableExtra("obj")).getCurrentMonth());
    }
}
