/*
 * Fills seven view fields of a MyPracticeActivity from a root view, and sends clicks on tvChange
 * to its no-argument onViewClicked(). The view that carries the listener is also kept in
 * view2131820938, so unbind can still detach it after nulling the activity's fields. unbind must
 * follow the constructor and run only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class MyPracticeActivity_ViewBinding implements Unbinder {
  private MyPracticeActivity target;

  private View view2131820938;

  @UiThread
  public MyPracticeActivity_ViewBinding(MyPracticeActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPracticeActivity_ViewBinding(final MyPracticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up as soon as the screen opens.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvEnterpriseStatus = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_status, "field 'tvEnterpriseStatus'", TextView.class);
    // One lookup serves both purposes: the result is cast for the tvChange field and also used as
    // the host of the listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131820938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPracticeActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvClassName = null;
    target.tvEnterpriseName = null;
    target.tvEnterpriseStatus = null;
    target.tvChange = null;

    // Detaching the listener drops the view's hold on the anonymous class that captured target;
    // without this the view would keep the activity reachable.
    view2131820938.setOnClickListener(null);
    view2131820938 = null;
  }
}
