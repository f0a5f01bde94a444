package com.cyvevel.panto_cqqg.moral;

import android.content.Intent;
import android.widget.GridView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ClassAppraisingActivity;
import com.cyvevel.panto_cqqg.activity.ClassAppraisingDetailsActivity;
import com.cyvevel.panto_cqqg.activity.ClassSelectActivity;
import com.cyvevel.panto_cqqg.activity.CreateClassAppraisingActivity;
import com.cyvevel.panto_cqqg.activity.CreateStudentAppraisingActivity;
import com.cyvevel.panto_cqqg.activity.CreateStudentPunishActivity;
import com.cyvevel.panto_cqqg.activity.StudentAppraisingActivity;
import com.cyvevel.panto_cqqg.activity.StudentAppraisingDetailsActivity;
import com.cyvevel.panto_cqqg.activity.StudentContactActivity;
import com.cyvevel.panto_cqqg.activity.StudentPunishActivity;
import com.cyvevel.panto_cqqg.activity.StudentPunishDetailsActivity;
import com.cyvevel.standin.BackendStandIn;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyvevel.panto_cqqg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Student commendations, student punishments, class commendations. */
@RunWith(RobolectricTestRunner.class)
public class MoralAwardsTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Stored before any screen opens, so every screen in these tests runs as the teacher.
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passes or fails.
        closeAll();
    }

    /** Picks the student, the title from the popup and a remark on a create screen, and saves it. */
    private static void fillAndSave(android.app.Activity create, String remark) {
        // This opens the student picker. pick runs the lambda on it, tapping child 1 of group 0,
        // and the create screen then shows that student's name.
        tap(create, R.id.ll_head_teacher_students);
        pick(create, StudentContactActivity.class, s -> tapChild(s.findViewById(R.id.elv_student_select), 0, 1));
        assertEquals("赵磊", text(create, R.id.tv_head_teacher_name));
        StandIn.until(() -> true);
        // The title popup tapped next is opened only after this field turns true.
        StandIn.until(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(create, "flag")); // the titles have loaded
        tap(create, R.id.ll_head_teacher_examination);
        // Popup row 1 is the title that recordsStudentCommendation later finds stored as TitleID
        // "2" and listed as 优秀学生干部.
        popupRow(R.id.lv_pop_class_appraising, 1);
        type(create, R.id.et_head_teacher_mark, remark);
        // The right text of the top bar saves; the wait below ends when the create screen finishes
        // after the save.
        tapRight(create.findViewById(R.id.top_bar));
        StandIn.until(create::isFinishing);
    }

    /** AppStartUtils action 3002: commend a student, see it listed and in detail. */
    @Test
    public void recordsStudentCommendation() {
        // The Intent is empty, so the screen opens with no extras.
        StudentAppraisingActivity list = open(StudentAppraisingActivity.class, new Intent());
        assertEquals(2, rows(list.findViewById(R.id.plv_class_appraising_list), 2).size());
        tap(list, R.id.iv_release);
        CreateStudentAppraisingActivity create = next(list, CreateStudentAppraisingActivity.class);
        fillAndSave(create, "担任班长认真负责");
        // The student picked at group 0, child 1 is stored as StudentID 2002.
        assertEquals("2", server.store().first("moral_student_appraisings", "StudentID", "2002").get("TitleID").getAsString());

        // After saving, the create screen starts a fresh list screen, and next() opens it with the
        // intent it built.
        StudentAppraisingActivity again = next(create, StudentAppraisingActivity.class);
        PullToRefreshListView rows = again.findViewById(R.id.plv_class_appraising_list);
        // There are now three rows, and the new record comes first.
        assertTrue(rows(rows, 3).get(0).startsWith("赵磊 优秀学生干部"));
        tapRow(rows, 0);
        StudentAppraisingDetailsActivity details = next(again, StudentAppraisingDetailsActivity.class);
        StandIn.until(() -> "担任班长认真负责".equals(text(details, R.id.tv_student_appraising_remark)));
        assertEquals("高一(1)班", text(details, R.id.tv_student_appraising_class_class));
    }

    /** AppStartUtils action 3003: punish a student, see it pending revocation, delete the old one. */
    @Test
    public void recordsAndDeletesStudentPunishment() {
        StudentPunishActivity list = open(StudentPunishActivity.class, new Intent());
        PullToRefreshListView rows = list.findViewById(R.id.plv_class_appraising_list);
        // Row 1 is the seeded revoked warning. The long press asks to delete it, and
        // android.R.id.button1 is the dialog's positive button.
        assertTrue(rows(rows, 2).get(1).contains("警告(已撤销)"));
        longPressRow(rows, 1);
        confirm(list, android.R.id.button1);
        StandIn.until(() -> "删除记录成功".equals(toast()));
        assertEquals(1, rows(rows, 1).size());
        // Record ID 2 is gone from the store, so the delete reached the server and not just the
        // list.
        assertEquals(null, server.store().first("moral_student_punishs", "ID", "2"));

        tap(list, R.id.iv_release);
        CreateStudentPunishActivity create = next(list, CreateStudentPunishActivity.class);
        fillAndSave(create, "打架");
        StudentPunishActivity again = next(create, StudentPunishActivity.class);
        PullToRefreshListView newRows = again.findViewById(R.id.plv_class_appraising_list);
        // The new punishment heads the list with the pending-revocation status.
        assertTrue(rows(newRows, 2).get(0).contains("赵磊 高一(1)班 严重警告(待撤销)"));
        tapRow(newRows, 0);
        StudentPunishDetailsActivity details = next(again, StudentPunishDetailsActivity.class);
        StandIn.until(() -> "打架".equals(text(details, R.id.tv_student_appraising_remark)));
        // The detail screen shows who registered the punishment.
        assertEquals("张明", text(details, R.id.tv_resgister_user));
    }

    /** AppStartUtils action 3005: commend a class chosen in the class picker. */
    @Test
    public void recordsClassCommendation() {
        ClassAppraisingActivity list = open(ClassAppraisingActivity.class, new Intent());
        assertEquals(1, rows(list.findViewById(R.id.plv_class_appraising_list), 1).size());
        tap(list, R.id.iv_release);
        CreateClassAppraisingActivity create = next(list, CreateClassAppraisingActivity.class);
        tap(create, R.id.ll_head_teacher_students);
        // The grids are tapped in order: college 0, grade 0, then class 1. The college grid is
        // waited on first because its adapter is set only once its data has loaded. This choice
        // gives 高一(2)班, the class checked at the top of the new list.
        pick(create, ClassSelectActivity.class, c -> {
            StandIn.until(() -> ((GridView) c.findViewById(R.id.ngv_class_select_college)).getAdapter() != null);
            ((GridView) c.findViewById(R.id.ngv_class_select_college)).performItemClick(null, 0, 0);
            ((GridView) c.findViewById(R.id.ngv_class_select_grade)).performItemClick(null, 0, 0);
            ((GridView) c.findViewById(R.id.ngv_class_select_class)).performItemClick(null, 1, 0);
            tapRight(c.findViewById(R.id.top_bar));
        });
        StandIn.until(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(create, "flag")); // the titles have loaded
        tap(create, R.id.ll_head_teacher_examination);
        popupRow(R.id.lv_pop_class_appraising, 1);
        tapRight(create.findViewById(R.id.top_bar));
        StandIn.until(create::isFinishing);

        ClassAppraisingActivity again = next(create, ClassAppraisingActivity.class);
        PullToRefreshListView rows = again.findViewById(R.id.plv_class_appraising_list);
        assertTrue(rows(rows, 2).get(0).startsWith("高一(2)班 文明班级"));
        tapRow(rows, 0);
        ClassAppraisingDetailsActivity details = next(again, ClassAppraisingDetailsActivity.class);
        StandIn.until(() -> "文明班级".equals(text(details, R.id.tv_student_appraising_student_type)));
    }

    /** What the create screens check before sending, and a detail the server no longer has. */
    @Test
    public void refusesIncompleteAwardsAndReportsMissingRecord() {
        // The checks run student first, then punishment item. An empty send gives the first
        // message, and one with only a student picked gives the second.
        CreateStudentPunishActivity punish = open(CreateStudentPunishActivity.class, new Intent());
        tapRight(punish.findViewById(R.id.top_bar));
        assertEquals("请选择学生", toast());
        tap(punish, R.id.ll_head_teacher_students);
        pick(punish, StudentContactActivity.class, s -> tapChild(s.findViewById(R.id.elv_student_select), 0, 0));
        tapRight(punish.findViewById(R.id.top_bar));
        assertEquals("请选择处罚项", toast());
        CreateStudentAppraisingActivity commend = open(CreateStudentAppraisingActivity.class, new Intent());
        tap(commend, R.id.ll_head_teacher_students);
        pick(commend, StudentContactActivity.class, s -> tapChild(s.findViewById(R.id.elv_student_select), 0, 0));
        tapRight(commend.findViewById(R.id.top_bar));
        assertEquals("请选择优秀称号", toast());
        CreateClassAppraisingActivity forClass = open(CreateClassAppraisingActivity.class, new Intent());
        tapRight(forClass.findViewById(R.id.top_bar));
        assertEquals("请选择班级", toast());
        // The store still holds the two seeded punishments, so none of the refused sends reached
        // the server.
        assertEquals(2, server.store().table("moral_student_punishs").size());

        // ID 99 is not in the store, so the detail screen shows the server's "record not found"
        // message as a toast.
        open(StudentPunishDetailsActivity.class, new Intent().putExtra("id", "99"));
        StandIn.until(() -> "记录不存在".equals(toast()));
    }

    /** Deleting a commendation the server no longer has shows its message and keeps the row. */
    @Test
    public void keepsACommendationWhoseDeleteIsRefused() {
        StudentAppraisingActivity list = open(StudentAppraisingActivity.class, new Intent());
        PullToRefreshListView rows = list.findViewById(R.id.plv_class_appraising_list);
        rows(rows, 2);
        // The table is emptied after the list has loaded, so the rows stay on screen while the
        // server no longer has them.
        server.store().table("moral_student_appraisings").clear();
        longPressRow(rows, 0);
        confirm(list, android.R.id.button1);
        StandIn.until(() -> toast() != null);
        assertEquals("记录不存在", toast());
        // The failed delete leaves both rows in the adapter.
        assertEquals(2, adapter(rows).getCount());
    }
}
