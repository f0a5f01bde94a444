/*
 * Serializable pair of lists, courses and check items, each stored and returned as set and null
 * until assigned; its CheckItems shares its element type with ParadeDetailResult.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ParadeIndexResult implements Serializable {
    private List<CoursesResult> Courses;

    public List<CoursesResult> getCourses() {
        return Courses;
    }

    public void setCourses(List<CoursesResult> courses) {
        Courses = courses;
    }

    private List<CoursesIndexResult> CheckItems;

    public List<CoursesIndexResult> getCheckItems() {
        return CheckItems;
    }

    public void setCheckItems(List<CoursesIndexResult> checkItems) {
        CheckItems = checkItems;
    }
}
