/*
 * Connects each annotated field of the activity to a view found by id under a root view and routes
 * clicks on four of those views into onViewClicked. Every lookup uses a required-view helper, so a
 * missing id or a widget of the wrong type fails during binding rather than later. The four
 * clickable views are also held here so unbind can detach their listeners. unbind then nulls every
 * bound field and may run only once per instance.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class MorningCheckStudentActivity_ViewBinding implements Unbinder {
  private MorningCheckStudentActivity target;

  private View view2131820821;

  private View view2131821218;

  private View view2131821217;

  private View view2131821198;

  @UiThread
  public MorningCheckStudentActivity_ViewBinding(MorningCheckStudentActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningCheckStudentActivity_ViewBinding(final MorningCheckStudentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each of these lookups finds the view by id and casts it to the field's type in one step.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tvClassInfo'", TextView.class);
    target.gvStudentInfo = Utils.findRequiredViewAsType(source, R.id.gv_student_info, "field 'gvStudentInfo'", GridView.class);
    // Looked up first as a plain View so the same reference can be kept for unbind, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131820821 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked; the same
    // handler serves all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view2131821218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_select_all, "field 'tvUnSelectAll' and method 'onViewClicked'");
    target.tvUnSelectAll = Utils.castView(view, R.id.tv_un_select_all, "field 'tvUnSelectAll'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    view2131821198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSelectAll = Utils.findRequiredViewAsType(source, R.id.rl_select_all, "field 'rlSelectAll'", RelativeLayout.class);
    target.tvClassReportInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_report_info, "field 'tvClassReportInfo'", TextView.class);
    target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningCheckStudentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etsSearch = null;
    target.tvClassInfo = null;
    target.gvStudentInfo = null;
    target.btSubmit = null;
    target.tvSelectAll = null;
    target.tvUnSelectAll = null;
    target.tvNormal = null;
    target.rlSelectAll = null;
    target.tvClassReportInfo = null;
    target.flButton = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // target.
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
    view2131821218.setOnClickListener(null);
    view2131821218 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821198.setOnClickListener(null);
    view2131821198 = null;
  }
}
