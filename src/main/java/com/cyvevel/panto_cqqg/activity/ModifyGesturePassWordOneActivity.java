package com.cyvevel.panto_cqqg.activity;

import android.view.View;

/**
 * 设置手势密码 (first time, or after the login password was checked): the new-pattern screen of
 * ModifyGesturePassWord. Back only leaves, since the lock screen sends a user without a pattern
 * straight here again.
 */
public class ModifyGesturePassWordOneActivity extends ModifyGesturePassWord {

    @Override
    public void onClick(View v) {
        finish();
    }
}
