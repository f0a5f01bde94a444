/*
 * Binds the four views of a MorningCheckStudentAdapter.ViewHolder from a row view by id, and
 * clears them again on unbind. The constructor must run on the row before the holder's fields are
 * used, and unbind may be called only once.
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

public class MorningCheckStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MorningCheckStudentAdapter.ViewHolder target;

  @UiThread
  public MorningCheckStudentAdapter$ViewHolder_ViewBinding(MorningCheckStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view is not
    // of the expected type.
    target.ivDisciplineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_discipline_avatar, "field 'ivDisciplineAvatar'", ImageView.class);
    target.tvDisciplineStatus = Utils.findRequiredViewAsType(source, R.id.tv_discipline_status, "field 'tvDisciplineStatus'", TextView.class);
    target.tvDisciplineStudentName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_student_name, "field 'tvDisciplineStudentName'", TextView.class);
    target.ivdisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ivdiscipline_select, "field 'ivdisciplineSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningCheckStudentAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisciplineAvatar = null;
    target.tvDisciplineStatus = null;
    target.tvDisciplineStudentName = null;
    target.ivdisciplineSelect = null;
  }
}
