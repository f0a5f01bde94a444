/*
 * Binds StudentExcellentActivity's annotated fields to views under a root view, routes clicks on
 * the month row to the activity's onViewClicked method, and undoes both in unbind(). The month row
 * is kept in its own field so that unbind() can remove its click listener as well as clear the
 * activity fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentExcellentActivity_ViewBinding implements Unbinder {
  private StudentExcellentActivity target;

  private View rlMonthView;

  @UiThread
  public StudentExcellentActivity_ViewBinding(StudentExcellentActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentExcellentActivity_ViewBinding(final StudentExcellentActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.tvStudentExcellentMonth = Utils.findRequiredViewAsType(source, R.id.tv_student_excellent_month, "field 'tvStudentExcellentMonth'", TextView.class);
    // Looked up once and used both for the rlMonth field and for the click handler; the
    // description text names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.rl_month, "field 'rlMonth' and method 'onViewClicked'");
    target.rlMonth = Utils.castView(view, R.id.rl_month, "field 'rlMonth'", RelativeLayout.class);
    rlMonthView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked, which rebuilds and opens the
    // month popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.plvStudentStatusList = Utils.findRequiredViewAsType(source, R.id.plv_student_status_list, "field 'plvStudentStatusList'", PullToRefreshListView.class);
    target.rlStudentExcellent = Utils.findRequiredViewAsType(source, R.id.rl_student_excellent, "field 'rlStudentExcellent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentExcellentActivity target = this.target;
    // A second unbind() throws here instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.tvStudentExcellentMonth = null;
    target.rlMonth = null;
    target.plvStudentStatusList = null;
    target.rlStudentExcellent = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // month row.
    rlMonthView.setOnClickListener(null);
    rlMonthView = null;
  }
}
