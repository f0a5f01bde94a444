/*
 * Connects a ClassAppraisingActivity to its layout. The constructor finds the top bar, search box,
 * pull-to-refresh list and release image by id, stores them in the activity's fields and attaches
 * a tap handler to the release image. unbind reverses all of this and may run only once per
 * binding.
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

public class ClassAppraisingActivity_ViewBinding implements Unbinder {
    private ClassAppraisingActivity target;

    private View view2131820923;

    @UiThread
    public ClassAppraisingActivity_ViewBinding(ClassAppraisingActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassAppraisingActivity_ViewBinding(final ClassAppraisingActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
        target.plvClassAppraisingList = Utils.findRequiredViewAsType(source, R.id.plv_class_appraising_list, "field 'plvClassAppraisingList'", PullToRefreshListView.class);
        // The release view is fetched once and kept twice: as the ivRelease field and in
        // view2131820923, so unbind can still remove its listener after the activity field is
        // cleared.
        view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
        target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
        view2131820923 = view;
        // Taps go to the activity's no-argument onViewClicked. The debouncing listener drops a
        // repeat tap that arrives before the main thread has handled the first one.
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
        ClassAppraisingActivity target = this.target;
        // target is nulled before the fields, so a second unbind fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etSearch = null;
        target.plvClassAppraisingList = null;
        target.ivRelease = null;

        view2131820923.setOnClickListener(null);
        view2131820923 = null;
    }
}
