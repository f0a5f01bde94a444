/*
 * Binds an IndexAdapter.ViewHolder to a row view for ButterKnife: the constructor looks up each
 * required view by id and stores it in the holder's field, and unbind clears those fields again.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class IndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.ViewHolder target;

  @UiThread
  public IndexAdapter$ViewHolder_ViewBinding(IndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // another view type, so a layout mismatch shows up at bind time.
    target.rlItemIndexIndex = Utils.findRequiredViewAsType(source, R.id.rl_item_index_index, "field 'rlItemIndexIndex'", RelativeLayout.class);
    target.tvItemIndexIndex = Utils.findRequiredViewAsType(source, R.id.tv_item_index_index, "field 'tvItemIndexIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.ViewHolder target = this.target;
    // unbind may be called only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItemIndexIndex = null;
    target.tvItemIndexIndex = null;
  }
}
