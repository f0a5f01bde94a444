/*
 * Connects WriteWeeklyActivity's annotated fields and click handler to its layout, and undoes this
 * on unbind. The constructor looks up each required view in source. It stores six of them on the
 * target and gives the back, title-row and submit views listeners that forward to target.onClick.
 * Those three views are kept in fields so unbind can detach them; unbind clears every reference
 * and may run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class WriteWeeklyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees this and fails.
   */
  private WriteWeeklyActivity target;

  private View view2131821117;

  private View view2131820996;

  private View view2131820821;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * before ButterKnife.bind in onCreate.
   */
  @UiThread
  public WriteWeeklyActivity_ViewBinding(WriteWeeklyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteWeeklyActivity_ViewBinding(final WriteWeeklyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of another type, naming the field in the
    // message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.tvWeeklyTitle = Utils.findRequiredViewAsType(source, R.id.tv_weekly_title, "field 'tvWeeklyTitle'", EditText.class);
    target.etWeekly = Utils.findRequiredViewAsType(source, R.id.et_weekly, "field 'etWeekly'", EditText.class);
    target.ngvPhoto = Utils.findRequiredViewAsType(source, R.id.ngv_photo, "field 'ngvPhoto'", NoScrollGridView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvTitel = Utils.findRequiredViewAsType(source, R.id.tv_titel, "field 'tvTitel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131821117 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not submit twice or open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    view2131820996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131820821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteWeeklyActivity target = this.target;
    // Clearing target before any other step makes a repeated call fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvWeeklyTitle = null;
    target.etWeekly = null;
    target.ngvPhoto = null;
    target.rlPhoto = null;
    target.tvTitel = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131821117.setOnClickListener(null);
    view2131821117 = null;
    view2131820996.setOnClickListener(null);
    view2131820996 = null;
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
  }
}
