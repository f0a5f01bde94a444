/*
 * Connects the activity's annotated view fields to views found in a source view, and sends clicks
 * on the students, title and date rows to onViewClicked. The one-argument constructor uses the
 * window's decor view as that source. Each required lookup fails with an exception naming the
 * field when the id is absent or the view has the wrong type. unbind nulls every field and
 * detaches the three click listeners, and it may run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class CreateStudentAppraisingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CreateStudentAppraisingActivity target;

  /**
   * Holds the clickable row views so unbind can later remove their listeners.
   */
  private View view2131821002;

  private View view2131821005;

  private View view2131821007;

  @UiThread
  public CreateStudentAppraisingActivity_ViewBinding(CreateStudentAppraisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStudentAppraisingActivity_ViewBinding(final CreateStudentAppraisingActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents' and method 'onViewClicked'");
    target.llHeadTeacherStudents = Utils.castView(view, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents'", LinearLayout.class);
    view2131821002 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on a row is
    // handled as one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_examination, "field 'tvHeadTeacherExamination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination' and method 'onViewClicked'");
    target.llHeadTeacherExamination = Utils.castView(view, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination'", LinearLayout.class);
    view2131821005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime' and method 'onViewClicked'");
    target.llHeadTeacherTime = Utils.castView(view, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime'", LinearLayout.class);
    view2131821007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeadTeacherMark = Utils.findRequiredViewAsType(source, R.id.et_head_teacher_mark, "field 'etHeadTeacherMark'", EditText.class);
    target.ngvHeadTeacherSelectPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_select_photo, "field 'ngvHeadTeacherSelectPhoto'", NoScrollGridView.class);
    target.tvHeadTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_name, "field 'tvHeadTeacherName'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.rlCreateClassAppraising = Utils.findRequiredViewAsType(source, R.id.rl_create_class_appraising, "field 'rlCreateClassAppraising'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStudentAppraisingActivity target = this.target;
    // A second unbind call reaches this check with a null target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above.
    this.target = null;

    target.topBar = null;
    target.llHeadTeacherStudents = null;
    target.tvHeadTeacherExamination = null;
    target.llHeadTeacherExamination = null;
    target.tvHeadTeacherTime = null;
    target.llHeadTeacherTime = null;
    target.etHeadTeacherMark = null;
    target.ngvHeadTeacherSelectPhoto = null;
    target.tvHeadTeacherName = null;
    target.textView3 = null;
    target.rlCreateClassAppraising = null;

    // Removing the listeners drops their references to the activity.
    view2131821002.setOnClickListener(null);
    view2131821002 = null;
    view2131821005.setOnClickListener(null);
    view2131821005 = null;
    view2131821007.setOnClickListener(null);
    view2131821007 = null;
  }
}
