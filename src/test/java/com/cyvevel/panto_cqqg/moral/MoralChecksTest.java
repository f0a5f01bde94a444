/*
 * Drives the student and class conduct-check screens under Robolectric as a teacher, and in one
 * test as the moral officer, against the server that StandIn.start() returns. It asserts both on
 * what the screens show and on the records in that server's store. Each test opens a screen with
 * an intent, builds the activity it started with next, fills pickers inside pick callbacks, and
 * waits for asynchronous loads with StandIn.until before asserting. setUp starts the server and
 * signs in the teacher before every test, and tearDown closes the screens opened. The tests cover
 * registering a student check with two students, an item and a photo; filtering by class;
 * registering and deleting a class check; and the form's refusals and an expired token.
 */
package com.cyvevel.panto_cqqg.moral;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ClassCheckActivity;
import com.cyvevel.panto_cqqg.activity.ClassSelectActivity;
import com.cyvevel.panto_cqqg.activity.CreateRegisterActivity;
import com.cyvevel.panto_cqqg.activity.ExaminationActivity;
import com.cyvevel.panto_cqqg.activity.HeadTeacherRegisterActivity;
import com.cyvevel.panto_cqqg.activity.HeadTeacherRegisterDetailsActivity;
import com.cyvevel.panto_cqqg.activity.StudentSelectActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPicker;

import static com.cyvevel.panto_cqqg.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Student conduct checks and class checks. */
@RunWith(RobolectricTestRunner.class)
public class MoralChecksTest {

    /**
     * The server from setUp; tests read its store, look up the records a submit created, and
     * expire its tokens through it.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        // A server is started for each test; the counts asserted below (3 student checks, 2 class
        // checks) are what its store holds before the test changes it.
        server = StandIn.start();
        // The teacher is signed in by default; a test that needs another role switches identity
        // itself before opening its first screen.
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** AppStartUtils action 3001: list, register two students with a check item and a photo, see it listed and in detail. */
    @Test
    public void registersStudentCheck() throws Exception {
        // The list opens with the title extra that action 3001 passes; its first starting row
        // mentions 帮助同学.
        HeadTeacherRegisterActivity list = open(HeadTeacherRegisterActivity.class,
                new Intent().putExtra("title", "学生检查登记"));
        PullToRefreshListView rows = list.findViewById(R.id.lv_moral_register_list);
        assertTrue(rows(rows, 3).get(0).contains("帮助同学"));

        tap(list, R.id.iv_release);
        CreateRegisterActivity create = next(list, CreateRegisterActivity.class);
        tap(create, R.id.ll_head_teacher_students);
        // Ticks children 0 and 1 of group 0 and confirms with the picker's right title-bar text,
        // so both students come back into the form.
        pick(create, StudentSelectActivity.class, s -> {
            tapChild(s.findViewById(R.id.elv_student_select), 0, 0);
            tapChild(s.findViewById(R.id.elv_student_select), 0, 1);
            tapRight(s.findViewById(R.id.top_bar));
        });
        tap(create, R.id.ll_head_teacher_examination);
        // Child 0 of group 2 in the examination list is the item that the form then shows as 拾金不昧.
        pick(create, ExaminationActivity.class, e -> tapChild(e.findViewById(R.id.elv_examination), 2, 0));
        assertEquals("拾金不昧", ((TextView) create.findViewById(R.id.tv_head_teacher_examination)).getText().toString());
        // A three-byte temp file serves as the photo so that its exact bytes can be compared at
        // the end, after the upload and the details load.
        File photo = File.createTempFile("check", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ((android.widget.GridView) create.findViewById(R.id.ngv_head_teacher_select_photo)).performItemClick(null, 0, 0);
        // Tapping the grid's first cell starts a picker for a result; the result is delivered by
        // hand with the file's path under PhotoPicker.KEY_SELECTED_PHOTOS, in the shape the picker
        // returns.
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        ((EditText) create.findViewById(R.id.et_head_teacher_mark)).setText("交还失物");
        tapRight(create.findViewById(R.id.top_bar));
        // Sending is asynchronous, so the test waits for the form to finish before it reads the
        // store.
        StandIn.until(create::isFinishing);

        // The new record is found by its remark; StudentIDs holds both ticked students, 2001 and
        // 2002, as a JSON array of strings.
        JsonObject added = server.store().first("moral_student_checks", "Remark", "交还失物");
        assertEquals("[\"2001\",\"2002\"]", added.get("StudentIDs").toString());
        // Finishing the form starts a fresh list, which now has four rows; the new check is on
        // top, with its two students joined by 、.
        HeadTeacherRegisterActivity again = next(create, HeadTeacherRegisterActivity.class);
        PullToRefreshListView newRows = again.findViewById(R.id.lv_moral_register_list);
        assertTrue(rows(newRows, 4).get(0).contains("李华、赵磊"));
        assertTrue(rows(newRows, 4).get(0).contains("拾金不昧"));

        tapRow(newRows, 0);
        HeadTeacherRegisterDetailsActivity details = next(again, HeadTeacherRegisterDetailsActivity.class);
        // The remark appearing marks the end of the asynchronous details load; only after that are
        // the type, the registrar and the photo read.
        StandIn.until(() -> "交还失物".equals(((TextView) details.findViewById(R.id.tv_head_teacher_remark)).getText().toString()));
        assertEquals("好人好事", ((TextView) details.findViewById(R.id.tv_head_teacher_student_type)).getText().toString());
        assertEquals("张明", ((TextView) details.findViewById(R.id.tv_head_teacher_register)).getText().toString());
        // The details grid's first item must carry the bytes {1, 2, 3} written above, so the photo
        // came back from the server unchanged.
        assertArrayEquals(new byte[]{1, 2, 3}, photo(((GridView) details.findViewById(R.id.ngv_head_teacher_photo)).getAdapter().getItem(0)));
    }

    /** Action 3001 for the moral officer (role 4): the right icon opens ClassSelectActivity and the list keeps the class picked. */
    @Test
    public void officerFiltersRegisterListByClass() {
        // The test switches to the officer after setUp's teacher sign-in but before the list
        // opens, so the list loads for role 4.
        Identity.officer(RuntimeEnvironment.getApplication());
        HeadTeacherRegisterActivity list = open(HeadTeacherRegisterActivity.class, new Intent().putExtra("title", "学生检查登记"));
        PullToRefreshListView rows = list.findViewById(R.id.lv_moral_register_list);
        rows(rows, 3);
        // For this role the class filter sits on the list's own top bar,
        // tp_moral_heard_teacher_topbar.
        tapRight(list.findViewById(R.id.tp_moral_heard_teacher_topbar));
        pickSecondClass(list);
        // Once the second class is picked, the list drops from three rows to one, which names 陈静.
        assertTrue(rows(rows, 1).get(0).contains("陈静"));
    }

    /** ClassSelectActivity: the first department and grade, then 高一(2)班, and 确定. */
    private static void pickSecondClass(Activity from) {
        // The test waits for the department grid's adapter because the picker fills it
        // asynchronously. Clicks then go department, grade, class, and the class grid's position 1
        // is the second class, whose ID 102 the class-check test finds in the store.
        pick(from, ClassSelectActivity.class, c -> {
            StandIn.until(() -> ((GridView) c.findViewById(R.id.ngv_class_select_college)).getAdapter() != null);
            ((GridView) c.findViewById(R.id.ngv_class_select_college)).performItemClick(null, 0, 0);
            ((GridView) c.findViewById(R.id.ngv_class_select_grade)).performItemClick(null, 0, 0);
            ((GridView) c.findViewById(R.id.ngv_class_select_class)).performItemClick(null, 1, 0);
            tapRight(c.findViewById(R.id.top_bar));
        });
    }

    /** AppStartUtils action 3004: register a class check through the class picker, see it listed, then delete one. */
    @Test
    public void registersAndDeletesClassCheck() {
        // The list opens with an empty intent, as action 3004 starts it, and shows the two class
        // checks present at start.
        ClassCheckActivity list = open(ClassCheckActivity.class, new Intent());
        PullToRefreshListView rows = list.findViewById(R.id.lv_moral_register_list);
        assertEquals(2, rows(rows, 2).size());

        tap(list, R.id.iv_release);
        CreateRegisterActivity create = next(list, CreateRegisterActivity.class);
        tap(create, R.id.ll_head_teacher_students);
        // On this form the same row opens ClassSelectActivity, so the class picker helper fills
        // it.
        pickSecondClass(create);
        assertEquals("高一(2)班", ((TextView) create.findViewById(R.id.tv_head_teacher_name)).getText().toString());
        tap(create, R.id.ll_head_teacher_examination);
        // Child 1 of group 0 is the item stored as CheckItemID 52, which is the key the store
        // lookup below uses.
        pick(create, ExaminationActivity.class, e -> tapChild(e.findViewById(R.id.elv_examination), 0, 1));
        tapRight(create.findViewById(R.id.top_bar));
        StandIn.until(create::isFinishing);
        assertEquals("102", server.store().first("moral_class_checks", "CheckItemID", "52").get("ClassID").getAsString());

        ClassCheckActivity again = next(create, ClassCheckActivity.class);
        PullToRefreshListView newRows = again.findViewById(R.id.lv_moral_register_list);
        // A row joins the class, the category and the item with single spaces.
        assertTrue(rows(newRows, 3).get(0).contains("高一(2)班 教室卫生 黑板未擦"));
        tapRow(newRows, 0);
        HeadTeacherRegisterDetailsActivity details = next(again, HeadTeacherRegisterDetailsActivity.class);
        StandIn.until(() -> "高一(2)班".equals(((TextView) details.findViewById(R.id.tv_head_teacher_class_name)).getText().toString()));

        // A long press asks for confirmation, and button1 deletes. Success shows a toast, and both
        // the list and the table return to two rows.
        longPressRow(newRows, 0);
        confirm(again, android.R.id.button1);
        StandIn.until(() -> "删除记录成功".equals(toast()));
        assertEquals(2, rows(newRows, 2).size());
        assertEquals(2, server.store().table("moral_class_checks").size());
    }

    /** The checks CreateRegisterActivity makes before it sends, and a refused token on the list. */
    @Test
    public void refusesIncompleteChecksAndReportsRefusedToken() {
        // The two forms differ by type: headTeacher needs students and classCheck needs a class.
        // Submitting either one empty gets its own refusal toast.
        CreateRegisterActivity create = open(CreateRegisterActivity.class, new Intent().putExtra("type", "headTeacher"));
        tapRight(create.findViewById(R.id.top_bar));
        assertEquals("请选择学生", toast());
        CreateRegisterActivity forClass = open(CreateRegisterActivity.class, new Intent().putExtra("type", "classCheck"));
        tapRight(forClass.findViewById(R.id.top_bar));
        assertEquals("请选择班级", toast());
        // One student is enough to pass the student check, so the next submit on that form is
        // refused for the missing item instead.
        tap(create, R.id.ll_head_teacher_students);
        pick(create, StudentSelectActivity.class, s -> {
            tapChild(s.findViewById(R.id.elv_student_select), 0, 0);
            tapRight(s.findViewById(R.id.top_bar));
        });
        tapRight(create.findViewById(R.id.top_bar));
        assertEquals("请选择指标", toast());
        // The table still has its three starting rows, so none of the refused submits reached the
        // store.
        assertEquals(3, server.store().table("moral_student_checks").size());

        HeadTeacherRegisterActivity list = open(HeadTeacherRegisterActivity.class, new Intent());
        rows(list.findViewById(R.id.lv_moral_register_list), 3);
        // Tokens are expired only after the list has loaded, so the search typed next is the first
        // request that gets refused.
        server.expireTokens();
        ((EditText) list.findViewById(R.id.et_Search)).setText("李华");
        StandIn.until(() -> "token失效".equals(toast()));
        // After the refusal, the stored token aging is reset to 0.
        assertEquals(0L, (long) SharedPrefrenceUtil.getTokenAging(list));
    }
}
