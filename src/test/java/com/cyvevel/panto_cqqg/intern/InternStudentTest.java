package com.cyvevel.panto_cqqg.intern;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.StandIn;
import com.cyvevel.panto_cqqg.activity.MyPracticeScoreActivity;
import com.cyvevel.panto_cqqg.activity.PunchAnnalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static com.cyvevel.panto_cqqg.intern.Screens.open;
import static com.cyvevel.panto_cqqg.intern.Screens.signIn;
import static com.cyvevel.panto_cqqg.intern.Screens.text;
import static com.cyvevel.panto_cqqg.intern.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The intern's side: clock in, calendar, application, my internship, summary, grade (INTERN-1..6). */
@RunWith(RobolectricTestRunner.class)
public class InternStudentTest {

    /** INTERN-2: a day with a clock-in, tapped on the calendar, shows that clock-in's card. */
    @Test
    public void calendarShowsTheClockInOfTheTappedDay() {
        signIn("2001");
        LocalDate day = LocalDate.now().getDayOfMonth() > 1 ? LocalDate.now().withDayOfMonth(1) : LocalDate.now();
        JsonObject clockIn = new JsonObject();
        clockIn.addProperty("StudentID", "2001");
        clockIn.addProperty("EnterpriseID", "E1");
        clockIn.addProperty("Time", day + " 08:30:00");
        Screens.store().table("internClockIns").add(clockIn);

        PunchAnnalActivity a = open(PunchAnnalActivity.class);
        StandIn.until(() -> a.findViewById(R.id.cv_card).getVisibility() == View.VISIBLE);
        dayOf(a.findViewById(R.id.cv_date), day.getDayOfMonth()).performClick();
        until(a, R.id.tv_location, "示例精密机械有限公司");
        assertEquals("李华", text(a, R.id.tv_name));
        assertEquals(day + " 08:30:00", text(a, R.id.tv_time));
        assertEquals(View.GONE, a.findViewById(R.id.rl_no_record).getVisibility());
    }

    /** INTERN-6: the grade screen shows clock-ins, report averages and the assessed score. */
    @Test
    public void myGradeShowsTheAssessedScore() {
        signIn("2002");
        MyPracticeScoreActivity a = open(MyPracticeScoreActivity.class);
        until(a, R.id.tv_practice__num_text, "90.00");
        assertEquals("1", text(a, R.id.tv_sign_in_num));
        assertEquals("90.00", text(a, R.id.tv_weekly__num_text));
    }

    /** The calendar's day cell of this month with the given number. */
    private static View dayOf(View view, int day) {
        if (view instanceof CheckedTextView && view.isShown() && view.isEnabled()
                && String.valueOf(day).equals(((CheckedTextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayOf(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
