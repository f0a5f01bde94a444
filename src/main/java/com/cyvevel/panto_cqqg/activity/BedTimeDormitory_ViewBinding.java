/*
 * Looks up BedTimeDormitory's top bar, search view and room grid by ID and stores them in its
 * fields, then clears them again on unbind. The activity must already have its layout set, since
 * the lookups run against its window's view tree.
 */
package com.cyvevel.panto_cqqg.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;
import com.cyvevel.panto_cqqg.view.EtSearchView;
import com.cyvevel.panto_cqqg.view.TopBarView;

public class BedTimeDormitory_ViewBinding implements Unbinder {
    private BedTimeDormitory target;

    @UiThread
    public BedTimeDormitory_ViewBinding(BedTimeDormitory target) {
        // Uses the window's decor view as the search root, so setContentView has to run before
        // binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BedTimeDormitory_ViewBinding(BedTimeDormitory target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view has a different type; the quoted
        // field name labels that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBarView.class);
        target.mEsSearch = Utils.findRequiredViewAsType(source, R.id.es_search, "field 'mEsSearch'", EtSearchView.class);
        target.mGvSelfStudyClass = Utils.findRequiredViewAsType(source, R.id.gv_self_study_class, "field 'mGvSelfStudyClass'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BedTimeDormitory target = this.target;
        // Unbinding works once: target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mEsSearch = null;
        target.mGvSelfStudyClass = null;
    }
}
