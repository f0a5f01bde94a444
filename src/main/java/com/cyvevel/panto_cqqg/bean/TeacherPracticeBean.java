/*
 * One read-only student entry used by three teacher lists, so Status holds whichever text pair
 * fits the list shown, and Score is the score for that list's type, kept as a float.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 实习总结审核、实习评估和实习成绩列表中的学生
 */
public class TeacherPracticeBean implements Serializable {

    /**
     * ID : 学生ID
     * Name : 学生姓名
     * ClassName : 班级名称
     * Img : 头像地址
     * Score : 分数
     * Status : 状态文字（已提交/未提交，未评/已评）
     */
    private String ID;
    private String Name;
    private String ClassName;
    private String Img;
    private float Score;
    private String Status;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getImg() {
        return Img;
    }

    public float getScore() {
        return Score;
    }

    public String getStatus() {
        return Status;
    }
}
