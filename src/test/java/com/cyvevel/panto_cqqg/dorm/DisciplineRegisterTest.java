/*
 * Robolectric tests for InspectionRegisterActivity as a teacher. A test chooses a check-item tab,
 * picks a room through three successive choices, selects its students in
 * InspectionSelectStudentActivity, attaches a photo and submits. setUp adds a category with two
 * items of TypeID 1 to disciplineCheckItems and empties the static selectedPhotos list.
 * pickStudents() drives the room picker and student screen, then hands the student screen's result
 * back to the register explicitly. Saved rows are read from the disciplines rows of user 1001 and
 * counted against the size before the commit, so rows already in the store are ignored.
 */
package com.cyvevel.panto_cqqg.dorm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.InspectionRegisterActivity;
import com.cyvevel.panto_cqqg.activity.InspectionSelectStudentActivity;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import static com.cyvevel.panto_cqqg.Screens.loaded;
import static com.cyvevel.panto_cqqg.Screens.open;
import static com.cyvevel.panto_cqqg.Screens.photo;
import static com.cyvevel.panto_cqqg.Screens.text;
import static com.cyvevel.panto_cqqg.dorm.HygieneSafetyCheckTest.click;
import static com.cyvevel.panto_cqqg.Screens.choose;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a dormitory discipline violation from the "+" of the discipline register
 * (action 4404): a room by building and floor, its students, the check items, remark and photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DisciplineRegisterTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
        InspectionRegisterActivity.selectedPhotos.clear(); // static, emptied only by onDestroy
        // a discipline category of the register (seeded by the discipline list's area), for type 1
        server.store().table("disciplineCheckItems").add(JsonParser.parseString("{\"ID\":\"T9\",\"Name\":\"寝室纪律\","
                + "\"TypeID\":\"1\",\"Children\":[{\"ID\":\"T91\",\"Name\":\"熄灯后未归寝\"},{\"ID\":\"T92\",\"Name\":\"熄灯后喧哗\"}]}").getAsJsonObject());
    }

    /**
     * Every disciplines row of user 1001, the teacher who registers; the tests compare its size
     * before and after a commit.
     */
    private List<JsonObject> violations() {
        return server.store().where("disciplines", "UserID", "1001");
    }

    /** The category's tab above the items. */
    private static void tab(InspectionRegisterActivity register, String name) {
        // Waits for the category tabs, then clicks each tab whose tv_mf text equals name;
        // contentEquals compares the text without converting it to a String.
        LinearLayout tabs = register.findViewById(R.id.ll_table);
        StandIn.until(() -> tabs.getChildCount() > 0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = tabs.getChildAt(i).findViewById(R.id.tv_mf);
            if (name.contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
    }


    /** Picks the room, and in the student screen that opens, every student. */
    private static void pickStudents(InspectionRegisterActivity register) {
        // the room picker opens once the buildings have loaded
        StandIn.until(() -> org.robolectric.util.ReflectionHelpers.getField(register, "dormBean") != null);
        // The register's dormBean field is waited for first, since the room picker opens only
        // after the buildings load; the three choices then give room id 3201.
        click(register, R.id.ll_name);
        choose("3栋");
        choose("2楼");
        choose("201");
        Intent students = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals("3201", students.getStringExtra("id"));
        InspectionSelectStudentActivity select = open(InspectionSelectStudentActivity.class, students);
        ListAdapter rows = loaded(select, R.id.lv_student, 2);
        // A row's name text joins name, gender and building with room, padded by spaces.
        assertEquals("李华      男      3栋201", text(rows.getView(0, null, null), R.id.tv_name));
        assertEquals("高一(1)班", text(rows.getView(0, null, null), R.id.tv_class));
        // After select-all, tv_allin switches to the cancel-all label.
        click(select, R.id.tv_allin);
        assertEquals("取消全选", text(select, R.id.tv_allin));
        click(select, R.id.tv_fix);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The register learns the selection only through this result; tv_names then lists both
        // students.
        shadowOf(register).receiveResult(students, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    @Test
    public void registersAViolationOfTheRoomsStudents() throws Exception {
        InspectionRegisterActivity register = open(InspectionRegisterActivity.class, new Intent());
        tab(register, "寝室纪律");
        AdapterView<?> items = register.findViewById(R.id.ngv_select_check);
        assertEquals(2, items.getAdapter().getCount());
        // Item 0 is T91, the only ID later found in CheckItemIDs.
        items.performItemClick(null, 0, 0);

        pickStudents(register);
        assertEquals("李华,赵磊", text(register, R.id.tv_names));

        ((AdapterView<?>) register.findViewById(R.id.gv_up_photo)).performItemClick(null, 0, 0);
        // The first cell of the photo grid starts the picker for a result; the reply below lists
        // one cache file under PhotoPicker.KEY_SELECTED_PHOTOS.
        Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "late.jpg");
        // Three known bytes let photo() compare the uploaded image afterwards.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) register.findViewById(R.id.et_up_text)).setText("23:10 才回寝室");
        int before = violations().size();
        click(register, R.id.bt_commit);
        // The screen finishes once the save succeeds, so this wait covers the whole request.
        StandIn.until(register::isFinishing);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> saved = violations().subList(before, violations().size());
        // One row per selected student, each with the same type, room, item, remark, photo and
        // today's date.
        assertEquals(2, saved.size());
        for (JsonObject v : saved) {
            assertEquals("1", Store.text(v, "TypeID"));
            assertEquals("3栋201", Store.text(v, "Drom"));
            assertEquals("[\"T91\"]", v.get("CheckItemIDs").toString());
            assertEquals("23:10 才回寝室", Store.text(v, "Remark"));
            assertArrayEquals(new byte[]{1, 2, 3}, photo(v.getAsJsonArray("Imgs").get(0).getAsString()));
            assertTrue(Store.text(v, "Time").startsWith(LocalDate.now().toString()));
        }
        // Rows follow the order in which the students were listed.
        assertEquals("李华", Store.text(saved.get(0), "StudentName"));
        assertEquals("赵磊", Store.text(saved.get(1), "StudentName"));
    }

    @Test
    public void refusesWithoutStudentsOrItemsAndStaysOnAFailedSave() {
        InspectionRegisterActivity register = open(InspectionRegisterActivity.class, new Intent());
        tab(register, "寝室纪律");
        // A commit with no student chosen is refused by a toast before anything is sent.
        click(register, R.id.bt_commit);
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());

        // the student screen keeps nobody chosen open
        InspectionSelectStudentActivity none = open(InspectionSelectStudentActivity.class, new Intent().putExtra("id", "3201"));
        loaded(none, R.id.lv_student, 2);
        click(none, R.id.tv_fix);
        assertFalse(none.isFinishing());

        pickStudents(register);
        click(register, R.id.bt_commit);
        // With students but no check item, the next refusal asks for an item.
        assertEquals("请选择检查项", ShadowToast.getTextOfLatestToast());

        // the room is gone when the register arrives: nothing is stored and the screen stays
        ((AdapterView<?>) register.findViewById(R.id.ngv_select_check)).performItemClick(null, 1, 1);
        // An item is now chosen so the form passes its checks; deleting room 3201 then makes the
        // save fail.
        server.store().delete("dormRooms", "ID", "3201");
        int before = violations().size();
        click(register, R.id.bt_commit);
        // The wait ends when the latest dialog stops showing, after the failed request returns;
        // the screen stays and no row is added.
        StandIn.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(register.isFinishing());
        assertEquals(before, violations().size());
    }
}
