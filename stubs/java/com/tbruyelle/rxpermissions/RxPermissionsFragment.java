// Stand-in for RxPermissions 0.9: headless fragment that requests permissions and receives the answer.
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(boolean allGranted);
    }

    private Callback callback;

    void request(String[] permissions, Callback callback) {
        // This stub holds only one callback, so a second request made before the answer replaces
        // the first, whose Observable then never emits; the library keeps a subject for each
        // permission.
        this.callback = callback;
        requestPermissions(permissions, 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean all = grantResults.length > 0;
        for (int result : grantResults) {
            all &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (callback != null) {
            callback.onResult(all);
            callback = null;
        }
    }
}
