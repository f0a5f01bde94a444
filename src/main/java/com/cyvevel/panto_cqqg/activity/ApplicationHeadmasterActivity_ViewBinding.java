/*
 * Binder that ButterKnife.bind returns for ApplicationHeadmasterActivity. It fills the activity's
 * three annotated LinearLayout fields from a source view, and unbind sets them back to null
 * exactly once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ApplicationHeadmasterActivity_ViewBinding implements Unbinder {
  private ApplicationHeadmasterActivity target;

  @UiThread
  public ApplicationHeadmasterActivity_ViewBinding(ApplicationHeadmasterActivity target) {
    // The single-argument form searches the activity's decor view, which holds the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationHeadmasterActivity_ViewBinding(ApplicationHeadmasterActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a LinearLayout throws IllegalStateException with the
    // field name here, at bind time.
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
    target.ll_report_query = Utils.findRequiredViewAsType(source, R.id.ll_report_query, "field 'll_report_query'", LinearLayout.class);
    target.ll_makeup_report_query = Utils.findRequiredViewAsType(source, R.id.ll_makeup_report_query, "field 'll_makeup_report_query'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationHeadmasterActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_back_arrow_left = null;
    target.ll_report_query = null;
    target.ll_makeup_report_query = null;
  }
}
