/*
 * Finds each annotated view of TeacherMakeupScoreActivity by its id and assigns it to the matching
 * field, then clears those fields again on unbind. ButterKnife.bind(this) in the activity runs
 * this class, so the fields are set before init or any listener uses them.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class TeacherMakeupScoreActivity_ViewBinding implements Unbinder {
  private TeacherMakeupScoreActivity target;

  @UiThread
  public TeacherMakeupScoreActivity_ViewBinding(TeacherMakeupScoreActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherMakeupScoreActivity_ViewBinding(TeacherMakeupScoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the error.
    target.mIconBackArrowLeft = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'mIconBackArrowLeft'", LinearLayout.class);
    target.mTvSemester = Utils.findRequiredViewAsType(source, R.id.semester, "field 'mTvSemester'", TextView.class);
    target.mTeacherClassChoose = Utils.findRequiredViewAsType(source, R.id.teacher_class_choose, "field 'mTeacherClassChoose'", TextView.class);
    target.mTeacherClass = Utils.findRequiredViewAsType(source, R.id.teacher_class, "field 'mTeacherClass'", RelativeLayout.class);
    target.mTeacherSemester = Utils.findRequiredViewAsType(source, R.id.teacher_semester, "field 'mTeacherSemester'", RelativeLayout.class);
    target.mTest = Utils.findRequiredViewAsType(source, R.id.test, "field 'mTest'", TextView.class);
    target.mTeacherTest = Utils.findRequiredViewAsType(source, R.id.teacher_test, "field 'mTeacherTest'", RelativeLayout.class);
    target.mTeacherScoreQuery = Utils.findRequiredViewAsType(source, R.id.teacher_score_query, "field 'mTeacherScoreQuery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherMakeupScoreActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mIconBackArrowLeft = null;
    target.mTvSemester = null;
    target.mTeacherClassChoose = null;
    target.mTeacherClass = null;
    target.mTeacherSemester = null;
    target.mTest = null;
    target.mTeacherTest = null;
    target.mTeacherScoreQuery = null;
  }
}
