/*
 * Connects WeeklyActivity's three view fields to their views and routes taps on the release image
 * to onViewClicked. unbind clears those references and the click listener again.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class WeeklyActivity_ViewBinding implements Unbinder {
  private WeeklyActivity target;

  /**
   * Kept so unbind can detach the click listener from this exact view.
   */
  private View ivReleaseView;

  @UiThread
  public WeeklyActivity_ViewBinding(WeeklyActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyActivity_ViewBinding(final WeeklyActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.plvWeeklyRecord = Utils.findRequiredViewAsType(source, R.id.plv_weekly_record, "field 'plvWeeklyRecord'", PullToRefreshListView.class);
    View view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    ivReleaseView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled.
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
    WeeklyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.plvWeeklyRecord = null;
    target.ivRelease = null;

    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
  }
}
