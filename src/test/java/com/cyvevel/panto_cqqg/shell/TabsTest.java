/*
 * Opens the timetable and contact tabs of HomeActivity through their bottom-bar buttons and checks
 * what each shows once its data arrives. tab clicks a button, drains the looper so the fragment
 * transaction commits, and returns the view of the first attached fragment of the wanted type. The
 * timetable test then swipes left across the activity and expects the week label to move on by
 * one. The contact test taps a teacher row to open TeacherDetailActivity.
 */
package com.cyvevel.panto_cqqg.shell;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.TeacherDetailActivity;
import com.cyvevel.panto_cqqg.fragment.ContactFragment;
import com.cyvevel.panto_cqqg.fragment.CurriculumFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyvevel.panto_cqqg.Screens.tapChild;
import static com.cyvevel.panto_cqqg.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tabs of other areas as the home screen shows them: the timetable and the contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Fails with an AssertionError naming the type when no such fragment is attached, instead of
     * returning null.
     */
    private View tab(int button, Class<? extends Fragment> type) {
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theTimetableTabShowsMyWeekAndASwipeOnTheHomeScreenTurnsIt() {
        View timetable = tab(R.id.rl_main_bottom_curriculum, CurriculumFragment.class);
        final ViewGroup grid = timetable.findViewById(R.id.rel_layout);
        final TextView week = timetable.findViewById(R.id.tv_curriculum_week_select);
        // Waits until the grid holds four lesson cells and the week label has been filled in.
        StandIn.until(() -> grid.getChildCount() == 4 && text(week).startsWith("第"));
        assertEquals("数学", text(grid.getChildAt(0)));
        // Strips every non-digit from the label to get the week number; a label for week 7, for
        // example, gives 7.
        int shown = Integer.parseInt(text(week).replaceAll("\\D", ""));

        // All the events share one down time and are spaced 20 ms apart in event time.
        long t = SystemClock.uptimeMillis();
        // The x positions fall from 300 to 60 at a fixed y of 400, a swipe of 240 pixels to the
        // left.
        float[] xs = {300, 220, 140, 60};
        for (int i = 0; i < xs.length; i++) {
            // The first point is the press, the last is the release, and the points between are
            // moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The events go to the activity rather than to a view, so the home activity's own
            // touch handling is what turns the week.
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], 400, 0));
        }
        // A left swipe moves the label to the next week, shown + 1.
        StandIn.until(() -> text(week).equals("第" + (shown + 1) + "周"));
    }

    @Test
    public void theContactTabListsTheTeachersAndOpensOne() {
        View contacts = tab(R.id.rl_main_bottom_contact, ContactFragment.class);
        final ExpandableListView teachers = contacts.findViewById(R.id.elv_teacherContacts);
        // Two department groups are expected once the contacts load.
        StandIn.until(() -> teachers.getExpandableListAdapter() != null && teachers.getExpandableListAdapter().getGroupCount() == 2);
        // The header of group 0 shows the department name followed by its member count, 2.
        assertEquals("教务处 2", text(teachers.getExpandableListAdapter().getGroupView(0, false, null, teachers)));
        // Child 0 of group 1 is the teacher whose id, 1002, is passed on as the id extra.
        tapChild(teachers, 1, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));
    }
}
