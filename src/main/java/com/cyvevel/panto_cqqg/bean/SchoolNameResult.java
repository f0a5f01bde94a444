package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 学校名称 (user/school): one school the login screen offers in its autocomplete.
 */
public class SchoolNameResult implements Serializable {
    private String SchoolName;

    public String getSchoolName() {
        return SchoolName;
    }
}
