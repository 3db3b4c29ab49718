/*
 * Rebuilds the text as it would be after the edit and blocks the edit by returning "" unless the
 * whole text fits the pattern. For example, "12.34" passes and "12.345" is blocked.
 */
package com.velvarel.gangbo.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 充值金额输入：数字，最多一个小数点和两位小数
 */
public class ReChargeAccountFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
