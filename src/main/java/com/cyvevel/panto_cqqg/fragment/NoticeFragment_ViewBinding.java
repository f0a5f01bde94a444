/*
 * Binds NoticeFragment's top bar and message list: the constructor finds both by ID under the
 * given root and stores them in the fragment, and it throws if either one is missing or of the
 * wrong type; unbind, which may run only once, sets both fields back to null.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", NewTopBarView.class);
    target.lvMessageList = Utils.findRequiredViewAsType(source, R.id.lv_message_list, "field 'lvMessageList'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.lvMessageList = null;
  }
}
