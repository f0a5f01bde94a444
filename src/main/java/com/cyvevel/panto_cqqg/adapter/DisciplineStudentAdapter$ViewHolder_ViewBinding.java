/*
 * Binds the four views of one discipline student row to the fields of a
 * DisciplineStudentAdapter.ViewHolder by id, and clears them again in unbind. The constructor must
 * run before unbind, and unbind may run only once: a second call finds the target already null and
 * throws.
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

public class DisciplineStudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisciplineStudentAdapter.ViewHolder target;

  @UiThread
  public DisciplineStudentAdapter$ViewHolder_ViewBinding(DisciplineStudentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a view missing from the row layout or of another type makes
    // binding fail, and the quoted text names the field in that error.
    target.ivDisciplineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_discipline_avatar, "field 'ivDisciplineAvatar'", ImageView.class);
    target.tvDisciplineStatus = Utils.findRequiredViewAsType(source, R.id.tv_discipline_status, "field 'tvDisciplineStatus'", TextView.class);
    target.tvDisciplineStudentName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_student_name, "field 'tvDisciplineStudentName'", TextView.class);
    target.ivdisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ivdiscipline_select, "field 'ivdisciplineSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisciplineStudentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call to unbind hits the null check
    // above instead of clearing the fields twice.
    this.target = null;

    target.ivDisciplineAvatar = null;
    target.tvDisciplineStatus = null;
    target.tvDisciplineStudentName = null;
    target.ivdisciplineSelect = null;
  }
}
