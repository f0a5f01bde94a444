/*
 * One analysis item for a course or a stage: average, highest score and pass ratio, all floats.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 一个分析项（课程或阶段）：平均分、最高分与合格率（0.85 即 85%）
 */
public class ScoreAnalysisListBean implements Serializable {

    private String CourseName;
    private float AvgScore;
    private float HighScore;
    /**
     * Multiply by 100 for display, so 0.85 becomes 85.
     */
    private float Ratio;

    public String getCourseName() {
        return CourseName;
    }

    public float getAvgScore() {
        return AvgScore;
    }

    public float getHighScore() {
        return HighScore;
    }

    public float getRatio() {
        return Ratio;
    }
}
