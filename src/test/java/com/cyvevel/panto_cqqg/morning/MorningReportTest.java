/*
 * Tests the daily morning health report and its history as student 2001, against the store of the
 * server started in setUp, using the screen helpers in Morning. One test submits a sick report and
 * reopens it to see the form filled back in. Another browses the history, filters it to sick days
 * and opens one. Others check the form's refusals and a save refused because the record is gone,
 * and a submit after the load was refused. Saved data is read from today's row in morningReports
 * through todays.
 */
package com.cyvevel.panto_cqqg.morning;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.HistoryRecordActivity;
import com.cyvevel.panto_cqqg.activity.MorningCheckReportActivity;
import com.cyvevel.panto_cqqg.activity.SickDetailsActivity;
import com.cyvevel.panto_cqqg.adapter.MorningCheckAdapter;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import static com.cyvevel.panto_cqqg.morning.Morning.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My daily health report and my report history (student 2001 李华). */
@RunWith(RobolectricTestRunner.class)
public class MorningReportTest {

    /**
     * Only the store is kept: the tests read saved reports from it and remove a row from it
     * directly.
     */
    private Store store;

    @Before
    public void setUp() {
        store = StandIn.start().store();
        Identity.student(RuntimeEnvironment.getApplication());
    }

    /** As the app grid's app 40 opens it (AppStartUtils: appNum and title, no type). */
    private MorningCheckReportActivity openReport() {
        // The intent carries appNum 40 and a title but no type. The helper waits for the user name
        // because the report loads asynchronously and later taps need its data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MorningCheckReportActivity.class);
        intent.putExtra("appNum", 40);
        intent.putExtra("title", "晨检报告");
        MorningCheckReportActivity report = open(MorningCheckReportActivity.class, intent);
        StandIn.until(() -> "李华".equals(text(report, R.id.tv_user_name)));
        return report;
    }

    @Test
    public void reportMyselfSick() {
        MorningCheckReportActivity report = openReport();
        assertEquals("男", text(report, R.id.tv_user_sex));
        assertEquals(TODAY, text(report, R.id.tv_report_time));
        // Tapping tv_sick reveals the detail section with six symptoms, and the first symptom is
        // then ticked.
        tap(report, R.id.tv_sick);
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_detailed).getVisibility());
        NoScrollGridView symptoms = report.findViewById(R.id.ngv_status_name);
        assertEquals(6, symptoms.getCount());
        shadowOf(symptoms).performItemClick(0);
        tap(report, R.id.ll_select_time);
        // Accepting the time dialog with its positive button fills tv_time with text starting with
        // today's date.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(text(report, R.id.tv_time).startsWith(TODAY));
        tap(report, R.id.rb_is_check);
        ((EditText) report.findViewById(R.id.et_visit_hospital)).setText("市人民医院");
        ((EditText) report.findViewById(R.id.et_diseas_name)).setText("流感");
        tap(report, R.id.rb_not_school);
        tap(report, R.id.bt_submit);
        // Submitting is asynchronous, so the test waits for the screen to finish before it reads
        // the store.
        StandIn.until(report::isFinishing);

        // A sick report with the first symptom ticked saves Status 2, Symptom "1" and the
        // diagnosis. Choosing rb_not_school saves IsAtSchool 0.
        JsonObject saved = todays(store, "morningReports", "UserID", "2001");
        assertEquals(2, saved.get("Status").getAsInt());
        assertEquals("1", Store.text(saved, "Symptom"));
        assertEquals("流感", Store.text(saved, "Diagnose"));
        assertEquals(0, saved.get("IsAtSchool").getAsInt());

        // Reopening shows the saved report filled back in: the visit section, the hospital, the
        // radio choice, and only symptom 0 ticked (checked 1 against 0).
        MorningCheckReportActivity again = openReport();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_visit_status).getVisibility());
        assertEquals("市人民医院", text(again, R.id.et_visit_hospital));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_not_school)).isChecked());
        MorningCheckAdapter ticked = (MorningCheckAdapter) symptoms(again).getAdapter();
        assertEquals(1, ticked.getItem(0).getChecked());
        assertEquals(0, ticked.getItem(1).getChecked());
    }

    private static NoScrollGridView symptoms(MorningCheckReportActivity report) {
        return report.findViewById(R.id.ngv_status_name);
    }

    @Test
    public void myHistoryAndASickDay() {
        MorningCheckReportActivity report = openReport();
        assertEquals(View.VISIBLE, right(report).getVisibility());
        // For this user the right title-bar text is visible and opens HistoryRecordActivity.
        tap(right(report));
        HistoryRecordActivity history = next(report, HistoryRecordActivity.class);
        // The inner ListView's adapter is wrapped with the pull-to-refresh header; Morning's
        // adapter and tapRow handle that one-row offset.
        ListView rows = ((PullToRefreshListView) history.findViewById(R.id.lv_history)).getRefreshableView();
        // Four rows, with today's unsubmitted report first and then a normal day.
        rows(rows, 4);
        assertEquals(TODAY, text(rows, 0, R.id.tv_report_date));
        assertEquals("未提交", text(rows, 0, R.id.tv_report_status));
        assertEquals("正常", text(rows, 1, R.id.tv_report_status));

        tap(history, R.id.ll_select_status);
        // Item 2 of the status dialog filters to sick days: the title becomes 生病 and one row
        // remains, dated two days ago.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        rows(rows, 1);
        assertEquals("生病", text(history, R.id.tv_title_bar_title));
        assertEquals(LocalDate.now().minusDays(2).toString(), text(rows, 0, R.id.tv_report_date));

        tapRow(rows, 0);
        SickDetailsActivity details = next(history, SickDetailsActivity.class);
        // The details load asynchronously; the symptoms joined by 、 appearing marks the load done.
        StandIn.until(() -> "发热、咳嗽".equals(text(details, R.id.tv_symptom)));
        assertEquals("是", text(details, R.id.tv_visit_select));
        assertEquals("市人民医院", text(details, R.id.tv_hospital_name));
        assertEquals("离校", text(details, R.id.tv_atschool));
    }

    @Test
    public void checksBeforeSavingAndARefusedSave() {
        MorningCheckReportActivity report = openReport();
        tap(report, R.id.bt_submit);
        // Each of the three submits below is refused with its own toast, one for each step still
        // missing at that point.
        assertEquals("\u8bf7\u9009\u62e9\u8eab\u4f53\u72b6\u51b5!", toast());
        tap(report, R.id.tv_sick);
        tap(report, R.id.bt_submit);
        assertEquals("\u8bf7\u9009\u62e9\u75c7\u72b6!", toast());
        shadowOf(symptoms(report)).performItemClick(1);
        tap(report, R.id.bt_submit);
        assertEquals("\u8bf7\u586b\u5199\u53d1\u75c5\u65f6\u95f4!", toast());
        // Today's row still has Status 0, so none of the refused submits saved anything.
        assertEquals(0, todays(store, "morningReports", "UserID", "2001").get("Status").getAsInt());

        // With today's row removed, the otherwise valid normal submit fails on the server; its
        // message is shown and the screen stays open.
        store.table("morningReports").remove(todays(store, "morningReports", "UserID", "2001"));
        tap(report, R.id.tv_normal);
        tap(report, R.id.bt_submit);
        StandIn.until(() -> "晨检报告不存在".equals(toast()));
        assertFalse(report.isFinishing());
    }

    /** 提交 on a report whose load was refused (a token the server no longer knows) does nothing. */
    @Test
    public void submitAfterARefusedLoadDoesNothing() {
        SharedPrefrenceUtil.saveToken(RuntimeEnvironment.getApplication(), "aged");
        // The aging is set an hour ahead (3600_000 ms), so the token is current by its aging and
        // the refusal comes from the server.
        SharedPrefrenceUtil.saveTokenAging(RuntimeEnvironment.getApplication(), System.currentTimeMillis() + 3600_000L);
        MorningCheckReportActivity report = open(MorningCheckReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MorningCheckReportActivity.class).putExtra("appNum", 40).putExtra("title", "晨检报告"));
        // The load's refusal shows this toast before the form is touched.
        StandIn.until(() -> "token失效".equals(toast()));
        tap(report, R.id.tv_normal);
        tap(report, R.id.bt_submit);
        // The submit after the refused load leaves the screen open.
        assertFalse(report.isFinishing());
    }
}
