/*
 * Single-object counterpart of ResultBase: isSuccess is true only when code equals 1, and
 * isNotNull passes data to CommonUtil.isNotEmpty.
 */
package com.cyvevel.panto_cqqg.bean;

import com.cyvevel.panto_cqqg.utils.CommonUtil;

import java.io.Serializable;

public class ResultObjBase<T> implements Serializable {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess(){
        return 1 == code;
    }

    public boolean isNotNull(){
        return CommonUtil.isNotEmpty(data);
    }
}
