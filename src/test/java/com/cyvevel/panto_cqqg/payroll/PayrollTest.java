/*
 * Exercises the gesture lock that guards the payslip and the screens that set, change or reset the
 * pattern. draw() turns dot numbers into touch events at the centres of the LockPatternView's 3x3
 * grid, so the view's own hit testing decides which dots count. Each test opens the lock with
 * unlock(), follows the screens it starts with next(), and checks labels, toasts, started intents
 * and the gesturePasswords table of the server store. Teacher 1001's stored pattern is expected to
 * open with 1, 3, 6, 9.
 */
package com.cyvevel.panto_cqqg.payroll;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvevel.panto_cqqg.Identity;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.HomeActivity;
import com.cyvevel.panto_cqqg.activity.ModifyGesturePassWord;
import com.cyvevel.panto_cqqg.activity.ModifyGesturePassWordOneActivity;
import com.cyvevel.panto_cqqg.activity.ModifyGesturePassWordTwoActivity;
import com.cyvevel.panto_cqqg.activity.PayrollActivity;
import com.cyvevel.panto_cqqg.activity.ResetPassWord;
import com.cyvevel.panto_cqqg.activity.UnlockGesturePasswordActivity;
import com.cyvevel.panto_cqqg.view.LockPatternView;
import com.cyvevel.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.YearMonth;

import static com.cyvevel.panto_cqqg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unlocking and viewing the payslip; setting, changing or resetting the gesture password. */
@RunWith(RobolectricTestRunner.class)
public class PayrollTest {

    /**
     * Kept for its store, which holds the gesture pattern checked and deleted below.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        Identity.teacher(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs after every test, including one whose assertions failed.
        closeAll();
    }

    /** The lock screen as AppStartUtils starts app 32. */
    private static UnlockGesturePasswordActivity unlock() {
        // Extras as for app 32; the title extra is the one the lock screen is started with for the
        // payslip.
        return open(UnlockGesturePasswordActivity.class, new Intent().putExtra("appNum", "32").putExtra("title", "薪资"));
    }

    /** Draws over the dots 1-9 (row by row) as a finger would. */
    private static void draw(LockPatternView view, int... dots) {
        // The view must be laid out, or every point would fall on the padding and no dot would be
        // hit.
        assertTrue(view.getWidth() > 0);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // Dots are numbered 1-9 row by row. Dot 8 gives row (8-1)/3 = 2 and column 7%3 = 1, so
            // it lies in the bottom row, middle column.
            int row = (dots[i] - 1) / 3;
            int column = (dots[i] - 1) % 3;
            // Centre of the column's third of the inner width: with 300 px between the paddings,
            // column 1 gives 300 * 1.5 / 3 = 150 px past the left padding.
            float x = view.getPaddingLeft() + (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) * (column + 0.5f) / 3;
            float y = view.getPaddingTop() + (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) * (row + 0.5f) / 3;
            // One gesture: the first point is a down and the rest are moves 50 ms apart, all
            // sharing the down time.
            MotionEvent e = MotionEvent.obtain(down, down + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(e);
            if (i == dots.length - 1) {
                // The up lifts at the last point 10 ms after the last move, which ends the pattern
                // and lets the view report it.
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static String title(YearMonth month) {
        // Pads the month to two digits, so month 3 shows as 03, as the payslip title does.
        return String.format("%d年%02d月", month.getYear(), month.getMonthValue());
    }

    @Test
    public void unlocksAndViewsPayslipByMonth() {
        UnlockGesturePasswordActivity lock = unlock();
        LockPatternView view = lock.findViewById(R.id.gesturepwd_unlock_lockview);
        // 1, 2, 3, 5 is a wrong pattern, so the lock stays open and shows the error.
        draw(view, 1, 2, 3, 5);
        StandIn.until(() -> "密码输入错误".equals(text(lock, R.id.gesturepwd_unlock_text)));
        draw(view, 1, 3, 6, 9);
        StandIn.until(lock::isFinishing);
        PayrollActivity pay = next(lock, PayrollActivity.class);

        ListView list = pay.findViewById(R.id.listview);
        assertEquals(title(YearMonth.now()), text(pay, R.id.tvTitle));
        // The net line follows from the others: 4200.00 + 600.00 + 1350.50 - 520.00 = 5630.50.
        assertEquals("[基本工资 4200.00, 班主任津贴 600.00, 绩效工资 1350.50, 社会保险 -520.00, 实发工资 5630.50]",
                rows(list, 5).toString());
        tap(pay, R.id.ivLeft);
        assertEquals(title(YearMonth.now().minusMonths(1)), text(pay, R.id.tvTitle));
        // The previous month is expected to have 4 lines, the net pay last.
        assertEquals("实发工资 4280.00", rows(list, 4).get(3));
        tap(pay, R.id.ivRight);
        rows(list, 5);
        tap(pay, R.id.ivRight);
        // Two taps right go past the current month to the next, which has no payslip, so a toast
        // appears and the list is empty.
        assertEquals(title(YearMonth.now().plusMonths(1)), text(pay, R.id.tvTitle));
        StandIn.until(() -> "当前月份无数据".equals(toast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Too short a pattern is refused; the fifth wrong pattern locks the view for 30 s. */
    @Test
    public void locksInputAfterFiveWrongPatterns() {
        UnlockGesturePasswordActivity lock = unlock();
        LockPatternView view = lock.findViewById(R.id.gesturepwd_unlock_lockview);
        // Three dots are refused before the pattern is checked, and this refusal does not count
        // toward the five.
        draw(view, 1, 2, 3);
        StandIn.until(() -> "至少连接四个点".equals(toast()));
        for (int i = 0; i < 5; i++) {
            ((TextView) lock.findViewById(R.id.gesturepwd_unlock_text)).setText("");
            draw(view, 7, 8, 9, 6);
            StandIn.until(() -> "密码输入错误".equals(text(lock, R.id.gesturepwd_unlock_text)));
        }
        // Two seconds of main-looper time pass so the countdown has shown; the view must then be
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(view.isEnabled());
        assertEquals("29 秒后重试", text(lock, R.id.gesturepwd_unlock_text));
        draw(view, 1, 3, 6, 9);
        StandIn.until(() -> true);
        // While the view is disabled, even the correct pattern must start nothing.
        assertNull(shadowOf(lock).getNextStartedActivity());

        // 31 more seconds take the clock past the 30-second lock, after which the view accepts
        // input and the correct pattern opens the payslip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(view.isEnabled());
        draw(view, 1, 3, 6, 9);
        StandIn.until(lock::isFinishing);
        assertEquals(PayrollActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** 修改: the login password first, then the new pattern twice; the old one no longer opens the payslip. */
    @Test
    public void changesPatternAfterLoginPassword() {
        UnlockGesturePasswordActivity lock = unlock();
        lock.findViewById(R.id.gesturepwd_unlock_modify).performClick();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        TextView prompt = popup.getContentView().findViewById(R.id.acount);
        popup.getContentView().findViewById(R.id.Next_Stept).performClick();
        // The empty password is refused at once, before any request, so no wait is needed.
        assertEquals("密码为空，请重新输入", prompt.getText().toString());
        ((EditText) popup.getContentView().findViewById(R.id.etSearch)).setText("wrong");
        popup.getContentView().findViewById(R.id.Next_Stept).performClick();
        // The wrong password needs the server's answer, hence the wait.
        StandIn.until(() -> "登录密码输入错误".equals(prompt.getText().toString()));
        ((EditText) popup.getContentView().findViewById(R.id.etSearch)).setText("Abc12345");
        popup.getContentView().findViewById(R.id.Next_Stept).performClick();
        StandIn.until(lock::isFinishing);

        ModifyGesturePassWordOneActivity one = next(lock, ModifyGesturePassWordOneActivity.class);
        // Three dots are refused and the first screen stays; four dots go on to the second screen.
        draw(one.findViewById(R.id.lockpatternview), 1, 5, 9);
        assertEquals("至少连接四个点", toast());
        draw(one.findViewById(R.id.lockpatternview), 7, 5, 3, 6);
        ModifyGesturePassWordTwoActivity two = next(one, ModifyGesturePassWordTwoActivity.class);
        draw(two.findViewById(R.id.lockpatternview), 7, 5, 3, 2);
        // The second drawing must repeat the first; 7, 5, 3, 2 differs and is refused.
        assertEquals("两次密码不一致,请重新输入", text(two, R.id.put_password));
        draw(two.findViewById(R.id.lockpatternview), 7, 5, 3, 6);
        StandIn.until(two::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // A matching pair saves the pattern as the dots' digits, 7536, and goes home.
        assertEquals("7536", server.store().first("gesturePasswords", "UserID", "1001").get("GesturePassword").getAsString());

        UnlockGesturePasswordActivity again = unlock();
        draw(again.findViewById(R.id.gesturepwd_unlock_lockview), 1, 3, 6, 9);
        // After the change, the old pattern is refused and the new one opens.
        StandIn.until(() -> "密码输入错误".equals(text(again, R.id.gesturepwd_unlock_text)));
        draw(again.findViewById(R.id.gesturepwd_unlock_lockview), 7, 5, 3, 6);
        StandIn.until(again::isFinishing);
    }

    /** The forgotten pattern is replaced; a teacher without one is sent to set one; ResetPassWord checks the login password. */
    @Test
    public void resetsForgottenPatternAndSetsFirstOne() {
        UnlockGesturePasswordActivity lock = unlock();
        lock.findViewById(R.id.gesturepwd_unlock_forget).performClick();
        ModifyGesturePassWord forgot = next(lock, ModifyGesturePassWord.class);
        draw(forgot.findViewById(R.id.lockpatternview), 3, 5, 7, 8);
        // The pattern drawn here is passed on as main_pd for the second screen to compare.
        assertEquals("3578", next(forgot, ModifyGesturePassWordTwoActivity.class).getIntent().getStringExtra("main_pd"));

        // With no stored pattern, the lock screen finishes itself and starts the first setup
        // screen.
        server.store().delete("gesturePasswords", "UserID", "1001");
        UnlockGesturePasswordActivity unset = unlock();
        StandIn.until(unset::isFinishing);
        ModifyGesturePassWordOneActivity one = next(unset, ModifyGesturePassWordOneActivity.class);
        draw(one.findViewById(R.id.lockpatternview), 1, 3, 6, 9);
        // The straight stroke from 1 to 3 passes over dot 2, so the view is expected to count it
        // and the pattern passed on is 12369.
        assertEquals("12369", next(one, ModifyGesturePassWordTwoActivity.class).getIntent().getStringExtra("main_pd"));

        ResetPassWord reset = open(ResetPassWord.class, null);
        type(reset, R.id.etSearch, "123456");
        tap(reset, R.id.teacher_score_query);
        // The wrong login password is shown in the count label and the screen stays open.
        StandIn.until(() -> "登录密码输入错误".equals(text(reset, R.id.count)));
        type(reset, R.id.etSearch, "Abc12345");
        tap(reset, R.id.teacher_score_query);
        StandIn.until(reset::isFinishing);
        // A correct login password finishes the reset screen and starts the first setup screen.
        next(reset, ModifyGesturePassWordOneActivity.class);
    }
}
