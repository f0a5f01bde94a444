/*
 * Binds the three view fields of SigleSubjectActivity (top bar, list and total text) by their R.id
 * values, and uses the window's decor view when no root is given. A view that is missing or of
 * another type raises an error naming the quoted field. unbind clears the stored target first, so
 * a second call throws IllegalStateException, and then nulls all three fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class SigleSubjectActivity_ViewBinding implements Unbinder {
  private SigleSubjectActivity target;

  @UiThread
  public SigleSubjectActivity_ViewBinding(SigleSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigleSubjectActivity_ViewBinding(SigleSubjectActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", NewTopBarView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SigleSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListview = null;
    target.mTotal = null;
  }
}
