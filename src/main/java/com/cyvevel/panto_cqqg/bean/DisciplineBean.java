/*
 * Groups a list of TypesBean with a list of StudentCheckBean. The field named List does not clash
 * with the java.util.List type, because Java resolves type names and variable names separately.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class DisciplineBean implements Serializable {

    private List<TypesBean> Types;
    private List<StudentCheckBean> List;

    public List<TypesBean> getTypes() {
        return Types;
    }

    public void setTypes(List<TypesBean> types) {
        Types = types;
    }

    public List<StudentCheckBean> getList() {
        return List;
    }

    public void setList(List<StudentCheckBean> list) {
        List = list;
    }
}
