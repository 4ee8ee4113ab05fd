/*
 * Logs debug and error messages under one tag; String.valueOf turns a null message into "null".
 */
package com.miriria.base_self_innovate.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "base_self_innovate";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
