package com.cyvevel.panto_cqqg.intern;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.*;
import com.cyvevel.standin.Store;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.cyvevel.panto_cqqg.Screens.photo;
import static com.cyvevel.panto_cqqg.intern.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Weekly and monthly internship reports: write, view or edit, review. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTest {

    /** The reports as AppStartUtils opens them (3705/3706 for interns, 3718/3719 for teachers). */
    private static ActivityController<WeeklyActivity> reports(int userType, int reportType) {
        return start(WeeklyActivity.class, "UserType", userType, "ReportType", reportType);
    }

    /** An intern writes this week's report; it heads the list, 未审核; a second one is refused. */
    @Test
    public void writeThisWeeksReport() {
        signIn("2001");
        ActivityController<WeeklyActivity> ctl = reports(1, 1);
        PullToRefreshListView list = ctl.get().findViewById(R.id.plv_weekly_record);
        rows(list, 2);
        settle();
        WriteWeeklyActivity write = write(ctl.get());
        tap(write, R.id.bt_submit);
        assertEquals("请填写标题", toast());
        type(write, R.id.tv_weekly_title, "本周学习加工中心");
        tap(write, R.id.bt_submit);
        assertEquals("请填写周报内容", toast());
        type(write, R.id.et_weekly, "学会了对刀和换刀。");
        tap(write, R.id.bt_submit);
        StandIn.until(write::isFinishing);

        back(ctl);
        StandIn.until(() -> count(list) == 3);
        assertTrue(row(list, 0), row(list, 0).contains("本周学习加工中心") && row(list, 0).contains("未审核"));
        WriteWeeklyActivity again = write(ctl.get());
        type(again, R.id.tv_weekly_title, "本周又一份");
        type(again, R.id.et_weekly, "重复提交。");
        tap(again, R.id.bt_submit);
        StandIn.until(() -> toast().endsWith("周的周报已提交"));
    }

    /** The writing screen opened with "+", its weeks loaded. */
    private static WriteWeeklyActivity write(WeeklyActivity list) {
        tap(list, R.id.iv_release);
        WriteWeeklyActivity write = next(list, WriteWeeklyActivity.class);
        settle();
        return write;
    }

    /** Error path of writing a report: an intern without a placement may not write. */
    @Test
    public void noReportWithoutAPlacement() {
        signIn("2003");
        WeeklyActivity a = reports(1, 2).get();
        settle();
        tap(a, R.id.iv_release);
        assertEquals("您还没有分配企业", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** An unreviewed report is edited, keeping its photo; a reviewed one shows the teacher's score and comment. */
    @Test
    public void editAnUnreviewedReportAndReadAReviewedOne() throws Exception {
        signIn("2001");
        WeeklyModifyActivity.photoMap.clear(); // static, emptied only by onDestroy
        ActivityController<WeeklyActivity> ctl = reports(1, 1);
        PullToRefreshListView list = ctl.get().findViewById(R.id.plv_weekly_record);
        rows(list, 2);
        tapRow(list, 0);
        WeeklyModifyActivity modify = next(ctl.get(), WeeklyModifyActivity.class);
        until(modify, R.id.tv_reportNo, "第2周");
        StandIn.until(() -> WeeklyModifyActivity.photoMap.size() == 1); // the photo shown, as a user waits for it
        type(modify, R.id.tv_title, "第二周：独立操作车床");
        tap(modify, R.id.tv_save);
        StandIn.until(modify::isFinishing);
        assertArrayEquals(photo("http://203.0.113.10:8201/upload/6/report_2.png"),
                photo(store().first("internReports", "ReportID", "2").getAsJsonArray("Imgs").get(0).getAsString()));
        back(ctl);
        StandIn.until(() -> count(list) == 2 && row(list, 0).contains("第二周：独立操作车床"));

        tapRow(list, 1);
        WeeklyDetailsActivity details = next(ctl.get(), WeeklyDetailsActivity.class);
        until(details, R.id.tv_teacher_score, "老师评分：85.00分");
        assertEquals("安全意识好。", text(details, R.id.tv_teacher_reviews));
    }

    /** A submitted report is scored; it moves to 已批阅 and the intern sees it reviewed. */
    @Test
    public void reviewASubmittedReport() {
        signIn("1001");
        ActivityController<WeeklyReviewActivity> ctl = start(WeeklyReviewActivity.class, "ReportType", 1);
        PullToRefreshListView list = ctl.get().findViewById(R.id.lv_record);
        rows(list, 1);
        tapRow(list, 0);
        ReportReviewDetailsActivity review = next(ctl.get(), ReportReviewDetailsActivity.class);
        until(review, R.id.tv_summary, "跟随师傅学习车床操作。");
        tap(review, R.id.bt_by);
        assertEquals("请填写评分", toast());
        type(review, R.id.ev_teacher_score, "88");
        type(review, R.id.ev_teacher_reviews, "操作规范。");
        tap(review, R.id.bt_by);
        StandIn.until(review::isFinishing);

        back(ctl);
        StandIn.until(() -> count(list) == 0);
        tap(ctl.get(), R.id.rl_2);
        StandIn.until(() -> rows(list).contains("李华") && rows(list).contains("88.0分"));
        assertEquals("操作规范。", Store.text(store().first("internReports", "ReportID", "2"), "TeacherOpinion"));
        as("2001");
        PullToRefreshListView mine = reports(1, 1).get().findViewById(R.id.plv_weekly_record);
        rows(mine, 2);
        assertTrue(row(mine, 0), row(mine, 0).contains("第2周") && row(mine, 0).contains("已审核"));
    }
}
