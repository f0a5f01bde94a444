/*
 * Assigns WeeklyModifyActivity's annotated view fields from views found under a root view and
 * wires the save button to onViewClicked; unbind undoes both. The one-argument constructor uses
 * the window's decor view as that root. Each lookup is required, so a missing or wrongly typed
 * view fails while binding. The save button is also kept in view2131821542 so that unbind can
 * detach its click listener.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

/**
 * Holds the activity until unbind, which uses a null target to detect a second call.
 */
public class WeeklyModifyActivity_ViewBinding implements Unbinder {
  private WeeklyModifyActivity target;

  /**
   * The save button, kept only so unbind can remove its listener.
   */
  private View view2131821542;

  @UiThread
  public WeeklyModifyActivity_ViewBinding(WeeklyModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyModifyActivity_ViewBinding(final WeeklyModifyActivity target, View source) {
    this.target = target;

    View view;
    // Each description names its field for the error raised when the id is absent or the view has
    // another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.tvReportNo = Utils.findRequiredViewAsType(source, R.id.tv_reportNo, "field 'tvReportNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", EditText.class);
    target.nsgvPhoto = Utils.findRequiredViewAsType(source, R.id.nsgv_photo, "field 'nsgvPhoto'", NoScrollGridView.class);
    target.tvTeacherScore = Utils.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tvTeacherScore'", TextView.class);
    target.tvTeacherReviews = Utils.findRequiredViewAsType(source, R.id.tv_teacher_reviews, "field 'tvTeacherReviews'", TextView.class);
    target.tvEmploymentReviews = Utils.findRequiredViewAsType(source, R.id.tv_Employment_reviews, "field 'tvEmploymentReviews'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // Found as a plain View first because the same view serves the tvSave cast, the stored
    // reference and the click wiring.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", Button.class);
    view2131821542 = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset runs, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // mTvTeacherScore binds et_teacher_score, a different view from the tvTeacherScore field
    // above.
    target.mTvTeacherScore = Utils.findRequiredViewAsType(source, R.id.et_teacher_score, "field 'mTvTeacherScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyModifyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity no longer holds its views.
    target.topBar = null;
    target.tvReportNo = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.nsgvPhoto = null;
    target.tvTeacherScore = null;
    target.tvTeacherReviews = null;
    target.tvEmploymentReviews = null;
    target.llInfo = null;
    target.tvSave = null;
    target.mTvTeacherScore = null;

    // Removing the listener drops the button's reference back to the target.
    view2131821542.setOnClickListener(null);
    view2131821542 = null;
  }
}
