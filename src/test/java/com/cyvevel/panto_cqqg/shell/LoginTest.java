/*
 * Drives LoginActivity against the seeded backend accounts. setUp builds the screen and waits for
 * the school list, whose first entry must be the seeded school. logIn fills in the account and
 * password, taps the login button and drains the looper. A good login starts HomeActivity,
 * finishes the screen and saves the user's details and password. Missing fields and a wrong
 * password only show toasts. A password the app treats as weak leads to ModifyPassWordActivity
 * with nothing saved.
 */
package com.cyvevel.panto_cqqg.shell;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.LoginActivity;
import com.cyvevel.panto_cqqg.activity.ModifyPassWordActivity;
import com.cyvevel.panto_cqqg.adapter.SchoolNameAdapter;
import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with a seeded account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Context context;
    private LoginActivity login;

    @Before
    public void setUp() {
        StandIn.start();
        context = RuntimeEnvironment.getApplication();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final AutoCompleteTextView school = login.findViewById(R.id.altv_school);
        // The school suggestions arrive from the backend after the activity starts, so the tests
        // begin only once the adapter has entries.
        StandIn.until(() -> school.getAdapter().getCount() > 0);
        assertEquals("示例中学", ((SchoolNameAdapter) school.getAdapter()).getItem(0).getSchoolName());
    }

    private void logIn(String account, String password) {
        ((EditText) login.findViewById(R.id.et_user_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_user_pws)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        // Draining the main looper runs the validation toasts and any posted work before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSeededTeacherReachesHomeAndIsRemembered() {
        logIn("teacher01", "Abc12345");
        // The peek call leaves the intent in place, so the next line can take it with
        // getNextStartedActivity.
        StandIn.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1001", SharedPrefrenceUtil.getUserID(context));
        assertEquals("张明", SharedPrefrenceUtil.getUserName(context));
        assertEquals("1", SharedPrefrenceUtil.getSchoolID(context));
        assertEquals("1", SharedPrefrenceUtil.getUserType(context));
        // The role and the role list are saved separately: role 3 is one of the six values in the
        // list.
        assertEquals(3, SharedPrefrenceUtil.getRole(context));
        assertEquals(Arrays.asList(1, 3, 4, 5, 6, 7), SharedPrefrenceUtil.getRoles(context));
        // The login password is saved as well, and later checks can compare it with the server's.
        assertEquals("Abc12345", SharedPrefrenceUtil.getPassword(context));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowTheirMessages() {
        // The account is checked before the password, so two empty fields report only the missing
        // account.
        logIn("", "");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn("teacher01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn("teacher01", "Wrong0000");
        // Only the wrong-password check needs the server, so only this toast has to be awaited.
        StandIn.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The failed login saved nothing, and the user id stays empty.
        assertEquals("", SharedPrefrenceUtil.getUserID(context));
    }

    @Test
    public void aWeakPasswordMustBeSetAnewFirst() {
        // The password 123456 is all digits, the kind that CommonUtilTest shows isNumOrIsChar
        // treating as weak.
        logIn("teacher03", "123456");
        StandIn.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ModifyPassWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("设置密码", next.getStringExtra("startType"));
        // The account travels under the extra key accunt.
        assertEquals("teacher03", next.getStringExtra("accunt"));
        // No identity has been saved at this point.
        assertEquals("", SharedPrefrenceUtil.getUserID(context));
    }
}
