/*
 * Generic response wrapper with a list payload; isSuccess treats only code 1 as success, and
 * isNotNull passes data to CommonUtil.isNotEmpty.
 */
package com.cyvevel.panto_cqqg.bean;

import com.cyvevel.panto_cqqg.utils.CommonUtil;

import java.io.Serializable;
import java.util.List;

public class ResultBase<T> implements Serializable {

    public int code;
    public String msg;
    public List<T> data;

    public boolean isSuccess(){
        return 1 == code;
    }

    public boolean isNotNull(){
        return CommonUtil.isNotEmpty(data);
    }
}
