/*
 * Limits an edit field to non-negative numbers with at most two decimal places and a value no
 * greater than 100. filter follows the InputFilter contract: returning null keeps the typed text,
 * returning an empty string drops it, and returning the replaced slice of dest cancels the edit.
 * The checks run in order: character set, single point, decimal count, then a parse of the
 * resulting text against the maximum.
 */
package com.cyvevel.panto_cqqg.concrete;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框过滤器类
 */
public class CashierInputFilter implements InputFilter {


    //能够小数点位数
    private static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";

    private static final String ZERO = "0";

    //最大值
    private static final int MAX_VALUE = 100;

    Pattern mPattern;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { //只能输入一个小数点
                    return "";
                }
            }

            //验证小数位精度是否正确
            int index = destText.indexOf(POINTER);

            // Counts the digits after the point once the edit lands. For dest "12.5" (point at 2),
            // typing "3" at 4 gives 4-2-1-0+1 = 2, which is allowed. Typing another digit into
            // "12.53" gives 3, so that edit is cancelled. Edits made before the point are not
            // limited here.
            int length = destText.length() - index - 1 - (dend - dstart) + sourceText.length();
            if (dstart > index && length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }

        } else {
            if (!matcher.matches()) {
                return "";

            } else {
                //第一位不能输入小数点
                if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
                    return "";
                }


            }

        }

        //验证输入金额的大小
        double sumText;
        try {
            sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }

        // A value of exactly 100 passes, while "100.5" or "101" is cancelled.
        if (sumText > MAX_VALUE) { //此处控制输入最大值
            return dest.subSequence(dstart, dend);
        }

        return null;


    }
}
