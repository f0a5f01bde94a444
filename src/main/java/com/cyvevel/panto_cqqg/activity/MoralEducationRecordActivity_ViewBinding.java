/*
 * Looks up the record activity's pull-to-refresh list and back-arrow image by id and assigns them
 * to its fields. No click listeners are attached here, because the activity sets its own on the
 * back arrow. unbind nulls both fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class MoralEducationRecordActivity_ViewBinding implements Unbinder {
  private MoralEducationRecordActivity target;

  @UiThread
  public MoralEducationRecordActivity_ViewBinding(MoralEducationRecordActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoralEducationRecordActivity_ViewBinding(MoralEducationRecordActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the found view is not of the requested type.
    target.mPlvStudentStatusList = Utils.findRequiredViewAsType(source, R.id.plv_student_status_list, "field 'mPlvStudentStatusList'", PullToRefreshListView.class);
    target.icon_back_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_back_arrow_left, "field 'icon_back_arrow_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoralEducationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlvStudentStatusList = null;
    target.icon_back_arrow_left = null;
  }
}
