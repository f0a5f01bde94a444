/*
 * Binder that ButterKnife.bind returns for ApplicationStudentActivity. It writes the three
 * annotated LinearLayout views into the activity's fields, and unbind nulls them, allowing only
 * one call.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ApplicationStudentActivity_ViewBinding implements Unbinder {
  private ApplicationStudentActivity target;

  @UiThread
  public ApplicationStudentActivity_ViewBinding(ApplicationStudentActivity target) {
    // Without a source view, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationStudentActivity_ViewBinding(ApplicationStudentActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not a LinearLayout.
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.ll_bukao = Utils.findRequiredViewAsType(source, R.id.ll_bukao, "field 'll_bukao'", LinearLayout.class);
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationStudentActivity target = this.target;
    // A null target means the binder was already unbound, and a second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_report = null;
    target.ll_bukao = null;
    target.icon_back_arrow_left = null;
  }
}
