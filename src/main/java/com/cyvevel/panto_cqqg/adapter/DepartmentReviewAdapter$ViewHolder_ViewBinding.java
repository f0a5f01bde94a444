/*
 * Fills each view field of a department-review row holder from an inflated row, and clears those
 * fields again later. Every lookup is required: the constructor throws if the row lacks one of the
 * nine ids or holds a different view class there, and the message names the field. Run the
 * constructor on the UI thread. unbind works once and throws on a second call.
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

public class DepartmentReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value marks the binding as finished.
   */
  private DepartmentReviewAdapter.ViewHolder target;

  @UiThread
  public DepartmentReviewAdapter$ViewHolder_ViewBinding(DepartmentReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call casts the found view to the given class, so the layout and the holder field must
    // declare matching types.
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tvClassInfo'", TextView.class);
    target.tvHeadTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_head_teacher_name, "field 'tvHeadTeacherName'", TextView.class);
    target.tvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'tvClassStatus'", TextView.class);
    target.tvClassUpInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_up_info, "field 'tvClassUpInfo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvReviewStatus = Utils.findRequiredViewAsType(source, R.id.tv_review_status, "field 'tvReviewStatus'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentReviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be freed even while the holder remains
    // reachable.
    target.tvClassInfo = null;
    target.tvHeadTeacherName = null;
    target.tvClassStatus = null;
    target.tvClassUpInfo = null;
    target.tvDate = null;
    target.tvReviewStatus = null;
    target.tvReturn = null;
    target.ivArrowRight = null;
    target.llInfo = null;
  }
}
