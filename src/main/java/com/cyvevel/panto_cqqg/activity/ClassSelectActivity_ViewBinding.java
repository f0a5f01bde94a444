/*
 * Binds the four views of ClassSelectActivity's layout into its annotated fields by resource ID,
 * and clears them again on unbind. The one-argument constructor looks the views up under the
 * window's decor view. findRequiredViewAsType fails when a view is absent or has another type,
 * naming the field in its message. unbind nulls its target reference before the fields, so a
 * second call throws IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ClassSelectActivity_ViewBinding implements Unbinder {
  private ClassSelectActivity target;

  @UiThread
  public ClassSelectActivity_ViewBinding(ClassSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassSelectActivity_ViewBinding(ClassSelectActivity target, View source) {
    this.target = target;

    // Each lookup uses the same ID as the @BindView annotation on the matching activity field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ngvClassSelectCollege = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_college, "field 'ngvClassSelectCollege'", NoScrollGridView.class);
    target.ngvClassSelectGrade = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_grade, "field 'ngvClassSelectGrade'", NoScrollGridView.class);
    target.ngvClassSelectClass = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_class, "field 'ngvClassSelectClass'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ngvClassSelectCollege = null;
    target.ngvClassSelectGrade = null;
    target.ngvClassSelectClass = null;
  }
}
