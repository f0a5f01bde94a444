/*
 * Robolectric tests for PersonCenterActivity and the screens it opens, each against a backend from
 * StandIn.start() and with the logged-in user set through Identity. centre() opens the screen and
 * waits until tv_person_name shows the expected name, which marks the profile as loaded. phone()
 * reads the stored Phone column, so a saved number is checked in the store rather than on screen.
 * The tests cover profile fields for a teacher and a student, editing the phone through
 * PersonDetailsActivity and EditPhoneNumActivity, a profile load that fails on expired tokens, the
 * push switch, cache clearing and logging out.
 */
package com.cyvevel.panto_cqqg.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.mobileim.YWAPI;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.EditPhoneNumActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.PersonCenterActivity;
import com.cyvevel.panto_cqqg.activity.PersonDetailsActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Store;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

import static com.cyvevel.panto_cqqg.account.Account.open;
import static com.cyvevel.panto_cqqg.account.Account.circleDialog;
import static com.cyvevel.panto_cqqg.account.Account.started;
import static com.cyvevel.panto_cqqg.account.Account.tap;
import static com.cyvevel.panto_cqqg.account.Account.tapAndWait;
import static com.cyvevel.panto_cqqg.account.Account.text;
import static com.cyvevel.panto_cqqg.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The person centre as the home's avatar opens it: profile and phone number, push switch and
 * cache, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreTest {

    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * A null intent opens the screen for whatever identity the test stored first; the wait on the
     * name ensures the profile has arrived before other fields are read.
     */
    private PersonCenterActivity centre(String name) {
        PersonCenterActivity centre = open(PersonCenterActivity.class, null);
        StandIn.until(() -> name.equals(text(centre, R.id.tv_person_name)));
        return centre;
    }

    /**
     * Reads the Phone column of the first users row with that UserID.
     */
    private String phone(String userId) {
        return Store.text(server.store().first("users", "UserID", userId), "Phone");
    }

    @Test
    public void myProfileShowsAndMyNewPhoneNumberIsSaved() {
        Identity.teacher(context);
        // Built through a kept ActivityController instead of centre(), so the same instance can be
        // paused and resumed at the end.
        ActivityController<PersonCenterActivity> controller = Robolectric.buildActivity(PersonCenterActivity.class).setup();
        PersonCenterActivity centre = controller.get();
        StandIn.until(() -> "张明".equals(text(centre, R.id.tv_person_name)));
        assertEquals("13800000001", text(centre, R.id.tv_person_no));
        assertEquals("教务处", text(centre, R.id.tv_person_department));
        assertEquals("高一(1)班班主任", text(centre, R.id.tv_person_position));

        tap(centre.findViewById(R.id.ll_top_head));
        PersonDetailsActivity details = open(PersonDetailsActivity.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("工号", text(details, R.id.tv_person_jobnum));
        assertEquals("T2008001", text(details, R.id.tv_person_details_jobnum));
        assertEquals("教务处", text(details, R.id.tv_person_details_department));
        assertEquals("教师", text(details, R.id.tv_person_details_identity));

        tap(details.findViewById(R.id.rl_person_details_phoneNum));
        // The phone row starts the editor for a result; keeping this intent lets receiveResult
        // below match the request.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        EditPhoneNumActivity editor = open(EditPhoneNumActivity.class, edit);
        assertEquals("13800000001", text(editor, R.id.et_phone_num));
        // The number is typed with spaces around it; the store afterwards holds it without them.
        type(editor, R.id.et_phone_num, " 13912345678 ");
        // The top bar's right button saves; the editor finishes once the request returns.
        tapAndWait(Account.topBarRight(editor.findViewById(R.id.top_bar)));
        assertTrue(editor.isFinishing());
        assertEquals("13912345678", phone("1001"));

        ShadowActivity result = shadowOf(editor);
        // The editor's result is handed to the details screen explicitly, which then shows the new
        // number in tv_person_details_phoneNum.
        shadowOf(details).receiveResult(edit, result.getResultCode(), result.getResultIntent());
        assertEquals("13912345678", text(details, R.id.tv_person_details_phoneNum));
        // After pause and resume the centre shows the new number, which it can only have got from
        // the store.
        controller.pause().resume();
        StandIn.until(() -> "13912345678".equals(text(centre, R.id.tv_person_no)));
    }

    @Test
    public void aStudentSeesClassAndIdentityAndWrongNumbersAreRefused() {
        // The student identity is user 2001, whose department and position fields show the class
        // and identity instead.
        Identity.student(context);
        PersonCenterActivity centre = centre("李华");
        assertEquals("高一(1)班", text(centre, R.id.tv_person_department));
        assertEquals("学生", text(centre, R.id.tv_person_position));
        tap(centre.findViewById(R.id.ll_top_head));
        PersonDetailsActivity details = open(PersonDetailsActivity.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("学号", text(details, R.id.tv_person_jobnum));
        assertEquals("班级", text(details, R.id.tv_person_department));
        tap(details.findViewById(R.id.rl_person_details_phoneNum));
        // For a student the phone row starts nothing, so the editor is opened directly below.
        assertNull(shadowOf(details).getNextStartedActivity());

        EditPhoneNumActivity editor = open(EditPhoneNumActivity.class, new Intent(context, EditPhoneNumActivity.class).putExtra("phone", "13900000001"));
        // Pairs of input and expected toast: empty, seven digits, and eleven characters that
        // include letters; each toast is waited for, since it may arrive after the tap.
        String[][] refused = {{"", "请输入手机号码"}, {"1390000", "请输入正确的手机号码"}, {"1390000abcd", "手机号码格式不正确"}};
        for (String[] attempt : refused) {
            type(editor, R.id.et_phone_num, attempt[0]);
            tap(Account.topBarRight(editor.findViewById(R.id.top_bar)));
            StandIn.until(() -> attempt[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // No attempt finished the editor, and user 2001's stored number is unchanged.
        assertFalse(editor.isFinishing());
        assertEquals("13900000001", phone("2001"));
    }

    @Test
    public void aProfileThatFailedToLoadOpensNoDetails() {
        Identity.teacher(context);
        centre("张明");
        // The first centre() loads normally; after expireTokens the second screen's profile
        // request fails with a token toast and the stored token aging drops to 0.
        server.expireTokens();
        PersonCenterActivity centre = open(PersonCenterActivity.class, null);
        StandIn.until(() -> "token失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, (long) SharedPrefrenceUtil.getTokenAging(context));
        // With no profile loaded, tapping the head shows a failure toast instead of starting
        // PersonDetailsActivity.
        tap(centre.findViewById(R.id.ll_top_head));
        assertEquals("获取个人信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void pushIsSwitchedAndTheCacheCleared() throws Exception {
        Identity.teacher(context);
        // Saving status true makes the switch start checked.
        SharedPrefrenceUtil.saveStatus(context, true);
        PersonCenterActivity centre = centre("张明");
        SwitchButton push = centre.findViewById(R.id.sb_person_button);
        assertTrue(push.isChecked());
        // Each change writes the stopped flag in the JPushInterface preferences and the app's own
        // status; each getBoolean default is the opposite of the expected value, so a missing key
        // fails the assert.
        push.setChecked(false);
        assertTrue(context.getSharedPreferences("JPushInterface", 0).getBoolean("stopped", false));
        assertFalse(SharedPrefrenceUtil.getStatus(context));
        push.setChecked(true);
        assertFalse(context.getSharedPreferences("JPushInterface", 0).getBoolean("stopped", true));
        assertTrue(SharedPrefrenceUtil.getStatus(context));

        File cached = new File(context.getCacheDir(), "images/photo.jpg");
        // Creates images/photo.jpg in the cache directory; the && fails the assert if either the
        // folder or the file cannot be made.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        tap(centre.findViewById(R.id.tv_person_clear_cache));
        // circleDialog gives the confirmation view; button1 is the positive button that goes ahead
        // with clearing.
        View confirm = circleDialog(centre);
        assertEquals("是否清除所有缓存", text(confirm, android.R.id.message));
        tap(confirm.findViewById(android.R.id.button1));
        assertFalse(cached.exists());
    }

    @Test
    public void loggingOutForgetsTheAccountAndStopsPush() {
        Identity.teacher(context);
        // The IM kit, a push alias for 1001 and push status on are set first, so logging out has
        // each of them to undo.
        LoginSampleHelper.getInstance().setIMKit(YWAPI.getIMKitInstance("1001", LoginSampleHelper.APP_KEY));
        JPushInterface.setAliasAndTags(context, "1001", null, null);
        SharedPrefrenceUtil.saveStatus(context, true);
        PersonCenterActivity centre = centre("张明");

        tap(centre.findViewById(R.id.bt_person_exit));
        View confirm = circleDialog(centre);
        assertEquals("是否退出当前账号", text(confirm, android.R.id.message));
        tap(confirm.findViewById(android.R.id.button1));
        // Logout starts LoginActivity and finishes the centre, then empties user ID, token and
        // push status, removes the alias and leaves push stopped.
        assertEquals(LoginActivity.class.getName(), started(centre));
        assertTrue(centre.isFinishing());
        assertEquals("", SharedPrefrenceUtil.getUserID(context));
        assertEquals("", SharedPrefrenceUtil.getToken(context));
        assertFalse(SharedPrefrenceUtil.getStatus(context));
        assertNull(context.getSharedPreferences("JPushInterface", 0).getString("alias", null));
        assertTrue(context.getSharedPreferences("JPushInterface", 0).getBoolean("stopped", false));
    }
}
