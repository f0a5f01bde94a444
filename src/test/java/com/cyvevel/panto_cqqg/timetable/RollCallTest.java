/*
 * Drives the roll-call screens against seeded attendance data through the Screens helpers, which
 * open activities, read grid rows as text, tap rows and title-bar buttons, pick a status and read
 * toasts. Types 1 and 2 are the two self-study roll calls and type 3 is the bedtime roll call.
 * Submitted records land in the att_records table, which record searches for today's date. Some
 * tests change the server's data part-way through, removing a student from a room or ending
 * tokens, to check that a refused reply leaves both the screen and the table unchanged.
 */
package com.cyvevel.panto_cqqg.timetable;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ApplicationAttendanceRegistration;
import com.cyvevel.panto_cqqg.activity.BedTimeActivity;
import com.cyvevel.panto_cqqg.activity.BedTimeDormitory;
import com.cyvevel.panto_cqqg.activity.EarlyStudyActivity;
import com.cyvevel.panto_cqqg.activity.SelfStudyClassActivity;
import com.cyvevel.panto_cqqg.activity.SelfStudyRegisterActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonObject;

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
import static org.robolectric.Shadows.shadowOf;

/** Self-study roll call and bedtime roll call. */
@RunWith(RobolectricTestRunner.class)
public class RollCallTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so the screens one test opened do not
        // carry over into the next.
        closeAll();
    }

    private JsonObject record(String type, String classId, String studentId) {
        // Matches on type, class and student for today's date; a record without a Date never
        // matches, because it is compared as an empty string.
        return server.store().first("att_records", r -> type.equals(r.get("Type").getAsString())
                && classId.equals(r.get("ClassID").getAsString()) && studentId.equals(r.get("StudentID").getAsString())
                && LocalDate.now().toString().equals(r.has("Date") ? r.get("Date").getAsString() : ""));
    }

    /** AppStartUtils action 3802: specialties by department, a class of today, one student marked late. */
    @Test
    public void takesMorningSelfStudyRollCall() {
        // Type 1 opens the morning self-study roll call, as the attendance-menu test confirms.
        EarlyStudyActivity specialties = open(EarlyStudyActivity.class, new Intent().putExtra("type", 1));
        GridView grid = specialties.findViewById(R.id.lv_specialtys);
        // A specialty that has been partly called shows its present and expected counts, while one
        // not yet called shows no present count.
        assertEquals(Arrays.asList("计算机应用 实到1人 应到2人", "电子商务 暂未点名 应到1人"), rows(grid, 2));
        // The right title button opens a filter popup, and picking its first entry leaves only the
        // first specialty.
        tapRight(specialties.findViewById(R.id.top_bar));
        tapRow(popup().getContentView().findViewById(R.id.lv_curriculum_my_course), 0);
        assertEquals(Arrays.asList("计算机应用 实到1人 应到2人"), rows(grid, 1));

        tapRow(grid, 0);
        SelfStudyClassActivity classes = next(specialties, SelfStudyClassActivity.class);
        assertEquals(Arrays.asList("高一(1)班 实到1人 应到2人"), rows(classes.findViewById(R.id.gv_self_study_class), 1));
        tapRow(classes.findViewById(R.id.gv_self_study_class), 0);
        SelfStudyRegisterActivity register = next(classes, SelfStudyRegisterActivity.class);
        GridView students = register.findViewById(R.id.gv_discipline_student);
        // Both students are listed, yet the header says one present out of two expected.
        assertEquals(Arrays.asList("正常 李华", "正常 赵磊"), rows(students, 2));
        assertEquals("应到2人", text(register, R.id.tv_discipline_lesson));
        assertEquals("实到1人", text(register, R.id.tv_discipline_course_name));

        // Tapping the first student and picking state 1 with a remark submits at once; the present
        // count rises from 1 to 2.
        tapRow(students, 0);
        pickState(1, "路上堵车", true);
        StandIn.until(() -> "提交成功".equals(toast()));
        assertEquals("实到2人", text(register, R.id.tv_discipline_course_name));
        // Today's record for type 1, class 101 and student 2001 carries the late status and the
        // remark.
        JsonObject added = record("1", "101", "2001");
        assertEquals("迟到", added.get("StatusName").getAsString());
        assertEquals("路上堵车", added.get("Remark").getAsString());
        // Reopening the class list with its original intent reloads it, which shows the new
        // present count.
        SelfStudyClassActivity again = open(SelfStudyClassActivity.class, classes.getIntent());
        assertEquals(Arrays.asList("高一(1)班 实到2人 应到2人"), rows(again.findViewById(R.id.gv_self_study_class), 1));
    }

    /** AppStartUtils action 3804: a building, a room, the whole room in one batch with one on leave; floors filter the rooms. */
    @Test
    public void takesBedtimeRollCallByDormitory() {
        // Type 3 opens the bedtime roll call by building.
        BedTimeActivity buildings = open(BedTimeActivity.class, new Intent().putExtra("type", 3));
        GridView grid = buildings.findViewById(R.id.gv_self_study_class);
        assertEquals(Arrays.asList("男生宿舍1栋 暂未点名 应到2人", "女生宿舍1栋 暂未点名 应到1人"), rows(grid, 2));
        tapRow(grid, 0);
        BedTimeDormitory rooms = next(buildings, BedTimeDormitory.class);
        GridView roomGrid = rooms.findViewById(R.id.gv_self_study_class);
        // Room 201 has no students, so it expects 0.
        assertEquals(Arrays.asList("101室 暂未点名 应到2人", "201室 暂未点名 应到0人"), rows(roomGrid, 2));
        tapRow(roomGrid, 0);
        SelfStudyRegisterActivity register = next(rooms, SelfStudyRegisterActivity.class);
        assertEquals("101室", text(register, R.id.tv_title_bar_title));
        GridView students = register.findViewById(R.id.gv_discipline_student);
        // The rows are read only to wait until both students have loaded.
        rows(students, 2);

        // The right title button enters batch mode with both students selected, and its label
        // shows the count 2.
        tap(register, R.id.tv_title_bar_right);
        assertEquals("批量(2)", text(register, R.id.tv_title_bar_right));
        // Within the batch, tapping the second student and picking state 5 marks only that student
        // as on leave.
        tapRow(students, 1);
        pickState(5, null, false);
        // Commit sends the whole room as one batch: student 2001 as normal and 2002 as on leave,
        // so one is present.
        tap(register, R.id.tv_discipline_commit);
        StandIn.until(() -> "提交成功".equals(toast()));
        assertEquals("实到1人", text(register, R.id.tv_discipline_course_name));
        assertEquals("正常", record("3", "r101", "2001").get("StatusName").getAsString());
        assertEquals("事假", record("3", "r101", "2002").get("StatusName").getAsString());

        // The room filter's second entry leaves only room 201.
        tapRight(rooms.findViewById(R.id.top_bar));
        tapRow(popup().getContentView().findViewById(R.id.listview), 1);
        assertEquals(Arrays.asList("201室 暂未点名 应到0人"), rows(roomGrid, 1));
        // Reopening the building list shows one present out of two expected for the first
        // building.
        BedTimeActivity again = open(BedTimeActivity.class, buildings.getIntent());
        assertEquals("男生宿舍1栋 实到1人 应到2人", rows(again.findViewById(R.id.gv_self_study_class), 2).get(0));
    }

    /** The roll-call menu that nothing starts opens the three roll calls with their types. */
    @Test
    public void attendanceMenuOpensTheRollCalls() {
        // Entry i starts its screen with type i + 1: entries 0 and 1 open EarlyStudyActivity, and
        // entry 2 opens BedTimeActivity.
        ApplicationAttendanceRegistration menu = open(ApplicationAttendanceRegistration.class, new Intent());
        int[] entries = {R.id.tv_attendance_early_study, R.id.tv_attendance_late_study, R.id.tv_attendance_bed};
        for (int i = 0; i < entries.length; i++) {
            tap(menu, entries[i]);
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(i < 2 ? EarlyStudyActivity.class.getName() : BedTimeActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra("type", -1));
        }
    }

    /** A batch with nobody selected, a refused submission, and a refused token. */
    @Test
    public void refusesEmptyBatchAndFailedReplies() {
        // Opens the register directly on room r101, with a class result built from JSON, skipping
        // the building and room lists.
        SelfStudyRegisterActivity register = open(SelfStudyRegisterActivity.class, new Intent()
                .putExtra("classID", new com.google.gson.Gson().fromJson("{\"ID\":\"r101\",\"Name\":\"101室\"}",
                        com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult.class))
                .putExtra("type", 3));
        GridView students = register.findViewById(R.id.gv_discipline_student);
        rows(students, 2);
        tap(register, R.id.tv_title_bar_right);
        // After batch mode starts with everyone selected, select-all leaves nobody selected, so
        // commit shows the choose-students toast without saving anything.
        tap(register, R.id.tv_discipline_select_all);
        tap(register, R.id.tv_discipline_commit);
        assertEquals("请选择学生", toast());

        // Cancel leaves batch mode, so the next tap marks one student on their own.
        tap(register, R.id.tv_discipline_cancel);
        // Removing the second student from room r101 on the server makes a submission for that
        // student invalid.
        server.store().first("att_rooms", "ID", "r101").getAsJsonArray("StudentIDs").remove(1);
        tapRow(students, 1);
        pickState(0, "", true);
        StandIn.until(() -> "状态或学生不正确".equals(toast()));
        // The table still holds 3 records, so the refused submission stored nothing.
        assertEquals(3, server.store().table("att_records").size());

        // With tokens ended, the specialty-list request is refused. The app shows the token toast,
        // resets the stored aging to 0 so the next request renews, and sets no adapter.
        server.expireTokens();
        EarlyStudyActivity specialties = open(EarlyStudyActivity.class, new Intent().putExtra("type", 2));
        StandIn.until(() -> "token失效".equals(toast()));
        assertEquals(0L, (long) SharedPrefrenceUtil.getTokenAging(specialties));
        assertEquals(null, ((AdapterView<?>) specialties.findViewById(R.id.lv_specialtys)).getAdapter());
    }

    /** A batch the server refuses stays selected in batch mode and records nothing. */
    @Test
    public void keepsARefusedBatch() {
        SelfStudyRegisterActivity register = open(SelfStudyRegisterActivity.class, new Intent()
                .putExtra("classID", new com.google.gson.Gson().fromJson("{\"ID\":\"r101\",\"Name\":\"101室\"}",
                        com.cyvevel.panto_cqqg.bean.AttendanceSelfStudyClassResult.class))
                .putExtra("type", 3));
        rows(register.findViewById(R.id.gv_discipline_student), 2);
        tap(register, R.id.tv_title_bar_right);
        // The room is changed after batch mode starts, so the batch still includes the removed
        // student and is refused as a whole.
        server.store().first("att_rooms", "ID", "r101").getAsJsonArray("StudentIDs").remove(1);
        tap(register, R.id.tv_discipline_commit);
        StandIn.until(() -> toast() != null);
        assertEquals("状态或学生不正确", toast());
        // The batch label still counts 2 and the selection bar is still visible, so the screen
        // stayed in batch mode.
        assertEquals("批量(2)", text(register, R.id.tv_title_bar_right));
        assertEquals(View.VISIBLE, register.findViewById(R.id.ll_discipline_select).getVisibility());
        assertEquals(3, server.store().table("att_records").size());
    }
}
