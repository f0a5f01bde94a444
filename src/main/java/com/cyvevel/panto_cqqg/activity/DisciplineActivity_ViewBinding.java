/*
 * Wires a DisciplineActivity's views and click handlers from a view tree, and later releases them.
 * The constructor looks up each required view by resource id and assigns it to the matching
 * activity field. Views that get a listener are also kept in this object's own fields so the
 * listener can be removed later. Taps on the title-bar and action views all go to the activity's
 * single onViewClicked, and grid cell taps go to onItemClick with the position. unbind may run
 * only once after construction, and a second call throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class DisciplineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private DisciplineActivity target;

  /**
   * Views that received a listener are held here, apart from the activity fields, because unbind
   * nulls the activity fields first and still needs these references to detach the listeners.
   */
  private View tvTitleBarBackView;

  private View tvTitleBarRightView;

  private View gvDisciplineStudentView;

  private View tvDisciplineCancelView;

  private View tvDisciplineSelectAllView;

  private View tvDisciplineCommitView;

  @UiThread
  public DisciplineActivity_ViewBinding(DisciplineActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisciplineActivity_ViewBinding(final DisciplineActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    tvTitleBarBackView = view;
    // The debouncing listener can drop a rapid repeated tap. Every clickable view here calls the
    // same onViewClicked, which has to tell the views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    tvTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisciplineLesson = Utils.findRequiredViewAsType(source, R.id.tv_discipline_lesson, "field 'tvDisciplineLesson'", TextView.class);
    target.tvDisciplineCourseName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_course_name, "field 'tvDisciplineCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gv_discipline_student, "field 'gvDisciplineStudent' and method 'onItemClick'");
    target.gvDisciplineStudent = Utils.castView(view, R.id.gv_discipline_student, "field 'gvDisciplineStudent'", GridView.class);
    gvDisciplineStudentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel' and method 'onViewClicked'");
    target.tvDisciplineCancel = Utils.castView(view, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel'", TextView.class);
    tvDisciplineCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll' and method 'onViewClicked'");
    target.tvDisciplineSelectAll = Utils.castView(view, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll'", TextView.class);
    tvDisciplineSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_commit, "field 'tvDisciplineCommit' and method 'onViewClicked'");
    target.tvDisciplineCommit = Utils.castView(view, R.id.tv_discipline_commit, "field 'tvDisciplineCommit'", TextView.class);
    tvDisciplineCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get fields only and no listeners, so they need no kept-view field.
    target.llDisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ll_discipline_select, "field 'llDisciplineSelect'", LinearLayout.class);
    target.rlDiscipline = Utils.findRequiredViewAsType(source, R.id.rl_discipline, "field 'rlDiscipline'", RelativeLayout.class);
    // The binding goes by id, so the field name mSearch can differ from the layout id; renaming
    // the id in the layout means changing it here too.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_discipline_search, "field 'mSearch'", EditText.class);
    target.flStudent = Utils.findRequiredViewAsType(source, R.id.fl_student, "field 'flStudent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisciplineActivity target = this.target;
    // Calling unbind again after the bindings were cleared fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is nulled so it no longer refers to the view hierarchy
    // after unbinding.
    target.tvTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.tvDisciplineLesson = null;
    target.tvDisciplineCourseName = null;
    target.gvDisciplineStudent = null;
    target.tvDisciplineCancel = null;
    target.tvDisciplineSelectAll = null;
    target.tvDisciplineCommit = null;
    target.llDisciplineSelect = null;
    target.rlDiscipline = null;
    target.mSearch = null;
    target.flStudent = null;

    // Each kept view has its listener detached before the reference is dropped, so a later tap
    // cannot reach the activity.
    tvTitleBarBackView.setOnClickListener(null);
    tvTitleBarBackView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
    ((AdapterView<?>) gvDisciplineStudentView).setOnItemClickListener(null);
    gvDisciplineStudentView = null;
    tvDisciplineCancelView.setOnClickListener(null);
    tvDisciplineCancelView = null;
    tvDisciplineSelectAllView.setOnClickListener(null);
    tvDisciplineSelectAllView = null;
    tvDisciplineCommitView.setOnClickListener(null);
    tvDisciplineCommitView = null;
  }
}
