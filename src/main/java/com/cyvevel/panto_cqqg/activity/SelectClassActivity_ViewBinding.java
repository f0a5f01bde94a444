/*
 * Connects a SelectClassActivity to its layout by looking up the top bar, three arrow images and
 * three grid views and storing them in the activity's fields. It then gives the college, grade and
 * class rows debounced click listeners that all forward the tapped view to the activity's
 * onViewClicked. Those three rows are also kept in fields of this object so unbind can detach
 * their listeners later. unbind may run once: it nulls the activity's fields and the listeners,
 * and a second call throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;
import com.cyvevel.panto_cqqg.view.NoScrollGridView;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  private View view2131820826;
  private View view2131821390;
  private View view2131820908;

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassActivity_ViewBinding(final SelectClassActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.ivCollegeArrow = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivCollegeArrow'", ImageView.class);
    target.ivGradeArrow = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivGradeArrow'", ImageView.class);
    target.ivClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivClassArrow'", ImageView.class);
    target.ngvClassSelectCollege = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_college, "field 'ngvClassSelectCollege'", NoScrollGridView.class);
    target.ngvClassSelectGrade = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_grade, "field 'ngvClassSelectGrade'", NoScrollGridView.class);
    target.ngvClassSelectClass = Utils.findRequiredViewAsType(source, R.id.ngv_class_select_class, "field 'ngvClassSelectClass'", NoScrollGridView.class);
    // This row gets no activity field; only the click binding uses it, and the View is kept here
    // so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_class_select_college, "method 'onViewClicked'");
    view2131820826 = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // the reset it posts, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_select_grade, "method 'onViewClicked'");
    view2131821390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class_select_class, "method 'onViewClicked'");
    view2131820908 = view;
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
    // Copying target to a local lets this.target be nulled first and the activity's fields cleared
    // afterwards; a null target means unbind already ran.
    SelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivCollegeArrow = null;
    target.ivGradeArrow = null;
    target.ivClassArrow = null;
    target.ngvClassSelectCollege = null;
    target.ngvClassSelectGrade = null;
    target.ngvClassSelectClass = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131820826.setOnClickListener(null);
    view2131820826 = null;
    view2131821390.setOnClickListener(null);
    view2131821390 = null;
    view2131820908.setOnClickListener(null);
    view2131820908 = null;
  }
}
