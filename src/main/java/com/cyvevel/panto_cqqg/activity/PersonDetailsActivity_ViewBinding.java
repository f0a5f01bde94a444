/*
 * Binds the views of PersonDetailsActivity's layout to the activity's fields, sends clicks on the
 * back text and the phone-number row to the activity's onClick, and undoes all of it in unbind.
 * The two-argument constructor does every lookup against the given root view. The one-argument
 * constructor uses the window's decor view, so the content view must already be set when it is
 * called. The two clickable views are also kept here so that unbind can detach their listeners
 * after it clears the activity's fields.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class PersonDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the flag that stops a second unbind.
     */
    private PersonDetailsActivity target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View viewTvTitleBarBack;
    private View viewRlPersonDetailsPhoneNum;

    @UiThread
    public PersonDetailsActivity_ViewBinding(PersonDetailsActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's inflated
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonDetailsActivity_ViewBinding(final PersonDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string goes into that
        // error message and names both the field and the click method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_title_bar_back, "field 'tvTitleBarBack' and method 'onClick'");
        target.tvTitleBarBack = Utils.castView(view, R.id.tv_title_bar_back, "field 'tvTitleBarBack'", TextView.class);
        viewTvTitleBarBack = view;
        // The debouncing listener drops repeat clicks that arrive before its pending click has
        // been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup here finds the view and casts it in one call, and throws if the view is
        // missing or has another type.
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPersonDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_person_details_name, "field 'tvPersonDetailsName'", TextView.class);
        target.tvPersonJobnum = Utils.findRequiredViewAsType(source, R.id.tv_person_jobnum, "field 'tvPersonJobnum'", TextView.class);
        target.tvPersonDetailsJobnum = Utils.findRequiredViewAsType(source, R.id.tv_person_details_jobnum, "field 'tvPersonDetailsJobnum'", TextView.class);
        target.tvPersonIdentity = Utils.findRequiredViewAsType(source, R.id.tv_person_identity, "field 'tvPersonIdentity'", TextView.class);
        target.tvPersonDetailsIdentity = Utils.findRequiredViewAsType(source, R.id.tv_person_details_identity, "field 'tvPersonDetailsIdentity'", TextView.class);
        target.tvPersonDepartment = Utils.findRequiredViewAsType(source, R.id.tv_person_department, "field 'tvPersonDepartment'", TextView.class);
        target.tvPersonDetailsDepartment = Utils.findRequiredViewAsType(source, R.id.tv_person_details_department, "field 'tvPersonDetailsDepartment'", TextView.class);
        target.tvPersonPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_person_phoneNum, "field 'tvPersonPhoneNum'", TextView.class);
        target.tvPersonDetailsPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_person_details_phoneNum, "field 'tvPersonDetailsPhoneNum'", TextView.class);
        target.mTvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_person_details_avatar, "field 'mTvAvatar'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.tv_person_avatar, "field 'mAvatar'", ImageView.class);
        // This row has no field in the activity, only a click handler, so it is looked up as a
        // plain View.
        view = Utils.findRequiredView(source, R.id.rl_person_details_phoneNum, "method 'onClick'");
        viewRlPersonDetailsPhoneNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read and cleared before any other work, so a repeated call fails the null
        // check at once.
        PersonDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views from the layout being torn
        // down.
        target.tvTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvPersonName = null;
        target.tvPersonDetailsName = null;
        target.tvPersonJobnum = null;
        target.tvPersonDetailsJobnum = null;
        target.tvPersonIdentity = null;
        target.tvPersonDetailsIdentity = null;
        target.tvPersonDepartment = null;
        target.tvPersonDetailsDepartment = null;
        target.tvPersonPhoneNum = null;
        target.tvPersonDetailsPhoneNum = null;
        target.mTvAvatar = null;
        target.mAvatar = null;

        // The anonymous listeners capture the target, so removing them breaks that link from the
        // views back to the activity.
        viewTvTitleBarBack.setOnClickListener(null);
        viewTvTitleBarBack = null;
        viewRlPersonDetailsPhoneNum.setOnClickListener(null);
        viewRlPersonDetailsPhoneNum = null;
    }
}
