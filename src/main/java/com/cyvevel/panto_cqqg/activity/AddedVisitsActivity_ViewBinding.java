/*
 * Connects AddedVisitsActivity's form views to its fields and sends four taps to onViewClicked.
 * The constructor looks up each view in source and stores it in the matching field of the target.
 * For the student, time and enterprise rows and the submit button, it also keeps the view in a
 * private field and attaches a listener. unbind undoes both steps, so it must run once, after
 * binding and before the activity is dropped.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class AddedVisitsActivity_ViewBinding implements Unbinder {
  private AddedVisitsActivity target;

  /**
   * Clicked views are kept here only so unbind can detach their listeners. In order, these four
   * fields hold the ll_student, ll_time, ll_enterprise and bt_submit views.
   */
  private View view2131821409;
  private View view2131821059;
  private View view2131821674;
  private View view2131820821;

  @UiThread
  public AddedVisitsActivity_ViewBinding(AddedVisitsActivity target) {
    // The window's decor view is the search root, so every id must be somewhere in the activity's
    // content. A missing one makes the lookup throw IllegalStateException, with the quoted field
    // description in its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddedVisitsActivity_ViewBinding(final AddedVisitsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A view of the wrong class at top_bar,
    // for example a plain TextView, throws instead of leaving a bad field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.ivStudentRight = Utils.findRequiredViewAsType(source, R.id.iv_student_right, "field 'ivStudentRight'", ImageView.class);
    target.tvStudentsName = Utils.findRequiredViewAsType(source, R.id.tv_students_name, "field 'tvStudentsName'", TextView.class);
    // Clickable views are first found untyped, so the same View instance can be cast for the
    // activity field and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_student, "field 'llStudent' and method 'onViewClicked'");
    target.llStudent = Utils.castView(view, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    view2131821409 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one was handled.
    // Each row passes the tapped view, so onViewClicked must tell the four apart from that
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131821059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise, "field 'llEnterprise' and method 'onViewClicked'");
    target.llEnterprise = Utils.castView(view, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    view2131821674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise, "field 'ivEnterprise'", ImageView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131820821 = view;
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
    AddedVisitsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind throw, rather than writing into fields of
    // an activity that has been released.
    this.target = null;

    target.topBar = null;
    target.ivStudentRight = null;
    target.tvStudentsName = null;
    target.llStudent = null;
    target.tvTime = null;
    target.ivTime = null;
    target.llTime = null;
    target.llEnterprise = null;
    target.tvEnterpriseName = null;
    target.ivEnterprise = null;
    target.etNote = null;
    target.btSubmit = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    view2131821409.setOnClickListener(null);
    view2131821409 = null;
    view2131821059.setOnClickListener(null);
    view2131821059 = null;
    view2131821674.setOnClickListener(null);
    view2131821674 = null;
    view2131820821.setOnClickListener(null);
    view2131820821 = null;
  }
}
