package com.cyvevel.panto_cqqg.utils;

import android.content.Context;

/**
 * @Description dp与px换算
 */
public class DensityUtil {

    /**
     * dp 转 px, rounded to the nearest pixel
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
