/*
 * Connects a TwoIndexAdapter.ViewHolder to its row. The constructor finds the header layout, the
 * name text, the arrow mark and the nested list in the source view. unbind clears all four fields
 * and the target, so the holder stops referencing the row.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollListview;

public class TwoIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TwoIndexAdapter.ViewHolder target;

  @UiThread
  public TwoIndexAdapter$ViewHolder_ViewBinding(TwoIndexAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llTwoIndex = Utils.findRequiredViewAsType(source, R.id.ll_two_index, "field 'llTwoIndex'", LinearLayout.class);
    target.tvTwoIndex = Utils.findRequiredViewAsType(source, R.id.tv_two_index, "field 'tvTwoIndex'", TextView.class);
    target.ivTwoIndexMark = Utils.findRequiredViewAsType(source, R.id.iv_two_index_mark, "field 'ivTwoIndexMark'", ImageView.class);
    // The nested list is looked up as a NoScrollListview, so the layout must declare that view
    // type under this id.
    target.lvTwoIndex = Utils.findRequiredViewAsType(source, R.id.lv_two_index, "field 'lvTwoIndex'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoIndexAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTwoIndex = null;
    target.tvTwoIndex = null;
    target.ivTwoIndexMark = null;
    target.lvTwoIndex = null;
  }
}
