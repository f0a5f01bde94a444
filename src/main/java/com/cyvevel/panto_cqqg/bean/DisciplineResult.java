/*
 * Public fields pair a StatusResult list with a StudentsResult list, both null until assigned.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 名称：获取纪律管理实体类
 */
public class DisciplineResult implements Serializable {

    public List<StatusResult> Status;

    public List<StudentsResult> Students;

}
