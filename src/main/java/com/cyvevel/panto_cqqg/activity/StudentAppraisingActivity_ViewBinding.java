/*
 * Binds StudentAppraisingActivity's top bar, search box and list into its fields and routes clicks
 * on the release view to onViewClicked. unbind clears the fields and removes that click listener.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class StudentAppraisingActivity_ViewBinding implements Unbinder {
  private StudentAppraisingActivity target;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  private View ivRelease;

  @UiThread
  public StudentAppraisingActivity_ViewBinding(StudentAppraisingActivity target) {
    // Lookups start from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentAppraisingActivity_ViewBinding(final StudentAppraisingActivity target, View source
      ) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    target.plvClassAppraisingList = Utils.findRequiredViewAsType(source, R.id.plv_class_appraising_list, "field 'plvClassAppraisingList'", PullToRefreshListView.class);
    // findRequiredView throws when the id is absent, and the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_release, "method 'onViewClicked'");
    ivRelease = view;
    // Repeated clicks in quick succession are ignored after the first, so a double tap opens the
    // create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAppraisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.plvClassAppraisingList = null;

    // Removing the listener drops its reference to the activity.
    ivRelease.setOnClickListener(null);
    ivRelease = null;
  }
}
