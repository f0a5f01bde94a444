/*
 * Wires the attendance registration screen for ButterKnife. The constructor fills the target's
 * fields from the layout and keeps the clickable entries, so unbind can later clear their
 * listeners and null every field. Binding and unbinding form one pair per instance, and a second
 * unbind throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

/**
 * Binds ApplicationAttendanceRegistration's top bar and its three roll-call entries; each entry
 * forwards its click to onViewClicked.
 */
public class ApplicationAttendanceRegistration_ViewBinding implements Unbinder {
  private ApplicationAttendanceRegistration target;

  /**
   * These hold the early-study, late-study and bed entries, in that order, and exist only for
   * unbind.
   */
  private View view2131231100;
  private View view2131231101;
  private View view2131231102;

  @UiThread
  public ApplicationAttendanceRegistration_ViewBinding(ApplicationAttendanceRegistration target) {
    // The decor view is the lookup root. Each required id missing there throws
    // IllegalStateException carrying the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationAttendanceRegistration_ViewBinding(final ApplicationAttendanceRegistration target, View source) {
    this.target = target;

    View view;
    // topBar is cast to TopBarView here. A layout that puts any other class at top_bar fails the
    // cast.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_attendance_early_study, "field 'tvAttendanceEarlyStudy' and method 'onViewClicked'");
    target.tvAttendanceEarlyStudy = Utils.castView(view, R.id.tv_attendance_early_study, "field 'tvAttendanceEarlyStudy'", TextView.class);
    view2131231100 = view;
    // All three entries call the same onViewClicked with the tapped view, so the handler picks the
    // roll-call type from it. DebouncingOnClickListener ignores a tap that follows before the
    // previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendance_late_study, "field 'tvAttendanceLateStudy' and method 'onViewClicked'");
    target.tvAttendanceLateStudy = Utils.castView(view, R.id.tv_attendance_late_study, "field 'tvAttendanceLateStudy'", TextView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendance_bed, "field 'tvAttendanceBed' and method 'onViewClicked'");
    target.tvAttendanceBed = Utils.castView(view, R.id.tv_attendance_bed, "field 'tvAttendanceBed'", TextView.class);
    view2131231102 = view;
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
    ApplicationAttendanceRegistration target = this.target;
    // Because the first unbind nulls target, this check turns a double unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAttendanceEarlyStudy = null;
    target.tvAttendanceLateStudy = null;
    target.tvAttendanceBed = null;

    // Removing the listeners drops the last references from the views back to the activity, which
    // the inner classes hold.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
  }
}
