/*
 * Binds the views of a ParadeSearchActivity's search screen. Clicks on the clear icon and on the
 * search text both go to the same onViewClicked(View), which gets the clicked view so it can tell
 * the two apart. Each clickable view is held in its own field, so unbind can remove both listeners
 * after nulling the activity's fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ParadeSearchActivity_ViewBinding implements Unbinder {
  private ParadeSearchActivity target;

  private View ivDeleteTextView;
  private View tvSearchView;

  @UiThread
  public ParadeSearchActivity_ViewBinding(ParadeSearchActivity target) {
    // Searches under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParadeSearchActivity_ViewBinding(final ParadeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView followed by castView lets one lookup supply both the ivDeleteText field and
    // the listener host; a wrong view type throws, naming the field.
    view = Utils.findRequiredView(source, R.id.iv_delete_text, "field 'ivDeleteText' and method 'onViewClicked'");
    target.ivDeleteText = Utils.castView(view, R.id.iv_delete_text, "field 'ivDeleteText'", ImageView.class);
    ivDeleteTextView = view;
    // Each view gets its own listener; both capture target and pass the clicked view p0 through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused here, because ivDeleteTextView already holds the previous view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvSpecialClassList = Utils.findRequiredViewAsType(source, R.id.gv_special_class_list, "field 'gvSpecialClassList'", PullToRefreshGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParadeSearchActivity target = this.target;
    // A second call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etSearch = null;
    target.ivDeleteText = null;
    target.tvSearch = null;
    target.gvSpecialClassList = null;

    // Both listeners are removed, so neither view keeps the captured activity reachable once
    // unbound.
    ivDeleteTextView.setOnClickListener(null);
    ivDeleteTextView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
