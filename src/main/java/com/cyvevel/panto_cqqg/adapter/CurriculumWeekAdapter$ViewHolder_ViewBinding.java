/*
 * Connects a CurriculumWeekAdapter.ViewHolder to its row view for ButterKnife. The constructor
 * finds the week-name TextView in the source view and stores it on the holder, and unbind clears
 * it again.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class CurriculumWeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurriculumWeekAdapter.ViewHolder target;

  @UiThread
  public CurriculumWeekAdapter$ViewHolder_ViewBinding(CurriculumWeekAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCurriculumWeekName = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_week_name, "field 'tvCurriculumWeekName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumWeekAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurriculumWeekName = null;
  }
}
