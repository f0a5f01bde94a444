/*
 * Public fields hold one curriculum response: a semester name, the month, the current and first
 * week numbers, the highest lesson count, and four lists that stay null until assigned.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class CurriculumResult implements Serializable {
    public String SemesterName;//学期名称

    public int Month;//月份
    public int CurrentWeek;//当前周第几周
    public int Lessons;//最大课程节次

    public int SemesterWeek;//学期开始第一周第几周

    public List<CourseResult> Course;//课程信息
    public List<TeacherClassResult> TeacherClass;//班级名称
    public List<WeekdayResult> Weekday;//周数
    public List<LessonTimeResult> LessonTime;//时间
}
