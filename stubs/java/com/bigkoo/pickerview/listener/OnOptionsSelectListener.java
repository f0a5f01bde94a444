// Stand-in for Android-PickerView 4's com.bigkoo.pickerview.listener.OnOptionsSelectListener (library not served here); written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** The indices chosen on each level (0 for the levels a one-level picker lacks). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
