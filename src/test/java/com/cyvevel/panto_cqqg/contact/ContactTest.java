/*
 * Robolectric tests for ContactFragment, which openTab() hosts in a plain FragmentActivity after a
 * test stores an identity; its three child pages hold teachers, students and public numbers. setUp
 * starts the backend and empties the three StaticCache lists; these are static fields and so
 * outlive a single test. tearDown calls closeAll. The helpers find a page's view by fragment type,
 * render an expandable group and its children as one string, and check that a started intent
 * exists or dials a number. The tests follow a contact from a list or the search box into
 * TeacherDetailActivity or StudentDetailActivity and check the dial and chat intents these start.
 */
package com.cyvevel.panto_cqqg.contact;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.alibaba.mobileim.YWIMKit;
import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.StudentDetailActivity;
import com.cyvevel.panto_cqqg.activity.TeacherDetailActivity;
import com.cyvevel.panto_cqqg.cache.StaticCache;
import com.cyvevel.panto_cqqg.fragment.ContactFragment;
import com.cyvevel.panto_cqqg.fragment.PublicContactFragment;
import com.cyvevel.panto_cqqg.fragment.StudentContactFragment;
import com.cyvevel.panto_cqqg.fragment.TeacherContactFragment;
import com.cyvevel.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyvevel.panto_cqqg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Teachers, students and public numbers: the contact tab in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Set in setUp; the last test edits its store directly before opening a card.
     */
    private BackendStandIn server;
    /**
     * Both are set by openTab(), so page() and any test using them must call it first.
     */
    private FragmentActivity host;
    private ContactFragment contacts;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() {
        server = StandIn.start();
        StaticCache.teacherSortByDepartment.clear();
        StaticCache.studentSortByDepartment.clear();
        StaticCache.publicSortByDepartment.clear();
    }

    /** The contact tab as HomeActivity hosts it, for the stored identity. */
    private void openTab() {
        // The fragment goes into android.R.id.content of a bare activity, and commitNow attaches
        // it before the wait below.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        contacts = new ContactFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, contacts).commitNow();
        // The tab is ready once its child fragment manager holds three pages, the ones page()
        // searches.
        StandIn.until(() -> contacts.getChildFragmentManager().getFragments().size() == 3);
    }

    /**
     * Returns the view of the first child fragment of the given class, and fails the test with
     * that class's simple name when none is attached.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : contacts.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The group and its children's names, once the list has loaded. */
    private static String group(ExpandableListView list, int group) {
        // Waits until the adapter has more than group groups, then renders the header and each
        // child with no view to reuse and joins their texts with spaces. For group 0 this gives
        // the department, the count 2 and two names.
        StandIn.until(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > group);
        StringBuilder shown = new StringBuilder(text(list.getExpandableListAdapter().getGroupView(group, true, null, list)));
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(group); i++) {
            shown.append(' ').append(text(list.getExpandableListAdapter().getChildView(group, i, false, null, list)));
        }
        return shown.toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a different start;
     * the non-null assert gives a clear message.
     */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    private static void assertDials(Activity from, String number) {
        Intent dial = started(from);
        // A dial carries ACTION_DIAL and the number as a tel: URI, for example tel:13800000002.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void findsTeacherAndCallsOrMessagesHim() {
        Identity.teacher(RuntimeEnvironment.getApplication());
        openTab();
        assertEquals("示例中学", text(contacts.getView(), R.id.tv_school_name));
        View page = page(TeacherContactFragment.class);
        ExpandableListView list = page.findViewById(R.id.elv_teacherContacts);
        assertEquals("教务处 2 张明 周强", group(list, 0));
        assertEquals("语文组 2 王芳 刘洋", group(list, 1));

        ((EditText) page.findViewById(R.id.etSearch)).setText("刘");
        ListView found = page.findViewById(R.id.lv_search);
        // Search text shows lv_search with a single match.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        // The match's group label is the department in parentheses after four spaces.
        assertEquals("    (语文组)", text(found.getAdapter().getView(0, null, found), R.id.tv_group));
        // Clicking search row 0 starts a teacher card whose id extra is 1003.
        found.performItemClick(null, 0, 0);
        assertEquals("1003", started(host).getStringExtra("id"));
        ((EditText) page.findViewById(R.id.etSearch)).setText("");

        // Child 0 of group 1 is the teacher whose user ID is 1002, the chat peer checked at the
        // end.
        tapChild(list, 1, 0);
        TeacherDetailActivity detail = next(host, TeacherDetailActivity.class);
        StandIn.until(() -> "王芳".equals(text(detail, R.id.contact_teacher_detail_head_name)));
        // The text of the whole content view in layout order, which checks every label and value
        // at once.
        assertEquals("教师详情 王芳 工号 T2012021 部门 语文组 邮箱 wangfang@school.example 电话 13800000002 发送消息",
                text(detail.findViewById(android.R.id.content)));
        detail.findViewById(R.id.contact_teacher_detail_phone).performClick();
        assertDials(detail, "13800000002");
        detail.findViewById(R.id.rl_student_detail_send_msg).performClick();
        Intent chat = started(detail);
        assertEquals(YWIMKit.ACTION_CHATTING, chat.getAction());
        assertEquals("1002", chat.getStringExtra(YWIMKit.EXTRA_PEER_ID));
    }

    @Test
    public void findsStudentAndCallsHeadTeacherOrGuardian() {
        Identity.teacher(RuntimeEnvironment.getApplication());
        openTab();
        contacts.getView().findViewById(R.id.tv_contact_student).performClick();
        // Tapping the student title moves the ViewPager to page 1.
        assertEquals(1, ((ViewPager) contacts.getView().findViewById(R.id.viewPager)).getCurrentItem());
        // The student page reuses the id elv_teacherContacts for its list.
        ExpandableListView list = page(StudentContactFragment.class).findViewById(R.id.elv_teacherContacts);
        assertEquals("高一(1)班 2 李华 赵磊", group(list, 0));
        tapChild(list, 0, 1);

        StudentDetailActivity detail = next(host, StudentDetailActivity.class);
        StandIn.until(() -> "赵磊".equals(text(detail, R.id.contact_student_detail_name)));
        assertEquals("学生详情 赵磊 学号 20230102 班级 高一(1)班 寝室 电话 13900000002 班主任 张明 班主任电话 13800000001 "
                + "监护人 赵红 监护人电话 13700000002 发送消息", text(detail.findViewById(android.R.id.content)));
        // The dormitory label appears in the joined text with no value, yet its row is GONE for a
        // teacher; compare studentSeesClassmates, where it is VISIBLE.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_student_room).getVisibility());
        detail.findViewById(R.id.contact_student_detail_phone).performClick();
        assertDials(detail, "13900000002");
        detail.findViewById(R.id.contact_student_detail_Headmaster_phone).performClick();
        assertDials(detail, "13800000001");
        detail.findViewById(R.id.contact_student_Guardian_phone).performClick();
        assertDials(detail, "13700000002");
        detail.findViewById(R.id.rl_send_message).performClick();
        // The chat peer is the student's user ID, 2002.
        assertEquals("2002", started(detail).getStringExtra(YWIMKit.EXTRA_PEER_ID));
    }

    /** A student's tab says 同学 and lists his class; his card shows his dormitory room. */
    @Test
    public void studentSeesClassmates() {
        Identity.student(RuntimeEnvironment.getApplication());
        openTab();
        // For a student the title of the student page reads 同学 instead of the label a teacher
        // sees.
        assertEquals("同学", text(contacts.getView(), R.id.tv_contact_student));
        ExpandableListView list = page(StudentContactFragment.class).findViewById(R.id.elv_teacherContacts);
        assertEquals("高一(1)班 2 李华 赵磊", group(list, 0));
        tapChild(list, 0, 0);
        StudentDetailActivity detail = next(host, StudentDetailActivity.class);
        // The room name arrives with the card, so it is waited for before the row's visibility is
        // checked.
        StandIn.until(() -> "3号楼201".equals(text(detail, R.id.student_room_name)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_student_room).getVisibility());
    }

    @Test
    public void callsPublicOfficeNumber() {
        Identity.teacher(RuntimeEnvironment.getApplication());
        openTab();
        contacts.getView().findViewById(R.id.tv_contact_public).performClick();
        View page = page(PublicContactFragment.class);
        ListView list = page.findViewById(R.id.lv_public);
        // Four public entries; row 1 is rendered directly from the adapter and its phone icon
        // clicked.
        StandIn.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("教务处", text(row, R.id.tv_contact_public_adaptor_name));
        row.findViewById(R.id.iv_contact_adaptor_phone).performClick();
        // The dial is recorded on the host, the activity the fragment lives in.
        assertDials(host, "023-60000002");

        ((EditText) page.findViewById(R.id.etSearch)).setText("校医");
        ListView found = page.findViewById(R.id.lv_search);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertDials(host, "023-60000120");
    }

    /** A card the server does not have, and a number that is empty: nothing is dialled. */
    @Test
    public void reportsMissingContactAndSkipsEmptyNumber() {
        Identity.teacher(RuntimeEnvironment.getApplication());
        // A teacher card asked for id 2001 gets the missing-contact toast.
        open(TeacherDetailActivity.class, new Intent().putExtra("id", "2001"));
        StandIn.until(() -> "联系人不存在".equals(toast()));

        // GuardianPhone is blanked in the stored row before the card loads, so the guardian button
        // has no number and starts nothing.
        server.store().first("users", "UserID", "2003").addProperty("GuardianPhone", "");
        StudentDetailActivity detail = open(StudentDetailActivity.class, new Intent().putExtra("id", "2003"));
        StandIn.until(() -> "陈静".equals(text(detail, R.id.contact_student_detail_name)));
        detail.findViewById(R.id.contact_student_Guardian_phone).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
