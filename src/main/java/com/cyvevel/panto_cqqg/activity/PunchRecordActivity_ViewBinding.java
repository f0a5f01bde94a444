/*
 * Binds the activity's views by ID and routes both tab TextViews to its onClick, keeping
 * references so unbind can undo both. The constructor must run after the content view is set,
 * because it searches under the window's decor view and findRequiredView throws when an ID is
 * missing. unbind clears every bound field and listener and may run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class PunchRecordActivity_ViewBinding implements Unbinder {
  private PunchRecordActivity target;

  /**
   * The two clickable tab views are kept so unbind can remove their click listeners.
   */
  private View view2131821395;
  private View view2131821396;

  @UiThread
  public PunchRecordActivity_ViewBinding(PunchRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchRecordActivity_ViewBinding(final PunchRecordActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131821395 = view;
    // Both tabs call the same onClick, which tells them apart by view ID; the wrapper is
    // ButterKnife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_select, "field 'tvNoSelect' and method 'onClick'");
    target.tvNoSelect = Utils.castView(view, R.id.tv_no_select, "field 'tvNoSelect'", TextView.class);
    view2131821396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewNoSelect = Utils.findRequiredView(source, R.id.view_no_select, "field 'viewNoSelect'");
    target.lvRecordList = Utils.findRequiredViewAsType(source, R.id.lv_record_list, "field 'lvRecordList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRecordActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvAll = null;
    target.tvNoSelect = null;
    target.viewAll = null;
    target.viewNoSelect = null;
    target.lvRecordList = null;

    view2131821395.setOnClickListener(null);
    view2131821395 = null;
    view2131821396.setOnClickListener(null);
    view2131821396 = null;
  }
}
