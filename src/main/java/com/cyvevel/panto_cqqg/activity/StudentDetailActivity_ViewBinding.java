/*
 * Binds the views of a student detail screen to fields of StudentDetailActivity and releases them
 * again through ButterKnife's Unbinder interface. The constructor looks up each view by id under a
 * root view, checks its type and stores it in the matching activity field. unbind() clears the
 * same fields and the held activity reference. Construction needs the activity's content view to
 * be set already, and unbind() may be called only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class StudentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, which is how a second unbind
   * is detected.
   */
  private StudentDetailActivity target;

  @UiThread
  public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDetailActivity_ViewBinding(StudentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class. The quoted text names the field in that error.
    target.student_back = Utils.findRequiredViewAsType(source, R.id.iv_contact_student_back, "field 'student_back'", LinearLayout.class);
    target.student_head = Utils.findRequiredViewAsType(source, R.id.contact_student_detail_head, "field 'student_head'", ImageView.class);
    target.student_name = Utils.findRequiredViewAsType(source, R.id.contact_student_detail_name, "field 'student_name'", TextView.class);
    target.study_number = Utils.findRequiredViewAsType(source, R.id.study_number, "field 'study_number'", TextView.class);
    target.student_class = Utils.findRequiredViewAsType(source, R.id.student_class, "field 'student_class'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    // student_number, headmaster_phone and contact_student_Guardian_phone are bound as ImageView,
    // while the matching number fields are TextView.
    target.student_number = Utils.findRequiredViewAsType(source, R.id.contact_student_detail_phone, "field 'student_number'", ImageView.class);
    target.Headmaster = Utils.findRequiredViewAsType(source, R.id.Headmaster, "field 'Headmaster'", TextView.class);
    target.Headmaster_number = Utils.findRequiredViewAsType(source, R.id.Headmaster_number, "field 'Headmaster_number'", TextView.class);
    target.headmaster_phone = Utils.findRequiredViewAsType(source, R.id.contact_student_detail_Headmaster_phone, "field 'headmaster_phone'", ImageView.class);
    target.student_Guardian = Utils.findRequiredViewAsType(source, R.id.student_Guardian, "field 'student_Guardian'", TextView.class);
    target.Guardian_number = Utils.findRequiredViewAsType(source, R.id.Guardian_number, "field 'Guardian_number'", TextView.class);
    target.contact_student_Guardian_phone = Utils.findRequiredViewAsType(source, R.id.contact_student_Guardian_phone, "field 'contact_student_Guardian_phone'", ImageView.class);
    target.rl_send_message = Utils.findRequiredViewAsType(source, R.id.rl_send_message, "field 'rl_send_message'", RelativeLayout.class);
    target.llStudentRoom = Utils.findRequiredViewAsType(source, R.id.ll_student_room, "field 'llStudentRoom'", LinearLayout.class);
    target.mStudentRoomName = Utils.findRequiredViewAsType(source, R.id.student_room_name, "field 'mStudentRoomName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailActivity target = this.target;
    // A second call fails here instead of nulling fields of an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.student_back = null;
    target.student_head = null;
    target.student_name = null;
    target.study_number = null;
    target.student_class = null;
    target.phone_number = null;
    target.student_number = null;
    target.Headmaster = null;
    target.Headmaster_number = null;
    target.headmaster_phone = null;
    target.student_Guardian = null;
    target.Guardian_number = null;
    target.contact_student_Guardian_phone = null;
    target.rl_send_message = null;
    target.llStudentRoom = null;
    target.mStudentRoomName = null;
  }
}
