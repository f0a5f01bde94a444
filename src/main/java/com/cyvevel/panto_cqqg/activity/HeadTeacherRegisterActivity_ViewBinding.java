/*
 * Binds the activity's four views by ID and routes clicks on the release image through a
 * debouncing listener to onViewClicked. unbind clears those fields and removes the listener.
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

public class HeadTeacherRegisterActivity_ViewBinding implements Unbinder {
    private HeadTeacherRegisterActivity target;
    private View releaseView;

    @UiThread
    public HeadTeacherRegisterActivity_ViewBinding(HeadTeacherRegisterActivity target) {
        // Uses the window's decor view as the lookup root, so IDs are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadTeacherRegisterActivity_ViewBinding(HeadTeacherRegisterActivity target, View source) {
        this.target = target;

        target.tpMoralHeardTeacherTopbar = Utils.findRequiredViewAsType(source, R.id.tp_moral_heard_teacher_topbar, "field 'tpMoralHeardTeacherTopbar'", TopBarView.class);
        target.lvMoralRegisterList = Utils.findRequiredViewAsType(source, R.id.lv_moral_register_list, "field 'lvMoralRegisterList'", PullToRefreshListView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
        target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
        // Kept so that unbind can remove the click listener from the same view.
        releaseView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the create
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onViewClicked(doClick);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadTeacherRegisterActivity target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tpMoralHeardTeacherTopbar = null;
        target.lvMoralRegisterList = null;
        target.etSearch = null;
        target.ivRelease = null;

        releaseView.setOnClickListener(null);
        releaseView = null;
    }
}
