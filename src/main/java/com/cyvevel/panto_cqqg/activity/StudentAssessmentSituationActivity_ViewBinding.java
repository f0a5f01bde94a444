/*
 * Connects the three view fields of StudentAssessmentSituationActivity to views found by ID, and
 * clears them again on unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class StudentAssessmentSituationActivity_ViewBinding implements Unbinder {
  private StudentAssessmentSituationActivity target;

  @UiThread
  public StudentAssessmentSituationActivity_ViewBinding(
      StudentAssessmentSituationActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentAssessmentSituationActivity_ViewBinding(StudentAssessmentSituationActivity target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the ID is absent or the view has another
    // type.
    target.mIconBackArrowLeft = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'mIconBackArrowLeft'", ImageView.class);
    target.mPlvStudentStatusList = Utils.findRequiredViewAsType(source, R.id.plv_student_status_list, "field 'mPlvStudentStatusList'", PullToRefreshListView.class);
    target.mActivitySrudentAssessmentSituation = Utils.findRequiredViewAsType(source, R.id.activity_srudent_assessment_situation, "field 'mActivitySrudentAssessmentSituation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAssessmentSituationActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconBackArrowLeft = null;
    target.mPlvStudentStatusList = null;
    target.mActivitySrudentAssessmentSituation = null;
  }
}
