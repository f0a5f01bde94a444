/*
 * Connects VisitsRecordActivity to its layout. The constructor finds the top bar, list and release
 * icon under a root view and stores them in the activity's fields. It also routes release-icon
 * clicks through a DebouncingOnClickListener to onViewClicked, and unbind undoes all of this.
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

public class VisitsRecordActivity_ViewBinding implements Unbinder {
  private VisitsRecordActivity target;

  /**
   * Keeps the release icon so that unbind can detach its click listener.
   */
  private View view2131820923;

  @UiThread
  public VisitsRecordActivity_ViewBinding(VisitsRecordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitsRecordActivity_ViewBinding(final VisitsRecordActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.plvWeeklyRecord = Utils.findRequiredViewAsType(source, R.id.plv_weekly_record, "field 'plvWeeklyRecord'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    view2131820923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitsRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.plvWeeklyRecord = null;
    target.ivRelease = null;

    view2131820923.setOnClickListener(null);
    view2131820923 = null;
  }
}
