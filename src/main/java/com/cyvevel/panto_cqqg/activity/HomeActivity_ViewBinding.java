/*
 * Binds the views of a HomeActivity into its fields, starting from a root view, and sends clicks
 * on five bottom-bar containers to the activity's onViewClicked. The constructor looks up each
 * view by id. Each required lookup fails with an exception if the id is missing or the view has
 * the wrong type, so the layout must contain every listed id. The five clickable views are also
 * kept here, so unbind can remove their listeners after it has nulled the activity's fields.
 * unbind may run only once per binding.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings have already been
   * cleared.
   */
  private HomeActivity target;

  /**
   * These five keep the raw views that received click listeners. unbind clears the target's fields
   * first, so it needs these references to detach the listeners afterwards.
   */
  private View rlMainBottomHomeView;
  private View rlMainBottomCurriculumView;
  private View rlMainBottomAppView;
  private View rlMainBottomContactView;
  private View rlMainBottomMessageView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the search root, so setContentView must already have run when
    // this is called; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each of the five clickable containers in turn. Each one is kept in its own field
    // right after the cast.
    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.ivMainHome = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'ivMainHome'", ImageView.class);
    target.tvMainHome = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tvMainHome'", TextView.class);
    target.tvMainHomeDots = Utils.findRequiredViewAsType(source, R.id.tv_main_home_dots, "field 'tvMainHomeDots'", TextView.class);
    // The lookup and the cast are split here, unlike the plain fields, because the uncast view is
    // stored and given a listener. The description names both the field and the method, and the
    // library uses it in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_home, "field 'rlMainBottomHome' and method 'onViewClicked'");
    target.rlMainBottomHome = Utils.castView(view, R.id.rl_main_bottom_home, "field 'rlMainBottomHome'", RelativeLayout.class);
    rlMainBottomHomeView = view;
    // The library's debouncing listener drops a click that comes right after another one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five containers share this one handler, so the activity has to tell them apart by
        // the id of the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.linMainBottonHome = Utils.findRequiredViewAsType(source, R.id.lin_main_botton_home, "field 'linMainBottonHome'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.ivMainCurriculum = Utils.findRequiredViewAsType(source, R.id.iv_main_curriculum, "field 'ivMainCurriculum'", ImageView.class);
    target.tvMainCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_main_curriculum, "field 'tvMainCurriculum'", TextView.class);
    target.tvMainHomeCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_main_home_curriculum, "field 'tvMainHomeCurriculum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_curriculum, "field 'rlMainBottomCurriculum' and method 'onViewClicked'");
    target.rlMainBottomCurriculum = Utils.castView(view, R.id.rl_main_bottom_curriculum, "field 'rlMainBottomCurriculum'", RelativeLayout.class);
    rlMainBottomCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainApp = Utils.findRequiredViewAsType(source, R.id.iv_main_app, "field 'ivMainApp'", ImageView.class);
    target.tvMainApp = Utils.findRequiredViewAsType(source, R.id.tv_main_app, "field 'tvMainApp'", TextView.class);
    target.tvMainHomeApp = Utils.findRequiredViewAsType(source, R.id.tv_main_home_app, "field 'tvMainHomeApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_app, "field 'rlMainBottomApp' and method 'onViewClicked'");
    target.rlMainBottomApp = Utils.castView(view, R.id.rl_main_bottom_app, "field 'rlMainBottomApp'", RelativeLayout.class);
    rlMainBottomAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainContact = Utils.findRequiredViewAsType(source, R.id.iv_main_contact, "field 'ivMainContact'", ImageView.class);
    target.tvMainContact = Utils.findRequiredViewAsType(source, R.id.tv_main_contact, "field 'tvMainContact'", TextView.class);
    target.tvMainHomeContact = Utils.findRequiredViewAsType(source, R.id.tv_main_home_contact, "field 'tvMainHomeContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_contact, "field 'rlMainBottomContact' and method 'onViewClicked'");
    target.rlMainBottomContact = Utils.castView(view, R.id.rl_main_bottom_contact, "field 'rlMainBottomContact'", RelativeLayout.class);
    rlMainBottomContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMainMessage = Utils.findRequiredViewAsType(source, R.id.iv_main_message, "field 'ivMainMessage'", ImageView.class);
    target.tvMainMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tvMainMessage'", TextView.class);
    target.tvMainHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_main_home_message, "field 'tvMainHomeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_bottom_message, "field 'rlMainBottomMessage' and method 'onViewClicked'");
    target.rlMainBottomMessage = Utils.castView(view, R.id.rl_main_bottom_message, "field 'rlMainBottomMessage'", RelativeLayout.class);
    rlMainBottomMessageView = view;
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
    // Read into a local first so the field can be cleared before the target's fields are released.
    HomeActivity target = this.target;
    // A second call to unbind fails here, because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy, so the
    // views are not kept alive through the activity after unbinding.
    target.vpMain = null;
    target.ivMainHome = null;
    target.tvMainHome = null;
    target.tvMainHomeDots = null;
    target.rlMainBottomHome = null;
    target.linMainBottonHome = null;
    target.llMain = null;
    target.ivMainCurriculum = null;
    target.tvMainCurriculum = null;
    target.tvMainHomeCurriculum = null;
    target.rlMainBottomCurriculum = null;
    target.ivMainApp = null;
    target.tvMainApp = null;
    target.tvMainHomeApp = null;
    target.rlMainBottomApp = null;
    target.ivMainContact = null;
    target.tvMainContact = null;
    target.tvMainHomeContact = null;
    target.rlMainBottomContact = null;
    target.ivMainMessage = null;
    target.tvMainMessage = null;
    target.tvMainHomeMessage = null;
    target.rlMainBottomMessage = null;

    // The listeners are removed through the saved views, because the target's matching fields were
    // already set to null above.
    rlMainBottomHomeView.setOnClickListener(null);
    rlMainBottomHomeView = null;
    rlMainBottomCurriculumView.setOnClickListener(null);
    rlMainBottomCurriculumView = null;
    rlMainBottomAppView.setOnClickListener(null);
    rlMainBottomAppView = null;
    rlMainBottomContactView.setOnClickListener(null);
    rlMainBottomContactView = null;
    rlMainBottomMessageView.setOnClickListener(null);
    rlMainBottomMessageView = null;
  }
}
