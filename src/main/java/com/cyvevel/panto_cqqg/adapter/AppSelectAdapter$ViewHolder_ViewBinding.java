/*
 * Connects an AppSelectAdapter.ViewHolder to its row: the constructor finds the icon, name and
 * delete views by id in the given row view and stores them in the holder, and unbind sets those
 * fields back to null. target is the only state and shows whether the binding is still live.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class AppSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppSelectAdapter.ViewHolder target;

  @UiThread
  public AppSelectAdapter$ViewHolder_ViewBinding(AppSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAppSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_select_icon, "field 'ivAppSelectIcon'", ImageView.class);
    target.tvAppSelectName = Utils.findRequiredViewAsType(source, R.id.tv_app_select_name, "field 'tvAppSelectName'", TextView.class);
    target.ivAppSelectDelete = Utils.findRequiredViewAsType(source, R.id.iv_app_select_delete, "field 'ivAppSelectDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSelectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppSelectIcon = null;
    target.tvAppSelectName = null;
    target.ivAppSelectDelete = null;
  }
}
