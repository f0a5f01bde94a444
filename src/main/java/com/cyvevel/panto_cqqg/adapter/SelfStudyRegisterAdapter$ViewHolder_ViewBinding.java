/*
 * Connects a SelfStudyRegisterAdapter.ViewHolder to its row: the constructor finds four views in
 * the inflated row and stores them in the holder's fields, and unbind clears them. The holder's
 * own constructor creates this binding through ButterKnife.bind.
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

public class SelfStudyRegisterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfStudyRegisterAdapter.ViewHolder target;

  @UiThread
  public SelfStudyRegisterAdapter$ViewHolder_ViewBinding(SelfStudyRegisterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.ivDisciplineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_discipline_avatar, "field 'ivDisciplineAvatar'", ImageView.class);
    target.tvDisciplineStatus = Utils.findRequiredViewAsType(source, R.id.tv_discipline_status, "field 'tvDisciplineStatus'", TextView.class);
    target.tvDisciplineStudentName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_student_name, "field 'tvDisciplineStudentName'", TextView.class);
    target.ivdisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ivdiscipline_select, "field 'ivdisciplineSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStudyRegisterAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws; a subclass that overrides unbind must
    // call super, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisciplineAvatar = null;
    target.tvDisciplineStatus = null;
    target.tvDisciplineStudentName = null;
    target.ivdisciplineSelect = null;
  }
}
