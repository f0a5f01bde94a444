/*
 * Carries semester, class and exam-type lists as public fields, with no logic.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class ApplicationClassScoreQuery {
    public List<ApplicationSemester> Semester;
    public List<ClassBean> Class;
    public List<String> ExamType;

}
