/*
 * Robolectric tests that walk the password screens and check what the backend from StandIn.start()
 * ends up storing, read through password(). The reset path starts with reset(), which opens
 * ModifyPassWordActivity and waits for its captcha image. Next, askForSms() types the captcha read
 * from the accountCaptchas table and confirms the phone dialog. The test then types the SMS code
 * read back from accountSmsCodes, moves to NewPassWordActivity and finally logs in with the new
 * password. The change path stores a teacher identity and goes from PersonCenterActivity to
 * ChangePasswordActivity. The tests rely on seeded rows: teacher01 is user 1001 with Abc12345, and
 * teacher03 is user 1003 with 123456.
 */
package com.cyvevel.panto_cqqg.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.ChangePasswordActivity;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.ModifyPassWordActivity;
import com.cyvevel.panto_cqqg.activity.NewPassWordActivity;
import com.cyvevel.panto_cqqg.activity.PersonCenterActivity;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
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

import static com.cyvevel.panto_cqqg.account.Account.open;
import static com.cyvevel.panto_cqqg.account.Account.started;
import static com.cyvevel.panto_cqqg.account.Account.tap;
import static com.cyvevel.panto_cqqg.account.Account.tapAndWait;
import static com.cyvevel.panto_cqqg.account.Account.text;
import static com.cyvevel.panto_cqqg.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new password by image captcha and SMS code (from the login's "forgot" link or its
 * weak-password check), and changing the password from the person centre.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Assigned again before each test; the helpers read the store through it directly instead of
     * through the screens.
     */
    private BackendStandIn server;
    private Context context;

    @Before
    public void setUp() {
        server = StandIn.start();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the Password column of the first users row with that UserID, so the asserts check what
     * was saved. For example, password("1001") is Abc12345 before the change test and Pass1234
     * after it.
     */
    private String password(String userId) {
        return Store.text(server.store().first("users", "UserID", userId), "Password");
    }

    /** The reset screen as the login opens it, once its captcha has loaded. */
    private ModifyPassWordActivity reset(String account, String startType) {
        // The extras copy how the login opens the screen: the account under the key "accunt", a
        // startType that becomes the top-bar title (the second test checks it), and userType "1".
        Intent intent = new Intent(context, ModifyPassWordActivity.class)
                .putExtra("accunt", account).putExtra("startType", startType).putExtra("userType", "1");
        ModifyPassWordActivity modify = open(ModifyPassWordActivity.class, intent);
        // A drawable on iv_code means the captcha request has returned, so accountCaptchas already
        // holds the row that askForSms reads.
        StandIn.until(() -> ((ImageView) modify.findViewById(R.id.iv_code)).getDrawable() != null);
        return modify;
    }

    /** Types the captcha (as the stand-in drew it, or a wrong one) and confirms the phone. */
    private Dialog askForSms(ModifyPassWordActivity modify, boolean rightCaptcha) {
        // The captcha text comes from row 0 of accountCaptchas; with rightCaptcha false, "0000" is
        // typed instead so the captcha is refused.
        JsonObject captcha = server.store().table("accountCaptchas").get(0);
        type(modify, R.id.et_user_code, rightCaptcha ? Store.text(captcha, "Text") : "0000");
        tap(modify.findViewById(R.id.iv_get_code));
        // Tapping iv_get_code shows a dialog holding the masked phone number; phoneDialog()
        // returns null until that dialog shows, so it serves as the wait condition, and rl_fix
        // then confirms it.
        StandIn.until(() -> phoneDialog() != null);
        Dialog phone = phoneDialog();
        tapAndWait(phone.findViewById(R.id.rl_fix));
        return phone;
    }

    /**
     * Searches every dialog Robolectric has recorded and returns the first showing one that
     * contains tv_phone_num, or null while none matches.
     */
    private static Dialog phoneDialog() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_phone_num) != null).findFirst().orElse(null);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheImageAndSmsCodes() {
        // The forgotten-password entry for teacher01, whose user row is 1001; its SMS row is
        // looked up under that ID below.
        ModifyPassWordActivity modify = reset("teacher01", "忘记密码");
        Dialog phone = askForSms(modify, true);
        // The dialog masks the phone to its first three and last four digits, while the stored SMS
        // row keeps all eleven.
        assertEquals("张明 138****0001", text(phone.getWindow().getDecorView(), R.id.tv_phone_num));
        JsonObject sms = server.store().first("accountSmsCodes", "UserID", "1001");
        assertEquals("13800000001", Store.text(sms, "Phone"));
        // Cancel only closes the dialog; the SMS row already exists from the rl_fix tap in
        // askForSms.
        tap(phone.findViewById(R.id.rl_cancel));

        type(modify, R.id.et_msg_code, Store.text(sms, "SmsCode"));
        tapAndWait(modify.findViewById(R.id.tv_next));
        // The intent recorded by tv_next is replayed with open() to drive the new-password screen.
        Intent next = shadowOf(modify).getNextStartedActivity();
        NewPassWordActivity newPassword = open(NewPassWordActivity.class, next);
        type(newPassword, R.id.et_change_password_new, "Xyz98765");
        type(newPassword, R.id.et_change_password_new_confirm, "Xyz98765");
        tapAndWait(newPassword.findViewById(R.id.bt_change_password_submit));

        assertEquals("Xyz98765", password("1001"));
        // The reset leaves accountSmsCodes empty, so the code is used up by this flow.
        assertTrue(server.store().table("accountSmsCodes").isEmpty());
        // The new-password screen starts the login; reaching HomeActivity with Xyz98765 proves the
        // login checks the newly stored value.
        LoginActivity login = open(LoginActivity.class, shadowOf(newPassword).getNextStartedActivity());
        type(login, R.id.et_user_account, "teacher01");
        type(login, R.id.et_user_pws, "Xyz98765");
        tap(login.findViewById(R.id.bt_login));
        StandIn.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), started(login));
    }

    @Test
    public void emptyOrWrongCodesAndWeakPasswordsAreRefused() {
        // User 1003's password 123456 must survive every refusal below; the assert at the end
        // checks it.
        ModifyPassWordActivity modify = reset("teacher03", "设置密码");
        assertEquals("设置密码", Account.topBarTitle(modify.findViewById(R.id.top_bar)));
        // With no captcha typed yet, get-code is refused by a toast before any dialog opens.
        tap(modify.findViewById(R.id.iv_get_code));
        assertEquals("请输入您的账号和验证码", ShadowToast.getTextOfLatestToast());

        // A wrong captcha still reaches the phone dialog; the refusal comes back as a toast and no
        // SMS row is written.
        tap(askForSms(modify, false).findViewById(R.id.rl_cancel));
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("accountSmsCodes").isEmpty());

        // Tapping the image loads a new captcha before the right one is typed.
        tapAndWait(modify.findViewById(R.id.iv_code));
        tap(askForSms(modify, true).findViewById(R.id.rl_cancel));
        String code = Store.text(server.store().first("accountSmsCodes", "UserID", "1003"), "SmsCode");
        // Chooses a six-digit code that surely differs from the issued one: 222222 when the issued
        // code is 111111, otherwise 111111.
        type(modify, R.id.et_msg_code, code.equals("111111") ? "222222" : "111111");
        tapAndWait(modify.findViewById(R.id.tv_next));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes what it returns, so null here means tv_next started
        // nothing after the wrong code.
        assertEquals(null, shadowOf(modify).getNextStartedActivity());

        type(modify, R.id.et_msg_code, code);
        tapAndWait(modify.findViewById(R.id.tv_next));
        NewPassWordActivity newPassword = open(NewPassWordActivity.class, shadowOf(modify).getNextStartedActivity());
        // Each row holds a new password, its confirmation and the prompt expected in
        // tv_change_password_new_prompt_confirm: letters only, a confirmation differing in its
        // last digit, and a three-character confirmation.
        String[][] refused = {{"abcdefgh", "abcdefgh", "请输入大于6位的非纯数字和字母的密码"},
                {"Xyz98765", "Xyz98766", "请输入相同的新密码"}, {"Xyz98765", "Xy9", "请输入6-18位密码"}};
        for (String[] attempt : refused) {
            type(newPassword, R.id.et_change_password_new, attempt[0]);
            type(newPassword, R.id.et_change_password_new_confirm, attempt[1]);
            // A plain tap is enough because the prompt is read right after it, so each refusal is
            // set without waiting on a request.
            tap(newPassword.findViewById(R.id.bt_change_password_submit));
            assertEquals(attempt[2], text(newPassword, R.id.tv_change_password_new_prompt_confirm));
        }
        assertEquals("123456", password("1003"));
    }

    @Test
    public void thePasswordIsChangedFromThePersonCentre() {
        // Identity.teacher stores the login of user 1001, whose password is Abc12345, so the
        // change acts on that row.
        Identity.teacher(context);
        PersonCenterActivity centre = open(PersonCenterActivity.class, null);
        tap(centre.findViewById(R.id.tv_person_modify_pws));
        ChangePasswordActivity change = open(ChangePasswordActivity.class, shadowOf(centre).getNextStartedActivity());

        type(change, R.id.et_change_password_old, "Abc12345");
        type(change, R.id.et_change_password_new, "Abc12345");
        type(change, R.id.et_change_password_new_confirm, "Abc12345");
        tap(change.findViewById(R.id.bt_change_password_submit));
        // Identical old and new passwords are refused in tv_change_password_new_prompt after a
        // plain tap.
        assertEquals("原密码不能与新密码相同", text(change, R.id.tv_change_password_new_prompt));

        type(change, R.id.et_change_password_old, "Wrong123");
        type(change, R.id.et_change_password_new, "Pass1234");
        type(change, R.id.et_change_password_new_confirm, "Pass1234");
        tapAndWait(change.findViewById(R.id.bt_change_password_submit));
        // A wrong old password is refused by a toast after the request returns, and the stored
        // password is unchanged.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("Abc12345", password("1001"));

        // Only the old field is retyped; both new fields still hold Pass1234 from the attempt
        // above.
        type(change, R.id.et_change_password_old, "Abc12345");
        tapAndWait(change.findViewById(R.id.bt_change_password_submit));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Pass1234", password("1001"));
        // After the change the stored user ID is empty and LoginActivity is started, so the user
        // must sign in again.
        assertEquals("", SharedPrefrenceUtil.getUserID(context));
        assertEquals(LoginActivity.class.getName(), started(change));
    }
}
