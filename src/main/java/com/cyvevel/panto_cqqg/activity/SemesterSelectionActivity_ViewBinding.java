/*
 * Binds the head-teacher selection layout to SemesterSelectionActivity. It stores the top bar,
 * both titles and both grids in the activity's fields, and routes taps on either title to the
 * activity's onClick. The binder keeps its own references to the two title views so unbind can
 * remove their listeners after clearing the activity's fields; a second unbind throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class SemesterSelectionActivity_ViewBinding implements Unbinder {
  private SemesterSelectionActivity target;

  /**
   * Held only so unbind can detach the click listeners from the title views once the activity's
   * fields are nulled.
   */
  private View viewSemesterTitle;

  private View viewClassTitle;

  @UiThread
  public SemesterSelectionActivity_ViewBinding(SemesterSelectionActivity target) {
    // Searches from the window's decor view, so the activity must call setContentView before
    // binding, as its type "2" branch does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SemesterSelectionActivity_ViewBinding(final SemesterSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    // A title is found once as a View, cast for the field, and reused for the listener, so the
    // field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_semester_title, "field 'tvSemesterTitle' and method 'onClick'");
    target.tvSemesterTitle = Utils.castView(view, R.id.tv_semester_title, "field 'tvSemesterTitle'", TextView.class);
    viewSemesterTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grids are bound without listeners here; the activity attaches their item listeners
    // itself in initView.
    target.ngvSemesterContent = Utils.findRequiredViewAsType(source, R.id.ngv_semester_content, "field 'ngvSemesterContent'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_title, "field 'tvClassTitle' and method 'onClick'");
    target.tvClassTitle = Utils.castView(view, R.id.tv_class_title, "field 'tvClassTitle'", TextView.class);
    viewClassTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ngvClassContent = Utils.findRequiredViewAsType(source, R.id.ngv_class_content, "field 'ngvClassContent'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SemesterSelectionActivity target = this.target;
    // Nulling target first makes any repeated unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSemesterTitle = null;
    target.ngvSemesterContent = null;
    target.tvClassTitle = null;
    target.ngvClassContent = null;

    // Removing the listeners drops their captured reference to the activity from the title views.
    viewSemesterTitle.setOnClickListener(null);
    viewSemesterTitle = null;
    viewClassTitle.setOnClickListener(null);
    viewClassTitle = null;
  }
}
