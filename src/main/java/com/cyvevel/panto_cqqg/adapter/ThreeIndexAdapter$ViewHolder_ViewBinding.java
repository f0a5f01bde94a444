/*
 * Connects a ThreeIndexAdapter.ViewHolder to its row. The constructor finds the clickable row
 * layout, the mark image and the name text in the source view and assigns them to the holder.
 * unbind nulls those three fields and drops the target.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ThreeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThreeIndexAdapter.ViewHolder target;

  @UiThread
  public ThreeIndexAdapter$ViewHolder_ViewBinding(ThreeIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    target.rlThreeIndex = Utils.findRequiredViewAsType(source, R.id.rl_three_index, "field 'rlThreeIndex'", RelativeLayout.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_three_mark, "field 'ivMark'", ImageView.class);
    target.tvThreeIndex = Utils.findRequiredViewAsType(source, R.id.tv_three_index, "field 'tvThreeIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeIndexAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlThreeIndex = null;
    target.ivMark = null;
    target.tvThreeIndex = null;
  }
}
