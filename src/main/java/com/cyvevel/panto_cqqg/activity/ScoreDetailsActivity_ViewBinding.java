/*
 * Connects ScoreDetailsActivity to its layout. Each bound field receives the view with the
 * matching id, and the stage and subject tab rows get click listeners that forward to the
 * activity's onClick. The one-argument constructor searches the window's decor view. unbind nulls
 * every field and then detaches both listeners.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class ScoreDetailsActivity_ViewBinding implements Unbinder {
  private ScoreDetailsActivity target;

  /**
   * The two clickable rows are kept here so that unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View rlStageView;
  private View rlSubjectView;

  @UiThread
  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailsActivity_ViewBinding(final ScoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws at once with the field named in the
    // message, so the layout must contain every id bound here.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.tvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tvStage'", TextView.class);
    target.viewStage = Utils.findRequiredView(source, R.id.view_stage, "field 'viewStage'");
    // The message names both the field and onClick because this row serves as both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.rl_stage, "field 'rlStage' and method 'onClick'");
    target.rlStage = Utils.castView(view, R.id.rl_stage, "field 'rlStage'", RelativeLayout.class);
    rlStageView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a rapid
    // double tap reaches onClick once. It captures the final target, which is why that parameter
    // is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.viewSubject = Utils.findRequiredView(source, R.id.view_subject, "field 'viewSubject'");
    view = Utils.findRequiredView(source, R.id.rl_subject, "field 'rlSubject' and method 'onClick'");
    target.rlSubject = Utils.castView(view, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    rlSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.hbc_chart, "field 'mChart'", HorizontalBarChart.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.hbc_chart2, "field 'mChart2'", HorizontalBarChart.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.rlTotalScore = Utils.findRequiredViewAsType(source, R.id.rl_total_score, "field 'rlTotalScore'", RelativeLayout.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    target.rlClassNum = Utils.findRequiredViewAsType(source, R.id.rl_class_num, "field 'rlClassNum'", RelativeLayout.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.rlAverage = Utils.findRequiredViewAsType(source, R.id.rl_average, "field 'rlAverage'", RelativeLayout.class);
    target.ivNoRecord = Utils.findRequiredViewAsType(source, R.id.iv_no_record, "field 'ivNoRecord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of reaching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvStage = null;
    target.viewStage = null;
    target.rlStage = null;
    target.tvSubject = null;
    target.viewSubject = null;
    target.rlSubject = null;
    target.llTitle = null;
    target.mChart = null;
    target.mChart2 = null;
    target.tvName = null;
    target.rlName = null;
    target.tvTotalScore = null;
    target.rlTotalScore = null;
    target.tvClassNum = null;
    target.rlClassNum = null;
    target.tvAverage = null;
    target.rlAverage = null;
    target.ivNoRecord = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds through the captured target.
    rlStageView.setOnClickListener(null);
    rlStageView = null;
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
  }
}
