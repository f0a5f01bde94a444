/*
 * Connects InspectionSelectStudentActivity to its layout. The constructor looks up four views by
 * id, stores them in the activity's fields and routes clicks on three of them to the activity's
 * onClick; unbind reverses all of it. The View fields keep the clicked views so their listeners
 * can still be removed after the activity's fields are cleared.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class InspectionSelectStudentActivity_ViewBinding implements Unbinder {
  private InspectionSelectStudentActivity target;

  private View ivBackView;

  private View tvAllinView;

  private View tvFixView;

  @UiThread
  public InspectionSelectStudentActivity_ViewBinding(InspectionSelectStudentActivity target) {
    // When only the activity is given, the views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionSelectStudentActivity_ViewBinding(final InspectionSelectStudentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main loop re-enables it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allin, "field 'mTvAllin' and method 'onClick'");
    target.mTvAllin = Utils.castView(view, R.id.tv_allin, "field 'mTvAllin'", TextView.class);
    tvAllinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvStudent is bound without a click listener, so no View field is kept for it.
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_fix, "field 'mTvFix' and method 'onClick'");
    target.mTvFix = Utils.castView(view, R.id.tv_fix, "field 'mTvFix'", TextView.class);
    tvFixView = view;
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
    InspectionSelectStudentActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvAllin = null;
    target.lvStudent = null;
    target.mTvFix = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAllinView.setOnClickListener(null);
    tvAllinView = null;
    tvFixView.setOnClickListener(null);
    tvFixView = null;
  }
}
