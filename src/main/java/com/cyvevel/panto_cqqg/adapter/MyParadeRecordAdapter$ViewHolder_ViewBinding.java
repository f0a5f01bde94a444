/*
 * Connects the row views of a parade record list item to the fields of
 * MyParadeRecordAdapter.ViewHolder, and later disconnects them. The constructor looks up six views
 * by id inside the inflated row and assigns them to the holder. unbind clears the same six fields
 * and drops the holder reference, so it can run only once per binding.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.cyvevel.panto_cqqg.R;

public class MyParadeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyParadeRecordAdapter.ViewHolder target;

  @UiThread
  public MyParadeRecordAdapter$ViewHolder_ViewBinding(MyParadeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing from
    // source or the view is not of the given class, so a layout mismatch shows up as soon as a row
    // is bound.
    target.tvItemRecordClass = Utils.findRequiredViewAsType(source, R.id.tv_item_record_class, "field 'tvItemRecordClass'", TextView.class);
    target.tvItemRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_item_record_date, "field 'tvItemRecordDate'", TextView.class);
    target.tvItemRecordStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_record_status, "field 'tvItemRecordStatus'", TextView.class);
    target.imgActivityItemDelete = Utils.findRequiredViewAsType(source, R.id.img_activity_item_delete, "field 'imgActivityItemDelete'", TextView.class);
    target.swipeActivityItem = Utils.findRequiredViewAsType(source, R.id.swipe_activity_item, "field 'swipeActivityItem'", SwipeMenuLayout.class);
    target.llMyParadeRecord = Utils.findRequiredViewAsType(source, R.id.ll_my_parade_record, "field 'llMyParadeRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParadeRecordAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemRecordClass = null;
    target.tvItemRecordDate = null;
    target.tvItemRecordStatus = null;
    target.imgActivityItemDelete = null;
    target.swipeActivityItem = null;
    target.llMyParadeRecord = null;
  }
}
