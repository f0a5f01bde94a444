package com.cyvevel.panto_cqqg.utils;

import android.content.Context;

import java.util.List;

public class RoleJudgeUtils {

    public static boolean roleOne(Context mContext,Integer one) {
        List<Integer> roles = SharedPrefrenceUtil.getRoles(mContext);
        if (roles.contains(one)) {
            return true;
        }
        return false;
    }

    public static boolean roleTwo(Context mContext,Integer one,Integer two) {
        List<Integer> roles = SharedPrefrenceUtil.getRoles(mContext);
        if (roles.contains(one)&&roles.contains(two)) {
            return true;
        }
        return false;
    }
}
