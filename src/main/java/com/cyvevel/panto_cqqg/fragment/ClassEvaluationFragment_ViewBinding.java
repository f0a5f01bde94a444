/*
 * Binds ClassEvaluationFragment's grid and patrol text by id at construction, throwing if either
 * view is missing or has the wrong type, and nulls both on unbind.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ClassEvaluationFragment_ViewBinding implements Unbinder {
  private ClassEvaluationFragment target;

  @UiThread
  public ClassEvaluationFragment_ViewBinding(ClassEvaluationFragment target, View source) {
    this.target = target;

    target.mGirdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'mGirdview'", GridView.class);
    target.patro_time = Utils.findRequiredViewAsType(source, R.id.patro_time, "field 'patro_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationFragment target = this.target;
    // target is cleared on the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGirdview = null;
    target.patro_time = null;
  }
}
