/*
 * Attaches the title text and the nested NoScrollGridView of a parade index row to
 * ParadeIndexAdapter.ViewHolder. unbind detaches both again and refuses to run a second time.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class ParadeIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParadeIndexAdapter.ViewHolder target;

  @UiThread
  public ParadeIndexAdapter$ViewHolder_ViewBinding(ParadeIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.tvItemParadeIndexTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_parade_index_title, "field 'tvItemParadeIndexTitle'", TextView.class);
    target.gvItemParadeIndexContext = Utils.findRequiredViewAsType(source, R.id.gv_item_parade_index_context, "field 'gvItemParadeIndexContext'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParadeIndexAdapter.ViewHolder target = this.target;
    // Because target is the only record of the binding, null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemParadeIndexTitle = null;
    target.gvItemParadeIndexContext = null;
  }
}
