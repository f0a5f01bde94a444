/*
 * Fills StudentContactActivity's top bar, search box and expandable list fields with views found
 * by ID. unbind sets them back to null.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentContactActivity_ViewBinding implements Unbinder {
  private StudentContactActivity target;

  @UiThread
  public StudentContactActivity_ViewBinding(StudentContactActivity target) {
    // Looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentContactActivity_ViewBinding(StudentContactActivity target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field when the ID is missing or the view is of
    // another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.elvStudentSelect = Utils.findRequiredViewAsType(source, R.id.elv_student_select, "field 'elvStudentSelect'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentContactActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.elvStudentSelect = null;
  }
}
