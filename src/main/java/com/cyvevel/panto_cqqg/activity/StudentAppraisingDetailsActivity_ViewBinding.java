/*
 * Binds StudentAppraisingDetailsActivity's top bar, five text views, photo grid and remark row
 * into its fields. unbind sets the same eight fields back to null so that the activity no longer
 * keeps the views.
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
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentAppraisingDetailsActivity_ViewBinding implements Unbinder {
  private StudentAppraisingDetailsActivity target;

  @UiThread
  public StudentAppraisingDetailsActivity_ViewBinding(StudentAppraisingDetailsActivity target) {
    // Lookups start from the window's decor view, so setContentView must have run first, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentAppraisingDetailsActivity_ViewBinding(StudentAppraisingDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.tvStudentAppraisingClassName = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_class_name, "field 'tvStudentAppraisingClassName'", TextView.class);
    target.tvStudentAppraisingClassClass = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_class_class, "field 'tvStudentAppraisingClassClass'", TextView.class);
    target.tvStudentAppraisingStudentType = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_type, "field 'tvStudentAppraisingStudentType'", TextView.class);
    target.tvStudentAppraisingStudentExamination = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_student_examination, "field 'tvStudentAppraisingStudentExamination'", TextView.class);
    target.tvStudentAppraisingRemark = Utils.findRequiredViewAsType(source, R.id.tv_student_appraising_remark, "field 'tvStudentAppraisingRemark'", TextView.class);
    target.ngvStudentAppraisingPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_student_appraising_photo, "field 'ngvStudentAppraisingPhoto'", NoScrollGridView.class);
    target.llStudentAppaisingRemark = Utils.findRequiredViewAsType(source, R.id.ll_student_appraising_remark, "field 'llStudentAppaisingRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAppraisingDetailsActivity target = this.target;
    // Because target is cleared on the first call, unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed even while the activity object lives on.
    target.topBar = null;
    target.tvStudentAppraisingClassName = null;
    target.tvStudentAppraisingClassClass = null;
    target.tvStudentAppraisingStudentType = null;
    target.tvStudentAppraisingStudentExamination = null;
    target.tvStudentAppraisingRemark = null;
    target.ngvStudentAppraisingPhoto = null;
    target.llStudentAppaisingRemark = null;
  }
}
