/*
 * Connects a SubjectFragment to its header row, subject name, radar chart and empty-record image.
 * The constructor also sends clicks on the rl_subject row to the fragment's onClick, passing along
 * the clicked view. unbind clears the four fields and removes the click listener. It may run only
 * once; a later call throws IllegalStateException.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.cyvevel.panto_cqqg.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  /**
   * Keeps the clickable row so unbind can remove its listener even after target.rlSubject has been
   * set to null.
   */
  private View rlSubjectView;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    View view;
    // The row is found once and then used both as the field and as the click source, so its view
    // type is checked separately by castView.
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onClick'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    rlSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can tell by its id which view was pressed.
        target.onClick(p0);
      }
    });
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.rcSubject = Utils.findRequiredViewAsType(source, R.id.rc_subject, "field 'rcSubject'", RadarChart.class);
    target.ivNoRecord = Utils.findRequiredViewAsType(source, R.id.iv_no_record, "field 'ivNoRecord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching already cleared
    // fields.
    this.target = null;

    target.rlSubject = null;
    target.tvSubjectName = null;
    target.rcSubject = null;
    target.ivNoRecord = null;

    // Removing the listener releases the anonymous class that holds the fragment.
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
  }
}
