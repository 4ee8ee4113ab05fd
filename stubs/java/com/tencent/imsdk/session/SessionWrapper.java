// Stand-in for Tencent IM v4: tells whether this is the app's main process.
package com.tencent.imsdk.session;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class SessionWrapper {
    public static boolean isMainProcess(Context context) {
        // Before Android 9 the name is always null, so every process counts as the main one; the
        // SDK tells processes apart on all versions.
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return name == null || name.isEmpty() || name.equals(context.getPackageName());
    }
}
