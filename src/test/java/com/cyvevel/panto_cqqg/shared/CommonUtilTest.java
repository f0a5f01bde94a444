/*
 * Pins down CommonUtil's static helpers through fixed examples: emptiness checks, the
 * weak-password rule, push-alias validity, the double-tap guards and month date strings. Where a
 * helper has an opposite, both are asserted on the same input, so a change to either side shows
 * up.
 */
package com.cyvevel.panto_cqqg.shared;

import com.cyvevel.panto_cqqg.utils.CommonUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks of CommonUtil that screens branch on. */
public class CommonUtilTest {

    @Test
    public void emptinessOfTextsListsMapsAndObjects() {
        // A zero-length array counts as empty, just like an empty string, list or map.
        for (Object empty : new Object[]{null, "", new ArrayList<>(), new HashMap<>(), new String[0]}) {
            assertTrue(String.valueOf(empty), CommonUtil.isNullOrEmpty(empty));
            assertFalse(String.valueOf(empty), CommonUtil.isNotEmpty(empty));
        }
        // A single space, a plain Object and the number 0 are all non-empty, so emptiness depends
        // on size or length, not on content or value.
        for (Object full : new Object[]{"a", " ", Collections.singletonList(1), new Object(), 0}) {
            assertFalse(String.valueOf(full), CommonUtil.isNullOrEmpty(full));
            assertTrue(String.valueOf(full), CommonUtil.isNotEmpty(full));
        }
    }

    @Test
    public void aPasswordOfOnlyDigitsOrOnlyLettersIsWeak() {
        // Mixed case still counts as weak when every character is a letter.
        for (String weak : Arrays.asList("123456", "abcdefg", "ABCdef")) {
            assertTrue(weak, CommonUtil.isNumOrIsChar(weak));
        }
        // Letters plus a digit, and letters or digits plus an underscore or symbol, all pass.
        for (String strong : Arrays.asList("Abc12345", "abc_123", "12345!")) {
            assertFalse(strong, CommonUtil.isNumOrIsChar(strong));
        }
    }

    @Test
    public void theUserIdBecomesAValidPushAlias() {
        assertTrue(CommonUtil.isValidTagAndAlias(CommonUtil.aliasToUserId("1001")));
        assertEquals("1001", CommonUtil.aliasToUserId("1001"));
        // An id containing a dash and a space still yields a valid alias, so aliasToUserId must
        // reshape such input; a raw dash is rejected below.
        assertTrue(CommonUtil.isValidTagAndAlias(CommonUtil.aliasToUserId("3f2a-77c1 9")));
        assertFalse(CommonUtil.isValidTagAndAlias(""));
        assertFalse(CommonUtil.isValidTagAndAlias("a-b"));
    }

    @Test
    public void aSecondTapRightAfterTheFirstIsHeldBack() throws InterruptedException {
        // The guards compare each call with the previous one, so waiting 600 ms first keeps an
        // earlier call from counting as a repeat.
        Thread.sleep(600);
        assertFalse(CommonUtil.isFastDoubleClick());
        assertTrue(CommonUtil.isFastDoubleClick());
        // oneClick has the opposite sense, returning true when a tap may go through; it passes
        // right after isFastDoubleClick reported a repeat, so it keeps its own timing.
        assertTrue(CommonUtil.oneClick());
        assertFalse(CommonUtil.oneClick());
        Thread.sleep(600);
        assertFalse(CommonUtil.isFastDoubleClick());
        assertTrue(CommonUtil.oneClick());
    }

    @Test
    public void aMonthFilterCoversTheWholeMonth() {
        // February 2024 ends on the 29th, so the last-day helper must handle leap years; the
        // December case covers the year-end edge.
        assertEquals("2024-02-01", CommonUtil.getFirstDayOfMonth(2024, 2));
        assertEquals("2024-02-29", CommonUtil.getLastDayOfMonth(2024, 2));
        assertEquals("2023-12-31", CommonUtil.getLastDayOfMonth(2023, 12));
        // A round trip through string2Date and date2String with the yyyy-MM-dd pattern returns the
        // input unchanged.
        assertEquals("2024-03-08", CommonUtil.date2String(CommonUtil.string2Date("2024-03-08", "yyyy-MM-dd")));
        assertEquals("2024-03", CommonUtil.getYearAndMonth(CommonUtil.string2Date("2024-03-08", "yyyy-MM-dd")));
    }
}
