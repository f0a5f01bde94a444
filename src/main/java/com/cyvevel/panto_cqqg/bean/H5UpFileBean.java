/*
 * Request parameters for a file upload from an H5 page; the only thing it carries is the school
 * ID.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * H5页面选择文件上传的请求参数 (Workflow/ApplyCenter/UploadFile, multipart field "request")
 */
public class H5UpFileBean implements Serializable {
    private String SchoolId;

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
