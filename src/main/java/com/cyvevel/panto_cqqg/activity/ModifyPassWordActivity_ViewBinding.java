/*
 * Looks up the password screen's top bar, code image and three text fields by id under a source
 * view, assigns them to the activity's fields, and sends clicks on three views to the activity's
 * onClick. The three clickable views are also kept in this object's own fields, so unbind can
 * still detach their listeners after it has nulled the activity's fields. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  private View ivCodeView;
  private View ivGetCodeView;
  private View tvNextView;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    // Searching from the window's decor view means the activity's content view must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onClick'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUserAccount = Utils.findRequiredViewAsType(source, R.id.et_user_account, "field 'mEtUserAccount'", EditText.class);
    target.mEtUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'mEtUserCode'", EditText.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'mEtMsgCode'", EditText.class);
    // This view only gets a click listener and has no matching field on the activity, so its sole
    // reference is ivGetCodeView.
    view = Utils.findRequiredView(source, R.id.iv_get_code, "method 'onClick'");
    ivGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // Nulling target marks the bindings as cleared, which is what makes a repeated unbind throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mIvCode = null;
    target.mEtUserAccount = null;
    target.mEtUserCode = null;
    target.mEtMsgCode = null;

    // The listeners are removed through the kept view references because the activity's own fields
    // were nulled just above.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivGetCodeView.setOnClickListener(null);
    ivGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
