/*
 * Groups a list of CheckItemResult and a list of ClassListResult in public fields that have no
 * accessors.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class HeadTeacherRegisterResult implements Serializable {
    public List<CheckItemResult> CheckItem;
    public List<ClassListResult> Class;
}
