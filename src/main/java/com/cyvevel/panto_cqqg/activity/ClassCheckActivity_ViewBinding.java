/*
 * Connects a ClassCheckActivity to its layout. The constructor finds the top bar, search box,
 * pull-to-refresh list and release image by id and assigns them to the activity's fields. It also
 * routes release taps to onViewClicked, passing the tapped view. unbind clears the fields and the
 * listener, and may be called only once.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class ClassCheckActivity_ViewBinding implements Unbinder {
    private ClassCheckActivity target;

    private View view2131820923;

    @UiThread
    public ClassCheckActivity_ViewBinding(ClassCheckActivity target) {
        // With no root given, the window's decor view is searched, so the content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassCheckActivity_ViewBinding(final ClassCheckActivity target, View source) {
        this.target = target;

        View view;
        target.tpMoralHeardTeacherTopbar = Utils.findRequiredViewAsType(source, R.id.tp_moral_heard_teacher_topbar, "field 'tpMoralHeardTeacherTopbar'", TopBarView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
        target.lvMoralRegisterList = Utils.findRequiredViewAsType(source, R.id.lv_moral_register_list, "field 'lvMoralRegisterList'", PullToRefreshListView.class);
        // The view is fetched once, cast for the ivRelease field and also kept in view2131820923
        // so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
        target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
        view2131820923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on because the activity's onViewClicked switches on
                // its id. A repeat tap arriving before the first is handled is dropped by the
                // debouncing listener.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCheckActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws here instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tpMoralHeardTeacherTopbar = null;
        target.etSearch = null;
        target.lvMoralRegisterList = null;
        target.ivRelease = null;

        // The listener is removed so the release image no longer calls back into the activity
        // after unbinding.
        view2131820923.setOnClickListener(null);
        view2131820923 = null;
    }
}
