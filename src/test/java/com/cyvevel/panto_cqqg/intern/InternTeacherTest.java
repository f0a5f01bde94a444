package com.cyvevel.panto_cqqg.intern;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.AddedVisitsActivity;
import com.cyvevel.panto_cqqg.activity.ModifyAttendanceRecordActivity;
import com.cyvevel.panto_cqqg.activity.MyPracticeScoreActivity;
import com.cyvevel.panto_cqqg.activity.MyPracticeStudentActivity;
import com.cyvevel.panto_cqqg.activity.MyPracticeStudentDetailsActivity;
import com.cyvevel.panto_cqqg.activity.PracticeAssessActivity;
import com.cyvevel.panto_cqqg.activity.PracticeAssessReviewActivity;
import com.cyvevel.panto_cqqg.activity.PracticeDetailsActivity;
import com.cyvevel.panto_cqqg.activity.PracticeScoreActivity;
import com.cyvevel.panto_cqqg.activity.PracticeSummaryActivity;
import com.cyvevel.panto_cqqg.activity.PunchRecordActivity;
import com.cyvevel.panto_cqqg.activity.SelectEnterpriseActivity;
import com.cyvevel.panto_cqqg.activity.StudentSelectActivity;
import com.cyvevel.panto_cqqg.activity.TeacherPracticeEvaluationActivity;
import com.cyvevel.panto_cqqg.activity.VisitsDetailsActivity;
import com.cyvevel.panto_cqqg.activity.VisitsRecordActivity;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static com.cyvevel.panto_cqqg.intern.Screens.next;
import static com.cyvevel.panto_cqqg.intern.Screens.open;
import static com.cyvevel.panto_cqqg.intern.Screens.returnTo;
import static com.cyvevel.panto_cqqg.intern.Screens.row;
import static com.cyvevel.panto_cqqg.intern.Screens.rows;
import static com.cyvevel.panto_cqqg.intern.Screens.settle;
import static com.cyvevel.panto_cqqg.intern.Screens.signIn;
import static com.cyvevel.panto_cqqg.intern.Screens.tap;
import static com.cyvevel.panto_cqqg.intern.Screens.tapRow;
import static com.cyvevel.panto_cqqg.intern.Screens.text;
import static com.cyvevel.panto_cqqg.intern.Screens.toast;
import static com.cyvevel.panto_cqqg.intern.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's side: interns, clock-ins, visits, summary review and assessment, grades (INTERN-7..11). */
@RunWith(RobolectricTestRunner.class)
public class InternTeacherTest {

    /** INTERN-8: today's clock-ins; an intern who has none gets one recorded and leaves the 未打卡 tab. */
    @Test
    public void clockInRecordsAndAMissingClockInRecordedByTheTeacher() {
        signIn("1001");
        ActivityController<PunchRecordActivity> ctl = Robolectric.buildActivity(PunchRecordActivity.class).setup();
        PunchRecordActivity records = ctl.get();
        PullToRefreshListView list = records.findViewById(R.id.lv_record_list);
        rows(list, 2);
        assertTrue(row(list, 0), row(list, 0).contains("李华") && row(list, 0).contains("未打卡"));

        tap(records, R.id.tv_no_select);
        rows(list, 2);
        tapRow(list, 0);
        ModifyAttendanceRecordActivity modify = next(records, ModifyAttendanceRecordActivity.class);
        tap(modify, R.id.bt_submit);
        StandIn.until(modify::isFinishing);

        ctl.pause().resume();
        StandIn.until(() -> Screens.count(list) == 1);
        assertTrue(row(list, 0).contains("赵磊"));
        tap(ctl.get(), R.id.tv_all);
        rows(list, 2);
        assertTrue(row(list, 0), row(list, 0).contains("李华") && row(list, 0).contains("已打卡"));
    }

    /** INTERN-8 error path: the server refuses a second clock-in of the day and the screen stays. */
    @Test
    public void recordingAClockInTheStudentAlreadyHasIsRefused() {
        signIn("1001");
        PunchRecordActivity records = open(PunchRecordActivity.class);
        PullToRefreshListView list = records.findViewById(R.id.lv_record_list);
        rows(list, 2);
        tapRow(list, 1);
        ModifyAttendanceRecordActivity modify = next(records, ModifyAttendanceRecordActivity.class);
        JsonObject clockIn = new JsonObject();
        clockIn.addProperty("StudentID", "2002");
        clockIn.addProperty("EnterpriseID", "E2");
        clockIn.addProperty("Time", LocalDate.now() + " 08:10:00");
        Screens.store().table("internClockIns").add(clockIn);
        tap(modify, R.id.bt_submit);
        StandIn.until(() -> "该学生当天已打卡".equals(toast()));
        assertFalse(modify.isFinishing());
    }
    /** INTERN-7: my interns, found by name, and one intern's placement. */
    @Test
    public void myInternsAndAPlacement() {
        signIn("1001");
        MyPracticeStudentActivity a = open(MyPracticeStudentActivity.class);
        PullToRefreshListView list = a.findViewById(R.id.lv_my_student);
        rows(list, 3);
        search(a, R.id.ets_search, "陈");
        StandIn.until(() -> Screens.count(list) == 1);
        assertTrue(row(list, 0).contains("高一(2)班"));
        search(a, R.id.ets_search, "李华");
        StandIn.until(() -> row(list, 0).contains("李华"));
        tapRow(list, 0);
        MyPracticeStudentDetailsActivity details = next(a, MyPracticeStudentDetailsActivity.class);
        until(details, R.id.tv_firm_name, "示例精密机械有限公司");
        assertEquals("周强", text(details, R.id.tv_student_name));
        assertEquals("张明", text(details, R.id.tv_teacher_name));
    }

    /**
     * INTERN-10, Type 1 (评价审核): a pending summary passed with a score leaves 待审核 for 已通过, and
     * the intern's summary turns read-only.
     */
    @Test
    public void reviewASummary() {
        signIn("1001");
        ActivityController<TeacherPracticeEvaluationActivity> ctl = Robolectric.buildActivity(TeacherPracticeEvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherPracticeEvaluationActivity.class).putExtra("Type", "1")).setup();
        TeacherPracticeEvaluationActivity a = ctl.get();
        PullToRefreshListView list = a.findViewById(R.id.lv_record);
        rows(list, 1);
        tap(a, R.id.rl_1);
        StandIn.until(() -> rows(list).contains("陈静"));
        tapRow(list, 0);
        PracticeDetailsActivity details = next(a, PracticeDetailsActivity.class);
        until(details, R.id.tv_summary, "数控车床");
        tap(details, R.id.bt_by);
        assertEquals("请填写评分", toast());
        ((EditText) details.findViewById(R.id.ev_teacher_score)).setText("86.5");
        ((EditText) details.findViewById(R.id.ev_teacher_reviews)).setText("总结具体。");
        tap(details, R.id.bt_by);
        StandIn.until(details::isFinishing);
        assertEquals("已是最后一位学生!", toast());

        ctl.pause().resume();
        StandIn.until(() -> Screens.count(list) == 1 && rows(list).contains("陈静"));
        tap(a, R.id.rl_0);
        StandIn.until(() -> rows(list).contains("李华"));

        Screens.as("2001");
        PracticeSummaryActivity mine = open(PracticeSummaryActivity.class);
        StandIn.until(() -> mine.findViewById(R.id.bt_submit).getVisibility() == View.GONE);
        assertFalse(mine.findViewById(R.id.et_weekly).isEnabled());
    }

    /** INTERN-10, Type 2 (实习评估): the assessment's score is the intern's grade. */
    @Test
    public void assessAnInternAndTheGradeFollows() {
        signIn("1001");
        PracticeAssessActivity a = open(PracticeAssessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeAssessActivity.class).putExtra("Type", "2"));
        PullToRefreshListView list = a.findViewById(R.id.lv_student);
        rows(list, 1);
        tapRow(list, 0);
        PracticeAssessReviewActivity review = next(a, PracticeAssessReviewActivity.class);
        until(review, R.id.tv_atten_num, "2次");
        assertEquals("85.00分", text(review, R.id.tv_weekly_average));
        ((EditText) review.findViewById(R.id.et_employment_score)).setText("92");
        tap(review, R.id.bt_by);
        StandIn.until(review::isFinishing);

        PracticeScoreActivity scores = open(PracticeScoreActivity.class);
        PullToRefreshListView grades = scores.findViewById(R.id.plv_student_score);
        rows(grades, 3);
        assertTrue(row(grades, 0), row(grades, 0).contains("李华") && row(grades, 0).contains("92.00分"));
        Screens.as("2001");
        MyPracticeScoreActivity mine = open(MyPracticeScoreActivity.class);
        until(mine, R.id.tv_practice__num_text, "92.00");
    }

    /** INTERN-11: the interns' final grades, found by name. */
    @Test
    public void finalGrades() {
        signIn("1001");
        PracticeScoreActivity a = open(PracticeScoreActivity.class);
        PullToRefreshListView list = a.findViewById(R.id.plv_student_score);
        rows(list, 3);
        search(a, R.id.ets_search, "赵");
        StandIn.until(() -> Screens.count(list) == 1);
        assertTrue(row(list, 0), row(list, 0).contains("赵磊") && row(list, 0).contains("90.00分"));
    }

    /** INTERN-9: a return visit with students, an enterprise, a time and a remark heads the visits. */
    @Test
    public void recordAReturnVisit() {
        signIn("1001");
        ActivityController<VisitsRecordActivity> ctl = Robolectric.buildActivity(VisitsRecordActivity.class).setup();
        PullToRefreshListView list = ctl.get().findViewById(R.id.plv_weekly_record);
        rows(list, 1);
        tap(ctl.get(), R.id.iv_release);
        AddedVisitsActivity add = next(ctl.get(), AddedVisitsActivity.class);
        tap(add, R.id.bt_submit);
        assertEquals("请选择学生", toast());

        tap(add, R.id.ll_student);
        StudentSelectActivity students = next(add, StudentSelectActivity.class);
        settle();
        ((ExpandableListView) students.findViewById(R.id.elv_student_select)).performItemClick(null, 2, 0);
        ((NewTopBarView) students.findViewById(R.id.top_bar)).getRightTvView().performClick();
        returnTo(add, students);
        assertEquals("赵磊", text(add, R.id.tv_students_name));
        tap(add, R.id.bt_submit);
        assertEquals("请选择企业", toast());

        tap(add, R.id.ll_enterprise);
        SelectEnterpriseActivity enterprises = next(add, SelectEnterpriseActivity.class);
        settle();
        ((ListView) enterprises.findViewById(R.id.tv_enterprise)).performItemClick(null, 1, 0);
        ((NewTopBarView) enterprises.findViewById(R.id.top_bar)).getRightTvView().performClick();
        returnTo(add, enterprises);
        assertEquals("示例数控技术有限公司", text(add, R.id.tv_enterprise_name));
        tap(add, R.id.ll_time);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) add.findViewById(R.id.et_note)).setText("与车间主任交流了学生表现。");
        tap(add, R.id.bt_submit);
        StandIn.until(add::isFinishing);

        ctl.pause().resume();
        StandIn.until(() -> Screens.count(list) == 2 && row(list, 0).contains("赵磊"));
        tapRow(list, 0);
        VisitsDetailsActivity details = next(ctl.get(), VisitsDetailsActivity.class);
        until(details, R.id.tv_note, "与车间主任交流了学生表现。");
        assertEquals("示例数控技术有限公司", text(details, R.id.tv_enterprise_names));
    }

    /** Types a keyword into the search box and sends it with the keyboard's search action. */
    private static void search(android.app.Activity a, int id, String keyword) {
        EditText field = a.findViewById(id).findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
