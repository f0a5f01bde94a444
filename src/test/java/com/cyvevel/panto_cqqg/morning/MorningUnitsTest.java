/*
 * Drives the morning-check screens through Robolectric across four roles: the head teacher
 * reporting students and the class, the department reviewer approving or returning a class, a
 * school-wide viewer and the staff-org reporter. Each test starts the server with StandIn.start(),
 * logs in with Identity.teacher, and opens a screen either with action(), which builds it from a
 * "type" extra, or with open() and a hand-built intent. Screens are chained by tapping a row and
 * taking the activity that tap started. Results are checked in on-screen text and in the store's
 * morningReports and morningUnitStates rows, which some tests also seed. Asynchronous loads are
 * awaited with StandIn.until.
 */
package com.cyvevel.panto_cqqg.morning;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.DepartmentReviewActivity;
import com.cyvevel.panto_cqqg.activity.HeadTeacherMorningCheckActivity;
import com.cyvevel.panto_cqqg.activity.MorningCheckListActivity;
import com.cyvevel.panto_cqqg.activity.MorningCheckReportActivity;
import com.cyvevel.panto_cqqg.activity.MorningCheckStudentActivity;
import com.cyvevel.panto_cqqg.activity.MorningCheckStudentViewActivity;
import com.cyvevel.panto_cqqg.activity.ReviewReturnActivity;
import com.cyvevel.panto_cqqg.activity.SickDetailsActivity;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.cyvevel.panto_cqqg.morning.Morning.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A head teacher reports the class, the department reviewer approves and returns, a leader
 * looks through the school (teacher 1001: head teacher of class 101,
 * reviewer of specialty M1, reporter of both staff orgs).
 */
@RunWith(RobolectricTestRunner.class)
public class MorningUnitsTest {

    /**
     * Store of the server started in setUp; todays() reads it to check what the screens saved, and
     * reported() and direct row writes use it to set up a state first.
     */
    private Store store;

    /**
     * Runs before every test, so each test gets the store that StandIn.start() returns at that
     * point and a fresh teacher login.
     */
    @Before
    public void setUp() {
        store = StandIn.start().store();
        // Every screen below acts with this teacher's rights, which is why class 102 is refused
        // and specialty M1 is reviewable.
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    /** As AppStartUtils starts actions 4101-4105 (and 4103 with its own list screen). */
    private static <T extends android.app.Activity> ActivityController<T> action(Class<T> screen, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The screens pick their unit list from this extra; the tests use 1 for classes, 2 for
        // specialties, 3 for the school view and 5 for staff orgs.
        intent.putExtra("type", type);
        // setup() creates, starts, resumes and shows the activity. The controller is returned
        // rather than the activity so a test can later bring the screen back with back().
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup();
    }

    private static GridView cells(android.app.Activity screen) {
        // The layout holds a pull-to-refresh wrapper; getRefreshableView unwraps the GridView
        // whose adapter holds the unit cells, which is what rows, text and tapRow work on.
        return ((PullToRefreshGridView) screen.findViewById(R.id.glv_class_record)).getRefreshableView();
    }

    private static ListView list(android.app.Activity screen) {
        // Same unwrapping for screens that show their units in a pull-to-refresh ListView.
        return ((PullToRefreshListView) screen.findViewById(R.id.lv_class_info_list)).getRefreshableView();
    }

    @Test
    public void headTeacherReportsTheClass() {
        // Teacher 1001 heads only class 101, so the type 1 grid is expected to hold one cell.
        ActivityController<HeadTeacherMorningCheckActivity> classes = action(HeadTeacherMorningCheckActivity.class, 1);
        GridView units = cells(classes.get());
        rows(units, 1);
        assertEquals("高一(1)班", text(units, 0, R.id.tv_class_name));
        // Before any student is reported, the cell reads not reported and counts 2 due, 0
        // submitted.
        assertEquals("未上报", text(units, 0, R.id.tv_really_num));
        assertEquals("应提交2人,已提交0人", text(units, 0, R.id.tv_should_num));

        tapRow(units, 0);
        // started() returns a controller rather than the activity so that back(screen) can resume
        // this student screen after the report screen closes.
        ActivityController<MorningCheckStudentActivity> screen = started(classes.get(), MorningCheckStudentActivity.class);
        MorningCheckStudentActivity people = screen.get();
        GridView persons = people.findViewById(R.id.gv_student_info);
        rows(persons, 2);
        assertEquals(TODAY + "应提交2人|已提交0人", text(people, R.id.tv_class_info));
        assertEquals("未上报", text(people, R.id.tv_class_report_info));

        tapRow(persons, 0);
        MorningCheckReportActivity report = next(people, MorningCheckReportActivity.class);
        // The report screen fills the student's name asynchronously, so the test waits for it
        // before tapping anything.
        StandIn.until(() -> "李华".equals(text(report, R.id.tv_user_name)));
        // With a single student open, the right-hand title action is expected hidden.
        assertEquals(View.GONE, right(report).getVisibility());
        tap(report, R.id.tv_normal);
        tap(report, R.id.bt_submit);
        StandIn.until(report::isFinishing);
        // The submission shows up as today's morningReports row for user 2001 with Status 1.
        assertEquals(1, todays(store, "morningReports", "UserID", "2001").get("Status").getAsInt());

        // Resuming the student screen must reload its counts; the wait checks that the submitted
        // count moved from 0 to 1.
        back(screen);
        StandIn.until(() -> text(people, R.id.tv_class_info).endsWith("已提交1人"));
        // After the right-hand action, the grid is expected to hold only the one student still
        // unsubmitted.
        tap(right(people));
        rows(persons, 1);
        assertEquals("赵磊", text(persons, 0, R.id.tv_discipline_student_name));
        // Marking normal from the grid writes the second student's report without opening the
        // report screen.
        tap(people, R.id.tv_normal);
        StandIn.until(() -> text(people, R.id.tv_class_info).endsWith("已提交2人"));
        assertEquals(1, todays(store, "morningReports", "UserID", "2002").get("Status").getAsInt());

        tap(people, R.id.bt_submit);
        // The confirmation sums the day: 0 sick, 2 normal, 0 unsubmitted. Pressing button2 is what
        // goes on to submit here, since the screen then finishes and the unit state is written.
        assertEquals("高一(1)班" + TODAY + "上报：生病0人、正常2人、未提交0人、请确认！", dialog(people, android.R.id.button2));
        StandIn.until(people::isFinishing);
        // The class-level result lives in a separate morningUnitStates row keyed by UnitID, with
        // Status 1 once reported.
        assertEquals(1, todays(store, "morningUnitStates", "UnitID", "101").get("Status").getAsInt());
        back(classes);
        // Back on the class grid, the cell label must change to reported once the list reloads.
        StandIn.until(() -> "已上报".equals(text(units, 0, R.id.tv_really_num)));
    }

    @Test
    public void reportingRefusals() {
        ActivityController<HeadTeacherMorningCheckActivity> classes = action(HeadTeacherMorningCheckActivity.class, 1);
        rows(cells(classes.get()), 1);
        tapRow(cells(classes.get()), 0);
        MorningCheckStudentActivity people = next(classes.get(), MorningCheckStudentActivity.class);
        rows((GridView) people.findViewById(R.id.gv_student_info), 2);
        // Even after the selection toggle and select-all, marking normal is refused with the
        // choose-students toast.
        tap(right(people));
        tap(people, R.id.tv_select_all);
        tap(people, R.id.tv_normal);
        assertEquals("请选择学生", toast());

        // Class 102 is not one teacher 1001 heads, so it cannot be reached from the grid; the
        // intent carries the extras the class grid would pass.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), MorningCheckStudentActivity.class);
        other.putExtra("type", 1);
        other.putExtra("businessID", "102");
        other.putExtra("date", TODAY);
        other.putExtra("className", "高一(2)班");
        MorningCheckStudentActivity notMine = open(MorningCheckStudentActivity.class, other);
        rows((GridView) notMine.findViewById(R.id.gv_student_info), 1);
        tap(notMine, R.id.bt_submit);
        // The confirmation is accepted, yet the refusal arrives as a toast, the screen stays open
        // and no unit state for 102 is written, so todays() gives null.
        dialog(notMine, android.R.id.button2);
        StandIn.until(() -> "没有上报权限".equals(toast()));
        assertFalse(notMine.isFinishing());
        assertEquals(null, todays(store, "morningUnitStates", "UnitID", "102"));
    }

    @Test
    public void departmentApprovesThenReturns() {
        // Seeds class 101 as reported today so specialty M1 has a class to review.
        reported(store, "101");
        // Type 2 lists the specialties the teacher reviews; 1001 reviews only M1.
        ActivityController<HeadTeacherMorningCheckActivity> specialties = action(HeadTeacherMorningCheckActivity.class, 2);
        GridView units = cells(specialties.get());
        rows(units, 1);
        assertEquals("计算机应用专业", text(units, 0, R.id.tv_class_name));
        assertEquals("未完成审核", text(units, 0, R.id.tv_really_num));
        // One class is due and that one is reported, yet the audit is still open.
        assertEquals("应上报1个班,已上报1个班", text(units, 0, R.id.tv_should_num));

        tapRow(units, 0);
        DepartmentReviewActivity review = next(specialties.get(), DepartmentReviewActivity.class);
        rows(list(review), 1);
        // 0/2 because only the class state was seeded and no student reports, which is also why
        // the confirmation below counts 0 normal and 2 unsubmitted.
        assertEquals("高一(1)班(0/2人)", text(list(review), 0, R.id.tv_class_info));
        assertEquals("已上报", text(list(review), 0, R.id.tv_class_status));
        assertEquals("未审核", text(list(review), 0, R.id.tv_review_status));
        tap(review, R.id.bt_submit);
        assertEquals("计算机应用专业 " + TODAY + "审核：生病0人、正常0人、未提交2人，请确认！",
                dialog(review, android.R.id.button2));
        StandIn.until(review::isFinishing);
        // Approval is stored on the same unit-state row as AuditStatus 1.
        assertEquals(1, todays(store, "morningUnitStates", "UnitID", "101").get("AuditStatus").getAsInt());

        back(specialties);
        StandIn.until(() -> "已完成审核".equals(text(units, 0, R.id.tv_really_num)));
        // Once audited, tapping the same cell opens the return screen instead of the review
        // screen.
        tapRow(units, 0);
        ReviewReturnActivity back = next(specialties.get(), ReviewReturnActivity.class);
        rows(list(back), 1);
        assertEquals("已审核", text(list(back), 0, R.id.tv_review_status));
        // The right-hand action is what reveals the select-all row on the return screen.
        tap(right(back));
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_select_all).getVisibility());
        tap(back, R.id.tv_select_all);
        tap(back, R.id.tv_normal);
        assertEquals("当前勾选高一(1)班，请确认是否退回班主任重新上报！", dialog(back, android.R.id.button2));
        StandIn.until(back::isFinishing);
        JsonObject state = todays(store, "morningUnitStates", "UnitID", "101");
        // Returning resets the class report to Status 0 and marks the audit as returned with
        // AuditStatus 2; the specialty cell then shows returned.
        assertEquals(0, state.get("Status").getAsInt());
        assertEquals(2, state.get("AuditStatus").getAsInt());

        back(specialties);
        StandIn.until(() -> "已退回".equals(text(units, 0, R.id.tv_really_num)));
    }

    @Test
    public void reviewRefusals() {
        // Built by hand so the review screen opens while class 101 is still unreported.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentReviewActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("businessID", "M1");
        intent.putExtra("date", TODAY);
        intent.putExtra("className", "计算机应用专业");
        DepartmentReviewActivity review = open(DepartmentReviewActivity.class, intent);
        rows(list(review), 1);
        tap(review, R.id.bt_submit);
        // Submitting with an unreported class names that class, and after the dialog the screen
        // stays open with no unit state written.
        assertEquals("计算机应用专业的高一(1)班未上报，请督促班主任进行今日晨检上报！", dialog(review, android.R.id.button2));
        assertFalse(review.isFinishing());
        assertEquals(null, todays(store, "morningUnitStates", "UnitID", "101"));

        reported(store, "101");
        // Marks the seeded class as already approved, so the return screen below has a class it
        // may return.
        todays(store, "morningUnitStates", "UnitID", "101").addProperty("AuditStatus", 1);
        // setClass retargets the same intent, so the return screen gets the same type, specialty,
        // date and name extras.
        ReviewReturnActivity back = open(ReviewReturnActivity.class, intent.setClass(review, ReviewReturnActivity.class));
        rows(list(back), 1);
        tap(right(back));
        // With no class ticked, the return is refused by a toast and AuditStatus stays 1.
        tap(back, R.id.tv_normal);
        assertEquals("请选择退回的班级!", toast());
        assertEquals(1, todays(store, "morningUnitStates", "UnitID", "101").get("AuditStatus").getAsInt());
    }

    @Test
    public void leaderLooksThroughTheSchool() {
        reported(store, "101");
        // A sick report (Status 2) for user 2001 on the seeded class leaves the other student
        // unsubmitted, which gives the counts asserted below: 1 sick, 0 normal, 1 unsubmitted.
        JsonObject sick = new JsonObject();
        sick.addProperty("ReportID", "100");
        sick.addProperty("UserID", "2001");
        sick.addProperty("Date", TODAY);
        sick.addProperty("Status", 2);
        sick.addProperty("Symptom", "1");
        sick.addProperty("AttackTime", TODAY + " 07:00");
        sick.addProperty("IsAtSchool", 1);
        store.table("morningReports").add(sick);

        // Type 3 opens the school-wide list, which at first holds two specialties from different
        // departments.
        MorningCheckListActivity school = action(MorningCheckListActivity.class, 3).get();
        rows(cells(school), 2);
        assertEquals("电子商务专业", text(cells(school), 1, R.id.tv_class_name));
        // The title is tapped again on each check until a dialog exists, so the test does not
        // depend on when the screen is ready to show it.
        StandIn.until(() -> {
            school.findViewById(R.id.tv_class_name).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Picking the second entry narrows the grid to that department's one specialty and puts
        // its name in the title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        rows(cells(school), 1);
        assertEquals("信息工程系", text(school, R.id.tv_class_name));
        assertEquals("计算机应用专业", text(cells(school), 0, R.id.tv_class_name));

        tapRow(cells(school), 0);
        DepartmentReviewActivity review = next(school, DepartmentReviewActivity.class);
        // Opened from the school view, the review screen hides its submit button.
        assertEquals(View.GONE, review.findViewById(R.id.bt_submit).getVisibility());
        rows(list(review), 1);
        assertEquals(TODAY + "上报生病1人,正常0人,未提交1人", text(list(review), 0, R.id.tv_class_up_info));
        tapRow(list(review), 0);
        MorningCheckStudentViewActivity people = next(review, MorningCheckStudentViewActivity.class);
        GridView persons = people.findViewById(R.id.gv_student_info);
        rows(persons, 2);
        assertEquals("已上报", text(people, R.id.tv_class_report_info));
        // The seeded sick report puts the sick status on the first student cell.
        assertEquals("生病", text(persons, 0, R.id.tv_discipline_status));
        tapRow(persons, 0);
        SickDetailsActivity details = next(people, SickDetailsActivity.class);
        // The details load asynchronously; both labels come from the codes stored in the seeded
        // row.
        StandIn.until(() -> "发热".equals(text(details, R.id.tv_symptom)));
        assertEquals("在校", text(details, R.id.tv_atschool));

        // Type 5 lists the two staff orgs teacher 1001 reports for; the second is expected to have
        // 2 due and none submitted.
        GridView staff = cells(action(HeadTeacherMorningCheckActivity.class, 5).get());
        rows(staff, 2);
        assertEquals("语文组", text(staff, 1, R.id.tv_class_name));
        assertEquals("应提交2人,已提交0人", text(staff, 1, R.id.tv_should_num));
    }
}
