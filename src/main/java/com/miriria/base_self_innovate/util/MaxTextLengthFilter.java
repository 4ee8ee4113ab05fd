/*
 * Trims each edit so the field stays within maxLength, and never splits a surrogate pair at the
 * cut.
 */
package com.miriria.base_self_innovate.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the text at maxLength characters; input past the cap is cut and a toast says so.
 */
public class MaxTextLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public MaxTextLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced span is gone; for example, maxLength 10 with 8
        // chars in dest and no selection gives 2.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Returning null keeps the input as typed.
            return null;
        }
        ToastCommon.showMyToast(context, "最多输入" + maxLength + "个字");
        if (keep <= 0) {
            return "";
        }
        int cut = start + keep;
        // A high surrogate as the last kept char would split a pair, so the cut moves back by one.
        if (Character.isHighSurrogate(source.charAt(cut - 1))) {
            cut--;
            if (cut == start) {
                return "";
            }
        }
        return source.subSequence(start, cut);
    }
}
