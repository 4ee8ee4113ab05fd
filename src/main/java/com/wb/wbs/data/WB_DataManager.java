/*
 * Owns the app's single database connection. getDaoSession opens "wb_data.db" lazily through
 * greenDAO's DevOpenHelper and hands out one shared DaoSession, and deleteDb tears that session
 * down. Both methods are synchronized, so callers on different threads never open two helpers at
 * once, and a session is never handed out while it is being deleted.
 */
package com.wb.wbs.data;

import android.content.Context;

import com.miriria.base_self_innovate.base_.BaseApplication;

/** The app's local database (chats, chat partners, topics), opened on first use. */
public class WB_DataManager {
    private static final String DB_NAME = "wb_data.db";
    private static final WB_DataManager INSTANCE = new WB_DataManager();

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoSession daoSession;

    public static WB_DataManager getINSTANCE() {
        return INSTANCE;
    }

    /** Reopens when the application instance changed, as its files belong to that instance. */
    public synchronized DaoSession getDaoSession() {
        Context app = BaseApplication.getINSTANCE().getApplicationContext();
        // Also reopens after deleteDb has left daoSession null. close runs first, so the old
        // helper's connection is released before a new one is opened.
        if (daoSession == null || context != app) {
            close();
            context = app;
            helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** Closes and deletes the database; the next getDaoSession starts an empty one. */
    public synchronized void deleteDb() {
        close();
        BaseApplication.getINSTANCE().deleteDatabase(DB_NAME);
    }

    private void close() {
        if (helper != null) {
            helper.close();
        }
        daoSession = null;
        helper = null;
    }
}
