/*
 * Fills the teacher menu activity's three row fields with views found by id, and nulls them again
 * on unbind. Each lookup fails if the view is missing or is not a LinearLayout.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ApplicationTeacherActivity_ViewBinding implements Unbinder {
  private ApplicationTeacherActivity target;

  @UiThread
  public ApplicationTeacherActivity_ViewBinding(ApplicationTeacherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationTeacherActivity_ViewBinding(ApplicationTeacherActivity target, View source) {
    this.target = target;

    target.ll_teacher_query = Utils.findRequiredViewAsType(source, R.id.ll_teacher_query, "field 'll_teacher_query'", LinearLayout.class);
    target.ll_teacher_makeup_query = Utils.findRequiredViewAsType(source, R.id.ll_teacher_makeup_query, "field 'll_teacher_makeup_query'", LinearLayout.class);
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationTeacherActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_teacher_query = null;
    target.ll_teacher_makeup_query = null;
    target.icon_back_arrow_left = null;
  }
}
