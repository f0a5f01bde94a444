/*
 * Wraps a single int count, which reads 0 until setNumber is called.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class MessageNumBean implements Serializable {
    private int Number;

    public int getNumber() {
        return this.Number;
    }

    public void setNumber(int number) {
        this.Number = number;
    }
}
