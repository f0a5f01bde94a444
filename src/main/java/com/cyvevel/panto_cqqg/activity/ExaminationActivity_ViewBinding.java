/*
 * Assigns ExaminationActivity's topBar and elvExamination fields from their view ids, and clears
 * them again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor searches any given root that holds both ids. unbind nulls both fields and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ExaminationActivity_ViewBinding implements Unbinder {
  private ExaminationActivity target;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a required view is missing or has the
    // wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.elvExamination = Utils.findRequiredViewAsType(source, R.id.elv_examination, "field 'elvExamination'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.topBar = null;
    target.elvExamination = null;
  }
}
