// Stand-in for Android-PickerView 4's com.bigkoo.pickerview.listener.OnTimeSelectListener (library not served here); written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
