package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * A person in an address-book group (TeacherContact.Users). GroupName is not sent inside the
 * person: the search screens copy the group's name into it.
 */
public class ContactUsers implements Serializable {
    public String GroupName;
    private String Id;
    private String Name;
    private boolean select;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
