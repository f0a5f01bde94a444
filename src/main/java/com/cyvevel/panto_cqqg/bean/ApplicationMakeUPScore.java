/*
 * Pairs a result string with make-up course results and semesters; only Result has accessors,
 * while the two lists are public fields.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

public class ApplicationMakeUPScore {
    public String Result;
    public List<MakeUpResult> CourseScore;
    public List<ApplicationSemester> Semester;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
