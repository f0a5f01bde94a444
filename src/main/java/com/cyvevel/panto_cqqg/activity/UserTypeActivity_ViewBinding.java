/*
 * Binds a UserTypeActivity's background image, top bar and list view, and forwards each list item
 * click with all four arguments to the activity's onItemClick. The list view is also kept here, so
 * unbind can remove the item click listener after nulling the activity's fields. A second unbind
 * throws.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NewTopBarView;

public class UserTypeActivity_ViewBinding implements Unbinder {
  private UserTypeActivity target;

  private View lvUserTypeLisetView;

  @UiThread
  public UserTypeActivity_ViewBinding(UserTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTypeActivity_ViewBinding(final UserTypeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", NewTopBarView.class);
    // A single lookup serves both the field and the listener, and castView throws if the view is
    // not a ListView.
    view = Utils.findRequiredView(source, R.id.lv_user_type_liset, "field 'lvUserTypeLiset' and method 'onItemClick'");
    target.lvUserTypeLiset = Utils.castView(view, R.id.lv_user_type_liset, "field 'lvUserTypeLiset'", ListView.class);
    lvUserTypeLisetView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.topBar = null;
    target.lvUserTypeLiset = null;

    ((AdapterView<?>) lvUserTypeLisetView).setOnItemClickListener(null);
    lvUserTypeLisetView = null;
  }
}
