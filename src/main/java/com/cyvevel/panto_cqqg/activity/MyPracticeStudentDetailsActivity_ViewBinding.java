/*
 * Connects the top bar, round avatar image and eight text fields of
 * MyPracticeStudentDetailsActivity to their views, and releases them again on unbind. The
 * one-argument constructor passes the activity's window decor view as the search root. Each lookup
 * throws an exception naming the field when the id is missing or the view is of another type, so
 * every listed id must be in the layout.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPracticeStudentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private MyPracticeStudentDetailsActivity target;

  @UiThread
  public MyPracticeStudentDetailsActivity_ViewBinding(MyPracticeStudentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPracticeStudentDetailsActivity_ViewBinding(MyPracticeStudentDetailsActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvFirmName = Utils.findRequiredViewAsType(source, R.id.tv_firm_name, "field 'tvFirmName'", TextView.class);
    target.tvFirmAddress = Utils.findRequiredViewAsType(source, R.id.tv_firm_address, "field 'tvFirmAddress'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPracticeAddress = Utils.findRequiredViewAsType(source, R.id.tv_practice_address, "field 'tvPracticeAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling the target first makes a second call throw rather than clear fields on a
    // released binding; overriding subclasses must call this.
    MyPracticeStudentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvFirmName = null;
    target.tvFirmAddress = null;
    target.tvStudentName = null;
    target.tvTeacherName = null;
    target.tvPracticeAddress = null;
    target.tvPhone = null;
  }
}
