/*
 * Robolectric tests drive the intern student's screens. Each test signs in with a student ID
 * through signIn, opens screens with the intern Screens helpers, and checks both the views and the
 * server's store tables internClockIns, internChanges and internSummaries. Clock-in tests set the
 * system properties baidu.location.latitude and baidu.location.longitude before opening
 * PracticeEmploymentActivity. The @After method clears them so a position does not carry into the
 * next test. A screen started by a tap is picked up with next, and StandIn.until, until and settle
 * wait out the screens' asynchronous loads before asserting.
 */
package com.cyvevel.panto_cqqg.intern;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.*;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static com.cyvevel.panto_cqqg.Screens.photo;
import static com.cyvevel.panto_cqqg.intern.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The intern's side: clock in, calendar, application, my internship, summary, grade. */
@RunWith(RobolectricTestRunner.class)
public class InternStudentTest {

    /**
     * The shadow of this application supplies the popup windows, the granted permissions and the
     * content resolver for the mock-location setting.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Inside the enterprise's range the clock-in is stored, confirmed, and on the calendar. */
    @Test
    public void clockInInsideTheRange() {
        // Student 2001 has a placement that is 实习中, so the enterprise's range applies.
        signIn("2001");
        PracticeEmploymentActivity a = openClockIn("30.5730", "104.0670");
        tap(a, R.id.punch_the_clock);
        // Success is confirmed in a popup window, not a toast, so the test waits for that popup.
        StandIn.until(() -> shadowOf(app).getLatestPopupWindow() != null);
        String shown = texts(shadowOf(app).getLatestPopupWindow().getContentView());
        assertTrue(shown, shown.contains("打卡地点：示例精密机械有限公司"));
        // Exactly one row for 2001 with today's date, so the tap sent a single clock-in.
        assertEquals(1, todaysClockIns());

        // The right-hand title action opens the calendar, where today's clock-in shows its place
        // and time.
        tapRight(a);
        PunchAnnalActivity calendar = next(a, PunchAnnalActivity.class);
        until(calendar, R.id.tv_location, "示例精密机械有限公司");
        // tv_time starts with LocalDate's yyyy-MM-dd form, the same form the stored Time values
        // use.
        assertTrue(text(calendar, R.id.tv_time).startsWith(LocalDate.now().toString()));
    }

    /** Error paths of clocking in: with mock locations allowed, or outside the range, nothing is sent. */
    @Test
    public void clockInRefusedWithMockLocationsOrOutsideTheRange() {
        signIn("2001");
        // With mock locations allowed, the clock-in is refused before the range is even checked.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 1);
        tap(openClockIn("30.5730", "104.0670"), R.id.punch_the_clock);
        assertEquals("您的模拟位置已打开，无法打卡，请先关闭！", toast());
        // Turned off again so the second refusal comes only from the position being outside the
        // range.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0);
        tap(openClockIn("30.6100", "104.1200"), R.id.punch_the_clock);
        assertEquals("您不在打卡范围内，请重试", toast());
        // Lets any late request land before counting, so a count of zero shows nothing was sent.
        settle();
        assertEquals(0, todaysClockIns());
    }

    @After
    public void noPosition() {
        // System properties outlive the test; clearing them keeps the next test at no position.
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    /** The clock-in screen with its permissions given, at the position the location stand-in reports. */
    private PracticeEmploymentActivity openClockIn(String latitude, String longitude) {
        System.setProperty("baidu.location.latitude", latitude);
        System.setProperty("baidu.location.longitude", longitude);
        // Granted before the screen opens, so it can go straight to locating.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PracticeEmploymentActivity a = open(PracticeEmploymentActivity.class);
        // Lets the reported position arrive before the test taps the clock-in button.
        settle();
        return a;
    }

    private static int todaysClockIns() {
        // Counts by prefix: a Time of the form yyyy-MM-dd HH:mm:ss starts with today's LocalDate
        // text only when it was stored today.
        return store().where("internClockIns", r -> "2001".equals(Store.text(r, "StudentID"))
                && Store.text(r, "Time").startsWith(LocalDate.now().toString())).size();
    }

    /** A day with a clock-in, tapped on the calendar, shows that clock-in's card. */
    @Test
    public void calendarShowsTheClockInOfTheTappedDay() {
        signIn("2001");
        // Uses the first of the month, or today when today is the first. Either way the day is in
        // the shown month and not after today: on the 15th it is the 1st, on the 1st it is today.
        LocalDate day = LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().withDayOfMonth(1) : LocalDate.now();
        JsonObject clockIn = new JsonObject();
        clockIn.addProperty("StudentID", "2001");
        clockIn.addProperty("EnterpriseID", "E1");
        clockIn.addProperty("Time", day + " 08:30:00");
        // Inserted in the store before the calendar opens, so the calendar's first load includes
        // it.
        store().table("internClockIns").add(clockIn);

        PunchAnnalActivity a = open(PunchAnnalActivity.class);
        // The card becomes visible once the month has loaded; tapping a day before that finds no
        // data.
        StandIn.until(() -> a.findViewById(R.id.cv_card).getVisibility() == View.VISIBLE);
        dayOf(a.findViewById(R.id.cv_date), day.getDayOfMonth()).performClick();
        until(a, R.id.tv_location, "示例精密机械有限公司");
        assertEquals("李华", text(a, R.id.tv_name));
        assertEquals(day + " 08:30:00", text(a, R.id.tv_time));
    }

    /** The calendar's day cell of this month with the given number. */
    private static View dayOf(View view, int day) {
        // Searches depth first. Only a cell that is shown and enabled matches, so a hidden or
        // disabled cell with the same number is skipped.
        if (view instanceof CheckedTextView && view.isShown() && view.isEnabled()
                && String.valueOf(day).equals(((CheckedTextView) view).getText().toString())) {
            return view;
        }
        View found = null;
        // Stops at the first match and returns null when no descendant matches.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = dayOf(((ViewGroup) view).getChildAt(i), day);
        }
        return found;
    }

    /** Read the outline, choose an enterprise, accept, apply; the application is listed. */
    @Test
    public void applyForAPlacementAndSeeTheApplication() {
        // Student 2003 has no placement, so the application screen can be used.
        signIn("2003");
        ApplyForPracticeActivity a = open(ApplyForPracticeActivity.class);
        settle();
        tap(a, R.id.tv_select_tiaokuan);
        // The outline link opens TermsActivity, whose text includes 实习要求.
        until(next(a, TermsActivity.class), R.id.tv_terms, "实习要求");
        tap(a, R.id.ll_select_enterprise);
        // Item 1 of the enterprise list is the one then shown in tv_select_enterprise.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("示例数控技术有限公司", text(a, R.id.tv_select_enterprise));
        tap(a, R.id.iv_select_tiaokuan);
        tap(a, R.id.bt_submit);
        // A successful application finishes the screen.
        StandIn.until(a::isFinishing);

        tapRight(a);
        PullToRefreshListView list = next(a, EnterpriseStatusActivity.class).findViewById(R.id.lv_terms_status);
        // The new application lists first, as 未分配, among two rows.
        rows(list, 2);
        assertTrue(row(list, 0), row(list, 0).contains("示例数控技术有限公司") && row(list, 0).contains("未分配"));
    }

    /** Error paths of applying: no enterprise, outline not accepted, the same enterprise twice. */
    @Test
    public void applicationNeedsAnEnterpriseTheOutlineAndNoPendingOne() {
        signIn("2003");
        ApplyForPracticeActivity a = open(ApplyForPracticeActivity.class);
        settle();
        tap(a, R.id.bt_submit);
        // The checks run in order: enterprise first, then the outline box, then the server.
        assertEquals("请选择实习企业", toast());
        tap(a, R.id.ll_select_enterprise);
        // Item 2 is an enterprise that 2003 already has a pending application with, so only the
        // server refuses it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        tap(a, R.id.bt_submit);
        assertEquals("请您确认同意实习大纲要求", toast());
        tap(a, R.id.iv_select_tiaokuan);
        tap(a, R.id.bt_submit);
        StandIn.until(() -> "您已申请该企业，请等待分配".equals(toast()));
        // A refused application leaves the screen open.
        assertFalse(a.isFinishing());
    }

    /** My placement while 实习中, and a change request that needs a title and a reason. */
    @Test
    public void myInternshipAndAChangeRequest() {
        signIn("2001");
        MyPracticeActivity a = open(MyPracticeActivity.class);
        until(a, R.id.tv_enterprise_status, "实习中");
        assertEquals("示例精密机械有限公司", text(a, R.id.tv_enterprise_name));
        // With a placement, tv_change opens the change request.
        tap(a, R.id.tv_change);
        ChangeApplyActivity change = next(a, ChangeApplyActivity.class);
        // The title is checked before the reason; each empty field gets its own toast.
        tap(change, R.id.bt_submit);
        assertEquals("请填写标题", toast());
        type(change, R.id.tv_weekly_title, "更换实习岗位");
        tap(change, R.id.bt_submit);
        assertEquals("请填写变更申请", toast());
        type(change, R.id.et_weekly, "岗位与专业不对口");
        tap(change, R.id.bt_submit);
        StandIn.until(change::isFinishing);
        // The reason is stored as RequestReason on the student's internChanges row.
        assertEquals("岗位与专业不对口", Store.text(store().first("internChanges", "StudentID", "2001"), "RequestReason"));
    }

    /** Without a placement the change request does not open. */
    @Test
    public void noChangeRequestWithoutAPlacement() {
        signIn("2003");
        MyPracticeActivity a = open(MyPracticeActivity.class);
        // Without a placement the status reads 未分配 and the change tap starts no activity.
        until(a, R.id.tv_enterprise_status, "未分配");
        tap(a, R.id.tv_change);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The summary is editable while 未审核; the saved text is what the teacher reads, its photo kept. */
    @Test
    public void writeMySummary() throws Exception {
        signIn("2001");
        PracticeSummaryActivity.photoMap.clear(); // static, emptied only by onDestroy
        PracticeSummaryActivity a = open(PracticeSummaryActivity.class);
        until(a, R.id.et_weekly, "数控车床");
        StandIn.until(() -> PracticeSummaryActivity.photoMap.size() == 1); // the photo shown, as a user waits for it
        // Whitespace alone counts as empty and gets the same toast as no text.
        type(a, R.id.et_weekly, " ");
        tap(a, R.id.bt_submit);
        assertEquals("请填写实习总结", toast());
        type(a, R.id.et_weekly, "三个月里学会了数控车床编程。");
        tap(a, R.id.bt_submit);
        StandIn.until(a::isFinishing);
        assertEquals("三个月里学会了数控车床编程。", Store.text(store().first("internSummaries", "StudentID", "2001"), "Summary"));
        // Compares the photo's bytes, not its address, so the stored Imgs entry must load the same
        // image that was shown.
        assertArrayEquals(photo("http://203.0.113.10:8201/upload/7/summary_2001.png"),
                photo(store().first("internSummaries", "StudentID", "2001").getAsJsonArray("Imgs").get(0).getAsString()));
    }

    /** The grade screen shows clock-ins, report averages and the assessed score. */
    @Test
    public void myGradeShowsTheAssessedScore() {
        // Student 2002 already has an assessed score of 90.00, one clock-in and a report average
        // of 90.00.
        signIn("2002");
        MyPracticeScoreActivity a = open(MyPracticeScoreActivity.class);
        until(a, R.id.tv_practice__num_text, "90.00");
        assertEquals("1", text(a, R.id.tv_sign_in_num));
        assertEquals("90.00", text(a, R.id.tv_weekly__num_text));
    }
}
