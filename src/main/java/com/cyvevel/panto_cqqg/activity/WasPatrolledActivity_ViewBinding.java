/*
 * Binds a WasPatrolledActivity's top bar, pull-to-refresh list, time label and right-hand layout.
 * Taps on the time label call the activity's no-argument onViewClicked through a debounced
 * listener. The time view is also kept here, so unbind can remove that listener after nulling the
 * activity's fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class WasPatrolledActivity_ViewBinding implements Unbinder {
  private WasPatrolledActivity target;

  private View timeView;

  @UiThread
  public WasPatrolledActivity_ViewBinding(WasPatrolledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WasPatrolledActivity_ViewBinding(final WasPatrolledActivity target, View source) {
    this.target = target;

    View view;
    // This top bar is a TopBarView rather than a NewTopBarView, so the layout's view must be of
    // that class or the lookup throws.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, so this handler serves the time label alone.
        target.onViewClicked();
      }
    });
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WasPatrolledActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.listview = null;
    target.time = null;
    target.right = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
