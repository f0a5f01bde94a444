/*
 * Connects the register screen's views to the activity: it finds each view by id, stores it in the
 * matching activity field, and installs click listeners that forward to the activity. Five text
 * views (back, right, cancel, select-all, commit) all route taps to the single
 * onViewClicked(View), so the activity tells them apart by the view passed in. The student grid
 * routes item taps to onItemClick with only the position. The binder keeps its own reference to
 * every view that got a listener so unbind can detach those listeners after nulling the activity's
 * fields.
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

public class SelfStudyRegisterActivity_ViewBinding implements Unbinder {
  private SelfStudyRegisterActivity target;

  /**
   * These View fields exist only so unbind can remove listeners. The activity's own fields are
   * nulled first, so the binder needs a separate reference to each clickable view.
   */
  private View viewTitleBarBack;

  private View viewTitleBarRight;

  private View viewGvDisciplineStudent;

  private View viewDisciplineCancel;

  private View viewDisciplineSelectAll;

  private View viewDisciplineCommit;

  @UiThread
  public SelfStudyRegisterActivity_ViewBinding(SelfStudyRegisterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have been called
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfStudyRegisterActivity_ViewBinding(final SelfStudyRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // For views that also need a listener, the view is found once as a plain View and reused for
    // the cast, the stored reference and the listener. The description string names both the field
    // and the method so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onViewClicked'");
    target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
    viewTitleBarBack = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled on the main thread, so rapid double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_right, "field 'tvTitleBarRight' and method 'onViewClicked'");
    target.tvTitleBarRight = Utils.castView(view, R.id.tv_title_bar_right, "field 'tvTitleBarRight'", TextView.class);
    viewTitleBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDisciplineLesson = Utils.findRequiredViewAsType(source, R.id.tv_discipline_lesson, "field 'tvDisciplineLesson'", TextView.class);
    target.tvDisciplineCourseName = Utils.findRequiredViewAsType(source, R.id.tv_discipline_course_name, "field 'tvDisciplineCourseName'", TextView.class);
    // Item taps on the student grid pass only the position to the activity; the clicked child view
    // and the row id are discarded.
    view = Utils.findRequiredView(source, R.id.gv_discipline_student, "field 'gvDisciplineStudent' and method 'onItemClick'");
    target.gvDisciplineStudent = Utils.castView(view, R.id.gv_discipline_student, "field 'gvDisciplineStudent'", GridView.class);
    viewGvDisciplineStudent = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel' and method 'onViewClicked'");
    target.tvDisciplineCancel = Utils.castView(view, R.id.tv_discipline_cancel, "field 'tvDisciplineCancel'", TextView.class);
    viewDisciplineCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll' and method 'onViewClicked'");
    target.tvDisciplineSelectAll = Utils.castView(view, R.id.tv_discipline_select_all, "field 'tvDisciplineSelectAll'", TextView.class);
    viewDisciplineSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discipline_commit, "field 'tvDisciplineCommit' and method 'onViewClicked'");
    target.tvDisciplineCommit = Utils.castView(view, R.id.tv_discipline_commit, "field 'tvDisciplineCommit'", TextView.class);
    viewDisciplineCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers and the search field are bound without listeners, so they need no
    // binder-side reference.
    target.llDisciplineSelect = Utils.findRequiredViewAsType(source, R.id.ll_discipline_select, "field 'llDisciplineSelect'", LinearLayout.class);
    target.rlDiscipline = Utils.findRequiredViewAsType(source, R.id.rl_discipline, "field 'rlDiscipline'", RelativeLayout.class);
    target.flStudent = Utils.findRequiredViewAsType(source, R.id.fl_student, "field 'flStudent'", FrameLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_discipline_search, "field 'mSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStudyRegisterActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.flStudent = null;
    target.mSearch = null;

    // Listeners are removed from the views themselves. Without this the views would keep the
    // anonymous listeners, which capture the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewTitleBarRight.setOnClickListener(null);
    viewTitleBarRight = null;
    ((AdapterView<?>) viewGvDisciplineStudent).setOnItemClickListener(null);
    viewGvDisciplineStudent = null;
    viewDisciplineCancel.setOnClickListener(null);
    viewDisciplineCancel = null;
    viewDisciplineSelectAll.setOnClickListener(null);
    viewDisciplineSelectAll = null;
    viewDisciplineCommit.setOnClickListener(null);
    viewDisciplineCommit = null;
  }
}
