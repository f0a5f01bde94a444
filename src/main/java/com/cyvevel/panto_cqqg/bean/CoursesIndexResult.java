/*
 * Holds a named, grouped course index node with child entries, a list of IndexResult items and a
 * selection flag. Its index text has no setter. Instead, getIndex rebuilds that text from the item
 * names on each call and stores the result in the field.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;
import java.util.List;

public class CoursesIndexResult implements Serializable {

    private String Name;
    private String index;
    private String GroupName;
    private String ID;
    private boolean isChick;
    private List<ChildrenBean> Children;
    private List<IndexResult> Items;

    /**
     * Joins item names with single spaces and no trailing space, so names A, B and C give A B C.
     * An empty list gives an empty string, and a null name appears as the text null.
     */
    public String getIndex() {
        if (Items != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < Items.size(); i++) {
                // The last item gets no separator, which is why it is checked before appending.
                if (i == Items.size() - 1) {
                    sb.append(Items.get(i).getName());
                } else {
                    sb.append(Items.get(i).getName() + " ");
                }
            }
            // Overwrites the stored index whenever Items is non-null, so the returned text matches
            // the current item names.
            this.index = sb.toString();
            return index;
        }
        // When Items is null, this returns null and leaves any earlier stored index untouched.
        return null;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public List<IndexResult> getItems() {
        return Items;
    }

    public void setItems(List<IndexResult> items) {
        Items = items;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public List<ChildrenBean> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenBean> children) {
        Children = children;
    }
}
