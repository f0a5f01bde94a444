/*
 * Fills ReviewReturnActivity's view fields from a root view and routes clicks on the select-all,
 * unselect-all and return labels to its onViewClicked; unbind undoes both. It must run after the
 * activity's layout is set, because every lookup here is required.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ReviewReturnActivity_ViewBinding implements Unbinder {
  private ReviewReturnActivity target;

  @UiThread
  public ReviewReturnActivity_ViewBinding(ReviewReturnActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewReturnActivity_ViewBinding(ReviewReturnActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.lvClassInfoList = Utils.findRequiredViewAsType(source, R.id.lv_class_info_list, "field 'lvClassInfoList'", PullToRefreshListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    // The raw view is kept so unbind can detach its listener later.
    selectAllView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_select_all, "field 'tvUnSelectAll' and method 'onViewClicked'");
    target.tvUnSelectAll = Utils.castView(view, R.id.tv_un_select_all, "field 'tvUnSelectAll'", TextView.class);
    unSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewReturnActivity target = this.target;
    // A second unbind throws. The target is cleared first so the binding stops referencing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etsSearch = null;
    target.lvClassInfoList = null;
    target.tvSelectAll = null;
    target.tvUnSelectAll = null;
    target.tvNormal = null;
    target.llSelectAll = null;

    // Listeners are removed before the views are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    unSelectAllView.setOnClickListener(null);
    unSelectAllView = null;
    normalView.setOnClickListener(null);
    normalView = null;
  }

  private View selectAllView;
  private View unSelectAllView;
  private View normalView;
}
