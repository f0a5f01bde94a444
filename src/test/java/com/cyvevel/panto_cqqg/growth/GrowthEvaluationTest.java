/*
 * Robolectric tests drive the growth evaluation screens against a BackendStandIn that setUp starts
 * before each test. They check results on the screens and in the server's store tables
 * growthScores and growthPeriods. Each test first sets a role with Identity, then opens
 * ComprehensiveStudentActivity and taps a grid tile through hubTile, which returns the intent the
 * hub would start; that intent is passed to open to reach the evaluation screen. A submit is
 * checked in two places: the dialog text read by resultDialog, and the ScoreName stored for a
 * ScoreID and SaveType, read by grade. Setting a period's EndDaysAhead to -1 in the store makes
 * the hub start EvaluateActivity and makes later submits fail.
 */
package com.cyvevel.panto_cqqg.growth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ComprehensiveStudentActivity;
import com.cyvevel.panto_cqqg.activity.EvaluateActivity;
import com.cyvevel.panto_cqqg.activity.GradePointAverageActivity;
import com.cyvevel.panto_cqqg.activity.HeaderTeacherEvaluateActivity;
import com.cyvevel.panto_cqqg.activity.HeaderTeacherEvaluateDetailActivity;
import com.cyvevel.panto_cqqg.activity.QualityActivity;
import com.cyvevel.panto_cqqg.activity.StudentEvaluateActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyvevel.panto_cqqg.Screens.loaded;
import static com.cyvevel.panto_cqqg.Screens.open;
import static com.cyvevel.panto_cqqg.Screens.tapRow;
import static com.cyvevel.panto_cqqg.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hub that AppStartUtils opens for app 36, the students' self and peer
 * evaluation and the head teacher's evaluation, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthEvaluationTest {

    /**
     * Reassigned in each setUp; tests read and edit its store tables directly between screen
     * actions.
     */
    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        // Started before any screen opens, so every screen and store lookup in the test goes
        // through this same server object.
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** The hub's tile at position, tapped once the grid shows; the intent it starts. */
    private static Intent hubTile(int position) {
        // A new hub is opened on each call, so every tile tap starts from a hub that reads the
        // role stored at that moment.
        ComprehensiveStudentActivity hub = open(ComprehensiveStudentActivity.class, null);
        // Waits until the grid holds three tiles; a tap made earlier would find no row at the
        // position.
        loaded(hub, R.id.gv_comprehensive, 3);
        tapRow((GridView) hub.findViewById(R.id.gv_comprehensive), position);
        // Null when the tap started nothing, which is how a refused role is asserted.
        return shadowOf(hub).getNextStartedActivity();
    }

    /**
     * Takes the first growthScores row whose ScoreID and SaveType both match; the same ScoreID is
     * stored once per SaveType (自评, 互评, 师评). When a submit was refused, the result is asserted as
     * an empty string.
     */
    private String grade(String scoreId, String type) {
        return Store.text(server.store().first("growthScores",
                s -> Store.same(s, "ScoreID", scoreId) && Store.same(s, "SaveType", type)), "ScoreName");
    }

    /** The text of the dialog DialogUtils shows after a submit. */
    private static String resultDialog() {
        // The submit's reply arrives asynchronously, so this waits for a dialog that is showing. A
        // test that submits twice calls ShadowDialog.reset first, so the earlier dialog is not
        // read again.
        StandIn.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_shit)).getText().toString();
    }

    private static void rate(ListView list, int row, int level) {
        // Builds the row with a null convertView and clicks its level cell without attaching it;
        // the click still reaches what the screen submits, as the stored grades afterwards show.
        list.getAdapter().getView(row, null, list).findViewById(level).performClick();
    }

    @Test
    public void hubOpensTheScreensOfTheStoredRole() {
        Identity.student(context);
        ComprehensiveStudentActivity hub = open(ComprehensiveStudentActivity.class, null);
        loaded(hub, R.id.gv_comprehensive, 3);
        // Tile 0 is labelled 评价, the same tile whose target changes with the role below.
        assertEquals("评价", ((TextView) ((GridView) hub.findViewById(R.id.gv_comprehensive)).getAdapter()
                .getView(0, null, null).findViewById(R.id.tv_comprehensive_grid)).getText().toString());
        // Tiles 0 to 2 map in grid order to the self evaluation, the grade point average and the
        // quality screens.
        assertEquals(StudentEvaluateActivity.class.getName(), hubTile(0).getComponent().getClassName());
        assertEquals(GradePointAverageActivity.class.getName(), hubTile(1).getComponent().getClassName());
        assertEquals(QualityActivity.class.getName(), hubTile(2).getComponent().getClassName());
        // After switching to the teacher identity, the same tile 0 starts the head teacher's
        // screen instead.
        Identity.teacher(context);
        assertEquals(HeaderTeacherEvaluateActivity.class.getName(), hubTile(0).getComponent().getClassName());
    }

    @Test
    public void hubOutsideThePeriodOrWithoutTheRoleOpensNoEvaluation() {
        Identity.teacher(context);
        // A teacher identity whose stored role is 1 gets no screen from tile 0, only the
        // no-permission toast.
        SharedPrefrenceUtil.saveRole(context, 1);
        assertEquals(null, hubTile(0));
        assertEquals("该用户没有权限", ShadowToast.getTextOfLatestToast());

        // EndDaysAhead -1 closes the first period, so tile 0 now starts EvaluateActivity instead
        // of an evaluation screen.
        server.store().table("growthPeriods").get(0).addProperty("EndDaysAhead", -1);
        Intent closed = hubTile(0);
        assertEquals(EvaluateActivity.class.getName(), closed.getComponent().getClassName());
        EvaluateActivity page = open(EvaluateActivity.class, closed);
        // The closed-period page's only checked action is its back button, which finishes it.
        page.findViewById(R.id.bt_back_preview).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void studentEvaluatesHimselfAndAClassmate() {
        Identity.student(context);
        // Opened with the intent the hub built, so any extras the hub puts in it reach the screen.
        StudentEvaluateActivity screen = open(StudentEvaluateActivity.class, hubTile(0));
        // Three indicators on the self page; the tv_another header names the classmate for the
        // peer page.
        ListAdapter self = loaded(screen, R.id.frag_evalu_ptf, 3);
        assertEquals("评价赵磊", text(screen, R.id.tv_another));
        ListView selfList = screen.findViewById(R.id.frag_evalu_ptf);
        assertEquals("学业水平-学习态度-课堂表现", ((TextView) self.getView(1, null, selfList)
                .findViewById(R.id.tv_student_eva_title)).getText().toString());
        // Row 0 rated tv_level_a and row 2 tv_level_d, with row 1 left unrated; they are stored as
        // 优秀 under 2001-11 and 不合格 under 2001-13, both with SaveType 自评.
        rate(selfList, 0, R.id.tv_level_a);
        rate(selfList, 2, R.id.tv_level_d);
        ((View) selfList.getParent()).findViewById(R.id.bt_commit).performClick();
        assertEquals("提交成功", resultDialog());
        assertEquals("优秀", grade("2001-11", "自评"));
        assertEquals("不合格", grade("2001-13", "自评"));

        ((ViewPager) screen.findViewById(R.id.vp_student_evaluate)).setCurrentItem(1);
        // Child 1 of the pager is the peer page, read once setCurrentItem(1) has brought it up.
        ListView peer = (ListView) ((ViewPager) screen.findViewById(R.id.vp_student_evaluate)).getChildAt(1)
                .findViewById(R.id.frag_evalu_ptf);
        // The peer list loads separately and holds two indicators.
        StandIn.until(() -> peer.getAdapter() != null && peer.getAdapter().getCount() == 2);
        // Row 1 rated tv_level_b is saved as 良好 under 2002-12 with SaveType 互评.
        rate(peer, 1, R.id.tv_level_b);
        ((View) peer.getParent()).findViewById(R.id.bt_commit).performClick();
        // No dialog is read for the peer submit, so the test waits on the stored grade instead.
        StandIn.until(() -> "良好".equals(grade("2002-12", "互评")));
        // The peer row's Evaluator is the signed-in student 2001, not the classmate being rated.
        assertEquals("2001", Store.text(server.store().first("growthScores", "SaveType", "互评"), "Evaluator"));

        // the saved grades come back selected
        StudentEvaluateActivity again = open(StudentEvaluateActivity.class, null);
        // A second screen opened without the hub's intent still loads the three self indicators.
        ListView list = again.findViewById(R.id.frag_evalu_ptf);
        loaded(again, R.id.frag_evalu_ptf, 3);
        TextView best = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_level_a);
        // A saved grade is shown by drawing its cell in #169bd5; here that is row 0's 优秀 cell.
        assertEquals(Color.parseColor("#169bd5"), best.getCurrentTextColor());
    }

    @Test
    public void studentSubmitsNothingOrOutsideThePeriod() {
        Identity.student(context);
        StudentEvaluateActivity screen = open(StudentEvaluateActivity.class, null);
        loaded(screen, R.id.frag_evalu_ptf, 3);
        ListView list = screen.findViewById(R.id.frag_evalu_ptf);
        ((View) list.getParent()).findViewById(R.id.bt_commit).performClick();
        // Submitting with no row rated fails with the same dialog text as a closed period.
        assertEquals("提交失败。。", resultDialog());

        server.store().table("growthPeriods").get(0).addProperty("EndDaysAhead", -1);
        // Cleared so resultDialog waits for the second submit's dialog and does not read the first
        // one.
        ShadowDialog.reset();
        rate(list, 0, R.id.tv_level_a);
        ((View) list.getParent()).findViewById(R.id.bt_commit).performClick();
        assertEquals("提交失败。。", resultDialog());
        // The refused submit stores nothing, so no 自评 grade exists for 2001-11.
        assertEquals("", grade("2001-11", "自评"));
    }

    @Test
    public void headTeacherEvaluatesTheStudentsOfAnIndicator() {
        Identity.teacher(context);
        // The head teacher's screen lists four indicators under the class title.
        HeaderTeacherEvaluateActivity classes = open(HeaderTeacherEvaluateActivity.class, hubTile(0));
        loaded(classes, R.id.pf_teacher, 4);
        assertEquals("高一(1)班", text(classes, R.id.tv_headtechaer_title));
        tapRow((ListView) classes.findViewById(R.id.pf_teacher), 0);
        Intent opened = shadowOf(classes).getNextStartedActivity();
        // The row's intent carries the class number in bh and the indicator in normID, which the
        // detail screen loads.
        assertEquals("101", opened.getStringExtra("bh"));
        assertEquals("11", opened.getStringExtra("normID"));

        HeaderTeacherEvaluateDetailActivity detail = open(HeaderTeacherEvaluateDetailActivity.class, opened);
        // Two students appear under the indicator; each row shows a name, a level (the second row
        // already has 合格) and a score.
        ListAdapter students = loaded(detail, R.id.lv_teacher_evaluate_list, 2);
        assertEquals("思想品德-遵纪守法", text(detail, R.id.tv_detail_title));
        ListView list = detail.findViewById(R.id.lv_teacher_evaluate_list);
        TextView li = (TextView) students.getView(0, null, list).findViewById(R.id.tv_evaluate_name);
        assertEquals("李华", li.getText().toString());
        assertEquals("合格", ((TextView) students.getView(1, null, list).findViewById(R.id.tv_detail_level)).getText().toString());
        assertEquals("96", ((TextView) students.getView(0, null, list).findViewById(R.id.tv_detail_score)).getText().toString());

        View row = students.getView(0, null, list);
        // Tapping the level cell opens a level dialog; dia_level_a chooses 优秀 for the first
        // student.
        row.findViewById(R.id.tv_detail_level).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_level_a).performClick();
        // The row view recycled for the next student drops the chosen cell's highlight.
        TextView level = students.getView(1, row, list).findViewById(R.id.tv_detail_level);
        assertEquals(detail.getResources().getColor(R.color.text_color_dark_gray), level.getCurrentTextColor());
        // The commit saves the chosen level under 2001-11 with SaveType 师评 and the teacher 1001 as
        // Evaluator.
        detail.findViewById(R.id.iv_teacher_commit).performClick();
        assertEquals("提交成功", resultDialog());
        assertEquals("优秀", grade("2001-11", "师评"));
        assertEquals("1001", Store.text(server.store().first("growthScores", "ScoreID", "2001-11"), "Evaluator"));
    }

    @Test
    public void teacherWithoutAClassGetsNoIndicators() {
        Identity.teacher(context);
        // User 1003 is a teacher the server gives no class, so the class list fails with a toast
        // and no adapter is set.
        SharedPrefrenceUtil.saveUserID(context, "1003");
        Activity classes = open(HeaderTeacherEvaluateActivity.class, null);
        StandIn.until(() -> "获取班级列表失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((ListView) classes.findViewById(R.id.pf_teacher)).getAdapter());
    }
}
