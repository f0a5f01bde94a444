/*
 * Looks up an EnterpriseStatusActivity's top bar and pull-to-refresh list by id and assigns them
 * to its fields. unbind nulls those fields and may run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class EnterpriseStatusActivity_ViewBinding implements Unbinder {
  private EnterpriseStatusActivity target;

  @UiThread
  public EnterpriseStatusActivity_ViewBinding(EnterpriseStatusActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseStatusActivity_ViewBinding(EnterpriseStatusActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.lvTermsStatus = Utils.findRequiredViewAsType(source, R.id.lv_terms_status, "field 'lvTermsStatus'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseStatusActivity target = this.target;
    // Clearing target below makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.lvTermsStatus = null;
  }
}
