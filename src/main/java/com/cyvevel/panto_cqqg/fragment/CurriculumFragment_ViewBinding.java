/*
 * Connects a CurriculumFragment's view fields and handlers to a layout tree and later detaches
 * them. The constructor looks up each id under source, casts the view to the field's declared type
 * and stores it on the target. For six of the views it also keeps the view in a private field and
 * attaches a listener. Five of these forward clicks to target.onViewClicked, and the grid forwards
 * item clicks to target.onItemClick with the position. unbind nulls every bound field on the
 * target and removes those listeners. It can run only once, and a second call throws
 * IllegalStateException.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;
import com.cyvevel.panto_cqqg.view.NoScrollListview;
import com.cyvevel.panto_cqqg.view.PuzzleView;

public class CurriculumFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private CurriculumFragment target;

  /**
   * These six views are kept here so unbind can still remove their listeners after it has nulled
   * the target's own fields.
   */
  private View tvCurriculumWeekView;
  private View tvCurriculumDayView;
  private View llCurriculumWeekSelectView;
  private View gvCurriculumMonthView;
  private View mBackView;
  private View tvTitleBarRightView;

  @UiThread
  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method, and is used only in the error message if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_curriculum_week, "field 'tvCurriculumWeek' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws on a mismatch rather than
    // returning a wrong type.
    target.tvCurriculumWeek = Utils.castView(view, R.id.tv_curriculum_week, "field 'tvCurriculumWeek'", TextView.class);
    tvCurriculumWeekView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share onViewClicked, so that method must tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_curriculum_day, "field 'tvCurriculumDay' and method 'onViewClicked'");
    target.tvCurriculumDay = Utils.castView(view, R.id.tv_curriculum_day, "field 'tvCurriculumDay'", TextView.class);
    tvCurriculumDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler use findRequiredViewAsType, which finds and casts in one step, and no
    // private reference is kept for them.
    target.tvCurriculumWeekSelect = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_week_select, "field 'tvCurriculumWeekSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_curriculum_week_select, "field 'llCurriculumWeekSelect' and method 'onViewClicked'");
    target.llCurriculumWeekSelect = Utils.castView(view, R.id.ll_curriculum_week_select, "field 'llCurriculumWeekSelect'", LinearLayout.class);
    llCurriculumWeekSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCurriculumInfo = Utils.findRequiredViewAsType(source, R.id.ll_curriculum_info, "field 'llCurriculumInfo'", LinearLayout.class);
    target.tvCurriculumMonth = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_month, "field 'tvCurriculumMonth'", TextView.class);
    target.llCurriculumMonth = Utils.findRequiredViewAsType(source, R.id.ll_curriculum_month, "field 'llCurriculumMonth'", LinearLayout.class);
    // The grid takes an item-click listener instead of a click listener, so it is cast to
    // AdapterView when the listener is attached.
    view = Utils.findRequiredView(source, R.id.gv_curriculum_month, "field 'gvCurriculumMonth' and method 'onItemClick'");
    target.gvCurriculumMonth = Utils.castView(view, R.id.gv_curriculum_month, "field 'gvCurriculumMonth'", NoScrollGridView.class);
    gvCurriculumMonthView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded. The parent, the item view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.rlCurriculumMonth = Utils.findRequiredViewAsType(source, R.id.rl_curriculum_month, "field 'rlCurriculumMonth'", RelativeLayout.class);
    target.myListview = Utils.findRequiredViewAsType(source, R.id.my_listview, "field 'myListview'", NoScrollListview.class);
    view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'mBack' and method 'onViewClicked'");
    // The back control under the title-bar id is bound as an ImageView.
    target.mBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relLayout = Utils.findRequiredViewAsType(source, R.id.rel_layout, "field 'relLayout'", PuzzleView.class);
    target.scrCourse = Utils.findRequiredViewAsType(source, R.id.scr_course, "field 'scrCourse'", ScrollView.class);
    // This field is cast to NoScrollListview, not to a TextView.
    target.tvCurriculumDayStroke = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_day_stroke, "field 'tvCurriculumDayStroke'", NoScrollListview.class);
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
    // Bound as a plain View, with no type cast.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.mCurriculumTitleBar = Utils.findRequiredViewAsType(source, R.id.curriculum_title_bar, "field 'mCurriculumTitleBar'", RelativeLayout.class);
    target.mainRL = Utils.findRequiredViewAsType(source, R.id.mainRL, "field 'mainRL'", RelativeLayout.class);
    // The pull-to-refresh scroll view comes from the handmark PullToRefresh library.
    target.ptScroll = Utils.findRequiredViewAsType(source, R.id.pt_scroll, "field 'ptScroll'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the check below and the nulling
    // use the same reference.
    CurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a re-entrant or repeated unbind hits the exception above.
    this.target = null;

    // Nulling each view field stops the fragment from holding the destroyed view tree.
    target.tvCurriculumWeek = null;
    target.tvCurriculumDay = null;
    target.tvCurriculumWeekSelect = null;
    target.llCurriculumWeekSelect = null;
    target.llCurriculumInfo = null;
    target.tvCurriculumMonth = null;
    target.llCurriculumMonth = null;
    target.gvCurriculumMonth = null;
    target.rlCurriculumMonth = null;
    target.myListview = null;
    target.mBack = null;
    target.relLayout = null;
    target.scrCourse = null;
    target.tvCurriculumDayStroke = null;
    target.tvTitleBarTitle = null;
    target.tvTitleBarRight = null;
    target.bgView = null;
    target.mCurriculumTitleBar = null;
    target.mainRL = null;
    target.ptScroll = null;

    // Removes the listeners through the saved references, because the target's fields are already
    // null by this point.
    tvCurriculumWeekView.setOnClickListener(null);
    tvCurriculumWeekView = null;
    tvCurriculumDayView.setOnClickListener(null);
    tvCurriculumDayView = null;
    llCurriculumWeekSelectView.setOnClickListener(null);
    llCurriculumWeekSelectView = null;
    ((AdapterView<?>) gvCurriculumMonthView).setOnItemClickListener(null);
    // The grid's item-click listener is removed above through the same AdapterView cast used when
    // it was set.
    gvCurriculumMonthView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    tvTitleBarRightView.setOnClickListener(null);
    tvTitleBarRightView = null;
  }
}
