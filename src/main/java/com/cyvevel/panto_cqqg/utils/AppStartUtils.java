/*
 * Routes taps on home-screen items and on second-level menu actions to the matching screens.
 * startApp first posts a visit-log request with the item's name, the stored user name and the
 * device number. It then branches on the item type: type 1 resolves an activity class by name from
 * the item number, and type 2 opens a web page. startSecondActivity maps each action number to a
 * concrete activity class and adds the extras that screen reads, or builds a web URL for the chart
 * and report pages. Web URLs are templates whose placeholders urlStitching fills from values
 * stored in SharedPrefrenceUtil, and startH5Activity then shows them in NewsActivity.
 */
package com.cyvevel.panto_cqqg.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cyvevel.panto_cqqg.activity.ApplyForPracticeActivity;
import com.cyvevel.panto_cqqg.activity.BedTimeActivity;
import com.cyvevel.panto_cqqg.activity.ClassAppraisingActivity;
import com.cyvevel.panto_cqqg.activity.ClassCheckActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaliationActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationRecordActivity;
import com.cyvevel.panto_cqqg.activity.ClassEvaluationedRecordActivity;
import com.cyvevel.panto_cqqg.activity.ClassExcellentActivity;
import com.cyvevel.panto_cqqg.activity.ClassSummaryActivity;
import com.cyvevel.panto_cqqg.activity.CleanCheckActivity;
import com.cyvevel.panto_cqqg.activity.CurriculumActivity;
import com.cyvevel.panto_cqqg.activity.EarlyStudyActivity;
import com.cyvevel.panto_cqqg.activity.HeadTeacherMorningCheckActivity;
import com.cyvevel.panto_cqqg.activity.HeadTeacherRegisterActivity;
import com.cyvevel.panto_cqqg.activity.MorningCheckListActivity;
import com.cyvevel.panto_cqqg.activity.MyParadeRecordActivity;
import com.cyvevel.panto_cqqg.activity.MyPracticeActivity;
import com.cyvevel.panto_cqqg.activity.MyPracticeScoreActivity;
import com.cyvevel.panto_cqqg.activity.MyPracticeStudentActivity;
import com.cyvevel.panto_cqqg.activity.NewApplicationStudentActivity;
import com.cyvevel.panto_cqqg.activity.NewApplicationTeacherActivity;
import com.cyvevel.panto_cqqg.activity.NewsActivity;
import com.cyvevel.panto_cqqg.activity.ParadeRegisterActivity;
import com.cyvevel.panto_cqqg.activity.PatrolRegisterActivity;
import com.cyvevel.panto_cqqg.activity.PracticeAssessActivity;
import com.cyvevel.panto_cqqg.activity.PracticeEmploymentActivity;
import com.cyvevel.panto_cqqg.activity.PracticeScoreActivity;
import com.cyvevel.panto_cqqg.activity.PracticeSummaryActivity;
import com.cyvevel.panto_cqqg.activity.PunchRecordActivity;
import com.cyvevel.panto_cqqg.activity.ScoreAnalysisActivity;
import com.cyvevel.panto_cqqg.activity.StudentAppraisingActivity;
import com.cyvevel.panto_cqqg.activity.StudentExcellentActivity;
import com.cyvevel.panto_cqqg.activity.StudentMoralEducationActivity;
import com.cyvevel.panto_cqqg.activity.StudentPunishActivity;
import com.cyvevel.panto_cqqg.activity.TeacherPracticeEvaluationActivity;
import com.cyvevel.panto_cqqg.activity.VisitsRecordActivity;
import com.cyvevel.panto_cqqg.activity.WasPatrolledActivity;
import com.cyvevel.panto_cqqg.activity.WeeklyActivity;
import com.cyvevel.panto_cqqg.activity.WeeklyReviewActivity;
import com.cyvevel.panto_cqqg.bean.ActionsBean;
import com.cyvevel.panto_cqqg.bean.HomeAppResult;
import com.cyvevel.panto_cqqg.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cqqg.internet.PantoInternetUtils;

import java.util.HashMap;

/**
 * Holds only static methods and no fields, so every call works from the given context and the
 * values read from SharedPrefrenceUtil.
 */
public class AppStartUtils {
    /**
     * 进入下一页功能页
     *
     * @param context 上下文
     */
    public static void startApp(@NonNull Context context, @NonNull HomeAppResult appItem) {
        // @NonNull is only a lint hint and is not enforced at runtime. A null item therefore
        // returns here without logging the visit or navigating.
        if (appItem != null) {
            //统计功能访问日志
            HashMap<String, String> map = new HashMap<>();//新建map
            // The key named url holds the item's display name, not its address. The server
            // receives it together with the user name and the device number.
            map.put("url", appItem.getName());//应用名
            map.put("user", SharedPrefrenceUtil.getUserName(context));//用户名
            map.put("userImsi", SystemTool.getIMEI(context));//设备编号
            // The log request is posted before any navigation. It therefore goes out for every
            // tapped item, including items that end at the "not yet developed" toast and items of
            // an unknown type.
            PantoInternetUtils.postRequest(context, "http://203.0.113.10:8201/api/v1/user/VisitLog", map);
            // Type 1 items open native screens and type 2 items open web pages. Any other type
            // only logs the visit.
            if (1 == appItem.getType()) {
                // Many numbers lead to the same UserTypeActivity, and that screen can tell them
                // apart only by the appNum extra. For example, 33 and 38 both open it, with appNum
                // 33 and 38 respectively.
                switch (appItem.getNumber()) {//根据不同的功能Number跳至不同的app
                    case 33://班主任管理
                        // Target classes are given as string names and resolved at runtime. A
                        // misspelled name compiles but fails later in startActivity.
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 38://班主任管理
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 30://班主任管理
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 31://班主任管理
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 36:
                        //成长综合信息
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.ComprehensiveStudentActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 35:
                        //学生
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 40:
                        //晨检报告
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.MorningCheckReportActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 32:
                        //安全
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UnlockGesturePasswordActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 34:
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 37:
                        //老师
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 41:
                        //学生工作管理
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    case 44:
                        //师生实习
                        AppStartUtils.startActivity(context, "com.cyvevel.panto_cqqg.activity.UserTypeActivity", appItem.getNumber(), appItem.getName());
                        break;
                    default:
                        // Any number not listed shows the "not yet developed" toast. The visit has
                        // already been logged by then.
                        Toast.makeText(context, "该功能还未开发", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else if (2 == appItem.getType()) {
                // The item's own URL template gets its Token, SchoolID, UserID and Role
                // placeholders filled before the page opens.
                startH5Activity(context, urlStitching(context, appItem.getUrl()));
            }
        }
    }

    /**
     * Every item routed by startApp passes through here, and the target receives the item number
     * as appNum and the item name as title.
     */
    private static void startActivity(Context context, String toActivity, int appNum, String title) {
        Class<?> mClass = null;
        try {
            // A ClassNotFoundException is only printed, so a wrong name leaves the user on the
            // current screen with no message.
            mClass = Class.forName(toActivity);
            Intent i = new Intent(context, mClass);
            i.putExtra("appNum", appNum);
            i.putExtra("title", title);
            context.startActivity(i);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    //继续进入下一页功能选择页
    public static void startSecondActivity(Context context, ActionsBean actionsBean) {
        // The first two digits of each action number match the parent item numbers used in
        // startApp, for example 30xx, 33xx, 37xx and 41xx. Numbers that are not listed fall to the
        // "no permission to view" toast.
        switch (actionsBean.getActionNumber()) {
            case 3001:
                // Actions 3001 and 3010 open the same registration screen and pass the action's
                // own name as title. Action 3805 opens it with a fixed title instead.
                Intent intent = new Intent(context, HeadTeacherRegisterActivity.class);
                intent.putExtra("title", actionsBean.getName());
                context.startActivity(intent);
                break;
            case 3002:
                Intent intent1 = new Intent(context, StudentAppraisingActivity.class);
                context.startActivity(intent1);
                break;
            case 3003:
                Intent intent2 = new Intent(context, StudentPunishActivity.class);
                context.startActivity(intent2);
                break;
            case 3004:
                Intent intent3 = new Intent(context, ClassCheckActivity.class);
                context.startActivity(intent3);
                break;
            case 3005:
                Intent intent4 = new Intent(context, ClassAppraisingActivity.class);
                context.startActivity(intent4);
                break;
            case 3006:
                Intent intent5 = new Intent(context, ClassSummaryActivity.class);
                // Actions 3006 and 3007 share ClassSummaryActivity and differ only in this String
                // type extra, which holds the Chinese summary label.
                intent5.putExtra("type", "学生情况汇总");
                context.startActivity(intent5);
                break;
            case 3007:
                Intent intent6 = new Intent(context, ClassSummaryActivity.class);
                intent6.putExtra("type", "班级情况汇总");
                context.startActivity(intent6);
                break;
            case 3008:
                Intent intent7 = new Intent(context, StudentExcellentActivity.class);
                context.startActivity(intent7);
                break;
            case 3009:
                Intent intent8 = new Intent(context, ClassExcellentActivity.class);
                context.startActivity(intent8);
                break;
            case 3010:
                Intent intent9 = new Intent(context, HeadTeacherRegisterActivity.class);
                intent9.putExtra("title", actionsBean.getName());
                context.startActivity(intent9);
                break;
            case 3011:
                Intent intent10 = new Intent(context, StudentMoralEducationActivity.class);
                context.startActivity(intent10);
                break;
            case 3101:
                Intent intent12 = new Intent(context, NewApplicationTeacherActivity.class);
                // The condition bean is passed under the key semester with its type set to "1".
                // Intent.putExtra accepts it only as a Serializable or Parcelable value.
                ScoreInquireConditionBean bean = new ScoreInquireConditionBean();
                bean.setType("1");
                intent12.putExtra("semester", bean);
                context.startActivity(intent12);
                break;
            case 3102:
                Intent intent13= new Intent(context, ScoreAnalysisActivity.class);
                // The type extra here is the String "2". EarlyStudyActivity and others receive an
                // int type, so each screen must read the extra with the getter that matches what
                // is put here.
                intent13.putExtra("type","2");
                context.startActivity(intent13);
                break;
            case 3103:
                Intent intent14 = new Intent(context, NewApplicationStudentActivity.class);
                context.startActivity(intent14);
                break;
            case 3301:
                Intent intent15 = new Intent(context, ParadeRegisterActivity.class);
                context.startActivity(intent15);
                break;
            case 3302:
                Intent intent16 = new Intent(context, MyParadeRecordActivity.class);
                context.startActivity(intent16);
                break;
            case 3303:
                Intent intent17 = new Intent(context, WasPatrolledActivity.class);
                context.startActivity(intent17);
                break;
            case 3401:
                Intent intent18 = new Intent(context, ClassEvaliationActivity.class);
                context.startActivity(intent18);
                break;
            case 3402:
                Intent intent19 = new Intent(context, ClassEvaluationRecordActivity.class);
                context.startActivity(intent19);
                break;
            case 3403:
                Intent intent20 = new Intent(context, ClassEvaluationedRecordActivity.class);
                context.startActivity(intent20);
                break;
            case 3501://晨读
                Intent intent21 = new Intent(context, EarlyStudyActivity.class);
                // Actions 3501 and 3802 both send type 1 to EarlyStudyActivity, and 3502 and 3803
                // both send type 2. Actions 3503 and 3804 both send type 3 to BedTimeActivity.
                intent21.putExtra("type", 1);
                context.startActivity(intent21);
                break;
            case 3502://早读
                Intent intent22 = new Intent(context, EarlyStudyActivity.class);
                intent22.putExtra("type", 2);
                context.startActivity(intent22);
                break;
            case 3503://查寝
                Intent intent23 = new Intent(context, BedTimeActivity.class);
                intent23.putExtra("type", 3);
                context.startActivity(intent23);
                break;
            case 3701://招就业
                Intent intent24 = new Intent(context, PracticeEmploymentActivity.class);
                context.startActivity(intent24);
                break;
            case 3702://签到记录
                Intent intent25 = new Intent(context, PunchRecordActivity.class);
                context.startActivity(intent25);
                break;
            case 3703:
                //实习报告
                String url = "http://203.0.113.10:8201/webapp/#/intership/intershipReport/{UserID}/{Role}/0";
                startH5Activity(context, urlStitching(context, url));
                break;
            case 3704://申请实习
                Intent intent26 = new Intent(context, ApplyForPracticeActivity.class);
                context.startActivity(intent26);
                break;
            case 3705://周记录
                Intent intent27 = new Intent(context, WeeklyActivity.class);
                // WeeklyActivity is driven by two int extras. UserType is 1 for 3705 and 3706 and
                // 2 for 3718 and 3719. ReportType is 1 for the weekly record and 2 for the
                // summary.
                intent27.putExtra("UserType", 1);
                intent27.putExtra("ReportType", 1);
                context.startActivity(intent27);
                break;
            case 3706://周小结
                Intent intent28 = new Intent(context, WeeklyActivity.class);
                intent28.putExtra("UserType", 1);
                intent28.putExtra("ReportType", 2);
                context.startActivity(intent28);
                break;
            case 3707://实习小结
                Intent intent29 = new Intent(context, PracticeSummaryActivity.class);
                context.startActivity(intent29);
                break;
            case 3708://我的实习
                Intent intent30 = new Intent(context, MyPracticeActivity.class);
                context.startActivity(intent30);
                break;
            case 3709://我的成绩
                Intent intent31 = new Intent(context, MyPracticeScoreActivity.class);
                context.startActivity(intent31);
                break;
            case 3710://我的学生
                Intent intent32 = new Intent(context, MyPracticeStudentActivity.class);
                context.startActivity(intent32);
                break;
            case 3711://周报批阅
                Intent intent33 = new Intent(context, WeeklyReviewActivity.class);
                // Actions 3711 and 3717 share WeeklyReviewActivity and differ only in ReportType,
                // which is 1 or 2.
                intent33.putExtra("ReportType", 1);
                context.startActivity(intent33);
                break;
            case 3712://家访记录
                Intent intent34 = new Intent(context, VisitsRecordActivity.class);
                context.startActivity(intent34);
                break;
            case 3713://评价审核
                Intent intent35 = new Intent(context, TeacherPracticeEvaluationActivity.class);
                // This key is Type with a capital T and holds a String, unlike the lowercase int
                // type extras elsewhere. Lookups are case-sensitive, so the receiving screen must
                // use the same key.
                intent35.putExtra("Type", "1");
                context.startActivity(intent35);
                break;
            case 3714://成绩管理
                Intent intent36 = new Intent(context, PracticeScoreActivity.class);
                context.startActivity(intent36);
                break;
            case 3716://实习评估
                Intent intent37 = new Intent(context, PracticeAssessActivity.class);
                intent37.putExtra("Type", "2");
                context.startActivity(intent37);
                break;
            case 3717://周小结
                Intent intent38 = new Intent(context, WeeklyReviewActivity.class);
                intent38.putExtra("ReportType", 2);
                context.startActivity(intent38);
                break;
            case 3718://实习周记
                Intent intent39 = new Intent(context, WeeklyActivity.class);
                intent39.putExtra("UserType", 2);
                intent39.putExtra("ReportType", 1);
                context.startActivity(intent39);
                break;
            case 3719://实习小结
                Intent intent40 = new Intent(context, WeeklyActivity.class);
                intent40.putExtra("UserType", 2);
                intent40.putExtra("ReportType", 2);
                context.startActivity(intent40);
                break;
            case 3801:
                Intent intent41 = new Intent(context, CurriculumActivity.class);
                context.startActivity(intent41);
                break;
            case 3802://晨读
                Intent intent42 = new Intent(context, EarlyStudyActivity.class);
                intent42.putExtra("type", 1);
                context.startActivity(intent42);
                break;
            case 3803://早读
                Intent intent43 = new Intent(context, EarlyStudyActivity.class);
                intent43.putExtra("type", 2);
                context.startActivity(intent43);
                break;
            case 3804://查寝
                Intent intent44 = new Intent(context, BedTimeActivity.class);
                intent44.putExtra("type", 3);
                context.startActivity(intent44);
                break;
            case 3805://班主任登记
                Intent intent45 = new Intent(context, HeadTeacherRegisterActivity.class);
                intent45.putExtra("title", "班主任登记");
                context.startActivity(intent45);
                break;
            case 4101://危险动作登记
                // Action numbers 4101, 4102, 4104 and 4105 open HeadTeacherMorningCheckActivity
                // with types 1, 2, 4 and 5. Type 3 (action 4103) goes to MorningCheckListActivity
                // instead.
                Intent intent46 = new Intent(context, HeadTeacherMorningCheckActivity.class);
                intent46.putExtra("type", 1);
                context.startActivity(intent46);
                break;
            case 4102://学生请假
                Intent intent47 = new Intent(context, HeadTeacherMorningCheckActivity.class);
                intent47.putExtra("type", 2);
                context.startActivity(intent47);
                break;
            case 4103://登记查看
                Intent intent48 = new Intent(context, MorningCheckListActivity.class);
                intent48.putExtra("type", 3);
                context.startActivity(intent48);
                break;
            case 4104://增项
                Intent intent49 = new Intent(context, HeadTeacherMorningCheckActivity.class);
                intent49.putExtra("type", 4);
                context.startActivity(intent49);
                break;
            case 4105://扣分登记
                Intent intent50 = new Intent(context, HeadTeacherMorningCheckActivity.class);
                intent50.putExtra("type", 5);
                context.startActivity(intent50);
                break;
            case 4106://班级日柱形图
                // Actions 4106 to 4109 use the same chart template and differ only in the value
                // placed in {type}. For example, 4108 fills "3", so the URL ends with the stored
                // token, school ID and user ID followed by /3.
                String urlMorningChart = "http://203.0.113.10:8201/webapp/#/morningCheck/morningCheckChart/{Token}/{SchoolID}/{UserID}/{type}";
                urlMorningChart = urlStitching(context, urlMorningChart, "1");
                startH5Activity(context, urlMorningChart);
                break;
            case 4107://班级折线图
                String urlMorningChart1 = "http://203.0.113.10:8201/webapp/#/morningCheck/morningCheckChart/{Token}/{SchoolID}/{UserID}/{type}";
                urlMorningChart1 = urlStitching(context, urlMorningChart1, "2");
                startH5Activity(context, urlMorningChart1);
                break;
            case 4108://年级
                String urlMorningChart2 = "http://203.0.113.10:8201/webapp/#/morningCheck/morningCheckChart/{Token}/{SchoolID}/{UserID}/{type}";
                urlMorningChart2 = urlStitching(context, urlMorningChart2, "3");
                startH5Activity(context, urlMorningChart2);
                break;
            case 4109://全校
                String urlMorningChart3 = "http://203.0.113.10:8201/webapp/#/morningCheck/morningCheckChart/{Token}/{SchoolID}/{UserID}/{type}";
                urlMorningChart3 = urlStitching(context, urlMorningChart3, "4");
                startH5Activity(context, urlMorningChart3);
                break;
            case 4401://卫生打扫登记
                Intent intent51 = new Intent(context, CleanCheckActivity.class);
                // CleanCheckActivity gets type 1 for cleaning registration (4401) and type 2 for
                // viewing records (4403).
                intent51.putExtra("type", 1);
                context.startActivity(intent51);
                break;
            case 4402://卫生扣分登记
                break;
            case 4403://卫生登记查看
                Intent intent53 = new Intent(context, CleanCheckActivity.class);
                intent53.putExtra("type", 2);
                context.startActivity(intent53);
                break;
            case 4404://实习巡查登记
                Intent intent54 = new Intent(context, PatrolRegisterActivity.class);
                context.startActivity(intent54);
                break;
            default:
                // This toast also appears for any new action number added on the server until a
                // case is added here.
                Toast.makeText(context, "无查看权限", Toast.LENGTH_SHORT).show();
                break;
        }


    }

    /**
     * The URL is passed unchanged as the url extra, so any placeholder left unfilled reaches the
     * page as literal braces.
     */
    public static void startH5Activity(Context context, String url) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Fills the Token, SchoolID, UserID and Role placeholders of a template. Each stored value
     * must be non-null, because String.replace throws NullPointerException on a null replacement.
     */
    public static String urlStitching(Context context, String url) {
        String token = SharedPrefrenceUtil.getToken(context);
        String SchoolID = SharedPrefrenceUtil.getSchoolID(context);
        String UserID = SharedPrefrenceUtil.getUserID(context);
        // Concatenating with "" turns whatever getRole returns into text. A role of 2 becomes "2",
        // and a null becomes "null".
        String Role = SharedPrefrenceUtil.getRole(context) + "";
        // String.replace matches literally and replaces every occurrence. A placeholder that is
        // absent from the template leaves the URL unchanged, so one method serves templates with
        // any subset of the placeholders.
        url = url.replace("{Token}", token);
        url = url.replace("{SchoolID}", SchoolID);
        url = url.replace("{UserID}", UserID);
        url = url.replace("{Role}", Role);
        return url;
    }

    /**
     * Works like the two-argument form and also fills {type} with the given value. The lowercase
     * {type} match is case-sensitive, so it never touches {Token}. For example,
     * ".../{Token}/{SchoolID}/{UserID}/{type}" with type "2" becomes ".../token/school/user/2".
     */
    public static String urlStitching(Context context, String url, String type) {
        String token = SharedPrefrenceUtil.getToken(context);
        String SchoolID = SharedPrefrenceUtil.getSchoolID(context);
        String UserID = SharedPrefrenceUtil.getUserID(context);
        String Role = SharedPrefrenceUtil.getRole(context) + "";
        url = url.replace("{Token}", token);
        url = url.replace("{SchoolID}", SchoolID);
        url = url.replace("{UserID}", UserID);
        url = url.replace("{Role}", Role);
        // {type} is replaced last. The stored values are substituted before it, so any {type} text
        // inside them would also be replaced.
        url = url.replace("{type}", type);
        return url;
    }
}
