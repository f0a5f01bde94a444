/*
 * Connects NewApplicationTeacherActivity's fields to the views in its layout by ID, sends taps on
 * the four level cards to onViewClicked, and undoes both in unbind. The one-argument constructor
 * uses the window's decor view as the root. The two-argument constructor looks up each required
 * view under the given root, casts it to the field's type and stores it on the activity. The card
 * views are also kept here so that unbind can take their click listeners off. Calling unbind a
 * second time throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.RoundProgressBar;

public class NewApplicationTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  private NewApplicationTeacherActivity target;

  /**
   * Card views kept only so unbind can remove the click listeners set on them.
   */
  private View cardviewExcellentView;
  private View cardviewGoodView;
  private View cardviewQualifiedView;
  private View cardviewNoQualifiedView;

  @UiThread
  public NewApplicationTeacherActivity_ViewBinding(NewApplicationTeacherActivity target) {
    // The decor view contains the whole content layout, so every bound ID can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplicationTeacherActivity_ViewBinding(final NewApplicationTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required view must exist under source with the expected type, or the lookup throws with
    // the quoted field name in its message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHighestScore = Utils.findRequiredViewAsType(source, R.id.highest_score, "field 'mHighestScore'", TextView.class);
    target.mMinimumScore = Utils.findRequiredViewAsType(source, R.id.minimum_score, "field 'mMinimumScore'", TextView.class);
    target.mAverageScore = Utils.findRequiredViewAsType(source, R.id.average_score, "field 'mAverageScore'", TextView.class);
    target.mProgressExcellent = Utils.findRequiredViewAsType(source, R.id.progress_excellent, "field 'mProgressExcellent'", RoundProgressBar.class);
    target.mProgressGood = Utils.findRequiredViewAsType(source, R.id.progress_good, "field 'mProgressGood'", RoundProgressBar.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", NewTopBarView.class);
    target.mProgressQualified = Utils.findRequiredViewAsType(source, R.id.progress_qualified, "field 'mProgressQualified'", RoundProgressBar.class);
    target.mProgressNoQualified = Utils.findRequiredViewAsType(source, R.id.progress_no_qualified, "field 'mProgressNoQualified'", RoundProgressBar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    // For a card, the view is found once and used both for the field cast and for the click
    // listener, so its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cardview_excellent, "field 'mCardviewExcellent' and method 'onViewClicked'");
    target.mCardviewExcellent = Utils.castView(view, R.id.cardview_excellent, "field 'mCardviewExcellent'", CardView.class);
    cardviewExcellentView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_good, "field 'mCardviewGood' and method 'onViewClicked'");
    target.mCardviewGood = Utils.castView(view, R.id.cardview_good, "field 'mCardviewGood'", CardView.class);
    cardviewGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_qualified, "field 'mCardviewQualified' and method 'onViewClicked'");
    target.mCardviewQualified = Utils.castView(view, R.id.cardview_qualified, "field 'mCardviewQualified'", CardView.class);
    cardviewQualifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_no_qualified, "field 'mCardviewNoQualified' and method 'onViewClicked'");
    target.mCardviewNoQualified = Utils.castView(view, R.id.cardview_no_qualified, "field 'mCardviewNoQualified'", CardView.class);
    cardviewNoQualifiedView = view;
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
    NewApplicationTeacherActivity target = this.target;
    // A second unbind throws rather than clearing fields on an activity that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails the check above.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.mName = null;
    target.mHighestScore = null;
    target.mMinimumScore = null;
    target.mAverageScore = null;
    target.mProgressExcellent = null;
    target.mProgressGood = null;
    target.mTopbar = null;
    target.mProgressQualified = null;
    target.mProgressNoQualified = null;
    target.mList = null;
    target.mCardviewExcellent = null;
    target.mCardviewGood = null;
    target.mCardviewQualified = null;
    target.mCardviewNoQualified = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity.
    cardviewExcellentView.setOnClickListener(null);
    cardviewExcellentView = null;
    cardviewGoodView.setOnClickListener(null);
    cardviewGoodView = null;
    cardviewQualifiedView.setOnClickListener(null);
    cardviewQualifiedView = null;
    cardviewNoQualifiedView.setOnClickListener(null);
    cardviewNoQualifiedView = null;
  }
}
