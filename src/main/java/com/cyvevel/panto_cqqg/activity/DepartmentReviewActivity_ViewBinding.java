/*
 * Binds DepartmentReviewActivity's top bar, search box and pull-to-refresh class list, and gives
 * the submit button a debounced listener that calls the no-argument onViewClicked. The button is
 * also kept here so unbind can remove its listener after nulling the four fields. Calling unbind
 * twice throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class DepartmentReviewActivity_ViewBinding implements Unbinder {
  private DepartmentReviewActivity target;

  private View btSubmitView;

  @UiThread
  public DepartmentReviewActivity_ViewBinding(DepartmentReviewActivity target) {
    // setContentView must have run beforehand. Any required id missing from the window throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentReviewActivity_ViewBinding(final DepartmentReviewActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.lvClassInfoList = Utils.findRequiredViewAsType(source, R.id.lv_class_info_list, "field 'lvClassInfoList'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the button is the only clickable view bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etsSearch = null;
    target.lvClassInfoList = null;
    target.btSubmit = null;

    // The listener holds the activity, so removing it lets the activity be collected.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
