/*
 * Binds a PracticeDetailsActivity's top bar, summary, photo grid, report number, title and two
 * teacher input fields. It also wires the bt_by and bt_fail buttons to onViewClicked(View), which
 * gets the clicked button so it can tell them apart. The buttons have no field in the activity;
 * they are held only here, in view2131821370 and view2131821371, so that unbind can detach them.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class PracticeDetailsActivity_ViewBinding implements Unbinder {
  private PracticeDetailsActivity target;

  private View view2131821370;
  private View view2131821371;

  @UiThread
  public PracticeDetailsActivity_ViewBinding(PracticeDetailsActivity target) {
    // Searches under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDetailsActivity_ViewBinding(final PracticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.nsgvPhoto = Utils.findRequiredViewAsType(source, R.id.nsgv_photo, "field 'nsgvPhoto'", NoScrollGridView.class);
    target.evTeacherScore = Utils.findRequiredViewAsType(source, R.id.ev_teacher_score, "field 'evTeacherScore'", EditText.class);
    target.evTeacherReviews = Utils.findRequiredViewAsType(source, R.id.ev_teacher_reviews, "field 'evTeacherReviews'", EditText.class);
    target.tvReportNo = Utils.findRequiredViewAsType(source, R.id.tv_reportNo, "field 'tvReportNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This is a lookup with no cast, and the description names only the method, because no
    // activity field receives this view.
    view = Utils.findRequiredView(source, R.id.bt_by, "method 'onViewClicked'");
    view2131821370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity tells the two buttons apart by p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fail, "method 'onViewClicked'");
    view2131821371 = view;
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
    PracticeDetailsActivity target = this.target;
    // A second call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvSummary = null;
    target.nsgvPhoto = null;
    target.evTeacherScore = null;
    target.evTeacherReviews = null;
    target.tvReportNo = null;
    target.tvTitle = null;

    // The buttons are not among the activity fields nulled above, so these references are the only
    // route left to remove their listeners.
    view2131821370.setOnClickListener(null);
    view2131821370 = null;
    view2131821371.setOnClickListener(null);
    view2131821371 = null;
  }
}
