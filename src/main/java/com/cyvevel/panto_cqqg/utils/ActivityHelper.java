package com.cyvevel.panto_cqqg.utils;

import com.cyvevel.panto_cqqg.base.BaseActivity;

import java.util.ArrayList;

/**
 * @Description Activity管理: finishes the open screens that BaseActivity keeps in activityList.
 */
public class ActivityHelper {

    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 关闭所有Activity (the process itself is left to the caller)
     */
    public void exit() {
        // A copy, because each finished activity removes itself from the list in onDestroy.
        for (BaseActivity activity : new ArrayList<>(BaseActivity.activityList)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
