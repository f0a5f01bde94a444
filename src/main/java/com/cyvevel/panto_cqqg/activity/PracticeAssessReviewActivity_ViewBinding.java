/*
 * Binds the views of PracticeAssessReviewActivity by resource id into the activity's fields,
 * routes clicks on bt_by and bt_fail to its onViewClicked, and undoes all of this in unbind. The
 * constructor looks each view up in source and fails if one is missing or has the wrong type. It
 * keeps the two clickable views in its own fields so that unbind can detach their listeners after
 * the activity's fields are cleared. unbind works once per binding; a second call throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class PracticeAssessReviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private PracticeAssessReviewActivity target;

  /**
   * The bt_by view, kept here so unbind can still remove its click listener after it has nulled
   * the activity's btBy field.
   */
  private View view2131821370;

  private View view2131821371;

  @UiThread
  public PracticeAssessReviewActivity_ViewBinding(PracticeAssessReviewActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeAssessReviewActivity_ViewBinding(final PracticeAssessReviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.tvAttenNum = Utils.findRequiredViewAsType(source, R.id.tv_atten_num, "field 'tvAttenNum'", TextView.class);
    target.tvWeeklyAverage = Utils.findRequiredViewAsType(source, R.id.tv_weekly_average, "field 'tvWeeklyAverage'", TextView.class);
    target.tvMonthlyAverage = Utils.findRequiredViewAsType(source, R.id.tv_monthly_average, "field 'tvMonthlyAverage'", TextView.class);
    target.tvStudentNote = Utils.findRequiredViewAsType(source, R.id.tv_student_note, "field 'tvStudentNote'", TextView.class);
    target.tvTeacherNote = Utils.findRequiredViewAsType(source, R.id.tv_teacher_note, "field 'tvTeacherNote'", TextView.class);
    target.etEmploymentScore = Utils.findRequiredViewAsType(source, R.id.et_employment_score, "field 'etEmploymentScore'", EditText.class);
    target.etEmploymentNote = Utils.findRequiredViewAsType(source, R.id.et_employment_note, "field 'etEmploymentNote'", EditText.class);
    // Looked up first as a plain View so the same reference can be cast into btBy and can also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.bt_by, "field 'btBy' and method 'onViewClicked'");
    target.btBy = Utils.castView(view, R.id.bt_by, "field 'btBy'", Button.class);
    view2131821370 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fail, "field 'btFail' and method 'onViewClicked'");
    target.btFail = Utils.castView(view, R.id.bt_fail, "field 'btFail'", Button.class);
    view2131821371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAssessReviewActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAttenNum = null;
    target.tvWeeklyAverage = null;
    target.tvMonthlyAverage = null;
    target.tvStudentNote = null;
    target.tvTeacherNote = null;
    target.etEmploymentScore = null;
    target.etEmploymentNote = null;
    target.btBy = null;
    target.btFail = null;

    // Detaching the listeners stops them from holding a reference to the activity through target
    // after the bindings are cleared.
    view2131821370.setOnClickListener(null);
    view2131821370 = null;
    view2131821371.setOnClickListener(null);
    view2131821371 = null;
  }
}
