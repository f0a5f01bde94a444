/*
 * Binds the search screen's four views into its fields, using either the window's decor view or a
 * given root, and nulls them again in unbind.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ClassEvaluationSearch_ViewBinding implements Unbinder {
  private ClassEvaluationSearch target;

  @UiThread
  public ClassEvaluationSearch_ViewBinding(ClassEvaluationSearch target) {
    // Delegates with the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassEvaluationSearch_ViewBinding(ClassEvaluationSearch target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing under source or the view has another class.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    target.mGirdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'mGirdview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassEvaluationSearch target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the activity.
    target.mBack = null;
    target.mEtSearch = null;
    target.mDelete = null;
    target.mGirdview = null;
  }
}
