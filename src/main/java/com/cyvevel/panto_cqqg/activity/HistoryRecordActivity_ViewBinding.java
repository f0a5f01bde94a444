/*
 * Binds HistoryRecordActivity's back arrow, status selector, title and history list. The back
 * arrow, status selector and time icon get debounced listeners that call onViewClicked with the
 * tapped view. These three views are kept here, so unbind can remove their listeners after nulling
 * the four activity fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class HistoryRecordActivity_ViewBinding implements Unbinder {
  private HistoryRecordActivity target;

  private View ivBackView;

  /**
   * This holds iv_select_time, which has no activity field and is bound only for its click. This
   * reference is the only way unbind can reach it.
   */
  private View ivSelectTimeView;

  private View llSelectStatusView;

  @UiThread
  public HistoryRecordActivity_ViewBinding(HistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryRecordActivity_ViewBinding(final HistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_status, "field 'llSelectStatus' and method 'onViewClicked'");
    target.llSelectStatus = Utils.castView(view, R.id.ll_select_status, "field 'llSelectStatus'", LinearLayout.class);
    llSelectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", PullToRefreshListView.class);
    // The message names only the method, because no field is filled for this view.
    view = Utils.findRequiredView(source, R.id.iv_select_time, "method 'onViewClicked'");
    ivSelectTimeView = view;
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
    HistoryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws here instead of failing on the views below, which were already
    // nulled.
    this.target = null;

    target.ivBack = null;
    target.tvTitleBarTitle = null;
    target.llSelectStatus = null;
    target.lvHistory = null;

    // Each listener calls back into the activity, so all three must be removed before the activity
    // can be collected; the order of removal does not matter.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSelectTimeView.setOnClickListener(null);
    ivSelectTimeView = null;
    llSelectStatusView.setOnClickListener(null);
    llSelectStatusView = null;
  }
}
