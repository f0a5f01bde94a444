/*
 * Binds SelectEnterpriseActivity's top bar and enterprise list view by id, failing if a view is
 * missing or of the wrong type, and unbind nulls both fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class SelectEnterpriseActivity_ViewBinding implements Unbinder {
  private SelectEnterpriseActivity target;

  @UiThread
  public SelectEnterpriseActivity_ViewBinding(SelectEnterpriseActivity target) {
    // Uses the window's decor view as the root, so views are looked up in the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEnterpriseActivity_ViewBinding(SelectEnterpriseActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.lvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'lvEnterprise'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEnterpriseActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.lvEnterprise = null;
  }
}
