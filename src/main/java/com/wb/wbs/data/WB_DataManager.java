package com.wb.wbs.data;

import android.content.Context;

import com.miriria.base_self_innovate.base_.BaseApplication;

/**
 * Holds the app's local database (chats, chat partners, topics). The database opens on first use
 * with the application context.
 */
public class WB_DataManager {
    public static final String DB_NAME = "wb_data.db";

    private static volatile WB_DataManager INSTANCE;

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    private WB_DataManager() {
    }

    public static WB_DataManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (WB_DataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WB_DataManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Opens the database when it is not open, or when the application instance changed since it
     * was opened (its files then belong to another application instance).
     */
    public synchronized DaoSession getDaoSession() {
        Context app = BaseApplication.getINSTANCE().getApplicationContext();
        if (daoSession == null || context != app) {
            close();
            context = app;
            helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /**
     * Closes and deletes the database file; the next getDaoSession starts an empty one.
     */
    public synchronized void deleteDb() {
        Context app = context != null ? context : BaseApplication.getINSTANCE().getApplicationContext();
        close();
        app.deleteDatabase(DB_NAME);
    }

    private void close() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
        if (helper != null) {
            helper.close();
            helper = null;
        }
        context = null;
    }
}
