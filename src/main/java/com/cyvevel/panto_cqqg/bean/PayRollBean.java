package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 工资条的一项 (Paysheet): an item of the month's payslip and its amount.
 */
public class PayRollBean implements Serializable {
    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public String getValue() {
        return Value;
    }
}
