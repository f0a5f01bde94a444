package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A public office number of the school (AddressList/Public).
 */
public class PublicContact implements Serializable {
    private String Name;
    private String Phone;

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }
}
