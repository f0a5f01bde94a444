/*
 * Binds the eight view fields of TeacherScoreQueryActivity to their layout ids and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches whatever root it is given. unbind nulls the stored target before clearing the
 * fields, so calling it twice throws IllegalStateException.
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

public class TeacherScoreQueryActivity_ViewBinding implements Unbinder {
  private TeacherScoreQueryActivity target;

  @UiThread
  public TeacherScoreQueryActivity_ViewBinding(TeacherScoreQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherScoreQueryActivity_ViewBinding(TeacherScoreQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.teacher_class = Utils.findRequiredViewAsType(source, R.id.teacher_class, "field 'teacher_class'", RelativeLayout.class);
    target.teacher_class_choose = Utils.findRequiredViewAsType(source, R.id.teacher_class_choose, "field 'teacher_class_choose'", TextView.class);
    target.teacher_semester = Utils.findRequiredViewAsType(source, R.id.teacher_semester, "field 'teacher_semester'", RelativeLayout.class);
    target.semester = Utils.findRequiredViewAsType(source, R.id.semester, "field 'semester'", TextView.class);
    target.teacher_test = Utils.findRequiredViewAsType(source, R.id.teacher_test, "field 'teacher_test'", RelativeLayout.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
    target.teacher_score_query = Utils.findRequiredViewAsType(source, R.id.teacher_score_query, "field 'teacher_score_query'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherScoreQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.icon_back_arrow_left = null;
    target.teacher_class = null;
    target.teacher_class_choose = null;
    target.teacher_semester = null;
    target.semester = null;
    target.teacher_test = null;
    target.test = null;
    target.teacher_score_query = null;
  }
}
