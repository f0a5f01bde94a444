/*
 * Robolectric tests drive the teacher's intern screens, mostly signed in as teacher 1001, against
 * the same store the student tests read. Tests that return to a list screen keep an
 * ActivityController from start, so back(ctl) can bring the list up again and the test can wait
 * for it to reload. Picker screens are confirmed with tapRight and their result handed back with
 * returnTo. as switches to a student to check how the teacher's action shows on the student's own
 * screens.
 */
package com.cyvevel.panto_cqqg.intern;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.*;
import com.cyvevel.panto_cqqg.bean.ClassResult;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.cyvevel.panto_cqqg.intern.Screens.*;
import static com.cyvevel.panto_cqqg.Screens.choose;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's side: interns, clock-ins, visits, summary review and assessment, grades. */
@RunWith(RobolectricTestRunner.class)
public class InternTeacherTest {

    /** My interns, narrowed to a class picked in SelectClassActivity and a name, and a placement. */
    @Test
    public void myInternsOfAClassAndAPlacement() {
        signIn("1001");
        MyPracticeStudentActivity a = open(MyPracticeStudentActivity.class);
        PullToRefreshListView list = a.findViewById(R.id.lv_my_student);
        // All three of the teacher's interns show before any filter.
        rows(list, 3);
        tapRight(a);
        SelectClassActivity picker = next(a, SelectClassActivity.class);
        settle();
        // Picks the first department and its first grade, then the same two again. The class is
        // picked by name only after that, so re-picking must leave the grade's classes offered.
        pick(picker, R.id.ngv_class_select_college, null);
        pick(picker, R.id.ngv_class_select_grade, null);
        // the department and the same grade again: the grade still offers its classes
        pick(picker, R.id.ngv_class_select_college, null);
        pick(picker, R.id.ngv_class_select_grade, null);
        pick(picker, R.id.ngv_class_select_class, "高一(1)班");
        tapRight(picker);
        // Hands the picker's result back to the list, which reloads with only that class's two
        // interns.
        returnTo(a, picker);
        StandIn.until(() -> count(list) == 2 && !rows(list).contains("陈静"));

        // The name search narrows the class's list further, to one intern.
        search(a, "李");
        StandIn.until(() -> count(list) == 1 && row(list, 0).contains("李华"));
        tapRow(list, 0);
        MyPracticeStudentDetailsActivity details = next(a, MyPracticeStudentDetailsActivity.class);
        until(details, R.id.tv_firm_name, "示例精密机械有限公司");
        assertEquals("周强", text(details, R.id.tv_student_name));
        assertEquals("张明", text(details, R.id.tv_teacher_name));
    }

    /** Taps the first cell of the picker's grid, or the one with the name. */
    private static void pick(SelectClassActivity picker, int grid, String name) {
        GridView cells = picker.findViewById(grid);
        int at = 0;
        // With a null name, at stays 0 and the first cell is tapped; otherwise cells are scanned
        // by their ClassResult name.
        while (name != null && !name.equals(((ClassResult) cells.getAdapter().getItem(at)).getName())) {
            at++;
        }
        // A null view and id 0 are enough here, because the tap is matched by position.
        cells.performItemClick(null, at, 0);
    }

    /** Types a keyword into the search box and sends it with the keyboard's search action. */
    private static void search(android.app.Activity a, String keyword) {
        EditText field = a.findViewById(R.id.ets_search).findViewById(R.id.et_search);
        field.setText(keyword);
        // The filter runs on the keyboard's search action, not on the text change, so the action
        // is sent by hand.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Today's clock-ins; an intern who has none gets one recorded and leaves the 未打卡 tab. */
    @Test
    public void clockInRecordsAndAMissingClockInRecordedByTheTeacher() {
        signIn("1001");
        // The controller is kept so back can return here after the record screen finishes.
        ActivityController<PunchRecordActivity> ctl = start(PunchRecordActivity.class);
        PullToRefreshListView list = ctl.get().findViewById(R.id.lv_record_list);
        // The list opens on all of today's records, with the first intern 未打卡.
        rows(list, 2);
        assertTrue(row(list, 0), row(list, 0).contains("李华") && row(list, 0).contains("未打卡"));
        // The 未打卡 tab lists the same two interns, so its row 0 is the one without a clock-in.
        tap(ctl.get(), R.id.tv_no_select);
        rows(list, 2);
        tapRow(list, 0);
        ModifyAttendanceRecordActivity modify = next(ctl.get(), ModifyAttendanceRecordActivity.class);
        // Submitting records a clock-in for that intern with no further input.
        tap(modify, R.id.bt_submit);
        StandIn.until(modify::isFinishing);

        // On return, the 未打卡 tab still selected now holds only the other intern.
        back(ctl);
        StandIn.until(() -> count(list) == 1 && row(list, 0).contains("赵磊"));
        // The all tab shows the recorded intern as 已打卡.
        tap(ctl.get(), R.id.tv_all);
        rows(list, 2);
        assertTrue(row(list, 0), row(list, 0).contains("李华") && row(list, 0).contains("已打卡"));
    }

    /** Error path of today's clock-ins: the server refuses a second clock-in of the day and the screen stays. */
    @Test
    public void recordingAClockInTheStudentAlreadyHasIsRefused() {
        signIn("1001");
        PunchRecordActivity records = open(PunchRecordActivity.class);
        PullToRefreshListView list = records.findViewById(R.id.lv_record_list);
        rows(list, 2);
        // Row 1 is student 2002, whose clock-in is inserted only after the record screen opens.
        tapRow(list, 1);
        ModifyAttendanceRecordActivity modify = next(records, ModifyAttendanceRecordActivity.class);
        JsonObject clockIn = new JsonObject();
        clockIn.addProperty("StudentID", "2002");
        clockIn.addProperty("EnterpriseID", "E2");
        clockIn.addProperty("Time", LocalDate.now() + " 08:10:00");
        // Added between opening and submitting, so the server sees a second clock-in for today and
        // refuses it.
        store().table("internClockIns").add(clockIn);
        tap(modify, R.id.bt_submit);
        StandIn.until(() -> "该学生当天已打卡".equals(toast()));
        assertFalse(modify.isFinishing());
    }

    /** A return visit with a student, an enterprise, a time and a remark heads the visits. */
    @Test
    public void recordAReturnVisit() {
        signIn("1001");
        ActivityController<VisitsRecordActivity> ctl = start(VisitsRecordActivity.class);
        PullToRefreshListView list = ctl.get().findViewById(R.id.plv_weekly_record);
        // One visit exists before the new one is added.
        rows(list, 1);
        tap(ctl.get(), R.id.iv_release);
        AddedVisitsActivity add = next(ctl.get(), AddedVisitsActivity.class);
        // Required fields are checked in order: student, enterprise, time. Each submit reveals the
        // next missing one.
        tap(add, R.id.bt_submit);
        assertEquals("请选择学生", toast());
        tap(add, R.id.ll_student);
        StudentSelectActivity students = next(add, StudentSelectActivity.class);
        settle();
        ((ExpandableListView) students.findViewById(R.id.elv_student_select)).performItemClick(null, 2, 0);
        tapRight(students);
        returnTo(add, students);
        assertEquals("赵磊", text(add, R.id.tv_students_name));
        tap(add, R.id.bt_submit);
        assertEquals("请选择企业", toast());

        tap(add, R.id.ll_enterprise);
        SelectEnterpriseActivity enterprises = next(add, SelectEnterpriseActivity.class);
        settle();
        ((ListView) enterprises.findViewById(R.id.tv_enterprise)).performItemClick(null, 1, 0);
        tapRight(enterprises);
        returnTo(add, enterprises);
        assertEquals("示例数控技术有限公司", text(add, R.id.tv_enterprise_name));
        tap(add, R.id.bt_submit);
        assertEquals("请选择时间", toast());
        tap(add, R.id.ll_time);
        // Accepts the time dialog's preset value, which is enough to pass the time check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        type(add, R.id.et_note, "与车间主任交流了学生表现。");
        tap(add, R.id.bt_submit);
        StandIn.until(add::isFinishing);

        back(ctl);
        // After back, the new visit heads the two-row list, and its row opens the details with the
        // typed remark.
        StandIn.until(() -> count(list) == 2 && row(list, 0).contains("赵磊"));
        tapRow(list, 0);
        VisitsDetailsActivity details = next(ctl.get(), VisitsDetailsActivity.class);
        until(details, R.id.tv_note, "与车间主任交流了学生表现。");
        assertEquals("示例数控技术有限公司", text(details, R.id.tv_enterprise_names));
    }

    /** Type 1: a summary passed with a score goes from 待审核 to 已通过; the intern's turns read-only. */
    @Test
    public void reviewASummary() {
        signIn("1001");
        // Type 1 opens the summary review; the tabs rl_0 and rl_1 split the students by review
        // state.
        ActivityController<TeacherPracticeEvaluationActivity> ctl = start(TeacherPracticeEvaluationActivity.class, "Type", "1");
        PullToRefreshListView list = ctl.get().findViewById(R.id.lv_record);
        rows(list, 1);
        // rl_1 lists the summaries still awaiting review; row 0 is student 2001's.
        tap(ctl.get(), R.id.rl_1);
        StandIn.until(() -> rows(list).contains("陈静"));
        tapRow(list, 0);
        PracticeDetailsActivity details = next(ctl.get(), PracticeDetailsActivity.class);
        until(details, R.id.tv_summary, "数控车床");
        tap(details, R.id.bt_by);
        // Passing without a score is refused with a toast.
        assertEquals("请填写评分", toast());
        type(details, R.id.ev_teacher_score, "86.5");
        tap(details, R.id.bt_by);
        StandIn.until(details::isFinishing);
        // After the pass the screen finishes and reports there is no next student to review.
        assertEquals("已是最后一位学生!", toast());

        back(ctl);
        // Back on rl_1, only the other student is left, and rl_0 now lists the passed one.
        StandIn.until(() -> count(list) == 1 && rows(list).contains("陈静"));
        tap(ctl.get(), R.id.rl_0);
        StandIn.until(() -> rows(list).contains("李华"));
        // As student 2001, the passed summary is read-only: no submit button and a disabled text
        // box.
        as("2001");
        PracticeSummaryActivity mine = open(PracticeSummaryActivity.class);
        StandIn.until(() -> mine.findViewById(R.id.bt_submit).getVisibility() == View.GONE);
        assertFalse(mine.findViewById(R.id.et_weekly).isEnabled());
    }

    /**
     * The review's score box takes no second point as the keyboard sends it, and no
     * digit put in front that makes the score above 100.
     */
    @Test
    public void reviewScoreKeepsOnePointAndAHundred() {
        signIn("1001");
        PracticeDetailsActivity details = start(PracticeDetailsActivity.class, "studentID", "2003", "Type", "1", "studentName", "陈静").get();
        EditText score = details.findViewById(R.id.ev_teacher_score);
        // After 5. is typed, a second point appended to the text is dropped and the text stays 5.
        type(details, R.id.ev_teacher_score, "5.");
        score.getText().append(new SpannableString("."));
        assertEquals("5.", score.getText().toString());
        type(details, R.id.ev_teacher_score, "20.5");
        // A 1 put in front would make 120.5, above 100, so the insert is dropped and 20.5 stays.
        score.getText().insert(0, "1");
        assertEquals("20.5", score.getText().toString());
    }

    /** Type 2: the assessment's score is the intern's final grade. */
    @Test
    public void assessAnInternAndTheGradeFollows() {
        signIn("1001");
        // Type 2 opens the assessment list, whose only intern shows two clock-ins and an 85.00
        // report average.
        PracticeAssessActivity a = start(PracticeAssessActivity.class, "Type", "2").get();
        PullToRefreshListView list = a.findViewById(R.id.lv_student);
        rows(list, 1);
        tapRow(list, 0);
        PracticeAssessReviewActivity review = next(a, PracticeAssessReviewActivity.class);
        until(review, R.id.tv_atten_num, "2次");
        assertEquals("85.00分", text(review, R.id.tv_weekly_average));
        // The assessed 92 becomes that intern's grade, listed as 92.00分.
        type(review, R.id.et_employment_score, "92");
        tap(review, R.id.bt_by);
        StandIn.until(review::isFinishing);

        PracticeScoreActivity scores = open(PracticeScoreActivity.class);
        PullToRefreshListView grades = scores.findViewById(R.id.plv_student_score);
        // The grades list has three rows; the freshly assessed intern comes first.
        rows(grades, 3);
        assertTrue(row(grades, 0), row(grades, 0).contains("李华") && row(grades, 0).contains("92.00分"));
        // Searching narrows the list to the one intern whose grade of 90.00 was already stored.
        search(scores, "赵");
        StandIn.until(() -> count(grades) == 1 && row(grades, 0).contains("90.00分"));
        as("2001");
        // As student 2001, the grade screen shows the same 92.00.
        until(open(MyPracticeScoreActivity.class), R.id.tv_practice__num_text, "92.00");
    }

    /**
     * Action 4404, started as AppStartUtils starts it (no extras): the day's violations by type tab;
     * "+" registers one through InspectionRegisterActivity, it shows under its type's tab, and its
     * row opens the detail.
     */
    @Test
    public void disciplineRegisterByTypeAndAViolationAdded() {
        signIn("1001");
        InspectionRegisterActivity.selectedPhotos.clear(); // static, emptied only by onDestroy
        // Started with no extras, the screen opens on the day's violations of the first type tab.
        ActivityController<PatrolRegisterActivity> ctl = start(PatrolRegisterActivity.class);
        PatrolRegisterActivity a = ctl.get();
        PullToRefreshListView list = a.findViewById(R.id.lv_student);
        rows(list, 1);
        // rows joins each row's text with a trailing newline, so a single row equals its text
        // followed by a newline.
        assertEquals("赵磊 3栋201 熄灯后未归寝 " + LocalDate.now() + " 22:40 \n", rows(list));
        // tv_3 lists a violation of another type; tv_2 lists none before the new one is
        // registered.
        tap(a, R.id.tv_3);
        StandIn.until(() -> rows(list).equals("陈静 5栋305 使用大功率电器 " + LocalDate.now() + " 21:15 \n"));
        tap(a, R.id.tv_2);
        StandIn.until(() -> count(list) == 0);

        tap(a, R.id.iv_release);
        InspectionRegisterActivity register = next(a, InspectionRegisterActivity.class);
        LinearLayout tabs = register.findViewById(R.id.ll_table);
        // The four check-type tabs load asynchronously and are waited for before one is tapped.
        StandIn.until(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(1).findViewById(R.id.tv_mf).performClick(); // 夜不归宿
        ((GridView) register.findViewById(R.id.ngv_select_check)).performItemClick(null, 0, 0);
        settle();
        // Reads the register's private dormBean, which must be set before ll_name can offer dorm
        // choices.
        StandIn.until(() -> org.robolectric.util.ReflectionHelpers.getField(register, "dormBean") != null);
        tap(register, R.id.ll_name);
        // Building, floor and room are chosen in that order, each in its own dialog.
        choose("3栋");
        choose("2楼");
        choose("201");
        InspectionSelectStudentActivity students = next(register, InspectionSelectStudentActivity.class);
        // The chosen room has two students; tv_allin selects both and tv_fix confirms them.
        StandIn.until(() -> ((ListView) students.findViewById(R.id.lv_student)).getCount() == 2);
        tap(students, R.id.tv_allin);
        tap(students, R.id.tv_fix);
        returnTo(register, students);
        type(register, R.id.et_up_text, "凌晨一点仍未回寝");
        tap(register, R.id.bt_commit);
        StandIn.until(register::isFinishing);

        back(ctl);
        // The list, left on tv_2, now holds the two new entries, one per selected student.
        rows(list, 2);
        assertTrue(rows(list), rows(list).startsWith("李华 3栋201 未请假夜不归宿 " + LocalDate.now())
                && row(list, 1).startsWith("赵磊 3栋201 未请假夜不归宿"));
        // Row 1's detail shows the check type, the student's name, the typed remark and the chosen
        // check.
        tapRow(list, 1);
        PatrolDetailsActivity details = next(a, PatrolDetailsActivity.class);
        until(details, R.id.tv_table, "寝室检查项：夜不归宿");
        assertEquals("赵磊", text(details, R.id.tv_names));
        assertEquals("凌晨一点仍未回寝", text(details, R.id.et_up_text));
        assertTrue(texts(details.findViewById(R.id.ngv_select_check)).contains("未请假夜不归宿"));
    }

    /** Type 1: a student who has handed in no summary cannot be passed; the screen stays. */
    @Test
    public void passingAStudentWithoutASummaryDoesNothing() {
        signIn("1001");
        // Student 2003 has not handed in a summary, so the screen says so as soon as it loads.
        PracticeDetailsActivity details = start(PracticeDetailsActivity.class, "studentID", "2003", "Type", "1", "studentName", "陈静").get();
        StandIn.until(() -> "该学生还没有提交实习总结".equals(toast()));
        type(details, R.id.ev_teacher_score, "86");
        tap(details, R.id.bt_by);
        // Tapping pass even with a score leaves the screen open.
        assertFalse(details.isFinishing());
    }
}
