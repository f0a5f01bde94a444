/*
 * Looks up the views of the HeadTeacherRegisterDetailsActivity layout by id, stores them in the
 * activity's fields, and clears those fields again on unbind. The one-argument constructor passes
 * the window's decor view to the two-argument one as the root to search. That constructor resolves
 * each id with Butter Knife's Utils.findRequiredViewAsType and casts the view to the field's type.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class HeadTeacherRegisterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private HeadTeacherRegisterDetailsActivity target;

  @UiThread
  public HeadTeacherRegisterDetailsActivity_ViewBinding(HeadTeacherRegisterDetailsActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadTeacherRegisterDetailsActivity_ViewBinding(HeadTeacherRegisterDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is not found under source or the view
    // is not of the given class, so every id here must exist in the layout.
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBarView.class);
    target.nlvHeadTeacherStudent = Utils.findRequiredViewAsType(source, R.id.nlv_head_teacher_student, "field 'nlvHeadTeacherStudent'", NoScrollListview.class);
    target.tvHeadTeacherStudentType = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_student_type, "field 'tvHeadTeacherStudentType'", TextView.class);
    target.tvHeadTeacherStudentExamination = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_student_examination, "field 'tvHeadTeacherStudentExamination'", TextView.class);
    target.tvHeadTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_time, "field 'tvHeadTeacherTime'", TextView.class);
    target.tvHeadTeacherRegister = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_register, "field 'tvHeadTeacherRegister'", TextView.class);
    target.tvHeadTeacherRemark = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_remark, "field 'tvHeadTeacherRemark'", TextView.class);
    target.ngvHeadTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_head_teacher_photo, "field 'ngvHeadTeacherPhoto'", NoScrollGridView.class);
    target.llHeadTeacherRemark = Utils.findRequiredViewAsType(source, R.id.ll_head_teacher_remark, "field 'llHeadTeacherRemark'", LinearLayout.class);
    target.tvHeadTeacherClassName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_class_name, "field 'tvHeadTeacherClassName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadTeacherRegisterDetailsActivity target = this.target;
    // A second unbind fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // The fields nulled here must match those assigned in the constructor, or a view would stay
    // referenced after unbind.
    target.tpBar = null;
    target.nlvHeadTeacherStudent = null;
    target.tvHeadTeacherStudentType = null;
    target.tvHeadTeacherStudentExamination = null;
    target.tvHeadTeacherTime = null;
    target.tvHeadTeacherRegister = null;
    target.tvHeadTeacherRemark = null;
    target.ngvHeadTeacherPhoto = null;
    target.llHeadTeacherRemark = null;
    target.tvHeadTeacherClassName = null;
    target.tvType = null;
  }
}
