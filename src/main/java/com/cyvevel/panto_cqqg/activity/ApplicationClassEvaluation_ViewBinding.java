/*
 * Looks up ApplicationClassEvaluation's four row views by id, casts each one to LinearLayout and
 * stores it in the matching field; unbind sets them back to null. The one-argument constructor
 * searches the window's decor view.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ApplicationClassEvaluation_ViewBinding implements Unbinder {
  private ApplicationClassEvaluation target;

  @UiThread
  public ApplicationClassEvaluation_ViewBinding(ApplicationClassEvaluation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationClassEvaluation_ViewBinding(ApplicationClassEvaluation target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mClassEvaluation = Utils.findRequiredViewAsType(source, R.id.class_evaluation, "field 'mClassEvaluation'", LinearLayout.class);
    target.mClassEvaluationRecord = Utils.findRequiredViewAsType(source, R.id.class_evaluation_record, "field 'mClassEvaluationRecord'", LinearLayout.class);
    target.mClassEvaluationedRecord = Utils.findRequiredViewAsType(source, R.id.class_evaluationed_record, "field 'mClassEvaluationedRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationClassEvaluation target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mClassEvaluation = null;
    target.mClassEvaluationRecord = null;
    target.mClassEvaluationedRecord = null;
  }
}
