/*
 * Connects StudentMoralEducationActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The constructor looks up each view by id inside a root view and stores
 * it in the matching field of the activity. unbind() clears every one of those fields and the
 * stored target, so it can succeed only once per binding.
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
import com.cyvevel.panto_cqqg.view.NoScrollListview;

public class StudentMoralEducationActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() knows which activity to clear; set to null once unbinding has happened.
   */
  private StudentMoralEducationActivity target;

  @UiThread
  public StudentMoralEducationActivity_ViewBinding(StudentMoralEducationActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set; this is
    // why the activity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMoralEducationActivity_ViewBinding(StudentMoralEducationActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; if it does not, the
    // quoted field name appears in the resulting error.
    target.mIconBackArrowLeft = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'mIconBackArrowLeft'", LinearLayout.class);
    target.mTvMoralCheck = Utils.findRequiredViewAsType(source, R.id.tv_moral_check, "field 'mTvMoralCheck'", TextView.class);
    target.mTvMoralCheckMore = Utils.findRequiredViewAsType(source, R.id.tv_moral_check_more, "field 'mTvMoralCheckMore'", TextView.class);
    target.mLvMoralRducationQuery = Utils.findRequiredViewAsType(source, R.id.lv_moral_rducation_query, "field 'mLvMoralRducationQuery'", NoScrollListview.class);
    target.mTvAssessmentMore = Utils.findRequiredViewAsType(source, R.id.tv_assessment_more, "field 'mTvAssessmentMore'", TextView.class);
    target.mLvSituationAssessment = Utils.findRequiredViewAsType(source, R.id.lv_situation_assessment, "field 'mLvSituationAssessment'", NoScrollListview.class);
    target.mTvPunishmentMore = Utils.findRequiredViewAsType(source, R.id.tv_punishment_more, "field 'mTvPunishmentMore'", TextView.class);
    target.mLvSituationPunishment = Utils.findRequiredViewAsType(source, R.id.lv_situation_punishment, "field 'mLvSituationPunishment'", NoScrollListview.class);
    target.tvStudentMoral1 = Utils.findRequiredViewAsType(source, R.id.tv_student_moral_1, "field 'tvStudentMoral1'", TextView.class);
    target.tvStudentMoral2 = Utils.findRequiredViewAsType(source, R.id.tv_student_moral_2, "field 'tvStudentMoral2'", TextView.class);
    target.tvStudentMoral3 = Utils.findRequiredViewAsType(source, R.id.tv_student_moral_3, "field 'tvStudentMoral3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMoralEducationActivity target = this.target;
    // A second call to unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.mIconBackArrowLeft = null;
    target.mTvMoralCheck = null;
    target.mTvMoralCheckMore = null;
    target.mLvMoralRducationQuery = null;
    target.mTvAssessmentMore = null;
    target.mLvSituationAssessment = null;
    target.mTvPunishmentMore = null;
    target.mLvSituationPunishment = null;
    target.tvStudentMoral1 = null;
    target.tvStudentMoral2 = null;
    target.tvStudentMoral3 = null;
  }
}
