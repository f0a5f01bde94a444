/*
 * Robolectric tests that walk the dorm check screens against a backend restarted for each test.
 * CleanCheckActivity lists buildings for the check type in its "type" extra, and a building row
 * opens CleanCheckDormRoomActivity. From there, an unchecked room opens HealthDetailsActivity for
 * scoring, and a checked room opens the read-only HealthDetailsViewActivity. The tests check both
 * what each screen shows and the rows written to the server store's "dormChecks" table. They rely
 * on setUp running first to give a fresh server, a teacher identity and empty static photo lists,
 * so photos picked in one test never appear in the next.
 */
package com.cyvevel.panto_cqqg.dorm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.CleanCheckActivity;
import com.cyvevel.panto_cqqg.activity.CleanCheckDormRoomActivity;
import com.cyvevel.panto_cqqg.activity.HealthDetailsActivity;
import com.cyvevel.panto_cqqg.activity.HealthDetailsViewActivity;
import com.cyvevel.panto_cqqg.bean.CheckDormsBean;
import com.cyvevel.panto_cqqg.bean.CheckItemBean;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import static com.cyvevel.panto_cqqg.Screens.loaded;
import static com.cyvevel.panto_cqqg.Screens.open;
import static com.cyvevel.panto_cqqg.Screens.photo;
import static com.cyvevel.panto_cqqg.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hygiene (action 4401, type 1) and safety (action 4403, type 2) checks of a room, from
 * the buildings through the rooms to the scoring screen and back to the scored room's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HygieneSafetyCheckTest {

    /**
     * Replaced in every setUp; tests seed, delete and read its store directly to set up cases and
     * to check what the screens saved.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        // A new server per test keeps the seeded tables and the counts asserted below, such as the
        // 3 dormChecks rows, independent of earlier tests.
        server = StandIn.start();
        // Set on the application before any screen is opened, so every activity in the test starts
        // under the teacher identity.
        Identity.teacher(RuntimeEnvironment.getApplication());
        // the screens keep their photos in static lists that only onDestroy empties
        HealthDetailsActivity.selectedPhotos.clear();
        HealthDetailsViewActivity.selectedPhotos.clear();
    }

    /** Taps the view, a frame after the last tap (ButterKnife takes one click a frame). */
    static void click(Activity activity, int id) {
        // Draining the main looper first runs whatever the previous tap posted, so two taps in a
        // row on one screen land in separate frames instead of the second being ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static Intent buildings(int type) {
        // Carries only the check type; callers pass 1 for hygiene and 2 for safety, and the
        // component comes from the class given to open().
        return new Intent().putExtra("type", type);
    }

    @Test
    public void scoresAnUncheckedRoomAndShowsItsScoreWhenOpenedAgain() throws Exception {
        // The hygiene building list is the entry point; the same extra value later decides which
        // check type the scoring screen saves.
        CleanCheckActivity home = open(CleanCheckActivity.class, buildings(1));
        ListAdapter buildings = loaded(home, R.id.lv_specialtys, 2);
        View row = buildings.getView(0, null, home.findViewById(R.id.lv_specialtys));
        assertEquals("3栋", text(row, R.id.tv_more_class_name));
        // Four rooms to check and one already checked; that one is room 101, which has a hygiene
        // score from today.
        assertEquals("应检查4室", text(row, R.id.tv_should_num));
        assertEquals("已检查1室", text(row, R.id.tv_num));
        ((AdapterView<?>) home.findViewById(R.id.lv_specialtys)).performItemClick(null, 0, 0);

        // Built with a controller instead of open() so the test can pause and resume this screen
        // later and make it reload its rooms.
        ActivityController<CleanCheckDormRoomActivity> roomsScreen = Robolectric.buildActivity(
                CleanCheckDormRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        CleanCheckDormRoomActivity rooms = roomsScreen.get();
        // Before a floor is picked, the grid shows all four rooms of the building.
        loaded(rooms, R.id.gv_self_study_class, 4);
        // 楼层: 1楼 holds rooms 101 (scored today) and 102
        pickFloor(rooms, "1楼");
        // The 1楼 filter leaves two rooms: 101 at position 0 and 102 at position 1.
        ListAdapter roomList = loaded(rooms, R.id.gv_self_study_class, 2);
        CheckDormsBean.RoomsBean room = (CheckDormsBean.RoomsBean) roomList.getItem(1);
        assertEquals("102", room.getName());
        assertEquals("暂未检查", room.getState());
        // A checked room shows its score in the grid, here 95 for room 101.
        assertEquals("95", text(roomList.getView(0, null, null), R.id.tv_score));
        ((AdapterView<?>) rooms.findViewById(R.id.gv_self_study_class)).performItemClick(null, 1, 1);

        // An unchecked room opens the editable scoring screen, while the same tap on a checked
        // room later opens the view screen.
        Intent scoreIntent = shadowOf(rooms).getNextStartedActivity();
        assertEquals(HealthDetailsActivity.class.getName(), scoreIntent.getComponent().getClassName());
        HealthDetailsActivity score = open(HealthDetailsActivity.class, scoreIntent);
        // The score starts at 100 with nothing deducted, but it only appears once the screen has
        // loaded, so the test polls for it.
        StandIn.until(() -> "100".equals(text(score, R.id.tv_score)));
        assertEquals("卫生得分", text(score, R.id.tv_type_name));
        // Switches the item grid to the deduction items; the title check below shows that the
        // switch happened.
        click(score, R.id.tv_kf);
        assertEquals("扣分项", text(score, R.id.tv_type_title));
        AdapterView<?> items = score.findViewById(R.id.ngv_select_check);
        assertEquals(3, items.getAdapter().getCount());
        items.performItemClick(null, 0, 0); // 地面不洁 -5
        items.performItemClick(null, 2, 2); // 垃圾未倒 -2
        // 100 − 5 − 2 = 93, so each tapped deduction is subtracted from the full score.
        assertEquals("93", text(score, R.id.tv_score));

        ((AdapterView<?>) score.findViewById(R.id.gv_up_photo)).performItemClick(null, 0, 0);
        // Tapping the first photo cell starts the picker for a result; the test answers it with
        // its own file instead of running the picker.
        Intent pick = shadowOf(score).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dorm102.jpg");
        // Three known bytes let the view screen's photo be compared byte for byte after it has
        // gone through the server.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(score).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((EditText) score.findViewById(R.id.et_up_text)).setText("垃圾桶满了");
        click(score, R.id.bt_commit);
        // The screen finishes only after a successful save; the failed save in the third test
        // leaves it open.
        StandIn.until(score::isFinishing);

        // The saved row is found by the room's ID 3102, whose display name is 102.
        JsonObject saved = server.store().first("dormChecks", "RoomID", "3102");
        assertEquals(93, saved.get("Score").getAsInt());
        assertEquals(1, saved.get("Type").getAsInt());
        // The IDs of the items tapped at positions 0 and 2 are stored in tap order, and Type 1
        // marks the check as hygiene.
        assertEquals("[\"H21\",\"H23\"]", saved.get("CheckItemIDs").toString());
        assertEquals("垃圾桶满了", Store.text(saved, "Remark"));

        // back on the rooms: 102 is checked with its score, and its detail shows what was chosen
        roomsScreen.pause().resume();
        // rows() reads the grid's current adapter on every poll instead of reusing roomList, which
        // was taken before the reload.
        StandIn.until(() -> "已检查".equals(((CheckDormsBean.RoomsBean) rows(rooms).getItem(1)).getState()));
        assertEquals("93", text(rows(rooms).getView(1, null, null), R.id.tv_score));
        ((AdapterView<?>) rooms.findViewById(R.id.gv_self_study_class)).performItemClick(null, 1, 1);
        Intent viewIntent = shadowOf(rooms).getNextStartedActivity();
        assertEquals(HealthDetailsViewActivity.class.getName(), viewIntent.getComponent().getClassName());
        HealthDetailsViewActivity view = open(HealthDetailsViewActivity.class, viewIntent);
        StandIn.until(() -> "93".equals(text(view, R.id.tv_score)));
        assertEquals("扣分项", text(view, R.id.tv_type_title));
        assertEquals("垃圾桶满了", text(view, R.id.et_up_text));
        AdapterView<?> shown = view.findViewById(R.id.ngv_select_check);
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            selected.add(((CheckItemBean) shown.getAdapter().getItem(i)).isSelected());
        }
        // Only the two deductions chosen at positions 0 and 2 come back selected; the middle item
        // stays unselected.
        assertEquals(java.util.Arrays.asList(true, false, true), selected);
        // The view screen's first photo holds the same three bytes that were written before the
        // upload.
        assertArrayEquals(new byte[]{1, 2, 3}, photo(((AdapterView<?>) view.findViewById(R.id.gv_up_photo)).getAdapter().getItem(0)));
    }

    @Test
    public void safetyChecksFindABuildingAndShowASeededScore() {
        // room 301 is scored for hygiene too, later today: its safety detail still shows the safety check
        server.store().table("dormChecks").add(com.google.gson.JsonParser.parseString("{\"ID\":\"9\",\"Type\":1,"
                + "\"RoomID\":\"5301\",\"Score\":88,\"CheckItemIDs\":[],\"DaysAgo\":0,\"At\":\"23:59:59\"}").getAsJsonObject());
        CleanCheckActivity home = open(CleanCheckActivity.class, buildings(2));
        loaded(home, R.id.lv_specialtys, 2);
        EditText search = home.findViewById(R.id.et_search);
        // Typing alone does not filter; the search runs on the IME search action sent on the next
        // line.
        search.setText("5");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching "5" leaves one building.
        ListAdapter buildings = loaded(home, R.id.lv_specialtys, 1);
        View row = buildings.getView(0, null, null);
        assertEquals("5栋", text(row, R.id.tv_more_class_name));
        assertEquals("安全检查", text(row, R.id.tv_really_num));
        assertEquals("应检查2室", text(row, R.id.tv_should_num));
        assertEquals("已检查1室", text(row, R.id.tv_num));
        ((AdapterView<?>) home.findViewById(R.id.lv_specialtys)).performItemClick(null, 0, 0);

        CleanCheckDormRoomActivity rooms = open(CleanCheckDormRoomActivity.class, shadowOf(home).getNextStartedActivity());
        ListAdapter roomList = loaded(rooms, R.id.gv_self_study_class, 2);
        // In safety mode the room cell's labels read safety score and checked, instead of the
        // hygiene wording.
        assertEquals("安全得分", text(roomList.getView(0, null, null), R.id.tv_should_num));
        assertEquals("已检查", text(roomList.getView(0, null, null), R.id.tv_really_num));
        ((AdapterView<?>) rooms.findViewById(R.id.gv_self_study_class)).performItemClick(null, 0, 0);

        HealthDetailsViewActivity view = open(HealthDetailsViewActivity.class, shadowOf(rooms).getNextStartedActivity());
        // The safety score of 102 is above 100, which matches the extra-points title asserted two
        // lines down.
        StandIn.until(() -> "102".equals(text(view, R.id.tv_score)));
        assertEquals("安全得分", text(view, R.id.tv_type_name));
        assertEquals("额外加分项", text(view, R.id.tv_type_title));
        assertEquals("主动上报插座老化", text(view, R.id.et_up_text));
        assertTrue(((CheckItemBean) ((AdapterView<?>) view.findViewById(R.id.ngv_select_check)).getAdapter().getItem(0)).isSelected());
    }

    @Test
    public void refusesADeductionWithoutItemsAFailedSaveAndAStaleToken() {
        // The room bean is built straight from JSON, so this test opens the scoring screen without
        // going through the building and room lists.
        CheckDormsBean.RoomsBean room = new com.google.gson.Gson().fromJson(
                "{\"ID\":\"3102\",\"Name\":\"102\",\"State\":\"暂未检查\"}", CheckDormsBean.RoomsBean.class);
        // The room goes in the "result" extra and the check type in "type", the two extras the
        // scoring screen is opened with here.
        HealthDetailsActivity score = open(HealthDetailsActivity.class, new Intent().putExtra("result", room).putExtra("type", 1));
        StandIn.until(() -> "100".equals(text(score, R.id.tv_score)));
        click(score, R.id.tv_kf);
        // With no deduction item selected, the save is refused on the device with a toast, before
        // any request is sent.
        click(score, R.id.bt_commit);
        assertEquals("请选择检查项", ShadowToast.getTextOfLatestToast());

        // the room is gone when the scoring arrives
        ((AdapterView<?>) score.findViewById(R.id.ngv_select_check)).performItemClick(null, 1, 1);
        // The room is deleted after an item is picked, so the save gets through the check on the
        // device and is rejected by the server.
        server.store().delete("dormRooms", "ID", "3102");
        click(score, R.id.bt_commit);
        StandIn.until(() -> "寝室不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected save leaves the scoring screen open.
        assertFalse(score.isFinishing());
        // The table still has the 3 rows it started with, so nothing was stored.
        assertEquals(3, server.store().table("dormChecks").size());

        // After the tokens expire, opening any screen that loads data is enough to get the token
        // failure toast.
        server.expireTokens();
        open(CleanCheckActivity.class, buildings(1));
        StandIn.until(() -> "token失效".equals(ShadowToast.getTextOfLatestToast()));
        // On the token failure, the saved token aging is reset to 0.
        assertEquals(0L, (long) SharedPrefrenceUtil.getTokenAging(RuntimeEnvironment.getApplication()));
    }

    /**
     * Gives the room grid's adapter as it is at call time, so tests can poll it across reloads.
     */
    static ListAdapter rows(Activity activity) {
        return (ListAdapter) ((AdapterView<?>) activity.findViewById(R.id.gv_self_study_class)).getAdapter();
    }

    /**
     * Finds the top bar's TextView labelled 楼层, taps it to open the floor dialog, then taps the
     * dialog row whose text equals floor.
     */
    private static void pickFloor(CleanCheckDormRoomActivity rooms, String floor) {
        View right = null;
        android.view.ViewGroup bar = rooms.findViewById(R.id.top_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // If more than one child has the label, the last one found is the one tapped.
            if (bar.getChildAt(i) instanceof TextView && "楼层".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                right = bar.getChildAt(i);
            }
        }
        right.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter floors = dialog.getListView().getAdapter();
        for (int i = 0; i < floors.getCount(); i++) {
            // Rows are compared through String.valueOf; when no row matches, nothing is tapped and
            // the room list keeps its earlier filter.
            if (floor.equals(String.valueOf(floors.getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
            }
        }
    }
}
