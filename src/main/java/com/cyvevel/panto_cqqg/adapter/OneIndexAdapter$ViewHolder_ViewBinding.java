/*
 * Ties the views of a first-level index row to OneIndexAdapter.ViewHolder. The constructor finds
 * the container, title, mark image and nested list by id in the row and assigns them, and unbind
 * sets all four fields back to null.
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

public class OneIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OneIndexAdapter.ViewHolder target;

  @UiThread
  public OneIndexAdapter$ViewHolder_ViewBinding(OneIndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another
    // class, so a layout change is caught on the first bind.
    target.llOneIndex = Utils.findRequiredViewAsType(source, R.id.ll_one_index, "field 'llOneIndex'", LinearLayout.class);
    target.tvOneIndex = Utils.findRequiredViewAsType(source, R.id.tv_one_index, "field 'tvOneIndex'", TextView.class);
    target.ivOneIndexMark = Utils.findRequiredViewAsType(source, R.id.iv_one_index_mark, "field 'ivOneIndexMark'", ImageView.class);
    target.lvTwoIndex = Utils.findRequiredViewAsType(source, R.id.lv_two_index, "field 'lvTwoIndex'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneIndexAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOneIndex = null;
    target.tvOneIndex = null;
    target.ivOneIndexMark = null;
    target.lvTwoIndex = null;
  }
}
