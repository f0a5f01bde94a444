/*
 * Walks the class-patrol screens in Robolectric: registering a patrol from the specialty and class
 * grids or from a search, reviewing and deleting the teacher's own records, browsing patrols of
 * the teacher's class and of the school, and failure paths. Most steps open the next screen with
 * the intent the previous one started, read back through shadowOf, so each screen runs on the
 * intent the app itself built. Loading is awaited with Screens.loaded and StandIn.until. Saved
 * patrols are checked in the store's tourRecords table, where patrols() keeps the rows with Type
 * 1.
 */
package com.cyvevel.panto_cqqg.patrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ApplicationClassEvaluation;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationedRecordActivity;
import com.cyvevel.panto_cqqg.activity.MyParadeRecordActivity;
import com.cyvevel.panto_cqqg.activity.ParadeActivity;
import com.cyvevel.panto_cqqg.activity.ParadeDetailActivity;
import com.cyvevel.panto_cqqg.activity.ParadeIndexActivity;
import com.cyvevel.panto_cqqg.activity.ParadeRegisterActivity;
import com.cyvevel.panto_cqqg.activity.ParadeSearchActivity;
import com.cyvevel.panto_cqqg.activity.SpecialClassActivity;
import com.cyvevel.panto_cqqg.activity.WasPatrolledActivity;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import static com.cyvevel.panto_cqqg.Screens.confirm;
import static com.cyvevel.panto_cqqg.Screens.list;
import static com.cyvevel.panto_cqqg.Screens.loaded;
import static com.cyvevel.panto_cqqg.Screens.open;
import static com.cyvevel.panto_cqqg.Screens.photo;
import static com.cyvevel.panto_cqqg.Screens.tapRow;
import static com.cyvevel.panto_cqqg.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Class patrols through the screens AppStartUtils opens for actions 3301-3303, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassPatrolTest {

    /**
     * Kept so tests can read its store and call expireTokens to make the next request fail.
     */
    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        // Runs before each test so each one starts from what StandIn.start() gives and a fresh
        // teacher login.
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
        Identity.teacher(context);
    }

    private List<JsonObject> patrols() {
        // Tests compare its size before and after a save and read the added row at the old size's
        // index, so they rely on saved rows being appended at the end.
        return server.store().where("tourRecords", "Type", 1);
    }

    private static String next(Activity activity) {
        // Peeks rather than takes, so a later getNextStartedActivity still returns the same
        // intent.
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search: returns the view itself if it has the type, else the first match among
     * its children in child order, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop condition re-checks instanceof on each pass, so a plain View ends the loop at
        // once and leads to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void registersAPatrolFromSpecialtyToSave() throws Exception {
        ParadeRegisterActivity home = open(ParadeRegisterActivity.class, null);
        // The specialty grid is expected to hold 2 entries before its first one is tapped.
        loaded(home, R.id.gv_parade_register_list, 2);
        assertTrue(text(home, R.id.tv_parade_prompt).startsWith("今日共有"));
        tapRow((GridView) home.findViewById(R.id.gv_parade_register_list), 0);

        // Opens the class grid with the intent the specialty tap started, taking it off the queue.
        SpecialClassActivity special = open(SpecialClassActivity.class, shadowOf(home).getNextStartedActivity());
        loaded(special, R.id.gv_special_class_list, 1);
        assertTrue(text(special, R.id.tv_special_class_prompt).startsWith("共有1个班级上课"));
        tapRow((GridView) special.findViewById(R.id.gv_special_class_list), 0);

        Intent indexIntent = shadowOf(special).getNextStartedActivity();
        // The class tap must pass the class id that the saved patrol carries as ClassID below.
        assertEquals("101", indexIntent.getStringExtra("classID"));
        ParadeIndexActivity index = open(ParadeIndexActivity.class, indexIntent);
        loaded(index, R.id.tv_parade_index_index, 3);

        // The course picker is a popup window; the application shadow returns the latest one, and
        // position 2 of its list picks the course later saved as CourseID 13.
        index.findViewById(R.id.rl_parade_index_curriculum).performClick();
        ListView courses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_curriculum_my_course);
        courses.performItemClick(null, 2, 2);
        assertTrue(text(index, R.id.tv_currentteaching).endsWith("张明老师正在上计算机基础课"));

        // 课堂纪律 > 玩手机
        ListView groups = index.findViewById(R.id.tv_parade_index_index);
        // A group row built by the outer adapter, then an item cell from that row's grid adapter;
        // clicking the cell marks item 1 of group 0, which the save records as id 12.
        GridView items = groups.getAdapter().getView(0, null, groups).findViewById(R.id.gv_item_parade_index_context);
        items.getAdapter().getView(1, null, items).findViewById(R.id.rl_item_index_index).performClick();

        tapRow((GridView) index.findViewById(R.id.gv_parade_index_photo), 0);
        // Starting for a result is recorded in two queues; the plain getNextStartedActivity drains
        // the same intent so the wait below only sees the screen started after saving.
        Intent pick = shadowOf(index).getNextStartedActivityForResult().intent;
        shadowOf(index).getNextStartedActivity();
        File photo = new File(context.getCacheDir(), "patrol.jpg");
        // Three known bytes let the assertion at the end compare the uploaded image with the file
        // content exactly.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(index).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) index.findViewById(R.id.et_parade_index_add)).setText("后排学生玩手机");
        // Taken before the save so exactly one added row can be checked.
        int before = patrols().size();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        index.findViewById(R.id.bt_tour_next).performClick();

        // Saving ends by starting the next screen, so its appearance marks the save as done.
        StandIn.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        assertEquals(SpecialClassActivity.class.getName(), next(index));
        assertEquals(before + 1, patrols().size());
        JsonObject saved = patrols().get(before);
        assertEquals("101", Store.text(saved, "ClassID"));
        assertEquals("13", Store.text(saved, "CourseID"));
        // Items is a JSON array of item ids as strings.
        assertEquals("[\"12\"]", saved.get("Items").toString());
        assertEquals("后排学生玩手机", Store.text(saved, "Remark"));
        assertArrayEquals(new byte[]{1, 2, 3}, photo(saved.getAsJsonArray("Imgs").get(0).getAsString()));
    }

    @Test
    public void registersANormalLessonFoundBySearch() {
        ParadeSearchActivity search = open(ParadeSearchActivity.class, null);
        ((EditText) search.findViewById(R.id.et_search)).setText("2");
        loaded(search, R.id.gv_special_class_list, 1);
        tapRow(list(search, R.id.gv_special_class_list), 0);

        Intent indexIntent = shadowOf(search).getNextStartedActivity();
        assertEquals("102", indexIntent.getStringExtra("classID"));
        ParadeIndexActivity index = open(ParadeIndexActivity.class, indexIntent);
        loaded(index, R.id.tv_parade_index_index, 3);
        // The reset button saves the lesson as normal (Status 1) with no items and returns to the
        // search screen.
        index.findViewById(R.id.bt_tour_reset).performClick();

        StandIn.until(() -> shadowOf(index).peekNextStartedActivity() != null);
        assertEquals(ParadeSearchActivity.class.getName(), next(index));
        JsonObject saved = patrols().get(patrols().size() - 1);
        assertEquals("102", Store.text(saved, "ClassID"));
        assertEquals(1, saved.get("Status").getAsInt());
        assertEquals(0, saved.getAsJsonArray("Items").size());
    }

    @Test
    public void reviewsAndDeletesMyPatrol() {
        MyParadeRecordActivity records = open(MyParadeRecordActivity.class, null);
        // The adapter is kept so the wait after the delete can watch its count drop to 0.
        ListAdapter adapter = loaded(records, R.id.listview, 1);
        View row = adapter.getView(0, null, list(records, R.id.listview));
        assertEquals("巡堂班级:高一(2)班", ((TextView) row.findViewById(R.id.tv_item_record_class)).getText().toString());
        assertEquals("巡堂状态:异常", ((TextView) row.findViewById(R.id.tv_item_record_status)).getText().toString());

        // The row was built by the adapter and never attached, yet its click listener still opens
        // the detail screen.
        row.findViewById(R.id.ll_my_parade_record).performClick();
        StandIn.until(() -> shadowOf(records).peekNextStartedActivity() != null);
        ParadeDetailActivity detail = open(ParadeDetailActivity.class, shadowOf(records).getNextStartedActivity());
        loaded(detail, R.id.lv_parade_detail_list, 2);
        assertEquals("教学楼A302", text(detail, R.id.tv_parade_detail_class));
        assertEquals("王芳", text(detail, R.id.tv_padetail_teacher));
        assertEquals("三名学生迟到", text(detail, R.id.tv_parade_detail_add_text));
        // For the teacher's own record, the registering-teacher row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_parade_detail_regisger_teacher).getVisibility());
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_parade_detail_photo)).getAdapter().getCount());

        // Deleting asks for confirmation; button2 goes on to delete, after which the list empties
        // and record ID 1 is gone from the store.
        row.findViewById(R.id.img_activity_item_delete).performClick();
        confirm(records, android.R.id.button2);
        StandIn.until(() -> adapter.getCount() == 0);
        assertNull(server.store().first("tourRecords", "ID", "1"));
    }

    @Test
    public void showsPatrolsOfMyClassAndOfTheSchool() {
        WasPatrolledActivity mine = open(WasPatrolledActivity.class, null);
        loaded(mine, R.id.listview, 1);
        tapRow(list(mine, R.id.listview), 1);
        ParadeDetailActivity detail = open(ParadeDetailActivity.class, shadowOf(mine).getNextStartedActivity());
        // The detail loads asynchronously, so the test waits for a class name before reading the
        // other fields.
        StandIn.until(() -> text(detail, R.id.tv_parade_tetail_class_name).length() > 0);
        assertEquals("高一(1)班", text(detail, R.id.tv_parade_tetail_class_name));
        assertEquals("王芳", text(detail, R.id.tv_parade_detail_regisger_teacher));
        // Opened from patrols of the teacher's class, the detail shows the status row and hides
        // the head-teacher row.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_parade_detail_status).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_parade_detail_head_teacher).getVisibility());

        // a month without patrols
        mine.findViewById(R.id.time).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // DatePicker months count from 0 as Calendar's do. add(MONTH, -1) also rolls the year back
        // in January, giving December of the year before.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The chosen month has no patrols, so the list is expected empty and the time label is
        // expected to show that month formatted as yyyy-MM.
        loaded(mine, R.id.listview, 0);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(month.getTime()), text(mine, R.id.time));

        ParadeRegisterActivity home = open(ParadeRegisterActivity.class, null);
        // This switches the register screen to its record list, which is expected to show 2 rows.
        home.findViewById(R.id.rl_parade_record).performClick();
        loaded(home, R.id.listview, 2);
        tapRow(list(home, R.id.listview), 2);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("2", open.getStringExtra("type"));
        // Either record id is accepted, so the test does not depend on which record lands at that
        // position.
        assertTrue(open.getStringExtra("id").matches("[12]"));
    }

    /** ParadeActivity and ApplicationClassEvaluation, which nothing starts, from their own intents. */
    @Test
    public void oldMenusOpenTheScreens() {
        // Opened without extras, the screen is expected to show its register entry.
        ParadeActivity parade = open(ParadeActivity.class, null);
        assertEquals(View.VISIBLE, parade.findViewById(R.id.tv_parade_register).getVisibility());
        // The my-record entry must start WasPatrolledActivity; only the started intent is checked,
        // not the screen.
        parade.findViewById(R.id.tv_parade_my_record).performClick();
        assertEquals(WasPatrolledActivity.class.getName(), next(parade));

        ApplicationClassEvaluation evaluation = open(ApplicationClassEvaluation.class, null);
        evaluation.findViewById(R.id.class_evaluationed_record).performClick();
        assertEquals(ClassEvaluationedRecordActivity.class.getName(), next(evaluation));
    }

    @Test
    public void reportsAFailedSaveAndAMissingRecord() {
        // Id 999 has no record, so the detail screen reports that it does not exist in a toast.
        open(ParadeDetailActivity.class, new Intent().putExtra("id", "999").putExtra("type", "0"));
        StandIn.until(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));

        ParadeIndexActivity index = open(ParadeIndexActivity.class, new Intent().putExtra("classID", "101"));
        loaded(index, R.id.tv_parade_index_index, 3);
        int before = patrols().size();
        // From here the server rejects the token, so the save fails with a token toast, starts no
        // screen and adds no row.
        server.expireTokens();
        index.findViewById(R.id.bt_tour_next).performClick();
        StandIn.until(() -> "token失效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(index).peekNextStartedActivity());
        assertEquals(before, patrols().size());
    }
}
