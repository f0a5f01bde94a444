/*
 * Binds the three views of ClassStatusActivity's layout into its annotated fields by resource ID,
 * and clears them on unbind. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type, naming the field in its
 * message. unbind drops its target reference first, so calling it twice throws
 * IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ClassStatusActivity_ViewBinding implements Unbinder {
  private ClassStatusActivity target;

  @UiThread
  public ClassStatusActivity_ViewBinding(ClassStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStatusActivity_ViewBinding(ClassStatusActivity target, View source) {
    this.target = target;

    // Each ID matches the @BindView annotation on the activity field it fills.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.plvStudentStatusList = Utils.findRequiredViewAsType(source, R.id.plv_student_status_list, "field 'plvStudentStatusList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.plvStudentStatusList = null;
  }
}
