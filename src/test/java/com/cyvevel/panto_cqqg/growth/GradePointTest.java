/*
 * Robolectric tests of the grade-point pages, with the identity chosen per test because the role
 * changes what each screen allows. The first tests cover the feed and its detail, where liking
 * toggles a praise row in the store, and the pull-up that loads the next page. The head-teacher
 * test follows the record form through its student picker and index picker, whose results are
 * passed back with answer(), and a photo upload. The last test fetches the quality report page
 * that QualityActivity's WebView is pointed at and checks its HTML per role. row() reads text from
 * a freshly built list row.
 */
package com.cyvevel.panto_cqqg.growth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.AveragePointChoseIndexActivity;
import com.cyvevel.panto_cqqg.activity.AveragePointChoseStudentActivity;
import com.cyvevel.panto_cqqg.activity.AveragePointRecordActivity;
import com.cyvevel.panto_cqqg.activity.GradePointAverageActivity;
import com.cyvevel.panto_cqqg.activity.GradePointAverageDetailActivity;
import com.cyvevel.panto_cqqg.activity.QualityActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.cyvevel.panto_cqqg.Screens.list;
import static com.cyvevel.panto_cqqg.Screens.loaded;
import static com.cyvevel.panto_cqqg.Screens.open;
import static com.cyvevel.panto_cqqg.Screens.pullUp;
import static com.cyvevel.panto_cqqg.Screens.tapRow;
import static com.cyvevel.panto_cqqg.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The grade-point feed with likes, recording a grade point with a photo, and the
 * quality report pages, from the hub's tiles, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GradePointTest {

    private BackendStandIn server;
    /**
     * The application context, used to set identity and role in SharedPrefrenceUtil and as the
     * cache directory for photos.
     */
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the row at the given position of the list's adapter with getView and returns one
     * TextView's text, so rows can be read without scrolling.
     */
    private static String row(Activity activity, int listId, int position, int viewId) {
        ListView list = (ListView) list(activity, listId);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
    }

    /** Answers the picker that the activity started for a result with the intent it returns. */
    private static void answer(Activity caller, Activity picker) {
        // The picker must already have called setResult, so the row or child is tapped before
        // answer(); its code and intent are then given to the caller's pending for-result intent.
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void browsesTheClassFeedAndLikesARecord() {
        Identity.student(context);
        // A null "UserType" is passed explicitly, which is the student case.
        GradePointAverageActivity feed = open(GradePointAverageActivity.class, new Intent().putExtra("UserType", (String) null));
        loaded(feed, R.id.prlv_grade_list, 2);
        // A student cannot add a record, so the add icon is invisible.
        assertEquals(View.INVISIBLE, feed.findViewById(R.id.iv_grade_right).getVisibility());
        assertEquals("赵磊", row(feed, R.id.prlv_grade_list, 1, R.id.tv_grade_name));
        assertEquals("竞赛获奖-省级一等奖", row(feed, R.id.prlv_grade_list, 2, R.id.tv_grade_honor));
        assertEquals("2", row(feed, R.id.prlv_grade_list, 2, R.id.tv_grade_had_thumbs));

        // The third row of the feed opens record 1, which has two likes.
        tapRow(list(feed, R.id.prlv_grade_list), 2);
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals("1", opened.getStringExtra("Id"));
        GradePointAverageDetailActivity detail = open(GradePointAverageDetailActivity.class, opened);
        StandIn.until(() -> "2".equals(text(detail, R.id.tv_grade_detail_had_thumbs)));
        assertEquals("李华", text(detail, R.id.tv_grade_detail_name));
        assertEquals("数学竞赛省赛一等奖", text(detail, R.id.tv_grade_point_detail_remark));
        assertEquals(1, ((android.widget.GridView) detail.findViewById(R.id.lv_grade_detail_photo)).getAdapter().getCount());

        detail.findViewById(R.id.iv_grade_detail_thumbs).performClick();
        // One tap adds this user's like: the counter and the store both go from 2 to 3, and a
        // newly opened feed shows 3 too.
        StandIn.until(() -> "3".equals(text(detail, R.id.tv_grade_detail_had_thumbs)));
        assertEquals(3, server.store().where("gradePointPraises", "GradePointRecordID", "1").size());
        GradePointAverageActivity again = open(GradePointAverageActivity.class, null);
        loaded(again, R.id.prlv_grade_list, 2);
        assertEquals("3", row(again, R.id.prlv_grade_list, 2, R.id.tv_grade_had_thumbs));

        // A second tap takes the like back, so both go back to 2.
        detail.findViewById(R.id.iv_grade_detail_thumbs).performClick();
        StandIn.until(() -> "2".equals(text(detail, R.id.tv_grade_detail_had_thumbs)));
        assertEquals(2, server.store().where("gradePointPraises", "GradePointRecordID", "1").size());
    }

    /** Pulling the feed up appends the next page of ten under the first. */
    @Test
    public void pullUpAppendsTheNextPage() {
        Identity.student(context);
        // Ten extra records dated 10 to 19 days ago sort after the seeded ones; the first page
        // shows 10 of the 12, and the pull-up adds the other 2.
        for (int i = 0; i < 10; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("ID", String.valueOf(100 + i));
            record.addProperty("XH", "2001");
            record.addProperty("GradePointID", "11");
            record.addProperty("Remark", "数学竞赛校赛");
            record.addProperty("CreateUser", "1001");
            record.addProperty("DaysAgo", 10 + i);
            server.store().table("gradePoints").add(record);
        }
        GradePointAverageActivity feed = open(GradePointAverageActivity.class, null);
        loaded(feed, R.id.prlv_grade_list, 10);
        pullUp(feed.findViewById(R.id.prlv_grade_list));
        loaded(feed, R.id.prlv_grade_list, 12);
    }

    @Test
    public void teacherWithoutAClassHasAnEmptyFeed() {
        Identity.teacher(context);
        // User 1003 is a teacher with no class, so the feed has nothing to show and says so in a
        // toast.
        SharedPrefrenceUtil.saveUserID(context, "1003");
        open(GradePointAverageActivity.class, null);
        StandIn.until(() -> "暂无数据！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void headTeacherRecordsAGradePointWithAPhoto() throws Exception {
        Identity.teacher(context);
        GradePointAverageActivity feed = open(GradePointAverageActivity.class, null);
        loaded(feed, R.id.prlv_grade_list, 2);
        // For this teacher, the add icon passes UserType 班主任 to the record form.
        feed.findViewById(R.id.iv_grade_right).performClick();
        Intent form = shadowOf(feed).getNextStartedActivity();
        assertEquals("班主任", form.getStringExtra("UserType"));
        AveragePointRecordActivity record = open(AveragePointRecordActivity.class, form);

        record.findViewById(R.id.iv_grade_record_right).performClick();
        // Saving before a student and an index are chosen is refused.
        assertEquals("请选择学生或指标", ShadowToast.getTextOfLatestToast());

        record.findViewById(R.id.ll_average_point_chose_student).performClick();
        // The form started the picker for a result; the test opens the picker itself and later
        // hands its result back with answer().
        AveragePointChoseStudentActivity students = open(AveragePointChoseStudentActivity.class, null);
        loaded(students, R.id.lv_average_chose_student, 2);
        assertEquals("高一(1)班", text(students, R.id.iv_average_chose_student_class_title));
        // Each student row shows the student's points, here 5分 for the first one.
        assertEquals("5分", row(students, R.id.lv_average_chose_student, 0, R.id.tv_average_student_item_point));
        ((EditText) students.findViewById(R.id.et_average_chose_student_search)).setText("赵");
        // Typing 赵 filters the students to one, and tapping that student sets the picker's result.
        loaded(students, R.id.lv_average_chose_student, 1);
        tapRow((ListView) students.findViewById(R.id.lv_average_chose_student), 0);
        answer(record, students);
        assertEquals("赵磊", text(record, R.id.tv_average_student_name));

        record.findViewById(R.id.ll_average_point_chose_index).performClick();
        AveragePointChoseIndexActivity index = open(AveragePointChoseIndexActivity.class, null);
        loaded(index, R.id.elv_chose_index, 3);
        ExpandableListView groups = index.findViewById(R.id.elv_chose_index);
        groups.expandGroup(0);
        // Once group 0 is expanded, flat position 0 is its header and 2 is its second child, 市级奖项,
        // as the form text below confirms.
        groups.performItemClick(null, 2, 0); // 竞赛获奖 > 市级奖项
        answer(record, index);
        assertEquals("竞赛获奖-市级奖项", text(record, R.id.tv_average_point_name));

        RecyclerView photos = record.findViewById(R.id.recycler);
        // Without a measure and a layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        photos.measure(0, 0);
        photos.layout(0, 0, 400, 100);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_grid_image).performClick();
        Intent pick = shadowOf(record).getNextStartedActivityForResult().intent;
        File photo = new File(context.getCacheDir(), "growth.png");
        // The photo file gets real image bytes, copied from seeded file record 1, so the upload
        // has content to send.
        Files.write(photo.toPath(), Base64.getDecoder().decode(Store.text(server.store().first("gradePointFiles", "ID", "1"), "Base64")));
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) record.findViewById(R.id.et_average_record)).setText("区青少年科技节二等奖");
        record.findViewById(R.id.iv_grade_record_right).performClick();
        StandIn.until(() -> shadowOf(record).peekNextStartedActivity() != null);
        // A successful save opens the feed, so waiting for a started activity waits for the
        // request.
        assertEquals(GradePointAverageActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        JsonObject saved = server.store().first("gradePoints", "Remark", "区青少年科技节二等奖");
        assertEquals("2002", Store.text(saved, "XH"));
        // The saved record keeps the chosen student's XH 2002 and the chosen index's ID 12.
        assertEquals("12", Store.text(saved, "GradePointID"));
        assertEquals(1, saved.getAsJsonArray("Files").size());
        JsonObject file = server.store().first("gradePointFiles", "ID", saved.getAsJsonArray("Files").get(0).getAsString());
        assertEquals("growth.png", Store.text(file, "FileName"));
        // The uploaded file is stored under the picked file's name with non-empty content.
        assertTrue(Base64.getDecoder().decode(Store.text(file, "Base64")).length > 0);

        GradePointAverageActivity after = open(GradePointAverageActivity.class, null);
        // The feed now has three rows, and the new record sits at position 1 with its photo icon
        // shown.
        loaded(after, R.id.prlv_grade_list, 3);
        assertEquals("竞赛获奖-市级奖项", row(after, R.id.prlv_grade_list, 1, R.id.tv_grade_honor));
        assertEquals(View.VISIBLE, ((ListView) list(after, R.id.prlv_grade_list)).getAdapter()
                .getView(1, null, list(after, R.id.prlv_grade_list)).findViewById(R.id.iv_grade_photo).getVisibility());
    }

    /**
     * Fetches with OkHttp the URL the WebView was last told to load, so the page's HTML can be
     * checked without rendering it.
     */
    private static String page(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void qualityReportShowsThePageOfTheRole() throws Exception {
        Identity.student(context);
        WebView web = open(QualityActivity.class, null).findViewById(R.id.wb_web);
        // A student gets the person page for their own UserID 2001.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(":8202/mobileservers/view/person.html?UserID=2001"));
        String person = page(web);
        assertTrue(person.contains("李华") && person.contains("省级一等奖") && person.contains("<td>96</td>"));
        // The person page shows only the student's own data, not a classmate's.
        assertTrue(!person.contains("赵磊"));

        Identity.teacher(context);
        web = open(QualityActivity.class, null).findViewById(R.id.wb_web);
        // A head teacher gets the class page, which lists the class's students and no one outside
        // it.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/view/class.html?ID=headerTeacher&UserID=1001"));
        String klass = page(web);
        assertTrue(klass.contains("李华") && klass.contains("赵磊") && !klass.contains("陈静"));

        // Role 4 may not view the report; the screen shows a toast and finishes.
        SharedPrefrenceUtil.saveRole(context, 4);
        Activity refused = open(QualityActivity.class, null);
        assertEquals("无查看权限", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }
}
