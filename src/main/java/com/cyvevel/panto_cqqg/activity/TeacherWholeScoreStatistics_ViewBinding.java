/*
 * Binds the back-arrow image and the list of TeacherWholeScoreStatistics into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view for both ids.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class TeacherWholeScoreStatistics_ViewBinding implements Unbinder {
  private TeacherWholeScoreStatistics target;

  @UiThread
  public TeacherWholeScoreStatistics_ViewBinding(TeacherWholeScoreStatistics target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherWholeScoreStatistics_ViewBinding(TeacherWholeScoreStatistics target, View source) {
    this.target = target;

    target.mIconBackArrowLeft = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'mIconBackArrowLeft'", ImageView.class);

    target.lv_whole = Utils.findRequiredViewAsType(source, R.id.lv_whole, "field 'lv_whole'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherWholeScoreStatistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind call fails with
    // the IllegalStateException above.
    this.target = null;

    target.mIconBackArrowLeft = null;

    target.lv_whole = null;
  }
}
