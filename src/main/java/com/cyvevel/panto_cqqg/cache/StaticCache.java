/*
 * Holds process-wide mutable state as public static fields: screen metrics, contact lists for
 * teachers, students and public entries, weather and home app lists, score report rows, semester
 * lists and score totals. Any code can read or replace these fields at any time, with no locking,
 * so a value is whatever the last writer stored. The lists start empty, the int and float fields
 * start at zero, and currentSemester and map stay null until something assigns them.
 */
package com.cyvevel.panto_cqqg.cache;

import com.cyvevel.panto_cqqg.bean.ApplicationCourseScore;
import com.cyvevel.panto_cqqg.bean.ApplicationSemester;
import com.cyvevel.panto_cqqg.bean.ApplicationWeather;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;
import com.cyvevel.panto_cqqg.bean.PublicContact;
import com.cyvevel.panto_cqqg.bean.TeacherContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 静态缓存
 */
public class StaticCache {

    public static int ScreenWidth = 0;// 屏幕宽度

    public static int ScreenHeight = 0;// 屏幕高度

    public static float Density = 0;// 屏幕密度

    public static int StatusBarHeight = 0;// 状态栏高度

    public static List<TeacherContact> teacherSortByDepartment = new ArrayList<>();

    public static List<TeacherContact> studentSortByDepartment = new ArrayList<>();

    public static List<PublicContact> publicSortByDepartment = new ArrayList<>();

    public static List<ApplicationWeather> applicationWeather = new ArrayList<>();

    public static List<HomeAppResult> HomeAppResult = new ArrayList<>();

    public static List<HomeAppResult> pagerOneInfo = new ArrayList<>();

    public static List<HomeAppResult> pagerTwoInfo = new ArrayList<>();

    public static List<ApplicationCourseScore> appScoreReport = new ArrayList<>();

    public static List<ApplicationSemester> Semester = new ArrayList<>();//学期

    public static List<ApplicationSemester> MakeUpSemester = new ArrayList<>();//补考学期

    public static String currentSemester;//当前学期名称

    public static Map map;

    public static float SumScore;

    public static float AvgScore;

}
