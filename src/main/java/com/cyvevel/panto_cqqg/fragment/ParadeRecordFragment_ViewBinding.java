/*
 * Connects a ParadeRecordFragment to the views of its layout. The constructor finds each required
 * view in the source view and stores it in the fragment's fields, and it wires clicks on the right
 * view to the fragment's onViewClicked. unbind undoes all of this and may run only once per
 * binding, because the first call sets target to null and any later call throws
 * IllegalStateException.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;

public class ParadeRecordFragment_ViewBinding implements Unbinder {
  private ParadeRecordFragment target;

  /**
   * Holds the clicked view apart from target.right, so unbind can still detach its listener after
   * that field is cleared.
   */
  private View rightView;

  @UiThread
  public ParadeRecordFragment_ViewBinding(final ParadeRecordFragment target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", RelativeLayout.class);
    rightView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParadeRecordFragment target = this.target;
    // A second unbind ends here, and the fragment's fields are left as the first call left them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.right = null;
    target.listview = null;

    // Detaching the listener stops the anonymous class from keeping the fragment reachable through
    // the view.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
