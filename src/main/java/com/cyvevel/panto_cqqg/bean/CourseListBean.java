/*
 * One course in the score analysis, with its ID, its name and a list of analysis items.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 成绩分析中的一门课程及其各分析项
 */
public class CourseListBean implements Serializable {

    private String CourseID;
    private String CourseName;
    /**
     * Each item gives the average, the top score and the pass ratio for the course or for one of
     * its stages.
     */
    private List<ScoreAnalysisListBean> ScoreAnalysisList;

    public String getCourseID() {
        return CourseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public List<ScoreAnalysisListBean> getScoreAnalysisList() {
        return ScoreAnalysisList;
    }
}
