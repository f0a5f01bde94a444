/*
 * Connects the five view fields of MorningCheckStudentViewActivity to views found by ID and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. findRequiredViewAsType fails on a missing ID or a
 * wrong view type and names the field in its error.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class MorningCheckStudentViewActivity_ViewBinding implements Unbinder {
  private MorningCheckStudentViewActivity target;

  @UiThread
  public MorningCheckStudentViewActivity_ViewBinding(MorningCheckStudentViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningCheckStudentViewActivity_ViewBinding(MorningCheckStudentViewActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etsSearch = Utils.findRequiredViewAsType(source, R.id.ets_search, "field 'etsSearch'", EtSearchView.class);
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tvClassInfo'", TextView.class);
    target.tvClassReportInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_report_info, "field 'tvClassReportInfo'", TextView.class);
    target.gvStudentInfo = Utils.findRequiredViewAsType(source, R.id.gv_student_info, "field 'gvStudentInfo'", GridView.class);
  }

  /**
   * target is nulled before the fields, so a second call throws instead of running again; nulling
   * the fields afterwards stops the activity from holding the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MorningCheckStudentViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etsSearch = null;
    target.tvClassInfo = null;
    target.tvClassReportInfo = null;
    target.gvStudentInfo = null;
  }
}
