/*
 * Pairs an item string with a money value that is also kept as a string, so no numeric parsing or
 * rounding happens here.
 */
package com.cyvevel.panto_cqqg.bean;

public class ItemsBean {
    private String Item;
    private String Money;

    public String getItem() {
        return this.Item;
    }

    public void setItem(String Item) {
        this.Item = Item;
    }

    public String getMoney() {
        return this.Money;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }
}
