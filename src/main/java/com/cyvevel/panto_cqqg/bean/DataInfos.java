/*
 * Serializable pair of text fields, id and xm; serialVersionUID pins the class's serialized
 * version identifier.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

public class DataInfos implements Serializable {
    private static final long serialVersionUID = -3513353220098661618L;
    private static final String TAG = DataInfos.class.getSimpleName();

    public String id;
    public String xm;
}
