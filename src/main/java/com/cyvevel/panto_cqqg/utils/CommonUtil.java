package com.cyvevel.panto_cqqg.utils;

import android.content.Context;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description 通用工具类: 判空、日期格式、防重复点击、推送别名
 */
public class CommonUtil {

    /**
     * 两次点击之间的最短间隔(毫秒)
     */
    private static final long CLICK_INTERVAL = 500;
    private static long lastTouchTime;
    private static long lastClickTime;

    /**
     * 推送别名可用的字符: 字母、数字、汉字和 _!@#$&*+=.|
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * 判空: null, an empty text, collection, map or array is empty; any other object is not.
     */
    public static boolean isNullOrEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isNullOrEmpty(obj);
    }

    /**
     * 是否纯数字或纯字母: such a password is too weak.
     */
    public static boolean isNumOrIsChar(String str) {
        return str != null && (str.matches("[0-9]+") || str.matches("[a-zA-Z]+"));
    }

    /**
     * 手机号中间四位打码: 13800000001 -> 138****0001
     */
    public static String phoneMask(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 是否为合法的推送标签或别名
     */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && TAG_ALIAS.matcher(s).matches();
    }

    /**
     * 用户ID转推送别名: characters an alias cannot hold become "_".
     */
    public static String aliasToUserId(String userId) {
        if (userId == null) {
            return "";
        }
        return userId.trim().replaceAll("[^\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]", "_");
    }

    /**
     * 快速连续触摸: true when this touch comes within CLICK_INTERVAL of the last one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastTouchTime;
        lastTouchTime = now;
        return diff >= 0 && diff < CLICK_INTERVAL;
    }

    /**
     * 单次点击: true when the click may go ahead (not within CLICK_INTERVAL of the last accepted one).
     */
    public static synchronized boolean oneClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * 日期转字符串 yyyy-MM-dd
     */
    public static String date2String(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 字符串转日期, null when the text does not fit the pattern
     */
    public static Date string2Date(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前日期, in the given pattern (yyyy-MM-dd when null)
     */
    public static String getCurrentDateString(String pattern) {
        return format(new Date(), pattern == null ? "yyyy-MM-dd" : pattern);
    }

    /**
     * 年月 yyyy-MM
     */
    public static String getYearAndMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    public static String getYearAndMonth() {
        return getYearAndMonth(new Date());
    }

    /**
     * 今天的月日, e.g. 03月08日
     */
    public static String getMonthAndDay() {
        return format(new Date(), "MM月dd日");
    }

    /**
     * 某月第一天 yyyy-MM-dd (month from 1)
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return date2String(calendar.getTime());
    }

    /**
     * 某月最后一天 yyyy-MM-dd (month from 1)
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return date2String(calendar.getTime());
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
