/*
 * Connects a PublicContactFragment to its search box and two list views, using the view ids of its
 * layout. The constructor fails if any of the three views is missing or has the wrong type. unbind
 * clears those fields and can run once only, since a second call finds target null and throws.
 */
package com.cyvevel.panto_cqqg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevel.panto_cqqg.R;

public class PublicContactFragment_ViewBinding implements Unbinder {
    private PublicContactFragment target;

    @UiThread
    public PublicContactFragment_ViewBinding(PublicContactFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or its view is not of the named class, so a
        // layout without it fails at once instead of leaving a null field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
        target.lv_public = Utils.findRequiredViewAsType(source, R.id.lv_public, "field 'lv_public'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicContactFragment target = this.target;
        // Clearing this.target first is what makes a repeated unbind detectable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.lv_search = null;
        target.lv_public = null;
    }
}
