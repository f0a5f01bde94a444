/*
 * Binds the activity's four view fields. The constructor looks up each one by id under the given
 * root, which defaults to the window's decor view, and stores it in the target's field. unbind
 * nulls those fields and forgets the target, so it works once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class  StudentSelectActivity_ViewBinding implements Unbinder {
  private StudentSelectActivity target;

  @UiThread
  public StudentSelectActivity_ViewBinding(StudentSelectActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentSelectActivity_ViewBinding(StudentSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name is what ButterKnife's error reports when the
    // view is absent or of another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.elvStudentSelect = Utils.findRequiredViewAsType(source, R.id.elv_student_select, "field 'elvStudentSelect'", ExpandableListView.class);
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSelectActivity target = this.target;
    // A second call fails here, because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.elvStudentSelect = null;
    target.lvStudent = null;
  }
}
