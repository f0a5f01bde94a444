package com.cyvevel.panto_cqqg.intern;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ModifyAttendanceRecordActivity;
import com.cyvevel.panto_cqqg.activity.PunchRecordActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static com.cyvevel.panto_cqqg.intern.Screens.next;
import static com.cyvevel.panto_cqqg.intern.Screens.row;
import static com.cyvevel.panto_cqqg.intern.Screens.rows;
import static com.cyvevel.panto_cqqg.intern.Screens.signIn;
import static com.cyvevel.panto_cqqg.intern.Screens.tapRow;
import static com.cyvevel.panto_cqqg.intern.Screens.toast;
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

        records.findViewById(R.id.tv_no_select).performClick();
        rows(list, 2);
        tapRow(list, 0);
        ModifyAttendanceRecordActivity modify = next(records, ModifyAttendanceRecordActivity.class);
        modify.findViewById(R.id.bt_submit).performClick();
        StandIn.until(modify::isFinishing);

        ctl.pause().resume();
        StandIn.until(() -> Screens.count(list) == 1);
        assertTrue(row(list, 0).contains("赵磊"));
        ctl.get().findViewById(R.id.tv_all).performClick();
        rows(list, 2);
        assertTrue(row(list, 0), row(list, 0).contains("李华") && row(list, 0).contains("已打卡"));
    }

    /** INTERN-8 error path: the server refuses a second clock-in of the day and the screen stays. */
    @Test
    public void recordingAClockInTheStudentAlreadyHasIsRefused() {
        signIn("1001");
        PunchRecordActivity records = Screens.open(PunchRecordActivity.class);
        PullToRefreshListView list = records.findViewById(R.id.lv_record_list);
        rows(list, 2);
        tapRow(list, 1);
        ModifyAttendanceRecordActivity modify = next(records, ModifyAttendanceRecordActivity.class);
        JsonObject clockIn = new JsonObject();
        clockIn.addProperty("StudentID", "2002");
        clockIn.addProperty("EnterpriseID", "E2");
        clockIn.addProperty("Time", LocalDate.now() + " 08:10:00");
        Screens.store().table("internClockIns").add(clockIn);
        modify.findViewById(R.id.bt_submit).performClick();
        StandIn.until(() -> "该学生当天已打卡".equals(toast()));
        assertFalse(modify.isFinishing());
    }
}
