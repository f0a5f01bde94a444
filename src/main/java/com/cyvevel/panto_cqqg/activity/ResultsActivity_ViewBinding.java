/*
 * Fills ResultsActivity's single ListView field from R.id.ly_report and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ResultsActivity_ViewBinding implements Unbinder {
  private ResultsActivity target;

  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target, View source) {
    this.target = target;

    // The field name is used in the error raised when the view is missing or is not a ListView.
    target.ly_report = Utils.findRequiredViewAsType(source, R.id.ly_report, "field 'ly_report'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_report = null;
  }
}
