/*
 * Connects a StudentStatusAdapter.ViewHolder to its row layout. The constructor finds the status
 * TextView in the source view and stores it in the holder. unbind clears that field and the held
 * target, so the holder no longer references the row views.
 */
package com.cyvevel.panto_cqqg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class StudentStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentStatusAdapter.ViewHolder target;

  @UiThread
  public StudentStatusAdapter$ViewHolder_ViewBinding(StudentStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDisciplineStudentStatus = Utils.findRequiredViewAsType(source, R.id.tv_discipline_student_status, "field 'tvDisciplineStudentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentStatusAdapter.ViewHolder target = this.target;
    // A second call to unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisciplineStudentStatus = null;
  }
}
