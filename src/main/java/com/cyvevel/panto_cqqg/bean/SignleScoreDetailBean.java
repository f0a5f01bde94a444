/*
 * Detail of one course's score: a list of its scoring parts, each a ReturnListBean.
 */
package com.cyvevel.panto_cqqg.bean;

import java.util.List;

/**
 * 单科成绩详情：按成绩组成（理论、实践…）列出
 */
public class SignleScoreDetailBean {

    private List<ReturnListBean> ReturnList;

    public List<ReturnListBean> getReturnList() {
        return ReturnList;
    }
}
