/*
 * Shows a short toast and silently ignores calls that lack either a context or a text.
 */
package com.miriria.base_self_innovate.util;

import android.content.Context;
import android.widget.Toast;

public class ToastCommon {

    public static void showMyToast(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        // The application context is passed instead of the caller, so the toast does not hold the
        // calling activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
