/*
 * Wires PersonCenterActivity's view fields and clicks. The two-argument constructor finds each
 * view by id under the given root and assigns it to the activity. For six clickable views it also
 * installs a debouncing listener that forwards to target.onClick, and keeps the view so unbind can
 * detach the listener. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every field and removes the listeners, and it may run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.cyvevel.panto_cqqg.R;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PersonCenterActivity target;

  /**
   * This field and the next five keep the six clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131821319;

  private View view2131821325;

  private View view2131821326;

  private View view2131821328;

  private View view2131821329;

  private View view2131822069;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Searching from the decor view covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'mTvPersonName'", TextView.class);
    target.mTvPersonNo = Utils.findRequiredViewAsType(source, R.id.tv_person_no, "field 'mTvPersonNo'", TextView.class);
    target.mTvPersonDepartment = Utils.findRequiredViewAsType(source, R.id.tv_person_department, "field 'mTvPersonDepartment'", TextView.class);
    target.mTvPersonPosition = Utils.findRequiredViewAsType(source, R.id.tv_person_position, "field 'mTvPersonPosition'", TextView.class);
    // Each clickable view is found, cast to its field type, stored, then given a listener; the
    // description names both the field and the onClick binding for errors.
    view = Utils.findRequiredView(source, R.id.ll_top_head, "field 'mLlTopHead' and method 'onClick'");
    target.mLlTopHead = Utils.castView(view, R.id.ll_top_head, "field 'mLlTopHead'", LinearLayout.class);
    view2131821319 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which chooses the action by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_modify_pws, "field 'mTvPersonModifyPws' and method 'onClick'");
    target.mTvPersonModifyPws = Utils.castView(view, R.id.tv_person_modify_pws, "field 'mTvPersonModifyPws'", TextView.class);
    view2131821325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_clear_cache, "field 'mTvPersonClearCache' and method 'onClick'");
    target.mTvPersonClearCache = Utils.castView(view, R.id.tv_person_clear_cache, "field 'mTvPersonClearCache'", TextView.class);
    view2131821326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPersonVersionNo = Utils.findRequiredViewAsType(source, R.id.tv_person_version_no, "field 'mTvPersonVersionNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_exit, "field 'mLlPersonExit' and method 'onClick'");
    target.mLlPersonExit = Utils.castView(view, R.id.ll_person_exit, "field 'mLlPersonExit'", LinearLayout.class);
    view2131821328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_person_exit, "field 'mBtPersonExit' and method 'onClick'");
    target.mBtPersonExit = Utils.castView(view, R.id.bt_person_exit, "field 'mBtPersonExit'", TextView.class);
    view2131821329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups are plain field bindings with no click handling.
    target.mActivityPersonCenter = Utils.findRequiredViewAsType(source, R.id.activity_person_center, "field 'mActivityPersonCenter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onClick'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    view2131822069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleBarRight = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    target.head_picture = Utils.findRequiredViewAsType(source, R.id.head_picture, "field 'head_picture'", ImageView.class);
    // The switch must be a SwitchButton; any other view class at this id fails the type check.
    target.sbPersonButton = Utils.findRequiredViewAsType(source, R.id.sb_person_button, "field 'sbPersonButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the guard above trips on any repeat call.
    this.target = null;

    // Every bound field in the activity is nulled, so the activity no longer holds its views; any
    // later use of these fields sees null.
    target.mTvPersonName = null;
    target.mTvPersonNo = null;
    target.mTvPersonDepartment = null;
    target.mTvPersonPosition = null;
    target.mLlTopHead = null;
    target.mTvPersonModifyPws = null;
    target.mTvPersonClearCache = null;
    target.mTvPersonVersionNo = null;
    target.mLlPersonExit = null;
    target.mBtPersonExit = null;
    target.mActivityPersonCenter = null;
    target.tvTitleBarBack = null;
    target.ivBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.head_picture = null;
    target.sbPersonButton = null;

    // Each stored view has its click listener removed before the reference is dropped; these
    // fields are the only way unbind can reach them.
    view2131821319.setOnClickListener(null);
    view2131821319 = null;
    view2131821325.setOnClickListener(null);
    view2131821325 = null;
    view2131821326.setOnClickListener(null);
    view2131821326 = null;
    view2131821328.setOnClickListener(null);
    view2131821328 = null;
    view2131821329.setOnClickListener(null);
    view2131821329 = null;
    view2131822069.setOnClickListener(null);
    view2131822069 = null;
  }
}
