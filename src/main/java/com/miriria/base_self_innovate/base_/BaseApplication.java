package com.miriria.base_self_innovate.base_;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.R;

/**
 * Application of the app: the process-wide context, the backend address from resources, and the router.
 */
public class BaseApplication extends Application {

    private static BaseApplication INSTANCE;

    public static BaseApplication getINSTANCE() {
        return INSTANCE;
    }

    public static BaseApplication getApp() {
        return INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        Constant.PROXY_SERVER_URL = getString(R.string.server_url);
        ARouter.init(this);
    }
}
