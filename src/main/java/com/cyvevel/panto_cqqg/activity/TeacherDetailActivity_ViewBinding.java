/*
 * Binds the ten view fields of TeacherDetailActivity to their ids in the layout and nulls them
 * again on unbind. ButterKnife.bind(activity) in onCreate creates it, and onDestroy calls unbind.
 * Between those two calls the fields are non-null, so click handlers and network callbacks that
 * touch views rely on running inside that window.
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

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view, which
    // holds the content layout set just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view is not of
    // the stated class. A renamed or retyped view in the layout therefore fails at bind time
    // rather than later.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_contact_teacher_back, "field 'iv_back'", LinearLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_head_name, "field 'tv_name'", TextView.class);
    target.tv_work_number = Utils.findRequiredViewAsType(source, R.id.contact_work_number, "field 'tv_work_number'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_department, "field 'tv_department'", TextView.class);
    target.tv_mailbox = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_mailbox, "field 'tv_mailbox'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_phone_number, "field 'tv_phone_number'", TextView.class);
    target.iv_call_phone = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_phone, "field 'iv_call_phone'", ImageView.class);
    target.tv_send_message = Utils.findRequiredViewAsType(source, R.id.contact_teacher_detail_send_message, "field 'tv_send_message'", TextView.class);
    target.mRlSendMsg = Utils.findRequiredViewAsType(source, R.id.rl_student_detail_send_msg, "field 'mRlSendMsg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // Calling unbind twice throws. The target reference is cleared before the fields are nulled,
    // so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_work_number = null;
    target.tv_department = null;
    target.tv_mailbox = null;
    target.tv_phone_number = null;
    target.iv_call_phone = null;
    target.tv_send_message = null;
    target.mRlSendMsg = null;
  }
}
