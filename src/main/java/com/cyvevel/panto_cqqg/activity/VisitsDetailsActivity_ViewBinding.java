/*
 * Finds the top bar and the three detail labels of VisitsDetailsActivity under the given root and
 * stores them in the activity's fields; unbind sets them back to null. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a missing id or a
 * wrong view type fails with an error that names the field.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class VisitsDetailsActivity_ViewBinding implements Unbinder {
  private VisitsDetailsActivity target;

  @UiThread
  public VisitsDetailsActivity_ViewBinding(VisitsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitsDetailsActivity_ViewBinding(VisitsDetailsActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.tvStudentNames = Utils.findRequiredViewAsType(source, R.id.tv_student_names, "field 'tvStudentNames'", TextView.class);
    target.tvEnterpriseNames = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_names, "field 'tvEnterpriseNames'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitsDetailsActivity target = this.target;
    // The target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvStudentNames = null;
    target.tvEnterpriseNames = null;
    target.tvNote = null;
  }
}
