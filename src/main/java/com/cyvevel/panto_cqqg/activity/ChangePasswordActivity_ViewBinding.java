/*
 * Connects ChangePasswordActivity to its layout through ButterKnife. The constructor finds each
 * view by ID, stores it in the matching activity field and wires the back and submit views to
 * onViewClicked. unbind reverses this by clearing the fields and both click listeners, and it may
 * succeed only once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind is detected.
   */
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can remove the click listener attached to the submit button.
   */
  private View view2131820919;

  /**
   * Kept so unbind can remove the click listener attached to the back view.
   */
  private View view2131822069;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With only the activity given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the ID, so a missing
    // view is reported at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    view2131822069 = view;
    // The debouncing listener filters repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvChangePasswordOldPrompt = Utils.findRequiredViewAsType(source, R.id.tv_change_password_old_prompt, "field 'tvChangePasswordOldPrompt'", TextView.class);
    target.etChangePasswordOld = Utils.findRequiredViewAsType(source, R.id.et_change_password_old, "field 'etChangePasswordOld'", EditText.class);
    target.tvChangePasswordNewPrompt = Utils.findRequiredViewAsType(source, R.id.tv_change_password_new_prompt, "field 'tvChangePasswordNewPrompt'", TextView.class);
    target.etChangePasswordNew = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'etChangePasswordNew'", EditText.class);
    target.tvChangePasswordNewPromptConfirm = Utils.findRequiredViewAsType(source, R.id.tv_change_password_new_prompt_confirm, "field 'tvChangePasswordNewPromptConfirm'", TextView.class);
    target.etChangePasswordNewConfirm = Utils.findRequiredViewAsType(source, R.id.et_change_password_new_confirm, "field 'etChangePasswordNewConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_change_password_submit, "field 'btChangePasswordSubmit' and method 'onViewClicked'");
    target.btChangePasswordSubmit = Utils.castView(view, R.id.bt_change_password_submit, "field 'btChangePasswordSubmit'", Button.class);
    view2131820919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvChangePasswordOldPrompt = null;
    target.etChangePasswordOld = null;
    target.tvChangePasswordNewPrompt = null;
    target.etChangePasswordNew = null;
    target.tvChangePasswordNewPromptConfirm = null;
    target.etChangePasswordNewConfirm = null;
    target.btChangePasswordSubmit = null;

    // The listeners capture the activity, so they are detached before the references are dropped
    // and the views no longer hold it.
    view2131822069.setOnClickListener(null);
    view2131822069 = null;
    view2131820919.setOnClickListener(null);
    view2131820919 = null;
  }
}
