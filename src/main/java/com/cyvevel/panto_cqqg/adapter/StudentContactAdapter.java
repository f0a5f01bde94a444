/*
 * Supplies MoralGroupAdapter with classes as groups and their students as children. It reads each
 * TeacherContact's GroupName and Users list and each ContactUsers' name, and leaves the rows
 * themselves to MoralGroupAdapter.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.content.Context;

import com.cyvevel.panto_cqqg.bean.ContactUsers;
import com.cyvevel.panto_cqqg.bean.TeacherContact;

import java.util.List;

/**
 * 可选学生（单选）：班级为组，学生为子项
 */
public class StudentContactAdapter extends MoralGroupAdapter<TeacherContact, ContactUsers> {

    public StudentContactAdapter(Context context, List<TeacherContact> groups) {
        super(context, groups);
    }

    @Override
    List<ContactUsers> children(TeacherContact group) {
        // Returns the group's own Users list, not a copy.
        return group.Users;
    }

    @Override
    String groupName(TeacherContact group) {
        return group.GroupName;
    }

    @Override
    String childName(ContactUsers child) {
        return child.getName();
    }
}
