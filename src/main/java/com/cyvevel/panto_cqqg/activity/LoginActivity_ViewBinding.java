/*
 * Looks up LoginActivity's form views by id, stores them in the activity's fields and sends taps
 * on five of them to the activity's single OnClick method, which must tell them apart by view.
 * unbind undoes this: it nulls the fields, removes the listeners and throws if called a second
 * time. The five View fields keep the clickable views only so that unbind can reach them.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivLoginUserPassSelectView;

  private View tvLoginTypeStudentView;

  private View tvLoginTypeTeacherView;

  private View btLoginView;

  private View tvForgetView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity's window decor view, so this form works only after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views used only for display or input go through findRequiredViewAsType. It finds and casts
    // in one step and throws if the id is missing or the view has another type.
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    target.mLoginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'mLoginIcon'", ImageView.class);
    target.mAltvSchool = Utils.findRequiredViewAsType(source, R.id.altv_school, "field 'mAltvSchool'", AutoCompleteTextView.class);
    target.mEtUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'mEtUserAccount'", EditText.class);
    target.mEtUserPws = Utils.findRequiredViewAsType(source, R.id.et_user_pws, "field 'mEtUserPws'", EditText.class);
    // Clickable views take two steps, find and then cast, so the same View can also be kept in a
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_login_user_pass_select, "field 'mLoginPassSelect' and method 'OnClick'");
    target.mLoginPassSelect = Utils.castView(view, R.id.iv_login_user_pass_select, "field 'mLoginPassSelect'", ImageView.class);
    ivLoginUserPassSelectView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type_student, "field 'mTvLoginTypeStudent' and method 'OnClick'");
    target.mTvLoginTypeStudent = Utils.castView(view, R.id.tv_login_type_student, "field 'mTvLoginTypeStudent'", TextView.class);
    tvLoginTypeStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_type_teacher, "field 'mTvLoginTypeTeacher' and method 'OnClick'");
    target.mTvLoginTypeTeacher = Utils.castView(view, R.id.tv_login_type_teacher, "field 'mTvLoginTypeTeacher'", TextView.class);
    tvLoginTypeTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'OnClick'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_forget has no field in LoginActivity. It is found only to attach the listener, so unbind
    // has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'OnClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other step, so a repeated unbind fails at the check above.
    this.target = null;

    target.mActivityLogin = null;
    target.mLoginIcon = null;
    target.mAltvSchool = null;
    target.mEtUserAccount = null;
    target.mEtUserPws = null;
    target.mLoginPassSelect = null;
    target.mTvLoginTypeStudent = null;
    target.mTvLoginTypeTeacher = null;
    target.mBtLogin = null;

    // Removing each listener drops its reference to the activity, which it holds through target.
    ivLoginUserPassSelectView.setOnClickListener(null);
    ivLoginUserPassSelectView = null;
    tvLoginTypeStudentView.setOnClickListener(null);
    tvLoginTypeStudentView = null;
    tvLoginTypeTeacherView.setOnClickListener(null);
    tvLoginTypeTeacherView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
