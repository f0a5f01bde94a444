/*
 * Looks up each bound view of the punishment form by id, assigns it to the activity field and
 * sends clicks on the three selectable rows to `onViewClicked`. `unbind` reverses this by clearing
 * every field and removing those listeners. Each lookup is required, so a missing view or one of
 * the wrong type fails with the field's name in the message.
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

public class CreateStudentPunishActivity_ViewBinding implements Unbinder {
  private CreateStudentPunishActivity target;

  /**
   * The three clickable rows are kept so `unbind` can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewHeadTeacherStudents;

  private View viewHeadTeacherExamination;

  private View viewHeadTeacherTime;

  @UiThread
  public CreateStudentPunishActivity_ViewBinding(CreateStudentPunishActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStudentPunishActivity_ViewBinding(final CreateStudentPunishActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    // Finds the view first and then casts it, so the same view can be stored and given a listener.
    // The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents' and method 'onViewClicked'");
    target.llHeadTeacherStudents = Utils.castView(view, R.id.ll_head_teacher_students, "field 'llHeadTeacherStudents'", LinearLayout.class);
    viewHeadTeacherStudents = view;
    // The debouncing listener drops repeated taps in quick succession before they reach
    // `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_examination, "field 'tvHeadTeacherExamination'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination' and method 'onViewClicked'");
    target.llHeadTeacherExamination = Utils.castView(view, R.id.ll_head_teacher_examination, "field 'llHeadTeacherExamination'", LinearLayout.class);
    viewHeadTeacherExamination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime' and method 'onViewClicked'");
    target.llHeadTeacherTime = Utils.castView(view, R.id.ll_head_teacher_time, "field 'llHeadTeacherTime'", LinearLayout.class);
    viewHeadTeacherTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeadTeacherMark = Utils.findRequiredViewAsType(source, R.id.et_head_teacher_mark, "field 'etHeadTeacherMark'", EditText.class);
    target.ngvHeadTeacherSelectPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_select_photo, "field 'ngvHeadTeacherSelectPhoto'", NoScrollGridView.class);
    target.tvHeadTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_name, "field 'tvHeadTeacherName'", TextView.class);
    target.rlCreateClassAppraising = Utils.findRequiredViewAsType(source, R.id.rl_create_class_appraising, "field 'rlCreateClassAppraising'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStudentPunishActivity target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.rlCreateClassAppraising = null;

    // Removing the listeners stops the rows from holding references that reach the activity.
    viewHeadTeacherStudents.setOnClickListener(null);
    viewHeadTeacherStudents = null;
    viewHeadTeacherExamination.setOnClickListener(null);
    viewHeadTeacherExamination = null;
    viewHeadTeacherTime.setOnClickListener(null);
    viewHeadTeacherTime = null;
  }
}
