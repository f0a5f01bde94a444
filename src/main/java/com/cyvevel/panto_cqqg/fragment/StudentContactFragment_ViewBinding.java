/*
 * Connects a StudentContactFragment to its search box, its expandable contact list and its search
 * result list. The expandable list is bound from the view with id elv_teacherContacts, so the
 * layout must contain that id. unbind clears the three fields and throws IllegalStateException if
 * it is called a second time.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class StudentContactFragment_ViewBinding implements Unbinder {
    private StudentContactFragment target;

    @UiThread
    public StudentContactFragment_ViewBinding(StudentContactFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // The field name and the view id differ, so changing either side needs the other side kept
        // in step.
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.elv_teacherContacts, "field 'expandableListView'", ExpandableListView.class);
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'searchListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentContactFragment target = this.target;
        // Any call after the first stops here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.expandableListView = null;
        target.searchListView = null;
    }
}
