/*
 * Robolectric tests of lesson evaluation, each starting with a fresh server and a teacher
 * identity. The main path goes from the specialty grid to a major's classes and then to the
 * evaluation form. There the test picks a course from a popup and a third-level item in a
 * three-level index tree, and saves a row to "tourRecords". Other tests review and delete the
 * teacher's own evaluations, open evaluations of the teacher's lessons and of the school, and
 * check refusals and the stale token toast. evaluations() counts Type 2 rows before and after each
 * action to show whether a row was saved.
 */
package com.cyvevel.panto_cqqg.eval;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ClassEcaluationDetailActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaliationActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationRecordActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationRecordDetailActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationRecordDetailFragment;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationedRecordActivity;
import com.cyvevel.panto_cqqg.activity.MajorActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.cyvevel.panto_cqqg.Screens.adapter;
import static com.cyvevel.panto_cqqg.Screens.confirm;
import static com.cyvevel.panto_cqqg.Screens.list;
import static com.cyvevel.panto_cqqg.Screens.loaded;
import static com.cyvevel.panto_cqqg.Screens.open;
import static com.cyvevel.panto_cqqg.Screens.tapRow;
import static com.cyvevel.panto_cqqg.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lesson evaluations through the screens AppStartUtils opens for actions 3401-3403, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonEvaluationTest {

    /**
     * Replaced in each setUp; tests read its "tourRecords" and "users" tables and expire its
     * tokens.
     */
    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
        Identity.teacher(context);
    }

    /**
     * Only rows with Type 2 count, so comparing sizes before and after a submit shows whether this
     * form saved anything.
     */
    private List<JsonObject> evaluations() {
        return server.store().where("tourRecords", "Type", 2);
    }

    @Test
    public void evaluatesALessonFromSpecialtyToSave() {
        ClassEvaliationActivity home = open(ClassEvaliationActivity.class, null);
        // Two specialties load on the home grid, and tapping the first one opens its major.
        loaded(home, R.id.girdview, 2);
        assertTrue(text(home, R.id.patro_time).startsWith("今日共有"));
        tapRow((GridView) home.findViewById(R.id.girdview), 0);

        MajorActivity major = open(MajorActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("计算机应用", text(major, R.id.major));
        loaded(major, R.id.girdview, 1);
        // The selected major has one class, and tapping it passes classID "101" to the form.
        assertTrue(text(major, R.id.patro_time).startsWith("共有1个班级"));
        tapRow((GridView) major.findViewById(R.id.girdview), 0);

        Intent detailIntent = shadowOf(major).getNextStartedActivity();
        assertEquals("101", detailIntent.getStringExtra("classID"));
        ClassEcaluationDetailActivity detail = open(ClassEcaluationDetailActivity.class, detailIntent);
        loaded(detail, R.id.lv_one_index, 2);

        // the lesson: 计算机基础 from the course popup
        detail.findViewById(R.id.choose_class).performClick();
        ListView courses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_curriculum_my_course);
        // Position 2 of the course list is 計算机基础, which the class line below confirms together
        // with the course's teacher.
        courses.performItemClick(null, 2, 2);
        assertTrue(text(detail, R.id.tv_class).endsWith("张明老师正在上计算机基础课"));

        // 教学态度 > 备课 > 一般
        ListView tree = detail.findViewById(R.id.lv_one_index);
        // Rows are built with getView and clicked directly; no layout pass is needed to reach the
        // nested lists.
        View attitude = tree.getAdapter().getView(0, null, tree);
        attitude.findViewById(R.id.ll_one_index).performClick();
        ListView second = attitude.findViewById(R.id.lv_two_index);
        ListView third = second.getAdapter().getView(0, null, second).findViewById(R.id.lv_two_index);
        // Position 1 of the third level under the first second-level row is the item chosen in the
        // path above.
        third.getAdapter().getView(1, null, third).findViewById(R.id.rl_three_index).performClick();
        ((EditText) detail.findViewById(R.id.edittext)).setText("板书清晰");
        // Counted before the submit, so the new row is the one at index before once the save
        // finishes.
        int before = evaluations().size();
        detail.findViewById(R.id.submit).performClick();

        // The form finishes only after the save, so polling isFinishing waits for the request.
        StandIn.until(detail::isFinishing);
        assertEquals(before + 1, evaluations().size());
        JsonObject saved = evaluations().get(before);
        assertEquals("101", Store.text(saved, "ClassID"));
        assertEquals("13", Store.text(saved, "CourseID"));
        assertEquals("1001", Store.text(saved, "TeacherID"));
        // Items holds the ID of the one third-level item tapped, and CourseID and TeacherID come
        // from the course picked in the popup.
        assertEquals("[\"10112\"]", saved.get("Items").toString());
        assertEquals("板书清晰", Store.text(saved, "Remark"));
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewsAndDeletesMyEvaluation() {
        ClassEvaluationRecordActivity records = open(ClassEvaluationRecordActivity.class, null);
        // The teacher has one evaluation of their own.
        ListAdapter adapter = loaded(records, R.id.listview, 1);
        View row = adapter.getView(0, null, list(records, R.id.listview));
        assertEquals("评课班级 : 高一(2)班", ((TextView) row.findViewById(R.id.evaluation_teacher)).getText().toString());

        row.findViewById(R.id.ll_item).performClick();
        // The detail screen is started from a callback, so the test polls until an activity is
        // queued before taking it.
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(ClassEvaluationRecordDetailActivity.class.getName(), open.getComponent().getClassName());
        ClassEvaluationRecordDetailActivity detail = open(ClassEvaluationRecordDetailActivity.class, open);
        loaded(detail, R.id.listview, 2);
        assertEquals("评课班级：高一(2)班", text(detail, R.id.banji));
        // The four leading spaces are part of the label as the screen shows it.
        assertEquals("    班主任：王芳", text(detail, R.id.headmaster));
        assertEquals("讲解清楚", text(detail, R.id.explain));

        // The delete icon is on the same row view used above, and the dialog it opens is confirmed
        // with button2.
        row.findViewById(R.id.img_activity_item_delete).performClick();
        confirm(records, android.R.id.button2);
        StandIn.until(() -> adapter.getCount() == 0);
        // Record 3 is gone from the store as well as from the list.
        assertNull(server.store().first("tourRecords", "ID", "3"));
    }

    @Test
    public void showsEvaluationsOfMyLessonsAndOfTheSchool() {
        ClassEvaluationedRecordActivity mine = open(ClassEvaluationedRecordActivity.class, null);
        loaded(mine, R.id.listview, 1);
        tapRow(list(mine, R.id.listview), 1);
        Intent open = shadowOf(mine).getNextStartedActivity();
        // The row passes its record ID under "id", here 4.
        assertEquals("4", open.getStringExtra("id"));
        ClassEvaluationRecordDetailActivity detail = open(ClassEvaluationRecordDetailActivity.class, open);
        loaded(detail, R.id.listview, 2);
        assertEquals("评课班级：高一(1)班", text(detail, R.id.banji));

        ClassEvaliationActivity home = open(ClassEvaliationActivity.class, null);
        // The record button switches the home screen to the school's evaluation list.
        home.findViewById(R.id.record).performClick();
        loaded(home, R.id.listview, 2);
        tapRow(list(home, R.id.listview), 1);
        open = shadowOf(home).getNextStartedActivity();
        // The record behind the tapped row is looked up by the same "id" extra, so its UserID can
        // be resolved to a name.
        JsonObject record = server.store().first("tourRecords", "ID", open.getStringExtra("id"));
        ClassEvaluationRecordDetailFragment schoolDetail = open(ClassEvaluationRecordDetailFragment.class, open);
        // The label starts with the five-character prefix 评课老师：, so a length above 5 means the
        // name has been filled in.
        StandIn.until(() -> text(schoolDetail, R.id.teacher).length() > 5);
        String registrant = Store.text(server.store().first("users", "UserID", Store.text(record, "UserID")), "UserName");
        assertEquals("评课老师：" + registrant, text(schoolDetail, R.id.teacher));
    }

    @Test
    public void refusesToSaveWithoutALessonAndReportsAStaleToken() {
        // Class 999 is not in the store, so loading the form ends with the class-not-found toast.
        Intent intent = new Intent(context, ClassEcaluationDetailActivity.class).putExtra("classID", "999");
        ClassEcaluationDetailActivity detail = open(ClassEcaluationDetailActivity.class, intent);
        StandIn.until(() -> "班级不存在".equals(ShadowToast.getTextOfLatestToast()));
        int before = evaluations().size();
        // With no lesson found there is no teacher to evaluate, and the submit is refused without
        // a request.
        detail.findViewById(R.id.submit).performClick();
        assertEquals("当前课堂没有老师上课", ShadowToast.getTextOfLatestToast());
        assertEquals(before, evaluations().size());

        server.expireTokens();
        open(ClassEvaluationRecordActivity.class, null);
        StandIn.until(() -> "token失效".equals(ShadowToast.getTextOfLatestToast()));
        // On the token failure, the saved token aging is reset to 0.
        assertEquals(0L, (long) SharedPrefrenceUtil.getTokenAging(context));
    }

    /** Coming back to my lessons' evaluations (from a record's detail) keeps the rows as they were. */
    @Test
    public void comingBackKeepsMyLessonsEvaluations() {
        // A controller is used so the full stop and restart cycle of coming back from another
        // screen can be driven.
        ActivityController<ClassEvaluationedRecordActivity> mine = Robolectric.buildActivity(ClassEvaluationedRecordActivity.class).setup();
        loaded(mine.get(), R.id.listview, 1);
        mine.pause().stop().restart().start().resume();
        // The reload after the restart shows a dialog; the test waits until it is hidden before
        // counting rows.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Still one row after the reload, so coming back does not add the same rows again.
        assertEquals(1, adapter(list(mine.get(), R.id.listview)).getCount());
    }
}
