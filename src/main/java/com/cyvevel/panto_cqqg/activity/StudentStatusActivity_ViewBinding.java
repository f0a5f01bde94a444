/*
 * Binds the four view fields of StudentStatusActivity. The constructor finds each required view by
 * id under the given root, which defaults to the window's decor view, and assigns it to the
 * activity. unbind nulls them and drops the target, so it can run only once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentStatusActivity_ViewBinding implements Unbinder {
  private StudentStatusActivity target;

  @UiThread
  public StudentStatusActivity_ViewBinding(StudentStatusActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentStatusActivity_ViewBinding(StudentStatusActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this lookup fail, and the quoted field name
    // appears in ButterKnife's message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.plvStudentStatusList = Utils.findRequiredViewAsType(source, R.id.plv_student_status_list, "field 'plvStudentStatusList'", PullToRefreshListView.class);
    target.llMora = Utils.findRequiredViewAsType(source, R.id.ll_mora, "field 'llMora'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentStatusActivity target = this.target;
    // Repeated unbinding is rejected, because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.plvStudentStatusList = null;
    target.llMora = null;
  }
}
