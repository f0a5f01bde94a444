/*
 * Serializable holder of a name, a record ID and a list of DataInfos, exposed only as public
 * fields.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class ContantInfo implements Serializable{

    private static final long serialVersionUID = 1527091780378886744L;

    private static final String TAG = "ContantInfo";

    public String Name;
    public String RecordID;
    public List<DataInfos> Datas;

}
