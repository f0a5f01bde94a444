/*
 * Assigns WeeklyDetailsActivity's ten view fields by layout ID, checking each view's type, and
 * sets all ten back to null in unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class WeeklyDetailsActivity_ViewBinding implements Unbinder {
  private WeeklyDetailsActivity target;

  @UiThread
  public WeeklyDetailsActivity_ViewBinding(WeeklyDetailsActivity target) {
    // Uses the window's decor view as root, so setContentView must run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyDetailsActivity_ViewBinding(WeeklyDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of the wrong type throws, and the quoted
    // field name appears in the message, so layout IDs and field types must stay in step.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.tvReportNo = Utils.findRequiredViewAsType(source, R.id.tv_reportNo, "field 'tvReportNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.nsgvPhoto = Utils.findRequiredViewAsType(source, R.id.nsgv_photo, "field 'nsgvPhoto'", NoScrollGridView.class);
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    target.tvTeacherReviews = Utils.findRequiredViewAsType(source, R.id.tv_teacher_reviews, "field 'tvTeacherReviews'", TextView.class);
    // The layout ID keeps the capitalised form tv_Employment_reviews; renaming only one side
    // breaks this lookup.
    target.tvEmploymentReviews = Utils.findRequiredViewAsType(source, R.id.tv_Employment_reviews, "field 'tvEmploymentReviews'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvEmployment = Utils.findRequiredViewAsType(source, R.id.tv_employment, "field 'tvEmployment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyDetailsActivity target = this.target;
    // target is nulled on the first call, so clearing twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvReportNo = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.nsgvPhoto = null;
    target.tvTeacherScore = null;
    target.tvTeacherReviews = null;
    target.tvEmploymentReviews = null;
    target.tvTeacher = null;
    target.tvEmployment = null;
  }
}
