/*
 * Groups app-wide constants: the download folder under external storage, a dialog height factor,
 * numeric role codes and the course-card backgrounds. SD_PATH is read once when the class
 * initialises, and WEB_DOWN_PATH equals SD_PATH followed by DOWN_PATH.
 */
package com.cyvevel.panto_cqqg.constant;

import android.os.Environment;

import com.cyvevel.panto_cqqg.R;

/**
 * 常量
 */
public class Constant {
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();//SD卡路径
    public static final String DOWN_PATH = "/Panto/MobileCampus/Download/";//文件下载保存路径

    public static final String WEB_DOWN_PATH = Constant.SD_PATH + "/Panto/MobileCampus/Download/";

    public static final double HEIGHT = 0.8;/*设置对话框高度*/

    /**
     * Role codes are boxed Integer objects, so compare them with equals or after unboxing rather
     * than by reference.
     */
    public static final Integer ADMIN = 0;      //系统管理员

    public static final Integer TEACHER = 1;    //教师

    public static final Integer STUDENT = 2;    //学生

    public static final Integer HEADTEACHER = 3;    //班主任

    public static final Integer MORAL = 4;    //德育老师

    public static final Integer SPECIALTY_LEAD = 5;    //专业负责人

    public static final Integer INSTRUCTOR = 6;    //辅导员

    public static final Integer PARADE = 7;    //巡课老师

    public static int[] bgImages = new int[]{R.drawable.bg_currculum_courser_item1,
            R.drawable.bg_currculum_courser_item2, R.drawable.bg_currculum_courser_item3,
            R.drawable.bg_currculum_courser_item4, R.drawable.bg_currculum_courser_item5};

}
