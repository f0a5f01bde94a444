/*
 * Looks up each view that the day-course row holder needs inside an inflated row and stores it in
 * the holder's fields, then clears those fields again when asked. The constructor must run on the
 * UI thread against a view tree that contains every listed id. A missing id, or a view of the
 * wrong class, makes the lookup throw with the field name in the message. unbind may run only once
 * per binding, because the first call drops the holder reference.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class DayCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private DayCourseAdapter.ViewHolder target;

  @UiThread
  public DayCourseAdapter$ViewHolder_ViewBinding(DayCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, so the layout and the
    // holder field must agree on type.
    target.tvCurriculumLesson = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_lesson, "field 'tvCurriculumLesson'", TextView.class);
    target.tvCurriculumStartTime = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_start_time, "field 'tvCurriculumStartTime'", TextView.class);
    target.tvCurriculumEndTime = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_end_time, "field 'tvCurriculumEndTime'", TextView.class);
    target.tvCurriculumCourse = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_course, "field 'tvCurriculumCourse'", TextView.class);
    target.tvCurriculumClass = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_class, "field 'tvCurriculumClass'", TextView.class);
    target.tvCurriculumTeacher = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_teacher, "field 'tvCurriculumTeacher'", TextView.class);
    // view_lin is only used as a plain View, so it is found without the type check the other
    // fields get.
    target.mViewLin = Utils.findRequiredView(source, R.id.view_lin, "field 'mViewLin'");
    target.mRlAttendance = Utils.findRequiredViewAsType(source, R.id.rl_curriculum_attendance, "field 'mRlAttendance'", RelativeLayout.class);
    target.tvCurriculumDiscipline = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_discipline, "field 'tvCurriculumDiscipline'", TextView.class);
    target.tvCurriculumStudentAttendance = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_student_attendance, "field 'tvCurriculumStudentAttendance'", TextView.class);
    target.tvCurriculumOperation = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_operation, "field 'tvCurriculumOperation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayCourseAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be freed even if the holder itself is still
    // referenced somewhere.
    target.tvCurriculumLesson = null;
    target.tvCurriculumStartTime = null;
    target.tvCurriculumEndTime = null;
    target.tvCurriculumCourse = null;
    target.tvCurriculumClass = null;
    target.tvCurriculumTeacher = null;
    target.mViewLin = null;
    target.mRlAttendance = null;
    target.tvCurriculumDiscipline = null;
    target.tvCurriculumStudentAttendance = null;
    target.tvCurriculumOperation = null;
  }
}
